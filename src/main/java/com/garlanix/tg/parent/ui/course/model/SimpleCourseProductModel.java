/*
 * Describes one course product filled from JSON, through the annotated keys and through same-named
 * keys for the unannotated online-course fields. It gathers the schedule (start and end dates and
 * times, weekday list, special class day and time), enrollment figures, images, teacher and
 * recruitment attributes, tags, selling points and a nested price table. promotionFlag is stored
 * as the product type, which the three constants classify. Every accessor reads or writes its
 * field exactly as stored, with no conversion or checks.
 */
package com.garlanix.tg.parent.ui.course.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.ui.course.model.product.ProductImage;
import com.garlanix.tg.parent.ui.store.model.BonusItemVoList;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so Java serialization also covers the nested price table and every element of the
 * image, attribute and selling-point lists, and their types must support it.
 */
public class SimpleCourseProductModel implements Serializable {
    /** 普通课程 */
    public static final int PRODUCT_COMMON = 0;
    /** 团购课程 */
    public static final int PRODUCT_GROUPBUYING = 1;
    /** 专题课程 */
    public static final int PRODUCT_SPECIAL = 2;

    /**
     * Counts default to 0 when their keys are absent, so 0 can mean either none or not sent.
     */
    @SerializedName("productCourseCount")
    private int mProductCourseCount; // 总课次
    @SerializedName("enrollStudentCount")
    private int mEnrollStudentCount; // 已报名学生数量
    @SerializedName("productImgVoList")
    private List<ProductImage> mProductImgVoList; // 图片列表
    @SerializedName("id")
    private String mId;
    /**
     * Read as sent, with no check against productCourseCount; a missing key leaves 0.
     */
    @SerializedName("minSignUpLength")
    private int mMinSignUpLength; // 最小报课课次
    @SerializedName("title")
    private String mTitle;
    /**
     * Dates and times stay strings in whatever format the server sends; nothing here parses or
     * orders them, so comparing them is up to the caller.
     */
    @SerializedName("endTime")
    private String mEndTime;
    @SerializedName("coachContentVoList")
    private List<SimpleAttribute> mCoachContentAttributeList; // 老师资质
    @SerializedName("recruitObjectVoList")
    private List<SimpleAttribute> mRecruitAttributeList; // 招生对象
    /**
     * Nested price table from the productPriceVo key; it is null when that key is absent, so
     * callers reading prices need to check it first.
     */
    @SerializedName("productPriceVo")
    private ProductPriceVo mPriceModel;
    @SerializedName("startTime")
    private String mStartTime;
    @SerializedName("productCourseTime")
    private int mProductCourseTime;
    /**
     * The cover comes from the mainImgUrl key and is separate from the productImgVoList images.
     */
    @SerializedName("mainImgUrl")
    private String mCover; // 课程封面
    @SerializedName("startDate")
    private String mStartDate;
    @SerializedName("chooseWeekVoList")
    private List<SimpleAttribute> mWeekAttributeList; // 星期列表
    @SerializedName("catalogCode")
    private String mCatalogCode;
    /**
     * Holds promotionFlag, to be compared against PRODUCT_COMMON, PRODUCT_GROUPBUYING or
     * PRODUCT_SPECIAL. A missing flag leaves 0, which equals PRODUCT_COMMON, and a value outside 0
     * to 2 matches none of them.
     */
    @SerializedName("promotionFlag")
    private int mProductType; // 商品类型
    @SerializedName("specialClassCourseTime")
    private String mSpecialClassCourseTime;
    @SerializedName("specialClassCourseDay")
    private String mSpecialClassCourseDay;
    @SerializedName("content")
    private String mContent;
    @SerializedName("endDate")
    private String mEndDate;
    @SerializedName("tags")
    private String mTags;
   /**
    * The catalog name maps from the plain name key, while the product's own name comes from title.
    */
   @SerializedName("name")
    private String mCatalogName;

    /**
     * The online-course fields below carry no annotation, so JSON keys must match these field
     * names exactly, for example isOnlineCourse rather than onlineCourse; setOnlineCourse writes
     * this flag.
     */
    private boolean isOnlineCourse;

    private String onlineCourseName;
    private String onlineCourseId;
    @SerializedName("bonusItemVoList")
    private List<BonusItemVoList> bonusItemVoList;//卖点列表

    /**
     * Integer flag with no named values here; it reads 0 when unset.
     */
    private int onlineCourseSellTypeFlag;
    /**
     * These accessors sit above the onlineCourseSubscribedStatus field they use, which Java allows
     * because a method may refer to a field declared later in the class.
     */
    public int getOnlineCourseSubscribedStatus() {
        return onlineCourseSubscribedStatus;
    }

    public void setOnlineCourseSubscribedStatus(int onlineCourseSubscribedStatus) {
        this.onlineCourseSubscribedStatus = onlineCourseSubscribedStatus;
    }

    private int onlineCourseSubscribedStatus;

    /**
     * Unlike the string amounts in ProductPriceVo, the online price is a double, so it is held in
     * binary floating point and can show rounding when summed or formatted.
     */
    private double onlineCoursePrice;

    public String getCatalogCode() {
        return mCatalogCode;
    }

    public String getCatalogName() {
        return mCatalogName;
    }

    public List<SimpleAttribute> getCoachContentAttributeList() {
        return mCoachContentAttributeList;
    }

    public String getContent() {
        return mContent;
    }

    public String getCover() {
        return mCover;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public int getEnrollStudentCount() {
        return mEnrollStudentCount;
    }

    public String getId() {
        return mId;
    }

    public int getMinSignUpLength() {
        return mMinSignUpLength;
    }

    /**
     * Returns the nested object itself, so edits made through it change this model.
     */
    public ProductPriceVo getPriceModel() {
        return mPriceModel;
    }

    public int getProductCourseCount() {
        return mProductCourseCount;
    }

    public int getProductCourseTime() {
        return mProductCourseTime;
    }

    public List<ProductImage> getProductImgVoList() {
        return mProductImgVoList;
    }

    public int getProductType() {
        return mProductType;
    }

    public List<SimpleAttribute> getRecruitAttributeList() {
        return mRecruitAttributeList;
    }

    public String getSpecialClassCourseDay() {
        return mSpecialClassCourseDay;
    }

    public String getSpecialClassCourseTime() {
        return mSpecialClassCourseTime;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getTags() {
        return mTags;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<SimpleAttribute> getWeekAttributeList() {
        return mWeekAttributeList;
    }

    public void setCatalogCode(String catalogCode) {
        mCatalogCode = catalogCode;
    }

    public void setCatalogName(String catalogName) {
        mCatalogName = catalogName;
    }

    public void setCoachContentAttributeList(List<SimpleAttribute> coachContentAttributeList) {
        mCoachContentAttributeList = coachContentAttributeList;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setCover(String cover) {
        mCover = cover;
    }

    public void setEndDate(String endDate) {
        mEndDate = endDate;
    }

    public void setEndTime(String endTime) {
        mEndTime = endTime;
    }

    public void setEnrollStudentCount(int enrollStudentCount) {
        mEnrollStudentCount = enrollStudentCount;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setMinSignUpLength(int minSignUpLength) {
        mMinSignUpLength = minSignUpLength;
    }

    public void setPriceModel(ProductPriceVo priceModel) {
        mPriceModel = priceModel;
    }

    public void setProductCourseCount(int productCourseCount) {
        mProductCourseCount = productCourseCount;
    }

    public void setProductCourseTime(int productCourseTime) {
        mProductCourseTime = productCourseTime;
    }

    public void setProductImgVoList(List<ProductImage> productImgVoList) {
        mProductImgVoList = productImgVoList;
    }

    public void setProductType(int productType) {
        mProductType = productType;
    }

    public void setRecruitAttributeList(List<SimpleAttribute> recruitAttributeList) {
        mRecruitAttributeList = recruitAttributeList;
    }

    public void setSpecialClassCourseDay(String specialClassCourseDay) {
        mSpecialClassCourseDay = specialClassCourseDay;
    }

    public void setSpecialClassCourseTime(String specialClassCourseTime) {
        mSpecialClassCourseTime = specialClassCourseTime;
    }

    public void setStartDate(String startDate) {
        mStartDate = startDate;
    }

    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    public void setTags(String tags) {
        mTags = tags;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setWeekAttributeList(List<SimpleAttribute> weekAttributeList) {
        mWeekAttributeList = weekAttributeList;
    }

    /**
     * Reports the online-course flag, which is false unless it is set or sent.
     */
    public boolean isOnlineCourse() {
        return isOnlineCourse;
    }

    public void setOnlineCourse(boolean onlineCourse) {
        isOnlineCourse = onlineCourse;
    }

    public String getOnlineCourseId() {
        return onlineCourseId;
    }

    public void setOnlineCourseId(String onlineCourseId) {
        this.onlineCourseId = onlineCourseId;
    }

    public double getOnlineCoursePrice() {
        return onlineCoursePrice;
    }

    public void setOnlineCoursePrice(double onlineCoursePrice) {
        this.onlineCoursePrice = onlineCoursePrice;
    }

    public String getOnlineCourseName() {
        return onlineCourseName;
    }

    public void setOnlineCourseName(String onlineCourseName) {
        this.onlineCourseName = onlineCourseName;
    }

    /**
     * Selling points from the bonusItemVoList key; the list is null if the key is absent.
     */
    public List<BonusItemVoList> getBonusItemVoList() {
        return bonusItemVoList;
    }

    public void setBonusItemVoList(List<BonusItemVoList> bonusItemVoList) {
        this.bonusItemVoList = bonusItemVoList;
    }

    public int getOnlineCourseSellTypeFlag() {
        return onlineCourseSellTypeFlag;
    }

    public void setOnlineCourseSellTypeFlag(int onlineCourseSellTypeFlag) {
        this.onlineCourseSellTypeFlag = onlineCourseSellTypeFlag;
    }
}
