/*
 * Stand-in for the Zego LiveRoom SDK (a video service that can't be had here): a big-room message.
 */
package com.zego.zegoliveroom.entity;

public class ZegoBigRoomMessage {
}
