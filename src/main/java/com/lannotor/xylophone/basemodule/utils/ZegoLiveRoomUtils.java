package com.lannotor.xylophone.basemodule.utils;

import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;

/**
 * Holds the app's one ZegoLiveRoom.
 */
public class ZegoLiveRoomUtils {

    private static ZegoLiveRoomUtils instance;
    private final ZegoLiveRoom liveRoom = new ZegoLiveRoom();

    public static synchronized ZegoLiveRoomUtils getInstance() {
        if (instance == null) {
            instance = new ZegoLiveRoomUtils();
        }
        return instance;
    }

    public boolean initSDK(long appID, byte[] appSign, IZegoInitSDKCompletionCallback callback) {
        return liveRoom.initSDK(appID, appSign, callback);
    }

    public boolean setAVConfig(ZegoAvConfig config) {
        return liveRoom.setAVConfig(config);
    }
}
