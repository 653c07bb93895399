package com.garlanix.tg.parent.ui.image.listener;

/**
 * Host side of the image preview: told which image is on screen.
 */
public interface ImageSwitchListener {

    /**
     * position is the index of the image now on screen.
     */
    void onImageSwitch(int position);
}
