/*
 * Describes one video with its titles, author, counts, addresses and cover image size, and lets it
 * pass through an Android Parcel. writeToParcel writes all 21 fields in a fixed order. The
 * protected Parcel constructor reads them back in that same order, and CREATOR calls it when a
 * parcel is turned back into a VideoBean. The remaining methods only read and write fields. The
 * like and view counts come in mock and real pairs that are stored separately and not combined
 * anywhere here.
 */
package com.garlanix.tg.parent.ui.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoBean implements Parcelable {
    private String title;
    private String subtitle;
    private String author;
    private String authorLogo;
    private int mockLikeCount;
    private int mockViewedCount;
    private int realLikeCount;
    private int realViewedCount;
    private String videoUrl;
    private int homeWatch;
    private int id;
    private int status;
    private long dateCreated;
    private long lastUpdated;
    private String videoLogo;
    private int videoLogoWidth;
    private int videoLogoHeight;
    /**
     * Unlike the other counts this one is a String and is written and read with writeString and
     * readString, so changing its type means changing both Parcel methods.
     */
    private String realCommentCount;
    private String videoH5ShareUrl;
    private int likeType;//点赞类型
    /**
     * An int stored separately from realCommentCount; nothing here derives one from the other.
     */
    private int commentValue;//显示评论数

    /**
     * Returns the same CREATOR instance declared below; Android finds that field by its name, so
     * this accessor is only an extra way to reach it.
     */
    public static Creator<VideoBean> getCREATOR() {
        return CREATOR;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorLogo() {
        return authorLogo;
    }

    public int getCommentValue() {
        return commentValue;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public int getHomeWatch() {
        return homeWatch;
    }

    public int getId() {
        return id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public int getLikeType() {
        return likeType;
    }

    public int getMockLikeCount() {
        return mockLikeCount;
    }

    public int getMockViewedCount() {
        return mockViewedCount;
    }

    public String getRealCommentCount() {
        return realCommentCount;
    }

    public int getRealLikeCount() {
        return realLikeCount;
    }

    public int getRealViewedCount() {
        return realViewedCount;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoH5ShareUrl() {
        return videoH5ShareUrl;
    }

    public String getVideoLogo() {
        return videoLogo;
    }

    public int getVideoLogoHeight() {
        return videoLogoHeight;
    }

    public int getVideoLogoWidth() {
        return videoLogoWidth;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorLogo(String authorLogo) {
        this.authorLogo = authorLogo;
    }

    public void setCommentValue(int commentValue) {
        this.commentValue = commentValue;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setHomeWatch(int homeWatch) {
        this.homeWatch = homeWatch;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setLikeType(int likeType) {
        this.likeType = likeType;
    }

    public void setMockLikeCount(int mockLikeCount) {
        this.mockLikeCount = mockLikeCount;
    }

    public void setMockViewedCount(int mockViewedCount) {
        this.mockViewedCount = mockViewedCount;
    }

    public void setRealCommentCount(String realCommentCount) {
        this.realCommentCount = realCommentCount;
    }

    public void setRealLikeCount(int realLikeCount) {
        this.realLikeCount = realLikeCount;
    }

    public void setRealViewedCount(int realViewedCount) {
        this.realViewedCount = realViewedCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoH5ShareUrl(String videoH5ShareUrl) {
        this.videoH5ShareUrl = videoH5ShareUrl;
    }

    public void setVideoLogo(String videoLogo) {
        this.videoLogo = videoLogo;
    }

    public void setVideoLogoHeight(int videoLogoHeight) {
        this.videoLogoHeight = videoLogoHeight;
    }

    public void setVideoLogoWidth(int videoLogoWidth) {
        this.videoLogoWidth = videoLogoWidth;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString, which accepts null, so text fields that were never set
        // come back as null after the round trip.
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.author);
        dest.writeString(this.authorLogo);
        dest.writeInt(this.mockLikeCount);
        dest.writeInt(this.mockViewedCount);
        dest.writeInt(this.realLikeCount);
        dest.writeInt(this.realViewedCount);
        dest.writeString(this.videoUrl);
        dest.writeInt(this.homeWatch);
        dest.writeInt(this.id);
        dest.writeInt(this.status);
        // Both timestamps are longs and must be read back with readLong; reading either as an int
        // would misalign every value after it.
        dest.writeLong(this.dateCreated);
        dest.writeLong(this.lastUpdated);
        dest.writeString(this.videoLogo);
        dest.writeInt(this.videoLogoWidth);
        dest.writeInt(this.videoLogoHeight);
        dest.writeString(this.realCommentCount);
        dest.writeString(this.videoH5ShareUrl);
        dest.writeInt(this.likeType);
        dest.writeInt(this.commentValue);
    }

    /**
     * Leaves every number at 0 and every string null until the setters fill them.
     */
    public VideoBean() {
    }

    /**
     * Reads back exactly what writeToParcel wrote, in the same order. Because it is protected,
     * code outside the package and its subclasses reaches it only through CREATOR.
     */
    protected VideoBean(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.author = in.readString();
        this.authorLogo = in.readString();
        this.mockLikeCount = in.readInt();
        this.mockViewedCount = in.readInt();
        this.realLikeCount = in.readInt();
        this.realViewedCount = in.readInt();
        this.videoUrl = in.readString();
        this.homeWatch = in.readInt();
        this.id = in.readInt();
        this.status = in.readInt();
        this.dateCreated = in.readLong();
        this.lastUpdated = in.readLong();
        this.videoLogo = in.readString();
        this.videoLogoWidth = in.readInt();
        this.videoLogoHeight = in.readInt();
        this.realCommentCount = in.readString();
        this.videoH5ShareUrl = in.readString();
        this.likeType = in.readInt();
        this.commentValue = in.readInt();
    }

    /**
     * Public, static, final and named CREATOR, as the Parcelable contract requires;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel source) {
            return new VideoBean(source);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };
}
