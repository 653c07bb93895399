/*
 * A CircleCrop whose constructor takes a Context and ignores it.
 */
package com.garlanix.tg.parent.common.base.config;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Glide 圆形裁剪
 */
public class CircleTransform extends CircleCrop {

    public CircleTransform(Context context) {
    }
}
