package com.dortevia.util;

/**
 * Browser settings shared by the browser callbacks.
 */
public final class FishbowlBrowser {

	/**
	 * The class loader that loaded the library, set on callback threads that have none.
	 */
	public static final ClassLoader CONTEXT_CLASS_LOADER = FishbowlBrowser.class.getClassLoader();

	private FishbowlBrowser() {
	}
}
