/*
 * Checks Util's date formats and parsing, its day helpers, and UtilXML's date text.
 * Util.setupDateFormatters builds the formatters, so the Zulu test changes the default zone,
 * rebuilds them, and in finally restores both the zone and the formatters. SAMPLE is built in
 * local time, so most expected strings hold in any zone.
 */
package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.dortevia.util.UtilXML;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class UtilDatesTest {

	private static final Date SAMPLE = new GregorianCalendar(2024, Calendar.MARCH, 5, 14, 30, 15).getTime();

	@Test
	void eachFormatCodeFormatsAndParsesBack() throws ParseException {
		assertEquals("March 05, 2024", Util.format(SAMPLE, Util.FORMAT_LONG));
		assertEquals("03/05/2024", Util.format(SAMPLE));
		assertEquals("Mar 05, 2024   2:30PM", Util.format(SAMPLE, Util.FORMAT_TIMESTAMP));
		assertEquals("2024-03-05 14:30:15", Util.format(SAMPLE, Util.FORMAT_SQL));
		assertEquals("2024-03-05", Util.format(SAMPLE, Util.FORMAT_QUICKBOOKS));
		assertEquals("03/24", Util.format(SAMPLE, Util.FORMAT_CARD_EXP));
		assertEquals("Mar 5, 2024", Util.format(SAMPLE, Util.FORMAT_MEDIUM));
		assertEquals("2024-03-05T14:30:15Z", Util.format(SAMPLE, Util.FORMAT_ZULU));
		// Loops over every format code from FORMAT_LONG to FORMAT_ZULU, which relies on the codes
		// being consecutive integers. It checks that parsing formatted text and formatting it
		// again gives the same text.
		for (int format = Util.FORMAT_LONG; format <= Util.FORMAT_ZULU; format++) {
			String text = Util.format(SAMPLE, format);
			assertEquals(text, Util.format(Util.parse(text, format), format));
		}
		assertEquals("", Util.format(null));
		assertNull(Util.parse(" "));
	}

	@Test
	void zuluTimeIsUtcInAnyTimeZone() throws ParseException {
		TimeZone zone = TimeZone.getDefault();
		try {
			TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
			// Rebuilds the formatters after the default zone changes, so the Zulu checks run under
			// the new zone.
			Util.setupDateFormatters();
			assertEquals("1970-01-01T00:00:00Z", Util.format(new Date(0), Util.FORMAT_ZULU));
			assertEquals(0, Util.parse("1970-01-01T00:00:00Z", Util.FORMAT_ZULU).getTime());
		} finally {
			TimeZone.setDefault(zone);
			Util.setupDateFormatters();
		}
	}

	@Test
	void twoDigitYearsMoveIntoThe2000s() throws ParseException {
		// The two-digit year 24 is read as 2024, so 2/29/24 is a valid leap day.
		assertEquals("02/29/2024", Util.format(Util.parse("2/29/24")));
		// The card expiry 12/30 parses to the year 2030, not 1930.
		assertEquals(2030, yearOf(Util.parse("12/30", Util.FORMAT_CARD_EXP)));
	}

	private static int yearOf(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.YEAR);
	}

	@Test
	void dayHelpers() {
		Date endOfMonth = new GregorianCalendar(2024, Calendar.JANUARY, 31, 14, 30).getTime();
		// nextDay drops the time and moves to midnight of the following day, crossing the end of
		// the month.
		assertEquals(new GregorianCalendar(2024, Calendar.FEBRUARY, 1).getTime(), Util.nextDay(endOfMonth));
		Date previous = Util.prevDay(new GregorianCalendar(2024, Calendar.MARCH, 1, 9, 0).getTime());
		// prevDay moves to the last second of the previous day. From a morning on the first of a
		// month it gives 23:59:59 on the day before, a leap day here.
		assertEquals("2024-02-29 23:59:59", Util.format(previous, Util.FORMAT_SQL));
		assertEquals(new GregorianCalendar(2024, Calendar.JANUARY, 31).getTime(), Util.trimHoursMinutes(endOfMonth));
		assertEquals(0, Util.clearMilliseconds(new Date(1234567)).getTime() % 1000);
		assertEquals(Util.trimHoursMinutes(new Date()), Util.getTodayNoTime());
		assertNull(Util.nextDay(null));
	}

	@Test
	void xmlDates() {
		assertEquals("2024-03-05T14:30:15", UtilXML.formatDate(SAMPLE));
		assertEquals(SAMPLE, UtilXML.parseDate("2024-03-05T14:30:15"));
		// Text that is not in the ISO date-time layout gives null instead of an exception.
		assertNull(UtilXML.parseDate("05/03/2024"));
		assertEquals("2024-03-05", UtilXML.formatXeroDate(SAMPLE));
		assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 5).getTime(), UtilXML.parseXeroDate("2024-03-05"));
		assertEquals("", UtilXML.formatXeroDate(null));
	}
}
