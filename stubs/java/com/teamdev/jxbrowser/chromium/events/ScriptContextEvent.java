/*
 * Plain stand-in for the script-context event of the browser engine (JxBrowser), which can't be
 * had here.
 */
package com.teamdev.jxbrowser.chromium.events;

import java.util.EventObject;

/**
 * A script context of the browser given as source was created or destroyed.
 */
public class ScriptContextEvent extends EventObject {

	public ScriptContextEvent(Object source) {
		super(source);
	}
}
