package com.lannotor.xylophone.basemodule.module.child;

/**
 * A song of a day's practice plan, with what was practised of it. In the plan records only
 * planDate and isFinish are given, one per day that has a plan.
 */
public class ContactPlanModule extends PracticeSong {
    /** "yyyy-MM-dd". */
    private String planDate;
    /** 2: all of the day's plan is done; 1: not yet. */
    private int isFinish;
    /** Planned and practised minutes. */
    private int minute;
    private int finishMinute;
    /** Planned and practised sections. */
    private int section;
    private int finishSection;

    public String getPlanDate() {
        return planDate;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public int getMinute() {
        return minute;
    }

    public int getFinishMinute() {
        return finishMinute;
    }

    public int getSection() {
        return section;
    }

    public int getFinishSection() {
        return finishSection;
    }
}
