/*
 * Stand-in for the Herewhite whiteboard SDK (a service and renderer that can't be had here): the
 * picture of a page and its size.
 */
package com.herewhite.sdk.domain;

public class PptPage {
    private final String src;
    private final double width, height;

    public PptPage(String src, double width, double height) {
        this.src = src;
        this.width = width;
        this.height = height;
    }

    public String getSrc() {
        return src;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
