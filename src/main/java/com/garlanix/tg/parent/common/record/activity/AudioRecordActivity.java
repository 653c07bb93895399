/*
 * Records one audio clip through the AudioRecordManager singleton and returns it to the caller.
 * The first button press asks the manager to prepare. Recording counts as started only when the
 * manager calls back wellPrepared, which starts a one-second tick on the main-thread handler. Each
 * tick advances the time shown; reaching the maximum finishes just like a second press: the
 * manager is released and an AudioItem is returned with RESULT_OK. Cancel, back and destroy all
 * stop the tick and cancel a recording in progress.
 */
package com.garlanix.tg.parent.common.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.common.record.component.AudioRecordManager;
import com.garlanix.tg.parent.ui.file.model.AudioItem;

import java.io.File;
import java.util.Locale;

/**
 * Records a voice clip into the "extra_record_dir" folder: the button starts recording and then
 * finishes it; recording stops by itself at "extra_max_duration" seconds. The clip comes back as
 * the AudioItem "result" (path, duration in seconds); leaving without recording cancels.
 */
public class AudioRecordActivity extends BaseActivity implements AudioRecordManager.AudioStateListener {

    public static final String EXTRA_RECORD_DIR = "extra_record_dir";
    public static final String EXTRA_MAX_DURATION = "extra_max_duration";
    public static final String RESULT = "result";

    /**
     * Uses the main looper, so mTick runs on the UI thread and can update views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TextView mTvTime;
    private TextView mBtnRecord;
    /**
     * The maximum length in seconds from the intent, or 300 (05:00) when the extra is missing.
     */
    private int mMaxDuration;
    /**
     * Whole seconds counted by mTick; this is also the duration returned.
     */
    private int mSeconds;
    /**
     * True from wellPrepared until finish or cancel. It decides what the button does and whether
     * leaving the screen cancels the recording.
     */
    private boolean mRecording;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSeconds++;
            showTime();
            // Checked after the increment, so with the default of 300 the 300th tick finishes at
            // 05:00 instead of scheduling another tick.
            if (mSeconds >= mMaxDuration) {
                finishRecord();
            } else {
                // Reposts itself one second later; removeCallbacks(mTick) ends the chain.
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_audio_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxDuration = getIntent().getIntExtra(EXTRA_MAX_DURATION, 300);
        String dir = getIntent().getStringExtra(EXTRA_RECORD_DIR);
        if (dir == null) {
            // Without the extra, clips go to a record folder in the app cache.
            dir = new File(getCacheDir(), "record").getAbsolutePath();
        }
        mTvTime = findViewById(R.id.tv_record_time);
        mBtnRecord = findViewById(R.id.btn_record);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> cancel());
        // The manager gets its folder and this screen as listener before any click can call
        // prepareAudio.
        AudioRecordManager.getInstance().init(dir);
        AudioRecordManager.getInstance().setAudioStateListener(this);
        mBtnRecord.setOnClickListener(v -> {
            if (mRecording) {
                finishRecord();
            } else {
                // The recording state changes only in the wellPrepared callback, not here.
                AudioRecordManager.getInstance().prepareAudio();
            }
        });
        showTime();
    }

    @Override
    public void wellPrepared() {
        mRecording = true;
        mSeconds = 0;
        mBtnRecord.setText("完成");
        // The first tick comes one second later, so mSeconds reads 1 after the first full second.
        mHandler.postDelayed(mTick, 1000);
    }

    private void showTime() {
        mTvTime.setText(String.format(Locale.CHINA, "%02d:%02d / %02d:%02d",
                mSeconds / 60, mSeconds % 60, mMaxDuration / 60, mMaxDuration % 60));
    }

    private void finishRecord() {
        mHandler.removeCallbacks(mTick);
        mRecording = false;
        // The recorder is released before the length check, so both the too-short path and the
        // result path stop it first.
        AudioRecordManager.getInstance().release();
        // A stop within the first second (mSeconds 0) discards the clip and resets the screen for
        // another try instead of returning a result.
        if (mSeconds < 1) {
            showToast("录音时间太短");
            AudioRecordManager.getInstance().cancelRecord();
            mBtnRecord.setText("开始录音");
            showTime();
            return;
        }
        AudioItem item = new AudioItem();
        // The path is read after release, and its file name becomes both the title and the display
        // name.
        item.path = AudioRecordManager.getInstance().getFilePath();
        item.title = new File(item.path).getName();
        item.display_name = item.title;
        item.duration = mSeconds;
        item.addDate = System.currentTimeMillis();
        setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT, item));
        finish();
    }

    private void cancel() {
        mHandler.removeCallbacks(mTick);
        if (mRecording) {
            AudioRecordManager.getInstance().cancelRecord();
            mRecording = false;
        }
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    @Override
    protected void onDestroy() {
        // The tick is removed here too, so no tick can touch the views of a destroyed activity.
        mHandler.removeCallbacks(mTick);
        if (mRecording) {
            AudioRecordManager.getInstance().cancelRecord();
            mRecording = false;
        }
        // Clears the listener set in onCreate, so the shared manager stops calling this screen.
        AudioRecordManager.getInstance().setAudioStateListener(null);
        super.onDestroy();
    }

    private void showToast(String message) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show();
    }
}
