/*
 * Serializable like record with getters only. No constructor or setter assigns its fields, so each
 * stays 0 or null unless deserialization fills it.
 */
package com.garlanix.tg.common.ui.trends.model;

import java.io.Serializable;

/**
 * A like on a trend: the user who liked it and when.
 */
@SuppressWarnings("serial")
public class LikeModel implements Serializable {

    private long id;
    private long userId;
    private String userName;
    private long dateCreated;
    private long lastUpdated;
    private int status;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public int getStatus() {
        return status;
    }
}
