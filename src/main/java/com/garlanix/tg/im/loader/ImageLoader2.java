package com.garlanix.tg.im.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.im.R;

/**
 * Singleton facade that forwards every call to the current loader, which defaults to a Glide-based
 * one.
 */
public class ImageLoader2 implements IImageLoader {

    private static volatile ImageLoader2 instance;
    
    /**
     * Never null: it is set in the constructor and setImageLoader ignores null.
     */
    private IImageLoader loader;

    private ImageLoader2() {
        // The default loader shows the default round avatar while loading and on failure, for both
        // avatars and images.
        loader = new IImageLoader() {
            @Override
            public void loadAvatar(Context context, String peer, boolean isSelf, String avatar, ImageView imageView) {
                Glide.with(context)
                        .load(avatar)
                        .placeholder(R.mipmap.im_default_round_avatar)
                        .error(R.mipmap.im_default_round_avatar)
                        .into(imageView);
            }

            @Override
            public void loadImage(Context context, String peer, String path, ImageView imageView) {
                Glide.with(context)
                        .load(path)
                        .placeholder(R.mipmap.im_default_round_avatar)
                        .error(R.mipmap.im_default_round_avatar)
                        .into(imageView);
            }
        };
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a half-built
     * instance.
     */
    public static ImageLoader2 getInstance() {
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    instance = new ImageLoader2();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadAvatar(Context context, String peer, boolean isSelf, String avatar, ImageView imageView) {
        loader.loadAvatar(context, peer, isSelf, avatar, imageView);
    }

    @Override
    public void loadImage(Context context,String peer, String path, ImageView imageView) {
        loader.loadImage(context,peer, path, imageView);
    }


    /**
     * Passing null keeps the current loader rather than clearing it.
     */
    public void setImageLoader(IImageLoader imageLoaderImpl) {
        if (imageLoaderImpl!=null) {
            loader = imageLoaderImpl;
        }
    }
}
