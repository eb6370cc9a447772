/*
 * Checks that Password.encode returns the Base64 digest of a password as bytes. match accepts that
 * same password and rejects one that differs only in letter case.
 */
package com.peldatec.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class PasswordTest {

	@Test
	void encodesAsBase64OfTheDigestAndMatches() throws Exception {
		byte[] encoded = Password.encode("secret");
		// MD5 of "secret", in base64
		assertEquals("Xr4ilOzQ4PCOq3aQ0qbuaQ==", new String(encoded, StandardCharsets.US_ASCII).trim());
		assertTrue(Password.match(encoded, "secret"));
		assertFalse(Password.match(encoded, "Secret"));
	}
}
