/*
 * Parses and formats positive rates as Doubles through a lazily created US-locale NumberFormat.
 * Zero and negative rates are accepted only when allowed, and any rejected value becomes 1.0 in
 * both directions. Display rounds to decimalCount places, six by default, while the format itself
 * allows one more fraction digit.
 */
package com.peldatec.ui;

import com.peldatec.util.Quantity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JFormattedTextField;

public class RateFormatter extends JFormattedTextField.AbstractFormatter {
  private int decimalCount = 6;

  private NumberFormat numberFormat;

  private boolean allowZero;

  private boolean allowNegative;

  public Object stringToValue(String text) throws ParseException {
    if (text == null || text.length() <= 0) {
      return null;
    }

    Quantity checkRate = new Quantity(getNumberFormat().parse(text.trim()).doubleValue());
    // For example, with allowZero off, "0" is rejected and the field value becomes 1.0; "-2" is
    // accepted only with allowNegative.
    if ((allowZero && checkRate.isZero()) || checkRate.greaterThan(Quantity.ZERO)
    				|| (allowNegative && checkRate.lessThan(Quantity.ZERO))) {
      return getNumberFormat().parse(text.trim()).doubleValue();
    } else {
      return 1.0;
    }
  }

  public String valueToString(Object value) throws ParseException {
    if (value instanceof Double) {
      BigDecimal bd = new BigDecimal((Double) value);
      if ((bd.compareTo(BigDecimal.ZERO) < 0 && !allowNegative) ||
          (bd.compareTo(BigDecimal.ZERO) == 0 && !allowZero)) {
        return "1.0";
      }
      // Rounding happens here rather than in the format: 1.23456789 at six places gives 1.234568.
      bd = bd.setScale(decimalCount, RoundingMode.HALF_UP);
      return getNumberFormat().format(bd.stripTrailingZeros());

    } else {
      return "";
    }
  }

  public int getDecimalCount() {
    return decimalCount;
  }

  public void setDecimalCount(int decimalCount) {
    this.decimalCount = decimalCount;
    // Calling this also creates the default format if none exists yet, and it adjusts a format
    // supplied through setNumberFormat as well.
    this.getNumberFormat().setMaximumFractionDigits(decimalCount + 1);
  }

  public NumberFormat getNumberFormat() {
    if (numberFormat == null) {
      numberFormat = NumberFormat.getInstance(Locale.US);
      numberFormat.setMaximumFractionDigits(decimalCount + 1);
    }
    return numberFormat;
  }

  public void setNumberFormat(NumberFormat numberformat) {
    this.numberFormat = numberformat;
  }

  public boolean isAllowZero() {
    return allowZero;
  }

  public void setAllowZero(boolean allowZero) {
    this.allowZero = allowZero;
  }

  public boolean isAllowNegative() {
    return allowNegative;
  }

  public void setAllowNegative(boolean allowNegative) {
    this.allowNegative = allowNegative;
  }

}
