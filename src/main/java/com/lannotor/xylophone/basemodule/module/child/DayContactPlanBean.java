/*
 * Wraps the list of ContactPlanModule songs, each with its planned and practised minutes and
 * sections.
 */
package com.lannotor.xylophone.basemodule.module.child;

import java.util.List;

/**
 * A day's practice plan.
 */
public class DayContactPlanBean {
    private List<ContactPlanModule> planSongList;

    public List<ContactPlanModule> getPlanSongList() {
        return planSongList;
    }
}
