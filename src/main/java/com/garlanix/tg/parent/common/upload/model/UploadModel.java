/*
 * Mutable record of one media item in the upload grid: its local file, optional cover frame,
 * remote URL after success, an id for matching upload callbacks, progress and status. New
 * instances start as PREPARE images. The adapters read these fields to choose the image source,
 * overlay and badge, and write progress, status and URL back as callbacks arrive.
 */
package com.garlanix.tg.parent.common.upload.model;

public class UploadModel {

    /**
     * type 1 image; 2 video ; 3 audio;
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;


    /**
     * 上传状态
     */
    private UploadStatus mStatus = UploadStatus.PREPARE;

    /**
     * Defaults to image; setType must be called for video or audio entries so the adapter shows
     * the play badge.
     */
    private int mType = TYPE_IMAGE;

    /**
     * 文件路径
     */
    private String mFilePath;

    /**
     * 上传url
     */
    private String mUploadUrl;

    /**
     * 上传Id;
     */
    private String mUploadId;
    /**
     * 上传进度
     */
    private int mProgress;
    /**
     * 视频截图文件
     */
    private String mCoverImagePath;


    /**
     * Width, height and duration are not read by the adapters shown; they travel with the item,
     * including in the list that fillParams puts into params.
     */
    private int mWidth;
    private int mHeight;
    /**
     * 视频时长
     */
    private int mDuration;


    public String getCoverImagePath() {
        return mCoverImagePath;
    }

    public int getDuration() {
        return mDuration;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getProgress() {
        return mProgress;
    }

    public UploadStatus getStatus() {
        return mStatus;
    }

    public int getType() {
        return mType;
    }

    public String getUploadId() {
        return mUploadId;
    }

    public String getUploadUrl() {
        return mUploadUrl;
    }

    public int getWidth() {
        return mWidth;
    }


    public void setCoverImagePath(String coverImagePath) {
        mCoverImagePath = coverImagePath;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setProgress(int progress) {
        mProgress = progress;
    }

    public void setStatus(UploadStatus status) {
        mStatus = status;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setUploadId(String uploadId) {
        mUploadId = uploadId;
    }

    public void setUploadUrl(String uploadUrl) {
        mUploadUrl = uploadUrl;
    }

    public void setWidth(int width) {
        mWidth = width;
    }


    public UploadModel() {
    }

    /**
     * For a freshly picked local file. The tag becomes the upload id used to match progress and
     * result callbacks, and the status stays PREPARE.
     */
    public UploadModel(String filePath, String tag) {
        mFilePath = filePath;
        mUploadId = tag;
    }

    /**
     * For an item already known by its remote URL. With no file or cover path, the adapter
     * displays this URL.
     */
    public UploadModel(String uploadUrl, UploadStatus status, String key) {
        mUploadUrl = uploadUrl;
        mStatus = status;
        mUploadId = key;
    }
}
