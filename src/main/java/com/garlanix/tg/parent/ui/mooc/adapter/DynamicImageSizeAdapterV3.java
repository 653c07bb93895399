/*
 * Binds course pictures into a list where each image spans the full screen width. When the picture
 * model reports a positive width and height, the row height is scaled to keep that aspect ratio
 * and the download is resized to match; otherwise the height wraps the loaded content. Each bind
 * builds fresh layout params from the width captured at construction.
 */
package com.garlanix.tg.parent.ui.mooc.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.common.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.mooc.model.CoursePictureModelList;

import java.util.List;

public class DynamicImageSizeAdapterV3 extends MyBaseQuickAdapter<CoursePictureModelList> {

    private int mItemWidth;

    public DynamicImageSizeAdapterV3(List<CoursePictureModelList> images) {
        super(R.layout.item_dynamic_image, images);

        // Screen width is read once here, so rows keep this width until a new adapter is built.
        mItemWidth = DensityUtils.getScreenWidth();
    }

    @Override
    protected void convert(MyBaseViewHolder baseViewHolder, CoursePictureModelList o) {

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Both dimensions must be positive, which also keeps the division below from dividing by
        // zero. Example: screen width 1080 and a picture of 800x600 give a height of (int)(1080f /
        // 800 * 600) = 810.
        if (o.getWidth() > 0 && o.getHeight() > 0) {
            // keep the image's aspect ratio at full item width
            layoutParams.height = (int) (mItemWidth * 1f / o.getWidth() * o.getHeight());
            baseViewHolder.getView(R.id.iv_thumb).setLayoutParams(layoutParams);
            // override makes Glide decode to exactly the computed box, and centerCrop fills that
            // box, cropping whatever rounding leaves over.
            Glide.with(mContext)
                    .load(o.getUrl())
                    .placeholder(R.color.default_img_color)
                    .error(R.color.default_img_color)
                    .centerCrop()
                    .override(layoutParams.width, layoutParams.height)
                    .into((ImageView) baseViewHolder.getView(R.id.iv_thumb));
        } else {
            // With no known dimensions the view keeps full width and WRAP_CONTENT height, so the
            // row height follows the loaded image; dontAnimate skips the load transition.
            baseViewHolder.getView(R.id.iv_thumb).setLayoutParams(layoutParams);
            Glide.with(mContext)
                    .load(o.getUrl())
                    .placeholder(R.color.default_img_color)
                    .error(R.color.default_img_color)
                    .dontAnimate()
                    .into((ImageView) baseViewHolder.getView(R.id.iv_thumb));
        }


    }
}
