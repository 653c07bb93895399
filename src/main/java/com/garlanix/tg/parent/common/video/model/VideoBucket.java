/*
 * Groups VideoItem entries under a bucket name, with a count field and a random UUID identifier.
 */
package com.garlanix.tg.parent.common.video.model;

import java.util.List;
import java.util.UUID;

public class VideoBucket {

    public int count = 0;

    public String bucketName;

    public String identifier = UUID.randomUUID().toString();

    public List<VideoItem> videoList;
}
