/*
 * Gson maps the member center response into this class: the VIP card, the user's own course,
 * recommended courses, banner ads and privilege catalog items. A key missing from the JSON leaves
 * its field null, so callers can receive null lists instead of empty ones.
 */
package com.garlanix.tg.parent.ui.member.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.ui.newstore.bean.CatalogVoBean;

import java.util.List;

public class MemberCenterInfo {
    @SerializedName("vipCardVo")
    private VipCardInfo mVipCardInfo;

    /**
     * Holds a single MemberCourse object, not a list, even though it is read from the
     * "onlineCourseVo" key.
     */
    @SerializedName("onlineCourseVo")
    private MemberCourse mMineCourse;

    @SerializedName("vipRecommendCoursesVo")
    private List<MemberCourse> mRecommendCourseList;

    @SerializedName("banner")
    private List<Advertisement> mBannerList;
    /**
     * 特权商品
     */
    @SerializedName("catalogVoList")
    private List<CatalogVoBean> mCatelogVoList;

    /**
     * Each getter returns the stored list itself, so a caller that changes it changes this
     * object's list as well.
     */
    public List<Advertisement> getBannerList() {
        return mBannerList;
    }

    public List<CatalogVoBean> getCatelogVoList() {
        return mCatelogVoList;
    }

    public MemberCourse getMineCourse() {
        return mMineCourse;
    }

    public List<MemberCourse> getRecommendCourseList() {
        return mRecommendCourseList;
    }

    public VipCardInfo getVipCardInfo() {
        return mVipCardInfo;
    }

    public void setBannerList(List<Advertisement> bannerList) {
        mBannerList = bannerList;
    }

    public void setCatelogVoList(List<CatalogVoBean> catelogVoList) {
        mCatelogVoList = catelogVoList;
    }

    public void setMineCourse(MemberCourse mineCourse) {
        mMineCourse = mineCourse;
    }

    public void setRecommendCourseList(List<MemberCourse> recommendCourseList) {
        mRecommendCourseList = recommendCourseList;
    }

    public void setVipCardInfo(VipCardInfo vipCardInfo) {
        mVipCardInfo = vipCardInfo;
    }
}
