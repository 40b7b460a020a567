/*
 * Stand-in for the Herewhite whiteboard SDK (a service and renderer that can't be had here): joins
 * boards. The boards live in this process by uuid, so a board keeps its pages across joins. A
 * join with a uuid and a token goes through the phases connecting and connected, then hands over
 * the Room; one without them fails. Answers come on the main thread.
 */
package com.herewhite.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.UrlInterrupter;

import java.util.HashMap;
import java.util.Map;

public class WhiteSdk {
    private static final Map<String, Room> BOARDS = new HashMap<>();

    public WhiteSdk(WhiteBroadView view, Context context, WhiteSdkConfiguration configuration, UrlInterrupter interrupter) {
    }

    public void joinRoom(RoomParams params, AbstractRoomCallbacks callbacks, Promise<Room> promise) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (params.uuid == null || params.uuid.isEmpty() || params.roomToken == null || params.roomToken.isEmpty()) {
                promise.catchEx(new SDKError("invalid room uuid or token"));
                return;
            }
            Room room;
            synchronized (BOARDS) {
                room = BOARDS.computeIfAbsent(params.uuid, uuid -> new Room());
            }
            callbacks.onPhaseChanged(RoomPhase.connecting);
            callbacks.onPhaseChanged(RoomPhase.connected);
            promise.then(room);
        });
    }

    public void joinRoom(RoomParams params, Promise<Room> promise) {
        joinRoom(params, new AbstractRoomCallbacks() {
        }, promise);
    }
}
