/*
 * Stand-in for the Zego LiveRoom SDK (a video service that can't be had here): the camera's
 * settings. There is no camera; the exposure point is accepted.
 */
package com.zego.zegoavkit2.camera;

public class ZegoCamera {

    /** x and y: fractions of the preview. */
    public static boolean setCamExposurePoint(float x, float y, int channel) {
        return true;
    }
}
