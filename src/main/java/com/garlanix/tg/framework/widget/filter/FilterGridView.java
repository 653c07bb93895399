/*
 * Filter view that lays items out in a non-scrolling grid backed by DefaultFilterItemAdapter. The
 * constructors set the column count and spacing, getFilterAdapterView creates the grid, and
 * initGridView applies those settings and sends clicks through the item listener.
 */
package com.garlanix.tg.framework.widget.filter;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import app.common.util.DensityUtils;

import com.garlanix.tg.framework.widget.scroll.NoScrollGridView;

import java.util.List;

public class FilterGridView extends BaseFilterView {
    private int mColumnCount;
    private int mVerticalSpacing;
    private int mHorizontalSpacing;

    public FilterGridView(IFilterCategory filterList) {
        // Defaults to 4 columns with 10 dp spacing in both directions.
        this(filterList, 4);
    }

    public FilterGridView(IFilterCategory filterList, int column) {
        // The 4 passed here is replaced by column on the next line, so the result is the given
        // column count with 10 dp spacing.
        this(filterList, 4, DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(10.0F));
        mColumnCount = column;
    }

    public FilterGridView(IFilterCategory filterList, int column, int verticalSpacing,
                          int horizontalSpacing) {
        super(filterList);
        mColumnCount = column;
        mVerticalSpacing = verticalSpacing;
        mHorizontalSpacing = horizontalSpacing;
    }

    @Override
    protected IFilterItemAdapter generateFilterAdapter(Context context, List<IFilterItem> items) {
        return new DefaultFilterItemAdapter(context, items);
    }

    @Override
    protected View getFilterAdapterView(Context context, IFilterItemAdapter adapter) {
        NoScrollGridView listView = new NoScrollGridView(context);
        initGridView(listView, adapter);
        return listView;
    }

    protected void initGridView(GridView gridView, final IFilterItemAdapter adapter) {
        gridView.setNumColumns(mColumnCount);
        gridView.setVerticalSpacing(mVerticalSpacing); // 设置 垂直 item 间隔
        gridView.setHorizontalSpacing(mHorizontalSpacing); // 设置 水平 item 间隔
        gridView.setAdapter((ListAdapter) adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // DefaultFilterItemAdapter returns the position as the id, so this cast gives the item
            // index.
            int realIdx = (int) id;
            if (mOnFilterItemListener != null) {
                // The listener decides on the click first; only a true result updates the
                // selection and then reports onItemSelect with the new state, and with no listener
                // the click is ignored.
                boolean handle = mOnFilterItemListener.onItemClick(adapter.getItem(realIdx));
                if (handle) {
                    adapter.notifyItemSelect(realIdx);
                    mOnFilterItemListener.onItemSelect(adapter.getItem(realIdx));
                }
            }
        });
    }
}
