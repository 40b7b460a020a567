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

    // ---- The home tab's course panel ----

    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** Today, the day of a plan added from the home tab, e.g. "2024-03-05". */
    public static String getCurrDates() {
        return getNowDates();
    }

    /** The weekday of a day "yyyy-MM-dd", e.g. "周三"; "" when it can't be read. */
    public static String getInputWeek(String date) {
        Date day = parse(date, DAY);
        if (day == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The time of day of date, e.g. "19:05:00". */
    public static String getHourMinuteSecond(Date date) {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(date);
    }

    /** True when time a comes before time b, both "HH:mm:ss"; false when either can't be read. */
    public static boolean comparisonTimes(String a, String b) {
        Date first = parse(a, "HH:mm:ss");
        Date second = parse(b, "HH:mm:ss");
        return first != null && second != null && first.before(second);
    }

    /**
     * Whole minutes from now until dateTime ("yyyy-MM-dd HH:mm"), negative once it has passed;
     * Long.MAX_VALUE when it can't be read.
     */
    public static long getTimesFormatText(String dateTime) {
        Date time = parse(dateTime, "yyyy-MM-dd HH:mm");
        return time == null ? Long.MAX_VALUE : (time.getTime() - System.currentTimeMillis()) / 60000;
    }

    /**
     * The time until dateTime ("yyyy-MM-dd HH:mm:ss") in its largest whole unit: "N月" (of 30
     * days), "N天", "N时" or "N分钟"; "0分钟" once it has passed, "错误" when it can't be read.
     */
    public static String getTimeFormatDay2(String dateTime) {
        return timeUntil(dateTime, "时");
    }

    /** As getTimeFormatDay2, with the hours as "N小时". */
    public static String getTimeFormatDay(String dateTime) {
        return timeUntil(dateTime, "小时");
    }

    private static String timeUntil(String dateTime, String hours) {
        Date time = parse(dateTime, "yyyy-MM-dd HH:mm:ss");
        if (time == null) {
            return "错误";
        }
        long minutes = Math.max(0, (time.getTime() - System.currentTimeMillis()) / 60000);
        if (minutes >= 30 * 24 * 60) {
            return minutes / (30 * 24 * 60) + "月";
        } else if (minutes >= 24 * 60) {
            return minutes / (24 * 60) + "天";
        } else if (minutes >= 60) {
            return minutes / 60 + hours;
        }
        return minutes + "分钟";
    }

    /** text read with pattern (text after the pattern's end is ignored); null when it can't be read. */
    private static Date parse(String text, String pattern) {
        try {
            return text == null ? null : new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
