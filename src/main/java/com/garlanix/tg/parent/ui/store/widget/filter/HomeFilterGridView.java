/*
 * Shows a filter category's items as a non-scrolling grid with a set column count and spacing,
 * with HomeFilterItemAdapter supplying the cells. The base view asks for the adapter and for the
 * adapter view. initGridView then wires item taps so that a tap changes the selection only after
 * the filter item listener accepts it.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import app.common.util.DensityUtils;

import com.garlanix.tg.framework.widget.filter.BaseFilterView;
import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterItemAdapter;
import com.garlanix.tg.framework.widget.filter.OnFilterItemListener;
import com.garlanix.tg.framework.widget.scroll.NoScrollGridView;

import java.util.List;

public class HomeFilterGridView extends BaseFilterView {

    private int mColumnCount;
    private int mVerticalSpacing;
    private int mHorizontalSpacing;

    public HomeFilterGridView(IFilterCategory category) {
        // The default is 4 columns.
        this(category, 4);
    }

    public HomeFilterGridView(IFilterCategory category, int columnCount) {
        // Spacing defaults to 10dp both ways. The 4 passed here is replaced by columnCount on the
        // next line, so the caller's column count is the one used.
        this(category, 4, DensityUtils.dpToPx(10), DensityUtils.dpToPx(10));
        mColumnCount = columnCount;
    }

    public HomeFilterGridView(IFilterCategory category, int columnCount, int verticalSpacing, int horizontalSpacing) {
        super(category);
        mColumnCount = columnCount;
        mVerticalSpacing = verticalSpacing;
        mHorizontalSpacing = horizontalSpacing;
    }

    @Override
    protected IFilterItemAdapter generateFilterAdapter(Context context, List<IFilterItem> items) {
        return new HomeFilterItemAdapter(context, items);
    }

    @Override
    protected View getFilterAdapterView(Context context, IFilterItemAdapter itemAdapter) {
        NoScrollGridView noScrollGridView = new NoScrollGridView(context);
        initGridView(noScrollGridView, itemAdapter);
        return noScrollGridView;
    }

    protected void initGridView(GridView gridView, final IFilterItemAdapter gridAdapter) {
        // Uses whatever column count and spacing the constructors stored.
        gridView.setNumColumns(mColumnCount);
        gridView.setVerticalSpacing(mVerticalSpacing);
        gridView.setHorizontalSpacing(mHorizontalSpacing);
        gridView.setAdapter((ListAdapter) gridAdapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // The item id stands in for the position, which works because
            // HomeFilterItemAdapter.getItemId returns the position.
            int pos = (int) id;
            // Without a listener, or when onItemClick returns false, the tap changes nothing.
            // Otherwise the selection is updated before onItemSelect runs, so the listener sees
            // the new state.
            if (mOnFilterItemListener != null && mOnFilterItemListener.onItemClick(gridAdapter.getItem(pos))) {
                gridAdapter.notifyItemSelect(pos);
                mOnFilterItemListener.onItemSelect(gridAdapter.getItem(pos));
            }
        });
    }
}
