/*
 * Maps subject codes 1 to 9 to constants and their display names. The names are read from string
 * resources once, when the enum class is initialised, so they do not follow a later change of
 * resources. getSubjectTypeName is the lookup used to label score entries.
 */
package com.garlanix.tg.common.ui.trends.enums;

import com.blankj.utilcode.util.StringUtils;
import com.garlanix.tg.parent.R;

/**
 * 学科类型
 *
 */
public enum SubjectType {

    /**
     * 语文
     */
    CHINESE(1, StringUtils.getString(R.string.chinese)),

    /**
     * 数学
     */
    MATHS(2, StringUtils.getString(R.string.math)),

    /**
     * 外语
     */
    ENGLISH(3, StringUtils.getString(R.string.english)),

    /**
     * 政治
     */
    POLITICS(4, StringUtils.getString(R.string.polity)),

    /**
     * 历史
     */
    HISTORY(5, StringUtils.getString(R.string.history)),

    /**
     * 地理
     */
    GEOGRAPHY(6, StringUtils.getString(R.string.geography)),

    /**
     * 物理
     */
    PHYSICS(7, StringUtils.getString(R.string.physics)),

    /**
     * 化学
     */
    CHEMISTRY(8, StringUtils.getString(R.string.chemistry)),

    /**
     * 生物
     */
    BIOLOGY(9, StringUtils.getString(R.string.biological));


    SubjectType(int code, String name) {
        mCode = code;
        mName = name;
    }

    public int getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }

    private int mCode;
    private String mName;

    /**
     * Linear search over the nine constants. Any code outside 1 to 9, for example 0 or 12, falls
     * back to CHINESE, so this never returns null.
     */
    public static SubjectType getSubjectType(int code) {
        for (SubjectType subject : SubjectType.values()) {
            if (subject.getCode() == code) {
                return subject;
            }
        }
        return CHINESE;
    }

    public static String getSubjectTypeName(int code) {
        SubjectType type = getSubjectType(code);
        return type.getName();
    }


}
