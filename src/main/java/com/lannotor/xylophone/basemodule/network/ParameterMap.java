package com.lannotor.xylophone.basemodule.network;

import com.lannotor.xylophone.basemodule.module.child.PlanAddBean;
import com.lannotor.xylophone.basemodule.module.child.TaskWeekModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the body of each request; the keys are the backend's.
 */
public class ParameterMap {

    /**
     * SMS code. type: 1 login, 3 password, 4 phone change.
     */
    public static Map<String, Object> getCode(String phone, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        return map;
    }

    /**
     * Login. loginType 1: password holds the password; 2: password holds the SMS code.
     */
    public static Map<String, Object> getLogin(String phone, String password, int loginType, String registrationId) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("loginType", loginType);
        map.put("registrationId", registrationId);
        return map;
    }

    /**
     * First password after a code login.
     */
    public static Map<String, Object> getSetUpPwd(String password, String passwordAgain) {
        Map<String, Object> map = new HashMap<>();
        map.put("password", password);
        map.put("passwordAgain", passwordAgain);
        return map;
    }

    /**
     * Onboarding answers; levelTarget becomes the target level.
     */
    public static Map<String, Object> updateInfo(String userId, String age, String levelReached, String levelTarget, String sex) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("age", age);
        map.put("levelReached", levelReached);
        map.put("levelTarget", levelTarget);
        map.put("sex", sex);
        return map;
    }

    /**
     * The info form of PerfectInformationActivity. Empty optional values leave the stored ones.
     */
    public static Map<String, Object> postTeacherInfo(String userId, String goal, String name, String birthDate, int sex,
                                                      String goalDate, String address, String imgUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("goal", goal);
        map.put("name", name);
        map.put("birthDate", birthDate);
        map.put("sex", sex);
        map.put("goalDate", goalDate);
        map.put("address", address);
        map.put("imgUrl", imgUrl);
        return map;
    }

    /**
     * Reads the profile.
     */
    public static Map<String, Object> getUerInfo(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        return map;
    }

    /**
     * Saves the profile of the personal center.
     */
    public static Map<String, Object> postStuUerInfo(String userId, String goal, String goalDate, String name, String birthDate,
                                                     int sex, String address, String imgUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("goal", goal);
        map.put("goalDate", goalDate);
        map.put("name", name);
        map.put("birthDate", birthDate);
        map.put("sex", sex);
        map.put("address", address);
        map.put("imgUrl", imgUrl);
        return map;
    }

    /**
     * New password by phone and SMS code (type 3), logged in or not.
     */
    public static Map<String, Object> getUpdatePwd(String phone, String password, String passwordAgain, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("passwordAgain", passwordAgain);
        map.put("code", code);
        return map;
    }

    /**
     * Phone change; both codes are of type 4.
     */
    public static Map<String, Object> updatePhone(String oldPhone, String oldCode, String newPhone, String newCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("oldPhone", oldPhone);
        map.put("oldCode", oldCode);
        map.put("newPhone", newPhone);
        map.put("newCode", newCode);
        return map;
    }

    /**
     * Feedback. type is the picked category: 1 tvAi, 2 tvPeople, 3 tvOther.
     */
    public static Map<String, Object> postFeedback(int type, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("content", content);
        return map;
    }

    // ---- Practice plans ----

    /**
     * The plan of a day; date is "yyyy-M-d", leading zeros or not.
     */
    public static Map<String, Object> getStudentPlan(String studentId, String date) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", studentId);
        map.put("planDate", date);
        return map;
    }

    /**
     * The days from startDate to endDate ("yyyy-M-d") that have a plan, and whether it is done.
     */
    public static Map<String, Object> getStudentPlanRecord(String studentId, String startDate, String endDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", studentId);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        return map;
    }

    /**
     * A new plan: its songs for its day.
     */
    public static Map<String, Object> addPlan(PlanAddBean plan) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", plan.getStudentId());
        map.put("planDate", plan.getPlanDate());
        map.put("songList", plan.getSongList());
        return map;
    }

    // Homework, practice calendar and reports.

    /**
     * The request of a list for the user.
     */
    public static Map<String, Object> setUserId(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        return map;
    }

    /**
     * The user's courses from startDate to endDate ("yyyy-MM-dd"). type: 1 lessons, 2 accompanied
     * practice; state: 1 ended (newest first), 2 not ended (soonest first).
     */
    public static Map<String, Object> getRecentCourseByParam(String userId, String startDate, String endDate, int type, int state) {
        Map<String, Object> map = setUserId(userId);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("type", type);
        map.put("state", state);
        return map;
    }

    /**
     * New tasks.
     */
    public static Map<String, Object> addTask(List<TaskWeekModule> taskList) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskList", taskList);
        return map;
    }

    /**
     * A changed task, found by its taskId.
     */
    public static Map<String, Object> updateTask(TaskWeekModule task) {
        Map<String, Object> map = new HashMap<>();
        map.put("task", task);
        return map;
    }

    /**
     * One value under key: a taskId, a coursesDateId or a reportId.
     */
    public static Map<String, Object> byId(String key, int id) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, id);
        return map;
    }

    /**
     * The user's practice in a week (its number) or a month ("yyyy-M").
     */
    public static Map<String, Object> getPracticeInfo(String userId, String key, String period) {
        Map<String, Object> map = setUserId(userId);
        map.put(key, period);
        return map;
    }

    // ---- Curriculum and live classroom ----

    /**
     * The classroom of a lesson. role: 2 a student.
     */
    public static Map<String, Object> createRoom(int coursesDateId, String userId, int role) {
        Map<String, Object> map = new HashMap<>();
        map.put("coursesDateId", coursesDateId);
        map.put("userId", userId);
        map.put("role", role);
        return map;
    }

    /**
     * A user's record in a classroom. role: 2 a student; state: 0 left.
     */
    public static Map<String, Object> addRoomRecord(String userId, int role, int roomId, int state) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("role", role);
        map.put("roomId", roomId);
        map.put("state", state);
        return map;
    }

    /**
     * What a lesson shows on the whiteboard: a song of a book, or a score picture's address.
     */
    public static Map<String, Object> updateCourseSong(int courseDateId, String songName, String bookName, String imgUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("courseDateId", courseDateId);
        map.put("songName", songName);
        map.put("bookName", bookName);
        map.put("imgUrl", imgUrl);
        return map;
    }
}
