/*
 * Named getters and setters for the student's account fields, each stored under a fixed key in
 * SPUtils. String fields read back "" until they are set.
 */
package com.lannotor.xylophone.basemodule.utils.sp;

/**
 * The signed-in student and this install's settings, kept in SPUtils. The keys are the ones
 * that logging out removes.
 */
public class UserSP {

    /**
     * The key spellings ("Token", "userID", "mobile" and so on) must match anything else that
     * reads or removes these entries.
     */
    public static String getToken() {
        return SPUtils.getString("Token");
    }

    public static void setToken(String token) {
        SPUtils.put("Token", token);
    }

    public static String getUserId() {
        return SPUtils.getString("userID");
    }

    public static void setUserId(String userId) {
        SPUtils.put("userID", userId);
    }

    public static String getUserMobile() {
        return SPUtils.getString("mobile");
    }

    public static void saveUserMobile(String mobile) {
        SPUtils.put("mobile", mobile);
    }

    public static String getUserName() {
        return SPUtils.getString("userName");
    }

    public static void setUserName(String userName) {
        SPUtils.put("userName", userName);
    }

    /**
     * Only read here. It returns "" unless something else stores "nickName" through SPUtils.
     */
    public static String getNickName() {
        return SPUtils.getString("nickName");
    }

    public static String getPhoto() {
        return SPUtils.getString("photo");
    }

    public static void setPhoto(String photo) {
        SPUtils.put("photo", photo);
    }

    public static String getStuPushtoken() {
        return SPUtils.getString("stuPushtoken");
    }

    public static void setStuPushtoken(String pushToken) {
        SPUtils.put("stuPushtoken", pushToken);
    }

    /**
     * -1 means the value was never stored. Any stored state replaces that default.
     */
    public static int getInitStudentDialogSecrets() {
        return SPUtils.getInt("initStudentDialogSecrets", -1);
    }

    public static void setInitStudentDialogSecrets(int state) {
        SPUtils.put("initStudentDialogSecrets", state);
    }
}
