/*
 * Lists education brands, with each row showing the brand name and its logo loaded by Glide,
 * cropped to fill and rounded with radius 8; the default logo is shown while loading and on
 * failure.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4Bean;

import java.util.List;

public class Vip4BrandAdapter extends MyBaseQuickAdapter<Vip4Bean.EducationBrandVoListBean> {

    /**
     * The layout item_vip4_brand must contain tv_brand and iv_brand, which convert looks up for
     * every row.
     */
    public Vip4BrandAdapter(List<Vip4Bean.EducationBrandVoListBean> data) {
        super(R.layout.item_vip4_brand, data);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, Vip4Bean.EducationBrandVoListBean bean) {
        helper.setText(R.id.tv_brand, bean.getName());
        Glide.with(mContext).load(bean.getLogo())
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .transform(new CenterCrop(), new GlideRoundTransform(mContext, 8))
                .into((ImageView) helper.getView(R.id.iv_brand));
    }
}
