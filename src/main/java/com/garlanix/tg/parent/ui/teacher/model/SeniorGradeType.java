/*
 * Lists senior-grade filter options: an "all" entry with value -1, then values 15 to 17. These
 * mirror the senior entries of AllGradeType, so ids from either enum can be used interchangeably.
 */
package com.garlanix.tg.parent.ui.teacher.model;

public enum SeniorGradeType implements IFilterType{
    SENIOR_ALL("全部","ALL_GRADE_CODE",-1),
    SENIOR_0NE("高一","TEN_GRADE_CODE",15),
    SENIOR_TWO("高二","ELEVEN_GRADE_CODE",16),
    SENIOR_THREE("高三","TWELVE_GRADE_CODE",17);

    private String mName;
    private String mCode;
    private int mValue;

    private SeniorGradeType(String name,String code,int value){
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
