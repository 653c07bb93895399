/*
 * Lists interest-class filter options, each with a display name, a code and a value. The values
 * are not in declaration order (15, 21, 22, 11, …), so a constant's ordinal and its value must not
 * be confused. getName(int) turns a value back into its display name.
 */
package com.garlanix.tg.parent.ui.teacher.model;

public enum InterestType implements IFilterType{

    DRAW("美术","SUBJECT_INTEREST_CLASS_DRAW",15),
    VOCAL("声乐","SUBJECT_INTEREST_CLASS_VOCAL_MUSIC",21),
    MUSIC("音乐","SUBJECT_INTEREST_CLASS_MUSIC",22),
    PIANO("钢琴","SUBJECT_INTEREST_CLASS_PIANO",11),
    GUZHENG("古筝","SUBJECT_INTEREST_CLASS_GUZHENG",23),
    GUITAR("吉他","SUBJECT_INTEREST_CLASS_GUITAR",24),
    SWIMMING("游泳","SUBJECT_INTEREST_SWIMMING",25),
    BALL("球类","SUBJECT_INTEREST_CLASS_GUITAR",26),
    CALLIGRAPHY("书法","SUBJECT_INTEREST_CLASS_CALLIGRAPHY",17),
    PROGRAMME("编程","SUBJECT_INTEREST_CLASS_PROGRAMME",13);

    private String mName;
    private String mCode;
    private int mValue;
    private InterestType(String name,String code,int value){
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
    /**
     * Scans values() in declaration order and returns the name of the first constant whose value
     * equals id. It returns null when nothing matches, for example for 12, which no constant uses.
     */
    public static String getName(int id){
        for(InterestType type: InterestType.values()){
            if(id==type.getValue()){
                return type.getName();
            }
        }
        return null;
    }
}
