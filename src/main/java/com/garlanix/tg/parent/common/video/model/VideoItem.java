/*
 * Serializable holder for one video's metadata: title, type, paths, taken, modified and added
 * timestamps, size, duration and a selection flag. Each instance gets its own random UUID
 * identifier when created.
 */
package com.garlanix.tg.parent.common.video.model;

import java.io.Serializable;
import java.util.UUID;

public class VideoItem implements Serializable {

    public int vedioId;

    public String vedioTitle;

    public String vedioType;

    public String vedioPath;

    public String thumbnailPath;

    public Long takenTimeStamp;

    public Long modifyTimeStamp;

    public Long addedTimeStamp;

    public int size;

    public int duration;//视频时长

    public boolean isSelected = false;

    public String identifier = UUID.randomUUID().toString();

}
