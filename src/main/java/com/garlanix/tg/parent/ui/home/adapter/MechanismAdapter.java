/*
 * Binds store rows. Each row gets the main image, name, product name and distance, a
 * popular-product tag, and a nested chip list built from the comma-separated sub-tags. The nested
 * list passes finger lifts on to the row, so a tap that lands on the chips still clicks the store.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.home.bean.HomeStoreBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;

public class MechanismAdapter extends MyBaseQuickAdapter<HomeStoreBean> {

    public MechanismAdapter() {
        super(R.layout.item_mechanism, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, HomeStoreBean item) {

        //图片
        Glide.with(mContext)
                .load(item.getMainImgUrl())
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .into((RoundedImageView) helper.getView(R.id.iv_image));

        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_product_name, item.getProductName())
                .setText(R.id.tv_distance, item.getDistance());
        //爆款标签
        if (item.getIsPopProduct() == 0) {
            helper.setVisible(R.id.tv_explosion_tag,false);
        }else{
            helper.setVisible(R.id.tv_explosion_tag,true);
        }

        //子标签
        if(TextUtils.isEmpty(item.getSubTags())){
            helper.getView(R.id.rv_tag).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.rv_tag).setVisibility(View.VISIBLE);
            RecyclerView recyclerView = helper.getView(R.id.rv_tag);
            // A new layout manager and TagAdapter are made on every bind. With scrolling off, the
            // chips wrap inside the row.
            recyclerView.setLayoutManager(ChipsLayoutManager.newBuilder(mContext)
                    .setScrollingEnabled(false)
                    .build());
            // "art,music" gives two chips. "a,,b" gives an empty middle chip, and trailing commas
            // add nothing because split drops trailing empty entries.
            TagAdapter adapter = new TagAdapter(Arrays.asList(item.getSubTags().split(",")));
            recyclerView.setAdapter(adapter);
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the lift triggers the row click, so one tap gives one performClick.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        helper.itemView.performClick();
                    }
                    // Returning false leaves the event to the RecyclerView as well.
                    return false;
                }
            });
        }
    }
}
