/*
 * Lists school-subject filter options with values 1 to 9 in declaration order. Each constant
 * carries a display name and a code. getName(int) turns a value back into its display name.
 */
package com.garlanix.tg.parent.ui.teacher.model;

public enum TutorialType implements IFilterType{

    CHINESE("语文","SUBJECT_TUTORIAL_CLASSES_CHINESE",1),
    MATH("数学","SUBJECT_TUTORIAL_CLASSES_MATH",2),
    ENGLISH("英语","SUBJECT_TUTORIAL_CLASSES_ENGLISH",3),

    CHEMISTRY("化学","SUBJECT_TUTORIAL_CLASSES_MATH",4),
    HISTORY("历史","SUBJECT_TUTORIAL_CLASSES_CHINESE",5),
    BIOLOGY("生物","SUBJECT_TUTORIAL_CLASSES_MATH",6),

    POLITICS("政治","SUBJECT_TUTORIAL_CLASSES_CHINESE",7),
    GEOGRAPHY("地理","SUBJECT_TUTORIAL_CLASSES_MATH",8),
    PHYSICS("物理","SUBJECT_TUTORIAL_CLASSES_CHINESE",9);

    private String mName;
    private String mCode;
    private int mValue;

    private TutorialType(String name,String code,int value){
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
     * Returns the name of the first constant whose value equals id. Ids outside 1 to 9, such as 0
     * or 10, return null.
     */
    public static String getName(int id){
        for(TutorialType type:TutorialType.values()){
            if(id==type.getValue()){
                return type.getName();
            }
        }
        return null;
    }
}
