/*
 * Filter view that shows items as wrapping tags. generateFilterAdapter builds a FilterFlowAdapter
 * and sends its clicks to handleItemClick, and getFilterAdapterView puts that adapter, cast to
 * TagAdapter, into a new TagFlowLayout.
 */
package com.garlanix.tg.framework.widget.filter;

import android.content.Context;
import android.view.View;

import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class FilterFlowView extends BaseFilterView {

    public FilterFlowView(IFilterCategory filter) {
        super(filter);
    }

    /**
     * With no listener, clicks do nothing. When onItemClick returns true, the adapter updates the
     * selection first, so onItemSelect sees the item's new state.
     */
    private void handleItemClick(FilterFlowAdapter adapter, int position) {
        if (mOnFilterItemListener != null) {
            boolean handle = mOnFilterItemListener.onItemClick(adapter.getItem(position));
            if (handle) {
                adapter.notifyItemSelect(position);
                mOnFilterItemListener.onItemSelect(adapter.getItem(position));
            }
        }
    }

    @Override
    protected IFilterItemAdapter generateFilterAdapter(Context context, List<IFilterItem> items) {
        final FilterFlowAdapter adapter = new FilterFlowAdapter(context, items);
        adapter.setOnItemClickListener(position -> handleItemClick(adapter, position));
        return adapter;
    }

    @Override
    protected View getFilterAdapterView(Context context, IFilterItemAdapter adapter) {
        TagFlowLayout flowLayout = new TagFlowLayout(context);
        flowLayout.setAdapter((TagAdapter) adapter);
        return flowLayout;
    }
}
