/*
 * Wraps the library's AudioManager in a lazily created singleton that forwards prepare, cancel and
 * release calls and relays its ready signal to one app-level listener. init must run first,
 * because it is the only place audioManager gets set; until then prepareAudio, cancelRecord,
 * release and listener registration quietly do nothing. The class registers itself with
 * AudioManager as the listener and passes wellPrepared on to whatever listener the caller stored.
 */
package com.garlanix.tg.parent.common.record.component;

import com.m7.imkfsdk.recordbutton.AudioManager;

public class AudioRecordManager implements AudioManager.AudioStateListener {
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    private static volatile AudioRecordManager instance;

    private AudioRecordManager() {
    }

    public static AudioRecordManager getInstance() {
        if (instance == null) {
            synchronized (AudioRecordManager.class) {
                if (instance == null) {
                    instance = new AudioRecordManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取录音文件路径
     */
    public String getFilePath() {
        // Unlike the other methods this has no null check, so init must have run before it is
        // called.
        return audioManager.getCurrentFilePath();
    }

    // 音频的核心类：AudioManager(单例模式）
    private AudioManager audioManager;

    private AudioStateListener listener;

    /**
     * 初始化音频资源
     *
     * @param dir 录音文件目录
     */
    public void init(String dir) {
        audioManager = AudioManager.getInstance(dir);
    }

    /**
     * 准备音频资源
     */
    public void prepareAudio() {
        if (audioManager != null) {
            audioManager.prepareAudio();
        }
    }

    public interface AudioStateListener {
        /**
         * 即已经准备好了可以录制了
         */
        void wellPrepared();
    }

    /**
     * 设置准备完毕的监听
     *
     * @param audioStateListener 监听，传 null 时清除
     */
    public void setAudioStateListener(AudioStateListener audioStateListener) {
        // The listener field is stored even while audioManager is null, but the hookup to
        // AudioManager happens only here, so a listener set before init is not wired until this is
        // called again.
        listener = audioStateListener;
        if (audioManager != null) {
            if (audioStateListener != null) {
                audioManager.setAudioStateListener(this);
            } else {
                audioManager.setAudioStateListener(null);
            }
        }
    }

    @Override
    public void wellPrepared() {
        if (listener != null) {
            listener.wellPrepared();
        }
    }

    public void cancelRecord() {
        if (audioManager != null) {
            audioManager.cancel();
        }
    }

    public void release() {
        if (audioManager != null) {
            audioManager.release();
        }
    }
}
