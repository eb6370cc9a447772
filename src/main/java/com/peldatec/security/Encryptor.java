package com.peldatec.security;

import com.dortevia.util.logging.FBLogger;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the passwords that settings keep encrypted. An encrypted value is Base64 text of a
 * 16-byte initialisation vector followed by the AES/CBC ciphertext of the UTF-8 password.
 */
public final class Encryptor {

	private static final Encryptor INSTANCE = new Encryptor();
	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final int IV_LENGTH = 16;
	private static final byte[] KEY = {5, -23, 22, 71, -58, 58, -65, -102, 10, -45, 70, 53, -109, -15, -23, -85};

	private Encryptor() {
	}

	public static Encryptor getInstance() {
		return INSTANCE;
	}

	/**
	 * Null gives null; text that is not an encrypted value is logged and gives null too.
	 */
	public String decrypt(String encrypted) {
		if (encrypted == null) {
			return null;
		}
		try {
			byte[] data = Base64.getDecoder().decode(encrypted.trim());
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(data, 0, IV_LENGTH));
			return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			FBLogger.warn("Unable to decrypt the value.", e);
			return null;
		}
	}
}
