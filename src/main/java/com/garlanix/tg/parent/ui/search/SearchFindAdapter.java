/*
 * Turns a list of strings into tag views for a FlowLayout and reports the text of a tapped tag to
 * an optional listener.
 */
package com.garlanix.tg.parent.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.garlanix.tg.parent.R;

import java.util.List;

public class SearchFindAdapter extends TagAdapter<String> {

    private LayoutInflater mLayoutInflater;
    private OnClickListener mOnClickListener;

    public SearchFindAdapter(Context context, List<String> mDatas) {
        super(mDatas);
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public interface OnClickListener {
        void onItemClick(String text);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * The listener is read when each tag is built, so one set after the tags exist reaches none of
     * them until they are rebuilt.
     */
    @Override
    public View getView(FlowLayout parent, int position, final String text) {
        // Passes false so that the FlowLayout, not inflate, attaches the view.
        View itemView = mLayoutInflater.inflate(R.layout.item_find_search_hot, parent, false);
        TextView tvHistory = (TextView) itemView.findViewById(R.id.tv_history);
        tvHistory.setText(text);
        if (mOnClickListener != null) {
            tvHistory.setOnClickListener(v -> mOnClickListener.onItemClick(text));
        }

        return itemView;
    }
}
