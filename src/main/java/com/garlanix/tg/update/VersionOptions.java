package com.garlanix.tg.update;

import java.io.Serializable;

/**
 * What an app update dialog shows and downloads: title, description, the APK's address, where to
 * save it, and whether the update is forced (no way to skip it).
 */
public class VersionOptions implements Serializable {

    private String title;
    private String desc;
    private String appUrl;
    private String savePath;
    /**
     * False unless Builder.setForceUpdate is called; it can never be set back to false.
     */
    private boolean forceUpdate;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    /**
     * Every setter writes into one instance, and build returns that same object. Setters called
     * after build still change it, and two builds give the same object.
     */
    public static class Builder {
        private final VersionOptions options = new VersionOptions();

        public Builder setTitle(String title) {
            options.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            options.desc = desc;
            return this;
        }

        public Builder setAppUrl(String appUrl) {
            options.appUrl = appUrl;
            return this;
        }

        public Builder setSavePath(String savePath) {
            options.savePath = savePath;
            return this;
        }

        /**
         * Takes no argument; it can only turn the forced update on.
         */
        public Builder setForceUpdate() {
            options.forceUpdate = true;
            return this;
        }

        public VersionOptions build() {
            return options;
        }
    }
}
