package com.garlanix.tg.common.ui.trends.model;

import java.io.Serializable;

/**
 * A picture of a trend: its address and original size in pixels.
 */
@SuppressWarnings("serial")
public class ImageModel implements Serializable {

    /**
     * This is the picture's original size, not the size it is shown at (see ImageSize). Read-only
     * here.
     */
    private String link;
    private int width;
    private int height;

    public String getLink() {
        return link;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
