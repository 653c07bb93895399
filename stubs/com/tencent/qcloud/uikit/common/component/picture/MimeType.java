// Stand-in for TUIKit's picture picker (com.tencent.qcloud.uikit, a module of Tencent's IM UI kit that
// is not in the tree nor served; a copy of Zhihu's Matisse): the media kinds a selection may hold.
package com.tencent.qcloud.uikit.common.component.picture;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp"),
    MPEG("video/mpeg"), MP4("video/mp4"), QUICKTIME("video/quicktime"), THREEGPP("video/3gpp"),
    /**
     * Matisse's own list also has 3GPP2 and MPEG-TS video, which this stub lacks.
     */
    MKV("video/x-matroska"), WEBM("video/webm"), AVI("video/avi");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
