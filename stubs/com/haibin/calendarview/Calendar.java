/*
 * Stand-in for the haibin CalendarView's Calendar (no registry serves that library): a day of
 * the calendar and the colour it is marked with.
 */
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

public class Calendar {

    private int year;
    /** 1-12. */
    private int month;
    private int day;
    private int schemeColor;
    private final List<Scheme> schemes = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** The colour the day is marked with; 0 for none. */
    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /** Kept: this stand-in marks a day by its scheme colour and draws no scheme texts. */
    public void addScheme(int schemeColor, String scheme) {
        schemes.add(new Scheme(schemeColor, scheme));
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    /** A text the day is marked with, in its colour. */
    public static class Scheme {
        private final int schemeColor;
        private final String scheme;

        Scheme(int schemeColor, String scheme) {
            this.schemeColor = schemeColor;
            this.scheme = scheme;
        }

        public int getShcemeColor() {
            return schemeColor;
        }

        public String getScheme() {
            return scheme;
        }
    }

    /** The day as yyyyMMdd, the key of the map given to CalendarView.setSchemeDate. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
