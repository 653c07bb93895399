/*
 * Shows saved store searches as tags in a FlowLayout, labelled by store name, and hands the whole
 * tapped StoreHistory object to an optional listener.
 */
package com.garlanix.tg.parent.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.store.model.StoreHistory;

import java.util.List;

/**
 * 历史搜索adapter
 */
public class SearchHistoryAdapter extends TagAdapter<StoreHistory> {

    private LayoutInflater mLayoutInflater;
    private OnClickListener mOnClickListener;

    public SearchHistoryAdapter(Context context, List<StoreHistory> mDatas) {
        super(mDatas);
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public interface OnClickListener {
        void onItemClick(StoreHistory history);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Reuses the hot-search tag layout; each call inflates a fresh view, so a tag never carries
     * text left over from another entry.
     */
    @Override
    public View getView(FlowLayout parent, int position, final StoreHistory storeHistory) {
        View itemView = mLayoutInflater.inflate(R.layout.item_find_search_hot, parent, false);
        TextView tvHistory = (TextView) itemView.findViewById(R.id.tv_history);
        // An empty name leaves the layout's own text in place, while a null entry in the list
        // would throw here.
        if (!StringUtils.isEmpty(storeHistory.getStoreName())) {
            tvHistory.setText(storeHistory.getStoreName());
        }
        // As in the find adapter, the listener must be set before the tags are built to take
        // effect.
        if (mOnClickListener != null) {
            tvHistory.setOnClickListener(v -> mOnClickListener.onItemClick(storeHistory));
        }

        return itemView;
    }
}
