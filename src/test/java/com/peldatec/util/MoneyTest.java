/*
 * Covers Money's parsing of text, its arithmetic, comparison at five decimal places, allocation
 * over ratios, rounding to steps, refused zero divisors and locale-dependent formatting. Money's
 * locale is static and shared, so the locale test resets it to US in finally, and all the other
 * expectations here assume US formatting.
 */
package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortevia.util.exception.ExceptionMainFree;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class MoneyTest {

	/**
	 * Plain ungrouped text with a dot as the decimal separator, used so that the expected values
	 * do not depend on the display locale.
	 */
	private static String amount(Money money) {
		return money.toFullStringNoSymbolNoGroupingDotIsDecimal();
	}

	@Test
	void parsesComputesAndFormats() {
		Money price = new Money("$1,234.50");
		// 1234.50 plus -12.50 minus -3 gives 1225.00, which doubled is 2450.00 and divided by 4 is
		// 612.50.
		Money total = price.add(new Money("(12.50)")).subtract(new Money("-3")).multiply(2.0).divide(4.0);
		assertEquals("612.50", amount(total));
		assertEquals("$612.50", total.toString());
		// The full string shows five decimals, so 1.234567 rounds to 1.23457, while round keeps
		// two places, rounding 2.345 up to 2.35.
		assertEquals("$1.23457", new Money("1.234567").toFullString());
		assertEquals("612.50", total.toStringNoSymbolNoGrouping());
		assertEquals("$1,234.50", price.toString());
		assertEquals("$1234.50", price.toStringNoGrouping());
		assertEquals("1,234.50 USD", price.toFullStringWithCode());
		assertEquals("2.35", amount(new Money("2.345").round()));
	}

	@Test
	void textParsingRules() {
		assertEquals("-12.50", amount(new Money("(12.50)")));
		// A missing closing parenthesis still marks the amount negative. Text without a number,
		// and an empty string, both give zero.
		assertEquals("-12.50", amount(new Money("(12.50")));
		assertEquals("-3.00", amount(new Money("-3")));
		assertEquals("1234.50", amount(new Money("1,234.50")));
		assertTrue(new Money("no number").isZero());
		assertTrue(new Money("").isZero());
	}

	@Test
	void comparesAtFiveDecimals() {
		// 1.000001 and 1.000004 both round to 1.00000 at five places, so they are equal and
		// compare as 0, while 1.000006 rounds to 1.00001 and is greater. hashCode follows the same
		// rounding, as 0.999995 rounds up to 1.00000.
		assertEquals(new Money(1.000001), new Money(1.000004));
		assertTrue(new Money(1.000006).greaterThan(new Money(1.000001)));
		assertEquals(0, new Money(1.000001).compareTo(new Money(1.000004)));
		assertEquals(new Money(1L).hashCode(), new Money(0.999995).hashCode());
	}

	@Test
	void allocatesOverRatios() {
		// 100 over three equal ratios gives 33.33333 per share at five decimals, yet the shares
		// still sum to 100, so at least one share must take the leftover 0.00001.
		Money[] shares = new Money("100").allocate(new long[]{1, 1, 1});
		assertEquals("33.33333", shares[0].toFullStringNoSymbolNoGrouping());
		assertEquals(new Money("100"), shares[0].add(shares[1]).add(shares[2]));

		// -10 over ratios 3 and 1 gives -7.50 and -2.50, so each share keeps the sign.
		Money[] negative = new Money("-10").allocate(new long[]{3, 1});
		assertEquals("-7.50", amount(negative[0]));
		assertEquals("-2.50", amount(negative[1]));

		// All-zero ratios split the amount evenly, 9 into three shares of 3.
		Money[] even = new Money("9").allocate(new long[]{0, 0, 0});
		assertArrayEquals(new Money[]{new Money(3L), new Money(3L), new Money(3L)}, even);
	}

	@Test
	void roundsToSteps() {
		Money step = new Money("0.05");
		// roundToNearest picks the closer multiple of 0.05, so 20.07 goes to 20.05 and 20.08 to
		// 20.10, the same way for negatives. roundUpToNearest moves away from zero unless the
		// amount is already on a step, so -20.07 becomes -20.10 and 20.05 stays.
		// roundDownToNearest takes 20.03 to 20.00.
		assertEquals("20.05", amount(new Money("20.07").roundToNearest(step)));
		assertEquals("20.10", amount(new Money("20.08").roundToNearest(step)));
		assertEquals("-20.05", amount(new Money("-20.07").roundToNearest(step)));
		assertEquals("20.10", amount(new Money("20.07").roundUpToNearest(step)));
		assertEquals("20.05", amount(new Money("20.05").roundUpToNearest(step)));
		assertEquals("-20.10", amount(new Money("-20.07").roundUpToNearest(step)));
		assertEquals("20.00", amount(new Money("20.03").roundDownToNearest(step)));
	}

	@Test
	void divisionByZeroIsRefused() {
		Money money = new Money(10L);
		// A zero divisor of any of the three types is refused with IllegalArgumentException.
		// Dividing by a Quantity gives Money, while dividing by Money gives a Quantity ratio, 10
		// over 4 being 2.5.
		assertThrows(IllegalArgumentException.class, () -> money.divide(0.0));
		assertThrows(IllegalArgumentException.class, () -> money.divide(Money.ZERO));
		assertThrows(IllegalArgumentException.class, () -> money.divide(Quantity.ZERO));
		assertEquals("2.50", amount(money.divide(new Quantity(4L))));
		assertEquals(new Quantity(2.5), money.divide(new Money(4L)));
	}

	@Test
	void multiplyingByNoQuantityFails() {
		// A null Quantity factor throws ExceptionMainFree with a message naming Money and null.
		ExceptionMainFree error = assertThrows(ExceptionMainFree.class, () -> new Money(1L).multiply((Quantity) null));
		assertEquals("Unable to multiply Money with null.", error.getMessage());
	}

	@Test
	void localeChangesFormattingAndParsing() {
		try {
			Money.setLocale(Locale.GERMANY);
			// Under the German locale, parsing takes a dot for grouping and a comma for decimals,
			// and the reported decimal separator becomes a comma.
			Money money = new Money("1.234,50 €");
			assertEquals("1234.50", amount(money));
			assertEquals("1.234,50 €", money.toString().replace('\u00a0', ' '));
			assertEquals(',', Money.getDecimalSeparatorSymbol());
		} finally {
			Money.setLocale(Locale.US);
		}
		// After the reset, formatting is back to the US pattern.
		assertEquals("$1,234.50", new Money("1234.5").toString());
	}
}
