/*
 * Stand-in for the Zego LiveRoom SDK (a video service that can't be had here): the quality of a played stream (3: bad).
 */
package com.zego.zegoliveroom.entity;

public class ZegoPlayStreamQuality {
    public int quality;
}
