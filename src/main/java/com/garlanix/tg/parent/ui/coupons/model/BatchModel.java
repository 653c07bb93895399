/*
 * Holds the fields of a coupon batch as plain values with getters and setters and no validation,
 * so any value is accepted, including null strings and negative counts. Being Serializable, it can
 * be put in a Bundle or nested in another Serializable model.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

public class BatchModel implements Serializable {

    private String buzzNumber;
    /**
     * Timestamps are raw longs; this class applies no unit or conversion.
     */
    private long dateCreated;
    private String id;
    private long lastUpdated;
    /**
     * maxCount and userMaxUseCount are stored as given; nothing here compares them with each
     * other.
     */
    private int maxCount;
    private int status;
    private int userMaxUseCount;

    public String getBuzzNumber() {
        return buzzNumber;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public String getId() {
        return id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getStatus() {
        return status;
    }

    public int getUserMaxUseCount() {
        return userMaxUseCount;
    }

    public void setBuzzNumber(String buzzNumber) {
        this.buzzNumber = buzzNumber;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserMaxUseCount(int userMaxUseCount) {
        this.userMaxUseCount = userMaxUseCount;
    }

    /**
     * Lists every field, in an order that differs from the declarations, with strings left
     * unquoted.
     */
    @Override
    public String toString() {
        return "BatchModel{" +
                "buzzNumber=" + buzzNumber +
                ", maxCount=" + maxCount +
                ", userMaxUseCount=" + userMaxUseCount +
                ", id=" + id +
                ", status=" + status +
                ", dateCreated=" + dateCreated +
                ", lastUpdated=" + lastUpdated +
                '}';
    }
}
