/*
 * Binds each adviser to an item_adviser row: a circular avatar loaded through ImageLoader2, the
 * adviser's name, and the license button registered as a child click through the holder, so the
 * screen hosting the list handles that tap.
 */
package com.garlanix.tg.parent.ui.store.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.CircleTransform;
import com.garlanix.tg.parent.ui.store.model.Adviser;

public class AdviserAdapter extends MyBaseQuickAdapter<Adviser> {
    public AdviserAdapter() {
        super(R.layout.item_adviser, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, Adviser item) {
        // The same drawable is both placeholder and error image, so a missing or failing avatar
        // URL still shows the default picture instead of an empty slot.
        ImageLoader2.load(mContext, item.getAvatar())
                .placeholder(R.mipmap.yuxuantouxiang)
                .error(R.mipmap.yuxuantouxiang)
                .transform(new CircleTransform(mContext))
                .into((ImageView) helper.getView(R.id.iv_avatar));

        helper
                .setText(R.id.tv_name, item.getName())
                .addOnClickListener(R.id.tv_show_teacher_license)
        ;
    }
}
