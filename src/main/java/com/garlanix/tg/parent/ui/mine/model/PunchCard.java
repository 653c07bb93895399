/*
 * Gson model of check-in state: "todaySigned" becomes a primitive boolean that defaults to false
 * when absent, and "signedCount" becomes a nullable Integer.
 */
package com.garlanix.tg.parent.ui.mine.model;

import com.google.gson.annotations.SerializedName;

public class PunchCard {

    @SerializedName("todaySigned")
    private boolean mPunchCard;

    @SerializedName("signedCount")
    private Integer mPunchCardCount;

    public Integer getPunchCardCount() {
        return mPunchCardCount;
    }

    public boolean isPunchCard() {
        return mPunchCard;
    }

    public void setPunchCard(boolean punchCard) {
        mPunchCard = punchCard;
    }

    public void setPunchCardCount(Integer punchCardCount) {
        mPunchCardCount = punchCardCount;
    }
}
