/*
 * Contract for putting avatars and other images into an ImageView, so the loading implementation
 * can be replaced.
 */
package com.garlanix.tg.im.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载可以在项目中，进行替换
 */

public interface IImageLoader {

    void loadAvatar(Context context, String peer, boolean isSelf, String avatar, ImageView imageView);

    void loadImage(Context context,String peer, String path, ImageView imageView);
}
