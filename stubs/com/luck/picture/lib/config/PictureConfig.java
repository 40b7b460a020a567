/*
 * Stand-in for PictureSelector's PictureConfig (the served PictureSelector has another API): the
 * selection modes given to PictureSelectionModel.selectionMode.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** One picture. */
    public static final int SINGLE = 1;
    /** Several pictures, where the system's picker allows it. */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
