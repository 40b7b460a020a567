package com.lannotor.xylophone.basemodule.tools;

/**
 * Keys of the outside services.
 */
public class AppKeyUtils {

    /** Umeng app key of the student app. */
    public static final String UM_STUDENT_APPKey = "YOUR_UMENG_APPKEY";
}
