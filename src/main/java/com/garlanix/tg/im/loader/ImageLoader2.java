/*
 * Loads chat images with Glide. The singleton implements IImageLoader by forwarding both calls to
 * an inner loader. That loader starts as a Glide loader that uses the round default avatar as
 * placeholder and error image, and setImageLoader can replace it. The static helpers build Glide
 * requests directly for plain, placeholder, rounded-corner, circular and aspect-ratio loads,
 * turning corner radii from dp into pixels.
 */
package com.garlanix.tg.im.loader;

import android.content.Context;
import android.widget.ImageView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.garlanix.tg.im.R;

public class ImageLoader2 implements IImageLoader {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile ImageLoader2 instance;
    
    /**
     * Current delegate for both interface methods; never null, since the constructor sets it and
     * setImageLoader ignores null.
     */
    private IImageLoader loader;

    private ImageLoader2() {
        // The default delegate ignores peer and isSelf and passes only the avatar or path to
        // Glide.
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
     * Replaces the delegate for all later calls; null is ignored and the previous loader stays.
     */
    public void setImageLoader(IImageLoader imageLoaderImpl) {
        if (imageLoaderImpl!=null) {
            loader = imageLoaderImpl;
        }
    }

    /**
     * A Glide request for the model (URL, file, resource id…), for callers that add their own
     * options and target.
     */
    public static RequestBuilder<Drawable> load(Context context, Object model) {
        return Glide.with(context).load(model);
    }

    public static void loadObject(ImageView imageView, Object model) {
        load(imageView.getContext(), model).into(imageView);
    }

    /**
     * The same resource shows while loading and when loading fails.
     */
    public static void loadWithPlaceholder(ImageView imageView, Object model, int placeholderRes) {
        load(imageView.getContext(), model).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    /** Centre-cropped with corners of radiusDp. */
    public static void loadRounded(ImageView imageView, Object model, float radiusDp) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap that
        // fills the view.
        load(imageView.getContext(), model).transform(new CenterCrop(), new RoundedCorners(dpToPx(imageView, radiusDp))).into(imageView);
    }

    public static void loadRoundedWithPlaceholder(ImageView imageView, Object model, int placeholderRes, float radiusDp) {
        load(imageView.getContext(), model).placeholder(placeholderRes).error(placeholderRes)
                .transform(new CenterCrop(), new RoundedCorners(dpToPx(imageView, radiusDp))).into(imageView);
    }

    /**
     * circleCrop cuts the loaded image to a circle; placeholder and error both use placeholderRes.
     */
    public static void loadCircle(ImageView imageView, Object model, int placeholderRes) {
        load(imageView.getContext(), model).placeholder(placeholderRes).error(placeholderRes).circleCrop().into(imageView);
    }

    /** Full width, the height following the image's own aspect ratio. */
    public static void loadAdaptive(ImageView imageView, Object model) {
        // Adjusting view bounds with FIT_CENTER lets the view follow the image's aspect ratio when
        // its width is fixed and its height wraps content.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        load(imageView.getContext(), model).into(imageView);
    }

    /**
     * Rounds dp times density to the nearest pixel and clamps it to at least 1, because
     * RoundedCorners rejects a radius of 0. For example, 8dp at density 2.75 gives 22.5, which
     * truncates to 22, and 0.2dp at density 2 gives 0.9, which truncates to 0 and is raised to 1.
     */
    private static int dpToPx(ImageView imageView, float dp) {
        return Math.max(1, (int) (dp * imageView.getResources().getDisplayMetrics().density + 0.5f));
    }
}
