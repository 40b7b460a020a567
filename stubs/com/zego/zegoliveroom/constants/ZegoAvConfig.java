/*
 * Stand-in for the Zego LiveRoom SDK (a video service that can't be had here): the audio and
 * video quality level.
 */
package com.zego.zegoliveroom.constants;

public class ZegoAvConfig {

    private final int level;

    public ZegoAvConfig(int level) {
        this.level = level;
    }
}
