/*
 * Lists experience ranges as filter options, each with a display name, a code and a value. The
 * values run from 3 to 6 rather than starting at zero. Unlike some sibling enums, this one has no
 * static lookup from a value back to a constant.
 */
package com.garlanix.tg.parent.ui.teacher.model;

public enum  ExperienceType implements IFilterType{
    ONE_TO_THREE_YEAR("1~3年","EXPERIENCE_ONE_TO_THEREE_YEAR",3),
    THREE_TO_FIVE_YEAR("3~5年","EXPERIENCE_THREE_TO_FIVE_YEAR",4),
    FIVE_TO_TEN_YEAR("5~10年","EXPERIENCE_FIVE_TO_TEN_YEAR",5),
    MORE_TEN_YEAR("10年以上","EXPERIENCE_MORE_TEN_YEAR",6);
    private String mName;
    private String mCode;
    private int mValue;
    private ExperienceType(String name,String code,int value){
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
        // The id is the value as text, for example "3" for ONE_TO_THREE_YEAR and "6" for
        // MORE_TEN_YEAR.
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
