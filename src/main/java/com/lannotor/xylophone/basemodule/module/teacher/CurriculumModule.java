/*
 * Describes the lessons as plain value types. The outer class has no members of its own and only
 * groups TBean, one lesson per instance. TBean has only getters and no setters or constructor, so
 * its values are filled reflectively, as the Gson parsing in ApiClient.post does for answer
 * payloads, and code that reads a lesson cannot change it.
 */
package com.lannotor.xylophone.basemodule.module.teacher;

/**
 * The student's lessons.
 */
public class CurriculumModule {

    /**
     * One lesson. homeworkId and reportId are -1 when there is none.
     */
    public static class TBean {
        private int coursesDatesId;
        private int coursesId;
        private String teacherName;
        private String teacherPath;
        /** "yyyy-MM-dd". */
        private String coursesDate;
        /** "HH:mm". */
        private String startDate;
        private String endDate;
        /** The lesson's minutes, e.g. "25". */
        private String courseTime;
        /** 1 a lesson, 2 a holiday. */
        private int coursesKind;
        /** 1 offline, 2 online. */
        private int coursesType;
        /**
         * Because -1 marks a missing homework or report, test this and reportId against -1, not 0,
         * before using either as an id, for example in ParameterMap.byId.
         */
        private int homeworkId;
        private int reportId;

        public int getCoursesDatesId() {
            return coursesDatesId;
        }

        public int getCoursesId() {
            return coursesId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherPath() {
            return teacherPath;
        }

        public String getCoursesDate() {
            return coursesDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        /**
         * The minutes stay text; parse them before any arithmetic, e.g. Integer.parseInt turns
         * "25" into 25.
         */
        public String getCourseTime() {
            return courseTime;
        }

        public int getCoursesKind() {
            return coursesKind;
        }

        public int getCoursesType() {
            return coursesType;
        }

        public int getHomeworkId() {
            return homeworkId;
        }

        public int getReportId() {
            return reportId;
        }
    }
}
