/*
 * Plain stand-in for the Zego LiveRoom SDK, a video service that can't be had here. It lets
 * the app's code run: initSDK answers 0 once the SDK context is set and the app sign has the
 * SDK's 32 bytes, else an error code; no audio or video is sent. The rooms live in this process:
 * a login (after a good initSDK, with a user set) joins the room and answers with the streams its
 * other members publish; publishing, stopping and leaving tell the others through their room
 * callback (2001 added, 2002 removed), playing answers 0 for a stream in the room, and room
 * messages reach the other members. Callbacks come on the main thread. It keeps what the app
 * sets (preview, played views, mic) so that a run can read it back.
 */
package com.zego.zegoliveroom;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.callback.im.IZegoRoomMessageCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    private static String userID, userName;
    /** The rooms of this process by id, each with its logged-in members. */
    private static final Map<String, List<ZegoLiveRoom>> ROOMS = new HashMap<>();
    private static long messageIds;

    private boolean initialised;
    private ZegoAvConfig avConfig;
    private String roomID, memberID, memberName, publishing;
    private IZegoRoomCallback roomCallback;
    private IZegoLivePlayerCallback playerCallback;
    private IZegoLivePublisherCallback publisherCallback;
    private IZegoIMCallback imCallback;
    private Object previewView;
    private boolean micEnabled = true;
    private final Map<String, Object> playViews = new HashMap<>();

    public static void setSDKContext(SDKContextEx context) {
        sdkContext = context;
    }

    public static void setTestEnv(boolean test) {
        testEnv = test;
    }

    /** The user of the next logins. */
    public static void setUser(String id, String name) {
        userID = id;
        userName = name;
    }

    public static void uploadLog() {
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

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        roomCallback = callback;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        playerCallback = callback;
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        publisherCallback = callback;
    }

    public void setZegoIMCallback(IZegoIMCallback callback) {
        imCallback = callback;
    }

    public boolean setRoomConfig(boolean audienceCreateRoom, boolean userStateUpdate) {
        return true;
    }

    /**
     * Joins roomId; the answer is 0 with the streams the others publish, 1 when initSDK has not
     * succeeded, 2 without a user or room.
     */
    public synchronized boolean loginRoom(String roomId, int role, IZegoLoginCompletionCallback callback) {
        int error = !initialised ? 1 : userID == null || userID.isEmpty() || roomId == null || roomId.isEmpty() ? 2 : 0;
        List<ZegoStreamInfo> streams = new ArrayList<>();
        if (error == 0) {
            logoutRoom();
            roomID = roomId;
            memberID = userID;
            memberName = userName;
            for (ZegoLiveRoom other : members()) {
                if (other.publishing != null) {
                    streams.add(other.stream());
                }
            }
            members().add(this);
        }
        post(() -> callback.onLoginCompletion(error, streams.toArray(new ZegoStreamInfo[0])));
        return true;
    }

    public synchronized boolean logoutRoom() {
        if (roomID == null) {
            return false;
        }
        stopPublishing();
        members().remove(this);
        roomID = null;
        playViews.clear();
        return true;
    }

    public boolean setPreviewView(Object view) {
        previewView = view;
        return true;
    }

    public boolean setPreviewViewMode(int mode) {
        return true;
    }

    public boolean startPreview() {
        return previewView != null;
    }

    public boolean enableMic(boolean enable) {
        micEnabled = enable;
        return true;
    }

    /** Publishes streamId to the room (answered with state 0); false when not in a room. */
    public synchronized boolean startPublishing(String streamId, String title, int flag) {
        if (roomID == null) {
            return false;
        }
        boolean added = publishing == null;
        publishing = streamId;
        if (added) {
            tellOthers(2001);
        }
        post(() -> {
            if (publisherCallback != null) {
                publisherCallback.onPublishStateUpdate(0, streamId, new HashMap<>());
            }
        });
        return true;
    }

    public synchronized boolean stopPublishing() {
        if (publishing == null || roomID == null) {
            return false;
        }
        tellOthers(2002);
        publishing = null;
        return true;
    }

    /** Plays streamId on view: state 0 when a member of the room publishes it, else 1. */
    public synchronized boolean startPlayingStream(String streamId, Object view) {
        if (roomID == null) {
            return false;
        }
        playViews.put(streamId, view);
        int state = 1;
        for (ZegoLiveRoom other : members()) {
            state = streamId.equals(other.publishing) ? 0 : state;
        }
        int answer = state;
        post(() -> {
            if (playerCallback != null) {
                playerCallback.onPlayStateUpdate(answer, streamId);
            }
        });
        return true;
    }

    public synchronized boolean stopPlayingStream(String streamId) {
        return playViews.remove(streamId) != null;
    }

    /** Moves a played stream to view. */
    public synchronized boolean updatePlayView(String streamId, Object view) {
        if (!playViews.containsKey(streamId)) {
            return false;
        }
        playViews.put(streamId, view);
        return true;
    }

    public boolean setViewMode(int mode, String streamId) {
        return playViews.containsKey(streamId);
    }

    /** Sends content to the other members of the room. */
    public synchronized boolean sendRoomMessage(int type, int category, String content, IZegoRoomMessageCallback callback) {
        if (roomID == null) {
            return false;
        }
        ZegoRoomMessage message = new ZegoRoomMessage();
        message.content = content;
        long id = ++messageIds;
        String room = roomID;
        for (ZegoLiveRoom other : members()) {
            if (other != this && other.imCallback != null) {
                post(() -> other.imCallback.onRecvRoomMessage(room, new ZegoRoomMessage[]{message}));
            }
        }
        post(() -> callback.onSendRoomMessage(0, room, id));
        return true;
    }

    // ---- Read back by a run ----

    public Object getPreviewView() {
        return previewView;
    }

    public synchronized Object getPlayView(String streamId) {
        return playViews.get(streamId);
    }

    public boolean isMicEnabled() {
        return micEnabled;
    }

    public String getPublishing() {
        return publishing;
    }

    private List<ZegoLiveRoom> members() {
        synchronized (ROOMS) {
            return ROOMS.computeIfAbsent(roomID, id -> new ArrayList<>());
        }
    }

    private ZegoStreamInfo stream() {
        ZegoStreamInfo info = new ZegoStreamInfo();
        info.userID = memberID;
        info.userName = memberName;
        info.streamID = publishing;
        return info;
    }

    private void tellOthers(int type) {
        ZegoStreamInfo[] streams = {stream()};
        String room = roomID;
        for (ZegoLiveRoom other : members()) {
            if (other != this && other.roomCallback != null) {
                post(() -> other.roomCallback.onStreamUpdated(type, streams, room));
            }
        }
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
