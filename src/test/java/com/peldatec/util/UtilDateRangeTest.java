/*
 * Checks that UtilDateRange turns each named range into a from-date at the start of its first day
 * and a to-date at the end of its last day, worked out around the current date. The test works out
 * the same bounds with java.time, with weeks starting on Sunday, and compares them. Unknown names
 * and the all-dates range give null for both ends.
 */
package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.Date;

import org.junit.jupiter.api.Test;

class UtilDateRangeTest {

	/**
	 * Converts a Date to local date-time in the default zone so it can be compared with
	 * LocalDate-based bounds.
	 */
	private static LocalDateTime time(Date date) {
		return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
	}

	private static void assertRange(String name, LocalDate from, LocalDate to) {
		assertEquals(from.atStartOfDay(), time(UtilDateRange.getFromDate(name)), name);
		// From-dates start at 00:00:00.000; to-dates are checked to the second.
		assertEquals(to.atTime(LocalTime.of(23, 59, 59)), time(UtilDateRange.getToDate(name)).truncatedTo(ChronoUnit.SECONDS), name);
	}

	@Test
	void namedRangesAroundToday() {
		LocalDate today = LocalDate.now();
		LocalDate sunday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
		LocalDate month = today.withDayOfMonth(1);
		// Maps the month to the first month of its quarter. For August (8), (8 − 1) / 3 * 3 + 1 =
		// 7, which is July.
		LocalDate quarter = month.withMonth((today.getMonthValue() - 1) / 3 * 3 + 1);
		LocalDate year = today.withDayOfYear(1);

		assertRange("Today", today, today);
		assertRange("Yesterday", today.minusDays(1), today.minusDays(1));
		assertRange("This Week", sunday, sunday.plusDays(6));
		assertRange("This Month", month, month.plusMonths(1).minusDays(1));
		assertRange("This Month-to-date", month, today);
		assertRange("This Quarter", quarter, quarter.plusMonths(3).minusDays(1));
		assertRange("This Year", year, year.plusYears(1).minusDays(1));
		assertRange("Last Week", sunday.minusWeeks(1), sunday.minusDays(1));
		assertRange("Last Month", month.minusMonths(1), month.minusDays(1));
		// To-date ranges end on today's day number one period back: a month back here, three
		// months for the quarter and a year for the year.
		assertRange("Last Month-to-date", month.minusMonths(1), today.minusMonths(1));
		assertRange("Last Quarter", quarter.minusMonths(3), quarter.minusDays(1));
		assertRange("Last Quarter-to-date", quarter.minusMonths(3), today.minusMonths(3));
		assertRange("Last Year", year.minusYears(1), year.minusDays(1));
		assertRange("Last Year-to-date", year.minusYears(1), today.minusYears(1));
		// Last 30 Days covers 31 calendar days, from 30 days ago through today inclusive, and Next
		// 30 Days mirrors it forward.
		assertRange("Last 30 Days", today.minusDays(30), today);
		assertRange("Next Week", sunday.plusWeeks(1), sunday.plusDays(13));
		assertRange("Next Month", month.plusMonths(1), month.plusMonths(2).minusDays(1));
		assertRange("Next Quarter", quarter.plusMonths(3), quarter.plusMonths(6).minusDays(1));
		assertRange("Next Year", year.plusYears(1), year.plusYears(2).minusDays(1));
		assertRange("Next 30 Days", today, today.plusDays(30));
	}

	@Test
	void unknownAndOpenRangesGiveNull() {
		assertNull(UtilDateRange.getFromDate("Some Day"));
		assertNull(UtilDateRange.getToDate("Some Day"));
		assertNull(UtilDateRange.getFromDate(UtilDateRange.DR_ALL));
		assertNull(UtilDateRange.getToDate(UtilDateRange.DR_ALL));
	}
}
