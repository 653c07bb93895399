package com.garlanix.tg.parent.ui.commonUI.model;

import java.io.Serializable;

/**
 * A title and a link to show or share (e.g. a video to play).
 */
public class ShareModel implements Serializable {
    /**
     * Serializable, so it can be passed in an Intent or Bundle; any new field must be serializable
     * too.
     */
    private String title;
    private String url;

    public ShareModel(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
