/*
 * Defines two identity filter options with values 10 and 20, each with a display name and a code.
 * getIdentityType turns a stored integer back into its constant.
 */
package com.garlanix.tg.parent.ui.teacher.model;

public enum IdentityType implements IFilterType{
    STUDENT("在校学生","STUDENT",10),
    TEACHER("专业教师","TEACHER",20);

    private String mName;
    private String mCode;
    private int mValue;

    private IdentityType(String name,String code,int value){
        mName=name;
        mCode=code;
        mValue=value;
    }
    /**
     * Returns null for anything other than 10 or 20, including 0. A default integer of 0 therefore
     * never resolves to a constant.
     */
    public static IdentityType getIdentityType(int value){
        for(IdentityType type:IdentityType.values()){
            if(type.getValue()==value){
                return type;
            }
        }
        return null;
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
