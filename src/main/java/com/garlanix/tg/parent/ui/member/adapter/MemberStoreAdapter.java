/*
 * RecyclerView adapter for the selected store list. Each row shows the name and address, delegates
 * tags and distance to StoreHelper, and loads a logo with corners rounded to 8. It shows either a
 * members-free label or a discount label built from the raw rate text.
 */
package com.garlanix.tg.parent.ui.member.adapter;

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
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.HighlightUtils;
import com.garlanix.tg.parent.ui.member.model.MemberStore;
import com.garlanix.tg.parent.ui.store.component.StoreHelper;

/**
 * 精选门店列表
 */
public class MemberStoreAdapter extends MyBaseQuickAdapter<MemberStore> {

    public MemberStoreAdapter() {
        super(R.layout.item_home_store_list, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, MemberStore item) {
        helper.setText(R.id.tv_store_name, item.getName());
        helper.setText(R.id.tv_store_address, item.getAddress());
        String subTag = item.getSubTag();
        LinearLayout llTagContainer = helper.getView(R.id.ll_store_tag);
        // The tag container is refilled for each bind, so recycled rows do not keep tags from
        // other stores.
        StoreHelper.handleStoreTags(llTagContainer, subTag);
        //门店距离
        StoreHelper.setDistance(item.getDistance(), (TextView) helper.getView(R.id.tv_store_distance));
        // logo
        ImageLoader2.load(mContext, item.getMainImgUrl())
                .transform(new CenterCrop(),
                        new GlideRoundTransform(BaseApplication.getInstance(), 8))
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo).into((ImageView) helper.getView(R.id.iv_store_logo));

        // The discount rate is parsed leniently; null or non-numeric text is not treated as free. Zero
        // means the store is free for members.
        if (parseRate(item.getDiscountRate()) == 0) {
            helper.setText(R.id.tv_discount, "会员限免");
        } else {
            // Shows the rate text exactly as received. For example, "8.5" gives "今喜卡 8.5 折起", with
            // "折起" set to 11dp.
            helper.setText(R.id.tv_discount, HighlightUtils.highlightWithStyle("今喜卡 " + item.getDiscountRate() + " 折起", "折起", new AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 11f))));
        }
    }

    /**
     * Returns -1 for unparsable input. Because -1 never equals 0, such stores fall through to the
     * discount label.
     */
    private static double parseRate(String rate) {
        try {
            return Double.parseDouble(rate);
        } catch (NullPointerException | NumberFormatException e) {
            return -1;
        }
    }
}
