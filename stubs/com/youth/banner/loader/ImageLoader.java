/*
 * Stand-in for Banner 1.x (com.youth.banner), an image carousel library that is not served here:
 * the loader that puts one banner picture into its ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Shows path (as given to Banner.setImages) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
