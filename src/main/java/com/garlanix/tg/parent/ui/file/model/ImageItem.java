/*
 * Holds one image row built by FileAlbumHelper. Its selection flag starts false, and each instance
 * gets its own random identifier.
 */
package com.garlanix.tg.parent.ui.file.model;

import java.io.Serializable;
import java.util.UUID;

public class ImageItem implements Serializable {
    public boolean isSelected = false;
    public int imageId;
    public String title;
    public String imagePath;
    public String thumbnailPath;
    public Long takenTimeStamp;
    public long size;
    public String identifier = UUID.randomUUID().toString();
}
