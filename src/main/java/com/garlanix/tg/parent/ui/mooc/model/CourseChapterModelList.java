/*
 * Describes one course chapter (ids, name, start date and time, video and live-stream URLs, int
 * status flags and counters) and carries it between Android components as a Parcelable.
 * writeToParcel and the protected Parcel constructor form a pair: they write and read the same
 * twenty-two fields in the same order and with the same types, because a Parcel stores values by
 * position with no names. Outside that pair the class is plain getters and setters with no
 * validation.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseChapterModelList implements Parcelable {

    private String id;
    private String courseId;
    private String name;
    /**
     * startDate and startTime are separate longs, each written with writeLong and read with
     * readLong; nothing here converts or combines them.
     */
    private long startDate;
    private long startTime;
    private String videoUrl;
    private String videoType;
    private String videoSize;
    private int onlineType;
    private int status;
    private int delStatus;
    private int studentCount;
    private int liveStatus;
    private int parentLiveStatus;
    private int freeTryFlag;

    private String videoDuration; // 视频时长
    private String liveRoomId;
    /**
     * Kept apart from videoDuration, which is also a String; both are parcelled, videoDuration
     * first.
     */
    private String videoDurationStr;
    private String liveUrl;
    private String videoStreamUrl;
    private String buzzStatus;

    private int viewCount; //被观看次数

    public String getBuzzStatus() {
        return buzzStatus;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public int getFreeTryFlag() {
        return freeTryFlag;
    }

    public String getId() {
        return id;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getName() {
        return name;
    }

    public int getOnlineType() {
        return onlineType;
    }

    public int getParentLiveStatus() {
        return parentLiveStatus;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoDurationStr() {
        return videoDurationStr;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public String getVideoStreamUrl() {
        return videoStreamUrl;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setBuzzStatus(String buzzStatus) {
        this.buzzStatus = buzzStatus;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public void setFreeTryFlag(int freeTryFlag) {
        this.freeTryFlag = freeTryFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineType(int onlineType) {
        this.onlineType = onlineType;
    }

    public void setParentLiveStatus(int parentLiveStatus) {
        this.parentLiveStatus = parentLiveStatus;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoDurationStr(String videoDurationStr) {
        this.videoDurationStr = videoDurationStr;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoStreamUrl(String videoStreamUrl) {
        this.videoStreamUrl = videoStreamUrl;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.courseId);
        dest.writeString(this.name);
        dest.writeLong(this.startDate);
        dest.writeLong(this.startTime);
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoType);
        dest.writeString(this.videoSize);
        dest.writeInt(this.onlineType);
        dest.writeInt(this.status);
        dest.writeInt(this.delStatus);
        dest.writeInt(this.studentCount);
        dest.writeInt(this.liveStatus);
        dest.writeInt(this.parentLiveStatus);
        // The seven ints run onlineType through freeTryFlag; the constructor must read them as
        // ints in this same sequence.
        dest.writeInt(this.freeTryFlag);
        dest.writeString(this.videoDuration);
        dest.writeString(this.liveRoomId);
        dest.writeString(this.videoDurationStr);
        dest.writeString(this.liveUrl);
        dest.writeString(this.videoStreamUrl);
        dest.writeString(this.buzzStatus);
        // viewCount is written last, so it must also be read last below.
        dest.writeInt(this.viewCount);
    }

    /**
     * Protected, so only CREATOR, subclasses and classes in this package can call it; each read
     * mirrors the write at the same position in writeToParcel.
     */
    protected CourseChapterModelList(Parcel in) {
        this.id = in.readString();
        this.courseId = in.readString();
        this.name = in.readString();
        this.startDate = in.readLong();
        this.startTime = in.readLong();
        this.videoUrl = in.readString();
        this.videoType = in.readString();
        this.videoSize = in.readString();
        this.onlineType = in.readInt();
        this.status = in.readInt();
        this.delStatus = in.readInt();
        this.studentCount = in.readInt();
        this.liveStatus = in.readInt();
        this.parentLiveStatus = in.readInt();
        this.freeTryFlag = in.readInt();
        this.videoDuration = in.readString();
        this.liveRoomId = in.readString();
        this.videoDurationStr = in.readString();
        this.liveUrl = in.readString();
        this.videoStreamUrl = in.readString();
        this.buzzStatus = in.readString();
        this.viewCount = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild chapters from a parcel;
     * newArray lets it allocate a typed array of the right length when reading several.
     */
    public static final Creator<CourseChapterModelList> CREATOR = new Creator<CourseChapterModelList>() {
        @Override
        public CourseChapterModelList createFromParcel(Parcel source) {
            return new CourseChapterModelList(source);
        }

        @Override
        public CourseChapterModelList[] newArray(int size) {
            return new CourseChapterModelList[size];
        }
    };
}
