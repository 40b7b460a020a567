package com.lannotor.xylophone.basemodule.tools;

/**
 * Small helpers for what the screens show.
 */
public class Tools {

    /**
     * The mobile number with its middle four digits hidden, e.g. "13812345678" becomes
     * "138****5678". Spaces are dropped first; null gives "" and a number shorter than seven
     * digits is returned as it is.
     */
    public static String phoneShield(String mobile) {
        if (mobile == null) {
            return "";
        }
        String phone = mobile.replace(" ", "");
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
