// Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk): com.github.7moor-tech:7moor_visitorIm_sdk
// is not served (it is a customer-service IM service). The SDK's voice-clip player: plays a file with
// the system MediaPlayer and tells the completion listener when it ends or is stopped.
package com.m7.imkfsdk.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

public class MediaPlayTools {

    public interface OnVoicePlayCompletionListener {
        void OnVoicePlayCompletion();
    }

    private static MediaPlayTools instance;
    private MediaPlayer mediaPlayer;
    private OnVoicePlayCompletionListener listener;
    private String playingPath;
    private boolean playing;

    public static synchronized MediaPlayTools getInstance() {
        if (instance == null) {
            instance = new MediaPlayTools();
        }
        return instance;
    }

    public void setOnVoicePlayCompletionListener(OnVoicePlayCompletionListener listener) {
        this.listener = listener;
    }

    public void playVoice(String path, boolean speakerOn) {
        stopPlayer();
        playingPath = path;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(speakerOn ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL);
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(mp -> onCompletion());
            mediaPlayer.prepare();
            mediaPlayer.start();
            playing = true;
        } catch (Exception e) {
            onCompletion();
        }
    }

    public String getPlayingPath() {
        return playingPath;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        stopPlayer();
    }

    private void onCompletion() {
        stopPlayer();
        if (listener != null) {
            listener.OnVoicePlayCompletion();
        }
    }

    private void stopPlayer() {
        playing = false;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
