package com.lannotor.xylophone.basemodule.module.child;

/**
 * Payload of a login answer.
 */
public class LoginModule {
    private String token;
    private String userId;
    private String mobile;
    private String userphoto;
    private String userName;
    /** True when the account has no password yet, so the app asks for one. */
    private boolean status;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isStatus() {
        return status;
    }
}
