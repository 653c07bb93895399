package com.garlanix.tg.parent.common.video.model;

/**
 * An uploaded video as handed back to a web page (getVideoUrl): its address and cover image.
 */
public class H5VideoBean {
    private String videoUrl;
    private String coverImageUrl;

    /**
     * Both values are stored as given and either may be null; there are no setters.
     */
    public H5VideoBean(String videoUrl, String coverImageUrl) {
        this.videoUrl = videoUrl;
        this.coverImageUrl = coverImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }
}
