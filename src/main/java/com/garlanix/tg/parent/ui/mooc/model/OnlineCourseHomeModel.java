/*
 * Top of the course home response: Gson fills two Advertisement lists from bannerAd and iconAd and
 * one OnlineCourseHomeInfo from homeOnlineCourses, which in turn carries the subscribed and
 * recommended course lists. Any of the three can be null if the response omits its key, so
 * reaching a course list takes two null checks.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.api.home.Advertisement;

import java.util.List;

public class OnlineCourseHomeModel {
    @SerializedName("bannerAd")
    private List<Advertisement> mBannerAdvertisementList;
    @SerializedName("iconAd")
    private List<Advertisement> mMenuAdvertisementList;
    @SerializedName("homeOnlineCourses")
    private OnlineCourseHomeInfo mOnlineCourseInfo;

    public List<Advertisement> getBannerAdvertisementList() {
        return mBannerAdvertisementList;
    }

    public void setBannerAdvertisementList(List<Advertisement> bannerAdvertisementList) {
        mBannerAdvertisementList = bannerAdvertisementList;
    }

    public List<Advertisement> getMenuAdvertisementList() {
        return mMenuAdvertisementList;
    }

    public void setMenuAdvertisementList(List<Advertisement> menuAdvertisementList) {
        mMenuAdvertisementList = menuAdvertisementList;
    }

    public OnlineCourseHomeInfo getOnlineCourseInfo() {
        return mOnlineCourseInfo;
    }

    public void setOnlineCourseInfo(OnlineCourseHomeInfo onlineCourseInfo) {
        mOnlineCourseInfo = onlineCourseInfo;
    }
}
