/*
 * Parses and formats percentages through a DecimalFormat whose pattern contains a percent sign, so
 * parsed values are fractions of one. Typed text gains a trailing '%' when it lacks one and,
 * unless negatives are allowed, loses a leading minus.
 */
package com.peldatec.ui;

import com.peldatec.util.Percent;

import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.JFormattedTextField;

public class PercentFormatter extends JFormattedTextField.AbstractFormatter {
	private DecimalFormat format = null;

	private boolean allowNegative;

	public PercentFormatter() {
		format = new DecimalFormat("#,##0.#%");
	}

	public PercentFormatter(String pattern) {
		if (pattern.indexOf('%') == -1)
			throw new IllegalArgumentException("pattern to PercentFormatter must contain a '%' in it.");
		format = new DecimalFormat(pattern);
	}

	public boolean isAllowNegative() {
		return allowNegative;
	}

	public void setAllowNegative(boolean allowNegative) {
		this.allowNegative = allowNegative;
	}

	public Object stringToValue(String text) throws ParseException {
		if (text == null || text.length() == 0)
			return null;
		StringBuilder textBuf = new StringBuilder(text);
		if (!text.endsWith("%"))
			textBuf.append('%');
		if (!allowNegative && text.startsWith("-"))
			textBuf.deleteCharAt(0);
		// For example "-12.5" with negatives disallowed becomes "12.5%" and parses to 0.125.
		return format.parse(textBuf.toString());
	}

	public String valueToString(Object value) throws ParseException {
		if (value == null)
			return "";
		// Percent values use their own string form; other numbers go through the pattern.
		if( value instanceof Percent){
      return value.toString();
    }
    else return format.format(value);
	}
}
