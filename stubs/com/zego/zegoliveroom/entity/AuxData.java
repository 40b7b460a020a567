/*
 * Stand-in for the Zego LiveRoom SDK (a video service that can't be had here): audio mixed into the published stream.
 */
package com.zego.zegoliveroom.entity;

public class AuxData {
}
