package com.garlanix.tg.common.ui.trends.model;

import android.graphics.drawable.Drawable;

/**
 * One entry of the like/comment popup of a trend: its title and icon.
 */
public class ActionItem {

    /**
     * Public and mutable: callers change mTitle through SnsPopupWindow.getItems() and then call
     * update().
     */
    public Drawable mDrawable;

    public CharSequence mTitle;

    public ActionItem(Drawable drawable, CharSequence title) {
        this.mDrawable = drawable;
        this.mTitle = title;
    }

    /**
     * The item has no icon; mDrawable stays null.
     */
    public ActionItem(CharSequence title) {
        this(null, title);
    }
}
