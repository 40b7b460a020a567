package com.lannotor.xylophone.basemodule.module.child;

import java.util.List;

/**
 * The practice of a week or a month: its figures and one row per song practised.
 */
public class PracticeCalendarModule {
    /** Sections newly learned in the period. */
    private String newSection;
    /** Effective practice time in the period, in hours, e.g. "1.5". */
    private String hours;
    /** Null when nothing was practised. */
    private List<PracticeBean> songCountList;

    public String getNewSection() {
        return newSection;
    }

    public String getHours() {
        return hours;
    }

    public List<PracticeBean> getSongCountList() {
        return songCountList;
    }

    /** One song's practice in the period. */
    public static class PracticeBean extends PracticeSong {
        /** Sections learned in the period, of the song's sectionPlan sections. */
        private int section;
        private int sectionPlan;
        /** Minutes of effective practice and of practice. */
        private int effectiveMinute;
        private int minute;

        public int getSection() {
            return section;
        }

        public int getSectionPlan() {
            return sectionPlan;
        }

        public int getEffectiveMinute() {
            return effectiveMinute;
        }

        public int getMinute() {
            return minute;
        }
    }
}
