/*
 * Stand-in for the Herewhite whiteboard SDK (a service and renderer that can't be had here): rewrites
 * the addresses of the board's resources.
 */
package com.herewhite.sdk.domain;

public interface UrlInterrupter {
    String urlInterrupter(String sourceUrl);
}
