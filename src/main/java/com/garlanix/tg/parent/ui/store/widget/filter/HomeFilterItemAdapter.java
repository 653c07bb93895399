/*
 * Adapter for home filter items, inflating one text cell per item and styling it from the item's
 * enabled and selected flags. Selection state lives on the items themselves. notifyItemSelect
 * toggles an item in multi-select mode, or keeps at most one enabled item selected in
 * single-select mode, then redraws the list. isEmptySelect reports whether any item is both
 * selected and enabled.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlanix.tg.framework.widget.filter.BaseFilterItemAdapter;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.parent.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFilterItemAdapter extends BaseFilterItemAdapter {

    public HomeFilterItemAdapter(Context context) {
        super(context, null);
    }

    public HomeFilterItemAdapter(Context context, List<IFilterItem> items) {
        super(context, items);
    }

    /**
     * Starts false, so selection is single-choice until setMultiSelect(true) is called.
     */
    private boolean mMultiSelect;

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


    protected int getLayoutId() {
        return R.layout.item_home_filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterHolder filterHolder = null;
        // Standard view-holder reuse: a new row inflates its cell and stores a holder as its tag,
        // and a recycled row takes the holder back from the tag.
        if (convertView == null) { //根据条目位置创建对应的 条目视图
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
            filterHolder = new FilterHolder();
            filterHolder.filter = convertView.findViewById(R.id.tv_filter);
            convertView.setTag(filterHolder);
        } else {
            filterHolder = (FilterHolder) convertView.getTag();
        }
        bindHolder(filterHolder, getItem(position));
        return convertView;
    }

    protected void bindHolder(FilterHolder filterHolder, IFilterItem item) {
        //条目内容
        TextView filter = filterHolder.filter;
        // Disabled items get the disabled background and grey text. Their setSelected state is not
        // updated here, so a recycled cell keeps the value it had before.
        if (item.isEnabled()) {
            filter.setBackgroundResource(R.drawable.home_bg_item_filter);
            boolean selected = isSelected(item);
            if (selected) {
                filter.setTextColor(Color.parseColor("#FDB540"));
            } else {
                filter.setTextColor(Color.parseColor("#666666"));
            }
            filter.setSelected(selected);
        } else {
            filter.setBackgroundResource(R.drawable.bg_item_filter_disabled);
            filter.setTextColor(Color.parseColor("#666666"));
        }

        bindFilter(filter, item);//数据绑定
    }

    protected void bindFilter(TextView filter, IFilterItem item) {
        filter.setText(item.getName());
    }

    protected boolean isSelected(IFilterItem item) {
        return item.isSelect();
    }

    /**
     * 是否为空的条件
     */
    @Override
    public boolean isEmptySelect() {
        // True when there are no items, or when no item is both selected and enabled. A selected
        // but disabled item still counts as empty.
        if (mItems.isEmpty()) {
            return true;
        }

        for (IFilterItem item : mItems) {
            if (item.isSelect() && item.isEnabled()) {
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
        if (mMultiSelect) {
            notifyItemSelectInternal(getItem(position), !getItem(position).isSelect());
        } else {
            //仅做单点选择的操作即可
            if (getItem(position).isSelect()) {//已经选中的话，就取消选中
                notifyItemSelectInternal(getItem(position), false);
            } else {//非选中项，则选中
                // Otherwise every enabled item is cleared first and then the tapped one is
                // selected. For example, with A selected and B tapped, A becomes false and B true,
                // and tapping B again leaves none selected.
                for (int i = 0; i < mItems.size(); i++) {
                    notifyItemSelectInternal(mItems.get(i), false);
                }
                notifyItemSelectInternal(getItem(position), true);
            }
        }
        notifyDataSetChanged();
    }

    private void notifyItemSelectInternal(IFilterItem item, boolean select) {
        // Disabled items never change selection through taps. selectAll, by contrast, sets every
        // item whatever its enabled flag.
        if (item.isEnabled()) {
            item.setSelect(select);
        }
    }

    @Override
    public void selectAll(boolean select) {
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
        // A null list is replaced with an empty one, so getCount and the loops never see null.
        mItems = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public void setMultiSelect(boolean multiSelect) {
        mMultiSelect = multiSelect;
    }

    public static class FilterHolder {
        TextView filter;
    }
}
