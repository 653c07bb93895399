/*
 * Binds video grid cells, each showing a formatted duration, a check state taken from `isSelected`
 * and a Glide-loaded cover from the video path. It also counts selected items.
 */
package com.garlanix.tg.parent.common.video.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.common.video.model.VideoItem;

/**
 * 视频选择适配器
 */
public class VideoSelectAdapter extends MyBaseQuickAdapter<VideoItem> {

    public VideoSelectAdapter() {
        super(R.layout.item_video_select, null);
    }

    @Override
    protected void convert(MyBaseViewHolder baseViewHolder, VideoItem videoItem) {
        baseViewHolder.setText(R.id.tv_duration, DateUtils2.formatDuration(videoItem.duration));
        baseViewHolder.setChecked(R.id.iv_select, videoItem.isSelected);

        ((RequestBuilder) Glide.with(mContext)
                .load(videoItem.vedioPath)
                .centerCrop())
                .into((ImageView) baseViewHolder.getView(R.id.iv_cover));
    }

    /**
     * Walks every current item on each call, so the cost grows with list size, and the result
     * reflects the `isSelected` flags at that moment.
     */
    public int getSelectedCount() {
        int count = 0;
        for (VideoItem item : getItems()) {
            if (item.isSelected) {
                count++;
            }
        }
        return count;
    }

    /**
     * Stable ids equal the adapter position, so an item's id changes whenever the list is replaced
     * or reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
