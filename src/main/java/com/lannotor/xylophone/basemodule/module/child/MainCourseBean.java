package com.lannotor.xylophone.basemodule.module.child;

/**
 * One coming lesson of the course tab: the next main course or the next practice (accompany)
 * course.
 */
public class MainCourseBean {
    private String courseDateId;
    private String teacherName;
    /** The teacher's head picture. */
    private String icon;
    /** Day and start, "yyyy-MM-dd HH:mm:ss" (the reported lesson of CourseModule: the day alone). */
    private String courseDate;
    /** The weekday, e.g. "周六". */
    private String courseDateSetting;
    /** "HH:mm:ss". */
    private String startTime;
    /** "HH:mm". */
    private String endTime;
    /** The lesson's length in minutes, e.g. "45". */
    private String courseTime;

    public String getCourseDateId() {
        return courseDateId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getIcon() {
        return icon;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public String getCourseDateSetting() {
        return courseDateSetting;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCourseTime() {
        return courseTime;
    }
}
