package com.garlanix.tg.parent.ui.child.circle.model;

import java.io.Serializable;

/**
 * One picture of a post or an evaluation: its link and pixel size.
 */
public class ImgModel implements Serializable {
    private String link;
    /**
     * Sizes are doubles, so height / width keeps its fraction, e.g. 720 / 1080 = 0.667.
     */
    private double width;
    private double height;

    public String getLink() {
        return link;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
