/*
 * Fixed list of age and school grades, each with a code string, a display label and an integer
 * value. The two findGrade methods look a grade up by code or by value with a linear scan over
 * values(), returning null when nothing matches. Declaration order and numeric value do not line
 * up, because the preschool class sits between the big class and first grade but carries value
 * 100.
 */
package com.garlanix.tg.parent.ui.course.model;

import java.io.Serializable;

public enum Grade implements Serializable{
    PREPARE_ONE("INFANCY_CODE", "0-2岁",1),
    PREPARE_TWO("INFANCY_CLASS_CODE", "小小班",2),
    PREPARE_THREE("SMALL_CLASS_CODE", "小班",3),
    PREPARE_FOUR("MIDDLE_CLASS_CODE", "中班",4),
    PREPARE_FIFTH("BIG_CLASS_CODE", "大班",5),
    /**
     * Its value is 100, while its neighbours are 5 and 6, so sorting by value puts it after all
     * the grades that follow it here.
     */
    PREPARE_SIX("PRESCHOOL_CLASS_CODE", "学前班",100),
    PRIMARY_FIRST("FIRST_GRADE_CODE", "一年级",6),
    PRIMARY_SECOND("SECOND_GRADE_CODE", "二年级",7),
    PRIMARY_THREE("THREE_GRADE_CODE", "三年级",8),
    PRIMARY_FOUR("FOURTH_GRADE_CODE", "四年级",9),
    PRIMARY_FIFTH("FIFTH_GRADE_CODE", "五年级",10),
    PRIMARY_SIX("SIX_GRADE_CODE", "六年级",11),
    JUNIOR_ONE("SEVEN_GRADE_CODE", "初一",12),
    JUNIOR_TWO("EIGHT_GRADE_CODE","初二",13),
    JUNIOR_THREE("NINE_GRADE_CODE", "初三",14),
    SENIOR_0NE("TEN_GRADE_CODE", "高一",15),
    SENIOR_TWO("ELEVEN_GRADE_CODE", "高二",16),
    SENIOR_THREE("TWELVE_GRADE_CODE", "高三",17),
    ZERO_TO_SIX("ZERO_TO_SIX","0~6岁",18);

    public static Grade findGrade(String code){
            Grade[] grades = values();
            for(Grade grade : grades){
                // Compares the stored code against the argument, so a null argument yields no
                // match, and the method returns null rather than throwing.
                if(grade.getCode().equals(code)){
                    return grade;
                }
            }

            // Callers must handle null here for unknown codes.
            return null;
    }

    public static Grade findGrade(int value){
        Grade[] grades = values();
        for(Grade grade : grades){
            // For example, 6 returns PRIMARY_FIRST and 100 returns PREPARE_SIX; a value such as 19
            // returns null.
            if(grade.getValue()==value){
                return grade;
            }
        }

        return null;
    }

    private String mCode;
    private String mName;
    private int mValue;

    Grade(String code, String name,int value){
        mCode = code;
        mName = name;
        mValue = value;
    }

    public String getCode(){
        return mCode;
    }

    public String getName(){
        return mName;
    }

    public int getValue(){
        return mValue;
    }
}
