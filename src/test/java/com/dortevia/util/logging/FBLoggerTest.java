/*
 * Tests FBLogger's table of level labels, turning logging off for a package and for GUI libraries,
 * and the test-mode switch. It also tests Log4jProperties reading and saving log4j.properties in
 * the working folder. The test flag, the logger level and user.dir are global, so the tests that
 * change them restore them in finally blocks.
 */
package com.dortevia.util.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.peldatec.util.Log4jProperties;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FBLoggerTest {

	@Test
	void levelLabelsMapToNumbers() {
		// Labels map to numbers, such as ERROR to 1 and DEBUG to 4. A label outside the table,
		// like TRACE, gives null.
		assertEquals(Integer.valueOf(1), FBLogger.LOG_LEVEL_MAP.get("ERROR"));
		assertEquals(Integer.valueOf(4), FBLogger.LOG_LEVEL_MAP.get("DEBUG"));
		assertNull(FBLogger.LOG_LEVEL_MAP.get("TRACE"));
		assertEquals("ERROR", FBLogger.DEFAULT_LOG_LEVEL);
	}

	@Test
	void turnsOffLoggingOfAPackageAndOfTheGui() {
		java.util.logging.Logger julLogger = java.util.logging.Logger.getLogger("com.example.noisy");
		java.util.logging.Logger swingLogger = java.util.logging.Logger.getLogger("javax.swing");
		java.util.logging.Logger browserLogger = java.util.logging.Logger.getLogger("com.teamdev.jxbrowser");
		// One call sets both the java.util.logging logger and the log4j logger of the package to
		// OFF.
		FBLogger.turnOffLogging("com.example.noisy");
		assertEquals(java.util.logging.Level.OFF, julLogger.getLevel());
		assertEquals(Level.OFF, Logger.getLogger("com.example.noisy").getLevel());

		// GUI logging covers javax.swing and the browser package in java.util.logging, and
		// com.jidesoft in log4j.
		FBLogger.turnOffGuiLogging();
		assertEquals(java.util.logging.Level.OFF, swingLogger.getLevel());
		assertEquals(Level.OFF, Logger.getLogger("com.jidesoft").getLevel());
		assertEquals(java.util.logging.Level.OFF, browserLogger.getLevel());
	}

	@Test
	void testModeSilencesTheLogger() {
		// Test mode sets the logger to OFF. Resetting the level to null makes the logger inherit
		// its level again, so later tests still log.
		FBLogger.setTest(true);
		try {
			assertSame(Level.OFF, FBLogger.getLogger().getLevel());
		} finally {
			FBLogger.setTest(false);
			FBLogger.getLogger().setLevel(null);
		}
		// These two calls only show that logging runs once test mode is off; nothing about them is
		// asserted.
		FBLogger.error("logged with a stack trace");
		FBLogger.message("logged at error level");
	}

	@Test
	void log4jPropertiesAreReadAndSavedInTheWorkingFolder(@TempDir Path folder) throws IOException {
		String workingFolder = System.getProperty("user.dir");
		// Log4jProperties finds its file through user.dir. Pointing user.dir at the temporary
		// folder keeps the real working folder's file untouched.
		System.setProperty("user.dir", folder.toString());
		try {
			Path file = folder.resolve("log4j.properties");
			Files.write(file, "log4j.rootLogger=ERROR, A1\n".getBytes());
			assertEquals(file.toString(), Log4jProperties.propertiesFullPathName);
			assertEquals("ERROR, A1", Log4jProperties.getProperty(FBLogger.DEFAULT_LOG));
			// A key that is not in the file gives the default that was passed in.
			assertEquals("none", Log4jProperties.getProperty("log4j.logger.x", "none"));

			Log4jProperties.setProperty(FBLogger.DEFAULT_LOG, "DEBUG, A1");
			// Saving writes the changed root logger back to the file. Reading the file with plain
			// Properties confirms the stored value.
			Log4jProperties.saveProperties();
			Properties saved = new Properties();
			try (InputStream in = new FileInputStream(file.toFile())) {
				saved.load(in);
			}
			assertEquals("DEBUG, A1", saved.getProperty("log4j.rootLogger"));
		} finally {
			System.setProperty("user.dir", workingFolder);
		}
	}
}
