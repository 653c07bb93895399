/*
 * Filter entry for one course, wrapping a course product model together with its name, id,
 * selected flag and enabled flag. All state is passed in through the constructor and can later be
 * changed through the IFilterItem setters. The filter reads the id from the course id and the
 * label from the name.
 */
package com.garlanix.tg.parent.ui.course.model;

import com.garlanix.tg.framework.widget.filter.IFilterItem;

public class CourseModel implements IFilterItem {
    private String mName;
    private String mCourseId;
    /**
     * Unlike the other filter items in this package, these flags are not transient, so
     * serialization keeps them.
     */
    private boolean isEnable;
    private boolean mSelect;
    private SimpleCourseProductModel courseListBean;

    /**
     * The argument order is name, id, select, product, enable; the two booleans are easy to swap
     * by mistake.
     */
    public CourseModel(String name, String courseId, boolean select, SimpleCourseProductModel courseListBean, boolean enable) {
        mName = name;
        mCourseId = courseId;
        mSelect = select;
        this.courseListBean = courseListBean;
        isEnable = enable;
    }

    public SimpleCourseProductModel getCourseListBean() {
        return courseListBean;
    }

    @Override
    public String getId() {
        return mCourseId;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public boolean isEnabled() {
        return isEnable;
    }

    @Override
    public boolean isSelect() {
        return mSelect;
    }

    public void setCourseListBean(SimpleCourseProductModel courseListBean) {
        this.courseListBean = courseListBean;
    }

    @Override
    public void setEnabled(boolean enabled) {
        isEnable = enabled;
    }

    @Override
    public void setName(String name) {
        mName = name;
    }

    @Override
    public void setSelect(boolean select) {
        mSelect = select;
    }
}
