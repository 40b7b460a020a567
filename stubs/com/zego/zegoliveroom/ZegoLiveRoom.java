/*
 * Plain stand-in for the Zego LiveRoom SDK, a video service that can't be had here. It lets
 * the app's code run: initSDK answers 0 once the SDK context is set and the app sign has the
 * SDK's 32 bytes, else an error code; no audio or video is sent.
 */
package com.zego.zegoliveroom;

import android.app.Application;

import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;

public class ZegoLiveRoom {

    /** What the SDK asks of the app before initSDK. */
    public interface SDKContextEx {
        String getSoFullPath();

        String getLogPath();

        String getSubLogFolder();

        Application getAppContext();

        long getLogFileSize();
    }

    private static SDKContextEx sdkContext;
    private static boolean testEnv;
    private boolean initialised;
    private ZegoAvConfig avConfig;

    public static void setSDKContext(SDKContextEx context) {
        sdkContext = context;
    }

    public static void setTestEnv(boolean test) {
        testEnv = test;
    }

    public boolean initSDK(long appID, byte[] appSign, IZegoInitSDKCompletionCallback callback) {
        int result = sdkContext == null || sdkContext.getAppContext() == null ? 1
                : appSign == null || appSign.length != 32 ? 2 : 0;
        initialised = result == 0;
        callback.onInitSDK(result);
        return true;
    }

    public boolean setAVConfig(ZegoAvConfig config) {
        if (!initialised) {
            return false;
        }
        avConfig = config;
        return true;
    }
}
