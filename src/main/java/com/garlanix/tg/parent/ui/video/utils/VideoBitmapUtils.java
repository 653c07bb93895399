package com.garlanix.tg.parent.ui.video.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows a video's cover as a blurred background behind the player while the video loads.
 */
public class VideoBitmapUtils {

    /** The cover is decoded this small and scaled up, which blurs it. */
    private static final int BLUR_WIDTH = 36;
    /**
     * 36 × 64 keeps a 9:16 portrait shape. Filling the view from so few pixels is what blurs the
     * cover.
     */
    private static final int BLUR_HEIGHT = 64;

    public static void blurBgPic(Activity activity, ImageView imageView, String url, int placeholderRes) {
        // No load is started for a finishing activity or a missing view.
        if (activity == null || activity.isFinishing() || imageView == null) {
            return;
        }
        Glide.with(activity)
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .override(BLUR_WIDTH, BLUR_HEIGHT)
                .centerCrop()
                .into(imageView);
    }
}
