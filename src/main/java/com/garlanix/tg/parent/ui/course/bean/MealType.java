package com.garlanix.tg.parent.ui.course.bean;

/**
 * 餐食筛选: whether a course includes meals; the id is the "hasMeal" filter value.
 */
public enum MealType {
    /**
     * The id, not the name, is the filter value. The name is only the label shown.
     */
    SUPPORT_MEALS("1", "含餐"),
    NOT_SUPPORT_MEALS("0", "不含餐");

    private final String id;
    private final String name;

    MealType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
