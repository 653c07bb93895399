package com.garlanix.tg.parent.ui.work.adapter;

import android.widget.ImageView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.g_2;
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
        ((g_2) ((g_2) ((g_2) d_2.D(mContext)
                .a(mediaWork.getMediaUrl())
                .v0(R.color.default_img_color))
                .x(R.color.default_img_color))
                .l())
                .h1((ImageView) mBaseViewHolder.getView(R.id.iv_photo));
    }
}
