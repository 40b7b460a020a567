/*
 * Stand-in for the Herewhite whiteboard SDK (a service and renderer that can't be had here): an
 * error of the SDK.
 */
package com.herewhite.sdk.domain;

public class SDKError extends Exception {
    public SDKError(String message) {
        super(message);
    }
}
