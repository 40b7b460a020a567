package com.lannotor.xylophone.basemodule.tools;

import com.bumptech.glide.request.RequestOptions;
import com.lannotor.xylophone.basemodule.R;

/**
 * Glide options shared by the screens that show pictures.
 */
public class GlideImageLoader {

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
