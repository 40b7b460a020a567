package com.lannotor.xylophone.basemodule.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the screens show and send them: days as "yyyy-MM-dd", target months as "yyyy-MM".
 */
public class DatesUtil {

    private static final String DAY = "yyyy-MM-dd";
    private static final String MONTH = "yyyy-MM";

    /** Today, e.g. "2024-03-05". */
    public static String getNowDates() {
        return getDates(new Date());
    }

    /** The day of date, e.g. a birthday "2015-06-01". */
    public static String getDates(Date date) {
        return new SimpleDateFormat(DAY, Locale.CHINA).format(date);
    }

    /** The year and month of date, e.g. a target date "2025-07". */
    public static String getNowDate(Date date) {
        return new SimpleDateFormat(MONTH, Locale.CHINA).format(date);
    }

    // The practice calendar, homework and reports.

    /** This year, e.g. 2024. */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** This month, counted from 0 (January) as Calendar does. */
    public static int getMonthByDay() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getNowDate() {
        return getNowDates();
    }

    /** The day seven days before today, "yyyy-MM-dd". */
    public static String getDayToFrontSeven() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return getDates(calendar.getTime());
    }

    /** A day "yyyy-MM-dd" as month and day, e.g. "3月4日"; other text is returned as it is. */
    public static String changeToMonthAndDay2(String date) {
        try {
            return new SimpleDateFormat("M月d日", Locale.CHINA).format(new SimpleDateFormat(DAY, Locale.CHINA).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /** The day, "yyyy-MM-dd", of a moment (milliseconds since 1970) in Beijing. */
    public static String getDataTimeBeiJing(long time) {
        SimpleDateFormat format = new SimpleDateFormat(DAY, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(time));
    }

    // ---- Course and practice tabs ----

    /** The day a week from today, "yyyy-MM-dd". */
    public static String getDayToAfterSeven() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        return getDates(calendar.getTime());
    }

    /** The time of day of date, "HH:mm:ss". */
    public static String getHourMinuteSecond(Date date) {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(date);
    }

    /** True when the time of day first ("HH:mm:ss") is before second. */
    public static boolean comparisonTimes(String first, String second) {
        return first.compareTo(second) < 0;
    }

    /** Whole minutes from now until dateTime ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm"). */
    public static long getTimesFormatText(String dateTime) {
        try {
            return (parseDateTime(dateTime).getTime() - System.currentTimeMillis()) / 60000;
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }

    /**
     * The time from now until dateTime ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm") in its largest
     * whole unit: "N月" (30 days), "N天", "N小时" or "N分钟"; "错误" when dateTime is not a date.
     */
    public static String getTimeFormatDay2(String dateTime) {
        long minutes = getTimesFormatText(dateTime);
        if (minutes == Long.MAX_VALUE) {
            return "错误";
        }
        if (minutes >= 30 * 24 * 60) {
            return minutes / (30 * 24 * 60) + "月";
        }
        if (minutes >= 24 * 60) {
            return minutes / (24 * 60) + "天";
        }
        if (minutes >= 60) {
            return minutes / 60 + "小时";
        }
        return minutes + "分钟";
    }

    private static Date parseDateTime(String dateTime) throws ParseException {
        if (dateTime == null) {
            throw new ParseException("no date", 0);
        }
        String pattern = dateTime.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        return format.parse(dateTime);
    }
}
