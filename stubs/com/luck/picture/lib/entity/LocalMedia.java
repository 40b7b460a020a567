/*
 * Stand-in for PictureSelector's LocalMedia (the served PictureSelector has another API): one
 * picked picture, as the path of a local file.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** The picture's file on this device. */
    public String getPath() {
        return path;
    }
}
