/*
 * Percent is a Quantity that holds a percentage as a fraction, so 0.125 stands for 12.5%. It is
 * printed and parsed with the default locale's percent symbol, grouping separator and decimal
 * separator. The numeric constructors take the fraction as given, while the String constructor
 * reads percent text and divides it by 100. Each arithmetic override runs the Quantity operation
 * and wraps the result in a new Percent, so results come back with showFiveDecimals false and the
 * default unit. toString uses that flag to choose full or display precision.
 */
package com.peldatec.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class Percent extends Quantity {

  /**
   * Shared percent format, which multiplies by 100 and appends the percent sign, keeping at most
   * five fraction digits of the percentage.
   */
  private static NumberFormat percentFormat;
  private static char percentSymbol = '%';
  private static char groupingSymbol;
  private static char decimalSymbol;
  public static final Percent percentZero;
  /**
   * When true, toString prints the stored fraction itself instead of the value rounded to
   * DISPLAY_DECIMALS.
   */
  private boolean showFiveDecimals;

  static {

    percentFormat = NumberFormat.getPercentInstance(Locale.getDefault());
    percentFormat.setMaximumFractionDigits(5);
    percentFormat.setMaximumIntegerDigits(19);
    DecimalFormatSymbols pfs = new DecimalFormatSymbols(Locale.getDefault());
    percentSymbol = pfs.getPercent();
    groupingSymbol = pfs.getGroupingSeparator();
    decimalSymbol = pfs.getDecimalSeparator();
    percentZero = new Percent(0L);
  }

  public Percent(BigDecimal percent) {
    super(percent);
  }

  public Percent(double percent) {
    super(percent);
  }

  public Percent(Quantity quantity, boolean showFiveDecimals) {
    this(quantity.bigDecimalValue());
    this.showFiveDecimals = showFiveDecimals;
  }

  public Percent(long percent) {
    super(percent);
  }

  /**
   * Parses text such as "(12.5%)". The parentheses mark a negative and leave "12.5%", the symbol
   * is dropped, and 12.5 is set to nine places, divided by 100 and negated to -0.125. Text for
   * which Util.isEmpty is true, or that BigDecimal cannot parse, gives zero. An opening
   * parenthesis without a closing one throws.
   */
  public Percent(String sPercent) {
    boolean isNegative = false;

    if (Util.isEmpty(sPercent)) {
      this.quantity = getZero();
      return;
    }
    if (sPercent.startsWith("(")) {
      if (!sPercent.endsWith(")")) throw new IllegalArgumentException("Invalid Percent string = " + sPercent);
      sPercent = sPercent.substring(1, sPercent.length() - 1);
      isNegative = true;
    }
    if (sPercent.startsWith("-")) {
      sPercent = sPercent.substring(1);
      isNegative = true;
    }

    if (sPercent.startsWith(String.valueOf(percentSymbol))) {
      sPercent = sPercent.substring(1);
    }
    if (sPercent.endsWith(String.valueOf(percentSymbol))) {
      sPercent = sPercent.substring(0, sPercent.length() - 1);
    }

    // Strip any thousands separators and spaces, and read the locale's decimal separator as a
    // dot, before passing into BigDecimal.
    if (sPercent.indexOf(groupingSymbol) != -1) {
      int id;
      StringBuilder sb = new StringBuilder(sPercent);
      while ((id = sb.indexOf(String.valueOf(groupingSymbol))) != -1) {
        sb.deleteCharAt(id);
      }
      sPercent = sb.toString();
    }
    sPercent = sPercent.replace(decimalSymbol, '.').replaceAll("\\h", "");

    try {
      quantity = new BigDecimal(sPercent).setScale(getScaleFactor(), RoundingMode.HALF_UP);
      // The division by 100 is exact and is not rescaled, so the scale can grow to two digits past
      // SCALE.
      quantity = quantity.divide(new BigDecimal(100));
    }
    catch (NumberFormatException e) {
      this.quantity = getZero();
      return;
    }

    if (isNegative) quantity = quantity.negate();
  }

  public Percent(double percent, boolean showFiveDecimals) {
    this(percent);
    this.showFiveDecimals = showFiveDecimals;
  }

  public Percent(String sPercent, boolean showFiveDecimals) {
    this(sPercent);
    this.showFiveDecimals = showFiveDecimals;
  }

  public void setShowFiveDecimals(boolean showFiveDecimals) {
    this.showFiveDecimals = showFiveDecimals;
  }

  public Percent add(Percent other) {
    Quantity q = super.add(other);
    return new Percent(q.bigDecimalValue());
  }

  @Override
  public Percent add(int other) {
    Quantity q = super.add(other);
    return new Percent(q.bigDecimalValue());
  }

  public Percent subtract(Percent other) {
    Quantity q = super.subtract(other);
    return new Percent(q.bigDecimalValue());
  }

  @Override
  public Percent divide(double divisor) {
    Quantity q = super.divide(divisor);
    return new Percent(q.bigDecimalValue());
  }

  public Percent multiply(Percent other) {
    Quantity q = super.multiply(other);
    return new Percent(q.bigDecimalValue());
  }

  @Override
  public Percent multiply(double other) {
    Quantity q = super.multiply(other);
    return new Percent(q.bigDecimalValue());
  }

  @Override
  public Percent negate() {
    Quantity q = super.negate();
    return new Percent(q.bigDecimalValue());
  }

  @Override
  public String toString() {
    // With 0.1234567 stored, this branch prints 12.34567% in a US locale, while the other branch
    // first rounds to 0.12346 and prints 12.346%.
    if (this.showFiveDecimals) {
      return percentFormat.format(bigDecimalValue());
    }
    else {
      return percentFormat.format(super.roundToDisplay());
    }
  }

  @Override
  public Percent clone() {
    return new Percent(super.clone().bigDecimalValue());
  }
}
