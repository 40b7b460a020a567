package com.lannotor.xylophone.basemodule.module.child;

import java.util.List;

/**
 * The practice tab's songs of this week, each with the minutes practised and planned.
 */
public class PracticeFragmentModule {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends PracticeSong {
        /** Minutes practised this week. */
        private int minuteWeek;
        /** Minutes planned this week; 0 when there is no plan. */
        private int minuteWeekPlan;

        public int getMinuteWeek() {
            return minuteWeek;
        }

        public int getMinuteWeekPlan() {
            return minuteWeekPlan;
        }
    }
}
