/*
 * Stand-in for PictureSelector's PictureMimeType (the served PictureSelector has another API):
 * the kind of media to pick. The stand-in picks images only.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
