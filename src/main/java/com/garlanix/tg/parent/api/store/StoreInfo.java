/*
 * Holds one store's detail record as Gson fills it from JSON. Each private field is bound to a
 * JSON key, either by its @SerializedName value or by its own name where it has none. Every getter
 * and setter only reads or writes that one field, with no checks and no copying. Two nested types
 * hold the mall settings object and the VIP product list items. The class and both nested types
 * implement Serializable, so a filled instance can go through Java serialization, provided the
 * model types held in its lists and objects are serializable too.
 */
package com.garlanix.tg.parent.api.store;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.ui.store.model.LiveCourseListBean;
import com.garlanix.tg.parent.ui.store.model.MerchantCouponList;
import com.garlanix.tg.parent.ui.store.model.OnlineCourseListBean;
import com.garlanix.tg.parent.ui.store.model.StoreApproveInfo;
import com.garlanix.tg.parent.ui.store.model.StoreCourseType;
import com.garlanix.tg.parent.ui.store.model.StoreInfoBanner;
import com.garlanix.tg.parent.ui.store.model.StoreService;
import com.garlanix.tg.parent.ui.store.model.TagCountList;
import com.garlanix.tg.parent.ui.store.model.TopEvaluation;

import java.io.Serializable;
import java.util.List;

public class StoreInfo implements Serializable {
    @SerializedName("logo")
    private String logo;
    /**
     * Boxed Long, like the other Long and Double fields here, so a missing or null JSON key leaves
     * it null rather than 0. Unboxing what the getter returns then throws NullPointerException.
     */
    @SerializedName("id")
    private Long mId;
    @SerializedName("u_id")
    private Long mUId;
    @SerializedName("name")
    private String mStoreName;
    @SerializedName("address")
    private String mStoreAddress;
    @SerializedName("door_num")
    private String mDoorNumber;
    @SerializedName("photos")
    private List<StoreInfoBanner> mStoreInfoBanners;
    /**
     * The "averageScore" value is kept as text, so callers must parse it before doing any
     * arithmetic or ordering.
     */
    @SerializedName("averageScore")
    private String mStoreRanking;
    /**
     * This field and topEvaluation have no annotation, so Gson's default naming reads them under
     * their own field names. This int stays 0 when the key is missing.
     */
    private int evaluationCount;
    private TopEvaluation topEvaluation;
    @SerializedName("intro")
    private String mStoreIntroduce;
    @SerializedName("agentId")
    private String mAgentId;
    @SerializedName("linkman")
    private String mLinkMan;
    @SerializedName("phone")
    private String mPhone;
    /**
     * Longitude and latitude are boxed, so a store with no coordinates reads as null rather than
     * as 0.0.
     */
    @SerializedName("lon")
    private Double mLongitude;
    @SerializedName("lat")
    private Double mLatitude;
    @SerializedName("discount")
    private Double mDiscount;
    @SerializedName("userAuthInfoList")
    private List<StoreService> mStoreServiceList;
    @SerializedName("courseList")
    private List<StoreCourseType> mCourseTypeList;
    /**
     * Filled only when the response has an "ecshopSysSetting" object; otherwise getMicroMallInfo
     * returns null.
     */
    @SerializedName("ecshopSysSetting")
    private MicroMallInfo mMicroMallInfo;
    /**
     * Primitive boolean, so a missing "isExistShopXJP" key reads as false.
     */
    @SerializedName("isExistShopXJP")
    private boolean mKeepUpMicroMall;
    @SerializedName("shopAuthentication")
    private StoreApproveInfo mApproveInfo;
    @SerializedName("path")
    private String mMicroMallPath;
    /**
     * This field and the lists below it carry no annotation, so their JSON keys are the field
     * names themselves, such as "video_url" or "shopTeacherCommonItems". Renaming any of them
     * changes which key Gson reads.
     */
    private String video_url;           //门店视频地址
    private List<TagCountList> tagCountList;
    private List<LiveCourseListBean> liveCourseList;
    private List<OnlineCourseListBean> onlineCourseList;
    private List<MerchantCouponList> merchantCouponList;          //优惠劵
    private List<ShopTeacherCommonItem> shopTeacherCommonItems;     //老师列表
    private List<VipProductItemBean> vipProductItemList;

    public String getAgentId() {
        return mAgentId;
    }

    public StoreApproveInfo getApproveInfo() {
        return mApproveInfo;
    }

    /**
     * Like every list getter here, returns the stored list itself, which is null if the key was
     * absent. Changes made through the returned list change this object's data.
     */
    public List<StoreCourseType> getCourseTypeList() {
        return mCourseTypeList;
    }

    public Double getDiscount() {
        return mDiscount;
    }

    public String getDoorNumber() {
        return mDoorNumber;
    }

    /**
     * Returns 0 both when the response sent zero and when it sent no count.
     */
    public int getEvaluationCount() {
        return evaluationCount;
    }

    public Long getId() {
        return mId;
    }

    public Double getLatitude() {
        return mLatitude;
    }

    public String getLinkMan() {
        return mLinkMan;
    }

    public List<LiveCourseListBean> getLiveCourseList() {
        return liveCourseList;
    }

    public String getLogo() {
        return logo;
    }

    public Double getLongitude() {
        return mLongitude;
    }

    public List<MerchantCouponList> getMerchantCouponList() {
        return merchantCouponList;
    }

    public MicroMallInfo getMicroMallInfo() {
        return mMicroMallInfo;
    }

    public String getMicroMallPath() {
        return mMicroMallPath;
    }

    public List<OnlineCourseListBean> getOnlineCourseList() {
        return onlineCourseList;
    }

    public String getPhone() {
        return mPhone;
    }

    public List<ShopTeacherCommonItem> getShopTeacherCommonItems() {
        return shopTeacherCommonItems;
    }

    public String getStoreAddress() {
        return mStoreAddress;
    }

    public List<StoreInfoBanner> getStoreInfoBanners() {
        return mStoreInfoBanners;
    }

    public String getStoreIntroduce() {
        return mStoreIntroduce;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public String getStoreRanking() {
        return mStoreRanking;
    }

    public List<StoreService> getStoreServiceList() {
        return mStoreServiceList;
    }

    public List<TagCountList> getTagCountList() {
        return tagCountList;
    }

    public TopEvaluation getTopEvaluation() {
        return topEvaluation;
    }

    public Long getUId() {
        return mUId;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<VipProductItemBean> getVipProductItemList() {
        return vipProductItemList;
    }

    public boolean isKeepUpMicroMall() {
        return mKeepUpMicroMall;
    }

    public void setAgentId(String agentId) {
        mAgentId = agentId;
    }

    public void setApproveInfo(StoreApproveInfo approveInfo) {
        mApproveInfo = approveInfo;
    }

    public void setCourseTypeList(List<StoreCourseType> courseTypeList) {
        mCourseTypeList = courseTypeList;
    }

    public void setDiscount(Double discount) {
        mDiscount = discount;
    }

    public void setDoorNumber(String doorNumber) {
        mDoorNumber = doorNumber;
    }

    public void setEvaluationCount(int evaluationCount) {
        this.evaluationCount = evaluationCount;
    }

    public void setId(Long id) {
        mId = id;
    }

    public void setKeepUpMicroMall(boolean keepUpMicroMall) {
        mKeepUpMicroMall = keepUpMicroMall;
    }

    /**
     * Primitive overload: a double argument picks this one and is autoboxed into the Double field.
     * setLatitude(Double) further down writes the same field.
     */
    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public void setLinkMan(String linkMan) {
        mLinkMan = linkMan;
    }

    public void setLiveCourseList(List<LiveCourseListBean> liveCourseList) {
        this.liveCourseList = liveCourseList;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLongitude(Double longitude) {
        mLongitude = longitude;
    }

    public void setMerchantCouponList(List<MerchantCouponList> merchantCouponList) {
        this.merchantCouponList = merchantCouponList;
    }

    public void setMicroMallInfo(MicroMallInfo microMallInfo) {
        mMicroMallInfo = microMallInfo;
    }

    public void setMicroMallPath(String microMallPath) {
        mMicroMallPath = microMallPath;
    }

    public void setOnlineCourseList(List<OnlineCourseListBean> onlineCourseList) {
        this.onlineCourseList = onlineCourseList;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public void setShopTeacherCommonItems(List<ShopTeacherCommonItem> shopTeacherCommonItems) {
        this.shopTeacherCommonItems = shopTeacherCommonItems;
    }

    public void setStoreAddress(String storeAddress) {
        mStoreAddress = storeAddress;
    }

    public void setStoreInfoBanners(List<StoreInfoBanner> storeInfoBanners) {
        mStoreInfoBanners = storeInfoBanners;
    }

    public void setStoreIntroduce(String storeIntroduce) {
        mStoreIntroduce = storeIntroduce;
    }

    public void setStoreName(String storeName) {
        mStoreName = storeName;
    }

    public void setStoreRanking(String storeRanking) {
        mStoreRanking = storeRanking;
    }

    public void setStoreServiceList(List<StoreService> storeServiceList) {
        mStoreServiceList = storeServiceList;
    }

    public void setTagCountList(List<TagCountList> tagCountList) {
        this.tagCountList = tagCountList;
    }

    public void setTopEvaluation(TopEvaluation topEvaluation) {
        this.topEvaluation = topEvaluation;
    }

    public void setUId(Long UId) {
        mUId = UId;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * Boxed overload: a null argument resolves here, because null cannot convert to double, and it
     * clears the latitude.
     */
    public void setLatitude(Double latitude) {
        mLatitude = latitude;
    }

    /**
     * Nested value for "ecshopSysSetting"; it implements Serializable so it can be Java-serialized
     * along with its StoreInfo.
     */
    public static class MicroMallInfo implements Serializable {
        /**
         * Both keys are read from inside the "ecshopSysSetting" object, not from the store's top
         * level.
         */
        @SerializedName("userAppXJPLogo")
        private String mMallIcon;
        @SerializedName("userAPPXJPcontent")
        private String mMallTitle;

        public String getMallIcon() {
            return mMallIcon;
        }

        public String getMallTitle() {
            return mMallTitle;
        }

        public void setMallIcon(String mallIcon) {
            mMallIcon = mallIcon;
        }

        public void setMallTitle(String mallTitle) {
            mMallTitle = mallTitle;
        }
    }


    /**
     * List item for vipProductItemList, keyed by field names; Serializable so a non-empty list
     * can be Java-serialized with the parent.
     */
    public static class VipProductItemBean implements Serializable {
        /**
         * No annotations, so each JSON key is the field name. Prices and the sale count are
         * strings kept exactly as sent, with no parsing or rounding. id is a primitive int and
         * reads 0 when absent.
         */
        private String price;
        private int id;
        private String originPrice;
        private String coverUrl;
        private String saleNum;
        private String subtitle;
        private String vipPrice;
        private String title;

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getId() {
            return id;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOriginPrice(String originPrice) {
            this.originPrice = originPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }
    }
}
