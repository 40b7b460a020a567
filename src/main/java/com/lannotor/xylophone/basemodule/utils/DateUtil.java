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

    /**
     * A part of the day date ("yyyy-M-d", leading zeros or not): 1 the year, 2 the month (1-12),
     * 3 the day of the month.
     */
    public static int getYearMonthDay(String date, int part) {
        Calendar calendar = getCalendar(date, "y-M-d");
        return part == 1 ? calendar.get(Calendar.YEAR)
                : part == 2 ? calendar.get(Calendar.MONTH) + 1 : calendar.get(Calendar.DAY_OF_MONTH);
    }
}
