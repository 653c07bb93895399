/*
 * Binds video cards, each with a cover image, author avatar, title, subtitle, author and view
 * count. Each cover is set to a width of half the screen width less 40dp, and its height is scaled
 * so the cover's own aspect ratio holds. The view count shown is the real count plus the mock
 * count, followed by a suffix. The two layout sizes are computed once per adapter instance, when
 * its fields are initialised.
 */
package com.garlanix.tg.parent.ui.video.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.common.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.CircleTransform;
import com.garlanix.tg.parent.ui.video.bean.VideoBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeVideoAdapter extends MyBaseQuickAdapter<VideoBean> {
    public HomeVideoAdapter() {
        super(R.layout.item_video_list, null);
    }

    /**
     * Both values are fixed when the adapter is created, so a later change in screen width is not
     * picked up until a new adapter is made.
     */
    private int mSpcaeValue = DensityUtils.dpToPx(40.0F);
    private int mRalWidth = (DensityUtils.getScreenWidth() - mSpcaeValue) / 2;

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, VideoBean bean) {
        RoundedImageView imageView = helper.getView(R.id.iv_cig);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        imageView.setLayoutParams(layoutParams);

        // The width check guards the division below. When the width is 0, no cover is loaded for
        // this bean, and the image view keeps its current size and image.
        if (bean.getVideoLogoWidth() != 0) {
            layoutParams.width = mRalWidth;
            // Multiplying before dividing keeps precision in integer math. Example: if 40dp is 120
            // px on a 1080 px screen, the width is 480, and a 720x1280 cover gives a height of
            // 480*1280/720 = 853.
            layoutParams.height = mRalWidth * bean.getVideoLogoHeight() / bean.getVideoLogoWidth();
            imageView.setLayoutParams(layoutParams);
            // The override passes Glide the same size as the layout, so the decoded bitmap matches
            // the view.
            Glide.with(mContext)
                    .load(bean.getVideoLogo())
                    .override(mRalWidth, mRalWidth * bean.getVideoLogoHeight() / bean.getVideoLogoWidth())
                    .into(imageView);
        }
        Glide.with(mContext)
                .load(bean.getAuthorLogo())
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .transform(new CenterCrop(), new CircleTransform(mContext))
                .into((ImageView) helper.getView(R.id.iv_user));
        helper
                .setText(R.id.tv_name, bean.getTitle())
                .setText(R.id.tv_des, bean.getSubtitle())
                .setText(R.id.tv_author, bean.getAuthor())
                .setText(R.id.tv_num, bean.getRealViewedCount() + bean.getMockViewedCount() + "\u4eba\u89c2\u770b");

    }
}
