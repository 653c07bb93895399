package com.garlanix.tg.parent.ui.image.listener;

import com.garlanix.tg.parent.ui.file.model.ImageBucket;

import java.util.List;

/**
 * Host side of the album picker: the albums found on the device, and the one the user chose.
 */
public interface ImageAlbumListener {

    /**
     * The chosen album, as an index into the loaded album list.
     */
    void onAlbumSelected(int position);

    /**
     * Receives every album found on the device.
     */
    void onAlbumLoadingSuccess(List<ImageBucket> imageAlbums);
}
