/*
 * Binds discounted course products: a cropped, rounded cover, the catalog name, the title, the
 * special price and the original price drawn struck through. Both prices come from the product's
 * price model, and "0.0" is used for each when that model is absent.
 */
package com.garlanix.tg.parent.ui.store.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.ui.course.model.SimpleCourseProductModel;

public class SpecialOfferCourseAdapter extends MyBaseQuickAdapter<SimpleCourseProductModel> {
    public SpecialOfferCourseAdapter() {
        super(R.layout.item_store_special_offer_course, null);
    }


    @Override
    protected void convert(MyBaseViewHolder holder, SimpleCourseProductModel item) {
        // CenterCrop runs before GlideRoundTransform, so the cover is cropped to the view first
        // and the corners are then rounded on the cropped image.
        ImageLoader2.load(mContext, item.getCover())
                .placeholder(R.mipmap.bg_default_banner)
                .error(R.mipmap.bg_default_banner)
                .transform(new CenterCrop(), new GlideRoundTransform(mContext, 6))
                .into((ImageView) holder.getView(R.id.iv_course_cover));
        // With no price model both prices read "¥0.0"; otherwise the model's values are shown as
        // they are, with "¥" in front.
        String originalPrice = item.getPriceModel() == null ? "0.0" : item.getPriceModel().getOriginalPrice();
        String specialPrice = item.getPriceModel() != null ? item.getPriceModel().getSpecialPrice() : "0.0";
        holder.setText(R.id.tv_course_type, item.getCatalogName())
                .setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_course_special_price, String.format("¥%s", specialPrice));

        TextView tvCourseOriginalPrice = (TextView) holder.getView(R.id.tv_course_original_price);
        // setFlags replaces the paint's other flags instead of adding strike-through to them.
        tvCourseOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvCourseOriginalPrice.setText(String.format("¥%s", originalPrice));
    }
}
