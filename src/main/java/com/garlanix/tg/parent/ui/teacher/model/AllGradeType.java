/*
 * Lists every grade as a filter option. Each option has a display name, a string code and a
 * numeric value, exposed through IFilterType. The entry with value -1 stands for all grades. The
 * other values run from 6 to 17 in declaration order. The static getName(int) turns a numeric
 * value back into its display name.
 */
package com.garlanix.tg.parent.ui.teacher.model;

public enum AllGradeType implements IFilterType{
    PRIMARY_ALL("全部","ALL_GRADE_CODE",-1),
    PRIMARY_FIRST("一年级","FIRST_GRADE_CODE",6),
    PRIMARY_SECOND("二年级","SECOND_GRADE_CODE",7),
    PRIMARY_THREE("三年级","THREE_GRADE_CODE",8),
    PRIMARY_FOUR("四年级","FOURTH_GRADE_CODE",9),
    PRIMARY_FIFTH("五年级","FIFTH_GRADE_CODE",10),
    PRIMARY_SIX("六年级","SIX_GRADE_CODE",11),
    JUNIOR_ONE("初一","SEVEN_GRADE_CODE",12),
    JUNIOR_TWO("初二","EIGHT_GRADE_CODE",13),
    JUNIOR_THREE("初三","NINE_GRADE_CODE",14),
    SENIOR_0NE("高一","TEN_GRADE_CODE",15),
    SENIOR_TWO("高二","ELEVEN_GRADE_CODE",16),
    SENIOR_THREE("高三","TWELVE_GRADE_CODE",17);

    private String mName;
    private String mCode;
    private int mValue;

    private AllGradeType(String name,String code,int value){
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
        // The id is the value as text: PRIMARY_FIRST gives "6" and PRIMARY_ALL gives "-1".
        return String.valueOf(mValue);
    }

    @Override
    public String getName() {
        return mName;
    }

    public int getValue() {
        return mValue;
    }
    /**
     * Scans values() in declaration order and returns the name of the first constant whose value
     * equals id. It also matches -1. Any other number, such as 5 or 18, returns null, so callers
     * must null-check the result.
     */
    public static String getName(int id){
        for(AllGradeType type:AllGradeType.values()){
            if(id==type.getValue()){
               return type.getName();
            }
        }
        return null;
    }
}
