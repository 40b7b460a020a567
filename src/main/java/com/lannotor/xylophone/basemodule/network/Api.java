package com.lannotor.xylophone.basemodule.network;

/**
 * Paths of the backend's endpoints, relative to {@link ApiClient#baseUrl()}. All take a JSON POST.
 */
public final class Api {
    public static final String SEND_CODE = "api/sms/send";
    public static final String LOGIN = "api/user/login";
    /** Logged in: first password after a code login. */
    public static final String SET_PASSWORD = "api/user/setPassword";
    /** Not logged in: new password by phone and code. */
    public static final String RESET_PASSWORD = "api/user/resetPassword";
    /** Logged in: new password by the user's phone and code. */
    public static final String UPDATE_PASSWORD = "api/user/updatePassword";
    public static final String UPDATE_PHONE = "api/user/updatePhone";
    public static final String USER_INFO = "api/user/info";
    public static final String SAVE_INFO = "api/user/saveInfo";
    public static final String PERFECT_INFO = "api/user/perfectInfo";
    public static final String ONBOARDING = "api/user/onboarding";
    public static final String MINE = "api/user/mine";
    public static final String MESSAGES = "api/message/list";
    public static final String READ_MESSAGE = "api/message/read";
    public static final String MY_TEACHERS = "api/teacher/mine";
    public static final String LATEST_VERSION = "api/version/latest";
    public static final String FEEDBACK = "api/feedback";
    // Music library, play-along and practice plans.
    public static final String MUSIC_LIBRARY = "api/music/library";
    public static final String STUDENT_PLAN = "api/plan/day";
    public static final String PLAN_RECORD = "api/plan/record";
    public static final String ADD_PLAN = "api/plan/add";
    // Course and practice tabs.
    public static final String RECENT_COURSE_INFO = "api/course/recentInfo";
    public static final String STUDENT_PRACTICE = "api/practice/songs";

    // Homework, practice calendar and reports.
    public static final String PRACTICE_WEEKS = "api/practice/weeks";
    public static final String PRACTICE_WEEK = "api/practice/week";
    public static final String PRACTICE_MONTH = "api/practice/month";
    /** The student's courses in a date range. */
    public static final String RECENT_COURSES = "api/course/recent";
    public static final String TASK_WEEK = "api/task/week";
    public static final String TASK_ADD = "api/task/add";
    public static final String TASK_UPDATE = "api/task/update";
    public static final String TASK_DELETE = "api/task/delete";
    /** The tasks of one course. */
    public static final String TASK_OF_COURSE = "api/task/course";
    public static final String REPORT_DETAIL = "api/report/detail";

    // ---- Curriculum and live classroom ----
    /** The student's lessons between two days, for the calendar's marks. */
    public static final String CURRICULUM = "api/course/calendar";
    /** The student's lessons of one day. */
    public static final String COURSES_OF_DAY = "api/course/day";
    /** Makes (or gives again) the classroom of a lesson and records the user in it. */
    public static final String CREATE_ROOM = "api/room/create";
    /** Removes the user's record from a classroom. */
    public static final String REMOVE_ROOM_RECORD = "api/room/removeRecord";
    /** The student's songs, for the classroom's score choice. */
    public static final String CLASSROOM_SONGS = "api/classroom/songs";
    /** Keeps the song, book and score picture of a lesson. */
    public static final String UPDATE_COURSE_SONG = "api/classroom/updateSong";
    /** A problem reported in a lesson. */
    public static final String ABNORMAL_REPORT = "api/classroom/abnormal";
    /** The backend's clock. */
    public static final String SERVER_TIME = "api/time";

    // ---- The home tab ----
    /** Banners, today's practice songs and today's plan. */
    public static final String HOME_INDEX = "api/student/index";
    /** The course of the tutor panel. */
    public static final String COURSE_REPORT = "api/student/courseReport";
    public static final String ADD_PRACTICE_SONG = "api/practice/addSong";

    private Api() {
    }
}
