/*
 * Adapter for the share grid: for each SocialShareItem it fills one item_social_type cell with the
 * item's icon resource and title. It starts with no data; the dialog supplies the items later.
 */
package com.garlanix.tg.parent.common.social;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;

public class CommonSocialAdapter extends MyBaseQuickAdapter<SocialShareItem> {

    public CommonSocialAdapter() {
        // No initial data; CommonShareDialog calls setItems after wiring the click listener.
        super(R.layout.item_social_type, null);
    }

    @Override
    protected void convert(MyBaseViewHolder baseViewHolder, SocialShareItem socialItem) {
        baseViewHolder.setImageResource(R.id.iv_social_icon, socialItem.iconRes)
                .setText(R.id.tv_social_title, socialItem.title);
    }
}
