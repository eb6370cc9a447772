package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/**
 * Runs in its own JVM with the default locale de_DE (see the pom), since Quantity and Percent
 * take their formats from the default locale when they are loaded.
 */
class GermanLocaleTest {

	@Test
	void percentReadsItsOwnText() {
		assertEquals(Locale.GERMANY, Locale.getDefault());
		Percent percent = new Percent(0.125);
		assertEquals(percent, new Percent(percent.toString()));
	}

	@Test
	void quantitiesCompareAndStoreWithADecimalComma() {
		Quantity quantity = new Quantity(new BigDecimal("1.5"));
		assertTrue(quantity.greaterThan(new Quantity(1L)));
		assertEquals(quantity.bigDecimalValue(), Quantity.deserializeQuantity(Quantity.serializeQuantity(quantity)).bigDecimalValue());
	}
}
