/*
 * Holds one entry of the in-progress course list as plain mutable state. Fields are written
 * through setters and read back through getters, with no validation, conversion or cross-field
 * checks anywhere. The list contract hands a List of these to the view in getClassListSuccess and
 * takes a List of them back in postAllRenew, so a field added here appears on both sides. Because
 * the class is Serializable, every non-transient field, including the two product lists, is part
 * of its serialized form.
 */
package com.garlanix.tg.parent.ui.course_in_progress.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so each field starts at its Java default
 * (null, 0 or false) except checkStatus and disableReason, which have explicit initial values.
 */
public class ProgressListBean implements Serializable {

    /**
     * A boolean kept apart from the int renewalFlag; nothing here links the two, so setting one
     * leaves the other unchanged, and callers must set both if both are read.
     */
    private boolean canRenewalFlag;
    private String catalogType;
    private String childId;
    private String childName;
    private int consumeMealQuantity;
    private String courseOverDate;
    /**
     * Held as a long like mealProductId, while merchantMealProductId and studentMealManagementId
     * are ints; an id above 2147483647 fits only in the long fields.
     */
    private long courseProductId;
    /**
     * Uses the nested CourseProductList type from CourseInProgressDetailBean, the same element
     * type as mealProductList; it stays null until setCourseProductList is called.
     */
    private List<CourseInProgressDetailBean.CourseProductList> courseProductList;
    private int doneRenewNum;
    private int evaluated;
    private String id;
    private String label;
    private int labelStatus;
    private long mealProductId;
    private List<CourseInProgressDetailBean.CourseProductList> mealProductList;
    private int mealStatus;
    private String merchantCourseId;
    private int merchantCourseQuantity;
    private int merchantMealProductId;
    private String merchantMealProductName;
    private String merchantName;
    /**
     * The ordered, remaining, owed and consumed course and meal counts are independent ints:
     * nothing keeps, for example, remaining equal to ordered minus consumed, and negative values
     * are accepted.
     */
    private int orderCourseQuantity;
    private int overFlag;
    private int oweCourseQuantity;
    private int oweMealQuantity;
    private int remainMealQuantity;
    private int remainingCourseQuantity;
    private int renewalFlag;
    private String schoolId;
    private String schoolName;
    private String schoolStudentId;
    private String semester;
    private String semesterCode;
    private int status;
    private int studentMealManagementId;
    private String tipsStr;
    /**
     * Explicitly starts at 0 and stays 0 until setCheckStatus is called; it is not derived from
     * status or any other field.
     */
    private int checkStatus = 0;
    /**
     * Starts as an empty string, so getDisableReason returns a non-null value unless a caller
     * passes null to setDisableReason.
     */
    private String disableReason = "";

    public String getCatalogType() {
        return catalogType;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getChildId() {
        return childId;
    }

    public String getChildName() {
        return childName;
    }

    public int getConsumeMealQuantity() {
        return consumeMealQuantity;
    }

    public String getCourseOverDate() {
        return courseOverDate;
    }

    public long getCourseProductId() {
        return courseProductId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the returned
     * reference changes this bean; the result is null if the list was never set.
     */
    public List<CourseInProgressDetailBean.CourseProductList> getCourseProductList() {
        return courseProductList;
    }

    public String getDisableReason() {
        return disableReason;
    }

    public int getDoneRenewNum() {
        return doneRenewNum;
    }

    public int getEvaluated() {
        return evaluated;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getLabelStatus() {
        return labelStatus;
    }

    public long getMealProductId() {
        return mealProductId;
    }

    /**
     * Same reference semantics as getCourseProductList: the caller gets the stored list, which may
     * be null.
     */
    public List<CourseInProgressDetailBean.CourseProductList> getMealProductList() {
        return mealProductList;
    }

    public int getMealStatus() {
        return mealStatus;
    }

    public String getMerchantCourseId() {
        return merchantCourseId;
    }

    public int getMerchantCourseQuantity() {
        return merchantCourseQuantity;
    }

    public int getMerchantMealProductId() {
        return merchantMealProductId;
    }

    public String getMerchantMealProductName() {
        return merchantMealProductName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getOrderCourseQuantity() {
        return orderCourseQuantity;
    }

    public int getOverFlag() {
        return overFlag;
    }

    public int getOweCourseQuantity() {
        return oweCourseQuantity;
    }

    public int getOweMealQuantity() {
        return oweMealQuantity;
    }

    public int getRemainMealQuantity() {
        return remainMealQuantity;
    }

    public int getRemainingCourseQuantity() {
        return remainingCourseQuantity;
    }

    public int getRenewalFlag() {
        return renewalFlag;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolStudentId() {
        return schoolStudentId;
    }

    public String getSemester() {
        return semester;
    }

    public String getSemesterCode() {
        return semesterCode;
    }

    public int getStatus() {
        return status;
    }

    public int getStudentMealManagementId() {
        return studentMealManagementId;
    }

    public String getTipsStr() {
        return tipsStr;
    }

    /**
     * The boolean uses the is prefix, so its getter is isCanRenewalFlag, while the int renewalFlag
     * is read through getRenewalFlag.
     */
    public boolean isCanRenewalFlag() {
        return canRenewalFlag;
    }

    public void setCanRenewalFlag(boolean canRenewalFlag) {
        this.canRenewalFlag = canRenewalFlag;
    }

    public void setCatalogType(String catalogType) {
        this.catalogType = catalogType;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setConsumeMealQuantity(int consumeMealQuantity) {
        this.consumeMealQuantity = consumeMealQuantity;
    }

    public void setCourseOverDate(String courseOverDate) {
        this.courseOverDate = courseOverDate;
    }

    public void setCourseProductId(long courseProductId) {
        this.courseProductId = courseProductId;
    }

    /**
     * Keeps the caller's list by reference; later changes the caller makes to that list show
     * through getCourseProductList and travel with this bean.
     */
    public void setCourseProductList(List<CourseInProgressDetailBean.CourseProductList> courseProductList) {
        this.courseProductList = courseProductList;
    }

    public void setDisableReason(String disableReason) {
        this.disableReason = disableReason;
    }

    public void setDoneRenewNum(int doneRenewNum) {
        this.doneRenewNum = doneRenewNum;
    }

    public void setEvaluated(int evaluated) {
        this.evaluated = evaluated;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelStatus(int labelStatus) {
        this.labelStatus = labelStatus;
    }

    public void setMealProductId(long mealProductId) {
        this.mealProductId = mealProductId;
    }

    /**
     * Keeps the caller's list by reference, as setCourseProductList does, so both lists may even
     * be the same object if one list is passed to both setters.
     */
    public void setMealProductList(List<CourseInProgressDetailBean.CourseProductList> mealProductList) {
        this.mealProductList = mealProductList;
    }

    public void setMealStatus(int mealStatus) {
        this.mealStatus = mealStatus;
    }

    public void setMerchantCourseId(String merchantCourseId) {
        this.merchantCourseId = merchantCourseId;
    }

    public void setMerchantCourseQuantity(int merchantCourseQuantity) {
        this.merchantCourseQuantity = merchantCourseQuantity;
    }

    public void setMerchantMealProductId(int merchantMealProductId) {
        this.merchantMealProductId = merchantMealProductId;
    }

    public void setMerchantMealProductName(String merchantMealProductName) {
        this.merchantMealProductName = merchantMealProductName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setOrderCourseQuantity(int orderCourseQuantity) {
        this.orderCourseQuantity = orderCourseQuantity;
    }

    public void setOverFlag(int overFlag) {
        this.overFlag = overFlag;
    }

    public void setOweCourseQuantity(int oweCourseQuantity) {
        this.oweCourseQuantity = oweCourseQuantity;
    }

    public void setOweMealQuantity(int oweMealQuantity) {
        this.oweMealQuantity = oweMealQuantity;
    }

    public void setRemainMealQuantity(int remainMealQuantity) {
        this.remainMealQuantity = remainMealQuantity;
    }

    public void setRemainingCourseQuantity(int remainingCourseQuantity) {
        this.remainingCourseQuantity = remainingCourseQuantity;
    }

    public void setRenewalFlag(int renewalFlag) {
        this.renewalFlag = renewalFlag;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolStudentId(String schoolStudentId) {
        this.schoolStudentId = schoolStudentId;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public void setSemesterCode(String semesterCode) {
        this.semesterCode = semesterCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Takes an int while the product id setters take longs; passing a value outside the int range
     * needs an explicit cast at the call site, which would silently truncate it.
     */
    public void setStudentMealManagementId(int studentMealManagementId) {
        this.studentMealManagementId = studentMealManagementId;
    }

    public void setTipsStr(String tipsStr) {
        this.tipsStr = tipsStr;
    }
}
