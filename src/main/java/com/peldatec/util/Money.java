package com.peldatec.util;

import com.dortevia.util.exception.CodeErrorConst;
import com.dortevia.util.exception.CodeObjectConst;
import com.dortevia.util.exception.ExceptionMainFree;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;

/**
 * Money class that represents money with a currency
 *
 */
public class Money implements Serializable, Cloneable, Comparable<Money> {

	/**
	 * Default Zero for money
	 */
	public static final Money ZERO;	
	
	public static final int  PRECISION = 28;
	public static final int  SCALE = 9;

	/**
	 * Indicates how many decimal places are used when displaying and comparing amounts.
	 */
	public static final int  DISPLAY_DECIMALS = 5;
	
	/**
	 * Powers of ten lookup
	 */
	private static final int[] cents = new int[] { 1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000 };
    
	/**
	 * Message for the IllegalArgumentException thrown by each divide overload.
	 */
	private static final String ERR_DIVIDE_BY_ZERO = "Dividing by Zero is not allowed";

	/**
	 * Locale used by all the formats below; they are rebuilt by {@link #setLocale(Locale)}
	 */
	private static Locale locale = Locale.US;
	
	private static String currencySymbol;
	private static char decimalSeparatorSymbol;
	
	private static NumberFormat currencyFormat;
	private static NumberFormat currencyFormatNoGrouping;
	private static NumberFormat currencyFormatDisplayedDecimals;
	private static NumberFormat currencyFormatNoGroupingDisplayedDecimals;
	private static NumberFormat numberFormat;
	private static NumberFormat numberFormatNoGrouping;
	private static NumberFormat numberFormatNoSymbol;
	private static NumberFormat numberFormatNoSymbolNoGrouping;
	
	/**
	 * Always uses the period as decimal separator and never uses grouping, regardless of the locale.
	 */
	private static NumberFormat numberFormatNoSymbolNoGroupingDotIsDecimal = NumberFormat.getInstance(Locale.US); 
	private static NumberFormat numberFormatNoSymbolNoGroupingNoDecimals;

	static {
		// Always show the decimal and no comma
		numberFormatNoSymbolNoGroupingDotIsDecimal.setGroupingUsed(false);
		// Nine fraction digits, minimum two: 1.5 formats as "1.50" and 1.123456789 keeps all nine
		// digits.
		numberFormatNoSymbolNoGroupingDotIsDecimal.setMaximumFractionDigits(getScaleFactor());
		numberFormatNoSymbolNoGroupingDotIsDecimal.setMaximumIntegerDigits(19);
		numberFormatNoSymbolNoGroupingDotIsDecimal.setMinimumFractionDigits(2);
		init();

		// Built after init() so the formats and currency symbol exist before any Money is made.
		ZERO = new Money(0l);
	}

	/**
	 * Rebuilds every locale-bound format plus the currency symbol and decimal separator; called
	 * again by setLocale.
	 */
	private static void init() {
		currencyFormat = getCurrencyFormat();

		currencyFormatNoGrouping = getCurrencyFormat();
		currencyFormatNoGrouping.setGroupingUsed(false);

		currencyFormatDisplayedDecimals = getCurrencyFormat();
		currencyFormatDisplayedDecimals.setMaximumFractionDigits(getDisplayScaleFactor());
		currencyFormatDisplayedDecimals.setMaximumIntegerDigits(19);

		currencyFormatNoGroupingDisplayedDecimals = getCurrencyFormat();
		currencyFormatNoGroupingDisplayedDecimals.setGroupingUsed(false);
		currencyFormatNoGroupingDisplayedDecimals.setMaximumFractionDigits(getDisplayScaleFactor());
		currencyFormatNoGroupingDisplayedDecimals.setMaximumIntegerDigits(19);

		numberFormat = getNumberFormat();

		numberFormatNoSymbol = getNumberFormat();
		numberFormatNoSymbol.setMaximumFractionDigits(2);
		numberFormatNoSymbol.setMinimumFractionDigits(2);
		numberFormatNoSymbol.setMaximumIntegerDigits(19);

		numberFormatNoGrouping = getNumberFormat();
		numberFormatNoGrouping.setMaximumFractionDigits(getScaleFactor());
		numberFormatNoGrouping.setMaximumIntegerDigits(19);
		numberFormatNoGrouping.setGroupingUsed(false);

		numberFormatNoSymbolNoGrouping = getNumberFormat();
		numberFormatNoSymbolNoGrouping.setGroupingUsed(false);
		numberFormatNoSymbolNoGrouping.setMaximumFractionDigits(getScaleFactor());
		numberFormatNoSymbolNoGrouping.setMaximumIntegerDigits(19);
		numberFormatNoSymbolNoGrouping.setMinimumFractionDigits(2);
		
		numberFormatNoSymbolNoGroupingNoDecimals = getNumberFormat();
		numberFormatNoSymbolNoGroupingNoDecimals.setGroupingUsed(false);
		numberFormatNoSymbolNoGroupingNoDecimals.setMaximumFractionDigits(getScaleFactor());
		numberFormatNoSymbolNoGroupingNoDecimals.setMaximumIntegerDigits(19);
		numberFormatNoSymbolNoGroupingNoDecimals.setMinimumFractionDigits(0);

		DecimalFormatSymbols dfs = new DecimalFormatSymbols(locale);
		currencySymbol = dfs.getCurrencySymbol();
		decimalSeparatorSymbol = dfs.getMonetaryDecimalSeparator();
	}

	private static NumberFormat getCurrencyFormat() {
		NumberFormat format = NumberFormat.getCurrencyInstance(locale);
		// BigDecimal parsing lets the String constructor cast the parse result to BigDecimal
		// without losing digits.
		if (format instanceof DecimalFormat) {
			((DecimalFormat) format).setParseBigDecimal(true);
		}
		return format;
	}

	private static NumberFormat getNumberFormat() {
		NumberFormat format = NumberFormat.getInstance(locale);
		if (format instanceof DecimalFormat) {
			((DecimalFormat) format).setParseBigDecimal(true);
		}
		return format;
	}

	/**
	 * Money stores the amount as a number rounded to 9 decimal places.
	 */
	private BigDecimal amount;

	/**
	 * Performs the following steps 
	 *  1. Zero if Null 
	 *  2. SetScale (rounding) that value to the {@link #getScaleFactor()}
	 * 
	 * @param amount
	 */
	public Money(BigDecimal amount) {
		if (amount == null) {
			this.amount = getZero();
		} else {
			this.amount = amount.setScale(getScaleFactor(), RoundingMode.HALF_UP);
		}
	}

	/**
	 * Converts the double to a BigDecimal and performs the following steps 
	 *  1. Zero if Null 
	 *  2. Round to the {@link #getScaleFactor()} using BigDecimal scale 
	 * 
	 * @param amount
	 */
	public Money(double amount) {
		// Boxing routes through the Double constructor, which uses the double's shortest decimal
		// form, so 0.1 becomes 0.100000000 rather than its binary expansion.
		this(Double.valueOf(amount));
	}

	/**
	 * Converts the Double to a BigDecimal and performs the following steps 
	 *  1. Zero if Null 
	 *  2. Round to the {@link #getScaleFactor()} using BigDecimal scale 
	 * 
	 * @param amount
	 */
	public Money(Double amount) {
		if (amount == null) {
			this.amount = getZero();
		} else {
			this.amount = BigDecimal.valueOf(amount).setScale(getScaleFactor(), RoundingMode.HALF_UP);
		}
	}

	/**
	 * Converts the long to a BigDecimal with the following steps 
	 *  1. Converts the long to a BigDecimal and sets scale to the specified scale
	 * 
	 * @param amount long
	 */
	public Money(long amount) {
		this.amount = BigDecimal.valueOf(amount).setScale(getScaleFactor(), RoundingMode.HALF_UP);
	}

	/**
	 * Takes the string and if not empty will try to parse it by with the following steps 
	 * 
	 * <pre>
	 *  1. If empty set amount to Zero and return 
	 *  2. Check if it is negative. This can be encoded in one of the following ways: 
	 *     2.1. "-x.xx" 
	 *     2.2. "(x.xx)" (the closing paren may be missing) 
	 *  3. Try to parse the string with the currency format, if that fails: 
	 *     3.1. remove the currency symbol 
	 *     3.2. remove grouping such as , from the string 
	 *     3.3. parse the remaining as a BigDecimal 
	 *     3.4. if that fails, set amount to Zero and return 
	 *  4. Scale is then set to the {@link #getScaleFactor()}
	 * </pre>
	 * 
	 * @param sAmount String
	 */
	public Money(String sAmount) {
		// "(5.00)" and "-5.00" both give -5; "(-5)" is stripped twice and still gives -5, not +5.
		boolean isNegative = false;
		// Empty String Check
		if (Util.isEmpty(sAmount)) {
			this.amount = getZero();
			return;
		}

		// Handle negative sign or parens
		if (sAmount.startsWith("(")) {
			if (!sAmount.endsWith(")")) {
				/* paren might be missing so being a bit flexible */
				sAmount = sAmount.substring(1);
			} else {
				sAmount = sAmount.substring(1, sAmount.length() - 1);
			}
			isNegative = true;
		}

		if (sAmount.startsWith("-")) {
			sAmount = sAmount.substring(1);
			isNegative = true;
		}

		BigDecimal dAmount;

		// Try to parse the amount
		try {
			// The result is cast to BigDecimal; this holds because getCurrencyFormat enables
			// BigDecimal parsing when the format is a DecimalFormat.
			dAmount = (BigDecimal) currencyFormat.parse(sAmount);
		} catch (ParseException e) {
			// Try without the formatters
			try {
				// Fallback for input the currency format rejects, such as a plain "1,234.50"
				// without the symbol.
				if (sAmount.startsWith(currencySymbol)) {
					sAmount = sAmount.substring(currencySymbol.length());
				}
				sAmount = removeGrouping(sAmount);
				dAmount = new BigDecimal(sAmount);
			} catch (NumberFormatException nfe) {
				// Unparseable text becomes zero instead of failing, so bad input is silent.
				this.amount = getZero();
				return;
			}
		}

		try {
			this.amount = dAmount.setScale(getScaleFactor(), RoundingMode.HALF_UP);
		} catch (NumberFormatException e) {
			this.amount = getZero();
			return;
		}

		// Handle negative sign
		if (isNegative)
			this.amount = this.amount.negate();

	}

	public static Locale getLocale() {
		return locale;
	}

	/**
	 * Replaces shared static formats; Money instances already formatted or parsed are unaffected,
	 * but later calls on all threads use the new locale.
	 */
	public static void setLocale(Locale locale) {
		Money.locale = locale;
		init();
	}

	/**
	 * Returns zero based on the current scale factor
	 * @return
	 */
	protected BigDecimal getZero() {
		return BigDecimal.valueOf(0l, getScaleFactor());
	}

	/**
	 * Remove grouping from the specified String
	 * @param sAmount
	 * @return
	 */
	protected static String removeGrouping(String sAmount) {
		try {
			// Parsing with the number format drops grouping; "1,234.5" becomes "1234.5" in a US
			// locale.
			return numberFormat.parse(sAmount).toString();
		} catch (ParseException e) {
			// Remove the comma if there is one
			if (sAmount.indexOf(',') != -1) {
				StringBuilder sb = new StringBuilder(sAmount);
				int id;
				while ((id = sb.indexOf(",")) != -1) {
					sb.deleteCharAt(id);
				}
				sAmount = sb.toString();
			}
			return sAmount;
		}
	}

	/**
	 * Returns the amount as a long based on the display decimals
	 */
	public long longValue() {
		// Amount times 10^5, truncated: 12.345678 gives 1234567. The long overflows silently
		// beyond about 9.2e13.
		return amount.multiply(BigDecimal.valueOf(displayDecimalFactor())).longValue();
	}

	/**
	 * Scale factor set to 9
	 * @return
	 */
	public static int getScaleFactor() {
		return SCALE;
	}

	/**
	 * Display scale factor set to 5
	 * @return
	 */
	public static int getDisplayScaleFactor() {
		return DISPLAY_DECIMALS;
	}

	/**
	 * Returns the amount as a double
	 */
	public double doubleValue() {
		return amount.doubleValue();
	}

	/**
	 * Test equality of this Money against another. If the other is not a Money,
	 * return false.
	 * 
	 * @param other Object
	 * @return boolean
	 */
	public boolean equals(Object other) {
		return ((other instanceof Money) && this.equals((Money) other));
	}

	/**
	 * Test equality of this Money against a Money. A single amount may be
	 * represented in different Money objects with different original scale
	 * (97.50 vs. 97.500) and this method will compare them equal.
	 * 
	 * @param other Money
	 * @return boolean
	 */
	public boolean equals(Money other) {
		// Equality compares values rounded to five decimals, so 1.000001 equals 1.000004 but not
		// 1.000006.
		return ((other != null) && (this.roundToDisplay().compareTo(other.roundToDisplay())) == 0);
	}

	public boolean equals(int value) {
		Money otherValue = new Money(value);
		return this.equals(otherValue);
	}

	/**
	 * Returns hash code for this Money.
	 */
	public int hashCode() {
		// Built from the amount rounded to five decimals, as equals compares it.
		return roundToDisplay().hashCode();
	}

	/**
	 * Adds a Money to this Money
	 * 
	 * @param other
	 * @return new Money
	 */
	public Money add(Money other) {
		return new Money(amount.add(other.amount));
	}

	/**
	 * Adds a list of Moneys to this Money
	 * 
	 * @param moneyList
	 * @return new Money
	 */
	public Money add(List<Money> moneyList) {
		// A null list or null element throws NullPointerException.
		Money totalAmount = ZERO;
		for (Money money : moneyList) {
			totalAmount = totalAmount.add(money);
		}
		return this.add(totalAmount);
	}

	/**
	 * Adds the int value supplied to this money
	 * 
	 * @param value
	 * @return
	 */
	public Money add(int value) {
		return add(new Money(value));
	}

	/**
	 * Subtracts a Money from this Money
	 * 
	 * @param other Money
	 * @return new Money
	 */
	public Money subtract(Money other) {
		return new Money(amount.subtract(other.amount));
	}

	/**
	 * Subtracts the int value supplied from this money
	 * 
	 * @param value
	 * @return
	 */
	public Money subtract(int value) {
		return this.subtract(new Money(value));
	}

	/**
	 * Multiply a Money by this Money.
	 * 
	 * @param other Money
	 * @return Money
	 */
	public Money multiply(Money other) {
		BigDecimal result = amount.multiply(other.amount);
		return new Money(result);
	}

	public Money multiply(double multiplier) {
		return this.multiply(new Quantity(multiplier));
	}

	/**
	 * Multiply this Money by a Quantity
	 * @param other
	 * @return
	 */
	public Money multiply(Quantity other) {
		if(other == null) {
			throw new ExceptionMainFree(CodeObjectConst.MONEY, CodeErrorConst.MONEY_MULTIPLY, other);
		}
		return new Money(amount.multiply(other.bigDecimalValue()));
	}

	/**
	 * Divides this Money by the supplied divisor. The divisor is first scaled
	 * to {@link #getScaleFactor()} and the result keeps the same scale.
	 */
	public Money divide(double divisor) {
		// Set the same scale as the objectValue
		BigDecimal bigDivisor = BigDecimal.valueOf(divisor).setScale(getScaleFactor(), RoundingMode.HALF_UP);
		// equals on BigDecimal is scale-sensitive, which is why the divisor is scaled to nine
		// places first; a divisor below 0.0000000005 rounds to zero and is rejected.
		if (bigDivisor.equals(getZero())) {
			throw new IllegalArgumentException(ERR_DIVIDE_BY_ZERO);
		}
		// Divide keeping the scale factor
		BigDecimal result = this.amount.divide(bigDivisor, getScaleFactor(), RoundingMode.HALF_UP);
		return new Money(result);
	}

	/**
	 * Compute the ratio between two Money values.
	 */
	public Quantity divide(Money other) {
		if (other.isZero()) {
			throw new IllegalArgumentException(ERR_DIVIDE_BY_ZERO);
		}

		return new Quantity(amount.divide(other.amount, getScaleFactor(), RoundingMode.HALF_UP));
	}

	public Money divide(Quantity divisor) {
		BigDecimal bigDivisor = divisor.bigDecimalValue();
		// The Quantity value is not rescaled, so a zero with a scale other than nine passes this
		// check and BigDecimal.divide throws ArithmeticException instead.
		if (bigDivisor.equals(getZero())) {
			throw new IllegalArgumentException(ERR_DIVIDE_BY_ZERO);
		}
		BigDecimal result = this.amount.divide(bigDivisor, getScaleFactor(), RoundingMode.HALF_UP);
		return new Money(result);
	}

	/**
	 * Compares this Money object with other and returns: <br>
	 * <ol>
	 * <li>-1 if this is Less than other
	 * <li>0 if they are the same
	 * <li>1 if this is Greater than other
	 * </ol>
	 * The comparison uses the amounts rounded to the display decimals.
	 * 
	 * @param other Money
	 * @return int 
	 */
	public int compareTo(Money other) {
		// Compares five-decimal strings with a period decimal separator so the result does not
		// depend on the locale; consistent with equals.
		return new BigDecimal(this.toFullStringNoSymbolNoGroupingDotIsDecimal()).compareTo(new BigDecimal(other.toFullStringNoSymbolNoGroupingDotIsDecimal()));
	}

	public boolean greaterThan(Money other) {
		return (this.compareTo(other)) > 0;
	}

	public boolean greaterThan(int value) {
		return (this.greaterThan(new Money(value)));
	}
	
	public boolean greaterThan(double value) {
		return (this.greaterThan(new Money(value)));
	}

	public boolean greaterThanOrEqualTo(Money other) {
		return (this.compareTo(other)) >= 0;
	}

	public boolean greaterThanOrEqualTo(int value) {
		return (this.greaterThanOrEqualTo(new Money(value)));
	}

	public boolean lessThan(Money other) {
		return (this.compareTo(other)) < 0;
	}

	public boolean lessThan(double value) {
		return (this.lessThan(new Money(value)));
	}
	
	public boolean lessThan(int value) {
		return (this.lessThan(new Money(value)));
	}	

	public boolean lessThanOrEqualTo(Money other) {
		return (this.compareTo(other)) <= 0;
	}

	public boolean lessThanOrEqualTo(int value) {
		return (this.lessThanOrEqualTo(new Money(value)));
	}

	/**
	 * Rounds this Money to the display scale factor.
	 * 
	 * @return BigDecimal
	 */
	protected BigDecimal roundToDisplay() {
		return this.amount.setScale(getDisplayScaleFactor(), RoundingMode.HALF_UP);
	}

	/**
	 * This intializes the scale for the amount to 9 digits and then rounds to 2 before returning the new Money. 
	 * 
	 * @return
	 */
	public Money round() {
		// Rebuilding from the unscaled value at scale nine gives the same amount, since amount is
		// always scale nine; then it is rounded to two places: 2.345 gives 2.35.
		BigDecimal newValue = new BigDecimal(this.amount.unscaledValue(), getScaleFactor());
		newValue = newValue.setScale(2, RoundingMode.HALF_UP);
		return new Money(newValue);
	}

	/**
	 * Return true if the value set for this money is a negative value
	 * @return
	 */
	public boolean isNegative() {
		return roundToDisplay().compareTo(getZero()) < 0;
	}
	
	/**
	 * Return true if the value set for this money is zero or a positive value
	 * @return
	 */
	public boolean isPositive() {
		return roundToDisplay().compareTo(getZero()) >= 0;
	}

	/**
	 * Returns true if the Money amount has no decimals, false otherwise.
	 * @return the boolean indicating if the Money amount value is integral (no decimals)
	 */
	public boolean isIntegral() {
		try {
			// Only five decimals count: 3.000001 counts as integral.
			this.roundToDisplay().toBigIntegerExact();
			return true;
		} 
		catch (ArithmeticException ignore) {
			return false;
		}
	}
	
	/**
	 * Return a new Money that is the negative of this Money 
	 * @return
	 */
	public Money negate() {
		return new Money(amount.negate());
	}

	/**
	 * Allocates this Money across the supplied ratios. Each share is this amount
	 * multiplied by its ratio and divided by the ratio total; when all ratios are
	 * zero the amount is split evenly. A positive remainder left after the split
	 * is added to the last share. The sign of this Money is applied to every share.
	 */
	public Money[] allocate(long[] ratios) {
		long total = 0;
		for (long ratio : ratios)
			total += ratio;

		BigDecimal bdNewValue = this.amount;
		boolean negative = isNegative();
		if (negative) {
			bdNewValue = bdNewValue.negate();
		}

		// Starts as the full absolute amount; each share is subtracted so what remains is the
		// rounding leftover.
		Money remainder = new Money(bdNewValue);
		Money[] results = new Money[ratios.length];

		// Can't divide by 0, if no values use simple math
		if (total == 0) {
			for (int i = 0; i < results.length; i++) {
				results[i] = new Money(bdNewValue.divide(BigDecimal.valueOf(results.length), getScaleFactor(), RoundingMode.HALF_UP));
				remainder = remainder.subtract(results[i]);
			}
		} else {
			for (int i = 0; i < results.length; i++) {
				BigDecimal bdRatio = BigDecimal.valueOf(ratios[i]);
				BigDecimal bdTotal = BigDecimal.valueOf(total);
				// 10 over ratios {1,1,1}: each share is 3.333333333, leaving a remainder of
				// 0.000000001.
				BigDecimal r = bdNewValue.multiply(bdRatio).divide(bdTotal, getScaleFactor(), RoundingMode.HALF_UP);
				results[i] = new Money(r);
				remainder = remainder.subtract(results[i]);
			}
		}

		// put the remainder in the last box to keep the total cost
		if (remainder.greaterThan(0)) {
			int lastIndex = results.length - 1;
			results[lastIndex] = results[lastIndex].add(remainder);
		}

		// put the negative sign back
		if (negative) {
			for (int i = 0; i < results.length; i++) {
				results[i] = results[i].negate();
			}
		}

		return results;
	}

	/**
	 * @return String
	 */
	public String toString() {
		// Rounded to the currency's own fraction digits, usually two, before formatting.
		BigDecimal roundedAmount = amount.setScale(currencyFormat.getMaximumFractionDigits(), RoundingMode.HALF_UP);
		
		return currencyFormat.format(roundedAmount);
	}
	
	public String toStringStorageValue() {
		// Nine-decimal, ungrouped, locale-dependent form used by both JSON serializers; it must
		// stay parseable by the String constructor.
		return numberFormatNoGrouping.format(this.amount);
	}

	/**
	 * @return String
	 */
	public String toStringNoGrouping() {
		return currencyFormatNoGrouping.format(roundToDisplay());
	}

	private String getStringNoSymbol(boolean grouping) {
		// Sets the shared static format's grouping and formats under one lock, so concurrent
		// callers don't see each other's grouping setting.
		synchronized (Money.class) {
			Money.numberFormatNoSymbol.setGroupingUsed(grouping);
			return Money.numberFormatNoSymbol.format(roundToDisplay());
		}
	}

	/**
	 * @return String
	 */
	public String toStringNoSymbol() {
		return getStringNoSymbol(true);
	}

	/**
	 * @return String
	 */
	public String toStringNoSymbolNoGrouping() {
		return getStringNoSymbol(false);
	}

	/**
	 * Method using the DISPLAY_DECIMALS formatting NumberFormat. This will show
	 * the currency
	 * @return
	 */
	public String toFullString() {
		return currencyFormatDisplayedDecimals.format(roundToDisplay());
	}

	/**
	 * Formats the amount with two decimals and grouping, followed by the
	 * currency code instead of the currency symbol
	 * @return
	 */
	public String toFullStringWithCode() {
		String money = getStringNoSymbol(true);
		return money + " " + currencyFormat.getCurrency().getCurrencyCode();
	}

	/**
	 * @return String
	 */
	public String toFullStringNoGrouping() {
		return currencyFormatNoGroupingDisplayedDecimals.format(roundToDisplay());
	}

	/**
	 * @return String
	 */
	public String toFullStringNoSymbolNoGrouping() {
		return numberFormatNoSymbolNoGrouping.format(roundToDisplay());
	}
	
	/**
	 * Same as {@link #toFullStringNoSymbolNoGrouping()}, but uses period as decimal separator
	 * @return
	 */
	public String toFullStringNoSymbolNoGroupingDotIsDecimal() {
		return numberFormatNoSymbolNoGroupingDotIsDecimal.format(roundToDisplay());
	}
	
	/**
	 * @return String
	 */
	public String toFullStringNoSymbolNoGroupingNoDecimal() {
		return numberFormatNoSymbolNoGroupingNoDecimals.format(roundToDisplay());
	}

	/**
	 * Clone this Money
	 */
	public Money clone() {
		return new Money(amount);
	}

	/**
	 * Multiplier matching the display decimals (10^5)
	 * 
	 * @return
	 */
	protected int displayDecimalFactor() {
		return cents[DISPLAY_DECIMALS];
	}

	/**
	 * Absolute value of this Money.
	 * @return
	 */
	public Money abs() {
		return new Money(amount.abs());
	}

	/**
	 * Performs the following steps: 
	 *  1. Round amount using the display scale factor
	 *  2. Check if the amount is equal to the zero value
	 * 
	 * @return
	 */
	public boolean isZero() {
		return this.roundToDisplay().compareTo(getZero()) == 0;
	}

	public static String getCurrencySymbol() {
		return currencySymbol;
	}
	/**
	 * @return the decimalSeparatorSymbol
	 */
	public static char getDecimalSeparatorSymbol() {
		return decimalSeparatorSymbol;
	}

	/**
	 * Rounds the Money value to the nearest amount of money (such as $1.00 for 
	 * dollars) according to a normal rounding scheme: anything 0.5 and over rounds up and
	 * anything less than 0.5 rounds down.
	 * 
	 * @param roundToAmount Money
	 * @return Money
	 */
	public Money roundToNearest(Money roundToAmount) {
		long newValue = this.longValue();
		boolean negative = (newValue < 0);
		if (negative) {
			newValue = -newValue;
		}

		// Adding half the step before the floor rounds to nearest: 20.07 to a 0.05 step gives
		// (2007000+2500)/5000 floored, times 5000, which is 20.05.
		newValue += roundToAmount.divide(2.0).longValue();
		// The double division loses exactness once values exceed about 2^53 units of 10^-5. A zero
		// step makes this 0/0, giving NaN, which Math.round turns into 0.
		double temp = Math.floor((double) newValue / roundToAmount.longValue());
		temp *= roundToAmount.longValue();
		newValue = Math.round(temp);

		if (negative) {
			newValue = -newValue;
		}

		BigInteger bigInt = new BigInteger(Long.toString(newValue));
		// The long is in units of 10^-5, so it is rebuilt at scale five.
		return new Money(new BigDecimal(bigInt, getDisplayScaleFactor()));
	}
	
	/**
	 * Rounds the Money amount down to the nearest amount using the specified Money amount. 
	 * For example with a roundToAmount of $0.05, $20.07 moves to $20.05; $20.03 moves to $20.00.
	 * 
	 * @param roundToAmount
	 * @return
	 */
	public Money roundDownToNearest(Money roundToAmount) {
		long newValue = this.longValue();
		boolean negative = (newValue < 0);
		if (negative) {
			newValue = -newValue;
		}

		double temp = Math.floor((double) newValue / roundToAmount.longValue());
		temp *= roundToAmount.longValue();
		newValue = Math.round(temp);

		if (negative) {
			newValue = -newValue;
		}

		BigInteger bigInt = new BigInteger(Long.toString(newValue));
		return new Money(new BigDecimal(bigInt, getDisplayScaleFactor()));
	}

	/**
	 * Rounds the Money amount up to the nearest amount using the specified Money amount. 
	 * For example with a roundToAmount of $0.05, $20.07 moves to $20.10; $20.03 moves to $20.05.
	 * 
	 * @param roundToAmount
	 * @return
	 */
	public Money roundUpToNearest(Money roundToAmount) {
		Money newValue = roundDownToNearest(roundToAmount);
		// Uses equals at five decimals, so a value already on a step is left unchanged.
		if (!this.equals(newValue)) {
			newValue = isNegative() ? newValue.subtract(roundToAmount) : newValue.add(roundToAmount);
		}
		return newValue;
	}
		
	/**
	 * Returns the internal BigDecimal; it cannot be changed, so sharing it keeps Money immutable.
	 */
	public BigDecimal bigDecimalValue() {
		return amount;
	}
	
}
