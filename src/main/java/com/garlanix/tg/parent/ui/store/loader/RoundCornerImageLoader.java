/*
 * Banner image loader that loads a path through ImageLoader2, then center-crops it and rounds its
 * corners using a configurable radius and corner set. It shows the default banner picture both
 * while loading and on error.
 */
package com.garlanix.tg.parent.ui.store.loader;

import android.content.Context;
import android.widget.ImageView;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.youth.banner.loader.ImageLoader;

public class RoundCornerImageLoader extends ImageLoader {

    /**
     * Stays ALL unless the three-argument constructor sets it.
     */
    GlideRoundTransform.CornerType cornerType = GlideRoundTransform.CornerType.ALL;
    private int mRadius;

    public RoundCornerImageLoader() {
        // A radius of 3 with all corners rounded.
        this(3);
    }

    public RoundCornerImageLoader(int radius) {
        mRadius = radius;
    }

    public RoundCornerImageLoader(int radius, GlideRoundTransform.CornerType type) {
        mRadius = radius;
        cornerType = type;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Cropping runs before rounding, so the corners are cut on the cropped bitmap.
        // path.toString() throws on a null path.
        ImageLoader2.load(context, path.toString())
                .transform(new CenterCrop(),new GlideRoundTransform(context,mRadius,cornerType))
                .placeholder(R.mipmap.bg_default_banner)
                .disallowHardwareConfig()
                .error(R.mipmap.bg_default_banner)
                .into(imageView);
    }
}
