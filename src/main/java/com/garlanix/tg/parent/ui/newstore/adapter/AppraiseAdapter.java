/*
 * Binds each product review into an item_goods_appraise row. The reviewer name and product info
 * share one line, the review text goes below, and Glide loads the reviewer's avatar.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.newstore.bean.AppraiseBean;

import java.util.List;

public class AppraiseAdapter extends MyBaseQuickAdapter<AppraiseBean> {
    public AppraiseAdapter(List<AppraiseBean> mySchoolList) {
        super(R.layout.item_goods_appraise, mySchoolList);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, AppraiseBean item) {
        helper.setText(R.id.mIvGoodsInfo, item.getUserName() + "  " + item.getProductInfo())
                .setText(R.id.mIvGoodsAppraise, item.getContent());
        // The default logo shows while the avatar loads and replaces it if loading fails, so a
        // recycled row does not keep showing the previous reviewer's picture once a new load
        // starts.
        Glide.with(mContext)
                .load(item.getAvatar())
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .into((ImageView) helper.getView(R.id.mIvAppraiseHead));
    }
}
