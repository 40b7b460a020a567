/*
 * Stand-in for the Herewhite whiteboard SDK (a service and renderer that can't be had here): the
 * settings of a WhiteSdk.
 */
package com.herewhite.sdk;

import com.herewhite.sdk.domain.DeviceType;

public class WhiteSdkConfiguration {
    public WhiteSdkConfiguration(DeviceType deviceType, double zoomMaxScale, double zoomMinScale, boolean debug) {
    }

    public void setUserCursor(boolean userCursor) {
    }
}
