/*
 * Renders a grid of store filters whose enabled and selected flags live on the StoreFilter items
 * themselves, so the adapter reads and rewrites that state in place rather than keeping its own.
 * updateFilter narrows the grid to a set of numeric ids, enabling the matches and selecting the
 * first, then redraws. bindData turns the flags into background and text colour. getCurrentFilter
 * and getSelectName read the selection back, and taps on any tile go to the one registered
 * OnClickListener, which decides what to change.
 */
package com.garlanix.tg.parent.ui.store.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.garlanix.tg.parent.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.garlanix.tg.parent.ui.store.model.StoreFilter;

import java.util.List;

public class FilterGridAdapter extends SingleRecycleAdapter<StoreFilter> {

    private OnClickListener mOnClickListener;

    public FilterGridAdapter(Context context, int itemLayoutResId) {
        super(context, itemLayoutResId);
    }

    /**
     * Matches only when getId() equals the decimal text of an id, so 7 matches a filter whose id
     * is "7" but not one whose id is "07".
     */
    private boolean isContainId(StoreFilter storeFilter, List<Integer> ids) {
        for (Integer id : ids) {
            if (String.valueOf(id).equals(storeFilter.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first selected item in list order, or null when nothing is selected or the list
     * is empty.
     */
    public StoreFilter getCurrentFilter() {
        List<StoreFilter> filters = getItems();
        for (StoreFilter filter : filters) {
            if (filter.isSelect()) {
                return filter;
            }
        }
        return null;
    }

    /**
     * Joins every selected item with "/", using getName for items whose params are "all" and
     * getDefaultName otherwise; selected A (params "all", name "All") then B (default name "Math")
     * give "All/Math".
     */
    public String getSelectName(){
        StringBuilder sb = new StringBuilder();
        List<StoreFilter> filters = getItems();
        for (StoreFilter filter : filters) {
            if (filter.isSelect()) {
                if(!TextUtils.isEmpty(sb.toString())){
                    sb.append("/");
                }
                if("all".equals(filter.getParams())){
                    sb.append(filter.getName());
                }else{
                    sb.append(filter.getDefaultName());
                }
            }
        }
        return sb.toString();
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * A null or empty list leaves every filter and the display untouched; otherwise every filter
     * is rewritten, so any filter whose id is not in the list ends up disabled and unselected.
     */
    public void updateFilter(List<Integer> ids){
        if(ids != null && !ids.isEmpty()){
            // Only the first matching filter becomes selected.
            boolean first = true;
            List<StoreFilter> filters = getItems();
            for (StoreFilter storeFilter : filters) {
                if(isContainId(storeFilter, ids)){
                    storeFilter.setEnabled(true);
                    if(first){
                        first = false;
                        storeFilter.setSelect(true);
                    }else{
                        storeFilter.setSelect(false);
                    }

                }else{
                    storeFilter.setSelect(false);
                    storeFilter.setEnabled(false);
                }
            }
            // The flags were changed on the existing items, so the grid is told to rebind every
            // tile.
            notifyDataSetChanged();
        }
    }


    @Override
    public void bindData(BaseRecycleViewHolder holder, final StoreFilter data, int position) {

        TextView tvFilter = holder.getView(R.id.tv_filter);
        tvFilter.setText(data.getName());

        // Disabled filters ignore isSelect and always get white text on the disabled background,
        // so a leftover selection flag never shows.
        if (data.isEnabled()) {
            tvFilter.setBackgroundResource(R.drawable.bg_filter_menu_grid);
            if(data.isSelect()){
                tvFilter.setTextColor(Color.WHITE);
            }else{
                tvFilter.setTextColor(Color.parseColor("#01A1ED"));
            }
            tvFilter.setSelected(data.isSelect());
        } else {
            tvFilter.setBackgroundResource(R.drawable.bg_filter_menu_grid_disabled);
            tvFilter.setTextColor(Color.WHITE);
        }

        // The listener is attached only if it was set before binding, and it fires for disabled
        // tiles too, so the receiver must check isEnabled itself.
        if (mOnClickListener != null) {
            tvFilter.setOnClickListener(view -> mOnClickListener.onItemClick(data));
        }
    }


    public interface OnClickListener {

        void onItemClick(StoreFilter data);
    }
}
