/*
 * Lists audio items waiting to be uploaded, starting with no data. Each row is bound through an
 * AudioHolder, and the delete icon is registered as a child click so its taps reach the adapter's
 * item-child click listener.
 */
package com.garlanix.tg.parent.ui.work.adapter;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.work.holder.AudioHolder;
import com.garlanix.tg.parent.ui.work.model.MediaWork;

/**
 * 音频上传存储列表
 */

public class AudioUploadAdapter extends MyBaseQuickAdapter<MediaWork> {
    public AudioUploadAdapter() {
        super(R.layout.item_audio_upload, null);
    }

    @Override
    protected void convert(MyBaseViewHolder mBaseViewHolder, MediaWork audio) {
        // Uses the holder constructor without a progress drawable, unlike AudioAdapter.
        AudioHolder holder = new AudioHolder(mBaseViewHolder.itemView);
        holder.bindData(audio);
        mBaseViewHolder.addOnClickListener(R.id.iv_delete);
    }
}
