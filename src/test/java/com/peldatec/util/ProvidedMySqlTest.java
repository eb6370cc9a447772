/*
 * Checks that Util.isProvidedMySql recognises the provided database server from the settings file
 * that useSettings writes. Each case writes port 3305 and user root with a chosen host and
 * password, then points ServerProperties at that file. The after-each step points the path at a
 * file that does not exist, so later tests start without these settings.
 */
package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortevia.util.DbConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProvidedMySqlTest {

	/** Another password, encrypted the same way as the provided server's. */
	private static final String OTHER_PASSWORD = "vElVkWjDfTrhK4ZfFmEU5OnZ4E3o/Hw4dMK+kidfLrWAQjkcn/xeE1ABMaIJtgng";

	@TempDir
	Path folder;

	@AfterEach
	void forgetSettings() {
		ServerProperties.setServerPropertiesPath(folder.resolve("none.properties").toString());
	}

	/**
	 * Rewrites the same eve.properties file on every call, so a test that calls it several times
	 * sees only the latest host and password. A null password leaves dbPass out of the file
	 * entirely.
	 */
	private void useSettings(String host, String password) throws IOException {
		Properties properties = new Properties();
		properties.setProperty("dbHost", host);
		properties.setProperty("dbPort", "3305");
		properties.setProperty("dbUser", "root");
		if (password != null) {
			properties.setProperty("dbPass", password);
		}
		File file = folder.resolve("eve.properties").toFile();
		try (OutputStream out = new FileOutputStream(file)) {
			properties.store(out, null);
		}
		ServerProperties.setServerPropertiesPath(file.getPath());
	}

	@Test
	void providedServerIsKnownByItsDefaultsAndPassword() throws IOException {
		// The host is written in upper case and is still accepted, so the host check ignores case.
		useSettings("LOCALHOST", DbConfig.MY_PW);
		assertTrue(Util.isProvidedMySql());
	}

	@Test
	void anotherPasswordHostOrNoPasswordIsNotTheProvidedServer() throws IOException {
		useSettings("localhost", OTHER_PASSWORD);
		assertFalse(Util.isProvidedMySql());
		useSettings("db.example", DbConfig.MY_PW);
		assertFalse(Util.isProvidedMySql());
		useSettings("localhost", null);
		assertFalse(Util.isProvidedMySql());
	}
}
