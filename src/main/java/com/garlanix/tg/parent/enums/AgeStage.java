/*
 * Maps seven numbered age stages, from early childhood through school grades, to display labels,
 * and converts in both directions by linear scans over values(). Label lookup returns 0 when
 * nothing matches; code lookup returns null. The setters change the shared constant, so every
 * caller sees the change.
 */
package com.garlanix.tg.parent.enums;

/**
 * @description:包括年龄阶段和级别，7个枚举
 */

public enum AgeStage {
    ONE(1, "0~2周岁"),
    TWO(2, "2~4周岁"), THREE(3, "4~6周岁"), 
    FOUR(4, "1~3年级"), FIVE(5, "4~5年级"), SIX(6, "6年级"),SEVEN(7,"初中以上");

    /**
     * Codes run 1 to 7 in declaration order, so 0 never names a stage.
     */
    private int code;
    private String stage;

    AgeStage(int code, String stage) {
        this.code = code;
        this.stage = stage;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }
    /**遍历查询年龄阶段
     * @return*/
    public static String[] getAllStages() {
        String[] stages = new String[AgeStage.values().length];
        for (int i = 0; i < AgeStage.values().length; i++) {
            stages[i] = AgeStage.values()[i].getStage();
        }
        return stages;
    }
     /**遍历查询年龄阶段编号
     * @return */
    public static int getCode(String stage) {
        int i = 0;
        for (AgeStage age : AgeStage.values()) {
            // A null stage throws NullPointerException, since equals is called on the argument.
            if (stage.equals(age.getStage())) {
                i = age.getCode();
                break;
            }
        }
        return i;
    }
   /**遍历查询年龄阶段
     * @return*/
    public static String getStage(int code) {
        for (AgeStage age : AgeStage.values()) {
            if (code == age.getCode()) {
                return age.getStage();
            }
        }
        return null;
    }
}
