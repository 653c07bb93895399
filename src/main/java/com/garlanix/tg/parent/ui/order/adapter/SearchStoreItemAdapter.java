/*
 * Binds store search results. It shows name and address as text, a tag row that StoreHelper builds
 * from the raw sub-tag string, a distance that StoreHelper formats, and a rounded main image. A
 * discount line appears only when the item has a discount rate.
 */
package com.garlanix.tg.parent.ui.order.adapter;

import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.common.utils.HighlightUtils;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.ui.order.model.SearchStoreListInfoBean;
import com.garlanix.tg.parent.ui.store.component.StoreHelper;

/**
 * description: 搜索结果列表
 */
public class SearchStoreItemAdapter extends MyBaseQuickAdapter<SearchStoreListInfoBean> {

    public SearchStoreItemAdapter(int layout) {
        super(layout, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, SearchStoreListInfoBean item) {
        helper.setText(R.id.tv_store_name, item.getName());
        helper.setText(R.id.tv_store_address, item.getAddress());
        String tag = item.getSubTags();
        LinearLayout linearLayout = helper.getView(R.id.ll_store_tag);

        // The raw sub-tag string goes straight to StoreHelper, which fills the LinearLayout with
        // tag views.
        StoreHelper.handleStoreTags(linearLayout,tag);
        TextView distance = helper.getView(R.id.tv_store_distance);
        StoreHelper.setDistance(item.getDistance(),distance);
        ImageLoader2.load(mContext,item.getMainImgUrl())
                .transform(new CenterCrop(), new GlideRoundTransform(BaseApplication.getInstance(), 8))
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .into(((ImageView) helper.getView(R.id.iv_store_logo)));
        // A null rate hides the discount line. The else branch is needed so a recycled row does
        // not keep an earlier store's discount. A rate of 8.5 shows "今喜卡 8.5 折起" with "折起" at
        // 12sp.
        if (item.getViewDiscountRate() != null) {
            helper.setText(R.id.tv_discount,HighlightUtils.highlightWithStyle("今喜卡 "+item.getViewDiscountRate()+" 折起","折起",new AbsoluteSizeSpan(DensityUtils.sp2px(mContext,12))));
            helper.setGone(R.id.tv_discount,true);
        }else {
            helper.setGone(R.id.tv_discount,false);
        }
    }
}
