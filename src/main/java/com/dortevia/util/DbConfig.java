package com.dortevia.util;

/**
 * Settings of the provided MySQL server.
 */
public final class DbConfig {

	/**
	 * The provided server's password, encrypted for Encryptor.decrypt.
	 */
	public static final String MY_PW = "s19/ooA8MkokEHQduRfF0esegIzKT5vZb98A8wlb9g+W1EP10RWBHAFQS5RwV72V";

	private DbConfig() {
	}
}
