/*
 * Stand-in for the Zego LiveRoom SDK (a video service that can't be had here): the callback
 * of initSDK.
 */
package com.zego.zegoliveroom.callback;

public interface IZegoInitSDKCompletionCallback {

    /** Called with 0 when the SDK is ready, else an error code. */
    void onInitSDK(int errorCode);
}
