/*
 * Names the three meals of a day with codes 1 to 3 and converts between code and meal label by
 * scanning values().
 */
package com.garlanix.tg.parent.enums;

/**
 * @description:食谱
 */

public enum FoodType {

    BREAKFAST(1, "早餐"),
    LUNCH(2, "午餐"),
    DINNER(3, "晚餐");

    private int code;
    private String food;

    FoodType(int code, String type) {
        this.code = code;
        this.food = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getFood() {
        return food;
    }

    public void setFood(String food) {
        this.food = food;
    }
    /**遍历查询食物
     * @return*/
    public static String[] getAllFoods() {
        // values() returns a fresh array on each call; the result keeps declaration order, with
        // breakfast first.
        String[] foods = new String[values().length];
        for (int i = 0; i < values().length; i++) {
            foods[i] = values()[i].getFood();
        }
        return foods;
    }
     /**遍历查询食物编号
     * @return */
    public static int getCode(String foods) {
        int i = 0;
        for (FoodType foodss : FoodType.values()) {
            // A null argument throws NullPointerException here; an unknown label leaves i at 0,
            // which no meal uses.
            if (foods.equals(foodss.getFood())) {
                i = foodss.getCode();
                break;
            }
        }
        return i;
    }
     /**遍历查询食物
     * @return */
    public static String getFood(int code) {
        for (FoodType foodss : FoodType.values()) {
            if (code == foodss.getCode()) {
                return foodss.getFood();
            }
        }
        return null;
    }
}
