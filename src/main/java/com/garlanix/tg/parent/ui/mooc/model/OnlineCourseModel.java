/*
 * Describes one online course as sent by the server, and is nested inside OnlineCourseDetailBean.
 * Most fields map to JSON keys equal to their names; the sell-type, price, member price and member
 * sell-type fields instead take their keys from @SerializedName. Several count-like values, such
 * as totalChapter, validChapterCount and sequenceNo, are kept as Strings, so callers parse them
 * and get null rather than 0 when a key is missing. Because it is Serializable, its
 * CoursePictureModelList and ClassTeacher elements must also be Serializable for an instance to be
 * written.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OnlineCourseModel implements Serializable {
    private String  contentId;
    private String institutionId;
    /**
     * Kept as a String while status below is an int, so the two are compared in different ways.
     */
    private String delStatus;
    private int createdType;//1:后台录入，2：用户创建，资源创建方式：1-运营管理后台录入;2-移动端机构运营人员直接录入
    private String  gradeLabel;
    /**
     * Numeric grade id kept beside the text gradeLabel; it is 0 when absent.
     */
    private int gradeId;
    private String courseDes;
    private int status;
    private String  institutionName;
    /**
     * An int count; it is 0 both when nobody has subscribed and when the key was missing.
     */
    private int subscribedCount;
    private List<CoursePictureModelList> coursePictureModelList;//课程采用图片
    private String  courseContentLabel;
    private String  name;
    private String  sequenceNo;
    private String buzzApp;
    private String id;
    /**
     * Text rather than a number, so comparing it with validChapterCount needs both parsed first:
     * "10" and "8" parse to 10 and 8, while a string comparison would put "10" before "8".
     */
    private String  totalChapter;
    private String  courseType;
    private String  summary;
    /**
     * Shares the element type of the cover picture list, so the two lists are told apart only by
     * the field that holds them.
     */
    private List<CoursePictureModelList> courseDesPictureModelList;//课程介绍图片
    private String validChapterCount;
    private String contentValue;
    /**
     * Teacher entries reuse ClassTeacher; the list is null when the key is absent.
     */
    private List<ClassTeacher> courseTeacherModelList;
    private int onlineType;//课程授课模式：1：直播；2：图片
    /**
     * Equal to Gson's default of 0, so a course whose JSON has no sellTypeFlag reads the same as
     * one marked with this value.
     */
    public static final int SUBSCRIBE_FREE = 0;//免费
    /**
     * Compared as a plain int; any other flag value, such as 2, matches neither constant.
     */
    public static final int SUBSCRIBE_PAY = 1;//针对出具机构的是否付费
    public int getSubscribeType() {
        return mSubscribeType;
    }

    public void setSubscribeType(int subscribeType) {
        mSubscribeType = subscribeType;
    }

    @SerializedName("sellTypeFlag")
    private int mSubscribeType;
    @SerializedName("price")
    private double mPrice;

    public double getPrice() {
        return mPrice;
    }

    public void setPrice(double price) {
        mPrice = price;
    }

    @SerializedName("vipPrice")
    private double mVipPrice;

    public double getVipPrice() {
        return mVipPrice;
    }

    public void setVipPrice(double vipPrice) {
        mVipPrice = vipPrice;
    }
    @SerializedName("vipSellTypeFlag")
    private int mVipSellTypeFlag;

    public int getVipSellTypeFlag() {
        return mVipSellTypeFlag;
    }

    public void setVipSellTypeFlag(int vipSellTypeFlag) {
        mVipSellTypeFlag = vipSellTypeFlag;
    }

    public String getBuzzApp() {
        return buzzApp;
    }

    public void setBuzzApp(String buzzApp) {
        this.buzzApp = buzzApp;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
    }

    public String getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(String delStatus) {
        this.delStatus = delStatus;
    }

    public int getCreatedType() {
        return createdType;
    }

    public void setCreatedType(int createdType) {
        this.createdType = createdType;
    }

    public String getGradeLabel() {
        return gradeLabel;
    }

    public void setGradeLabel(String gradeLabel) {
        this.gradeLabel = gradeLabel;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getCourseDes() {
        return courseDes;
    }

    public void setCourseDes(String courseDes) {
        this.courseDes = courseDes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public int getSubscribedCount() {
        return subscribedCount;
    }

    public void setSubscribedCount(int subscribedCount) {
        this.subscribedCount = subscribedCount;
    }

    public List<CoursePictureModelList> getCoursePictureModelList() {
        return coursePictureModelList;
    }

    public void setCoursePictureModelList(List<CoursePictureModelList> coursePictureModelList) {
        this.coursePictureModelList = coursePictureModelList;
    }

    public String getCourseContentLabel() {
        return courseContentLabel;
    }

    public void setCourseContentLabel(String courseContentLabel) {
        this.courseContentLabel = courseContentLabel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotalChapter() {
        return totalChapter;
    }

    public void setTotalChapter(String totalChapter) {
        this.totalChapter = totalChapter;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<CoursePictureModelList> getCourseDesPictureModelList() {
        return courseDesPictureModelList;
    }

    public void setCourseDesPictureModelList(List<CoursePictureModelList> courseDesPictureModelList) {
        this.courseDesPictureModelList = courseDesPictureModelList;
    }

    public String getValidChapterCount() {
        return validChapterCount;
    }

    public void setValidChapterCount(String validChapterCount) {
        this.validChapterCount = validChapterCount;
    }

    public String getContentValue() {
        return contentValue;
    }

    public void setContentValue(String contentValue) {
        this.contentValue = contentValue;
    }

    public List<ClassTeacher> getCourseTeacherModelList() {
        return courseTeacherModelList;
    }

    public void setCourseTeacherModelList(List<ClassTeacher> courseTeacherModelList) {
        this.courseTeacherModelList = courseTeacherModelList;
    }

    public int getOnlineType() {
        return onlineType;
    }

    public void setOnlineType(int onlineType) {
        this.onlineType = onlineType;
    }

    /**
     * Read from the key coverUrl; unlike the picture lists, this is a single address string.
     */
    private String coverUrl;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * A String, not a boolean, so the server's flag text is kept as sent and must be compared as
     * text.
     */
    private String isHomeRecommended;

    public String getIsHomeRecommended() {
        return isHomeRecommended;
    }

    public void setIsHomeRecommended(String isHomeRecommended) {
        this.isHomeRecommended = isHomeRecommended;
    }
}
