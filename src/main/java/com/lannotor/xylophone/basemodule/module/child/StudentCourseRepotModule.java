package com.lannotor.xylophone.basemodule.module.child;

/**
 * The home screen's tutor panel: the student's course that has not ended yet (coursesDateID set),
 * else the last one that has (repotID set once its report is written).
 */
public class StudentCourseRepotModule {
    /** The course's length in minutes, e.g. "40". */
    private String coursesTime;
    private String teacherIcon;
    private String teacherName;
    private String repotID;
    /** "yyyy-MM-dd". */
    private String coursesStartDate;
    /** "HH:mm:ss". */
    private String coursesStartTime;
    /** "HH:mm". */
    private String coursesEndTime;
    private String coursesDateID;

    public String getCoursesTime() {
        return coursesTime;
    }

    public String getTeacherIcon() {
        return teacherIcon;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getRepotID() {
        return repotID;
    }

    public String getCoursesStartDate() {
        return coursesStartDate;
    }

    public String getCoursesStartTime() {
        return coursesStartTime;
    }

    public String getCoursesEndTime() {
        return coursesEndTime;
    }

    public String getCoursesDateID() {
        return coursesDateID;
    }
}
