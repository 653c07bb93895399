/*
 * Shows product images at a fixed width: the screen width minus 15dp on each side. When the
 * image's own width and height are known, the height is set from its aspect ratio and Glide loads
 * it at exactly that size with center crop. Images without sizes get a wrap_content height and
 * load without animation.
 */
package com.garlanix.tg.parent.ui.course.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.common.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.course.model.product.ProductImage;

import java.util.List;

/**
 * 动态改变图片大小
 */
public class DynamicImageSizeAdapterV2 extends MyBaseQuickAdapter<ProductImage> {

    private int mItemWidth;

    public DynamicImageSizeAdapterV2(List<ProductImage> data) {
        super(R.layout.item_dynamic_image, data);
        // Computed once in the constructor from the screen width at that moment.
        mItemWidth = DensityUtils.getScreenWidth() - 2 * DensityUtils.dpToPx(15.0F);
    }

    @Override
    protected void convert(MyBaseViewHolder baseViewHolder, ProductImage productImage) {

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both sizes must be positive, which also keeps the division below from dividing by zero.
        if (productImage.getWidth() > 0 && productImage.getHeight() > 0) {
            // Example: a 1050px item width and a 700x350 image give 1050 / 700 * 350 = 525px; the
            // float result is truncated to an int.
            int scale = (int) (mItemWidth * 1f / productImage.getWidth() * productImage.getHeight());
            layoutParams.height = scale;

            baseViewHolder.getView(R.id.iv_thumb).setLayoutParams(layoutParams);
            Glide.with(mContext).load(productImage.getImage())
                    .placeholder(R.color.default_img_color)
                    .error(R.color.default_img_color)
                    .centerCrop()
                    .override(layoutParams.width, layoutParams.height)
                    .into((ImageView) baseViewHolder.getView(R.id.iv_thumb));

        } else {

            baseViewHolder.getView(R.id.iv_thumb).setLayoutParams(layoutParams);
            Glide.with(mContext).load(productImage.getImage())
                    .placeholder(R.color.default_img_color)
                    .error(R.color.default_img_color)
                    .dontAnimate()
                    .into((ImageView) baseViewHolder.getView(R.id.iv_thumb));
        }
    }
}
