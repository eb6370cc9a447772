/*
 * Converts between BufferedImage objects and byte arrays, passing the bytes through
 * Util.encodeBytes on the way out and Util.decodeBytes on the way in, and guesses an image format
 * from the bytes. Failures yield an empty array or null instead of an exception.
 */
package com.peldatec.util;

import eu.medsea.mimeutil.detector.MagicMimeMimeDetector;
import eu.medsea.mimeutil.detector.MimeDetector;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collection;

import javax.imageio.ImageIO;

public final class ImageUtil {

	private ImageUtil() {

	}

	public static byte[] encodeImage(BufferedImage image, String type) {
		if (image == null) {
			return new byte[0];
		}
		try (ByteArrayOutputStream bytesOut = new ByteArrayOutputStream()) {
			// ImageIO.write returns false and writes nothing when no writer handles the given
			// type; that result is not checked, so the empty output still goes through
			// Util.encodeBytes.
			ImageIO.write(image, type, bytesOut);
			return Util.encodeBytes(bytesOut.toByteArray());
		} catch (IOException ignore) {
			return new byte[0];
		}
	}

	public static BufferedImage decodeImage(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		try (ByteArrayInputStream bytesIn = new ByteArrayInputStream(Util.decodeBytes(bytes))) {
			// ImageIO.read returns null when no installed reader recognizes the data, so a null
			// result means null input, an I/O error or an unrecognized format.
			return ImageIO.read(bytesIn);
		} catch (IOException ignore) {
			return null;
		}
	}

	// Detects the image format from its content, defaulting to jpg
	public static String getImageFileType(byte[] byteArray) {
		String fileType = "jpg";
		try {
			MimeDetector md = new MagicMimeMimeDetector();
			Collection mt = md.getMimeTypes(Util.decodeBytes(byteArray));
			if (!mt.isEmpty()) {
				// Only the first detected MIME type is checked; anything other than JPEG, GIF or
				// PNG keeps the jpg default.
				String imageType = mt.iterator().next().toString();
				if ("image/jpeg".equalsIgnoreCase(imageType)) {
					fileType = "jpg";
				}
				else if ("image/gif".equalsIgnoreCase(imageType)) {
					fileType = "gif";
				}
				else if ("image/png".equalsIgnoreCase(imageType)) {
					fileType = "png";
				}
			}
		} catch (IOException ignore) {
		}
		return fileType;
	}
}
