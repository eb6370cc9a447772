/*
 * Quantity is a decimal amount held as a BigDecimal at nine fraction digits, tagged with a
 * unit-of-measure id that defaults to 1. The constructors round their input half up to that scale.
 * Arithmetic returns new objects: add, subtract and multiply(Quantity) keep the unit, while the
 * other operations return the default unit. Equality, ordering, sign tests and display all work on
 * the value rounded to five decimals, so amounts that differ only beyond that compare equal. add,
 * subtract, multiply(Quantity), equals and the comparisons throw IllegalArgumentException when the
 * units differ. Text comes in two forms: locale-formatted display strings, and a
 * locale-independent storage string that the String constructor parses back.
 */
package com.peldatec.util;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class Quantity implements Serializable, Cloneable, Comparable<Quantity> {
  public final static Quantity ZERO = new Quantity(0.0);
  public final static Quantity ONE = new Quantity(1.0);
  public final static int PRECISION = 28; //maximum digits
  public final static int SCALE = 9; //decimal points
  public final static int DISPLAY_DECIMALS = 5;
  /**
   * Powers of ten from 1 to 10^9, indexed by decimal count; displayDecimalFactor reads index 5,
   * which gives 100000.
   */
  private final static int[] cents = new int[] { 1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000 };
  private static final String ERR_DIVIDE_BY_ZERO = "Dividing by Zero is not allowed";
  private static final String ERR_UOM_MISMATCH = "Quantities do not share the same UOM.";

  private static char decimalSeparatorSymbol;
  private static NumberFormat numberFormat;
  private static NumberFormat noGroupingNumberFormat;
  private static NumberFormat fullNoGroupingNumberFormat;
  protected BigDecimal quantity;
  private int uomID = 1;

  static {
    DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.getDefault());
    numberFormat = NumberFormat.getInstance();
    numberFormat.setMaximumFractionDigits(Quantity.DISPLAY_DECIMALS);
    // Integer digits are capped at PRECISION minus SCALE, which is 19, leaving room for the nine
    // fraction digits within 28.
    numberFormat.setMaximumIntegerDigits(PRECISION - SCALE);
    // Read from the default locale's monetary separator and exposed through
    // getDecimalSeparatorSymbol.
    decimalSeparatorSymbol = dfs.getMonetaryDecimalSeparator();
    noGroupingNumberFormat = NumberFormat.getInstance();
    noGroupingNumberFormat.setMaximumFractionDigits(Quantity.DISPLAY_DECIMALS);
    noGroupingNumberFormat.setMaximumIntegerDigits(PRECISION - SCALE);
    noGroupingNumberFormat.setGroupingUsed(false);
    // Storage text always uses a dot for decimals, so the String constructor reads it back in
    // any locale.
    fullNoGroupingNumberFormat = NumberFormat.getInstance(Locale.US);
    fullNoGroupingNumberFormat.setMaximumFractionDigits(Quantity.SCALE);
    fullNoGroupingNumberFormat.setMaximumIntegerDigits(PRECISION - SCALE);
    fullNoGroupingNumberFormat.setGroupingUsed(false);
  }

  public Quantity(BigDecimal quantity) {
    if (quantity==null) this.quantity = getZero();
    else
      this.quantity = quantity.setScale(getScaleFactor(), RoundingMode.HALF_UP);
  }

  /**
   * The BigDecimal instance is shared rather than rescaled, so its scale is kept as it is.
   */
  public Quantity(Quantity quantity) {
    if (quantity==null) this.quantity = getZero();
    else {
      this.quantity = quantity.quantity;
      this.uomID = quantity.uomID;
    }
  }

  public Quantity(double quantity) {
    this.quantity = BigDecimal.valueOf(quantity).setScale(getScaleFactor(), RoundingMode.HALF_UP);
  }

  public Quantity(long quantity) {
    this.quantity = BigDecimal.valueOf(quantity).setScale(getScaleFactor(), RoundingMode.HALF_UP);
  }

  /**
   * Reads the storage form as well as plain text like "(1,234.5)". Parentheses or a leading minus
   * mark a negative, and commas are removed, giving 1234.500000000, which is then negated. Only a
   * dot is read as the decimal separator. Null, empty or unparsable text gives zero, and an
   * unclosed parenthesis throws.
   */
  public Quantity(String sQuantity) {
    boolean isNegative = false;
    if (sQuantity == null || sQuantity.length() <= 0) {
      this.quantity = getZero();
      return;
    }
    if (sQuantity.startsWith("(")) {
      if (!sQuantity.endsWith(")")) throw new IllegalArgumentException("Invalid Quantity string = " + sQuantity);
      sQuantity = sQuantity.substring(1, sQuantity.length() - 1);
      isNegative = true;
    }
    if (sQuantity.startsWith("-")) {
      sQuantity = sQuantity.substring(1);
      isNegative = true;
    }

    // Strip any thousands separators before passing into BigDecimal.
    if (sQuantity.indexOf(',') != -1) {
      int id;
      StringBuilder sb = new StringBuilder(sQuantity);
      while ((id = sb.indexOf(",")) != -1) {
        sb.deleteCharAt(id);
      }
      sQuantity = sb.toString();
    }

    try {
      this.quantity = new BigDecimal(sQuantity).setScale(getScaleFactor(), RoundingMode.HALF_UP);
    }
    catch (NumberFormatException e) {
      this.quantity = getZero();
      return;
    }

    if (isNegative) quantity = quantity.negate();
  }

  /**
   * Leaves quantity null, so subclasses that use it must assign the value themselves, as the
   * Percent text parser does.
   */
  protected Quantity() {

  }

  /**
   * Zero at scale nine, so it matches values built by the constructors.
   */
  protected final BigDecimal getZero(){
    return BigDecimal.valueOf(0L, getScaleFactor());
  }

  public static String serializeQuantity(Quantity qty) {
    return qty.toStringStorageValue();
  }

  public static Quantity deserializeQuantity(String qty) {
    return new Quantity(qty);
  }

  public static Quantity deserializeQuantity(BigDecimal qty) {
    return new Quantity(qty);
  }

  public static int getScaleFactor(){
    return SCALE;
  }

  public static int getDisplayScaleFactor(){
    return DISPLAY_DECIMALS;
  }

  public double doubleValue() {
    return this.quantity.doubleValue();
  }

  public double doubleDisplayValue() {
    return roundToDisplay().doubleValue();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Quantity && equals((Quantity)other);
  }

  /**
   * Throws on a unit mismatch rather than returning false, and compares at five decimals: 1.000004
   * equals 1.000001 because both round to 1.00000.
   */
  public boolean equals(Quantity other) {
    if (other == null) return false;
    if (other.uomID != this.uomID) throw new IllegalArgumentException(ERR_UOM_MISMATCH);
    return this.roundToDisplay().compareTo(other.roundToDisplay()) == 0;
  }

  public boolean equals(int value) {
    Quantity otherValue = new Quantity(value);
    return equals(otherValue);
  }

  @Override
  public int hashCode() {
    // Hashes the display-rounded value, whose scale is always five. Quantities equal under equals
    // therefore get the same hash, even though BigDecimal hashes depend on scale.
    return this.roundToDisplay().hashCode();
  }

  public Quantity add(Quantity other) {
    if (other.uomID != this.uomID) throw new IllegalArgumentException(ERR_UOM_MISMATCH);

    return inUOM(this.quantity.add(other.quantity));
  }

  public Quantity add(int value) {
    return add(new Quantity(value));
  }

  public Quantity subtract(Quantity other) {
    if (other.uomID != this.uomID) throw new IllegalArgumentException(ERR_UOM_MISMATCH);

    return inUOM(this.quantity.subtract(other.quantity));
  }

  public Quantity subtract(int value) {
    return subtract(new Quantity(value));
  }

  public Quantity multiply(Quantity other) {
    if (other.uomID != this.uomID) throw new IllegalArgumentException(ERR_UOM_MISMATCH);

    // The product has scale 18, and the constructor inside inUOM rounds it back to nine.
    BigDecimal result = this.quantity.multiply(other.quantity);
    return inUOM(result);
  }

  public Quantity multiply(double multiplier) {
    // The multiplier is itself rounded to nine places first, so 0.0000000004 counts as zero. The
    // result comes back in the default unit.
    BigDecimal bigMultiplier = BigDecimal.valueOf(multiplier).setScale(getScaleFactor(), BigDecimal.ROUND_HALF_UP);
    BigDecimal result = this.quantity.multiply(bigMultiplier);
    result = result.setScale(getScaleFactor(), BigDecimal.ROUND_HALF_UP);
    return new Quantity(result);
  }

  public Quantity divide(double divisor) {
    return divide(new Quantity(divisor));
  }

  public Quantity divide(Quantity divisor) {
    // The zero test uses display rounding, so a divisor of 0.000004 is rejected as zero. The
    // quotient is rounded half up to nine places, and no unit check is made.
    if (divisor.isZero()) throw new IllegalArgumentException(ERR_DIVIDE_BY_ZERO);
    BigDecimal result = this.quantity.divide(divisor.bigDecimalValue(), getScaleFactor(), BigDecimal.ROUND_HALF_UP);
    return new Quantity(result);
  }

  @Override
  public int compareTo(Quantity other) {
    if (other.uomID != this.uomID) throw new IllegalArgumentException(ERR_UOM_MISMATCH);

    // Compares the rounded values, so values closer together than DISPLAY_DECIMALS compare as
    // equal.
    return this.roundToDisplay().compareTo(other.roundToDisplay());
  }

  public boolean greaterThan(Quantity other) {
    if (other.uomID != this.uomID) throw new IllegalArgumentException(ERR_UOM_MISMATCH);

    return compareTo(other) > 0;
  }

  public boolean greaterThan(int value) {
    return greaterThan(new Quantity(value));
  }

  public boolean greaterThanOrEqualTo(Quantity other) {
    if (other.uomID != this.uomID) throw new IllegalArgumentException(ERR_UOM_MISMATCH);

    return compareTo(other) >= 0;
  }

  public boolean greaterThanOrEqualTo(int value) {
    return greaterThanOrEqualTo(new Quantity(value));
  }

  public boolean lessThan(Quantity other) {
    if (other.uomID != this.uomID) throw new IllegalArgumentException(ERR_UOM_MISMATCH);

    return compareTo(other) < 0;
  }

  public boolean lessThan(int value) {
    return lessThan(new Quantity(value));
  }

  public boolean lessThanOrEqualTo(Quantity other) {
    if (other.uomID != this.uomID) throw new IllegalArgumentException(ERR_UOM_MISMATCH);

    return compareTo(other) <= 0;
  }

  public boolean lessThanOrEqualTo(int value) {
    return lessThanOrEqualTo(new Quantity(value));
  }

  // A result of two quantities in one unit keeps that unit.
  private Quantity inUOM(BigDecimal value) {
    Quantity result = new Quantity(value);
    result.uomID = this.uomID;
    return result;
  }

  protected BigDecimal roundToDisplay() {
    return this.quantity.setScale(getDisplayScaleFactor(), RoundingMode.HALF_UP);
  }

  /**
   * A negative decimal count is treated as 0. For example, 2.345 rounded to 2 decimals becomes
   * 2.35 by half-up rounding, and the constructor then pads it back to nine places.
   */
  public Quantity round(int decimals) {
    if (decimals < 0) decimals = 0;
    BigDecimal newValue = new BigDecimal(this.quantity.unscaledValue(), getScaleFactor());
    newValue = newValue.setScale(decimals, RoundingMode.HALF_UP);
    return new Quantity(newValue);
  }

  public Quantity round() {
    return round(0);
  }

  /**
   * Returns the ceiling, judged at display precision: 2.000001 counts as whole and gives 2, 2.3
   * gives 3, and -2.3 floors to -3 then adds one to give -2.
   */
  public Quantity roundUp() {
    if (isIntegral()) return new Quantity(this.roundToDisplay());

    BigDecimal roundedValue = this.quantity.setScale(0, RoundingMode.FLOOR);
    roundedValue = roundedValue.add(BigDecimal.ONE);
    return new Quantity(roundedValue);
  }

  public boolean isNegative() {
    return this.roundToDisplay().compareTo(getZero()) < 0;
  }

  /**
   * Counts zero as positive and, like isNegative, tests the display-rounded value, so -0.000001 is
   * positive.
   */
  public boolean isPositive() {
    return this.roundToDisplay().compareTo(getZero()) >= 0;
  }

  /**
   * True when the display-rounded value has no nonzero fraction digits; otherwise
   * toBigIntegerExact throws and the method returns false.
   */
  public boolean isIntegral() {
    try {
      this.roundToDisplay().toBigIntegerExact();
    }
    catch (ArithmeticException ignore) {
      return false;
    }
    return true;
  }

  public Quantity negate() {
    return new Quantity(this.quantity.negate());
  }

  @Override
  public String toString() {
    return numberFormat.format(roundToDisplay());
  }

  public String toStringNoGrouping() {
    return noGroupingNumberFormat.format(roundToDisplay());
  }

  public String toStringStorageValue() {
    // Stores the full-scale value without loss of precision.
    return fullNoGroupingNumberFormat.format(this.quantity);
  }

  @Override
  public Quantity clone() {
    return new Quantity(this.quantity);
  }

  protected int displayDecimalFactor() {
    return cents[DISPLAY_DECIMALS];
  }

  public Quantity abs() {
    return new Quantity(this.quantity.abs());
  }
  
  public boolean isZero(){
      return roundToDisplay().compareTo(getZero()) == 0;
  }

  public static char getDecimalSeparatorSymbol() {
    return decimalSeparatorSymbol;
  }

  public int getUOMID() {
    return uomID;
  }

  public void setUOMID(int uomID) {
    this.uomID = uomID;
  }
  
  /**
   * Truncates the display-rounded value toward zero, so 2.99999 gives 2, while 2.999996 rounds to
   * 3.00000 and gives 3.
   */
  public int intValue(){
      return roundToDisplay().intValue();
  }
  
  public BigDecimal bigDecimalValue(){
      return quantity;
  }
  
  public static Quantity min(Quantity qty1, Quantity qty2){
      // When the values are equal, including values equal only after display rounding, qty2 is
      // returned.
      if(qty1.lessThan(qty2)) return qty1;
      else return qty2;
  }
}
