/*
 * Filter layout used as one page of the home filter pager, with a title and one item listener
 * shared by all of its filter views. setFilters points every filter view's listener at this
 * layout, which forwards clicks and selections to the listener set through
 * setOnFilterItemListener. Because the field is read when each event arrives, that listener can be
 * set before or after setFilters.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

import android.content.Context;

import com.garlanix.tg.framework.widget.filter.FilterLayout;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterView;
import com.garlanix.tg.framework.widget.filter.OnFilterItemListener;
import com.garlanix.tg.parent.common.utils.ListUtils;

import java.util.List;

public class HomeFilterLayout extends FilterLayout {

    private CharSequence mTitle;
    protected OnFilterItemListener mOnFilterItemListener;


    /**
     * Pager滑动Title Layout
     *
     * @param context
     * @param layoutId
     */
    public HomeFilterLayout(Context context, int layoutId) {
        super(context, layoutId);
    }

    public HomeFilterLayout(Context context) {
        super(context);
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    protected boolean onFilterItemClick(IFilterItem item) {
        // With no listener the click is accepted, so grid views go on to change the selection.
        return mOnFilterItemListener == null || mOnFilterItemListener.onItemClick(item);
    }

    protected void onFilterItemSelect(IFilterItem item) {
        if (mOnFilterItemListener != null) {
            mOnFilterItemListener.onItemSelect(item);
        }
    }

    public void selectAll(boolean selectAll) {
        // No-op while there are no filter views.
        if (ListUtils.isEmpty(mFilterList)) {
            return;
        }

        for (IFilterView filterView : mFilterList) {
            filterView.selectAll(selectAll);
        }
    }

    @Override
    public void setFilters(List<IFilterView> filters) {
        super.setFilters(filters);
        // Forwarding is only set up when the list is non-empty; the base setFilters still gets the
        // list either way.
        if (ListUtils.isEmpty(filters)) {
            return;
        }
        for (IFilterView filter : filters) {
            filter.setOnFilterItemListener(new OnFilterItemListener() {
                @Override
                public boolean onItemClick(IFilterItem item) {
                    return HomeFilterLayout.this.onFilterItemClick(item);
                }

                @Override
                public void onItemSelect(IFilterItem item) {
                    HomeFilterLayout.this.onFilterItemSelect(item);
                }
            });
        }
    }

    public void setOnFilterItemListener(OnFilterItemListener onFilterItemListener) {
        this.mOnFilterItemListener = onFilterItemListener;
    }

    public void setTitle(CharSequence title) {
        this.mTitle = title;
    }
}
