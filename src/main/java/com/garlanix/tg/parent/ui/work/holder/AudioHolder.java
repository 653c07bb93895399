/*
 * Shows one audio item's duration and plays or stops it through the app-wide VoicePlayer
 * singleton. The constructor finds the views and installs the tap handler. The handler reads
 * mMediaWork, which only bindData sets, so taps before the first bind do nothing. While audio
 * plays, the icon shows a frame animation, and the player's completion callback restores the still
 * frame.
 */
package com.garlanix.tg.parent.ui.work.holder;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.record.component.VoicePlayer;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.ui.work.model.MediaWork;

/**
 * Binds one audio item: shows its duration and toggles playback through the shared
 * VoicePlayer when the container is tapped.
 */
public class AudioHolder {

    protected ImageView mVoiceAnimImageView;
    protected ProgressBar mProgressBar;
    protected TextView mTvDuration;
    protected RelativeLayout mAudioContainer;

    private MediaWork mMediaWork;

    public AudioHolder(View itemView) {
        // Uses the default progress drawable; other callers pass their own through the second
        // constructor.
        this(itemView, R.drawable.bg_audio_play_progress);

    }

    public void bindData(MediaWork mediaWork) {
        mMediaWork = mediaWork;
        // The stored duration is multiplied by 1000 before formatting, so a duration of 5 is
        // passed as 5000.
        mTvDuration.setText(DateUtils2.formatDuration(mediaWork.getDuration() * 1000));
    }

    public AudioHolder(View itemView, int progressDrawable) {
        mAudioContainer = itemView.findViewById(R.id.rl_audio_container);
        mVoiceAnimImageView = itemView.findViewById(R.id.audio_play);
        mTvDuration = itemView.findViewById(R.id.tv_duration);
        mProgressBar = itemView.findViewById(R.id.progress);
        // The progress bar's look comes from the caller's drawable resource, so one holder layout
        // can serve differently styled rows.
        mProgressBar.setProgressDrawable(ContextCompat.getDrawable(itemView.getContext(), progressDrawable));

        // Starts on the still frame; the tap handler swaps in the animated drawable only while
        // playing.
        mVoiceAnimImageView.setImageResource(R.drawable.voice_msg_playing_self_3);

        mAudioContainer.setOnClickListener(view -> {
            if (mMediaWork != null) {
                // Stops only when this item's URL is the player's current one and it is actively
                // playing. A finished or paused current item falls to the else branch and restarts
                // from the top.
                if (VoicePlayer.getInstance().isCurrent(mMediaWork.getMediaUrl()) && VoicePlayer.getInstance().isPlaying()) {
                    //停止播放
                    VoicePlayer.getInstance().stop();
                } else {
                    //开始播放
                    VoicePlayer.getInstance().stop();
                    // The drawable must be an AnimationDrawable, because the next statement casts
                    // getDrawable to that type.
                    mVoiceAnimImageView.setImageResource(R.drawable.play_voice_message_self);
                    //播放动画
                    AnimationDrawable animationDrawable = (AnimationDrawable) mVoiceAnimImageView.getDrawable();
                    animationDrawable.start();
                    // The completion callback holds this holder's animation and view, so it resets
                    // this row's icon when its audio ends.
                    VoicePlayer.getInstance().play(mMediaWork.getMediaUrl(), () -> {
                        Log.d("MediaPlayer", "onVoiceCompleted");
                        animationDrawable.stop();
                        mVoiceAnimImageView.setImageResource(R.drawable.voice_msg_playing_self_3);
                    });

                }
            }
        });

    }

}
