/*
 * Checks RoundingRule. It rounds a price to a step in the chosen direction, then adds a fixed
 * amount, or subtracts it when minus is true, and it does not go below zero.
 */
package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RoundingRuleTest {

	private static String round(int type, String step, boolean minus, String pm, String price) {
		return new RoundingRule(type, new Money(step), minus, new Money(pm)).round(new Money(price)).toFullStringNoSymbolNoGroupingDotIsDecimal();
	}

	@Test
	void roundsThenAddsOrSubtracts() {
		// 4.30 rounded up to a whole 1.00 is 5.00, and minus 0.01 gives 4.99.
		assertEquals("4.99", round(RoundingRule.RR_ROUND_UP_TO_NEAREST, "1.00", true, "0.01", "4.30"));
		assertEquals("4.05", round(RoundingRule.RR_ROUND_TO_NEAREST, "0.25", false, "0.05", "4.10"));
		assertEquals("3.90", round(RoundingRule.RR_ROUND_DOWN_TO_NEAREST, "1.00", true, "0.10", "4.80"));
		assertEquals("4.30", round(RoundingRule.RR_NO_ROUNDING, "1.00", true, "0.01", "4.30"));
	}

	@Test
	void negativeResultBecomesZero() {
		// 0.40 rounds down to 0.00. Subtracting 0.50 would give −0.50, so the result is held at
		// zero.
		assertEquals("0.00", round(RoundingRule.RR_ROUND_DOWN_TO_NEAREST, "1.00", true, "0.50", "0.40"));
		assertEquals("0.00", new RoundingRule().round(new Money("-2")).toFullStringNoSymbolNoGroupingDotIsDecimal());
	}
}
