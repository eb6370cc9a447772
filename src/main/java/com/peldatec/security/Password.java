package com.peldatec.security;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.mail.MessagingException;
import javax.mail.internet.MimeUtility;

/**
 * Static utilities for storing passwords
 */
public class Password {

	private static final String ENCODING_METHOD = "base64";
	private static final String ENCRYPTION_METHOD = "MD5";

	/**
	 * Encodes and encrypts the input and returns a byte array representation
	 */
	public static byte[] encode(String password) throws IOException, NoSuchAlgorithmException, MessagingException {
		try (ByteArrayOutputStream out = new ByteArrayOutputStream();
				OutputStream encoder = MimeUtility.encode(out, ENCODING_METHOD)) {
			byte[] encrypted = encrypt(password);
			encoder.write(encrypted);
			encoder.flush();
			return out.toByteArray();
		}
	}

	/**
	 * Encodes and encrypts password then compares to existing encrypted password
	 */
	public static boolean match(byte[] encoded, String password) throws IOException, NoSuchAlgorithmException, MessagingException {
		byte[] encoded2 = encode(password);
		return match(encoded, encoded2);
	}

	/**
	 * Compares byte arrays
	 */
	public static boolean match(byte[] encoded, byte[] password) {
		if (encoded.length != password.length) {
			return false;
		}
		for (int i = 0; i < encoded.length; i++) {
			if (encoded[i] != password[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Encrypts password with built-in hashing
	 */
	private static byte[] encrypt(String password) throws NoSuchAlgorithmException {
		MessageDigest algorithm = MessageDigest.getInstance(ENCRYPTION_METHOD);
		algorithm.reset();
        algorithm.update(password.getBytes());
		return algorithm.digest();
	}

}
