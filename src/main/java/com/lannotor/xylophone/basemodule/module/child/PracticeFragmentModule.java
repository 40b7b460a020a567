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

    public static class ListBean {
        private int studentId;
        private int songId;
        private String songName;
        private String bookName;
        private String songIndexName;
        /** Where the song's encrypted MusicXML is served. */
        private String songXmlUrl;
        /** Minutes practised this week. */
        private int minuteWeek;
        /** Minutes planned this week; 0 when there is no plan. */
        private int minuteWeekPlan;

        public int getStudentId() {
            return studentId;
        }

        public int getSongId() {
            return songId;
        }

        public String getSongName() {
            return songName;
        }

        public String getBookName() {
            return bookName;
        }

        public String getSongIndexName() {
            return songIndexName;
        }

        public String getSongXmlUrl() {
            return songXmlUrl;
        }

        public int getMinuteWeek() {
            return minuteWeek;
        }

        public int getMinuteWeekPlan() {
            return minuteWeekPlan;
        }
    }
}
