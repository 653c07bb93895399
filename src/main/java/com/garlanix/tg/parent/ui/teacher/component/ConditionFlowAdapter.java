/*
 * A flow-layout adapter for condition chips. It defers selection checks to the owning flow view's
 * condition filter, using the view's category token. It lays chips out with fixed spacing and
 * inflates them from the teacher flow item layout.
 */
package com.garlanix.tg.parent.ui.teacher.component;

import android.content.Context;
import android.view.ViewGroup;

import app.common.util.DensityUtils;

import com.garlanix.tg.framework.widget.filter.FilterFlowAdapter;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.parent.R;

import java.util.List;

/**
 * 条件流式布局适配
 */

class ConditionFlowAdapter extends FilterFlowAdapter {

    final ConditionFlowView flowView;

    ConditionFlowAdapter(ConditionFlowView flowView, Context context, List<IFilterItem> items) {
        super(context, items);
        this.flowView = flowView;
    }

    @Override
    protected boolean isItemSelected(IFilterItem item) {
        // Selection comes from the filter's pending map for this category. Toggling in
        // onItemProxyClick followed by a data-set refresh is therefore enough to repaint chips.
        return flowView.teacherFilter.isFilterSelected(flowView.category.getToken(), item);
    }

    @Override
    protected void applyItemMargin(ViewGroup.MarginLayoutParams params) {
        // Each chip gets 5 dp to its right and no bottom gap, so chips sit side by side. Vertical
        // spacing is left to the chip layout.
        params.rightMargin = DensityUtils.dpToPx(5.0F);
        params.bottomMargin = 0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.teacher_item_flow_filter;
    }
}
