/*
 * Checks UploadUtil.uploadToFishbowl against a local UploadServer that serves a settings file and
 * stores uploads in a folder. Each test writes eve.properties with the register name, the settings
 * URL and optional database settings, then uploads a zip made by ZipUtil.pack. The server records
 * each reason message it receives. A successful upload lands in a folder named after the register,
 * and each failure shown comes back as ExceptionMainFree with the same message.
 */
package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortevia.util.DbConfig;
import com.dortevia.util.exception.ExceptionMainFree;
import com.peldatec.stubs.UploadServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UploadUtilTest {

	private static final String PASSWORD = "uploader-pass-7";
	/** PASSWORD, encrypted for Encryptor. */
	private static final String ENCRYPTED_PASSWORD = "2ZWUOLj3WSUIesuZYQfwXWjlM40QYRYj8OJVXMllwwE=";
	private static final String CONNECTION_LINE = "<br/><br/><b>Using MySQL Connection:</b> ";

	@TempDir
	Path folder;

	@AfterEach
	void forgetSettings() {
		ServerProperties.setServerPropertiesPath(folder.resolve("none.properties").toString());
	}

	/**
	 * Extra arguments are read as key, value pairs, so "dbHost", "db.example" sets dbHost to
	 * db.example.
	 */
	private void useSettings(String settingsUrl, String... more) throws IOException {
		Properties properties = new Properties();
		properties.setProperty("registerName", "Acme Parts");
		properties.setProperty("uploadProperties", settingsUrl);
		for (int i = 0; i < more.length; i += 2) {
			properties.setProperty(more[i], more[i + 1]);
		}
		File file = folder.resolve("eve.properties").toFile();
		try (OutputStream out = new FileOutputStream(file)) {
			properties.store(out, null);
		}
		ServerProperties.setServerPropertiesPath(file.getPath());
	}

	private File zip() throws IOException {
		Path data = Files.write(folder.resolve("data.txt"), "backup data".getBytes());
		Path zip = folder.resolve("backup.zip");
		ZipUtil.pack(data, zip);
		return zip.toFile();
	}

	/**
	 * Returns the first entry in the folder listing, because the test expects exactly one uploaded
	 * file there.
	 */
	private static Path onlyFile(Path dir) throws IOException {
		try (Stream<Path> files = Files.list(dir)) {
			return files.collect(Collectors.toList()).get(0);
		}
	}

	@Test
	void uploadsTheZipAndSendsTheReason() throws IOException {
		Path serverFolder = Files.createDirectories(folder.resolve("server/uploads"));
		try (UploadServer server = new UploadServer(folder.resolve("server"), "acme", PASSWORD, ENCRYPTED_PASSWORD, "/uploads/")) {
			useSettings(server.getSettingsUrl(), "dbHost", "db.example", "dbPort", "3306", "dbUser", "fb");
			File zip = zip();
			UploadUtil.uploadToFishbowl(zip, "backup", "Nightly backup");

			Path uploaded = onlyFile(serverFolder.resolve("Acme Parts"));
			// The uploaded name is the given prefix plus a year-month-day-hour-minute timestamp,
			// ending in .zip.
			assertTrue(uploaded.getFileName().toString().matches("backup-\\d{4}-\\d\\d-\\d\\d-\\d\\d-\\d\\d\\.zip"), uploaded.toString());
			assertArrayEquals(Files.readAllBytes(zip.toPath()), Files.readAllBytes(uploaded));
			Map<String, String> reason = server.getReasons().get(0);
			assertEquals("Acme Parts", reason.get("registerName"));
			// The reason text gets a connection line added, giving host:port -user for an ordinary
			// server.
			assertEquals("Nightly backup" + CONNECTION_LINE + "db.example:3306 -ufb", reason.get("reason"));

			useSettings(server.getSettingsUrl(), "dbHost", "localhost", "dbPort", "3305", "dbUser", "root", "dbPass", DbConfig.MY_PW);
			UploadUtil.uploadToFishbowl(zip, "again", "Second try");
			// With the provided server's settings, the connection line shows a fixed name instead
			// of the host and user.
			assertEquals("Second try" + CONNECTION_LINE + "Acme Provided MySQL", server.getReasons().get(1).get("reason"));
		}
	}

	@Test
	void failsWhenTheSettingsDoNotAnswerOrThePasswordIsWrong() throws IOException {
		File zip = zip();
		// Port 1 on the loopback address gives no answer, so fetching the settings fails and the
		// upload throws.
		useSettings("http://127.0.0.1:1/upload.properties");
		ExceptionMainFree error = assertThrows(ExceptionMainFree.class, () -> UploadUtil.uploadToFishbowl(zip, "backup", "reason"));
		assertEquals("Unable to send backup to Acme.", error.getMessage());

		Files.createDirectories(folder.resolve("server/uploads"));
		// The server expects a password other than PASSWORD while the settings carry
		// ENCRYPTED_PASSWORD. So the upload is refused and no reason is recorded.
		try (UploadServer server = new UploadServer(folder.resolve("server"), "acme", "another password", ENCRYPTED_PASSWORD, "/uploads/")) {
			useSettings(server.getSettingsUrl());
			error = assertThrows(ExceptionMainFree.class, () -> UploadUtil.uploadToFishbowl(zip, "backup", "reason"));
			assertEquals("Unable to send backup to Acme.", error.getMessage());
			assertTrue(server.getReasons().isEmpty());
		}
	}
}
