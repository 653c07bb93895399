/*
 * Gson-mapped holder for the store home's content: the navigation grid, three kinds of
 * advertisement banner, content items, online courses, a popup ad and a floating ad. Each
 * SerializedName ties a JSON key to a field. A key missing from the response leaves its field
 * null, so callers must null-check every getter. Getters return the stored reference as it is, and
 * setters replace it.
 */
package com.garlanix.tg.parent.api.store;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourse;
import com.garlanix.tg.parent.ui.store.model.AdBean;
import com.garlanix.tg.parent.ui.store.model.StoreExtendItem;

import java.util.List;

public class StoreCommon {

    /**
     * The "navList" key fills the grid menu, so the field name and the JSON key differ.
     */
    @SerializedName("navList")
    private List<Advertisement> mGridMenuList;

    @SerializedName("adList")
    private List<Advertisement> mBannerList;

    /**
     * "adListV2" arrives separately from "adList", and both are kept in their own fields.
     */
    @SerializedName("adListV2")
    private List<Advertisement> mSmallBannerList;

    /**
     * The blank line does not detach the annotation, so "narrowAdList" still maps to this field.
     */
    @SerializedName("narrowAdList")

    private List<Advertisement> mGuideBannerList;


    /**
     * Content entries are decoded as StoreExtendItem rather than Advertisement.
     */
    @SerializedName("contentAdList")
    private List<StoreExtendItem> mExtendList;

    @SerializedName("onlineCourseList")
    private List<OnlineCourse> mOnlineCourseList;

    @SerializedName("popupHomepageAd")
    private Advertisement mPopupBoardAd;

    /**
     * Uses a nested bean type from AdBean, so the "floatAd" JSON must match that class's shape.
     */
    @SerializedName("floatAd")
    private AdBean.ResultBean.FloatAdBean mFloatAd;

    public List<Advertisement> getBannerList() {
        return mBannerList;
    }

    public List<StoreExtendItem> getExtendList() {
        return mExtendList;
    }

    public AdBean.ResultBean.FloatAdBean getFloatAd() {
        return mFloatAd;
    }

    public List<Advertisement> getGridMenuList() {
        return mGridMenuList;
    }

    public List<Advertisement> getGuideBannerList() {
        return mGuideBannerList;
    }

    public List<OnlineCourse> getOnlineCourseList() {
        return mOnlineCourseList;
    }

    public Advertisement getPopupBoardAd() {
        return mPopupBoardAd;
    }

    public List<Advertisement> getSmallBannerList() {
        return mSmallBannerList;
    }

    public void setBannerList(List<Advertisement> bannerList) {
        mBannerList = bannerList;
    }

    public void setExtendList(List<StoreExtendItem> extendList) {
        mExtendList = extendList;
    }

    public void setFloatAd(AdBean.ResultBean.FloatAdBean floatAd) {
        mFloatAd = floatAd;
    }

    public void setGridMenuList(List<Advertisement> gridMenuList) {
        mGridMenuList = gridMenuList;
    }

    public void setGuideBannerList(List<Advertisement> guideBannerList) {
        mGuideBannerList = guideBannerList;
    }

    public void setOnlineCourseList(List<OnlineCourse> onlineCourseList) {
        mOnlineCourseList = onlineCourseList;
    }

    public void setPopupBoardAd(Advertisement popupBoardAd) {
        mPopupBoardAd = popupBoardAd;
    }

    public void setSmallBannerList(List<Advertisement> smallBannerList) {
        mSmallBannerList = smallBannerList;
    }
}
