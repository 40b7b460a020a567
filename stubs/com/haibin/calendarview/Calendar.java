/*
 * Stand-in for the haibin CalendarView's Calendar (no registry serves that library): a day of
 * the calendar and the colour it is marked with.
 */
package com.haibin.calendarview;

public class Calendar {

    private int year;
    /** 1-12. */
    private int month;
    private int day;
    private int schemeColor;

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

    /** Kept only: this stand-in marks a day by its scheme colour and draws no scheme texts. */
    public void addScheme(int schemeColor, String scheme) {
    }

    /** The day as yyyyMMdd, the key of the map given to CalendarView.setSchemeDate. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
