package com.peldatec.util;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Text helpers that prepare typed amounts for parsing with US number rules.
 */
public final class StringUtil {

	private StringUtil() {
	}

	/**
	 * Strips the locale's currency symbol, grouping separator and white space, and turns its
	 * decimal separator into '.', so "1.234,50 €" in de_DE gives "1234.50". A null locale means
	 * Money's locale. Signs, operators and parentheses stay.
	 */
	public static String removeGroupingAndSymbol(String text, Locale locale) {
		if (text == null) {
			return null;
		}
		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale == null ? Money.getLocale() : locale);
		String result = text.replace(symbols.getCurrencySymbol(), "");
		result = removeSpaces(result.replace(String.valueOf(symbols.getGroupingSeparator()), ""));
		return result.replace(symbols.getMonetaryDecimalSeparator(), '.');
	}

	/**
	 * Strips the default locale's grouping separator.
	 */
	public static String removeGroupingSymbol(String text) {
		if (text == null) {
			return null;
		}
		char grouping = DecimalFormatSymbols.getInstance().getGroupingSeparator();
		return text.replace(String.valueOf(grouping), "");
	}

	private static String removeSpaces(String text) {
		StringBuilder sb = new StringBuilder(text.length());
		for (char ch : text.toCharArray()) {
			if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
				sb.append(ch);
			}
		}
		return sb.toString();
	}
}
