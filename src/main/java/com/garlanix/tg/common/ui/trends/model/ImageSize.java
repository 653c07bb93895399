/*
 * Immutable width and height pair; both are stored as given, with no check for zero or negative
 * values.
 */
package com.garlanix.tg.common.ui.trends.model;

/**
 * The size a picture is shown at.
 */
public class ImageSize {

    private final int width;
    private final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
