/*
 * Stand-in for the Zego LiveRoom SDK (a video service that can't be had here): the quality of the published stream (3: bad).
 */
package com.zego.zegoliveroom.entity;

public class ZegoPublishStreamQuality {
    public int quality;
}
