/*
 * Supplies selectable filter tags for a FlowLayout: each TagVoListBean becomes a chip styled by
 * its checkTemporary flag. A tap reports the bean and its position to the listener set through
 * setOnClickListener. The adapter never changes the flag itself, so a new selection shows only
 * once the beans are updated and the tags are rebuilt.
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
import com.garlanix.tg.parent.ui.newstore.bean.Vip4Bean;

import java.util.List;

public class ShopScreenAdapter extends com.zhy.view.flowlayout.TagAdapter<Vip4Bean.TagVoListBean> {

    private LayoutInflater mLayoutInflater;
    private ShopScreenAdapter.OnClickListener mOnClickListener;

    public ShopScreenAdapter(Context context, List<Vip4Bean.TagVoListBean> datas) {
        super(datas);
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public View getView(FlowLayout parent, int position, Vip4Bean.TagVoListBean data) {
        View view = mLayoutInflater.inflate(R.layout.item_tfl_search_history, parent, false);
        TextView tv = (TextView) view.findViewById(R.id.tv_content);

        if (!StringUtils.isEmpty(data.getTagName())) {
            tv.setText(data.getTagName());
        }
        // Checked tags get screen_bg_yes with #0C64F4 text, and all others get screen_bg_no with
        // #333333.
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
                // The listener field is read at tap time, so a listener set after the views were
                // built still gets clicks. With none set, a tap does nothing.
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(data, position);
                }
            }
        });

        return view;
    }

    public interface OnClickListener {
        void onItemClick(Vip4Bean.TagVoListBean tagVoListBean, int index);
    }
}
