/*
 * Stand-in for the Herewhite whiteboard SDK (a service and renderer that can't be had here): the
 * state of a board: the tool and the page shown.
 */
package com.herewhite.sdk.domain;

public class RoomState {
    private final MemberState memberState;
    private final String scenePath;

    public RoomState(MemberState memberState, String scenePath) {
        this.memberState = memberState;
        this.scenePath = scenePath;
    }

    public String toJSON() {
        return "{\"memberState\":{\"currentApplianceName\":\"" + memberState.getCurrentApplianceName()
                + "\"},\"scenePath\":\"" + scenePath + "\"}";
    }
}
