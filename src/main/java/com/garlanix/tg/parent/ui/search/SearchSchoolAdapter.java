/*
 * Binds each school search hit into item_search_school with a logo, the school name with the
 * current keyword marked through HighlightUtils, and a distance line. The keyword is adapter-wide
 * state set by setKeyword and read on every bind. The logo is center-cropped before
 * GlideRoundTransform runs, since Glide applies the transforms in order.
 */
package com.garlanix.tg.parent.ui.search;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.common.utils.DistanceUtils;
import com.garlanix.tg.parent.common.utils.HighlightUtils;

public class SearchSchoolAdapter extends MyBaseQuickAdapter<SearchBean.SchoolDataBean.ListBean> {

    private String mKeyword;

    public SearchSchoolAdapter() {
        super(R.layout.item_search_school, null);
    }

    /**
     * Only stores the keyword. Rows already bound keep their old highlighting until they are bound
     * again.
     */
    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, SearchBean.SchoolDataBean.ListBean item) {
        // 设置头像
        Glide.with(mContext).load(item.getLogoUrl()).placeholder
                (R.mipmap.ic_default_logo).error(R.mipmap.ic_default_logo).transform(new CenterCrop(),new     GlideRoundTransform(mContext, 8)).into((ImageView) helper.getView(R.id.iv_image));
        // 名称
        helper.setText(R.id.tv_name, HighlightUtils.highlightKeywords(item.getSchoolName(), mKeyword));
        // 距离
        helper.setGone(R.id.tv_des, item.getDistance() != -1);
        // The text is written even when distance is -1. That value only switches the visibility of
        // tv_des on the line above, so the view still holds a formatted -1.
        helper.setText(R.id.tv_des, "距您  " + DistanceUtils.formatDistance(item.getDistance()));
    }
}
