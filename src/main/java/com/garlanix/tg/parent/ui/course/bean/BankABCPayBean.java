/*
 * Holds the payment fields of a JSON reply, which Gson fills through objectFromData and callers
 * then read through the getters. The setters let callers fill or change the values by hand.
 */
package com.garlanix.tg.parent.ui.course.bean;

import com.google.gson.Gson;

public class BankABCPayBean {

    private String oneQRForAll;
    private String paymentURL;
    private String token;

    /**
     * No field has a SerializedName, so Gson matches JSON keys to these field names exactly. It
     * returns null for null or empty input and throws JsonSyntaxException on malformed JSON.
     */
    public static BankABCPayBean objectFromData(String str) {

        return new Gson().fromJson(str, BankABCPayBean.class);
    }

    public String getOneQRForAll() {
        return oneQRForAll;
    }

    public String getPaymentURL() {
        return paymentURL;
    }

    public String getToken() {
        return token;
    }

    public void setOneQRForAll(String oneQRForAll) {
        this.oneQRForAll = oneQRForAll;
    }

    public void setPaymentURL(String paymentURL) {
        this.paymentURL = paymentURL;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
