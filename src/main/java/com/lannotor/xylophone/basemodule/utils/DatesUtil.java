package com.lannotor.xylophone.basemodule.utils;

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
}
