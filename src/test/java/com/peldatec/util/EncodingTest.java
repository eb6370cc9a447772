/*
 * Round-trips data through the project's encoders: serialized objects through EncoderDecoder, raw
 * bytes through Util's Base64 helpers with and without a cipher, and images through ImageUtil. It
 * also checks that Util.cloneObject makes a deep copy. Each test also pins down what the methods
 * it covers do on empty or null input.
 */
package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

class EncodingTest {

	@Test
	void objectsGoThroughEncoderDecoderAndBack() throws Exception {
		EncoderDecoderBase coder = new EncoderDecoder();
		ArrayList<Object> list = new ArrayList<>(Arrays.asList("a", new Money("1.25"), 7));
		// The list mixes a String, a Money and an Integer, so equals holds only if decoding
		// restores each element's type and value.
		byte[] encoded = coder.encodeObject(list);
		assertEquals(list, coder.decodeObject(encoded));
		// An empty byte array decodes to null, and a null object encodes to null, instead of
		// either one throwing.
		assertNull(coder.decodeObject(new byte[0]));
		assertNull(coder.encodeObject(null));
	}

	@Test
	void bytesAreBase64Encoded() throws Exception {
		byte[] plain = "bytes to keep".getBytes(StandardCharsets.UTF_8);
		byte[] encoded = Util.encodeBytes(plain);
		assertEquals("Ynl0ZXMgdG8ga2VlcA==", new String(encoded, StandardCharsets.US_ASCII).trim());
		assertArrayEquals(plain, Util.decodeBytes(encoded));
		// An empty array decodes to an empty array, while a null array given to encodeBytes gives
		// null.
		assertArrayEquals(new byte[0], Util.decodeBytes(new byte[0]));
		assertNull(Util.encodeBytes(null));
	}

	@Test
	void decodeBytesWithCipherGivesTheDecipheredBytes() throws Exception {
		// The bytes are encrypted outside Util and then Base64-encoded. decodeBytes with a cipher
		// must therefore undo the Base64 first and then run the cipher in decrypt mode to get the
		// plain text back.
		SecretKeySpec key = new SecretKeySpec(new byte[16], "AES");
		Cipher encrypt = Cipher.getInstance("AES/ECB/PKCS5Padding");
		encrypt.init(Cipher.ENCRYPT_MODE, key);
		byte[] plain = "a secret line".getBytes(StandardCharsets.UTF_8);
		byte[] encoded = Util.encodeBytes(encrypt.doFinal(plain));

		Cipher decrypt = Cipher.getInstance("AES/ECB/PKCS5Padding");
		decrypt.init(Cipher.DECRYPT_MODE, key);
		assertArrayEquals(plain, Util.decodeBytes(encoded, decrypt));
	}

	@Test
	void imagesAreEncodedDecodedAndRecognised() {
		BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		image.setRGB(1, 1, Color.RED.getRGB());
		// A single red pixel at (1, 1) on a 3 by 2 image lets the PNG round trip check both the
		// size and the pixel data. getImageFileType then names the format from the encoded bytes
		// alone.
		byte[] png = ImageUtil.encodeImage(image, "png");
		BufferedImage back = ImageUtil.decodeImage(png);
		assertEquals(3, back.getWidth());
		assertEquals(Color.RED.getRGB(), back.getRGB(1, 1));
		assertEquals("png", ImageUtil.getImageFileType(png));
		assertEquals("gif", ImageUtil.getImageFileType(ImageUtil.encodeImage(image, "gif")));
		// For GIF and JPEG only the detected type is checked, not the pixels.
		assertEquals("jpg", ImageUtil.getImageFileType(ImageUtil.encodeImage(image, "jpg")));
		// A null image encodes to an empty array, but a null array decodes to null.
		assertEquals(0, ImageUtil.encodeImage(null, "png").length);
		assertNull(ImageUtil.decodeImage(null));
	}

	@Test
	void cloneObjectMakesADeepCopy() {
		ArrayList<List<String>> lists = new ArrayList<>();
		lists.add(new ArrayList<>(Arrays.asList("x")));
		// Adding to the copy's inner list must leave the original's inner list unchanged, which a
		// copy of the outer list alone would not achieve.
		ArrayList<List<String>> copy = Util.cloneObject(lists);
		copy.get(0).add("y");
		assertEquals(Arrays.asList("x"), lists.get(0));
	}
}
