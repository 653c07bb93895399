// Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk): com.github.7moor-tech:7moor_visitorIm_sdk
// is not served (it is a customer-service IM service). The SDK's voice recorder: records AMR into a
// new file of the given folder with the system MediaRecorder, and tells the listener when it is
// ready.
package com.m7.imkfsdk.recordbutton;

import android.media.MediaRecorder;

import java.io.File;
import java.util.UUID;

public class AudioManager {

    public interface AudioStateListener {
        void wellPrepared();
    }

    private static AudioManager instance;
    private MediaRecorder recorder;
    private final String dir;
    private String currentFilePath;
    private AudioStateListener listener;
    private boolean prepared;

    private AudioManager(String dir) {
        this.dir = dir;
    }

    public static synchronized AudioManager getInstance(String dir) {
        if (instance == null || !instance.dir.equals(dir)) {
            instance = new AudioManager(dir);
        }
        return instance;
    }

    public void setAudioStateListener(AudioStateListener listener) {
        this.listener = listener;
    }

    public void prepareAudio() {
        try {
            prepared = false;
            File folder = new File(dir);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder, UUID.randomUUID() + ".amr");
            currentFilePath = file.getAbsolutePath();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setOutputFile(currentFilePath);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.prepare();
            recorder.start();
            prepared = true;
            if (listener != null) {
                listener.wellPrepared();
            }
        } catch (Exception e) {
            release();
        }
    }

    public int getVoiceLevel(int maxLevel) {
        if (prepared && recorder != null) {
            try {
                return maxLevel * recorder.getMaxAmplitude() / 32768 + 1;
            } catch (Exception ignored) {
            }
        }
        return 1;
    }

    public void release() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception ignored) {
            }
            recorder.release();
            recorder = null;
        }
        prepared = false;
    }

    public void cancel() {
        release();
        if (currentFilePath != null) {
            new File(currentFilePath).delete();
            currentFilePath = null;
        }
    }

    public String getCurrentFilePath() {
        return currentFilePath;
    }
}
