/*
 * Static helpers used across the program. Date parsing and formatting go through formatters that
 * are built once at class load from system properties, with fixed fallback patterns, and are
 * picked by the FORMAT_* int codes. Other helpers cover MIME base64 encoding of bytes, a countdown
 * of negative temporary IDs, incrementing digit groups and letter sequences inside strings, CSV
 * and SQL quoting, emptiness checks, and plain HTTP GET and POST calls. The formatters and the ID
 * counter live in static fields shared by every caller. Code that changes the date properties must
 * call setupDateFormatters again before the change takes effect.
 */
package com.peldatec.util;

import com.peldatec.security.Encryptor;
import com.dortevia.util.DbConfig;
import com.dortevia.util.PropertyConst;
import com.dortevia.util.exception.CodeErrorConst;
import com.dortevia.util.exception.CodeObjectConst;
import com.dortevia.util.exception.ExceptionMainFree;
import com.dortevia.util.logging.FBLogger;
import com.jdc.components.DefaultListItem;
import com.jdc.components.DefaultTableRowArray;
import com.jdc.components.ListItem;

import java.awt.Point;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.mail.internet.MimeUtility;
import javax.swing.JTextField;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.FastDateFormat;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

import sun.security.provider.certpath.SunCertPathBuilderException;

public final class Util {
	/**
	 * The private constructor keeps the class from being instantiated, so every member is used
	 * statically.
	 */
	private Util(){}
	///Files and folders
	public static final String FISHBOWL_DIRECTORY = ".." + File.separator + ".." + File.separator;
	/**
	 * The base path already ends with a separator, so each joined path holds two in a row, such as
	 * ../..//updates on Unix. Path resolution reads the doubled separator as one.
	 */
	public static final String UPDATES_DIR = FISHBOWL_DIRECTORY + File.separator + "updates";
	public static final String PATCH_DIR = FISHBOWL_DIRECTORY + File.separator + "patches";
	public static final String APPLY_UPDATE_FILE = UPDATES_DIR + File.separator + "applyUpdates.tmp";
	///Properties
	public static final String PROPERTY_LONG_DATE = "DateFormatLong";
	/**
	 * These are system property names. When a property is set, setupDateFormatters uses its value
	 * as the date pattern in place of the matching DEFAULT_* pattern.
	 */
	public static final String PROPERTY_MEDIUM_DATE = "DateFormatMedium";
	public static final String PROPERTY_SHORT_DATE = "DateFormatShort";
	public static final String PROPERTY_TIMESTAMP = "DateFormatTimestamp";
	public static final String PROPERTY_DATE_TIMESTAMP = "DateFormatDateTimestamp";
	///Date Formats
	public static final String UTF_8 = "UTF-8";
	public static final Charset CHARSET_UTF8 = Charset.forName(UTF_8);
	public static final String DEFAULT_SQL_DATE = "yyyy-MM-dd HH:mm:ss";
	public static final String DEFAULT_SHORT_DATE = "MM/dd/yyyy";
	/**
	 * Doubled single quotes in a pattern print a literal apostrophe, so this pattern writes the
	 * SQL date-time wrapped in single quotes, ready to drop into a query.
	 */
	private static final String DEFAULT_SQL_DATE_WITH_QUOTES = "''yyyy-MM-dd HH:mm:ss''";
	private static final String DEFAULT_LONG_DATE =  "MMMM dd, yyyy";
	private static final String DEFAULT_TIMESTAMP =  "MMM dd, yyyy   h:mma";
	private static final String DEFAULT_SHORT_TIMESTAMP =  "MM/dd/yyyy   h:mma";
	private static final String DEFAULT_MEDIUM_DATE = "MMM d, yyyy";
	private static final String DEFAULT_QUICKBOOKS_DATE = "yyyy-MM-dd";
	/**
	 * The card pattern has a two-digit year; parse moves any parsed year below 100 into the 2000s.
	 */
	private static final String DEFAULT_CARD_EXP_DATE = "MM/yy";
	///other
	private static final String MASTER_FISHBOWL_ACCOUNT = "MASTER FISHBOWL ACCOUNT";
	public static final String ENCODING_METHOD = "base64";

	/**
	 * These fields are public and not final so that setupDateFormatters can replace them; parse
	 * and format read the current instance on every call.
	 */
	public static FastDateFormat DATE_LONG_FORMATTER;
	public static FastDateFormat DATE_MEDIUM_FORMATTER;
	public static FastDateFormat DATE_SHORT_FORMATTER;	
	public static FastDateFormat DATE_SQL_FORMATTER;
    public static FastDateFormat SQL_DATE_ONLY;
	public static FastDateFormat DATE_SQL_QUOTES_FORMATTER;
	public static FastDateFormat DATE_TIMESTAMP_FORMATTER;
	/**
	 * The two combobox formatters are SimpleDateFormat, which, unlike FastDateFormat, is not
	 * thread-safe, and parse and format here never use them. The short one reads the same property
	 * as DATE_SHORT_FORMATTER, while the timestamp one reads PROPERTY_DATE_TIMESTAMP rather than
	 * PROPERTY_TIMESTAMP.
	 */
	public static DateFormat DATE_SHORT_COMBOBOX_FORMATTER;
	public static DateFormat DATE_TIMESTAMP_COMBOBOX_FORMATTER;
	public static FastDateFormat DATE_QUICKBOOKS_FORMATTER;
	public static FastDateFormat DATE_CARD_EXP_FORMATTER;
	/**
	 * The T and the Z are quoted literals, so both are written and expected as plain text, and the
	 * time fields are in UTC, as the Z says.
	 */
	public static FastDateFormat DATE_ZULU_TIME_FORMATTER;

	static {
		// This runs once when the class loads, so the formatters are never null by the time any
		// static method runs.
		setupDateFormatters();
	}

	/**
	 * Rebuilds every formatter from the current system properties. The SQL, quoted SQL, date-only,
	 * year-month-day, card and zulu patterns are fixed and ignore the properties.
	 */
	public static void setupDateFormatters() {
		DATE_LONG_FORMATTER = FastDateFormat.getInstance(System.getProperty(PROPERTY_LONG_DATE,DEFAULT_LONG_DATE));
		DATE_MEDIUM_FORMATTER = FastDateFormat.getInstance(System.getProperty(PROPERTY_MEDIUM_DATE,DEFAULT_MEDIUM_DATE));
		DATE_SHORT_FORMATTER = FastDateFormat.getInstance(System.getProperty(PROPERTY_SHORT_DATE,DEFAULT_SHORT_DATE));
		DATE_SQL_FORMATTER = FastDateFormat.getInstance(DEFAULT_SQL_DATE);
        SQL_DATE_ONLY = FastDateFormat.getInstance("yyyy-MM-dd");
		DATE_SQL_QUOTES_FORMATTER = FastDateFormat.getInstance(DEFAULT_SQL_DATE_WITH_QUOTES);
		DATE_TIMESTAMP_FORMATTER = FastDateFormat.getInstance(System.getProperty(PROPERTY_TIMESTAMP,DEFAULT_TIMESTAMP));
		DATE_SHORT_COMBOBOX_FORMATTER = new SimpleDateFormat(System.getProperty(PROPERTY_SHORT_DATE,DEFAULT_SHORT_DATE));
		DATE_TIMESTAMP_COMBOBOX_FORMATTER = new SimpleDateFormat(System.getProperty(PROPERTY_DATE_TIMESTAMP,DEFAULT_SHORT_TIMESTAMP));
		DATE_QUICKBOOKS_FORMATTER = FastDateFormat.getInstance(DEFAULT_QUICKBOOKS_DATE);
		DATE_CARD_EXP_FORMATTER =  FastDateFormat.getInstance(DEFAULT_CARD_EXP_DATE);
		DATE_ZULU_TIME_FORMATTER = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC"));
	}

	/**
	 * Retrieves the next day after the given day
	 *
	 * @param date  date to begin with
	 * @return retruns the next day
	 */
	public static Date nextDay(Date date) {
		// A null date gives null. Otherwise the day is added first and the time is then cleared,
		// so 14:30 on the 5th becomes 00:00 on the 6th, and the last day of a month rolls into the
		// 1st of the next.
		if (date == null) return null;

		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DAY_OF_MONTH, 1);
		clearTime(c);

		return c.getTime();
	}

	/**
	 * Returns the last millisecond of the previous day, not the same time one day earlier:
	 * clearing to midnight and then taking off 1 ms turns 14:30 on the 5th into 23:59:59.999 on
	 * the 4th. A null date gives null.
	 */
	public static Date prevDay(Date date) {
		if (date == null) return null;

		Calendar c = Calendar.getInstance();
		c.setTime(date);
		clearTime(c);
		c.add(Calendar.MILLISECOND, -1);

		return c.getTime();
	}
	
	/**
	 * Changes the given Calendar in place. It sets HOUR_OF_DAY rather than HOUR, so afternoon
	 * times also drop to midnight.
	 */
	public static void clearTime(Calendar c) {
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * Despite the name, seconds and milliseconds are cleared as well, giving midnight of the same
	 * day in the default time zone.
	 */
	public static Date trimHoursMinutes(Date date) {
		if (date == null) return null;

		Calendar c = Calendar.getInstance();
		c.setTime(date);
		clearTime(c);

		return c.getTime();
	}

	public static Date clearMilliseconds(Date date) {
		if (date == null) return null;

		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.MILLISECOND, 0);

		return c.getTime();
	}

	public static Date parse(String date) throws ParseException {
		// Uses the short pattern, which may be overridden by the short-date system property.
		return parse(date, FORMAT_SHORT);
	}

	public static Date parse(String dateString, int format) throws ParseException {
		// A blank or null string returns null instead of throwing, so callers must check for null.
		// Any code not listed in the switch falls through to the short formatter.
		if (isEmpty(dateString)) return null;

		Date date;
		switch (format) {
			case FORMAT_LONG:
				date = DATE_LONG_FORMATTER.parse(dateString);
				break;
			case FORMAT_TIMESTAMP:
				date = DATE_TIMESTAMP_FORMATTER.parse(dateString);
				break;
			case FORMAT_SQL:
				date = DATE_SQL_FORMATTER.parse(dateString);
				break;
			case FORMAT_QUICKBOOKS:
				date = DATE_QUICKBOOKS_FORMATTER.parse(dateString);
				break;
			case FORMAT_CARD_EXP:
				date = DATE_CARD_EXP_FORMATTER.parse(dateString);
				break;
			case FORMAT_MEDIUM:
				date = DATE_MEDIUM_FORMATTER.parse(dateString);
				break;
			case FORMAT_ZULU:
				date = DATE_ZULU_TIME_FORMATTER.parse(dateString);
				break;
			default:
				date = DATE_SHORT_FORMATTER.parse(dateString);
		}
		// The year check works on a Calendar in the default time zone. A parsed year of 25 becomes
		// 2025, while four-digit years pass through unchanged.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Two-digit years parse as years below 100; move them into the 21st century
		if(calendar.get(Calendar.YEAR) < 100) {
			calendar.add(Calendar.YEAR, 2000);
		}

		return calendar.getTime();
	}

	/**
	 * These codes select the formatter in parse and format, and both methods map each code to the
	 * same formatter, so a value formatted with one code parses back with it.
	 */
	public static final int FORMAT_LONG = 1;
	public static final int FORMAT_SHORT = 2;
	public static final int FORMAT_TIMESTAMP = 3;
	public static final int FORMAT_SQL = 4;
	public static final int FORMAT_QUICKBOOKS = 5;
	public static final int FORMAT_CARD_EXP = 6;
	public static final int FORMAT_MEDIUM = 7;
	public static final int FORMAT_ZULU = 8;

	public static String format(Date date) {
		return format(date, FORMAT_SHORT);
	}

	public static String format(Date date, int format) {
		// A null date gives an empty string rather than null. Any unknown code formats with the
		// short pattern.
		if (date == null) return "";

		switch (format) {
			case FORMAT_LONG:
				return DATE_LONG_FORMATTER.format(date);
			case FORMAT_TIMESTAMP:
				return DATE_TIMESTAMP_FORMATTER.format(date);
			case FORMAT_SQL:
				return DATE_SQL_FORMATTER.format(date);
			case FORMAT_QUICKBOOKS:
				return DATE_QUICKBOOKS_FORMATTER.format(date);
			case FORMAT_CARD_EXP:
				return DATE_CARD_EXP_FORMATTER.format(date);
			case FORMAT_MEDIUM:
				return DATE_MEDIUM_FORMATTER.format(date);
			case FORMAT_ZULU:
				return DATE_ZULU_TIME_FORMATTER.format(date);
			default:
				return DATE_SHORT_FORMATTER.format(date);
		}
	}

	/**
	 * Gets today's date, without hours/minutes/seconds/milliseconds
	 *
	 * @return today's date, trimmed of all time (12:00am today)
	 */
	public static Date getTodayNoTime() {

		// Take the current date, clear hour, minute, second and millisecond
		return trimHoursMinutes(new Date());
	}

	/**
	 * Writes the bytes through a MIME base64 encoder wrapped around byteOut. MIME base64 output
	 * breaks lines every 76 characters. A null input gives null, and any failure is rethrown as an
	 * IOException that keeps the cause.
	 */
	public static byte[] encodeBytes(byte[] bytes) throws IOException {
		if (bytes == null) return null;

		try(ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(MimeUtility.encode(byteOut, ENCODING_METHOD))) {
			out.write(bytes);
			// flush pushes the encoder's buffered output into byteOut before the array is taken.
			out.flush();
			return byteOut.toByteArray();
		} catch (Exception e) {
		    throw new IOException(e.getMessage(), e);
		}
	}

	public static byte[] decodeBytes(byte[] bytes) throws IOException {
		// Decodes without a cipher.
		return decodeBytes(bytes, null);
	}

    public static byte[] decodeBytes(byte[] bytes, Cipher cipher) throws IOException {
        if (bytes == null) return null;
        // An empty input returns a new empty array without creating a decoder.
        if (bytes.length == 0) return new byte[0];

        try(ByteArrayInputStream bytesIn = new ByteArrayInputStream(bytes);
            InputStream decodedIn = MimeUtility.decode(bytesIn, ENCODING_METHOD);
            DataInputStream in = new DataInputStream(decodedIn);
            ByteArrayOutputStream baos = new ByteArrayOutputStream()) {

            byte[] tempArray = new byte[1000];
            int count;
            // Copies the decoded stream in chunks of up to 1000 bytes until read returns -1. A
            // read of 0 bytes writes nothing and the loop goes on.
            while ((count = in.read(tempArray)) >= 0)
                baos.write(tempArray, 0, count);
            if (cipher != null)
                return cipher.doFinal(baos.toByteArray());

            return baos.toByteArray();
        } catch (Exception e) {
            throw new IOException(e.getMessage(), e);
        }
    }

	///generated IDs
	protected static Integer newGeneratedID;
	protected static Integer newGeneratedIDMax = -30000; // Lower bound; generation restarts 20000 above it once passed.
	///
	public static int generateNewID() {
		// The IDs count down from the bound plus 20000. With the default bound of -30000, the
		// calls return -10000, -10001 and so on down to -30000. The next call sees -30001, which
		// is below the bound, so it restarts at -10000 and IDs repeat after 20001 calls.
		if (newGeneratedID == null || newGeneratedID < newGeneratedIDMax) {
			newGeneratedID = newGeneratedIDMax + 20000;
		}
		return newGeneratedID--;
	}
	/**
	 * Sets a new bound and restarts the sequence at once. For example, init(-50000) makes the next
	 * ID -30000.
	 */
	public static void generateNewIDInit(int maxGenID) {
		newGeneratedIDMax = maxGenID;
		newGeneratedID = newGeneratedIDMax + 20000;
	}
	///
	public static boolean hasDigitGroup(String str) {
		// A null str throws NullPointerException from the StringBuilder constructor. The result is
		// true when str holds at least one digit.
		StringBuilder sb = new StringBuilder(str);
		StringBuilder digitGroup = new StringBuilder(sb.length());

		final Point pt = new Point();
		return findDigitGroupIDs(sb, digitGroup, pt);
	}

	public static boolean findDigitGroupIDs(StringBuilder sb, StringBuilder digitGroup, Point pt) {
		// Finds the last run of digits in sb. It puts the digits into digitGroup and sets pt.x to
		// the start index and pt.y to the end index, both inclusive. For LOT-0099A it gives
		// digitGroup 0099 and pt (4, 7). When there are no digits it returns false and leaves
		// digitGroup and pt untouched.
		int beginID = -1, endID = -1;

		for (int i = sb.length()-1; i >= 0; i--) {
			if (Character.isDigit(sb.charAt(i))) {
				endID = i;
				break;
			}
		}
		if (endID == -1) {
			return false; // no digits found - do nothing
		}
		digitGroup.delete(0,digitGroup.length());
		digitGroup.append(sb.charAt(endID));

		for (int i = endID-1; i >= 0; i--) {
			if (!Character.isDigit(sb.charAt(i))) {
				beginID = i+1;
				break;
			}
			digitGroup.insert(0, sb.charAt(i));
		}
		if (beginID == -1) {
			beginID = 0; // increment number to end of string
		}
		// Prevent too many digits as causes stack trace when increasing/decreasing.
		int lenDiff = digitGroup.length() - 18;
		if (lenDiff > 0) {
			StringBuilder sbTemp = new StringBuilder(digitGroup.toString().substring(lenDiff));
			digitGroup.delete(0, digitGroup.length());
			digitGroup.append(sbTemp);
			beginID += lenDiff;
		}
		pt.setLocation(beginID,endID);
		return true;
	}

	/** 
	 * Attempts to increment any numbers found in the given
	 * string.  If no numbers are found, simply returns the original string.
	 *
	 * @param str string to increment
	 * @return String stored
	 */
	static public String incrementStr(String str) {
		// Only the last digit run changes, and the zero padding keeps its width: LOT-0099A becomes
		// LOT-0100A, and A1B2 becomes A1B3. A carry that needs more digits simply grows the run,
		// so 99 becomes 100.
		StringBuilder sb = new StringBuilder(str);
		StringBuilder digitGroup = new StringBuilder(sb.length());
		final Point pt = new Point();

		// if there are no digits, send back the same String
		if (!findDigitGroupIDs(sb,digitGroup,pt)) {
			return str;
		}

		int beginID = pt.x;
		int endID = pt.y;
		// The capped group has at most 18 digits, so adding 1 cannot overflow; the largest case
		// gives 10^18, which has 19 digits.
		long i = Long.parseLong(digitGroup.toString()) + 1;

		sb.delete(beginID, endID+1);

		//Prepend with increased amount of 0s if necessary.
		StringBuilder newDigitGroup = new StringBuilder(Long.toString(i));
		while (newDigitGroup.length() < digitGroup.length()) {
			newDigitGroup.insert(0, "0");
		}

		sb.insert(beginID, newDigitGroup.toString());

		return sb.toString();
	}

	/**
	 * Attempts to decrement any numbers found in the given
	 * string.  If no numbers are found, simply returns the original string.
	 *
	 * @param str string to decrement
	 * @return String stored
	 */
	static public String decrementStr(String str) {
		// Works like incrementStr but never goes below zero: X000 stays X000, and X10 becomes X09,
		// with padding keeping the original width.
		StringBuilder sb = new StringBuilder(str);
		StringBuilder digitGroup = new StringBuilder(sb.length());
		final Point pt = new Point();

		// if there are no digits, send back the same String
		if (!findDigitGroupIDs(sb,digitGroup,pt)) {
			return str;
		}

		int beginID = pt.x;
		int endID = pt.y;
		long i = Long.parseLong(digitGroup.toString());
		if (i > 0) {
			i -= 1;
		}

		sb.delete(beginID, endID+1);

		//Prepend with increased amount of 0s if necessary.
		StringBuilder newDigitGroup = new StringBuilder(Long.toString(i));
		while (newDigitGroup.length() < digitGroup.length()) {
			newDigitGroup.insert(0, "0");
		}

		sb.insert(beginID, newDigitGroup.toString());

		return sb.toString();
	}

	/*******************************************************************************/
	/* Code to allow alpha lot numbers to increment properly                       */
	/*******************************************************************************/

	static public String incrementAlphaStr(String txt){
		// initialize newTxt to incoming text
		String newTxt = txt;
		// The flags are reset on every pass, so the character added at the front follows the kind
		// of the leftmost character carried through.
		boolean doingUpperCase = false;
		boolean doingNumeric = false;

		// start at the end of the String and work forward looking for the first 
		// letter that is not a 'z' or 'Z'.  It will be incremented.  If the char at
		// that position is a 'z' or 'Z' then it will be changed to an 'a' or 'A' and
		// the next char until a 'non-z' will be incremented.  If 'Z' and 'z' chars 
		// are all the way back to the beginning of the String then a new char will 
		// be appended to the beginning of the String.
		int i;
		// The carry moves right to left. AZ becomes BA, A9 becomes B0, and Zz becomes AAa, because
		// the leftmost Z sets the upper-case flag. Other characters are left as they are and do
		// not stop the carry, so 9- becomes 10-. An empty string becomes a, and a null string
		// throws NullPointerException.
		for(i= txt.length()-1; i>=0; --i){
			doingUpperCase = false;
			doingNumeric = false;
			char currentChar = newTxt.charAt(i);
			if(currentChar >= 'A' && currentChar <= 'Y'){ // ordinary upper case
				newTxt = newTxt.substring(0,i) + (char)(currentChar + 1) + newTxt.substring(i+1);
				// indicate that next position should be 'A' if beginning of string is reached
				doingUpperCase = true;
				break;
			}
			else if(currentChar >= 'a' && currentChar <= 'y'){ // ordinary lower case
				newTxt = newTxt.substring(0,i) + (char)(currentChar + 1) + newTxt.substring(i+1);
				break;
			}
			else if(currentChar >= '0' && currentChar <= '8'){ // ordinary numeric
				newTxt = newTxt.substring(0,i) + (char)(currentChar + 1) + newTxt.substring(i+1);
				// indicate that next position should be '1' if beginning of string is reached
				doingNumeric = true;
				break;
			}
			else if(currentChar == 'Z'){
				newTxt = newTxt.substring(0,i) + "A" + newTxt.substring(i+1);
				// indicate that next position should be 'A' if beginning of string is reached
				doingUpperCase = true;
			}
			else if (currentChar == 'z'){
				newTxt = newTxt.substring(0,i) + "a" + newTxt.substring(i+1);
			}
			else if(currentChar == '9'){ // ordinary numeric
				newTxt = newTxt.substring(0,i) + "0" + newTxt.substring(i+1);
				// indicate that next position should be '1' if beginning of string is reached
				doingNumeric = true;
			}
		}
		// i reaches -1 only when every character carried or was skipped, so a new leading
		// character is needed. If the leftmost character was neither a letter nor a digit, both
		// flags are false and a lower-case a is added.
		if(i == -1){ // beginning of string reached without break - need to prepend a char to the string
			if(doingNumeric){
				newTxt = "1" + newTxt;
			} else if (doingUpperCase){
				newTxt = "A" + newTxt;
			} else {
				newTxt = "a" + newTxt;
			}
		}
		
		return newTxt;
	}
	/*******************************************************************************/

	/**
	 * Counts the number of occurances of ch within str.
	 *
	 * @param str String to check for occurrences of the given char
	 * @param ch char to check for in the given string
	 * @return int number of occurrences
	 */
	public static int numOfChars(String str, char ch) {
		// A null str throws NullPointerException. Every char equal to ch is counted, including
		// overlapping positions.
		int num = 0;
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) == ch)
				num++;
		}
		return num;
	}

	/**
	 * Cuts off string
	 * @param str String to truncate
	 * @param maxLength max length of str
	 * @return truncated string
	 */
	public static String trunc(String str, int maxLength) {
		// A null str throws NullPointerException, and a negative maxLength makes substring throw.
		if (str.length() <= maxLength) {
            return str;
        }
		return str.substring(0, maxLength);
	}

	/**
	 * Returns only the digits from the given String.  If there are no digits to be found, returns "0".
	 */
	public static String getNumbers(String str) {
		// Digits from anywhere in the string are joined, so A1-B2 3 gives 123. Character.isDigit
		// also accepts non-ASCII digits.
		if (isEmpty(str)) {
			return "0";
		}
		StringBuilder sb = new StringBuilder();
		for (char sChar : str.trim().toCharArray()) {
			if (Character.isDigit(sChar)) {
				sb.append(sChar);
			}
		}
		if (sb.length() == 0) {
			return "0";
		} else {
			return sb.toString();
		}
	}

	public static String getFirstNumbers(String str) {
		// Only the digits before the first non-digit, after trimming, are kept: 12ab34 gives 12,
		// and ab12 gives 0.
		if (isEmpty(str)) {
			return "0";
		}
		StringBuilder sb = new StringBuilder();
		for (char sChar : str.trim().toCharArray()) {
			if (Character.isDigit(sChar)) {
				sb.append(sChar);
			} else {
				break; // Only want digits up to the first non-number character.
			}
		}
		if (sb.length() == 0) {
			return "0";
		} else {
			return sb.toString();
		}
	}

	public static final char QUOTE_CHAR = '"';

    /**
     * Wraps the given String with quotes and puts another set of quotes to escape a quote within the string.
     * Represents a .csv format of: "My String, "with a quote"", "and a comma", "and another quote""", "!"".
     *
     * @param str original String
     * @return new String wrapped in quotes
     */

	public static String csvWrap(String str) {
		// Blank input, including input of only spaces, gives an empty string with no quotes around
		// it.
		if (isEmpty(str)) {
			return "";
		}
		StringBuilder sb = new StringBuilder(str);

		int id = 0;
		// Each pass inserts a second quote in front of the one found and then moves id past both,
		// so the new quote is never found again. For example, ab"c becomes "ab""c" once wrapped.
		while(sb.indexOf("\"",id) >= 0) {
			id = sb.indexOf("\"",id);
			sb.insert(id,"\"");
			id += 2;
		}
		return "\"" + sb.toString() + "\"";
	}

	/**
	 * Removes a leading quote and, if present, a trailing quote, then trims the result.
	 *
	 * @param str original String
	 * @return stripped string
	 */
	public static String stripSurroundingQuotes(final String str) {
		// Null or blank input comes back as it was, not trimmed.
		if(isEmpty(str)){
			return str;
		}
		String tempString = str.trim();
		char ch = tempString.charAt(0);
		if (ch != QUOTE_CHAR) {
			return tempString;
		}
		int len = tempString.length();
		ch = tempString.charAt(len - 1);
		// The len > 1 check covers an input that is a single quote character, where the first and
		// last characters are the same one; it gives an empty string. For example, " x " in quotes
		// gives x.
		if (ch == QUOTE_CHAR && len > 1) {
			--len;
		}
		return tempString.substring(1, len).trim();
	}

	/**
	 * Adds comma, with its trailing space
	 */
	public static void addCommaSeparatedString(StringBuilder sb, String newString) {
		// No comma goes before the first item. A null newString is appended as the text null.
		if (sb.length() > 0) {
		    sb.append(", ");
        }
		sb.append(newString);
	}

	/**
	 * Returns the number of occurrences of the searchStr in the str.
	 * The searchStr can be a space to search for number of words in the string.
	 **/
	public static int numOfOccurrences(String str, String searchStr) {
		// Matches do not overlap, because the search goes on past the end of each match: searching
		// aaa for aa gives 1.
		if ((str == null) || (searchStr == null) || searchStr.isEmpty()) {
			return 0;
		}
		int count = 0;
		int offset = 0;
		while((offset >= 0) && (offset < str.length())) {
			offset = str.indexOf(searchStr,offset);
			if (offset >= 0) {
				count++;
				offset = offset + searchStr.length();
			}
		}
		return count;
	}

	/**
	 * Converts an ArrayList of Object arrays into an ArrayList of DefaultTableRowArray objects.
	 * DefaultTableRowArray objects are used by models for JTables.  Conversion allows data to be
	 * updated entirely within JTable models.
	 */
	public static List<DefaultTableRowArray> convertToTableRowData(List<Object[]> list, int idColumn) {
		// Each array becomes one row, and every row gets the same idColumn. A null list throws
		// NullPointerException.
		List<DefaultTableRowArray> newTableData = new ArrayList<DefaultTableRowArray>();
		for (Object[] objArray : list) {
			newTableData.add(new DefaultTableRowArray(objArray, idColumn));
		}
		return newTableData;
	}

    public static ArrayList<ListItem> convertToDefaultListItem(List<Object[]> list) {
        ArrayList<ListItem> newTableData = new ArrayList<>();
        for (Object[] objArray : list) {
            // Element 0 must be an Integer, because the cast unboxes it and any other type throws
            // ClassCastException. Element 1 becomes the item's object.
            int id = (int) objArray[0];
            Object obj = objArray[1];
            DefaultListItem item = new DefaultListItem(id, obj);
            newTableData.add(item);
        }
        return newTableData;
	}

    /**
     * Places spaces before last non-upper-case after every group of one or more uppercase characters
     * in the given string.<BR>
     * 
     * Places spaces before only first uppercase after every group of lowercase characters.<BR>
	 *
	 * Will ignore those words like OEM or MFG that are fully upper case<BR>
	 * 
	 * E.g., "NextProductDisplayNOW" will become:<BR>
	 * "Next Product Display NOW"<BR>
	 * <BR>
	 * "AlreadyAACorrect" will become:<BR>
	 * "Already AA Correct"
	 */
    public static String addSpacesToCamelBackStr(String str) {
    	// Strings of length 0 or 1, and strings with no lower-case letters such as 123, are
    	// returned unchanged. The upper-case check uses Locale.US so the result does not depend on
    	// the default locale.
    	if (str == null || str.length() <= 1) {
    		return str;
		}
    	if (str.equals(str.toUpperCase(Locale.US))) {
    		return str; // All upper case, leave it alone.
		}
        StringBuilder sb = new StringBuilder(str);
        char ch;
        // Digits count as upper case. For example, Item2Go becomes Item 2 Go: a space goes in
        // before the 2, which follows m, and another before G, which is followed by o.
        for (int i = 1; i < sb.length(); ++i) {
            ch = sb.charAt(i);
            if (!Character.isUpperCase(ch) && !Character.isDigit(ch)) { // not upper case and not a digit, skip
                continue;
            }
            // the following will cause it to process only the last uppercase character in a column grouping except
            // when only lowercase precedes the group - then only the first one will be processed.
            if (i+1 < sb.length()) { // make sure that next position is valid
                ch = sb.charAt(i+1);  // get next character
                // if next char is upper AND current char is NOT lower case
                if (Character.isUpperCase(ch) || Character.isDigit(ch)) {
                    if (!Character.isLowerCase(sb.charAt(i-1))) { // current char is not lower case, skip
                        continue;
                    }
                }
            }
            // ch holds the next character here whenever one exists, so the test looks at what
            // follows the current position. When the current character is last, the check below
            // stops the insert.
            if (Character.isLetterOrDigit(ch)) {
                // Add spaces only if there are more characters after this new space.
                // Also, add spaces only where they don't already exist.
                if (sb.charAt(i-1) != ' ' && i+1 != sb.length() && (i+1 >= sb.length() || sb.charAt(i+1) != ' ')) {
                    // Assigning the space to ch and then moving i forward skips over the character
                    // that was shifted right, so it is not handled twice.
                    sb.insert(i,ch = ' ');
                    ++i;
                }
            }
        }
        return sb.toString();
    }

	/**
	 * Places quotes around the given string if wrap is true and also replaces any quotes contained in the given string
	 * with duplicate quotes.  This is useful for formating a string for a query, i.e. wrapStrForQuery("sample's", true) --> 'sample''s'.
	 */
	public static String wrapStrForQuery(String str, boolean wrap) {
		if(wrap) {
			// A null str returns null when wrap is false, and the text null inside single quotes
			// when wrap is true.
			return "'"+StringUtils.replace(str, "'", "''")+"'";
		} else {
			return StringUtils.replace(str, "'", "''");
		}
	}

	public static String readFileToString (File file) {
		try {
			// The bytes are decoded with the platform default charset. On an IOException the error
			// is logged as a warning and null is returned.
			return new String(Files.readAllBytes(file.toPath()));
		} catch (IOException ex) {
			FBLogger.warn(ex.getMessage(), ex);
			return null;
		}
	}

	/**
	 * Removes all white space around colons
	 * @param name value to trim the spaces
	 * @return trimmed string value
	 */
	public static String trimAroundColon(String name) {
		boolean foundColon = true;
		int index = -1;
		int offset = 0;    
		if(name == null)
		   return name;
		// Each pass trims the text before and after the next colon and joins the two pieces. For
		// example, "a : b :c" becomes "a:b :c" and then "a:b:c". Leading and trailing whitespace
		// of the whole string is trimmed along the way.
		while(foundColon){
		   index = name.indexOf(':', offset);
		   if(index != -1){
		       String before = null;
		       String after = null;
		       if(index == 0){
		           before = "";
		       }
		       else{
		           before = name.substring(0, index);
		           before = before.trim();
		       }
		       if(index == name.length() - 1){
		           after = "";
		       }
		       else{
		           after = name.substring(index + 1);
		           after = after.trim();
		       }
		       name = before + ":" + after;
		       // before plus the colon is always the prefix of the rebuilt name, so indexOf gives
		       // 0 and offset lands just past the colon that was handled.
		       offset = name.indexOf(before + ":") + before.length() + 1;
		    }
		    else{
		       foundColon = false;
		   }
		}
		return name;
	}
	/**
	 * Checks to see if the JTextField is empty.
	 * @param jText To about to check if empty
	 * @return true if the text is null or blank
	 */
	public static boolean isEmpty(JTextField jText) {
		// A null field throws NullPointerException. Text of only whitespace counts as empty.
		return jText.getText() == null || jText.getText().trim().isEmpty();
	}

	/**
	 * Checks to see if the string is empty.
	 * @param text To about to check if empty
	 * @return true if the text is null or blank
	 */
	public static boolean isEmpty(String text) {
		return text == null || text.trim().isEmpty();
	}

	/**
	 * Checks to see if the string is empty.
	 * @param sb To about to check if empty
	 * @return true if the text is null or blank
	 */
	public static boolean isEmpty(StringBuilder sb) {
		return sb == null || sb.toString().trim().isEmpty();
	}

	/**
	 * Checks to see if the string is empty.
	 * @param string To about to check if empty
	 * @return true if the text is null or blank
	 */
	public static boolean isEmpty(StringJoiner string) {
		return string == null || string.toString().trim().isEmpty();
	}

	/**
	 * Java picks the most specific overload at compile time, so List and Set arguments use their
	 * own versions rather than the Collection one.
	 */
	public static boolean isEmpty(List list) {
		return list == null || list.isEmpty();
	}

	public static boolean isEmpty(Collection list) {
		return list == null || list.isEmpty();
	}

	public static boolean isEmpty(Set set) {
		return set == null || set.isEmpty();
	}

	public static boolean isEmpty(Map map) {
		return map == null || map.isEmpty();
	}

	public static boolean isEmpty(Object[] list) {
		return list == null || list.length == 0;
	}

	public static boolean isEmpty(byte[] bytes) {
		return bytes == null || bytes.length == 0;
	}

	public static boolean startsWithIgnoreCase(String data, String search) {
		// Both sides are lower-cased with Locale.US so that locale-specific case rules, such as
		// the Turkish dotless i, do not change the result. Null for either argument throws
		// NullPointerException.
		return data.toLowerCase(Locale.US).startsWith(search.toLowerCase(Locale.US));
	}
	
	/**
	 * Trims the string to a certain amount of characters. Also trims the string of whitespace
	 * @param text string to trim
	 * @param length amount of characters to keep
	 * @return trimmed string
	 */
	public static String trimString(String text, int length){
		if (text == null) {
			return null;
		}
		// The text is cut before it is trimmed, so the result can be shorter than length: "  abc"
		// with length 3 gives "  a", which trims to a.
		if (text.length() > length) {
			text = text.substring(0,length);
		}
		return text.trim();
	}
	
	public static String removeReturnChars(String oldString) {
		if (oldString == null) {
			return oldString;
		}
		// Each newline and carriage return is removed without putting anything in its place, so
		// lines are joined with no space between them.
		return oldString.replaceAll("\n", "").replaceAll("\r","");
	}

	/**
	 * Converts the string to a boolean.
	 * @param input value in string format 
	 * @return true if the string values are "1" or "true" (ignore case);
	 */
	public static boolean convertToBoolean(String input) {
		boolean value = false;
		// Null, yes, and values with spaces around them such as " true" all give false.
		if ("1".equalsIgnoreCase(input) || "true".equalsIgnoreCase(input)) {
			value = true;
		}
		return value;
	}
	
	public static boolean isNetworkActive(){
		// The socket is closed as soon as it connects. The constructor has no timeout argument, so
		// a call lasts as long as the system's connect attempt. Any IOException, including an
		// unknown host, gives false.
		try (Socket s = new Socket("www.google.com", 80);){ //check the connection by trying to access google
			return true;
		} catch(IOException e) {
			return false;
		}
	}
	
	public static String postToUrl(URLConst url, List<NameValuePair> paramList) {
		try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
			HttpPost httpPost = new HttpPost(url.getUrl());
			// The parameters are form-encoded as UTF-8 in the request body. The response status is
			// not checked, and any body that comes back is returned.
			httpPost.setEntity(new UrlEncodedFormEntity(paramList, "UTF-8"));
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity entity = response.getEntity();
			String value;
			StringBuilder resultText = new StringBuilder();
			if (entity != null) {
				try (InputStreamReader in = new InputStreamReader(entity.getContent());
					 BufferedReader br = new BufferedReader(in);) {
					// readLine drops the line breaks, so a body of several lines comes back as one
					// joined string. A response with no entity gives an empty string.
					while((value = br.readLine()) != null) {
						resultText.append(value);
					}
				}
			}
			return resultText.toString();
		} catch (IOException ex) {
			FBLogger.error(ex.getMessage(), ex);
			// Unlike getResponseFromUrl, a failure here is logged and then thrown to the caller
			// with a fixed message.
			throw new ExceptionMainFree(CodeObjectConst.BLANK,CodeErrorConst.FREE_MESSAGE, ex, "Unable to connect to web server.");
		}
	}
	
	public static String getResponseFromUrl(String url, Map<String, String> params){
		StringBuilder urlBuilder = new StringBuilder(url);
		if(!params.isEmpty()){
			urlBuilder.append("?");
		}
		
		boolean first = true;
		for(Map.Entry<String, String> entry : params.entrySet()){
			if(!first){
				urlBuilder.append("&");
			}
			try{
				// Only the values are URL-encoded, and their spaces become plus signs. Keys and
				// the base url go in as they are, and escapeUrl later turns any remaining spaces
				// into %20.
				urlBuilder.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			} catch(UnsupportedEncodingException e){
				//do nothing
			}
			first = false;
		}
		
		StringBuilder response = new StringBuilder();
		try{
			URL webSite = new URL(escapeUrl(urlBuilder.toString()));
			URLConnection connection = webSite.openConnection();
			// Only the connect time is limited to 15 seconds; no read timeout is set, so a slow
			// response can block for as long as the server holds the connection.
			connection.setConnectTimeout((int)TimeUnit.SECONDS.toMillis(15));
			try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));) {
				String inputLine;
				while ((inputLine = in.readLine()) != null) {
					// Lines are joined with newlines and the final result is trimmed. On any
					// failure the error is only logged and whatever was read so far is returned,
					// which can be an empty string.
					response.append(inputLine).append("\n");
				}
			}
		} catch(MalformedURLException e){
			FBLogger.error("Unable to create url for integrated applications.", e);
		} catch(IOException e){
			FBLogger.error("Stream is invalid.", e);
		} catch(Exception e){
			if(e instanceof SunCertPathBuilderException){
				FBLogger.error("Unable to verify the SSL cert.", e);
			} else{
				FBLogger.error(e.getMessage(), e);
			}
		}
		return response.toString().trim();
	}
	
	public static String escapeUrl(String urlString){
		// Only spaces are escaped; every other character is left as it is.
		return urlString.replaceAll(" ", "%20");
	}
	
	public static boolean checkFeature(String featureKey) {
		String fbDev = System.getenv("FishbowlDev");
		// The result is true for a blank key, for a system property with that name set to true, or
		// when a developer environment variable contains the key anywhere in its value. Because
		// the match is a substring, a key of feat also matches a variable holding featA.
		return isEmpty(featureKey) || Boolean.getBoolean(featureKey) || (fbDev != null && fbDev.contains(featureKey));
	}

	public static boolean isFishbowlEmployee() {
		// Either environment variable being present is enough, whatever its value, even an empty
		// one.
		return System.getenv("FishbowlSupport") != null || System.getenv("FishbowlDev") != null;
	}

	public static boolean isProvidedMySql() {
		String host = ServerProperties.getProperty(PropertyConst.DB_HOST.getName());
		String port = ServerProperties.getProperty(PropertyConst.DB_PORT.getName());
		String userName = ServerProperties.getProperty(PropertyConst.DB_USERNAME.getName());
		String password = ServerProperties.getProperty(PropertyConst.DB_PASSWORD.getName());

		// Host, port and user name must match their defaults ignoring case, and the decrypted
		// stored password must match the decrypted built-in one. Because && short-circuits,
		// decryption runs only when the first three match.
		Encryptor encryptor = Encryptor.getInstance();
		//Do we ever care if the password is encrypted?
		return PropertyConst.DB_HOST.getDefaultValue().equalsIgnoreCase(host)
				&& PropertyConst.DB_PORT.getDefaultValue().equalsIgnoreCase(port)
				&& PropertyConst.DB_USERNAME.getDefaultValue().equalsIgnoreCase(userName)
				&& encryptor.decrypt(DbConfig.MY_PW).equalsIgnoreCase(encryptor.decrypt(password));
	}

	public static void logUpdate(String accountName, String licenseKey, String version, String type) {
		// Nothing is sent for the master account name.
		if (Util.MASTER_FISHBOWL_ACCOUNT.equals(accountName)) {
			return;
		}

		Map<String, String> paramMap = new HashMap<>();
		paramMap.put("name", accountName);
		paramMap.put("lkey", licenseKey);
		paramMap.put("version", version);
		paramMap.put("os", System.getProperty("os.name") + " " + System.getProperty("os.arch"));
		paramMap.put("type", type);
		// The details go out as query parameters, and the response is ignored; any failure is only
		// logged inside getResponseFromUrl.
		Util.getResponseFromUrl(URLConst.FB_LOG_UPDATES.getUrl(), paramMap);
	}

	public static void logIndustry(String accountName, String licenseKey, String version, List<String> businessTypeList, String industryType) {
		if (Util.MASTER_FISHBOWL_ACCOUNT.equals(accountName)) {
			return;
		}

		Map<String, String> paramMap = new HashMap<>();

		paramMap.put("name", accountName);
		paramMap.put("lkey", licenseKey);
		paramMap.put("version", version);
		paramMap.put("os", System.getProperty("os.name") + " " + System.getProperty("os.arch"));
		// A null businessTypeList throws NullPointerException from String.join.
		String businessTypes = String.join(", " , businessTypeList);
		paramMap.put("businessTypes", businessTypes);
		paramMap.put("industry", industryType);

		Util.getResponseFromUrl(URLConst.FB_LOG_CUSTOMER_INDUSTRY.getUrl(), paramMap);
	}

	private static final long KB_FACTOR = 1024;
	private static final long MB_FACTOR = 1024*1024;
	/**
	 * 1024 cubed is 1073741824, which still fits in an int, so this constant expression does not
	 * overflow before widening to long.
	 */
	private static final long GB_FACTOR = 1024*1024*1024;

	public static long parseFileSize(String humanReadable){
		StringBuilder numbers = new StringBuilder();
		StringBuilder size = new StringBuilder();
		// Digits from anywhere are joined and every other character forms the suffix, so 512MB
		// gives 512 × 1048576 = 536870912.
		for(char character : humanReadable.toCharArray()){
			if(Character.isDigit(character))
				numbers.append(character);
			else
				size.append(character);
		}
		Long ret = Long.valueOf(numbers.toString());
		// The suffix must match exactly: a space as in 512 MB, a lower-case suffix, or no suffix
		// at all gives -1. An input with no digits throws NumberFormatException from Long.valueOf.
		switch (size.toString()){
			case "G":
			case "GB":
				return ret * GB_FACTOR;
			case "M":
			case "MB":
				return ret * MB_FACTOR;
			case "K":
			case "KB":
				return ret * KB_FACTOR;
		}
		return -1;
	}

	public static boolean isFishbowlHosted(){
		// Only the presence of the environment variable is checked, not its value.
		return System.getenv("FishbowlHosted") != null;
	}

	/**
	 * This currently assumes that obj T is of type Serializable.
	 * @param obj
	 * @param <T>
	 * @return a clone of the given Object
	 */
	public static <T extends Serializable> T cloneObject(T obj){
		// Makes a deep copy by serializing and then deserializing the object. Every object
		// reachable from obj must be serializable, or SerializationUtils throws its
		// SerializationException.
		return SerializationUtils.deserialize(SerializationUtils.serialize(obj));
	}
}
