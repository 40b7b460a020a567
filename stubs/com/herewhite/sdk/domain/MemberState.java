/*
 * Stand-in for the Herewhite whiteboard SDK (a service and renderer that can't be had here): the
 * tool of this member.
 */
package com.herewhite.sdk.domain;

public class MemberState {
    private String currentApplianceName = "selector";

    public String getCurrentApplianceName() {
        return currentApplianceName;
    }

    public void setCurrentApplianceName(String name) {
        currentApplianceName = name;
    }
}
