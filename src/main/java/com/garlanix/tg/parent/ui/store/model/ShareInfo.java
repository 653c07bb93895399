/*
 * Holds three strings, linkUrl, photo and qrcodeUrl, with getters, setters and a toString.
 */
package com.garlanix.tg.parent.ui.store.model;

public class ShareInfo {
    private String linkUrl;
    private String photo;

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPhoto() {
        return photo;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    /**
     * This field is declared after the accessors that use it; the order of fields in the source
     * does not affect those accessors.
     */
    private String qrcodeUrl;

    @Override
    public String toString() {
        // The text includes linkUrl and qrcodeUrl; photo does not appear in it.
        return "ShareInfo{" +
                "linkUrl='" + linkUrl + '\'' +
                ", qrcodeUrl='" + qrcodeUrl + '\'' +
                '}';
    }
}
