/*
 * A flow-layout filter view for one category of the condition filter. Clicks on its chips go first
 * to the registered OnFilterItemListener. Only when that listener reports a change does the view
 * mark the item and fire onItemSelect. Each chip row is stretched to the parent's width.
 */
package com.garlanix.tg.parent.ui.teacher.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.garlanix.tg.framework.widget.filter.FilterFlowAdapter;
import com.garlanix.tg.framework.widget.filter.FilterFlowView;
import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterItemAdapter;
import com.garlanix.tg.framework.widget.filter.OnFilterItemListener;
import com.garlanix.tg.parent.R;

import java.util.List;

/**
 * 条件流式布局
 */

class ConditionFlowView extends FilterFlowView {

    final TeacherConditionFilter teacherFilter;
    final IFilterCategory category;

    /**
     * The first category is handed to the flow base class and the second is kept for token
     * lookups. TeacherConditionFilter passes the same object for both.
     */
    ConditionFlowView(TeacherConditionFilter teacherFilter, IFilterCategory category, IFilterCategory category1) {
        super(category);
        this.teacherFilter = teacherFilter;
        this.category = category1;
    }

    @Override
    protected void addChildView(LinearLayout parent, View child) {
        parent.addView(child, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected IFilterItemAdapter generateFilterAdapter(Context context, List<IFilterItem> items) {
        final FilterFlowAdapter adapter = new ConditionFlowAdapter(this, context, items);
        // Click handling is wired to the adapter here, so every adapter this view creates routes
        // taps through handleItemClick.
        adapter.setOnItemClickListener(position -> handleItemClick(adapter, position));
        return adapter;
    }

    private void handleItemClick(FilterFlowAdapter adapter, int position) {
        OnFilterItemListener listener = mOnFilterItemListener;
        // A missing listener counts as "no change". The listener set up in TeacherConditionFilter
        // always returns false, so for that view this branch is skipped. Repainting then relies on
        // notifyDataSetChange inside onItemProxyClick.
        boolean changed = listener != null && listener.onItemClick(adapter.getItem(position));
        if (changed) {
            adapter.notifyItemSelect(position);
            mOnFilterItemListener.onItemSelect(adapter.getItem(position));
        }
    }

    @Override
    protected int getFilterContainerLayoutId() {
        return R.layout.teacher_horizontal_filter_container;
    }
}
