package com.garlanix.tg.parent.ui.store.model;

import java.io.Serializable;

/**
 * One service promise of a store; authStatus 2 means the store is certified for it.
 */
public class StoreService implements Serializable {
    /**
     * Primitive int, so an absent status reads 0, which is not the certified value 2.
     */
    private int authStatus;
    private String title;
    private String subTitle;
    private String content;

    public int getAuthStatus() {
        return authStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getContent() {
        return content;
    }
}
