/*
 * Packs files and directory trees into one zip archive and extracts a zip archive into a folder.
 * pack writes one entry per file and directory onto a single ZipOutputStream, which the
 * try-with-resources closes to finish the archive. unZip reads entries in stream order, refuses
 * any whose resolved path falls outside the output folder, and reports problems to the console or
 * to FBLogger depending on inInstaller before throwing FbiException.
 */
package com.peldatec.util;

import com.dortevia.util.FbiException;
import com.dortevia.util.logging.FBLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * zip utility for unzip,zip files
 *
 */
public class ZipUtil {

    private ZipUtil() {
    }

    /**
     * zip file or folder
     *
     * @param filePath    file or directory to pack
     * @param zipFilePath zip file path
     * @throws IOException failed to pack
     */
    public static void pack(Path filePath, Path zipFilePath) throws IOException {
        pack(Collections.singletonList(filePath), zipFilePath);
    }

    /**
     * zip files or folders
     *
     * @param filePathList file or directory list to pack
     * @param zipFilePath      zip file path
     * @throws IOException failed to pack
     */
    public static void pack(List<Path> filePathList, Path zipFilePath) throws IOException {
        // Creates or overwrites the archive; all inputs share one stream, so entry names must
        // differ across inputs, since ZipOutputStream throws ZipException on a duplicate name.
        try (FileOutputStream fos = new FileOutputStream(zipFilePath.toFile());
             ZipOutputStream zos = new ZipOutputStream(fos);) {
            for (Path filePath : filePathList) {
                File startingPathFile = filePath.toFile();
                // Entries are named relative to the directory itself, so packing /data/reports
                // stores /data/reports/a/b.txt as a/b.txt.
                if (startingPathFile.isDirectory()) {
                    Files.walkFileTree(filePath, new SimpleFileVisitor<Path>() {

                        @Override
                        public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                            zos.putNextEntry(new ZipEntry(filePath.relativize(file).toString()));
                            Files.copy(file, zos);
                            zos.closeEntry();
                            return FileVisitResult.CONTINUE;
                        }

                        @Override
                        public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
                            // The trailing slash is what marks the entry as a directory in the
                            // archive; the packed directory itself gets no entry.
                            if (!dir.equals(filePath)) {
                                zos.putNextEntry(new ZipEntry(filePath.relativize(dir).toString() + "/"));
                                zos.closeEntry();
                            }
                            return FileVisitResult.CONTINUE;
                        }

                    });
                } else {
                    // A plain file is stored under its bare name at the archive root.
                    zos.putNextEntry(new ZipEntry(startingPathFile.getName()));
                    // A copy failure is logged and rethrown, so no archive with a short entry passes
                    // as packed.
                    try {
                        Files.copy(filePath, zos);
                    } catch (Exception e) {
                        FBLogger.error(e.getMessage(), e);
                        throw e;
                    }
                    zos.closeEntry();
                }
            }
        }
    }

    /**
     * unzip file to output folder
     *
     * @param zipFile      the zip file to unzip
     * @param outputFolder the output folder to store the zip file
     * @param inInstaller log as standard output
     * @throws FbiException if any error
     */
    public static void unZip(File zipFile, String outputFolder, boolean inInstaller) throws FbiException {

        byte[] buffer = new byte[4092];

        File folder = new File(outputFolder);
        if (!folder.exists()) {
            // Failure is thrown before any entry is read; if the canonical path cannot be
            // resolved, the exception carries the message without it and nothing is printed or
            // logged.
            if (!folder.mkdirs()) {
                String errorMessage = "Unable to create directories. Please check file permissions.\n";
                try {
                    errorMessage += folder.getCanonicalPath();
                    if (inInstaller)
                        System.out.println(errorMessage);
                    else
                        FBLogger.error(errorMessage);
                } catch (IOException ignored) {
                }
                throw new FbiException(errorMessage);
            }
        }

        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));) {
            // Canonical paths resolve .. segments, so the check below compares resolved locations.
            String targetPath = folder.getCanonicalPath();
            ZipEntry ze = zis.getNextEntry();
            while (ze != null) {
                String fileName = ze.getName();
                File newFile = new File(outputFolder + File.separator + fileName);

                if (inInstaller)
                    System.out.println("File unzip: " + newFile.getCanonicalPath());
                else
                    FBLogger.debug("file unzip : " + newFile.getCanonicalPath());

                // reject entries that would be written outside the output folder
                String newFilePath = newFile.getCanonicalPath();
                // The separator suffix stops a sibling like /out2 passing as inside /out, and an
                // entry ../x.txt under /out resolves to /x.txt and is refused; the entry has
                // already been logged by then.
                if (!newFilePath.equals(targetPath) && !newFilePath.startsWith(targetPath + File.separator)) {
                    throw new IOException("Zip entry is outside of the target folder: " + fileName);
                }

                if (ze.isDirectory()) {
                    newFile.mkdirs();
                } else {
                    // create all non exists folders
                    // else you will hit FileNotFoundException for compressed folder
                    new File(newFile.getParent()).mkdirs();
                    try (FileOutputStream fos = new FileOutputStream(newFile)) {
                        int len;
                        // ZipInputStream.read returns only the current entry's bytes and -1 at its
                        // end, so this copies exactly one entry.
                        while ((len = zis.read(buffer)) > 0) {
                            fos.write(buffer, 0, len);
                        }
                    }
                }
                ze = zis.getNextEntry();
            }
        } catch (IOException e) {
            // Any IOException, a refused entry included, stops extraction; files already written
            // stay on disk and the message is rethrown as FbiException.
            if (inInstaller)
                System.err.println(e.getMessage());
            else
                FBLogger.error(e.getMessage(), e);
            throw new FbiException(e.getMessage());
        }
    }
}
