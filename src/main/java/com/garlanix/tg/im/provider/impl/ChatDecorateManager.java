/*
 * Single shared access point for chat styling. Every IChatDecorateProvider getter forwards to the
 * current provider, which starts as DefaultChatDecorateProvider and can be swapped with
 * setProvider. Callers that keep the manager pick up a new provider on their next call.
 */
package com.garlanix.tg.im.provider.impl;

import android.graphics.drawable.Drawable;

import com.garlanix.tg.im.provider.IChatDecorateProvider;

public class ChatDecorateManager implements IChatDecorateProvider {

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile ChatDecorateManager instance;
    /**
     * Never null: the constructor and setProvider both fall back to DefaultChatDecorateProvider.
     */
    private IChatDecorateProvider provider;

    private ChatDecorateManager() {
        provider = new DefaultChatDecorateProvider();
    }

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from creating two managers.
     */
    public static ChatDecorateManager getInstance() {

        if (instance == null) {
            synchronized (ChatDecorateManager.class) {
                if (instance == null) {
                    instance = new ChatDecorateManager();
                }
            }
        }
        return instance;
    }

    @Override
    public int getTitleBarColor() {
        return provider.getTitleBarColor();
    }

    @Override
    public int getTitleTextColor() {
        return provider.getTitleTextColor();
    }

    @Override
    public Drawable getTitleBackground() {
        return provider.getTitleBackground();

    }

    @Override
    public int getInputBarColor() {
        return provider.getInputBarColor();
    }

    @Override
    public int getInputTextColor() {
        return provider.getInputTextColor();

    }

    @Override
    public int getBubbleLeftColor() {
        return provider.getBubbleLeftColor();
    }

    @Override
    public int getBubbleRightColor() {
        return provider.getBubbleRightColor();
    }

    @Override
    public int getBubbleRadius() {
        return provider.getBubbleRadius();
    }

    @Override
    public Drawable getBackgroundDrawable() {
        return provider.getBackgroundDrawable();
    }

    @Override
    public int getPaddingSize() {
        return provider.getPaddingSize();
    }

    @Override
    public Drawable getAvatarDrawable() {

        return provider.getAvatarDrawable();
    }

    @Override
    public int getAvatarSize() {
        return provider.getAvatarSize();
    }

    @Override
    public int getAvatarMargin() {
        return provider.getAvatarMargin();
    }

    @Override
    public Drawable getEmojiDrawable() {
        return provider.getEmojiDrawable();
    }

    public void setProvider(IChatDecorateProvider provider) {
        // Passing null restores the defaults rather than leaving the getters without a delegate.
        this.provider = provider==null?new DefaultChatDecorateProvider():provider;
    }
}
