/*
 * Filter layout for online courses that reuses the family-teacher filter layout unchanged. It adds
 * only initFilters, which passes the option list straight to the inherited initTeacherFilters.
 */
package com.garlanix.tg.parent.ui.mooc.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.garlanix.tg.parent.ui.teacher.component.ITeacherOptionFilter;
import com.garlanix.tg.parent.ui.teacher.widget.FamilyTeacherFilterLayout;

import java.util.List;

public class OnlineCourseFilterLayout extends FamilyTeacherFilterLayout {


    public OnlineCourseFilterLayout(Context context) {
        super(context);
    }

    public OnlineCourseFilterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);


    }


    public void initFilters(List<ITeacherOptionFilter> options) {
        initTeacherFilters(options);
    }

}
