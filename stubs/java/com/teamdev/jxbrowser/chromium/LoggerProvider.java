/*
 * Plain stand-in for the logging switch of the browser engine (JxBrowser), which can't be had
 * here: it sets the level of the engine's java.util.logging logger.
 */
package com.teamdev.jxbrowser.chromium;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LoggerProvider {

	/**
	 * Held here so that the level set on it is kept.
	 */
	private static final Logger BROWSER_LOGGER = Logger.getLogger("com.teamdev.jxbrowser");

	private LoggerProvider() {
	}

	public static void setLevel(Level level) {
		BROWSER_LOGGER.setLevel(level);
	}
}
