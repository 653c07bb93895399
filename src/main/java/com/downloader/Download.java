/*
 * Plain holder of one download's progress figures. Each setter stores its value as given, and
 * nothing keeps progress, currentFileSize and totalFileSize consistent with one another, so the
 * code that fills it must set all three.
 */
package com.downloader;

/**
 * Progress of the running download: percent and bytes so far of the total.
 */
public class Download {
    private int progress;
    private long currentFileSize;
    private long totalFileSize;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getCurrentFileSize() {
        return currentFileSize;
    }

    public void setCurrentFileSize(long currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public long getTotalFileSize() {
        return totalFileSize;
    }

    public void setTotalFileSize(long totalFileSize) {
        this.totalFileSize = totalFileSize;
    }
}
