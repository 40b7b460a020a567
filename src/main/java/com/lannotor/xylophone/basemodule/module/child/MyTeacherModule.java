package com.lannotor.xylophone.basemodule.module.child;

import java.util.List;

/**
 * The student's teachers of one organisation.
 */
public class MyTeacherModule {
    private String orgName;
    private List<MyTeacherBean> infoList;

    public String getOrgName() {
        return orgName;
    }

    public List<MyTeacherBean> getInfoList() {
        return infoList;
    }

    /**
     * One teacher and the student's courses with them.
     */
    public static class MyTeacherBean {
        private String teacherName;
        private String teacherImg;
        /** Comma list of the ways the teacher teaches: "线下", "线上". */
        private String teacherPro;
        private List<mineTearCourses> mineTeacherCourses;

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherImg() {
            return teacherImg;
        }

        public String getTeacherPro() {
            return teacherPro;
        }

        public List<mineTearCourses> getMineTeacherCourses() {
            return mineTeacherCourses;
        }
    }

    /**
     * One course: a weekday or a date, and a time "HH:mm:ss".
     */
    public static class mineTearCourses {
        private String coursesWeek;
        private String coursesDate;
        private String coursesTime;

        public String getCoursesWeek() {
            return coursesWeek;
        }

        public String getCoursesDate() {
            return coursesDate;
        }

        public String getCoursesTime() {
            return coursesTime;
        }
    }
}
