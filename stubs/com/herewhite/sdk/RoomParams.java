/*
 * Stand-in for the Herewhite whiteboard SDK (a service and renderer that can't be had here): the
 * board to join and its token.
 */
package com.herewhite.sdk;

public class RoomParams {
    final String uuid, roomToken;

    public RoomParams(String uuid, String roomToken) {
        this.uuid = uuid;
        this.roomToken = roomToken;
    }
}
