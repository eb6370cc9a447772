/*
 * Checks that ZipUtil.pack and ZipUtil.unZip round-trip folders and files, and that unZip refuses
 * entries that would land outside the target folder. A folder passed to pack adds its contents
 * without its own name, so reports/2024/jan.txt unpacks as 2024/jan.txt. A single file keeps its
 * name at the root.
 */
package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortevia.util.FbiException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZipUtilTest {

	@TempDir
	Path folder;

	@Test
	void packsAFolderAndAFileAndUnzipsThem() throws IOException, FbiException {
		Path reports = Files.createDirectories(folder.resolve("reports/2024"));
		Files.write(reports.resolve("jan.txt"), "January".getBytes());
		Files.createDirectories(folder.resolve("reports/empty"));
		Path notes = Files.write(folder.resolve("notes.txt"), new byte[]{1, 2, 3});
		Path zip = folder.resolve("backup.zip");

		ZipUtil.pack(Arrays.asList(folder.resolve("reports"), notes), zip);
		Path out = folder.resolve("out");
		ZipUtil.unZip(zip.toFile(), out.toString(), false);

		assertArrayEquals("January".getBytes(), Files.readAllBytes(out.resolve("2024/jan.txt")));
		assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(out.resolve("notes.txt")));
		// Empty folders are stored as entries and recreated on unzip.
		assertTrue(Files.isDirectory(out.resolve("empty")));

		// Packing throws IOException when a listed path is missing, even though the path before it
		// exists.
		assertThrows(IOException.class, () -> ZipUtil.pack(Arrays.asList(notes, folder.resolve("gone.txt")), folder.resolve("failed.zip")));
	}

	@Test
	void packsTwoFoldersWithoutARootEntry() throws IOException {
		Files.write(Files.createDirectories(folder.resolve("a")).resolve("a.txt"), "a".getBytes());
		Files.write(Files.createDirectories(folder.resolve("b/sub")).resolve("b.txt"), "b".getBytes());
		Path zip = folder.resolve("two.zip");

		ZipUtil.pack(Arrays.asList(folder.resolve("a"), folder.resolve("b")), zip);
		try (ZipFile zipFile = new ZipFile(zip.toFile())) {
			// Entries use forward slashes and a folder entry ends with a slash. No a/ or b/ entry
			// appears, because each folder adds only its contents.
			assertEquals(Arrays.asList("a.txt", "sub/", "sub/b.txt"), zipFile.stream().map(ZipEntry::getName).collect(Collectors.toList()));
		}
	}

	@Test
	void refusesEntriesOutsideTheTarget() throws IOException {
		Path zip = folder.resolve("evil.zip");
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip.toFile()))) {
			// The zip is written by hand because its entry name climbs one level above the
			// extraction folder.
			zos.putNextEntry(new ZipEntry("../evil.txt"));
			zos.write("x".getBytes());
			zos.closeEntry();
		}
		Path out = folder.resolve("out");
		assertThrows(FbiException.class, () -> ZipUtil.unZip(zip.toFile(), out.toString(), true));
		// Nothing is written outside the target even though unZip fails.
		assertFalse(Files.exists(folder.resolve("evil.txt")));
	}
}
