package com.garlanix.tg.parent.ui.community.utils;

import android.content.Context;
import android.widget.ImageView;

import base.common.lib.image.loader.ImageLoader;
import app.common.util.ListUtils;

import com.bumptech.glide.load.resource.bitmap.i;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.config.CircleTransform;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.common.utils.StringUtils2;
import com.garlanix.tg.parent.ui.community.model.PostDetail;

/**
 * Static helpers for community posts: item-type codes, state flags and image loading. Not
 * instantiable.
 */
public final class SnsHelper {
    private SnsHelper() {
    }

    /**
     * Returns true only for the listed category ids; empty or null gives false.
     */
    public static boolean isPostWeb(String categoryId) {
        if (StringUtils2.isEmpty(categoryId)) {
            return false;
        }
        return "2".equals(categoryId) || "3".equals(categoryId) || "9".equals(categoryId) || "10".equals(categoryId) || "11".equals(categoryId) || "12".equals(categoryId);
    }

    /**
     * Images take priority over videos, and videos over web categories, so a post with both images
     * and videos is type 1. Null and unmatched posts also fall back to 1.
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
        if (detail == null) {
            return false;
        }
        // Only a follow state of exactly 1 counts as followed; any other value gives false.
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
     * The URL is passed both to load and to a, and the default mipmap is set through both v0 and
     * x.
     */
    public static void loadCover(Context context, String url, ImageView ivCover) {
        ImageLoader.load(context, url).N0(new i(), new GlideRoundTransform(context, 6))
                .a(url).v0(R.mipmap.img_default).x(R.mipmap.img_default)
                .h1(ivCover);
    }

    /**
     * Sizes 1, 2 and 4 give two columns; everything else, including 0 and negatives, gives three.
     * For example, 4 images lay out as 2x2 and 5 images as 3 per row.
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
     * Unlike getItemType, any category other than "1" wins over videos and gives 3. A non-null
     * detail with a null category id throws here.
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

    public static void loadAvatar(Context context, String url, ImageView ivAvatar) {
        ImageLoader.load(context, url).N0(new i(), new CircleTransform(context)).a(url)
                .v0(R.drawable.shape_default_round).x(R.drawable.shape_default_round)
                .h1(ivAvatar);
    }

    public static void loadImage(Context context, String url, ImageView ivImage) {
        ImageLoader.load(context, url).N0(new i(), new GlideRoundTransform(context, 6))
                .a(url).v0(R.drawable.shape_default_radius_6)
                .x(R.drawable.shape_default_radius_6)
                .h1(ivImage);
    }

    public static void loadMenu(Context context, String url, ImageView ivMenu) {
        ImageLoader.load(context, url).I0(new i())
                .a(url).v0(R.drawable.shape_default_radius_6)
                .x(R.drawable.shape_default_radius_6)
                .h1(ivMenu);
    }
}
