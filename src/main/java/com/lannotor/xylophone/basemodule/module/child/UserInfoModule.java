package com.lannotor.xylophone.basemodule.module.child;

/**
 * The student's profile, and on the mine tab also its counters and version state.
 */
public class UserInfoModule {
    private String nickName;
    private String name;
    private int sex;
    /** "yyyy-MM-dd". */
    private String birthDate;
    /** Target level. */
    private String goal;
    /** Target date, "yyyy-MM". */
    private String goalDate;
    /** Target level as the mine tab shows it. */
    private String target;
    private String address;
    private String imgUrl;
    private int messageNum;
    private int orderNum;
    /** True when the account has no password yet. */
    private boolean passWord;
    /** The latest version of the app. */
    private String version;
    /** True when the latest version differs from the one the app sent. */
    private boolean update;

    public String getNickName() {
        return nickName;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getGoal() {
        return goal;
    }

    public String getGoalDate() {
        return goalDate;
    }

    public String getTarget() {
        return target;
    }

    public String getAddress() {
        return address;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public boolean isPassWord() {
        return passWord;
    }

    public String getVersion() {
        return version;
    }

    public boolean isUpdate() {
        return update;
    }
}
