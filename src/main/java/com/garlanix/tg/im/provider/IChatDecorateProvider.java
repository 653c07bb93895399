/*
 * Supplies chat screen styling values: title and input bar colors, bubble colors and radius,
 * backgrounds, padding, avatar drawable, size and margin, and an emoji drawable.
 */
package com.garlanix.tg.im.provider;

import android.graphics.drawable.Drawable;

public interface IChatDecorateProvider {


    int getTitleBarColor();


    int getTitleTextColor();
    
    Drawable getTitleBackground();


    int getInputBarColor();

    int getInputTextColor();

    int getBubbleLeftColor();

    int getBubbleRightColor();

    int getBubbleRadius();


    Drawable getBackgroundDrawable();

    int getPaddingSize();


    Drawable getAvatarDrawable();

    int getAvatarSize();

    int getAvatarMargin();



    Drawable getEmojiDrawable();
}
