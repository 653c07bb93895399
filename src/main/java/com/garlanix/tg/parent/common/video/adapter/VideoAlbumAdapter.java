/*
 * Binds each video album row. The row shows a count label built from the bucket's list size, the
 * bucket name, and a cover.
 */
package com.garlanix.tg.parent.common.video.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.video.model.VideoBucket;

/**
 * 相册
 */
public class VideoAlbumAdapter extends MyBaseQuickAdapter<VideoBucket> {

    public VideoAlbumAdapter() {
        super(R.layout.item_image_album, null);
    }

    @Override
    protected void convert(MyBaseViewHolder baseViewHolder, VideoBucket videoBucket) {
        // `ListUtils.size` supplies the number formatted into the "%d张" label. A bucket with an
        // empty list gets a 0 count here.
        baseViewHolder.setText(R.id.image_total, String.format("%d张", ListUtils.size(videoBucket.videoList))).setText(R.id.image_album_name, videoBucket.bucketName);
        // An empty bucket has no first video to show, so the holder shape is set directly.
        // Otherwise Glide loads the first video's path, using the same shape as placeholder and
        // error image.
        if (ListUtils.isEmpty(videoBucket.videoList)) {
            baseViewHolder.setImageResource(R.id.album_image, R.drawable.shape_image_holder);
        } else {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(mContext)
                    .load(videoBucket.videoList.get(0).vedioPath)
                    .centerCrop())
                    .placeholder(R.drawable.shape_image_holder))
                    .error(R.drawable.shape_image_holder))
                    .into((ImageView) baseViewHolder.getView(R.id.album_image));
        }
    }
}
