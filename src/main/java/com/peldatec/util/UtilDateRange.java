/*
 * Turns a range label such as "This Month" or "Last Quarter" into a start or end Date measured
 * from the current local time. getFromDate and getToDate each take today at 00:00:00 or 23:59:59,
 * store it in the static now field and rebuild the whole filter map from it before the lookup, so
 * every filter reads the now set by the latest call. A DateRangeFilter finds its start by
 * subtracting its goBack Range from now and its end by adding its duration Range to that point,
 * with optional fixed month and day overrides used by the quarter ranges.
 */
package com.peldatec.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Filter for use in date ranges
 *
 */
public class UtilDateRange {
    public static final String DR_ALL = "All";
    private static final String DR_TODAY = "Today";
    private static final String DR_YESTERDAY = "Yesterday";
    private static final String DR_THIS_WEEK = "This Week";
    private static final String DR_THIS_WEEK_2DATE = "This Week-to-date";
    private static final String DR_THIS_MONTH = "This Month";
    private static final String DR_THIS_MONTH_2DATE = "This Month-to-date";
    private static final String DR_THIS_QUARTER = "This Quarter";
    private static final String DR_THIS_QUARTER_2DATE = "This Quarter-to-date";
    private static final String DR_THIS_YEAR = "This Year";
    private static final String DR_THIS_YEAR_2DATE = "This Year-to-date";
    private static final String DR_LAST_30_DAYS = "Last 30 Days";
    private static final String DR_LAST_365_DAYS = "Last 365 Days";
    private static final String DR_LAST_WEEK = "Last Week";
    private static final String DR_LAST_WEEK_2DATE = "Last Week-to-date";
    private static final String DR_LAST_MONTH = "Last Month";
    private static final String DR_LAST_MONTH_2DATE = "Last Month-to-date";
    private static final String DR_LAST_QUARTER = "Last Quarter";
    private static final String DR_LAST_QUARTER_2DATE = "Last Quarter-to-date";
    private static final String DR_LAST_YEAR = "Last Year";
    private static final String DR_LAST_YEAR_2DATE = "Last Year-to-date";
    private static final String DR_NEXT_30_DAYS = "Next 30 Days";
    private static final String DR_NEXT_365_DAYS = "Next 365 Days";
    private static final String DR_NEXT_WEEK = "Next Week";
    private static final String DR_NEXT_4_WEEKS = "Next 4 Weeks";
    private static final String DR_NEXT_MONTH = "Next Month";
    private static final String DR_NEXT_QUARTER = "Next Quarter";
    private static final String DR_NEXT_YEAR = "Next Year";

    /**
     * Starts empty and is replaced by a freshly built map on every getFromDate or getToDate call.
     */
    private static Map<String, DateRangeFilter> dateRangeFilterMap = new HashMap<>();

    /**
     * Null until getFromDate or getToDate first runs; each of them overwrites it with a different
     * time of day.
     */
    private static Calendar now;
    /**
     * Throws so the class can never be instantiated, even when the constructor is reached through
     * reflection.
     */
    private UtilDateRange() throws IllegalAccessException { throw new IllegalAccessException(); }


    /**
     * Calculates the from date for a labeled range
     * @param dateRangeName Label of range for which to calculate date
     * @return Date of start of range
     */
    public static Date getFromDate(String dateRangeName) {
        Calendar tempCal = GregorianCalendar.getInstance();
        // Start bounds are measured from midnight, so a filter without date overrides begins at
        // 00:00:00 of its first day.
        tempCal.set(Calendar.HOUR_OF_DAY, 0);
        tempCal.set(Calendar.MINUTE, 0);
        tempCal.set(Calendar.SECOND, 0);
        tempCal.set(Calendar.MILLISECOND, 0);
        setNow(tempCal);
        DateRangeFilter range = dateRangeFilterMap.get(dateRangeName);
        // Unknown labels yield null here; the empty label and DR_ALL also end as null because
        // their filters have no goBack.
        if(range == null) { return null;}
        return range.getFrom();
    }

    /**
     * Calculates the to date for a labeled range
     * @param dateRangeName Label of range for which to calculate date
     * @return Date of end of range
     */
    public static Date getToDate(String dateRangeName) {
        Calendar tempCal = GregorianCalendar.getInstance();
        // With 23:59:59.999 as now, open-ended ranges such as Today end at the last millisecond
        // of today and closed ranges end at that time on their last day.
        tempCal.set(Calendar.HOUR_OF_DAY, 23);
        tempCal.set(Calendar.MINUTE, 59);
        tempCal.set(Calendar.SECOND, 59);
        tempCal.set(Calendar.MILLISECOND, 999);
        setNow(tempCal);
        DateRangeFilter range = dateRangeFilterMap.get(dateRangeName);
        if(range == null) { return null; }
        return range.getTo();
    }

    public static Calendar getNow() {
        return now;
    }

    private static void setNow(Calendar calendar) {
        now = calendar;
        setupRangeMap(calendar);
    }

    /**
     * Builds every filter against numbers taken from current, so the map is only valid for the
     * calendar passed in; goBack values are later subtracted and duration values added.
     */
    private static void setupRangeMap(Calendar current) {
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so dayOfWeek - Calendar.SUNDAY below
        // counts days since Sunday: 3 on a Wednesday.
        Integer dayOfWeek = current.get(Calendar.DAY_OF_WEEK);
        Integer dayOfMonth = current.get(Calendar.DAY_OF_MONTH);
        Integer dayOfYear = current.get(Calendar.DAY_OF_YEAR);
        // Months are zero-based, so quarter is 0 to 3 and quarterPos is the month's place in its
        // quarter: May (4) gives quarter 1, quarterPos 1.
        Integer quarter = current.get(Calendar.MONTH) / 3;
        Integer quarterPos = current.get(Calendar.MONTH) % 3;
        Integer month = current.get(Calendar.MONTH);

        int yearOffset = 0;
        int year = current.get(Calendar.YEAR) + 1900;
        if (((GregorianCalendar) current).isLeapYear(year - 1)) {
            if (dayOfYear >= 60) {
                yearOffset = 1;
            }
        } else if (((GregorianCalendar) current).isLeapYear(year)) {
            if (dayOfYear >= 60) {
                yearOffset = -1;
            }
        }

        List<DateRangeFilter> tmpRangeList = new ArrayList<DateRangeFilter>();
        tmpRangeList.add(new DateRangeFilter("", null, null));
        tmpRangeList.add(new DateRangeFilter(DR_ALL, null, null));
        // Zero goBack puts the start at now; with no duration getTo returns now itself, 23:59:59
        // today when called through getToDate.
        tmpRangeList.add(new DateRangeFilter(DR_TODAY, new Range(0, 0, 0, 0, 0), null));
        tmpRangeList.add(new DateRangeFilter(DR_YESTERDAY, new Range(0, 0, 0, 0, 1), new Range()));
        // On a Wednesday (dayOfWeek 4) goBack moves 3 days to Sunday; the duration adds a week and
        // subtracts a day, ending on Saturday.
        tmpRangeList.add(new DateRangeFilter(DR_THIS_WEEK, new Range(0, 0, 0, 0, dayOfWeek - Calendar.SUNDAY), new Range(0, 0, 1, 0, -1)));
        tmpRangeList.add(new DateRangeFilter(DR_THIS_WEEK_2DATE, new Range(0, 0, 0, 0, dayOfWeek - Calendar.SUNDAY), null));
        // From 15 March, goBack of 14 days gives 1 March; the end adds a month to 1 April and
        // steps back a day to 31 March.
        tmpRangeList.add(new DateRangeFilter(DR_THIS_MONTH, new Range(0, 0, 0, dayOfMonth - 1, 0), new Range(0, 1, 0, 0, -1)));
        tmpRangeList.add(new DateRangeFilter(DR_THIS_MONTH_2DATE, new Range(0, 0, 0, dayOfMonth - 1, 0), null));
        // Quarter filters keep the offsets at zero and force month and day instead: in May
        // (quarter 1) the start becomes 1 April (month 3) and the end sets month 5 with day code
        // -1, giving 30 June.
        tmpRangeList.add(new DateRangeFilter(DR_THIS_QUARTER, new Range(0, 0, 0, 0, 0), (quarter * 3), 1, new Range(0, 0, 0, 0, 0), (quarter * 3) + 2, -1));
        tmpRangeList.add(new DateRangeFilter(DR_THIS_QUARTER_2DATE, new Range(0, 0, 0, 0, 0), (quarter * 3), 1, null, 99, 0));
        // Counting back dayOfYear - 1 days reaches 1 January; one year on less a day gives 31
        // December.
        tmpRangeList.add(new DateRangeFilter(DR_THIS_YEAR, new Range(0, 0, 0, dayOfYear - 1, 0), new Range(1, 0, 0, 0, -1)));
        tmpRangeList.add(new DateRangeFilter(DR_THIS_YEAR_2DATE, new Range(0, 0, 0, dayOfYear - 1, 0), null));
        tmpRangeList.add(new DateRangeFilter(DR_LAST_30_DAYS, new Range(0, 0, 0, 30, 0), null));
        tmpRangeList.add(new DateRangeFilter(DR_LAST_365_DAYS, new Range(1, 0, 0, 0, 0), null));
        // One week plus the days since Sunday reaches the previous week's Sunday; the duration
        // ends on that week's Saturday.
        tmpRangeList.add(new DateRangeFilter(DR_LAST_WEEK, new Range(0, 0, 1, 0, dayOfWeek - Calendar.SUNDAY), new Range(0, 0, 1, 0, -1)));
        // The end adds dayOfWeek - 1 days to last week's Sunday, the same weekday a week ago:
        // Sunday plus 3 on a Wednesday.
        tmpRangeList.add(new DateRangeFilter(DR_LAST_WEEK_2DATE, new Range(0, 0, 1, 0, dayOfWeek - Calendar.SUNDAY), new Range(0, 0, 0, dayOfWeek, -1)));
        // Month filters force the month like the quarter filters below: from 31 March the range
        // runs 1 February to 28 February, and to-date ends on the same day a month back.
        tmpRangeList.add(new DateRangeFilter(DR_LAST_MONTH, new Range(0, 0, 0, 0, 0), month - 1, 1, new Range(0, 0, 0, 0, 0), month - 1, -1));
        tmpRangeList.add(new DateRangeFilter(DR_LAST_MONTH_2DATE, new Range(0, 0, 0, 0, 0), month - 1, 1, new Range(0, 0, 0, 0, 0), month - 1, 0));
        // In the first quarter (quarter - 1) * 3 is -3, which the lenient calendar rolls to
        // October of the previous year, so the range runs 1 October to 31 December.
        tmpRangeList.add(new DateRangeFilter(DR_LAST_QUARTER, new Range(0, 0, 0, 0, 0), (quarter - 1) * 3, 1, new Range(0, 0, 0, 0, 0), (quarter - 1) * 3 + 2, -1));
        // Day code 0 keeps today's day number, so the end is the same position one quarter back:
        // 20 May gives 20 February, and 31 May gives 28 February.
        tmpRangeList.add(new DateRangeFilter(DR_LAST_QUARTER_2DATE, new Range(0, 0, 0, 0, 0), (quarter - 1) * 3, 1, new Range(0, 0, 0, 0, 0), (quarter - 1) * 3 + quarterPos, 0));
        tmpRangeList.add(new DateRangeFilter(DR_LAST_YEAR, new Range(1, 0, 0, dayOfYear - 1 + yearOffset, 0), new Range(1, 0, 0, 0, -1)));
        tmpRangeList.add(new DateRangeFilter(DR_LAST_YEAR_2DATE, new Range(1, 0, 0, dayOfYear - 1 + yearOffset, 0), new Range(0, 0, 0, dayOfYear + yearOffset, -1)));
        tmpRangeList.add(new DateRangeFilter(DR_NEXT_30_DAYS, new Range(0, 0, 0, 0, 0), new Range(0, 0, 0, 30, 0)));
        tmpRangeList.add(new DateRangeFilter(DR_NEXT_365_DAYS, new Range(0, 0, 0, 0, 0), new Range(1, 0, 0, 0, 0)));
        // A negative goBack moves forward because goBack is subtracted: one week ahead, then back
        // to Sunday, so the range is next Sunday to the Saturday after.
        tmpRangeList.add(new DateRangeFilter(DR_NEXT_WEEK, new Range(0, 0, -1, 0, dayOfWeek - Calendar.SUNDAY), new Range(0, 0, 1, 0, -1)));
        tmpRangeList.add(new DateRangeFilter(DR_NEXT_4_WEEKS, new Range(0, 0, -1, 0, dayOfWeek - Calendar.SUNDAY), new Range(0, 0, 4, 0, -1)));
        tmpRangeList.add(new DateRangeFilter(DR_NEXT_MONTH, new Range(0, 0, 0, 0, 0), month + 1, 1, new Range(0, 0, 0, 0, 0), month + 1, -1));
        // In the fourth quarter the months become 12 and 14, which roll over to January and March
        // of the next year.
        tmpRangeList.add(new DateRangeFilter(DR_NEXT_QUARTER, new Range(0, 0, 0, 0, 0), (quarter + 1) * 3, 1, new Range(0, 0, 0, 0, 0), (quarter + 1) * 3 + 2, -1));
        tmpRangeList.add(new DateRangeFilter(DR_NEXT_YEAR, new Range(-1, 0, 0, 0, 0), Calendar.JANUARY, 1, new Range(0, 0, 0, 0, 0), Calendar.DECEMBER, 31));

        // A duplicate label would keep only the last filter put.
        dateRangeFilterMap = new HashMap<>();
        for (DateRangeFilter range : tmpRangeList) {
            dateRangeFilterMap.put(range.name, range);
        }
    }

    /**
     * Holds copies of its Ranges plus month and day overrides applied after the offsets.
     */
    private static class DateRangeFilter {
        private String name;
        private Range goBack;
        private Range duration;

        /**
         * Month 99 leaves the month unchanged; day 0 leaves the day, a positive day sets it, and
         * -1 runs the month-end step in getFrom or getTo.
         */
        private int setFromMonth;
        private int setFromDayMonth;

        private int setToMonth;
        private int setToDayMonth;

        public DateRangeFilter(String name, Range goBack, Range duration) {
            this.name = name;
            if (goBack != null) {
                this.goBack = new Range(goBack);
            }
            if (duration != null) {
                this.duration = new Range(duration);
            }
            this.setFromMonth = 99;
            this.setFromDayMonth = 0;
            this.setToMonth = 99;
            this.setToDayMonth = 0;
        }


        public DateRangeFilter(String name, Range goBack, int setFromMonth, int setFromDayMonth, Range duration, int setToMonth, int setToDayMonth) {
            this(name, goBack, duration);
            this.setFromMonth = setFromMonth;
            this.setFromDayMonth = setFromDayMonth;

            this.setToMonth = setToMonth;
            this.setToDayMonth = setToDayMonth;
        }

        @Override
        public String toString() {
            return name;
        }

        public Date getFrom() {
            return getFrom(UtilDateRange.getNow());
        }

        public Date getTo() {
            return getTo(UtilDateRange.getNow());
        }

        private Date getFrom(Calendar date) {
            if(goBack == null) {
                return null;
            }

            Calendar calendar = relativeTo(date, goBack, false);

            if(setFromMonth != 99) {
                calendar.set(Calendar.MONTH, setFromMonth);
            }
            if(setFromDayMonth > 0) {
                calendar.set(Calendar.DAY_OF_MONTH, setFromDayMonth);
            }
            if(setFromDayMonth == -1) {
                calendar.add(Calendar.MONTH, 1);
                calendar.add(Calendar.DAY_OF_YEAR, -1);
            }
            return calendar.getTime();
        }

        /**
         * Without duration the end is now, or null if goBack is missing too; otherwise goBack is
         * reapplied from date, without the from overrides, and duration is added, so every filter
         * with a duration must also have a goBack for update to read.
         */
        private Date getTo(Calendar date) {
            if(duration == null) {
                if(goBack == null) {
                    return null;
                }
                return UtilDateRange.getNow().getTime();
            }

            Calendar calendar = relativeTo(relativeTo(date, goBack, false), duration, true);
            if(setToMonth != 99) {
                // The day is kept but held within the new month, so 31 May moved to June is 30 June.
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.MONTH, setToMonth);
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
            if(setToDayMonth > 0) {
                calendar.set(Calendar.DAY_OF_MONTH, setToDayMonth);
            }

            // Month end from any day: add a month, go to the 1st, step back a day; from June this
            // gives July, 1 July, then 30 June.
            if(setToDayMonth == -1) {
                calendar.add(Calendar.MONTH, 1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.DAY_OF_YEAR, -1);
            }

            return calendar.getTime();
        }

        /**
         * Copies year to millisecond of date onto a new calendar, or uses the current instant when date
         * is null, then applies the Range fields in year, month, week, date, day-of-week order,
         * adding them for a duration and subtracting them otherwise; both day slots shift by whole
         * days.
         */
        private static Calendar relativeTo(Calendar date, Range range, boolean duration) {
            Calendar calendar = GregorianCalendar.getInstance();
            if (date != null) {
                calendar.set(Calendar.YEAR, date.get(Calendar.YEAR));
                calendar.set(Calendar.MONTH, date.get(Calendar.MONTH));
                calendar.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH));
                calendar.set(Calendar.HOUR_OF_DAY, date.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, date.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, date.get(Calendar.SECOND));
                calendar.set(Calendar.MILLISECOND, date.get(Calendar.MILLISECOND));
            }

            update(calendar, range, Calendar.YEAR, duration);
            update(calendar, range, Calendar.MONTH, duration);
            update(calendar, range, Calendar.WEEK_OF_YEAR, duration);
            update(calendar, range, Calendar.DATE, duration);
            update(calendar, range, Calendar.DAY_OF_WEEK, duration);

            return calendar;
        }

        private static void update(Calendar calendar, Range range, int field, boolean duration) {
            int value;
            switch (field) {
                case Calendar.YEAR:
                    value = range.getYear();
                    break;
                case Calendar.MONTH:
                    value = range.getMonth();
                    break;
                case Calendar.WEEK_OF_YEAR:
                    value = range.getWeek();
                    break;
                case Calendar.DATE:
                    value = range.getDayOfMonth();
                    break;
                case Calendar.DAY_OF_WEEK:
                    value = range.getDayOfWeek();
                    break;
                default:
                    throw new IllegalArgumentException("Invalid Calendar Field");
            }

            if (duration) {
                calendar.add(field, value);
            } else {
                calendar.add(field, -value);
            }
        }

    }

    private static class Range {
        private int year;
        private int month;
        private int week;
        private int dayOfMonth;
        private int dayOfWeek;

        public Range() {
            super();
        }

        public Range(int year, int month, int week, int dayOfMonth, int dayOfWeek) {
            this();
            this.year = year;
            this.month = month;
            this.week = week;
            this.dayOfMonth = dayOfMonth;
            this.dayOfWeek = dayOfWeek;
        }

        public Range(Range range) {
            this.year = range.year;
            this.month = range.month;
            this.week = range.week;
            this.dayOfMonth = range.dayOfMonth;
            this.dayOfWeek = range.dayOfWeek;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getWeek() {
            return week;
        }

        public int getDayOfMonth() {
            return dayOfMonth;
        }

        public int getDayOfWeek() {
            return dayOfWeek;
        }
    }

}
