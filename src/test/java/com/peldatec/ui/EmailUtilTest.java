/*
 * Tests EmailUtil's address checks. An empty string counts as valid, while a missing name, a
 * doubled '@' or a domain without a dot is refused. Lists may mix commas, semicolons and spaces,
 * and the optional limit rejects a list with more addresses than it allows.
 */
package com.peldatec.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EmailUtilTest {

	@Test
	void validatesOneAddress() {
		assertTrue(EmailUtil.validateEmail("jo@example.com"));
		assertTrue(EmailUtil.validateEmail(""));
		assertFalse(EmailUtil.validateEmail("jo@example"));
		assertFalse(EmailUtil.validateEmail("@example.com"));
		assertFalse(EmailUtil.validateEmail("jo@@example.com"));
	}

	@Test
	void validatesListsUpToALimit() {
		assertTrue(EmailUtil.validateEmails("a@example.com, b@example.com;c@example.com"));
		assertFalse(EmailUtil.validateEmails("a@example.com,bad"));
		assertTrue(EmailUtil.validateEmails("a@example.com,b@example.com", 2));
		assertFalse(EmailUtil.validateEmails("a@example.com,b@example.com,c@example.com", 2));
	}
}
