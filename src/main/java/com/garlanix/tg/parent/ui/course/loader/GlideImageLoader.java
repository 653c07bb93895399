package com.garlanix.tg.parent.ui.course.loader;

import android.content.Context;
import android.widget.ImageView;

import com.garlanix.tg.im.loader.ImageLoader2;
import com.garlanix.tg.parent.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader: loads each banner picture with Glide, the default banner image standing in
 * while it loads or when it fails.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A null path is passed as an empty string. The default banner is both the placeholder and
        // the error image.
        ImageLoader2.load(context, path == null ? "" : path.toString())
                .placeholder(R.mipmap.bg_default_banner)
                .error(R.mipmap.bg_default_banner)
                .into(imageView);
    }
}
