package com.lannotor.xylophone.basemodule.module.child;

import java.util.List;

/**
 * The course tab's overview: the next main and practice courses, this week's tasks, and the last
 * lesson that has a report (its id, day, times and teacher).
 */
public class CourseModule {
    private MainCourseBean mainCourseInfoVO;
    private MainCourseBean practiceCourseCourseInfoVO;
    private List<TaskWeekModule> taskList;
    private String reportId;
    /** The reported lesson's day, "yyyy-MM-dd". */
    private String courseDate;
    private String courseDateSetting;
    /** "HH:mm:ss". */
    private String startTime;
    /** "HH:mm". */
    private String endTime;
    private String teacherName;
    private String icon;

    public MainCourseBean getMainCourseInfoVO() {
        return mainCourseInfoVO;
    }

    public MainCourseBean getPracticeCourseCourseInfoVO() {
        return practiceCourseCourseInfoVO;
    }

    public List<TaskWeekModule> getTaskList() {
        return taskList;
    }

    public String getReportId() {
        return reportId;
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

    public String getTeacherName() {
        return teacherName;
    }

    public String getIcon() {
        return icon;
    }
}
