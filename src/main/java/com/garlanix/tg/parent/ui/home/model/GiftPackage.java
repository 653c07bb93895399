/*
 * Gson model for a gift-package prompt: a show flag and two dialog image URLs. Each is read from a
 * JSON key that differs from its field name.
 */
package com.garlanix.tg.parent.ui.home.model;

import com.google.gson.annotations.SerializedName;

public class GiftPackage {

    /**
     * Read from JSON key showSpree. It stays false when the key is absent.
     */
    @SerializedName("showSpree")
    private boolean mShowing;

    public boolean isShowing() {
        return mShowing;
    }

    public void setShowing(boolean showing) {
        mShowing = showing;
    }

    /**
     * These fields are declared after the methods but still map by their annotations.
     */
    @SerializedName("tipsDialogImageUrl")
    private String mBgGiftPackage;
    @SerializedName("successDialogImageUrl")
    private String mBgReceive;

    public String getBgGiftPackage() {
        return mBgGiftPackage;
    }

    public void setBgGiftPackage(String bgGiftPackage) {
        mBgGiftPackage = bgGiftPackage;
    }

    public String getBgReceive() {
        return mBgReceive;
    }

    public void setBgReceive(String bgReceive) {
        mBgReceive = bgReceive;
    }
}
