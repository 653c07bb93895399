/*
 * Filter view that shows items in a non-scrolling list with transparent dividers, backed by
 * DefaultFilterItemAdapter. initListView sets the adapter and forwards each click to
 * onListItemClick, which asks the item listener first and only then updates the selection.
 */
package com.garlanix.tg.framework.widget.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.garlanix.tg.framework.widget.scroll.NoScrollListView;

import java.util.List;

public class FilterListView extends BaseFilterView {
    public FilterListView(IFilterCategory filterList) {
        super(filterList);
    }

    private void onListItemClick(IFilterItemAdapter adapter, AdapterView parent, View view, int position, long id) {
        // The default adapter uses the position as the row id, so this gives the item index.
        int realIdx = (int) id;
        if (mOnFilterItemListener != null) {
            boolean handle = mOnFilterItemListener.onItemClick(adapter.getItem(realIdx));
            // The selection changes before onItemSelect, so the listener sees the updated flag; a
            // false result leaves the item unchanged.
            if (handle) {
                adapter.notifyItemSelect(realIdx);
                mOnFilterItemListener.onItemSelect(adapter.getItem(realIdx));
            }
        }
    }

    protected void initListView(ListView listView, final IFilterItemAdapter adapter) {
        listView.setAdapter((ListAdapter) adapter);
        // A transparent drawable hides the line between rows.
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setOnItemClickListener((parent, view, position, id) ->
                onListItemClick(adapter, parent, view, position, id));
    }

    @Override
    protected IFilterItemAdapter generateFilterAdapter(Context context, List<IFilterItem> items) {
        return new DefaultFilterItemAdapter(context, items);
    }

    @Override
    protected View getFilterAdapterView(Context context, IFilterItemAdapter adapter) {
        NoScrollListView listView = new NoScrollListView(context);
        initListView(listView, adapter);
        return listView;
    }
}
