/*
 * Static helpers for community post items, with no shared state. They sort a PostDetail into list
 * or detail item types from its images, videos and category id, and read its state flags as true
 * only when they equal 1. They also pick grid columns for an image count and load pictures into
 * ImageViews through ImageLoader2 with crop and rounding transforms.
 */
package com.garlanix.tg.parent.ui.community.utils;

import android.content.Context;
import android.widget.ImageView;

import com.garlanix.tg.im.loader.ImageLoader2;
import app.common.util.ListUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.config.CircleTransform;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.community.model.PostDetail;

public final class SnsHelper {
    private SnsHelper() {
    }

    /**
     * Returns true only for a fixed set of six category ids; an id that StringUtils.isEmpty
     * rejects returns false before any comparison.
     */
    public static boolean isPostWeb(String categoryId) {
        if (StringUtils.isEmpty(categoryId)) {
            return false;
        }
        return "2".equals(categoryId) || "3".equals(categoryId) || "9".equals(categoryId) || "10".equals(categoryId) || "11".equals(categoryId) || "12".equals(categoryId);
    }

    /**
     * The first check that matches decides the result. A post with both images and videos gives 1,
     * a post with only videos gives 2, and a post with neither gives 3 only when isPostWeb accepts
     * its category; null and every other case give 1.
     */
    public static int getItemType(PostDetail detail) {
        if (detail == null) {
            return 1;
        }
        if (ListUtils.sizeOf(detail.getImages()) > 0) {
            return 1;
        }
        if (ListUtils.sizeOf(detail.getVideos()) > 0) {
            return 2;
        }
        if (isPostWeb(detail.getCategoryId())) {
            return 3;
        }
        return 1;
    }

    // 1关注
    public static boolean isFollow(PostDetail detail) {
        // A null detail counts as false here and in the other flag readers below.
        if (detail == null) {
            return false;
        }
        return detail.getFollowState() == 1;
    }

    // 1点赞
    public static boolean isPraise(PostDetail detail) {
        if (detail == null) {
            return false;
        }
        return detail.getLikeState() == 1;
    }

    // 1热门贴
    public static boolean isHotPost(PostDetail detail) {
        if (detail == null) {
            return false;
        }
        return detail.getHotState() == 1;
    }

    // 贴子来源，1自己贴子
    public static boolean isFormMine(PostDetail detail) {
        if (detail == null) {
            return false;
        }
        return detail.getPostSource() == 1;
    }

    /**
     * The URL is passed to load twice, and the default mipmap is set as both placeholder and
     * error image.
     */
    public static void loadCover(Context context, String url, ImageView ivCover) {
        ImageLoader2.load(context, url).transform(new CenterCrop(), new GlideRoundTransform(context, 6))
                .load(url).placeholder(R.mipmap.img_default).error(R.mipmap.img_default)
                .into(ivCover);
    }

    /**
     * One, two or four images give 2 columns, so four images form a 2x2 grid; any other count,
     * including 0, 3 or 9, gives 3.
     */
    public static int getBestSpanCount(int imageSize) {
        if (imageSize == 1) {
            return 2;
        } else if (imageSize == 2 || imageSize == 4) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Unlike getItemType, the category is checked first, so any category other than "1" gives 3
     * even when the post has videos.
     */
    public static int getDetailItemType(PostDetail detail) {
        if (detail == null) {
            return 1;
        }
        if (!detail.getCategoryId().equals("1")) {
            return 3;
        }
        if (ListUtils.sizeOf(detail.getVideos()) > 0) {
            return 2;
        }
        return 1;
    }

    /**
     * Crops the picture and then clips it to a circle, with a round default shape while loading
     * and on failure.
     */
    public static void loadAvatar(Context context, String url, ImageView ivAvatar) {
        ImageLoader2.load(context, url).transform(new CenterCrop(), new CircleTransform(context)).load(url)
                .placeholder(R.drawable.shape_default_round).error(R.drawable.shape_default_round)
                .into(ivAvatar);
    }

    public static void loadImage(Context context, String url, ImageView ivImage) {
        ImageLoader2.load(context, url).transform(new CenterCrop(), new GlideRoundTransform(context, 6))
                .load(url).placeholder(R.drawable.shape_default_radius_6)
                .error(R.drawable.shape_default_radius_6)
                .into(ivImage);
    }

    /**
     * Only center-crops, with no rounding, although it uses the same rounded default drawable as
     * loadImage.
     */
    public static void loadMenu(Context context, String url, ImageView ivMenu) {
        ImageLoader2.load(context, url).transform(new CenterCrop())
                .load(url).placeholder(R.drawable.shape_default_radius_6)
                .error(R.drawable.shape_default_radius_6)
                .into(ivMenu);
    }
}
