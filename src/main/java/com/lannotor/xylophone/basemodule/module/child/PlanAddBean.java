package com.lannotor.xylophone.basemodule.module.child;

import java.util.List;

/**
 * A new practice plan: the songs to practise on planDate.
 */
public class PlanAddBean {
    private String studentId;
    private List<SongBean> songList;
    /** "yyyy-M-d", with or without leading zeros. */
    private String planDate;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public List<SongBean> getSongList() {
        return songList;
    }

    public void setSongList(List<SongBean> songList) {
        this.songList = songList;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    /** A song of the plan: minutes to practise and sections to move on, as number strings. */
    public static class SongBean {
        private String songId;
        private String minute;
        private String section;

        public void setSongId(String songId) {
            this.songId = songId;
        }

        public void setMinute(String minute) {
            this.minute = minute;
        }

        public void setSection(String section) {
            this.section = section;
        }
    }
}
