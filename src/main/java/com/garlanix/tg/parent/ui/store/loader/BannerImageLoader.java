/*
 * Loads each banner image through ImageLoader2 with a center crop, showing the default banner
 * picture while loading and on error.
 */
package com.garlanix.tg.parent.ui.store.loader;

import android.content.Context;
import android.widget.ImageView;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.parent.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 图片加载：居中裁剪，加载中与失败时显示默认横幅图
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // String.valueOf accepts any path object, and a null path becomes the text "null".
        ImageLoader2.load(context, String.valueOf(path))
                .transform(new CenterCrop())
                .placeholder(R.mipmap.bg_default_banner)
                .error(R.mipmap.bg_default_banner)
                .into(imageView);
    }
}
