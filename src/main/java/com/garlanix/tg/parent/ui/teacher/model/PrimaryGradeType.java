/*
 * Lists primary-grade filter options: an "all" entry with value -1, then values 6 to 11. These use
 * the same names, codes and values as the primary entries of AllGradeType, so an id from either
 * enum means the same grade.
 */
package com.garlanix.tg.parent.ui.teacher.model;

public enum PrimaryGradeType implements IFilterType{

    PRIMARY_ALL("全部","ALL_GRADE_CODE",-1),
    PRIMARY_FIRST("一年级","FIRST_GRADE_CODE",6),
    PRIMARY_SECOND("二年级","SECOND_GRADE_CODE",7),
    PRIMARY_THREE("三年级","THREE_GRADE_CODE",8),
    PRIMARY_FOUR("四年级","FOURTH_GRADE_CODE",9),
    PRIMARY_FIFTH("五年级","FIFTH_GRADE_CODE",10),
    PRIMARY_SIX("六年级","SIX_GRADE_CODE",11);

    private String mName;
    private String mCode;
    private int mValue;

    private PrimaryGradeType(String name,String code,int value){
        mName=name;
        mCode=code;
        mValue=value;
    }

    @Override
    public String getCode() {
        return mCode;
    }

    @Override
    public String getId() {
        // The id is the value as text, so PRIMARY_ALL gives "-1" and PRIMARY_SIX gives "11".
        return String.valueOf(mValue);
    }

    @Override
    public String getName() {
        return mName;
    }

    public int getValue() {
        return mValue;
    }
}
