package com.garlanix.tg.parent.ui.store.model;

import java.io.Serializable;

/**
 * 平台补贴: one platform allowance of a course product (title and its description).
 */
public class PlatformBonuses implements Serializable {

    /**
     * Both may be null. Serializable, so lists of these can go into an Intent or Bundle.
     */
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
