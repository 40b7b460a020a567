package com.lannotor.xylophone.basemodule.utils;

import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.ApiClient;

import java.io.IOException;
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
        Date day = parse(date, DAY);
        return day == null ? date : new SimpleDateFormat("M月d日", Locale.CHINA).format(day);
    }

    /** The day, "yyyy-MM-dd", of a moment (milliseconds since 1970) in Beijing. */
    public static String getDataTimeBeiJing(long time) {
        SimpleDateFormat format = new SimpleDateFormat(DAY, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(time));
    }

    // ---- Curriculum and live classroom ----

    /** The day of date, "yyyy-MM-dd". */
    public static String getYearMD(Date date) {
        return getDates(date);
    }

    /** The time now, "HH:mm". */
    public static String getHourMinuteTime() {
        return getNowTime("HH:mm");
    }

    /** The days from the day from to the day to, both "yyyy-MM-dd". */
    public static long compariDate(String from, String to) {
        return Math.round((millis(to, DAY) - millis(from, DAY)) / (24 * 60 * 60 * 1000.0));
    }

    /** True when the day selected is the day now or later, both "yyyy-MM-dd". */
    public static boolean comparisonDate(String now, String selected) {
        return compariDate(now, selected) >= 0;
    }

    /** True when now is before other, both "HH:mm:ss". */
    public static boolean comparisonTimes(String now, String other) {
        return comparisonTimeMid(other, now) > 0;
    }

    /** The time of date, "HH:mm:ss". */
    public static String getHourMinuteSecond(Date date) {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(date);
    }

    /** The whole minutes from now to the time "yyyy-MM-dd HH:mm"; negative once it has passed. */
    public static long getTimesFormatText(String time) {
        return (millis(time, "yyyy-MM-dd HH:mm") - System.currentTimeMillis()) / 60000;
    }

    /**
     * The time from now to "yyyy-MM-dd HH:mm:ss" in its largest whole unit, as getTimeFormatDay2
     * gives it but with the hours as "N小时": the home tab reads the unit from its end.
     */
    public static String getTimeFormatDay(String time) {
        return timeUntil(time, "小时");
    }

    /** The time text read with pattern, in milliseconds; now when it cannot be read. */
    private static long millis(String text, String pattern) {
        Date time = parse(text, pattern);
        return time == null ? System.currentTimeMillis() : time.getTime();
    }

    /** Now in pattern. */
    public static String getNowTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * The time now in pattern, by the backend's clock (a blocking request); by the device's
     * clock when the backend does not answer.
     */
    public static String getNetWorkTime(String pattern) {
        Date now = new Date();
        try {
            BaseModule<Long> answer = ApiClient.post(Api.SERVER_TIME, null, Long.class);
            if (answer.success && answer.t != null) {
                now = new Date(answer.t);
            }
        } catch (IOException e) {
            LogUtils.e("no time from the backend: " + e);
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(now);
    }

    /** The seconds from now to end, both "HH:mm:ss"; -1 when either cannot be read. */
    public static int comparisonTimeMid(String end, String now) {
        Date endTime = parse(end, "HH:mm:ss");
        Date nowTime = parse(now, "HH:mm:ss");
        return endTime == null || nowTime == null ? -1 : (int) ((endTime.getTime() - nowTime.getTime()) / 1000);
    }

    // ---- Course and practice tabs ----

    /** The day a week from today, "yyyy-MM-dd". */
    public static String getDayToAfterSeven() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        return getDates(calendar.getTime());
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

    /**
     * The time until dateTime ("yyyy-MM-dd HH:mm:ss") in its largest whole unit: "N月" (of 30
     * days), "N天", "N时" or "N分钟"; "0分钟" once it has passed, "错误" when it can't be read.
     */
    public static String getTimeFormatDay2(String dateTime) {
        return timeUntil(dateTime, "时");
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
