/*
 * Defines attribute and option codes as string constants in an interface, so each is implicitly
 * public, static and final, and each value is spelled exactly like its own name.
 */
package com.garlanix.tg.parent.ui.course.model.product;

public interface AttributeOptionCode {
    String CHOOSE_MEALS_CODE = "CHOOSE_MEALS_CODE";
    String OTHER_COACH_CODE = "OTHER_COACH_CODE";
    String COUNT_COURSE_CODE = "COUNT_COURSE_CODE";
    String COURSE_LENGTH_CODE = "COURSE_LENGTH_CODE";
    String TRAIN_TYPE_COURSE_CODE = "TRAIN_TYPE_COURSE_CODE";
    String OTHER_INTEREST_CODE = "OTHER_INTEREST_CODE";
    String INTEREST_TYPE_COURSE_CODE = "INTEREST_TYPE_COURSE_CODE";
    String COURSE_MIN_LENGTH_CODE = "COURSE_MIN_LENGTH_CODE";
    String COURSE_DATES_CODE = "COURSE_DATES_CODE";
    String RECRUIT_OBJECT_GRADE_CODE = "RECRUIT_OBJECT_GRADE_CODE";
    String RECRUIT_NUM_CODE = "RECRUIT_NUM_CODE";
    String MEAL_DISABLE_CODE = "MEAL_DISABLE_CODE";
    String MEAL_ENABLE_CODE = "MEAL_ENABLE_CODE";
    String START_COURSE_DATE_CODE = "START_COURSE_DATE_CODE";
    String START_SCHOOL_TIME_CODE = "START_SCHOOL_TIME_CODE";
    String SEMESTER_START_DATE_CODE = "SEMESTER_START_DATE_CODE";
    String SEMESTER_END_DATE_CODE = "SEMESTER_END_DATE_CODE";
    /**
     * This value is the same string used as the unit code of MealPriceUnit.DAY.
     */
    String MEALS_DAY_FEE = "MEALS_DAY_FEE";
}
