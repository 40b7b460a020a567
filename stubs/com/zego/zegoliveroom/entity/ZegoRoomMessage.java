/*
 * Stand-in for the Zego LiveRoom SDK (a video service that can't be had here): a room message.
 */
package com.zego.zegoliveroom.entity;

public class ZegoRoomMessage {
    public String content;
}
