package com.dortevia.util;

/**
 * Checked exception for failures the caller is expected to handle.
 */
public class FbiException extends Exception {

	public FbiException(String message) {
		super(message);
	}
}
