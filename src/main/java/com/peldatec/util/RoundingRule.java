/*
 * Adjusts a Money price in two steps. It first optionally rounds the price against roundToAmount
 * with one of three Money rounding methods. It then shifts the price by pmAmount, down when
 * minusFlag is true and up otherwise. A negative result is replaced by Money.ZERO.
 */
package com.peldatec.util;

public final class RoundingRule {
    public static final int RR_NO_ROUNDING = 0;
    public static final int RR_ROUND_TO_NEAREST = 1;
    public static final int RR_ROUND_UP_TO_NEAREST = 2;
    public static final int RR_ROUND_DOWN_TO_NEAREST = 3;

    private int roundingType;
    private Money roundToAmount;
    private boolean minusFlag;
    private Money pmAmount; // Plus/Minus Amount.

    public RoundingRule() {
        roundingType = RR_NO_ROUNDING;
        roundToAmount = Money.ZERO;
        minusFlag = true;
        // While the type is RR_NO_ROUNDING, round does not apply this amount.
        pmAmount = new Money("0.01");
    }

    public RoundingRule(int roundingType, Money roundToAmount, boolean minusFlag, Money pmAmount) {
        setRoundingType(roundingType);
        setRoundToAmount(roundToAmount);
        setMinus(minusFlag);
        setPMAmount(pmAmount);
    }

    public int getRoundingType() {
        return roundingType;
    }

    public void setRoundingType(int roundingType) {
        this.roundingType = roundingType;
    }

    public Money getRoundToAmount() {
        return roundToAmount;
    }

    public void setRoundToAmount(Money roundToAmount) {
	    this.roundToAmount = roundToAmount.clone();
    }

    public boolean isMinus() {
        return minusFlag;
    }

    public void setMinus(boolean minusFlag) {
        this.minusFlag = minusFlag;
    }

    public Money getPMAmount() {
        return pmAmount;
    }

    public void setPMAmount(Money pmAmount) {
	    this.pmAmount = pmAmount.clone();
    }

    /**
     * Works on a clone of orgValue. The plus/minus step runs for every type except RR_NO_ROUNDING,
     * including unrecognized types. For example, if rounding up gives 5.00 and minusFlag is true
     * with the default 0.01, the result is 4.99.
     */
    public Money round(Money orgValue) {
        Money m = orgValue.clone();
        switch (roundingType) {
            case RoundingRule.RR_NO_ROUNDING:
                break;
            case RoundingRule.RR_ROUND_TO_NEAREST:
                m = m.roundToNearest(roundToAmount);
                break;
            case RoundingRule.RR_ROUND_UP_TO_NEAREST:
                m = m.roundUpToNearest(roundToAmount);
                break;
            case RoundingRule.RR_ROUND_DOWN_TO_NEAREST:
                m = m.roundDownToNearest(roundToAmount);
                break;
            default:
                // ignore
                break;
        }
        if (roundingType != RoundingRule.RR_NO_ROUNDING) {
            if (!minusFlag)
                m = m.add(pmAmount);
            else
                m = m.subtract(pmAmount);
        }
        if (m.isNegative())
            m = Money.ZERO;
        return m;
    }
}
