/*
 * Holds one product record as plain fields and flattens it to and from an Android Parcel so it can
 * be passed in Intents or Bundles. Instances are built by the Parcel constructor through CREATOR.
 * writeToParcel writes the same fields in the same order, so the two methods together define one
 * fixed layout. The price block and the four lists are nested Parcelables, each handled through
 * its own CREATOR. The getters and setters read and write each field directly, with no checks or
 * copies.
 */
package com.garlanix.tg.parent.ui.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductBeanV2 implements Parcelable {

    private long id;
    private String idStr;
    private String catalogCode;
    private String name;
    private int merchantId;
    private int shopId;
    private String mainImgUrl;
    private String title;
    private String content;
    private String tags;
    private int status;
    private ProductPriceVoBean productPriceVo;
    private String enrollStudentCount;
    private String startDate;
    private String startTime;
    private int productCourseTime;
    private int productCourseCount;
    private int courseId;
    private String endTime;
    private List<ProductImgVoListBean> productImgVoList;
    private List<RecruitObjectVoListBean> recruitObjectVoList;
    private List<CoachContentVoListBean> coachContentVoList;
    private List<ChooseWeekVoListBean> chooseWeekVoList;

    /**
     * Reads fields in exactly the order writeToParcel writes them: the long id, then strings and
     * ints, then the nested price object, and the four typed lists last. Any change to one method
     * must be made in the other as well, or every later field is read from the wrong position.
     */
    protected ProductBeanV2(Parcel in) {
        id = in.readLong();
        idStr = in.readString();
        catalogCode = in.readString();
        name = in.readString();
        merchantId = in.readInt();
        shopId = in.readInt();
        mainImgUrl = in.readString();
        title = in.readString();
        content = in.readString();
        tags = in.readString();
        status = in.readInt();
        // readParcelable reads back the class name written by writeParcelable and returns null
        // when a null price was written. The ProductPriceVoBean class loader lets that name
        // resolve.
        productPriceVo = in.readParcelable(ProductPriceVoBean.class.getClassLoader());
        enrollStudentCount = in.readString();
        startDate = in.readString();
        startTime = in.readString();
        productCourseTime = in.readInt();
        productCourseCount = in.readInt();
        courseId = in.readInt();
        endTime = in.readString();
        // createTypedArrayList returns null when writeTypedList wrote a null list, and an empty
        // list when it wrote an empty one, so the difference between null and empty survives the
        // round trip.
        productImgVoList = in.createTypedArrayList(ProductImgVoListBean.CREATOR);
        recruitObjectVoList = in.createTypedArrayList(RecruitObjectVoListBean.CREATOR);
        coachContentVoList = in.createTypedArrayList(CoachContentVoListBean.CREATOR);
        chooseWeekVoList = in.createTypedArrayList(ChooseWeekVoListBean.CREATOR);
    }

    /**
     * CREATOR is the static hook Android looks up to rebuild the object. createFromParcel
     * delegates to the protected constructor, and newArray only allocates an array of nulls of the
     * given size.
     */
    public static final Creator<ProductBeanV2> CREATOR = new Creator<ProductBeanV2>() {
        @Override
        public ProductBeanV2 createFromParcel(Parcel in) {
            return new ProductBeanV2(in);
        }

        @Override
        public ProductBeanV2[] newArray(int size) {
            return new ProductBeanV2[size];
        }
    };

    public String getCatalogCode() {
        return catalogCode;
    }

    public List<ChooseWeekVoListBean> getChooseWeekVoList() {
        return chooseWeekVoList;
    }

    public List<CoachContentVoListBean> getCoachContentVoList() {
        return coachContentVoList;
    }

    public String getContent() {
        return content;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Kept as a String as received, so callers that need a number must parse it and handle a null
     * or non-numeric value.
     */
    public String getEnrollStudentCount() {
        return enrollStudentCount;
    }

    public long getId() {
        return id;
    }

    public String getIdStr() {
        return idStr;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getName() {
        return name;
    }

    public int getProductCourseCount() {
        return productCourseCount;
    }

    public int getProductCourseTime() {
        return productCourseTime;
    }

    /**
     * Returns the list itself, not a copy, so changes the caller makes show up in this bean and in
     * the next writeToParcel.
     */
    public List<ProductImgVoListBean> getProductImgVoList() {
        return productImgVoList;
    }

    /**
     * May be null when the parcel carried no price object, so callers should check it before
     * reading prices from it.
     */
    public ProductPriceVoBean getProductPriceVo() {
        return productPriceVo;
    }

    public List<RecruitObjectVoListBean> getRecruitObjectVoList() {
        return recruitObjectVoList;
    }

    public int getShopId() {
        return shopId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public void setCatalogCode(String catalogCode) {
        this.catalogCode = catalogCode;
    }

    public void setChooseWeekVoList(List<ChooseWeekVoListBean> chooseWeekVoList) {
        this.chooseWeekVoList = chooseWeekVoList;
    }

    public void setCoachContentVoList(List<CoachContentVoListBean> coachContentVoList) {
        this.coachContentVoList = coachContentVoList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnrollStudentCount(String enrollStudentCount) {
        this.enrollStudentCount = enrollStudentCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductCourseCount(int productCourseCount) {
        this.productCourseCount = productCourseCount;
    }

    public void setProductCourseTime(int productCourseTime) {
        this.productCourseTime = productCourseTime;
    }

    public void setProductImgVoList(List<ProductImgVoListBean> productImgVoList) {
        this.productImgVoList = productImgVoList;
    }

    public void setProductPriceVo(ProductPriceVoBean productPriceVo) {
        this.productPriceVo = productPriceVo;
    }

    public void setRecruitObjectVoList(List<RecruitObjectVoListBean> recruitObjectVoList) {
        this.recruitObjectVoList = recruitObjectVoList;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * value reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the layout the constructor reads back. flags is passed on to the nested price object
     * so the same write options reach it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(idStr);
        dest.writeString(catalogCode);
        dest.writeString(name);
        dest.writeInt(merchantId);
        dest.writeInt(shopId);
        dest.writeString(mainImgUrl);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(tags);
        dest.writeInt(status);
        // writeParcelable writes the class name before the contents, or only a null marker when
        // productPriceVo is null.
        dest.writeParcelable(productPriceVo, flags);
        dest.writeString(enrollStudentCount);
        dest.writeString(startDate);
        dest.writeString(startTime);
        dest.writeInt(productCourseTime);
        dest.writeInt(productCourseCount);
        dest.writeInt(courseId);
        dest.writeString(endTime);
        // A null list is written as a length of -1 and read back as null. Each element is written
        // through its own writeToParcel.
        dest.writeTypedList(productImgVoList);
        dest.writeTypedList(recruitObjectVoList);
        dest.writeTypedList(coachContentVoList);
        dest.writeTypedList(chooseWeekVoList);
    }
}
