/*
 * Stand-in for the Herewhite whiteboard SDK (a service and renderer that can't be had here): the
 * state of the connection to a board.
 */
package com.herewhite.sdk.domain;

public enum RoomPhase {
    connecting, connected
}
