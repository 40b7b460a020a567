/*
 * Stand-in for the Herewhite whiteboard SDK (a service and renderer that can't be had here): the
 * kind of input device.
 */
package com.herewhite.sdk.domain;

public enum DeviceType {
    touch
}
