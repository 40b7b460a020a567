/*
 * Stand-in for the Zego LiveRoom SDK (a video service that can't be had here): a user who came or left.
 */
package com.zego.zegoliveroom.entity;

public class ZegoUserState {
}
