/*
 * Base BaseAdapter for a list of filter items that enforces the selection rules. It is
 * single-select by default and multi-select after setMultiSelect(true). Every change ends in
 * notifyDataSetChanged so the bound view redraws, and subclasses supply getView.
 */
package com.garlanix.tg.framework.widget.filter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选项适配器接口: Adapter 基类
 *
 */
public abstract class BaseFilterItemAdapter extends BaseAdapter implements IFilterItemAdapter {
    private boolean mMultiSelect;
    protected Context mContext;
    protected List<IFilterItem> mItems;

    public BaseFilterItemAdapter(Context context) {
        this(context, null);
    }

    public BaseFilterItemAdapter(Context context, List<IFilterItem> items) {
        this.mContext = context;
        // A null list becomes a new empty list; any other list is kept by reference, so selection
        // changes write into the caller's items.
        this.mItems = items == null ? new ArrayList<IFilterItem>() : items;
    }

    /**
     * Disabled items keep their selection whatever is asked.
     */
    private void notifyItemSelectInternal(IFilterItem item, boolean select) {
        if (item.isEnabled()) {
            item.setSelect(select);
        }
    }


    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public IFilterItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public boolean isEmptySelect() {
        if (mItems.isEmpty()) {
            return true;
        }
        for (IFilterItem filterItem : mItems) {
            // A selected but disabled item does not count as a selection.
            if (filterItem.isSelect() && filterItem.isEnabled()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void notifyDataSetChange() {
        notifyDataSetChanged();
    }

    @Override
    public void notifyItemSelect(int position) {
        // Multi-select toggles the tapped item. In single-select, tapping the selected item clears
        // it; tapping another first clears every enabled item, so with A selected, tapping B
        // leaves only B selected.
        if (mMultiSelect) {
            notifyItemSelectInternal(getItem(position), !getItem(position).isSelect());
        } else {
            boolean isSelected = getItem(position).isSelect();
            if (isSelected) {
                notifyItemSelectInternal(getItem(position), false);
            } else {
                for (int i = 0; i < mItems.size(); i++) {
                    notifyItemSelectInternal(mItems.get(i), false);
                }
                notifyItemSelectInternal(getItem(position), true);
            }

        }
        notifyDataSetChanged();
    }

    @Override
    public void selectAll(boolean select) {
        // Sets selection on disabled items too, unlike notifyItemSelect.
        for (IFilterItem item : mItems) {
            item.setSelect(select);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setEnabled(boolean enabled) {
        for (IFilterItem item : mItems) {
            item.setEnabled(enabled);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setItems(List<IFilterItem> items) {
        // Stores the list without redrawing; call notifyDataSetChange afterwards.
        mItems = items;
    }


    @Override
    public void setMultiSelect(boolean multiSelect) {
        mMultiSelect = multiSelect;
    }
}
