package com.garlanix.tg.parent.ui.store.model;

import java.io.Serializable;

/**
 * One subsidy a store offers: title and description.
 */
public class StoreSubsidy implements Serializable {
    /**
     * Getters only; either field may be null.
     */
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
