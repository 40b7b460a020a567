/*
 * Stand-in for the Zego LiveRoom SDK (a video service that can't be had here): the answer of
 * sendRoomMessage.
 */
package com.zego.zegoliveroom.callback.im;

public interface IZegoRoomMessageCallback {
    /** errorCode 0: sent. */
    void onSendRoomMessage(int errorCode, String roomID, long messageID);
}
