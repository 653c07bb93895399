/*
 * Lists education levels as filter options, each with a display name, a code and a value. The
 * values step by ten from 10 to 60, and getEducationType turns a stored integer back into its
 * constant.
 */
package com.garlanix.tg.parent.ui.teacher.model;

public enum EducationType implements IFilterType{
    JUNIOR("初中及以下","DEGREE_JUNIOR",10),
    SENIOR("高中","DEGREE_SENIOR",20),
    TECHNICAL("专科","DEGREE_TECHNICAL",30),
    UNDERGRADUATE("本科","DEGREE_UNDERGRADUATE",40),
    GRADUATE("研究生","DEGREE_GRADUATE",50),
    DOCTOR("博士","DEGREE_DOCTOR",60);

    private String mCode;
    private int mValue;
    private String mName;


    private EducationType(String name,String code,int value){
        mCode=code;
        mValue=value;
        mName=name;
    }
    /**
     * Returns the first constant whose value equals the argument. It returns null for anything
     * else, such as 35 or 0, because only the multiples of ten from 10 to 60 match.
     */
    public static EducationType getEducationType(int value){
        for(EducationType type:EducationType.values()){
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
