/*
 * Lists audio MediaWork items and hands each row's binding to an AudioHolder built over the row
 * view. The holder also gets a playback progress drawable from getProgressDrawable, which a
 * subclass can override to use a different background.
 */
package com.garlanix.tg.parent.ui.work.adapter;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.work.holder.AudioHolder;
import com.garlanix.tg.parent.ui.work.model.MediaWork;

import java.util.List;

public class AudioAdapter extends MyBaseQuickAdapter<MediaWork> {
    public AudioAdapter(List<MediaWork> data) {
        super(R.layout.item_work_audio, data);
    }

    @Override
    protected void convert(MyBaseViewHolder mBaseViewHolder, MediaWork audio) {
        // A fresh holder is created on every bind, so any state it keeps lasts only until the row
        // is bound again.
        AudioHolder holder = new AudioHolder(mBaseViewHolder.itemView, getProgressDrawable());
        holder.bindData(audio);
    }

    protected int getProgressDrawable() {
        return R.drawable.bg_audio_play_progress;
    }

}
