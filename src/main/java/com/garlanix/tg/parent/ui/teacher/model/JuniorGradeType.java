/*
 * Lists junior-grade filter options: an "all" entry with value -1, then values 12 to 14. These use
 * the same names, codes and values as the junior entries of AllGradeType. This enum has no static
 * lookup from a value back to a constant.
 */
package com.garlanix.tg.parent.ui.teacher.model;

public enum JuniorGradeType implements IFilterType{

    JUNIOR_ALL("全部","ALL_GRADE_CODE",-1),
    JUNIOR_ONE("初一","SEVEN_GRADE_CODE",12),
    JUNIOR_TWO("初二","EIGHT_GRADE_CODE",13),
    JUNIOR_THREE("初三","NINE_GRADE_CODE",14);

    private String mName;
    private String mCode;
    private int mValue;

    private JuniorGradeType(String name,String code,int value){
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
