/*
 * Checks that ServerProperties loads a properties file, copies its values into system properties,
 * supplies defaults and writes changes back. The file path is static shared state. The test points
 * it at a temporary file, and the after-each step points it at a missing file and clears the two
 * system properties involved, so other tests don't inherit them.
 */
package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortevia.util.PropertyConst;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerPropertiesTest {

	@TempDir
	Path folder;

	@AfterEach
	void forgetSettings() {
		ServerProperties.setServerPropertiesPath(folder.resolve("none.properties").toString());
		System.clearProperty("registerName");
		System.clearProperty("threadCountOverride");
	}

	@Test
	void readsSetsRemovesAndSaves() throws IOException {
		Path file = Files.write(folder.resolve("eve.properties"), "registerName=Acme Parts\nthreadCountOverride=many\nsingleLogin=true\n".getBytes());
		ServerProperties.setServerPropertiesPath(file.toString());

		assertEquals("Acme Parts", ServerProperties.getProperty(PropertyConst.REGISTER_NAME));
		assertEquals("Acme Parts", System.getProperty("registerName"));
		assertEquals(System.getProperty("os.name"), ServerProperties.getProperty(PropertyConst.OS));
		// threadCountOverride holds "many", which is not a number, and the integer getter returns
		// 5 instead. dbPort, dbHost and demo are absent from the file and come back as 3305,
		// localhost and false.
		assertEquals(Integer.valueOf(5), ServerProperties.getPropertyInteger(PropertyConst.THREAD_COUNT_OVERRIDE));
		assertEquals(Integer.valueOf(3305), ServerProperties.getPropertyInteger(PropertyConst.DB_PORT));
		assertEquals("localhost", ServerProperties.getProperty(PropertyConst.DB_HOST));
		assertTrue(ServerProperties.getPropertyBoolean(PropertyConst.SINGLE_LOGIN));
		assertFalse(ServerProperties.getPropertyBoolean(PropertyConst.DEMO));

		// setProperty returns the previous text value and also updates the matching system
		// property. The file is read back only after saveProperties has written it.
		assertEquals("many", ServerProperties.setProperty(PropertyConst.THREAD_COUNT_OVERRIDE, 8));
		assertEquals("8", System.getProperty("threadCountOverride"));
		ServerProperties.removeProperty(PropertyConst.SINGLE_LOGIN);
		ServerProperties.saveProperties();

		Properties saved = new Properties();
		try (InputStream in = new FileInputStream(file.toFile())) {
			saved.load(in);
		}
		assertEquals("8", saved.getProperty("threadCountOverride"));
		assertNull(saved.getProperty("singleLogin"));

		// Setting the path again reloads from disk, which shows that the saved file holds 8 and no
		// longer holds singleLogin.
		ServerProperties.setServerPropertiesPath(file.toString());
		assertEquals(Integer.valueOf(8), ServerProperties.getPropertyInteger(PropertyConst.THREAD_COUNT_OVERRIDE));
		assertNull(ServerProperties.getProperty("singleLogin"));
	}
}
