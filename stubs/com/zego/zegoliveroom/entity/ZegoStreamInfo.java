/*
 * Stand-in for the Zego LiveRoom SDK (a video service that can't be had here): a stream in a room.
 */
package com.zego.zegoliveroom.entity;

public class ZegoStreamInfo {
    public String userID;
    public String userName;
    public String streamID;
}
