/*
 * Adapter that shows filter items as text labels and tracks which ones are selected. getView
 * reuses rows through a ViewHolder tag and passes each row to bindViewHolder, which picks the
 * background and text colour from the item's enabled and selected flags. notifyItemSelect changes
 * selection under single-select or multi-select rules, never touches disabled items, and then
 * redraws. mItems and mContext come from the base class, and setItems turns a null list into an
 * empty one.
 */
package com.garlanix.tg.framework.widget.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlanix.tg.parent.R;

import java.util.ArrayList;
import java.util.List;

public class DefaultFilterItemAdapter extends BaseFilterItemAdapter {
    /**
     * Controls which rule notifyItemSelect follows; it starts false, so a new adapter is
     * single-select until setMultiSelect is called.
     */
    private boolean multiSelect;

    public DefaultFilterItemAdapter(Context context) {
        super(context, null);
    }

    public DefaultFilterItemAdapter(Context context, List<IFilterItem> items) {
        super(context, items);
    }

    /**
     * A disabled item keeps its current select flag, so every selection path that goes through
     * here leaves disabled items as they are.
     */
    private void notifyItemSelectInternal(IFilterItem item, boolean select) {
        if (item.isEnabled()) {
            item.setSelect(select);
        }
    }

    /**
     * A disabled row gets the disabled background and grey text, and its view selected state is
     * left unchanged; an enabled row asks isSelected, so a subclass can change which items look
     * selected.
     */
    protected void bindViewHolder(ViewHolder holder, IFilterItem item) {
        TextView label = holder.labelView;
        if (item.isEnabled()) {
            label.setBackgroundResource(R.drawable.bg_item_filter);
            boolean isSelected = isSelected(item);
            if (isSelected) {
                label.setTextColor(Color.parseColor("#01A1ED"));
            } else {
                label.setTextColor(Color.parseColor("#333333"));
            }
            label.setSelected(isSelected);
        } else {
            label.setBackgroundResource(R.drawable.bg_item_filter_disabled);
            label.setTextColor(Color.parseColor("#CCCCCC"));
        }

        // The text is bound after the colours, so a subclass that overrides bindFilter only has to
        // handle the label text.
        bindFilter(label, item);
    }

    protected void bindFilter(TextView labelView, IFilterItem item) {
        labelView.setText(item.getName());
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
        // The row id is the position, and the grid and list click listeners cast it back to an
        // item index.
        return position;
    }

    protected int getLayoutId() {
        return R.layout.item_filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // label is cached in the tag; a reused row reads the holder back and skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
            viewHolder = new ViewHolder();
            viewHolder.labelView = (TextView) convertView.findViewById(R.id.tv_filter);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindViewHolder(viewHolder, getItem(position));
        return convertView;
    }

    @Override
    public boolean isEmptySelect() {
        // Only an item that is both enabled and selected counts as a selection; for example, an
        // item that was selected and then disabled still gives true.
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

    protected boolean isSelected(IFilterItem item) {
        return item.isSelect();
    }

    @Override
    public void notifyDataSetChange() {
        notifyDataSetChanged();
    }

    @Override
    public void notifyItemSelect(int position) {
        // In multi mode the tapped item flips. In single mode, tapping the selected item clears
        // it; tapping another clears every item and selects the new one, so with A selected,
        // tapping B leaves A false and B true.
        if (multiSelect) {
            notifyItemSelectInternal(getItem(position), !getItem(position).isSelect());
        } else {
            if (getItem(position).isSelect()) {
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
        // Unlike notifyItemSelect, this also writes the select flag of disabled items.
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
        // A null list becomes an empty list, so getCount, getItem and the loops never see null.
        mItems = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public static class ViewHolder {
        TextView labelView;
    }
}
