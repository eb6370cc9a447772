package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

class EncodingTest {

	@Test
	void decodeBytesWithCipherGivesTheDecipheredBytes() throws Exception {
		SecretKeySpec key = new SecretKeySpec(new byte[16], "AES");
		Cipher encrypt = Cipher.getInstance("AES/ECB/PKCS5Padding");
		encrypt.init(Cipher.ENCRYPT_MODE, key);
		byte[] plain = "a secret line".getBytes(StandardCharsets.UTF_8);
		byte[] encoded = Util.encodeBytes(encrypt.doFinal(plain));

		Cipher decrypt = Cipher.getInstance("AES/ECB/PKCS5Padding");
		decrypt.init(Cipher.DECRYPT_MODE, key);
		assertArrayEquals(plain, Util.decodeBytes(encoded, decrypt));
	}
}
