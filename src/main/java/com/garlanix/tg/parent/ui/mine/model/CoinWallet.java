/*
 * Gson model for the coin wallet; the JSON key "coin" maps to a nullable Integer, which stays null
 * when the key is absent.
 */
package com.garlanix.tg.parent.ui.mine.model;

import com.google.gson.annotations.SerializedName;

public class CoinWallet {

    @SerializedName("coin")
    private Integer mCoinCount;


    public Integer getCoinCount() {
        return mCoinCount;
    }

    public void setCoinCount(Integer coinCount) {
        mCoinCount = coinCount;
    }
}
