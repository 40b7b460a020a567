/*
 * A process-wide holder for a single ZegoLiveRoom. Screens reach it through getInstance. Each
 * method passes its arguments unchanged to that room and returns the room's own result, so every
 * caller configures, logs into, publishes on and plays from the same room object. The callback
 * setters hand listeners to that shared room. Calls from different screens therefore act on the
 * same room state.
 */
package com.lannotor.xylophone.basemodule.utils;

import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.callback.im.IZegoRoomMessageCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;

/**
 * Holds the app's one ZegoLiveRoom.
 */
public class ZegoLiveRoomUtils {

    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static ZegoLiveRoomUtils instance;
    /**
     * Final and created with the holder, so the holder and the room always come as a pair.
     */
    private final ZegoLiveRoom liveRoom = new ZegoLiveRoom();

    /**
     * The method is synchronized, so two threads calling it for the first time can't each create a
     * holder with its own room.
     */
    public static synchronized ZegoLiveRoomUtils getInstance() {
        if (instance == null) {
            instance = new ZegoLiveRoomUtils();
        }
        return instance;
    }

    /**
     * Returns the room's boolean answer as is. The callback is passed straight to the room.
     */
    public boolean initSDK(long appID, byte[] appSign, IZegoInitSDKCompletionCallback callback) {
        return liveRoom.initSDK(appID, appSign, callback);
    }

    public boolean setAVConfig(ZegoAvConfig config) {
        return liveRoom.setAVConfig(config);
    }

    // ---- The live classroom: room, preview, publishing, playing and messages ----

    public boolean setRoomConfig(boolean audienceCreateRoom, boolean userStateUpdate) {
        // Both flags are passed straight to the shared room.
        return liveRoom.setRoomConfig(audienceCreateRoom, userStateUpdate);
    }

    /**
     * role is passed through as the room's own integer role code. The result of the login comes to
     * callback.
     */
    public boolean loginRoom(String roomId, int role, IZegoLoginCompletionCallback callback) {
        return liveRoom.loginRoom(roomId, role, callback);
    }

    public boolean logoutRoom() {
        return liveRoom.logoutRoom();
    }

    /**
     * Each setter gives a listener to the shared room, so any screen that later calls the same
     * setter works with that same room.
     */
    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        liveRoom.setZegoRoomCallback(callback);
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        liveRoom.setZegoLivePlayerCallback(callback);
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        liveRoom.setZegoLivePublisherCallback(callback);
    }

    public void setZegoIMCallback(IZegoIMCallback callback) {
        liveRoom.setZegoIMCallback(callback);
    }

    public boolean enableMic(boolean enable) {
        return liveRoom.enableMic(enable);
    }

    /**
     * view is typed as Object and passed through untouched. The room decides which view types it
     * accepts.
     */
    public boolean setPreviewView(Object view) {
        return liveRoom.setPreviewView(view);
    }

    public boolean setPreviewViewMode(int mode) {
        return liveRoom.setPreviewViewMode(mode);
    }

    public boolean startPreview() {
        return liveRoom.startPreview();
    }

    /**
     * flag is passed straight to the room as its publish mode code.
     */
    public boolean startPublishing(String streamId, String title, int flag) {
        return liveRoom.startPublishing(streamId, title, flag);
    }

    public boolean stopPublishing() {
        return liveRoom.stopPublishing();
    }

    /**
     * A stream is named by streamId here. stopPlayingStream, updatePlayView and setViewMode use
     * the same id to refer to that stream again.
     */
    public boolean startPlayingStream(String streamId, Object view) {
        return liveRoom.startPlayingStream(streamId, view);
    }

    public boolean stopPlayingStream(String streamId) {
        return liveRoom.stopPlayingStream(streamId);
    }

    /**
     * Moves an already playing stream to another view, looked up by the same streamId used to
     * start it.
     */
    public boolean updatePlayView(String streamId, Object view) {
        return liveRoom.updatePlayView(streamId, view);
    }

    public boolean setViewMode(int mode, String streamId) {
        return liveRoom.setViewMode(mode, streamId);
    }

    /**
     * type and category are the room's own integer codes for the message. The delivery result
     * comes to callback.
     */
    public boolean sendRoomMessage(int type, int category, String content, IZegoRoomMessageCallback callback) {
        return liveRoom.sendRoomMessage(type, category, content, callback);
    }
}
