/*
 * Image element whose bitmap is fetched from a URL through BitmapLoader at the element's width and
 * height.
 */
package com.garlanix.tg.parent.common.palette.element.impl;

import android.graphics.Bitmap;

import com.garlanix.tg.parent.common.palette.element.filter.IBitmapFilter;
import com.garlanix.tg.parent.common.palette.utils.BitmapLoader;

import java.util.List;

/**
 * 网络加载的图片
 */

public class NetworkImageElement extends ImageElement {

    private String url;

    public NetworkImageElement(String img, float x, float y, int width, int height) {
        this(img, x, y, width, height, null);
    }

    public NetworkImageElement(String img, float x, float y, int width, int height, List<IBitmapFilter> filters) {
        super(x, y, width, height, filters);
        url = img;
    }

    @Override
    protected Bitmap generalBitmap() throws Exception {
        // Blocks the calling thread until Glide returns the bitmap or fails, and a failure
        // propagates out of draw as an exception.
        return BitmapLoader.loadUrlBitmap(url, width, height);
    }
}
