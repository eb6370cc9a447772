/*
 * Plain stand-in for the script-context listener of the browser engine (JxBrowser), which can't
 * be had here.
 */
package com.teamdev.jxbrowser.chromium.events;

import java.util.EventListener;

/**
 * Told when a page's script context is created or destroyed.
 */
public interface ScriptContextListener extends EventListener {

	void onScriptContextCreated(ScriptContextEvent event);

	void onScriptContextDestroyed(ScriptContextEvent event);
}
