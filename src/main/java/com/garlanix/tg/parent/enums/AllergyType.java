/*
 * Lists the eight selectable allergy foods, each with a numeric id and a display name; the id is
 * ordinal()+1, so PEANUT at ordinal 2 has id 3.
 */
package com.garlanix.tg.parent.enums;

/**
 * @description:过敏食物（id 从 1 开始，按列表顺序）
 */

public enum AllergyType {

    MILK(1, "牛奶"),
    EGG(2, "鸡蛋"),
    PEANUT(3, "花生"),
    SEAFOOD(4, "海鲜"),
    WHEAT(5, "小麦"),
    SOYBEAN(6, "大豆"),
    NUT(7, "坚果"),
    MANGO(8, "芒果");

    private int id;
    private String name;

    AllergyType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
