/*
 * Binds live course entries with the live room name and the teacher's photo. The photo is
 * center-cropped and then cut to a circle, and a round default avatar is shown while it loads or
 * if it fails.
 */
package com.garlanix.tg.parent.ui.store.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.CircleTransform;
import com.garlanix.tg.parent.ui.store.model.LiveCourseListBean;

import java.util.List;

/**
 * 直播课程 adapter
 */
public class StoreOnlineTeacherAdapter extends MyBaseQuickAdapter<LiveCourseListBean> {
    /**
     * Holds the context passed in at construction; Glide uses it for the photo load and
     * CircleTransform takes it too.
     */
    private Context mContext;
    public StoreOnlineTeacherAdapter(Context context, List<LiveCourseListBean> list) {
        super(R.layout.online_teacher_item_layout, list);
        mContext = context;

    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, LiveCourseListBean item) {
        helper.setText(R.id.tv_online_teacher_title, item.getLiveRoomName());
        Glide.with(mContext).load(item.getTeacherUrl())
                .transform(new CenterCrop(), new CircleTransform(mContext))
                .placeholder(R.mipmap.ic_default_avatar_round)
                .error(R.mipmap.ic_default_avatar_round)
                .into((ImageView) helper.getView(R.id.iv_online_teacher_img));
    }
}
