/*
 * Filter entry pairing a grade label and code with an optional price string, for use as an
 * IFilterItem. It is built from a Grade or from a raw name and code. Selection and enabled state
 * are set later by the filter UI.
 */
package com.garlanix.tg.parent.ui.course.model;

import com.garlanix.tg.framework.widget.filter.IFilterItem;

public class CourseGradePrice implements IFilterItem{
    private String mGrade;
    /**
     * Transient, so Java serialization and Gson skip both flags, and they read back as false after
     * a round trip.
     */
    private transient boolean mSelect;
    private transient boolean mEnabled;

    private String mCode;
    /**
     * Stays null until setGradePrice is called; neither constructor fills it.
     */
    private String mGradePrice;

    public CourseGradePrice(Grade grade){
        // Uses the Grade's display name as the label and its code as the filter id.
        this(grade.getName(),grade.getCode());
    }

    public CourseGradePrice(String grade,String code){
        mGrade = grade;
        mCode = code;
    }

    public String getGradePrice() {
        return mGradePrice;
    }

    @Override
    public String getId(){
        return mCode;
    }

    @Override
    public String getName(){
        return mGrade;
    }

    @Override
    public boolean isEnabled(){
        return mEnabled;
    }

    @Override
    public boolean isSelect(){
        return mSelect;
    }

    @Override
    public void setEnabled(boolean enabled){
        mEnabled = enabled;
    }

    public void setGradePrice(String gradePrice){
        mGradePrice = gradePrice;
    }

    @Override
    public void setName(String name){
        mGrade = name;
    }

    @Override
    public void setSelect(boolean select){
        mSelect = select;
    }
}
