package com.lannotor.xylophone.basemodule.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Reading dates given as text.
 */
public class DateUtil {

    /**
     * The calendar of date read with pattern, e.g. ("2025-07", "yyyy-MM") gives 1 July 2025.
     * Text that does not match the pattern gives now, so a picker always gets a date.
     */
    public static Calendar getCalendar(String date, String pattern) {
        Calendar calendar = Calendar.getInstance();
        if (date == null || pattern == null) {
            return calendar;
        }
        try {
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(date));
        } catch (ParseException | IllegalArgumentException e) {
            LogUtils.e("date not read: " + date + " as " + pattern);
        }
        return calendar;
    }
}
