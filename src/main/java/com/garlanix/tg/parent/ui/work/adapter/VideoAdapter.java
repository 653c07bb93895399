/*
 * Shows a thumbnail for each video MediaWork by loading a center-cropped image with Glide from the
 * media URL with ".jpg" appended.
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

public class VideoAdapter extends MyBaseQuickAdapter<MediaWork> {
    public VideoAdapter(List<MediaWork> data) {
        super(R.layout.item_work_video, data);
    }

    @Override
    protected void convert(MyBaseViewHolder mBaseViewHolder, MediaWork mediaWork) {
        ((RequestBuilder) Glide.with(mContext)
                .load(mediaWork.getMediaUrl() + ".jpg")
                .centerCrop())
                .into((ImageView) mBaseViewHolder.getView(R.id.iv_video));
    }
}
