package com.lannotor.xylophone.basemodule.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lannotor.xylophone.basemodule.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Glide options shared by the screens that show pictures, and the banner's picture loader.
 */
public class GlideImageLoader extends ImageLoader {

    /** Loads the banner picture at path (its address) with Glide. */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    /**
     * Crops the picture to a circle, for heads and teacher photos. Until it loads, and when the
     * address is empty or fails, the default head shows instead.
     */
    public static RequestOptions circularOptions() {
        return RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.base_default_head)
                .error(R.mipmap.base_default_head)
                .fallback(R.mipmap.base_default_head);
    }
}
