/*
 * Gson model for the money account, mapping the JSON key "amount" to a nullable Double that stays
 * null when the key is absent.
 */
package com.garlanix.tg.parent.ui.mine.model;

import com.google.gson.annotations.SerializedName;

public class AmountWallet {

    @SerializedName("amount")
    private Double mAmount;

    public Double getAmount() {
        return mAmount;
    }

    public void setAmount(Double amount) {
        mAmount = amount;
    }
}
