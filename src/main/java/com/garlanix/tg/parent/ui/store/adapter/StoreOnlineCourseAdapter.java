/*
 * Binds online course cards with title, summary, a label shown only when the online type is 2, a
 * price line and a rounded cover. The price line shows the price after ¥ when the sell flag is 1
 * and shows 免费课程 (free course) otherwise.
 */
package com.garlanix.tg.parent.ui.store.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.ui.store.model.OnlineCourseListBean;

import java.util.List;

/**
 * 线上课程 adapter
 */
public class StoreOnlineCourseAdapter extends MyBaseQuickAdapter<OnlineCourseListBean> {
    /**
     * Holds the context given to the constructor; Glide uses it to load the cover.
     */
    private Context mContext;
    public StoreOnlineCourseAdapter(Context context, List<OnlineCourseListBean> list) {
        super(R.layout.online_course_item_layout, list);
        mContext = context;

    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, OnlineCourseListBean item) {
        helper.setVisible(R.id.tv_online_course_type, item.getOnlineType() == 2);
        helper.setText(R.id.tv_online_course_title, item.getName());
        helper.setText(R.id.tv_online_course_sub_title, item.getSummary());
        String pStr = "";
        // E.g. flag 1 with price 99 shows "¥99"; any other flag shows 免费课程 whatever the price.
        if (item.getSellTypeFlag() == 1) {
            pStr = "¥" + item.getPrice();
        } else {
            pStr = "免费课程";
        }
        helper.setText(R.id.tv_online_course_price, pStr);
        // The cover is center-cropped and then rounded with radius 6, and the same default picture
        // covers loading and failure.
        Glide.with(mContext).load(item.getCoverUrl())
                .transform(new CenterCrop(), new GlideRoundTransform(mContext, 6))
                .placeholder(R.mipmap.jpg_morentupian)
                .error(R.mipmap.jpg_morentupian)
                .into((ImageView) helper.getView(R.id.iv_online_course_img));
    }
}
