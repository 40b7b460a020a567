package com.lannotor.xylophone.basemodule.module.child;

import java.util.List;

/**
 * The course tab's overview: the next main and practice courses, this week's tasks, and the last
 * lesson that has a report (its id, and as a lesson its day, times and teacher).
 */
public class CourseModule extends MainCourseBean {
    private MainCourseBean mainCourseInfoVO;
    private MainCourseBean practiceCourseCourseInfoVO;
    private List<TaskWeekModule> taskList;
    private String reportId;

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
}
