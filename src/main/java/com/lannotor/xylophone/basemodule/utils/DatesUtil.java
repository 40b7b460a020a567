package com.lannotor.xylophone.basemodule.utils;

import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.ApiClient;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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

    // ---- Curriculum and live classroom ----

    /** The day of date, "yyyy-MM-dd". */
    public static String getYearMD(Date date) {
        return getDates(date);
    }

    /** The time now, "HH:mm". */
    public static String getHourMinuteTime() {
        return getNowTime("HH:mm");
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
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        try {
            return (int) ((format.parse(end).getTime() - format.parse(now).getTime()) / 1000);
        } catch (ParseException e) {
            return -1;
        }
    }
}
