/*
 * Adapter for a list of StoreFilter items, each bound to one text row whose selected state mirrors
 * the item's flag. Clicks are only forwarded to the listener, which owns any change to selection,
 * while reset clears every item's flag and rebinds all rows.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

import android.content.Context;
import android.view.View;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.garlanix.tg.parent.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.garlanix.tg.parent.ui.store.model.StoreFilter;

import java.util.List;

public class FilterMenuAdapter extends SingleRecycleAdapter<StoreFilter> {
    private OnClickListener mOnClickListener;

    public FilterMenuAdapter(Context context, List<StoreFilter> brandItems) {
        super(context, R.layout.item_filter_menu);
        setData(brandItems);
    }

    public void reset() {
        List<StoreFilter> storeFilters = getItems();
        for (StoreFilter storeFilter: storeFilters) {
            storeFilter.setSelect(false);
        }
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void bindData(BaseRecycleViewHolder viewHolder, StoreFilter item, int pos) {
        viewHolder.getTextView(R.id.tv_filter_menu_item).setText(item.getName());
        viewHolder.getView(R.id.tv_filter_menu_item).setSelected(item.isSelect());
        // A new listener is set on each bind, so a recycled row forwards the item it now shows,
        // not the one it showed before.
        viewHolder.getTextView(R.id.tv_filter_menu_item).setOnClickListener(view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onItemClick(item);
            }
        });
    }

    public interface OnClickListener {
        void onItemClick(StoreFilter brandItem);
    }
}
