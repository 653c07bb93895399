/*
 * Flow-layout tag adapter with 10 dp margins, light gray text for disabled items and its own item
 * list. getCount and getItem are overridden to read the items field, so setItems can swap the list
 * before a redraw. The selected state is read through isItemSelected in drawing, isEmptySelect and
 * notifyItemSelect alike. A subclass that overrides it therefore changes what counts as selected
 * everywhere.
 */
package com.garlanix.tg.framework.widget.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.util.DensityUtils;

import com.garlanix.tg.parent.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class FilterFlowAdapter extends TagAdapter<IFilterItem> implements IFilterItemAdapter {
    private boolean multiSelect;
    /**
     * List behind getCount and getItem; setItems replaces it by reference.
     */
    private List<IFilterItem> items;
    private OnItemClickListener onItemClickListener;
    private Context context;
    private int itemMargin;
    private LayoutInflater inflater;

    public FilterFlowAdapter(Context context, List<IFilterItem> items) {
        super(items);
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        // 10 dp in pixels, applied by applyItemMargin.
        itemMargin = DensityUtils.dpToPx(10.0F);
    }

    private void setItemSelect(IFilterItem item, boolean select) {
        if (item.isEnabled()) {
            item.setSelect(select);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public IFilterItem getItem(int position) {
        return items.get(position);
    }

    protected int getItemLayoutId() {
        return R.layout.item_flow_filter;
    }

    @Override
    public View getView(FlowLayout parent, final int position, final IFilterItem t) {
        View v = inflater.inflate(getItemLayoutId(), parent, false);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        // Margins go through a hook so subclasses can change the spacing.
        applyItemMargin(params);
        TextView textView = (TextView) v.findViewById(R.id.tv_filter);
        textView.setText(t.getName());
        textView.setOnClickListener(v1 -> {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClick(position);
            }
        });
        if (t.isEnabled()) {
            textView.setBackgroundResource(R.drawable.bg_item_filter);
            // Read once through the hook and used for both text color and selected state.
            boolean selected = isItemSelected(t);
            if (selected) {
                textView.setTextColor(Color.parseColor("#01A1ED"));
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
            }
            textView.setSelected(selected);
        } else {
            // Disabled chips use the disabled background and light gray text whatever their
            // selection.
            textView.setBackgroundResource(R.drawable.bg_item_filter_disabled);
            textView.setTextColor(Color.parseColor("#CCCCCC"));
        }
        return v;
    }

    /**
     * Override point for what counts as selected; isEmptySelect and notifyItemSelect use it too.
     */
    protected boolean isItemSelected(IFilterItem t) {
        return t.isSelect();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    protected void applyItemMargin(ViewGroup.MarginLayoutParams params) {
        params.rightMargin = itemMargin;
        params.bottomMargin = itemMargin;
    }

    /**
     * 判断是否没有选中项
     *
     * @return 是否没有选中项
     */
    @Override
    public boolean isEmptySelect() {
        if (items.isEmpty()) {
            return true;
        }
        for (IFilterItem item : items) {
            // Disabled items never count, even when the hook reports them selected.
            if (isItemSelected(item) && item.isEnabled()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setItems(List<IFilterItem> items) {
        // Takes effect on the next notifyDataSetChange.
        this.items = items;
    }

    /**
     * 通知数据发生变化
     */
    @Override
    public void notifyDataSetChange() {
        notifyDataChanged();
    }

    @Override
    public void notifyItemSelect(int position) {
        if (multiSelect) {
            //如果当前已经选中则取消
            setItemSelect(getItem(position), !isItemSelected(getItem(position)));
        } else {    //单选
            if (isItemSelected(getItem(position))) {
                setItemSelect(getItem(position), false);
            } else {
                // Example: with B selected, tapping C clears all enabled items and then selects C;
                // tapping C again later only clears C.
                for (int i = 0; i < items.size(); i++) {
                    setItemSelect(items.get(i), false);
                }
                setItemSelect(getItem(position), true);
            }
        }
        notifyDataChanged();
    }

    /**
     * 全选或全不选
     *
     * @param selectAll 是否选择全部
     */
    @Override
    public void selectAll(boolean selectAll) {
        // Writes every item directly, disabled ones included.
        for (IFilterItem item : items) {
            item.setSelect(selectAll);
        }
        notifyDataChanged();
    }

    @Override
    public void setEnabled(boolean enabled) {
        for (IFilterItem item : items) {
            item.setEnabled(enabled);
        }
        notifyDataChanged();
    }

    @Override
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
