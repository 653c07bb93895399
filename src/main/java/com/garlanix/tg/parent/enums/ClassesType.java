/*
 * Maps three numbered class sizes to labels that carry a head-count range and a trailing space,
 * with lookups in both directions by scanning values(). Label lookup needs an exact match,
 * trailing space included, and gives 0 when none matches; code lookup gives null.
 */
package com.garlanix.tg.parent.enums;

public enum ClassesType {

    SMALL(1, "小班 (2-5人) "), MIDDLE(2, "中班 (6-10人) "), BIGGER(3, "大班 (11-15人) ");

    private int code;
    private String classes;

    ClassesType(int code, String classes) {
        this.code = code;
        this.classes = classes;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getClasses() {
        return classes;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }
    /**遍历查询班级
     * @return*/
    public static String[] getAllClasses() {
        // Labels keep declaration order, so index i holds code i+1; for example, index 0 is SMALL
        // with code 1.
        String[] classes = new String[ClassesType.values().length];
        for (int i = 0; i < ClassesType.values().length; i++) {
            classes[i] = ClassesType.values()[i].getClasses();
        }
        return classes;
    }
     /**遍历查询班级编号
     * @return */
    public static int getCode(String classes) {
        int i = 0;
        for (ClassesType classess : ClassesType.values()) {
            if (classes.equals(classess.getClasses())) {
                i = classess.getCode();
                break;
            }
        }
        return i;
    }
   /**遍历查询班级
     * @return*/
    public static String getClasses(int code) {
        for (ClassesType classess : ClassesType.values()) {
            if (code == classess.getCode()) {
                return classess.getClasses();
            }
        }
        return null;
    }
}
