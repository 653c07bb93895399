/*
 * Fallback styling provider that supplies no values: each int getter returns 0 and each Drawable
 * getter returns null. ChatDecorateManager uses it at start and whenever setProvider receives
 * null.
 */
package com.garlanix.tg.im.provider.impl;

import android.graphics.drawable.Drawable;

import com.garlanix.tg.im.provider.IChatDecorateProvider;

public class DefaultChatDecorateProvider implements IChatDecorateProvider {
    @Override
    public int getTitleBarColor() {
        // As an ARGB color int, 0 is fully transparent.
        return 0;
    }

    @Override
    public int getTitleTextColor() {
        return 0;
    }

    @Override
    public Drawable getTitleBackground() {
        // No drawable; every Drawable getter here returns the same null.
        return null;
    }

    @Override
    public int getInputBarColor() {
        return 0;
    }

    @Override
    public int getInputTextColor() {
        return 0;
    }

    @Override
    public int getBubbleLeftColor() {
        return 0;
    }

    @Override
    public int getBubbleRightColor() {
        return 0;
    }

    @Override
    public int getBubbleRadius() {
        return 0;
    }

    @Override
    public Drawable getBackgroundDrawable() {
        return null;
    }

    @Override
    public int getPaddingSize() {
        return 0;
    }

    @Override
    public Drawable getAvatarDrawable() {
        return null;
    }

    @Override
    public int getAvatarSize() {
        return 0;
    }

    @Override
    public int getAvatarMargin() {
        return 0;
    }

    @Override
    public Drawable getEmojiDrawable() {
        return null;
    }
}
