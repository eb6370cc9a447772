package com.dortevia.util;

/**
 * A small class bound to XML by src/test/config/binding.xml.
 */
public class Note {
	String subject;
	String body;

	public Note() {
	}

	Note(String subject, String body) {
		this.subject = subject;
		this.body = body;
	}
}
