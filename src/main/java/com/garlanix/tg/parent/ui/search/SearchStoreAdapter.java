/*
 * Binds each shop search hit into item_search_store the same way the school adapter does. The
 * differences are that the logo is cropped to a circle through CircleTransform and the name comes
 * from getName(). The keyword set through setKeyword is shared by all rows and used to highlight
 * the name.
 */
package com.garlanix.tg.parent.ui.search;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.CircleTransform;
import com.garlanix.tg.parent.common.utils.DistanceUtils;
import com.garlanix.tg.parent.common.utils.HighlightUtils;

public class SearchStoreAdapter extends MyBaseQuickAdapter<SearchBean.ShopDataBean.ListBeanX> {

    private String mKeyword;

    public SearchStoreAdapter() {
        super(R.layout.item_search_store, null);
    }

    /**
     * Rows already on screen are not refreshed. They pick up the new keyword only when rebound.
     */
    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, SearchBean.ShopDataBean.ListBeanX item) {
        // 设置头像
        Glide.with(mContext).load(item.getLogo()).placeholder
                (R.mipmap.ic_default_logo).error(R.mipmap.ic_default_logo).transform(new CircleTransform(mContext))
                .into((ImageView) helper.getView(R.id.iv_image));
        // 名称
        helper.setText(R.id.tv_name, HighlightUtils.highlightKeywords(item.getName(), mKeyword));
        // 距离
        helper.setGone(R.id.tv_des, item.getDistance() != -1);
        // The text is written regardless of distance, and -1 affects only the visibility of
        // tv_des.
        helper.setText(R.id.tv_des, "距您  " + DistanceUtils.formatDistance(item.getDistance()));
    }
}
