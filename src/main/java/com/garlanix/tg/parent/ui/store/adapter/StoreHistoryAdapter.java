/*
 * Turns store history entries into tags for a FlowLayout, inflating a fresh item_store_history
 * view for each position and showing the store name. Taps on a tag's text go to the one registered
 * OnClickListener along with that entry.
 */
package com.garlanix.tg.parent.ui.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.store.model.StoreHistory;

import java.util.List;

public class StoreHistoryAdapter extends TagAdapter<StoreHistory> {

    private LayoutInflater mLayoutInflater;

    private OnClickListener mOnClickListener;


    /**
     * The list goes straight to TagAdapter, which supplies the entry passed to getView for each
     * position.
     */
    public StoreHistoryAdapter(Context context, List<StoreHistory> mDatas) {
        super(mDatas);
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Must be set before the tags are built, since getView reads the listener only while creating
     * a view; views made earlier keep no listener.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }


    @Override
    public View getView(FlowLayout parent, int position, final StoreHistory data) {
        // No view is reused: each call inflates a new tag attached to the FlowLayout's layout
        // params.
        View view = mLayoutInflater.inflate(R.layout.item_store_history, parent, false);
        TextView tvStoreHistory = view.findViewById(R.id.tv_history);

        tvStoreHistory.setText(data.getStoreName());

        if (mOnClickListener != null) {
            tvStoreHistory.setOnClickListener(v -> mOnClickListener.onItemClick(data));
        }

        return view;
    }



    public interface OnClickListener {

        void onItemClick(StoreHistory data);
    }
}
