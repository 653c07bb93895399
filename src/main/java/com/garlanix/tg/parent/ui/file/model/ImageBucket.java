/*
 * Groups the images of one MediaStore folder, or all images; each new instance gets a random
 * identifier.
 */
package com.garlanix.tg.parent.ui.file.model;

import java.util.List;
import java.util.UUID;

public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
    public String identifier = UUID.randomUUID().toString();
}
