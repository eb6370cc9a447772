package com.peldatec.creditcard;

import com.peldatec.util.Util;

/**
 * Static Utility methods for all credit card functions
 */
public final class UtilCreditCard {
	
	private UtilCreditCard() {
	}

	/**
	 * takes a raw credit card reader input and returns a CreditCardSwipeData Object
	 */
	public static CreditCardSwipeData getSwipeData(String swipeData) {
		return new CreditCardSwipeData(swipeData);
	}

	/**
	 * Take in a credit card string and mask the first (length - 4) chars with a '*'
	 */
	public static String getCreditCardNumber(String ccNum, boolean hasAccessToAccounting) {
		if (hasAccessToAccounting)
			return ccNum;
		else if (Util.isEmpty(ccNum))
			return "";
		else {
			if (ccNum.length() > 4) {
				StringBuilder sb = new StringBuilder(ccNum);
				for (int i = 0; i < ccNum.length() - 4; i++) {
					sb.setCharAt(i, '*');
				}
				return sb.toString();
			}
			return ccNum;
		}
	}
}
