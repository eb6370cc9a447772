/*
 * Checks that LocalizedMoney parses and formats an amount in the locale it carries, while equality
 * and ordering look only at the Money amount inside. The amount helper prints that Money without
 * symbol or grouping and with a dot, so the expected values do not depend on any display locale.
 */
package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class LocalizedMoneyTest {

	private static String amount(LocalizedMoney money) {
		return money.getMoney().toFullStringNoSymbolNoGroupingDotIsDecimal();
	}

	@Test
	void parsesAndFormatsInItsLocale() {
		LocalizedMoney euros = new LocalizedMoney("1.234,50 €", Locale.GERMANY);
		assertEquals("1234.50", amount(euros));
		// German formatting puts a no-break space before the euro sign; it is replaced here so the
		// expected text can use a plain space.
		assertEquals("1.234,50 €", euros.toString().replace('\u00a0', ' '));
		assertEquals("1234,50", euros.toStringNoSymbolNoGrouping());

		LocalizedMoney dollars = new LocalizedMoney("$1,234.50", Locale.US);
		assertEquals("1234.50", amount(dollars));
		assertEquals("$1,234.50", dollars.toString());
	}

	@Test
	void parenthesesMeanNegative() {
		assertEquals("-12.50", amount(new LocalizedMoney("($12.50)", Locale.US)));
		assertEquals("-12.50", amount(new LocalizedMoney("(12,50 €)", Locale.GERMANY)));
		// Parentheses mark a negative amount in both locales, and text with no number parses to
		// zero instead of throwing.
		assertTrue(new LocalizedMoney("nothing", Locale.US).getMoney().isZero());
	}

	@Test
	void roundedMoneyKeepsTheSign() {
		// Rounding keeps the sign: -12.346 rounds to -12.35 just as 12.346 rounds to 12.35.
		assertEquals("-12.35", new LocalizedMoney(new Money("-12.346"), Locale.US).getRoundedMoney().toFullStringNoSymbolNoGroupingDotIsDecimal());
		assertEquals("12.35", new LocalizedMoney(new Money("12.346"), Locale.GERMANY).getRoundedMoney().toFullStringNoSymbolNoGroupingDotIsDecimal());
	}

	@Test
	void comparesTheAmountOnly() {
		LocalizedMoney euros = new LocalizedMoney(new Money("5"), Locale.GERMANY);
		LocalizedMoney dollars = new LocalizedMoney(new Money("5"), Locale.US);
		assertEquals(euros, dollars);
		assertEquals(0, euros.compareTo(dollars));
		assertNotEquals(euros, new LocalizedMoney(new Money("6"), Locale.GERMANY));
		assertTrue(euros.compareTo(new LocalizedMoney(new Money("6"), Locale.US)) < 0);
		// A null Money with a scale of 2 is treated as zero, so it equals a LocalizedMoney built
		// from Money.ZERO.
		assertEquals(new LocalizedMoney(Money.ZERO), new LocalizedMoney(null, Locale.US, 2));
		// Money's locale is static, so it is switched only for this comparison and reset to US in
		// finally, keeping the other tests on US formatting.
		try {
			Money.setLocale(Locale.GERMANY);
			assertTrue(euros.compareTo(new LocalizedMoney(new Money("5.5"), Locale.GERMANY)) < 0);
		} finally {
			Money.setLocale(Locale.US);
		}
	}
}
