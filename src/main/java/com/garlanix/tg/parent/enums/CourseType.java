package com.garlanix.tg.parent.enums;

/**
 * 课程类型: a normal enrolment, a visit or a trial (experience) class.
 */
public enum CourseType {
    /**
     * Codes are fixed per constant, so reordering the constants leaves them unchanged.
     */
    NORMAL(1, "正式课程"),
    VISIT(2, "参观"),
    EXP(3, "体验");

    private final int code;
    private final String type;

    CourseType(int code, String type) {
        this.code = code;
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }
}
