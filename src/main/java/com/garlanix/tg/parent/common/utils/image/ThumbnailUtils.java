package com.garlanix.tg.parent.common.utils.image;

import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnail addresses of pictures on the app's image storage (see ImageHelper.getThumbnail), for
 * the small pictures of a preview.
 */
public class ThumbnailUtils {

    private static final int THUMBNAIL_SIZE = 200;

    /**
     * One thumbnail address per picture, in the same order; null gives an empty list.
     */
    public static ArrayList<String> toThumbnailUrls(List<String> urls) {
        ArrayList<String> thumbnails = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                // null or empty entries and URLs with a query come back unchanged, so positions
                // still match urls.
                thumbnails.add(ImageHelper.getThumbnail(url, THUMBNAIL_SIZE, THUMBNAIL_SIZE));
            }
        }
        return thumbnails;
    }
}
