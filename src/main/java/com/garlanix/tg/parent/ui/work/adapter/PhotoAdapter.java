/*
 * Loads each MediaWork's media URL into the row's photo view with Glide, center-cropped. The
 * default image color is used both as the placeholder while loading and as the error image.
 */
package com.garlanix.tg.parent.ui.work.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.work.model.MediaWork;

import java.util.List;

public class PhotoAdapter extends MyBaseQuickAdapter<MediaWork> {
    public PhotoAdapter(List<MediaWork> data) {
        super(R.layout.item_work_photo, data);
    }

    @Override
    protected void convert(MyBaseViewHolder mBaseViewHolder, MediaWork mediaWork) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(mContext)
                .load(mediaWork.getMediaUrl())
                .placeholder(R.color.default_img_color))
                .error(R.color.default_img_color))
                .centerCrop())
                .into((ImageView) mBaseViewHolder.getView(R.id.iv_photo));
    }
}
