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
}
