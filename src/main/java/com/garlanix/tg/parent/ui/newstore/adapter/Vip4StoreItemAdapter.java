/*
 * Shows a store's products as rows with a highlighted title, sale count, cover image and a price
 * block, and can cap how many rows it reports. getItemCount applies the cap set through
 * setShowOnlyCount or setShowOnlyThree, and both of these refresh the whole list. This lets the
 * parent adapter fold or unfold the list without swapping its data. Tapping a row opens the goods
 * detail screen for that product.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.HighlightUtils;
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct;
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4StoreBean;

public class Vip4StoreItemAdapter extends BaseQuickAdapter<Vip4StoreBean.ShopProductResultVoListBean.ShopProductItemV2VoListBean.ProductItemVoListBean, BaseViewHolder> {
    /**
     * When true, getItemCount reports at most mCount rows, but the data list itself is never
     * trimmed.
     */
    private boolean mIsShowOnlyCount;
    private int mCount = 2;
    private String mKey;

    public Vip4StoreItemAdapter() {
        super(R.layout.item_vip4_store_item, null);
    }

    @Override
    public int getItemCount() {
        // With the cap on and mCount at 2, a list of 5 reports 2 rows, while a list of 1 still
        // reports 1.
        if (mIsShowOnlyCount && super.getItemCount() > mCount) {
            return mCount;
        } else {
            return super.getItemCount();
        }
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public void setShowOnlyCount(boolean show, int count) {
        this.mIsShowOnlyCount = show;
        this.mCount = count;
        notifyDataSetChanged();
    }

    public void setShowOnlyThree(boolean show) {
        // Enabling this caps the list at two rows, and disabling it shows all rows.
        setShowOnlyCount(show, 2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Vip4StoreBean.ShopProductResultVoListBean.ShopProductItemV2VoListBean.ProductItemVoListBean item) {
        helper.setText(R.id.tv_title, HighlightUtils.highlightKeywords(item.getTitle(), mKey));
        helper.setText(R.id.tv_order_num, "已售" + item.getSaleNum());
        Glide.with(mContext).load(item.getCoverUrl()).placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo).transform(new CenterCrop(), new GlideRoundTransform(mContext, 8))
                .into((ImageView) helper.getView(R.id.iv_iamge));

        // A missing or non-positive price switches to the free block. The non-member price is
        // hidden but keeps its space, the member price block is removed, and the free block is
        // shown.
        if (TextUtils.isEmpty(item.getPrice()) || Double.parseDouble(item.getPrice()) <= 0) {
            helper.getView(R.id.tv_no_vip_price).setVisibility(View.INVISIBLE);
            helper.setGone(R.id.ll_vip_price, false);
            helper.setGone(R.id.ll_free, true);

            TextView view = helper.getView(R.id.tv_free_invisible);
            String free = "6";
            SpannableString ss = new SpannableString(free);
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            ss.setSpan(span, 1, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(ss);
        } else {
            helper.getView(R.id.tv_no_vip_price).setVisibility(View.VISIBLE);
            helper.setGone(R.id.ll_vip_price, true);
            helper.setGone(R.id.ll_free, false);

            helper.setText(R.id.tv_no_vip_price, "非会员: \u00A5" + item.getPrice());
            // Within the priced block, a missing or non-positive member price shows the free
            // member wording and keeps its placeholder INVISIBLE, so the placeholder still takes
            // space. A positive member price removes the placeholder with GONE instead.
            if (TextUtils.isEmpty(item.getVipPrice()) || Double.parseDouble(item.getVipPrice()) <= 0) {
                helper.setText(R.id.tv_vip_price, "会员:免费");

                TextView view = helper.getView(R.id.tv_vip_price_invisible);
                view.setVisibility(View.INVISIBLE);
                String free = "6";
                SpannableString ss = new SpannableString(free);
                StyleSpan span = new StyleSpan(Typeface.BOLD);
                ss.setSpan(span, 1, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(ss);
            } else {
                TextView view = helper.getView(R.id.tv_vip_price_invisible);
                view.setVisibility(View.GONE);
                TextView tv = helper.getView(R.id.tv_vip_price);
                String free = "会员: \u00A5" + item.getVipPrice();
                SpannableString ss = new SpannableString(free);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtils.spToPx(mContext, 11));
                // The currency sign and the first decimal point get an 11sp size so they read
                // smaller than the digits. For a member price of 12.50, the sign is at index 4 and
                // the point at index 7, and each span covers one character. A price without a
                // point gets only the sign span.
                int index1 = free.indexOf("\u00A5");
                int index2 = free.indexOf(".");
                ss.setSpan(sizeSpan, index1, index1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (index2 != -1) {
                    AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(DensityUtils.spToPx(mContext, 11));
                    ss.setSpan(sizeSpan2, index2, index2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv.setText(ss);
            }

        }

        helper.setOnClickListener(R.id.ll_start, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product id is passed as a string, together with the hot source type.
                mContext.startActivity(GoodsDetailsAct.getIntent(mContext, String.valueOf(item.getId()), MaiDianType.SOURCE_HOT));
            }
        });
    }
}
