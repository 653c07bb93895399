/*
 * Holds a student's view of one homework as Gson parses it: the assignment's own text and media
 * plus the list of commits made against it. The teacher keys teacherName, teacherId and teacherUrl
 * are bound to publisher-named fields, so screens read them through the same publisher getters
 * that Homework has. IHomework lets shared media code treat this class and Homework alike.
 * HomeworkCommitDetailPresenter hands the parsed response holding this object to its view.
 */
package com.garlanix.tg.parent.ui.work.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 学生的作业提交详情
 */

public class HomeworkCommitDetail  implements IHomework, Serializable {

    /**
     * 作业id
     */
    @SerializedName("id")
    private String mWorkId;

    /**
     * 发布时间
     */
    @SerializedName("createdTime")
    private long mCreatedTime;

    /**
     * The title needs no key remapping and is not part of IHomework, so callers read it through
     * this class directly.
     */
    @SerializedName("title")
    private String mTitle;

    /**
     * 老师的姓名
     */
    @SerializedName("teacherName")
    private String mPublisherName;

    /**
     * 老师的id
     */
    @SerializedName("teacherId")
    private String mPublisherId;

    /**
     * 老师的头像
     */
    @SerializedName("teacherUrl")
    private String mPublisherUrl;

   /**
    * Bound to teacherIMId; unlike the other teacher fields it has no counterpart in Homework, so
    * only this class exposes it.
    */
   @SerializedName("teacherIMId")
    private String mPublisherIMId;

    /**
     * 作业内容
     */
    @SerializedName("content")
    private String mContent;

    /**
     * 图片集合
     */
    @SerializedName("photoList")
    private List<MediaWork> mPhotoList;

    /**
     * 音频集合
     */
    @SerializedName("audioList")
    private List<MediaWork> mAudioList;

    /**
     * 视频集合
     */
    @SerializedName("videoList")
    private List<MediaWork> mVideoList;

    /**
     * Uses the key workCommitItems, not the workCommitModels key that Homework uses for its nested
     * list, although both parse their entries as Homework.
     */
    @SerializedName("workCommitItems")
    private List<Homework> mCommitList;


    public List<MediaWork> getAudioList() {
        return mAudioList;
    }

    public List<Homework> getCommitList() {
        return mCommitList;
    }

    public String getContent() {
        return mContent;
    }

    public long getCreatedTime() {
        return mCreatedTime;
    }

    public List<MediaWork> getPhotoList() {
        return mPhotoList;
    }

    public String getPublisherIMId() {
        return mPublisherIMId;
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

    public String getTitle() {
        return mTitle;
    }

    public List<MediaWork> getVideoList() {
        return mVideoList;
    }

    public String getWorkId() {
        return mWorkId;
    }

    public void setAudioList(List<MediaWork> audioList) {
        mAudioList = audioList;
    }

    public void setCommitList(List<Homework> commitList) {
        mCommitList = commitList;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setCreatedTime(long createdTime) {
        mCreatedTime = createdTime;
    }

    public void setPhotoList(List<MediaWork> photoList) {
        mPhotoList = photoList;
    }

    public void setPublisherIMId(String publisherIMId) {
        mPublisherIMId = publisherIMId;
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

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setVideoList(List<MediaWork> videoList) {
        mVideoList = videoList;
    }

    public void setWorkId(String workId) {
        mWorkId = workId;
    }
}
