package com.lannotor.xylophone.basemodule.module.child;

import java.util.List;

/**
 * A teacher's report on a course: how the student came prepared and took part, and a row for each
 * song practised.
 */
public class ReportDetailModule {
    /** 1 well prepared, 2 not well prepared. */
    private int isPrepare;
    /** 1 high involvement, 2 could be higher, 3 too low. */
    private int courseManifestation;
    private String teacherImg;
    private String teacherName;
    /** When the report was written, milliseconds since 1970. */
    private long createTime;
    /** "HH:mm". */
    private String coursesStartTime;
    private String coursesEndTime;
    private List<ChaptersBean> chapters;

    public int getIsPrepare() {
        return isPrepare;
    }

    public int getCourseManifestation() {
        return courseManifestation;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCoursesStartTime() {
        return coursesStartTime;
    }

    public String getCoursesEndTime() {
        return coursesEndTime;
    }

    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    /** One song of the report. advise, degree1 and degree2 hold comma-separated codes. */
    public static class ChaptersBean {
        private String textbookName;
        private String practiceName;
        private String remark;
        /** Codes 1-6: what to practise more. */
        private String advise;
        /** Codes 1-5: how well the whole piece goes. */
        private String degree1;
        /** Codes 1-4: which parts are not yet fluent. */
        private String degree2;

        public String getTextbookName() {
            return textbookName;
        }

        public String getPracticeName() {
            return practiceName;
        }

        public String getRemark() {
            return remark;
        }

        public String getAdvise() {
            return advise;
        }

        public String getDegree1() {
            return degree1;
        }

        public String getDegree2() {
            return degree2;
        }
    }
}
