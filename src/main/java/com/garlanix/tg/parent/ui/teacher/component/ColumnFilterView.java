/*
 * A grid filter view for one category, laid out N items per row, used by the options filters. It
 * keeps a back-reference to the owning filter and the category. Its adapter can then look up
 * selection state through those two fields. It also controls each row's width and optional bottom
 * spacing.
 */
package com.garlanix.tg.parent.ui.teacher.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.common.util.DensityUtils;

import com.garlanix.tg.framework.widget.filter.FilterGridView;
import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterItemAdapter;
import com.garlanix.tg.parent.R;

import java.util.List;

/**
 * 每行N列的列表布局
 */

class ColumnFilterView extends FilterGridView {
    final TeacherOptionsFilter teacherFilter;
    final int bottomMargin;
    final IFilterCategory category;

    /**
     * The first category goes to the grid base class and the second is kept for token lookups. The
     * caller in TeacherOptionsFilter passes the same object for both. A bottomMargin of -1 means
     * "no margin".
     */
    ColumnFilterView(TeacherOptionsFilter teacherFilter, IFilterCategory category, int column, int bottomMargin, IFilterCategory category1) {
        super(category, column);
        this.teacherFilter = teacherFilter;
        this.bottomMargin = bottomMargin;
        this.category = category1;
    }

    @Override
    protected void addChildView(LinearLayout parent, View child) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // bottomMargin is in dp and converted to pixels here. With the -1 sentinel the row keeps
        // the default zero margin. For example, passing 8 gives rows spaced by dpToPx(8).
        if (bottomMargin != -1) {
            layoutParams.bottomMargin = DensityUtils.dpToPx(bottomMargin);
        }
        parent.addView(child, layoutParams);
    }

    @Override
    protected IFilterItemAdapter generateFilterAdapter(Context context, List<IFilterItem> items) {
        // The adapter receives this view so that it can reach teacherFilter and category when it
        // checks whether an item is selected.
        return new ColumnFilterAdapter(this, context, items);
    }

    @Override
    protected int getFilterContainerLayoutId() {
        return R.layout.teacher_horizontal_filter_container;
    }
}
