package com.garlanix.tg.parent.ui.comment.model;

import com.google.gson.annotations.SerializedName;

/**
 * The order a review is about, sent inside the review as {"id": ...}.
 */
public class OrderModel {

    /**
     * Gson writes and reads this field under the key "id", not "mId".
     */
    @SerializedName("id")
    private String mId;

    public OrderModel(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }
}
