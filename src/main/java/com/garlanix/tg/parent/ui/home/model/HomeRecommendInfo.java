/*
 * Gson model of the home page's recommendation block, where each annotated field takes one JSON
 * key and keeps it under a different Java name. Six keys (adList, navList, cardAdList, vipAdList,
 * narrowAdList and adListV2) all parse into lists of the same Advertisement type, so only the
 * field tells which slot an item belongs to. The remaining fields hold a popup ad, recommended
 * ads, content items, a floating ad, online courses, free items and a family catalog entry. A key
 * missing from the JSON leaves its field null.
 */
package com.garlanix.tg.parent.ui.home.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourse;
import com.garlanix.tg.parent.ui.store.model.AdBean;
import com.garlanix.tg.parent.ui.store.model.StoreExtendItem;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike its nested catalog class, this class does not implement Serializable.
 */
public class HomeRecommendInfo {

    @SerializedName("adList")
    private List<Advertisement> mBannerList;
    @SerializedName("navList")
    private List<Advertisement> mGridMenuList;
    @SerializedName("cardAdList")
    private List<Advertisement> mMemberCardList;
    @SerializedName("vipAdList")
    private List<Advertisement> mMemberList;
    @SerializedName("narrowAdList")
    private List<Advertisement> mGuideBannerList;
    /**
     * popupHomepageAd maps to a single object rather than a list, so one payload carries at most
     * one popup ad.
     */
    @SerializedName("popupHomepageAd")
    private BillAdBean mBillAdBean;
    @SerializedName("recommendAdList")
    private List<RecommendAdBean> mRecommendAdBean;
    @SerializedName("contentAdList")
    private List<StoreExtendItem> mExtendList;
    /**
     * Reuses the nested float-ad type from the store's ad model, so a change to that class changes
     * how this key parses.
     */
    @SerializedName("floatAd")
    private AdBean.ResultBean.FloatAdBean mFloatAd;
    /**
     * adListV2 is a banner list kept apart from adList even though the element type is the same.
     */
    @SerializedName("adListV2")
    private List<Advertisement> mSmallBannerList;
    @SerializedName("onlineCourseList")
    private List<OnlineCourse> mOnlineCourseList;
    @SerializedName("freeList")
    private List<FreeBean> mFreeList;
    /**
     * The only field without the m prefix. Its accessors follow the same name as the key.
     */
    @SerializedName("familyFunCatalog")
    private FamilyFunCatalogBean familyFunCatalog;

    public List<Advertisement> getBannerList() {
        return mBannerList;
    }

    public void setBannerList(List<Advertisement> bannerList) {
        mBannerList = bannerList;
    }

    public List<Advertisement> getGridMenuList() {
        return mGridMenuList;
    }

    public void setGridMenuList(List<Advertisement> gridMenuList) {
        mGridMenuList = gridMenuList;
    }

    public List<Advertisement> getMemberCardList() {
        return mMemberCardList;
    }

    public void setMemberCardList(List<Advertisement> memberCardList) {
        mMemberCardList = memberCardList;
    }

    public List<Advertisement> getMemberList() {
        return mMemberList;
    }

    public void setMemberList(List<Advertisement> memberList) {
        mMemberList = memberList;
    }

    public List<Advertisement> getGuideBannerList() {
        return mGuideBannerList;
    }

    public void setGuideBannerList(List<Advertisement> guideBannerList) {
        mGuideBannerList = guideBannerList;
    }

    public BillAdBean getBillAdBean() {
        return mBillAdBean;
    }

    public void setBillAdBean(BillAdBean billAdBean) {
        mBillAdBean = billAdBean;
    }

    public List<RecommendAdBean> getRecommendAdBean() {
        return mRecommendAdBean;
    }

    public void setRecommendAdBean(List<RecommendAdBean> recommendAdBean) {
        mRecommendAdBean = recommendAdBean;
    }

    public List<StoreExtendItem> getExtendList() {
        return mExtendList;
    }

    public void setExtendList(List<StoreExtendItem> extendList) {
        mExtendList = extendList;
    }

    public AdBean.ResultBean.FloatAdBean getFloatAd() {
        return mFloatAd;
    }

    public void setFloatAd(AdBean.ResultBean.FloatAdBean floatAd) {
        mFloatAd = floatAd;
    }

    public List<Advertisement> getSmallBannerList() {
        return mSmallBannerList;
    }

    public void setSmallBannerList(List<Advertisement> smallBannerList) {
        mSmallBannerList = smallBannerList;
    }

    public List<OnlineCourse> getOnlineCourseList() {
        return mOnlineCourseList;
    }

    public void setOnlineCourseList(List<OnlineCourse> onlineCourseList) {
        mOnlineCourseList = onlineCourseList;
    }

    public List<FreeBean> getFreeList() {
        return mFreeList;
    }

    public void setFreeList(List<FreeBean> freeList) {
        mFreeList = freeList;
    }

    public FamilyFunCatalogBean getFamilyFunCatalog() {
        return familyFunCatalog;
    }

    public void setFamilyFunCatalog(FamilyFunCatalogBean familyFunCatalog) {
        this.familyFunCatalog = familyFunCatalog;
    }

    /**
     * Static nested and Serializable, with only String fields. Having no annotations, it matches
     * the keys id, name and dataModelType to fields of the same names. dataModelType is a plain
     * string, so any value from the server is kept as is.
     */
    public static class FamilyFunCatalogBean implements Serializable {

        private String id;
        private String name;
        private String dataModelType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDataModelType() {
            return dataModelType;
        }

        public void setDataModelType(String dataModelType) {
            this.dataModelType = dataModelType;
        }
    }
}
