/*
 * Defines a two-value gender filter, where MAN has value 1 and WOMAN has value 0. Each constant
 * also carries a display name and a code. getGender turns a stored integer back into its constant.
 */
package com.garlanix.tg.parent.ui.teacher.model;

public enum GenderType implements IFilterType{
    MAN("男","MAN",1),
    WOMAN("女","WOMAN",0);

    private String mName;
    private String mCode;
    private int mValue;

    private GenderType(String name,String code,int value){
        mName=name;
        mCode=code;
        mValue=value;
    }
    /**
     * Any integer other than 1 or 0 returns null, so callers must handle that case. Note that a
     * missing primitive gender field reads 0 and therefore resolves to WOMAN.
     */
    public static GenderType getGender(int value){
        for(GenderType genderType:GenderType.values()){
            if(genderType.getValue()==value){
                return genderType;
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
