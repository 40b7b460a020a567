package com.lannotor.xylophone.basemodule.module.child;

/**
 * One entry of the practice calendar's strip: a week from the server (its week number and its
 * days), or a month made by NewDateUtil (week 0 and its month number). check marks the entry
 * shown.
 */
public class NowWeekBean {
    /** The week of the year, 1-53; 0 for a month entry. */
    private int week;
    /** The month, 1-12, of a month entry. */
    private int monthNum;
    /** "yyyy-MM-dd", Monday and Sunday of a week entry. */
    private String startDate;
    private String endDate;
    private boolean check;

    public int getWeek() {
        return week;
    }

    public int getMonthNum() {
        return monthNum;
    }

    public void setMonthNum(int monthNum) {
        this.monthNum = monthNum;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
