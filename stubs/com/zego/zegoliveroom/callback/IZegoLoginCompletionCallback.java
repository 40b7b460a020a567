/*
 * Stand-in for the Zego LiveRoom SDK (a video service that can't be had here): the answer of
 * loginRoom.
 */
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public interface IZegoLoginCompletionCallback {

    /** errorCode 0 with the streams published in the room, else an error code. */
    void onLoginCompletion(int errorCode, ZegoStreamInfo[] streams);
}
