/*
 * Tests reading the card number, expiry and names from a magnetic track string, and masking card
 * numbers. The expiry follows the second '^' as year then month, so 2512 gives December 2025 and
 * 3001 gives January 2030.
 */
package com.peldatec.creditcard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UtilCreditCardTest {

	@Test
	void readsTheMagneticTrack() {
		CreditCardSwipeData data = UtilCreditCard.getSwipeData("%B4111111111111111^DOE/JOHN A^2512101000000000000?");
		assertEquals("4111111111111111", data.getCreditCardNumber());
		assertEquals(12, data.getExpMonth());
		assertEquals(2025, data.getExpYear());
		assertEquals("DOE", data.getNameLast());
		assertEquals("JOHN A", data.getNameFirst());
	}

	@Test
	void namesMayBeSeparatedByASpace() {
		// With no '/', the first space splits the last name from the first name. The track may
		// also end with only three digits after the expiry.
		CreditCardSwipeData data = UtilCreditCard.getSwipeData("%B5500000000000004^SMITH JANE^3001101?");
		assertEquals("SMITH", data.getNameLast());
		assertEquals("JANE", data.getNameFirst());
		assertEquals(1, data.getExpMonth());
		assertEquals(2030, data.getExpYear());
	}

	@Test
	void masksAllButTheLastFourWithoutAccountingAccess() {
		// Without accounting access, all but the last four digits become '*'. A four-digit number
		// is shown whole, and null gives an empty string.
		assertEquals("************1111", UtilCreditCard.getCreditCardNumber("4111111111111111", false));
		assertEquals("4111111111111111", UtilCreditCard.getCreditCardNumber("4111111111111111", true));
		assertEquals("1234", UtilCreditCard.getCreditCardNumber("1234", false));
		assertEquals("", UtilCreditCard.getCreditCardNumber(null, false));
	}
}
