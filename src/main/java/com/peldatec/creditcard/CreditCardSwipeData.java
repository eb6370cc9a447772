/*
 * Parses one raw magnetic-stripe swipe string into a card number, expiry month and year, and last
 * and first name, then exposes them through getters; all parsing happens once, in the constructor.
 */
package com.peldatec.creditcard;

/**
 * This Class represents the data swiped through a (magnetic) credit card reader.
 */
public class CreditCardSwipeData {

	private String creditCardNumber = "";
	private int expMonth = 0;
	private int expYear = 0;
	private String nameFirst = "";
	private String nameLast = "";

	/**
	 * Fields are located by the two '^' separators. The name is split at '/', or at the first
	 * space if there is no '/'. For example, "%B1234^LAST/FIRST ^2712" gives number "1234" (the
	 * two leading characters are skipped), last name "LAST", first name "FIRST" after trimming,
	 * year "20"+"27" = 2027 and month 12. Input that lacks these separators makes substring or
	 * parseInt throw.
	 */
	public CreditCardSwipeData(String swipeData) {
		int firstIndex = swipeData.indexOf('^');
		int secondIndex = swipeData.indexOf('^', firstIndex + 1);
		int midIndex = swipeData.indexOf('/', firstIndex);
		if (midIndex < 0)
			midIndex = swipeData.indexOf(' ', firstIndex);
		creditCardNumber = swipeData.substring(2, firstIndex);
		expYear = Integer.parseInt("20" + swipeData.substring(secondIndex + 1, secondIndex + 3));
		expMonth = Integer.parseInt(swipeData.substring(secondIndex + 3, secondIndex + 5));
		nameLast = swipeData.substring(firstIndex + 1, midIndex);
		nameFirst = swipeData.substring(midIndex + 1, secondIndex).trim();
	}

	public String getCreditCardNumber() {
		return creditCardNumber;
	}

	public int getExpMonth() {
		return expMonth;
	}

	public int getExpYear() {
		return expYear;
	}

	public String getNameFirst() {
		return nameFirst;
	}

	public String getNameLast() {
		return nameLast;
	}
}
