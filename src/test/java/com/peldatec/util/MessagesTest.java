/*
 * Checks how FbiMessage looks up messages by numeric code and how UtilFbiMessage fills arguments
 * into a message. It also checks how ExceptionMainFree builds its message from an object code and
 * an error code, and how ExceptionUtil searches a cause chain.
 */
package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortevia.util.exception.CodeErrorConst;
import com.dortevia.util.exception.CodeObjectConst;
import com.dortevia.util.exception.ExceptionMainFree;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.junit.jupiter.api.Test;

class MessagesTest {

	@Test
	void looksUpMessagesByCode() {
		assertSame(FbiMessage.NOT_FOUND, FbiMessage.getFbiMessage(1011));
		assertEquals("Not found.", FbiMessage.getMessage(1011));
		// A code with no message of its own maps to the UNKNOWN entry instead of null.
		assertSame(FbiMessage.UNKNOWN, FbiMessage.getFbiMessage(1005));
		assertEquals("Unknown message received.", FbiMessage.getMessage(1005));
		assertTrue(FbiMessage.isSuccess(1000));
		assertFalse(FbiMessage.isSuccess(-1));
	}

	@Test
	void formatsMessagesWithArguments() {
		assertEquals("Was not able to find the part P-100.", UtilFbiMessage.formatMessage(FbiMessage.PART_NOT_FOUND, "P-100"));
		// With no argument the placeholder becomes empty, leaving the space before the full stop.
		assertEquals("Was not able to find the part .", UtilFbiMessage.formatMessage(FbiMessage.PART_NOT_FOUND));
	}

	@Test
	void exceptionMessagesComeFromTheCodes() {
		IOException cause = new IOException("disk");
		// The text is built from the object and error codes with the extra argument inserted.
		// MONEY with DB_SAVE and #12 gives the message below, and getMsgErr returns the same text.
		ExceptionMainFree saved = new ExceptionMainFree(CodeObjectConst.MONEY, CodeErrorConst.DB_SAVE, cause, "#12");
		assertEquals("Unable to save Money #12 to database.", saved.getMessage());
		assertEquals(saved.getMessage(), saved.getMsgErr());
		assertSame(cause, saved.getCause());
		assertSame(CodeObjectConst.MONEY, saved.getCodeObj());
		assertSame(CodeErrorConst.DB_SAVE, saved.getCodeErr());

		// With FREE_MESSAGE, the extra argument is the whole message.
		assertEquals("Rate is invalid.", new ExceptionMainFree(CodeObjectConst.XML, CodeErrorConst.FREE_MESSAGE, "Rate is invalid.").getMessage());

		// The constructor without codes falls back to UNKNOWN and FREE_MESSAGE, and its text,
		// apostrophe included, comes through unchanged.
		ExceptionMainFree plain = new ExceptionMainFree("Can't read it's value", cause);
		assertEquals("Can't read it's value", plain.getMessage());
		assertSame(CodeObjectConst.UNKNOWN, plain.getCodeObj());
		assertSame(CodeErrorConst.FREE_MESSAGE, plain.getCodeErr());
	}

	@Test
	void exceptionUtilSearchesTheCauseChain() {
		Exception error = new RuntimeException("outer", new IllegalStateException("Duplicate Key found"));
		// Matching ignores case and follows the causes, including an InvocationTargetException's
		// target. A null exception gives false.
		assertTrue(ExceptionUtil.contains(error, "duplicate key"));
		assertFalse(ExceptionUtil.contains(error, "missing"));
		assertFalse(ExceptionUtil.contains(null, "outer"));
		assertTrue(ExceptionUtil.contains(new InvocationTargetException(new IOException("Connection refused")), "refused"));
	}
}
