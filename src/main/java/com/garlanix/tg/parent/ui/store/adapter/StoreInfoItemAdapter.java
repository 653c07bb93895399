/*
 * Binds store list rows with name, address, main tag, sub-tags, distance and logo. It also adds a
 * discount line when the store carries a discount rate. Sub-tag layout and distance formatting are
 * left to StoreHelper.
 */
package com.garlanix.tg.parent.ui.store.adapter;

import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.store.StoreInfoItem;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.HighlightUtils;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.store.component.StoreHelper;

public class StoreInfoItemAdapter extends MyBaseQuickAdapter<StoreInfoItem> {
    public StoreInfoItemAdapter() {
        super(R.layout.item_home_store_list, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, StoreInfoItem item) {
        helper.setText(R.id.tv_store_name, item.getStoreName());
        helper.setText(R.id.tv_store_address, item.getStoreAddress());
        // The main tag view is turned off for an empty tag; otherwise it is shown and filled in.
        if (StringUtils.isEmpty(item.getMainTag())) {
            helper.setVisible(R.id.tv_store_main_tag, false);
        } else {
            helper.setVisible(R.id.tv_store_main_tag, true);
            helper.setText(R.id.tv_store_main_tag, item.getMainTag());
        }

        String subTag = item.getSubTag();
        StoreHelper.handleStoreTags((LinearLayout) helper.getView(R.id.ll_store_tag), subTag);
        StoreHelper.setDistance(item.getStoreDistance(), (TextView) helper.getView(R.id.tv_store_distance));
        ImageLoader2.load(mContext, item.getStoreLogo())
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .into((ImageView) helper.getView(R.id.iv_store_logo));

        // The discount line is built only for a non-null rate, so "null" never appears; e.g. a
        // rate of 8.5 gives "今喜卡 8.5 折起".
        if (item.getDiscountRate() != null) {
            String discount = "今喜卡 " + item.getDiscountRate() + " 折起";
            CharSequence spannableString;
            // Only the 折起 part is set to 12sp, while the rest keeps the view's own size.
            spannableString = HighlightUtils.highlightWithStyle(discount, "折起", new AbsoluteSizeSpan(DensityUtils.spToPx(mContext, 12)));
            helper.setText(R.id.tv_discount, spannableString);
            // The discount view's state is set through setGone from whether a rate exists.
            helper.setGone(R.id.tv_discount, true);
        } else {
            helper.setGone(R.id.tv_discount, false);
        }
    }
}
