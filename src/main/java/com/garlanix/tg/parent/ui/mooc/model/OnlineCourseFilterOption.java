/*
 * Adapts a single option string to IFilterType by returning the same text as code, id and name,
 * with the value fixed at 0.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import com.garlanix.tg.parent.ui.teacher.model.IFilterType;

public class OnlineCourseFilterOption implements IFilterType {
    private String mOption;

    public OnlineCourseFilterOption(String option) {
        mOption = option;
    }

    @Override
    public String getCode() {
        return mOption;
    }

    @Override
    public String getId() {
        return mOption;
    }

    @Override
    public int getValue() {
        return 0;
    }

    @Override
    public String getName() {
        return mOption;
    }
}
