package com.garlanix.tg.parent.ui.course.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Text block of a product with a display client string and a status.
 */
public class ProductDescription implements Serializable {
    /**
     * content : xxxxx
     * displayClient : 11111111
     * status : 1
     */

    @SerializedName("content")
    private String mContent;
    @SerializedName("displayClient")
    private String mDisplayClient;
    @SerializedName("status")
    private int mStatus;

    public ProductDescription() {
    }

    /**
     * Used for locally built descriptions; it fixes the display client to "11111111" and the
     * status to 1, matching the sample JSON.
     */
    public ProductDescription(String content) {
        this.mContent = content;
        this.mDisplayClient = "11111111";
        this.mStatus = 1;
    }

    /**
     * Gets content.
     *
     * @return the content
     */
    public String getContent() {
        return mContent;
    }

    /**
     * Sets content.
     *
     * @param content the content
     */
    public void setContent(String content) {
        mContent = content;
    }

    /**
     * Gets display client.
     *
     * @return the display client
     */
    public String getDisplayClient() {
        return mDisplayClient;
    }

    /**
     * Sets display client.
     *
     * @param displayClient the display client
     */
    public void setDisplayClient(String displayClient) {
        mDisplayClient = displayClient;
    }

    /**
     * Gets status.
     *
     * @return the status
     */
    public int getStatus() {
        return mStatus;
    }

    /**
     * Sets status.
     *
     * @param status the status
     */
    public void setStatus(int status) {
        mStatus = status;
    }
}
