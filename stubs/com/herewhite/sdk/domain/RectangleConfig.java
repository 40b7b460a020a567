/*
 * Stand-in for the Herewhite whiteboard SDK (a service and renderer that can't be had here): the
 * area the camera shows.
 */
package com.herewhite.sdk.domain;

public class RectangleConfig {
    public RectangleConfig(Double width, Double height) {
    }
}
