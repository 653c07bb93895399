/*
 * Holds the parameters of a combined course/meal renewal as public fields, without accessors or
 * checks.
 */
package com.garlanix.tg.parent.ui.course_in_progress.bean;

public class OrderMergeRenewBean {
    public int type; // 综合课程/餐品 1：标准课程 2：组合套餐 3：sass
    public String mealProductId; // 组合套餐ID
    public String courseProductId;
    public String studentCourseId;
    public int studentMealManagementId;
}
