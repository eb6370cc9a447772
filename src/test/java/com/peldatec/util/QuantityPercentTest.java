/*
 * Checks how Quantity and Percent parse, format, calculate, round and write storage text. Quantity
 * text accepts grouping commas and parentheses for negatives, and formats with grouping and no
 * trailing zeros. Percent holds a fraction, so 12.5% is 0.125, and formats it back with a percent
 * sign.
 */
package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class QuantityPercentTest {

	@Test
	void quantityArithmeticInOneUnit() {
		// 1,250.5 + 2 − (0.5) gives 1,253, because (0.5) is read as −0.5 and subtracting it adds
		// 0.5.
		Quantity quantity = new Quantity("1,250.5").add(new Quantity(2L)).subtract(new Quantity("(0.5)"));
		assertEquals("1,253", quantity.toString());
		assertEquals("2,506", quantity.multiply(2.0).toString());
		assertEquals("626.5", quantity.divide(2.0).toString());
		assertEquals("-1,253", quantity.negate().toString());
		assertEquals(new Quantity(3L), Quantity.min(new Quantity(3L), new Quantity(4L)));
		assertThrows(IllegalArgumentException.class, () -> quantity.divide(0.0));
	}

	@Test
	void unitsMustMatch() {
		Quantity each = new Quantity(1L);
		Quantity box = new Quantity(1L);
		// Changing the unit id of one quantity makes it incompatible with a quantity in the
		// default unit. Adding, comparing and even equals then throw instead of returning a
		// result.
		box.setUOMID(2);
		assertThrows(IllegalArgumentException.class, () -> each.add(box));
		assertThrows(IllegalArgumentException.class, () -> each.compareTo(box));
		assertThrows(IllegalArgumentException.class, () -> each.equals(box));
		// Operations within one unit keep that unit. box + box − box is 1 in unit 2, and
		// multiplying by box leaves 1 in unit 2.
		Quantity boxes = box.add(box).subtract(box).multiply(box);
		assertEquals(2, boxes.getUOMID());
		assertEquals(box, boxes.add(box).subtract(box));
	}

	@Test
	void roundsAndRoundsUp() {
		assertEquals("2.35", new Quantity("2.345").round(2).toString());
		assertEquals("3", new Quantity("2.5").round().toString());
		assertEquals("3", new Quantity("2.1").roundUp().toString());
		// Round-up treats 2.000001 as 2, so it stays 2. −1.5 rounds up toward positive, to −1.
		assertEquals("2", new Quantity("2.000001").roundUp().toString());
		assertEquals("-1", new Quantity("-1.5").roundUp().toString());
		// 1 and 1.000001 must give equal hash codes, so values this close hash alike.
		assertEquals(new Quantity(1L).hashCode(), new Quantity("1.000001").hashCode());
	}

	@Test
	void storageTextKeepsNineDecimals() {
		Quantity quantity = new Quantity(new BigDecimal("1234.123456789"));
		String stored = Quantity.serializeQuantity(quantity);
		assertEquals("1234.123456789", stored);
		assertEquals(quantity.bigDecimalValue(), Quantity.deserializeQuantity(stored).bigDecimalValue());
		assertTrue(new Quantity("not a number").isZero());
	}

	@Test
	void unclosedParenthesisIsRejected() {
		assertThrows(IllegalArgumentException.class, () -> new Quantity("(5"));
		assertThrows(IllegalArgumentException.class, () -> new Percent("(5"));
	}

	@Test
	void percentParsesFormatsAndComputes() {
		Percent percent = new Percent("12.5%");
		assertEquals(0.125, percent.doubleValue());
		assertEquals("12.5%", percent.toString());
		assertEquals(-0.05, new Percent("(5)").doubleValue());
		assertEquals(0.05, new Percent("%5").doubleValue());
		assertEquals("22.5%", percent.add(new Percent("10%")).toString());
		assertEquals("2.5%", percent.subtract(new Percent("10%")).toString());
		assertEquals("25%", percent.multiply(2.0).toString());
		assertEquals("6.25%", percent.divide(2.0).toString());
		assertEquals("-12.5%", percent.negate().toString());
	}

	@Test
	void percentShowsFiveDecimalsOnlyWhenAsked() {
		assertEquals("12.346%", new Percent(0.123456789).toString());
		// The boolean argument asks for five decimals. Without it three decimals are shown, so
		// 0.123456789 reads 12.346%.
		assertEquals("12.34568%", new Percent(0.123456789, true).toString());
	}
}
