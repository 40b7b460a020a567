/*
 * Stand-in for the Umeng share SDK's PlatformConfig, which no registry serves: the app gives
 * it the WeChat app id and secret at start; nothing in the app shares, so they are not kept.
 */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String id, String secret) {
    }
}
