/*
 * Screen flow: the opener hands over a SchoolLiveModel as a serializable extra, and
 * initEventAndData shows it and asks LiveKePresenter for the replay of its liveRoomId. The
 * presenter answers through liveReplayFinish. That method keeps the returned model only on
 * success, then plays whatever liveModel holds, so the opened model is the fallback.
 * GSYVideoManager holds the player state, and onDestroy releases it.
 */
package com.garlanix.tg.parent.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.garlanix.tg.im.loader.ImageLoader2;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.databinding.ActivityLivingKeBinding;
import com.garlanix.tg.parent.ui.home.bean.SchoolLiveModel;
import com.garlanix.tg.parent.ui.home.contract.LivingReplayContract;
import com.garlanix.tg.parent.ui.home.presenter.LiveKePresenter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Replay of a school live broadcast: shows the room and teacher from the opened model, asks the
 * server for the room's current replay and plays its video (the opened model's video when the
 * request fails).
 */
public class LivingKeActivity extends MVPActivity<LiveKePresenter> implements LivingReplayContract.View {

    /**
     * Extra key written by startActivitySerialable and read back in initEventAndData, so both
     * sides must use this same name.
     */
    private static final String EXTRA_MODEL = "model";

    private ActivityLivingKeBinding binding;
    private SchoolLiveModel liveModel;

    /**
     * Opens the screen cls with the model as its serializable extra.
     */
    public static void startActivitySerialable(Context context, Class<? extends Activity> cls, Serializable model) {
        Intent intent = new Intent(context, cls).putExtra(EXTRA_MODEL, model);
        // startActivity from a context that is not an Activity (an Application or Service, say)
        // needs FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected LiveKePresenter initPresenter() {
        return new LiveKePresenter();
    }

    @Override
    protected void initEventAndData() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_living_ke);
        setToolBar(binding.toolbar, "");
        liveModel = (SchoolLiveModel) getIntent().getSerializableExtra(EXTRA_MODEL);
        // A missing extra comes back as null; with no room to show or request the screen closes,
        // and the return keeps showInfo and the presenter call from running.
        if (liveModel == null) {
            finish();
            return;
        }
        showInfo(liveModel);
        // Playback does not start here; it waits for the presenter's answer in liveReplayFinish.
        mPresenter.liveReplay(liveModel.getLiveRoomId());
    }

    @Override
    public void liveReplayFinish(boolean isSuccessful, SchoolLiveModel model, String msg) {
        // A success that carries a null model is treated like a failure: msg is toasted and the
        // opened model stays in liveModel.
        if (isSuccessful && model != null) {
            liveModel = model;
            showInfo(model);
        } else {
            showToast(msg);
        }
        // Runs after both branches, so a failed request still plays the video of the model from
        // the intent.
        play(liveModel);
    }

    private void showInfo(SchoolLiveModel model) {
        binding.toolbarTitleText.setText(model.getLiveRoomName());
        binding.liveNameText.setText(model.getLiveRoomName());
        binding.teacherNameText.setText(model.getTeacherName());
        // getStartLiveTime is read as epoch milliseconds and printed in the device's default time
        // zone; Locale.CHINA fixes only the locale of the formatter.
        binding.timeText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(model.getStartLiveTime())));
        ImageLoader2.loadCircle(binding.headImage, model.getTeacherUrl(), R.mipmap.im_default_round_avatar);
    }

    private void play(SchoolLiveModel model) {
        // The room name is passed as the player's title.
        binding.videoPlayer.setUp(model.getVideoUrl(), true, model.getLiveRoomName());
        binding.videoPlayer.startPlayLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseAllVideos is static and acts on the shared GSYVideoManager, not on this binding's
        // player alone.
        GSYVideoManager.releaseAllVideos();
    }
}
