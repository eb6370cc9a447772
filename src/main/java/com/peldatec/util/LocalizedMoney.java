package com.peldatec.util;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

/**
 * Pairs a Money amount with the Locale used to format and parse it; equality and ordering consider
 * only the amount, never the locale.
 */
public class LocalizedMoney implements Comparable, Serializable {

    private Money money;
    private Locale locale;
    /**
     * Caps the fraction digits shown by toString; the two-argument constructors keep the default
     * of 5.
     */
    private int maxDecimalSize = 5;
    private NumberFormat formatter;

    public LocalizedMoney(Money money) {
        this(money, Money.getLocale());
    }

    public LocalizedMoney(Money money, Locale locale, int maxDecimalSize) {
        // Delegation creates the currency formatter and turns a null money into zero.
        this(money, locale);
        this.locale = locale;
        this.maxDecimalSize = maxDecimalSize;
    }

    public LocalizedMoney(Money money, Locale locale) {
        if (money == null) {
            this.money = Money.ZERO;
        } else {
            this.money = money;
        }
        this.locale = locale;
        formatter = NumberFormat.getCurrencyInstance(locale);
    }

    /**
     * Creates a LocalizedMoney from a string. If the string cannot be parsed,
     * the amount is zero.
     *
     * @param sAmount string value to be parsed into a LocalizedMoney
     * @param locale
     */
    public LocalizedMoney(String sAmount, Locale locale) {
        formatter = NumberFormat.getCurrencyInstance(locale);

        this.locale = locale;

        // Empty input becomes zero rather than an error.
        if (Util.isEmpty(sAmount)) {
            money = Money.ZERO;
        } else {
            // remove currency symbol and grouping characters (and whitespace) so the number can be parsed
            sAmount = StringUtil.removeGroupingAndSymbol(sAmount, locale);

            // US number rules are used after stripping, so removeGroupingAndSymbol must leave a
            // dot-decimal string for the parse to read the right value.
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);

            try {
                money = new Money(nf.parse(sAmount).doubleValue());
            } catch (ParseException e) {
                // can't parse number, try using parentheses for negative symbol
                DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
                // Accounting style: "(12.50)" parses as -12.5.
                df.setNegativePrefix("(");
                df.setNegativeSuffix(")");

                try {
                    money = new Money(df.parse(sAmount).doubleValue());
                } catch (ParseException e1) {
                    // Any string that neither format accepts silently becomes zero.
                    money = Money.ZERO;
                }
            }
        }
    }

    public Money getRoundedMoney() {
        // Starts from toString, so precision is limited to maxDecimalSize fraction digits before
        // rounding.
        String text = StringUtil.removeGroupingAndSymbol(this.toString(), getLocale());
        Expression expression = new ExpressionBuilder(text).build();
        // Formatting with the locale's currency formatter rounds to the currency's usual digits,
        // e.g. 12.34567 becomes 12.35 in a two-digit currency.
        text = formatter.format(expression.evaluate());
        // Reparsing and taking abs drops any sign formatting; the sign is then restored from the
        // original amount below.
        Money formattedMoney = new LocalizedMoney(text, getLocale()).getMoney().abs();
        if (getMoney().isNegative()) {
            return formattedMoney.negate();
        }
        return formattedMoney;
    }

    public Money getMoney() {
        return money;
    }

    public void setMoney(Money money) {
        this.money = money;
    }

    @Override
    public String toString() {
        NumberFormat nf = NumberFormat.getCurrencyInstance(locale);
        // Without this the currency format would round to the currency's default digits.
        nf.setMaximumFractionDigits(maxDecimalSize);

        double amount = 0;
        if (getMoney() != null) {
            amount = getMoney().doubleValue();
        }

        return nf.format(amount);
    }

    /**
     * Formats this money as a plain number (no currency symbol, no grouping separators) using this object's locale
     *
     * @return String representation of the money
     */
    public String toStringNoSymbolNoGrouping() {
        NumberFormat nf = NumberFormat.getNumberInstance(locale);
        nf.setMaximumFractionDigits(maxDecimalSize);
        // Always shows at least two decimals, e.g. 5 becomes "5.00".
        nf.setMinimumFractionDigits(2);
        nf.setGroupingUsed(false);
        return nf.format(money.doubleValue());
    }

    public LocalizedMoney abs() {
        return new LocalizedMoney(money.abs(), locale);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LocalizedMoney that = (LocalizedMoney) o;

        // The locale is ignored, so equal amounts in different locales are equal; this matches
        // hashCode.
        return money.equals(that.money);
    }

    @Override
    public int hashCode() {
        return (money != null ? money.hashCode() : 0);
    }

    @Override
    public int compareTo(Object other) {
        return compareTo((LocalizedMoney) other);
    }

    public int compareTo(LocalizedMoney other) {
        // Compares the amounts at five decimals, whatever Money's locale; other must be non-null.
        return getMoney().compareTo(other.getMoney());
    }

    public Locale getLocale() {
        return locale;
    }
}
