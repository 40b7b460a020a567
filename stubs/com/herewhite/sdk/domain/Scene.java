/*
 * Stand-in for the Herewhite whiteboard SDK (a service and renderer that can't be had here): a
 * page of a board, here one picture.
 */
package com.herewhite.sdk.domain;

public class Scene {
    private final String name;
    private final PptPage ppt;

    public Scene(String name, PptPage ppt) {
        this.name = name;
        this.ppt = ppt;
    }

    public String getName() {
        return name;
    }

    public PptPage getPpt() {
        return ppt;
    }
}
