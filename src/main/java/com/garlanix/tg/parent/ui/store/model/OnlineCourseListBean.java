/*
 * Holds one online course entry as plain fields, with a getter and a setter for each and no logic
 * of its own. Values go in only through the setters or a reflective mapper that writes the fields,
 * and the getters return them unchanged.
 */
package com.garlanix.tg.parent.ui.store.model;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so Java computes one from the shape of the class.
 * Adding, removing or retyping a field changes that id, and instances serialized before the change
 * then fail to load with InvalidClassException.
 */
public class OnlineCourseListBean implements Serializable {

    /**
     * No field carries a mapping annotation, so a reflective JSON mapper such as Gson would match
     * each field by its exact Java name; renaming a field changes the key it reads.
     */
    private String contentValue;
    private String courseDes;
    /**
     * The int fields read 0 when never set, so a missing value cannot be told apart from a real 0.
     */
    private int courseType;
    private String coverUrl;
    private int delStatus;
    private int gradeId;
    private String id;
    private String name;
    private int onlineType;
    /**
     * Price is a float, which holds about seven significant digits; 19.99f is stored as a value
     * close to 19.99 but not exactly 19.99, so format it for display rather than printing or
     * comparing it raw.
     */
    private float price;
    private int sellTypeFlag;
    private int sequenceNo;
    private int status;
    private int subscribedCount;
    private String summary;
    private int totalChapter;
    private int validChapterCount;

    public String getContentValue() {
        return contentValue;
    }

    public String getCourseDes() {
        return courseDes;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOnlineType() {
        return onlineType;
    }

    public float getPrice() {
        return price;
    }

    public int getSellTypeFlag() {
        return sellTypeFlag;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    public int getStatus() {
        return status;
    }

    public int getSubscribedCount() {
        return subscribedCount;
    }

    public String getSummary() {
        return summary;
    }

    public int getTotalChapter() {
        return totalChapter;
    }

    public int getValidChapterCount() {
        return validChapterCount;
    }

    public void setContentValue(String contentValue) {
        this.contentValue = contentValue;
    }

    public void setCourseDes(String courseDes) {
        this.courseDes = courseDes;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineType(int onlineType) {
        this.onlineType = onlineType;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSellTypeFlag(int sellTypeFlag) {
        this.sellTypeFlag = sellTypeFlag;
    }

    public void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubscribedCount(int subscribedCount) {
        this.subscribedCount = subscribedCount;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTotalChapter(int totalChapter) {
        this.totalChapter = totalChapter;
    }

    public void setValidChapterCount(int validChapterCount) {
        this.validChapterCount = validChapterCount;
    }
}
