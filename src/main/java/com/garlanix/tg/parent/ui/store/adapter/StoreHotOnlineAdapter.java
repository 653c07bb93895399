/*
 * Binds product cards showing a title, member price and non-member price, each card one third of
 * the screen width minus 50dp, with a square cover image of the same size. Edge cards get a 15dp
 * outer margin and 5dp toward their neighbours. Tapping a card opens the goods details screen for
 * that product's id.
 */
package com.garlanix.tg.parent.ui.store.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.store.StoreInfo;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct;
import com.makeramen.roundedimageview.RoundedImageView;

public class StoreHotOnlineAdapter extends MyBaseQuickAdapter<StoreInfo.VipProductItemBean> {

    /**
     * Margins are converted from dp to pixels once, when the adapter is built.
     */
    private int mNum5 = DensityUtils.dpToPx(5);
    private int mNum15 = DensityUtils.dpToPx(15);

    public StoreHotOnlineAdapter() {
        super(R.layout.item_hot_online, null);
    }

    /**
     * E.g. a 1080px-wide screen at density 3 takes off 150px for the 50dp and leaves 930 / 3 =
     * 310px per card.
     */
    private int getWidthA() {
        return (DensityUtils.getScreenWidth() - DensityUtils.dpToPx(50)) / 3;
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, StoreInfo.VipProductItemBean item) {
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_vip_price, "会员价：¥" + item.getVipPrice())
                .setText(R.id.tv_price, "非会员价：¥" + item.getPrice());
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        LinearLayout.LayoutParams layoutParamsA = (LinearLayout.LayoutParams) helper.getView(R.id.iv_avatar).getLayoutParams();
        layoutParams.width = getWidthA();
        layoutParamsA.width = layoutParamsA.height = getWidthA();
        // Every branch sets both margins because holders are reused at other positions; a single
        // item hits the first branch and gets 15dp left and 5dp right.
        if (helper.getAdapterPosition() == 0) {
            layoutParams.leftMargin = mNum15;
            layoutParams.rightMargin = mNum5;
        } else if (helper.getAdapterPosition() + 1 == getData().size()) {
            layoutParams.leftMargin = mNum5;
            layoutParams.rightMargin = mNum15;
        } else {
            layoutParams.leftMargin = mNum5;
            layoutParams.rightMargin = mNum5;
        }

        Glide.with(mContext).load(item.getCoverUrl())
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .into((RoundedImageView) helper.getView(R.id.iv_avatar));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The numeric id is passed to the details screen as a string.
                mContext.startActivity(GoodsDetailsAct.getIntent(mContext, String.valueOf(item.getId())));
            }
        });
    }
}
