/*
 * Holds one homework record read from JSON through Gson, and each field is bound to its JSON key
 * by @SerializedName. It serves two roles: as an IHomework it exposes the text and the photo,
 * audio and video MediaWork lists, and as a MultiItemEntity it gives a multi-type list adapter the
 * item type it reads. Nested lists keep the same shapes, so commit entries are themselves Homework
 * objects and assigned students are HomeworkStudent records.
 */
package com.garlanix.tg.parent.ui.work.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so a whole instance can be passed between components; the element types it holds
 * (MediaWork, HomeworkStudent and Homework) also implement Serializable.
 */
public class Homework  implements Serializable, IHomework, MultiItemEntity {

    @SerializedName("createdTime")
    private long mCreatedTime;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("publisherName")
    private String mPublisherName;

    @SerializedName("publisherId")
    private String mPublisherId;

    @SerializedName("publisherUrl")
    private String mPublisherUrl;

    @SerializedName("content")
    private String mContent;

    @SerializedName("id")
    private String mId;

    @SerializedName("photoList")
    private List<MediaWork> mPhotoList;

    @SerializedName("audioList")
    private List<MediaWork> mAudioList;

    @SerializedName("videoList")
    private List<MediaWork> mVideoList;

    /**
     * The JSON key workCommitModels fills a list of nested Homework objects, so each commit entry
     * is parsed with this same class and can carry its own media lists.
     */
    @SerializedName("workCommitModels")
    private List<Homework> mCommentList;

    @SerializedName("homeworkId")
    private String mHomeworkId;

    /**
     * Filled from homeworkStudentList; it stays null when the key is absent, since no field here
     * has a default value.
     */
    @SerializedName("homeworkStudentList")
    private List<HomeworkStudent> mStudentList;

    /**
     * transient, so Gson neither reads nor writes it and Java serialization drops it; it starts at
     * 0 and changes only through setItemType.
     */
    private transient int mItemType;

    public List<MediaWork> getAudioList() {
        return mAudioList;
    }

    public List<Homework> getCommentList() {
        return mCommentList;
    }

    public String getContent() {
        return mContent;
    }

    public long getCreatedTime() {
        return mCreatedTime;
    }

    public String getHomeworkId() {
        return mHomeworkId;
    }

    public String getId() {
        return mId;
    }

    /**
     * Returns the locally set type, never a server value, so setItemType must be called before the
     * item reaches a multi-type adapter unless type 0 is wanted.
     */
    @Override
    public int getItemType() {
        return mItemType;
    }

    public List<MediaWork> getPhotoList() {
        return mPhotoList;
    }

    public String getPublisherId() {
        return mPublisherId;
    }

    public String getPublisherName() {
        return mPublisherName;
    }

    public String getPublisherUrl() {
        return mPublisherUrl;
    }

    public List<HomeworkStudent> getStudentList() {
        return mStudentList;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<MediaWork> getVideoList() {
        return mVideoList;
    }

    public void setAudioList(List<MediaWork> audioList) {
        mAudioList = audioList;
    }

    public void setCommentList(List<Homework> commentList) {
        mCommentList = commentList;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setCreatedTime(long createdTime) {
        mCreatedTime = createdTime;
    }

    public void setHomeworkId(String homeworkId) {
        mHomeworkId = homeworkId;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    public void setPhotoList(List<MediaWork> photoList) {
        mPhotoList = photoList;
    }

    public void setPublisherId(String publisherId) {
        mPublisherId = publisherId;
    }

    public void setPublisherName(String publisherName) {
        mPublisherName = publisherName;
    }

    public void setPublisherUrl(String publisherUrl) {
        mPublisherUrl = publisherUrl;
    }

    public void setStudentList(List<HomeworkStudent> studentList) {
        mStudentList = studentList;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setVideoList(List<MediaWork> videoList) {
        mVideoList = videoList;
    }
}
