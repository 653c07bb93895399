/*
 * Builds search-history tags for a FlowLayout from LabelsBean items and inflates an
 * item_tfl_search_history view on each getView call. Each tag is styled by its checkTemporary
 * flag, and taps report the bean and its position to an optional listener.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.home.model.LabelsBean;

import java.util.List;

public class TflSearchHistoryAdapter extends com.zhy.view.flowlayout.TagAdapter<LabelsBean> {

    private LayoutInflater mLayoutInflater;
    private OnClickListener mOnClickListener;

    public TflSearchHistoryAdapter(Context context, List<LabelsBean> datas) {
        super(datas);
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public View getView(FlowLayout parent, int position, LabelsBean data) {
        View view = mLayoutInflater.inflate(R.layout.item_tfl_search_history, parent, false);
        TextView tv = (TextView) view.findViewById(R.id.tv_content);

        // An empty tag name leaves the layout's default text in place.
        if (!StringUtils.isEmpty(data.getTagName())) {
            tv.setText(data.getTagName());
        }
        // Both branches set the background and the text colour, so each view's look depends only
        // on its own bean: screen_bg_yes with #0C64F4, or screen_bg_no with #333333.
        if (data.isCheckTemporary()) {
            tv.setBackgroundResource(R.drawable.screen_bg_yes);
            tv.setTextColor(Color.parseColor("#0C64F4"));
        } else {
            tv.setBackgroundResource(R.drawable.screen_bg_no);
            tv.setTextColor(Color.parseColor("#333333"));
        }

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // position is the index captured when this view was built, not looked up at
                    // tap time.
                    mOnClickListener.onItemClick(data, position);
                }
            }
        });

        return view;
    }

    public interface OnClickListener {
        void onItemClick(LabelsBean data, int index);
    }
}
