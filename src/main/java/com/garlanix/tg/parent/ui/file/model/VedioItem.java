/*
 * Holds one video row from FileAlbumHelper.getVedioItemList: path, file-name title, MIME type,
 * three timestamps, size, thumbnail path joined by video id, and a random identifier.
 */
package com.garlanix.tg.parent.ui.file.model;

import java.io.Serializable;
import java.util.UUID;

public class VedioItem implements Serializable {
    public boolean isSelected = false;
    public int vedioId;
    public String vedioTitle;
    public String vedioPath;
    public String thumbnailPath;
    public String vedioType;
    public Long addedTimeStamp;
    public Long modifyTimeStamp;
    public Long takenTimeStamp;
    public int size;
    public String identifier = UUID.randomUUID().toString();
}
