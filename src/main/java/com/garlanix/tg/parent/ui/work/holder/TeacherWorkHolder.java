/*
 * Binds a teacher's homework post. The text is the publisher name and content joined by a
 * full-width colon. Audio rows use a white progress drawable instead of the default one. Photo and
 * video binding is inherited unchanged from WorkHolder.
 */
package com.garlanix.tg.parent.ui.work.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.ui.work.adapter.AudioAdapter;
import com.garlanix.tg.parent.ui.work.model.Homework;
import com.garlanix.tg.parent.ui.work.model.IHomework;
import com.garlanix.tg.parent.ui.work.model.MediaWork;

public class TeacherWorkHolder extends WorkHolder {

    public TeacherWorkHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void bindAudioWork(IHomework homework) {
        if (ListUtils.isEmpty(homework.getAudioList())) {
            mAudioList.setVisibility(View.GONE);
        } else {
            mAudioList.setVisibility(View.VISIBLE);

            // An anonymous AudioAdapter subclass supplies the white drawable. Apart from that and
            // the adapter type, this mirrors the base bindAudioWork.
            BaseQuickAdapter<MediaWork, MyBaseViewHolder> audioAdapter = new AudioAdapter(homework.getAudioList()) {
                @Override
                protected int getProgressDrawable() {
                    return R.drawable.bg_audio_play_progress_white;
                }
            };
            // Turns off item load animations for this list.
            audioAdapter.closeLoadAnimation();
            mAudioList.setLayoutManager(new LinearLayoutManager(mContext));
            mAudioList.setAdapter(audioAdapter);
        }
    }

    @Override
    public void bindData(IHomework homework) {
        super.bindData(homework);
        Homework homework1 = (Homework) homework;
        // Overwrites any text the base binding set. For example, publisher "A" and content "B"
        // give "A：B".
        mTvContent.setText(homework1.getPublisherName() + "：" + homework.getContent());
    }

    @Override
    protected void initViews(View itemView) {
        super.initViews(itemView);
    }
}
