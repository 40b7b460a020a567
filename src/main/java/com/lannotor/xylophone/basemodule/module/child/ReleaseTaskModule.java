package com.lannotor.xylophone.basemodule.module.child;

/**
 * A course of the student, as the recent-course query gives it.
 */
public class ReleaseTaskModule {
    private int courseDateId;
    /** "yyyy-MM-dd HH:mm:ss", the course's start. */
    private String courseDate;
    /** "HH:mm:ss". */
    private String startTime;
    private String teacherName;
    /** The teacher's picture. */
    private String icon;

    public int getCourseDateId() {
        return courseDateId;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getIcon() {
        return icon;
    }
}
