/*
 * Tests the money, quantity, percent and rate formatters. stringToValue turns typed text into a
 * value, and valueToString turns a value into display text. Money and quantity text may be an
 * arithmetic expression with currency symbols and grouping, and parentheses mean a negative
 * amount.
 */
package com.peldatec.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.peldatec.util.Money;
import com.peldatec.util.Percent;
import com.peldatec.util.Quantity;

import java.text.ParseException;

import org.junit.jupiter.api.Test;

class FormattersTest {

	@Test
	void moneyFormatterEvaluatesTypedExpressions() {
		MoneyFormatter formatter = new MoneyFormatter();
		// Multiplication binds first: 10+5*2 is 10+10, which gives 20.
		assertEquals(new Money("20"), formatter.stringToValue("10+5*2"));
		assertEquals(new Money("1234.50"), formatter.stringToValue("$1,234.50"));
		assertEquals(new Money("-12.50"), formatter.stringToValue("(12.50)"));
		assertNull(formatter.stringToValue(""));
		// By default money shows two decimals, so 1.23456 displays as $1.23. The true argument
		// shows every stored decimal.
		assertEquals("$1.23", formatter.valueToString(new Money("1.23456")));
		assertEquals("$1.23456", new MoneyFormatter(true).valueToString(new Money("1.23456")));
	}

	@Test
	void quantityFormatterEvaluatesTypedExpressions() {
		QuantityFormatter formatter = new QuantityFormatter();
		assertEquals(new Quantity(20L), formatter.stringToValue("10+5*2"));
		assertEquals(new Quantity(1250L), formatter.stringToValue("1,000+250"));
		assertEquals(new Quantity(-3L), formatter.stringToValue("(3)"));
		assertEquals("1,250.5", formatter.valueToString(new Quantity(1250.5)));
		// A plain string value gives empty text instead of an error.
		assertEquals("", formatter.valueToString("text"));
	}

	@Test
	void percentFormatterSignRules() throws ParseException {
		PercentFormatter formatter = new PercentFormatter();
		// The text is read as a percent, so 12 means 0.12. Until negatives are allowed the sign is
		// dropped, so -5% gives 0.05.
		assertEquals(0.12, ((Number) formatter.stringToValue("12")).doubleValue());
		assertEquals(0.05, ((Number) formatter.stringToValue("-5%")).doubleValue());
		formatter.setAllowNegative(true);
		assertEquals(-0.05, ((Number) formatter.stringToValue("-5")).doubleValue());
		assertEquals("12.5%", formatter.valueToString(0.125));
		assertEquals("12.5%", formatter.valueToString(new Percent("12.5%")));
		assertEquals("12.50%", new PercentFormatter("0.00%").valueToString(0.125));
		// A pattern without a percent sign, such as 0.00, is refused.
		assertThrows(IllegalArgumentException.class, () -> new PercentFormatter("0.00"));
	}

	@Test
	void rateFormatterAcceptsZeroAndNegativesOnlyWhenAllowed() throws ParseException {
		RateFormatter formatter = new RateFormatter();
		// By default zero and negatives both read as 1.0, and 0.0 also displays as 1.0. Display
		// keeps up to six decimals, so 0.1234567 rounds to 0.123457, and text that is not a number
		// throws ParseException.
		assertEquals(1.25, formatter.stringToValue("1.25"));
		assertEquals(1.0, formatter.stringToValue("0"));
		assertEquals(1.0, formatter.stringToValue("-2"));
		assertEquals("1.0", formatter.valueToString(0.0));
		assertEquals("0.123457", formatter.valueToString(0.1234567));
		assertThrows(ParseException.class, () -> formatter.stringToValue("abc"));

		formatter.setAllowZero(true);
		formatter.setAllowNegative(true);
		assertEquals(0.0, formatter.stringToValue("0"));
		assertEquals(-2.0, formatter.stringToValue("-2"));
		assertEquals("-2", formatter.valueToString(-2.0));
	}
}
