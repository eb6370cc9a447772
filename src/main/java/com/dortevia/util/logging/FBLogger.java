/*
 * Provides static wrappers around one shared Log4j logger, plus helpers that silence chosen
 * loggers. LOG_LEVEL_LABELS lists four level names from least to most verbose, and LOG_LEVEL_MAP
 * ranks them in that order. In test mode, getLogger resets the Log4j configuration and turns the
 * logger off. The static logging methods use the logger field directly, so they skip that
 * test-mode step.
 */
package com.dortevia.util.logging;

import com.teamdev.jxbrowser.chromium.LoggerProvider;

import java.util.Collections;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class FBLogger {
	public static final String[] LOG_LEVEL_LABELS = new String[]{
		Level.ERROR.toString(),
		Level.WARN.toString(),
		Level.INFO.toString(),
		Level.DEBUG.toString()
	};
	public static final String DEFAULT_LOG_LEVEL = Level.ERROR.toString();
	public static final String DEFAULT_LOG = "log4j.rootLogger";

	private static final Logger LOGGER = Logger.getLogger(FBLogger.class);
	public static final java.util.Map<String,Integer> LOG_LEVEL_MAP;
	
	private static boolean isTest = false;
			
	static {
		java.util.Map<String,Integer> levelMap = new java.util.HashMap<String,Integer>();
		for(int i = 0; i < LOG_LEVEL_LABELS.length; i++) {
			// Ranks follow the array order: ERROR is 1 and DEBUG is 4, so a higher rank means more
			// verbose output.
			levelMap.put(LOG_LEVEL_LABELS[i], i + 1);
		}
		LOG_LEVEL_MAP = Collections.unmodifiableMap(levelMap);
	}
	
	private FBLogger() {
		
	}

	public static void setTest(boolean test) {
		isTest = test;
	}
	
	/**
	 * Retrieves the FBLogger Log4j Logger; in test mode the Log4j configuration is reset and the logger is switched off.
	 *
	 * @return
	 * 	Log4j Logger
	 */
	public static Logger getLogger() {
		if(isTest) {
			// This runs on every call while test mode is on, so any configuration added since the
			// last call is discarded again.
			LogManager.resetConfiguration();
			LOGGER.setLevel(Level.OFF);
		} 
		return LOGGER;
	}
	
	public static void turnOffLogging(String packageName) {
		// Both the java.util.logging logger and the Log4j logger with this name are turned off, so
		// the package is silenced whichever framework it logs through.
		java.util.logging.Logger.getLogger(packageName).setLevel(java.util.logging.Level.OFF);
		Logger.getLogger(packageName).setLevel(Level.OFF);
	}
	
	public static void turnOffGuiLogging() {
		turnOffLogging("sun.awt");
		turnOffLogging("java.awt");
		turnOffLogging("javax.swing");
		turnOffLogging("com.jidesoft");
		// This also turns off JxBrowser's own logging through its LoggerProvider.
		LoggerProvider.setLevel(java.util.logging.Level.OFF);
	}
	
	public static void message(Object message) {
		// Logs at ERROR without a stack trace, so the text appears even at the default ERROR
		// level.
		LOGGER.error(message);
	}
	
	public static void error(Object message) {
		// The new Exception is never thrown; it only adds a stack trace that shows where the call
		// came from.
		LOGGER.error(message, new Exception());
	}
	public static void error(Object message, Throwable t) {
		LOGGER.error(message, t);
	}

	public static void warn(Object message) {
		LOGGER.warn(message);
	}
	public static void warn(Object message, Throwable t) {
		LOGGER.warn(message, t);
	}

	public static void info(Object message) {
		LOGGER.info(message);
	}
	public static void info(Object message, Throwable t) {
		LOGGER.info(message, t);
	}

	public static void debug(Object message) {
		LOGGER.debug(message);
	}
	public static void debug(Object message, Throwable t) {
		LOGGER.debug(message, t);
	}
}
