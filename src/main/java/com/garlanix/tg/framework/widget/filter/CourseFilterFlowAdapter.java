/*
 * Flow-layout tag adapter that shows each filter item as a text chip with 5 dp right and bottom
 * margins. Taps on a chip report its position to OnItemClickListener. notifyItemSelect applies the
 * single- or multi-select rules to the items and redraws through TagAdapter's notifyDataChanged.
 * In getView, colors and backgrounds follow the item's enabled and selected flags, read through
 * overridable hooks.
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

public class CourseFilterFlowAdapter extends TagAdapter<IFilterItem> implements IFilterItemAdapter {
    private boolean multiSelect;
    /**
     * The same list handed to TagAdapter, so both see the same item objects.
     */
    private List<IFilterItem> items;
    private OnItemClickListener onItemClickListener;
    private Context context;
    private int itemMargin;
    private LayoutInflater inflater;

    public CourseFilterFlowAdapter(Context context, List<IFilterItem> items) {
        super(items);
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        // 5 dp converted to pixels once and used for both margins.
        itemMargin = DensityUtils.dpToPx(5.0F);
    }

    private void setItemSelect(IFilterItem item, boolean select) {
        if (item.isEnabled()) {
            item.setSelect(select);
        }
    }


    @Override
    public View getView(FlowLayout parent, final int position, final IFilterItem t) {
        View v = inflater.inflate(getItemLayoutId(), parent, false);
        // Inflating with the FlowLayout parent attaches parent-generated layout params, which this
        // cast treats as margin params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        params.rightMargin = itemMargin;
        params.bottomMargin = itemMargin;
        TextView textView = (TextView) v.findViewById(R.id.tv_filter);
        textView.setText(t.getName());
        // Reports the position captured at bind time; with no listener set, the tap does nothing.
        textView.setOnClickListener(v1 -> {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClick(position);
            }
        });
        // Enabled chips get the normal background with blue text when selected and black
        // otherwise; disabled chips get the disabled background and black text, and their selected
        // state is left as inflated.
        if (isItemEnabled(t)) {
            textView.setBackgroundResource(R.drawable.bg_item_filter);
            if (isItemSelected(t)) {
                textView.setTextColor(Color.parseColor("#01A1ED"));
            } else {
                textView.setTextColor(Color.parseColor("#000000"));
            }
            textView.setSelected(isItemSelected(t));
        } else {
            textView.setBackgroundResource(R.drawable.bg_item_filter_disabled);
            textView.setTextColor(Color.parseColor("#000000"));
        }
        return v;
    }

    protected int getItemLayoutId() {
        return R.layout.item_flow_filter;
    }

    /**
     * Hooks that subclasses can override to change only the drawing; isEmptySelect and
     * notifyItemSelect read the item flags directly.
     */
    protected boolean isItemEnabled(IFilterItem t) {
        return t.isEnabled();
    }

    protected boolean isItemSelected(IFilterItem t) {
        return t.isSelect();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public boolean isEmptySelect() {
        // A selected but disabled item still counts as empty.
        if (items.isEmpty()) {
            return true;
        }
        for (IFilterItem item : items) {
            if (item.isSelect() && item.isEnabled()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setItems(List<IFilterItem> items) {

    }

    @Override
    public void notifyDataSetChange() {
        notifyDataChanged();
    }

    @Override
    public void notifyItemSelect(int position) {
        // Same rules as BaseFilterItemAdapter: multi-select toggles; single-select clears the
        // tapped item if it is selected, otherwise clears all enabled items and then selects it.
        if (multiSelect) {
            setItemSelect(getItem(position), !getItem(position).isSelect());
        } else {
            boolean isSelected = getItem(position).isSelect();
            if (isSelected) {
                setItemSelect(getItem(position), false);
            } else {
                for (int i = 0; i < items.size(); i++) {
                    setItemSelect(items.get(i), false);
                }
                setItemSelect(getItem(position), true);
            }
        }
        notifyDataChanged();
    }

    @Override
    public void selectAll(boolean selectAll) {
        // Includes disabled items, since setItemSelect is bypassed here.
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
