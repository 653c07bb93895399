/*
 * Lists school grades with codes 2 to 17 in declaration order, and converts between codes and
 * stage labels.
 */
package com.garlanix.tg.parent.enums;

public enum GradeType {

    ONE(2, "幼儿园小小班"),
    TWO(3, "幼儿园小班"),
    THREE(4, "幼儿园中班"),
    FOUR(5, "幼儿园大班"),
    FIVE(6, "一年级"),
    SIX(7, "二年级"),
    SEVEN(8, "三年级"),
    GRDE8(9, "四年级"),
    GRDE9(10, "五年级"),
    GRDE10(11, "六年级"),
    GRDE11(12, "初一"),
    GRDE12(13, "初二"),
    GRDE13(14, "初三"),
    GRDE14(15, "高一"),
    GRDE15(16, "高二"),
    GRDE16(17, "高三");
    private int code;
    private String stage;

    private GradeType(int intCode, String desc) {
        this.code = intCode;
        this.stage = desc;
    }

    /**
     * Indexes follow declaration order, so index i holds the label for code i + 2; for example
     * index 0 is ONE's label, whose code is 2. Each values() call returns a fresh copy of the
     * array.
     */
    public static String[] getAllStages() {
        String[] result = new String[values().length];
        for (int i = 0; i < values().length; i++) {
            result[i] = values()[i].getStage();
        }
        return result;
    }

    public int getCode() {
        return this.code;
    }

    public String getStage() {
        return this.stage;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    /**
     * The stage must not be null. An unknown label returns 0, which no grade uses.
     */
    public static int getCode(String stage) {
        GradeType[] types = values();
        for (GradeType gradeType : types) {
            if (stage.equals(gradeType.getStage())) {
                return gradeType.getCode();
            }
        }
        return 0;
    }

    /**
     * Returns an empty string, not null, for codes outside 2 to 17.
     */
    public static String getStage(int code) {
        GradeType[] types = values();
        String name = "";
        for (GradeType gradeType : types) {
            if (code == gradeType.getCode()) {
                name = gradeType.getStage();
                break;
            }
        }
        return name;
    }
}
