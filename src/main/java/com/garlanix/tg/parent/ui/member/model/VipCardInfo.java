/*
 * Gson maps the member card number and expiry time into this class from the keys cardSn and
 * expiredTime.
 */
package com.garlanix.tg.parent.ui.member.model;

import com.google.gson.annotations.SerializedName;

public class VipCardInfo {
    @SerializedName("cardSn")
    private String mCardNumber;

    /**
     * Being a primitive long, it reads 0 when the expiredTime key is absent.
     */
    @SerializedName("expiredTime")
    private long mExpireTime;

    public String getCardNumber() {
        return mCardNumber;
    }

    public long getExpireTime() {
        return mExpireTime;
    }

    public void setCardNumber(String cardNumber) {
        mCardNumber = cardNumber;
    }

    public void setExpireTime(long expireTime) {
        mExpireTime = expireTime;
    }
}
