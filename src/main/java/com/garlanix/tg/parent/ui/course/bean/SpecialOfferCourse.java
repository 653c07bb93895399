/*
 * Holds the display data for one special-offer course: course and store identity, name, cover,
 * current and original price, address, distance, and a flag for a more button. It has no parceling
 * or JSON mapping and is filled only through its setters.
 */
package com.garlanix.tg.parent.ui.course.bean;

public class SpecialOfferCourse {

    private String mCourseId;
    /**
     * 课程名称
     */
    private String mCourseName;
    /**
     * 现价
     */
    private CharSequence mCoursePrice;
    /**
     * 原价(折扣)
     */
    private CharSequence mOriginCoursePrice;
    /**
     * 课程封面
     */
    private String mCourseCover;
    /**
     * 是否显示更多按钮
     */
    private boolean mHasMore;

    private String mStoreId;

    private String mStoreName;

    private String mAddress;

    /**
     * Distance is stored as ready-made text, not as a number, so it cannot be compared or sorted
     * without parsing.
     */
    private String mDistance;

    public String getAddress() {
        return mAddress;
    }

    public String getCourseCover() {
        return mCourseCover;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public String getCourseName() {
        return mCourseName;
    }

    /**
     * Returns the same CharSequence that was set, so any styling spans on it stay intact for
     * display.
     */
    public CharSequence getCoursePrice() {
        return mCoursePrice;
    }

    public String getDistance() {
        return mDistance;
    }

    public CharSequence getOriginCoursePrice() {
        return mOriginCoursePrice;
    }

    public String getStoreId() {
        return mStoreId;
    }

    public String getStoreName() {
        return mStoreName;
    }

    /**
     * Returns false until setHasMore(true) is called, since a boolean field defaults to false.
     */
    public boolean isHasMore() {
        return mHasMore;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public void setCourseCover(String courseCover) {
        mCourseCover = courseCover;
    }

    public void setCourseId(String courseId) {
        mCourseId = courseId;
    }

    public void setCourseName(String courseName) {
        mCourseName = courseName;
    }

    public void setCoursePrice(CharSequence coursePrice) {
        mCoursePrice = coursePrice;
    }

    public void setDistance(String distance) {
        mDistance = distance;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    public void setOriginCoursePrice(CharSequence originCoursePrice) {
        mOriginCoursePrice = originCoursePrice;
    }

    public void setStoreId(String storeId) {
        mStoreId = storeId;
    }

    public void setStoreName(String storeName) {
        mStoreName = storeName;
    }

}
