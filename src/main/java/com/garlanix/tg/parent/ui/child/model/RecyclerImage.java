package com.garlanix.tg.parent.ui.child.model;

/**
 * One picture of an image grid: its id, the address shown and the address sent.
 */
public class RecyclerImage {

    private Long id;
    /**
     * What the grid shows and what is sent are kept apart, because the two addresses may differ.
     */
    private String imgUrl;
    private String url;

    public RecyclerImage(Long id, String imgUrl, String url) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.url = url;
    }

    public Long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
