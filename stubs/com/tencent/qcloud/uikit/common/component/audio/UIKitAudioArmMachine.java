// Stand-in for TUIKit (com.tencent.qcloud.uikit, Tencent IM's UI kit; not in the tree nor served):
// voice message playback; the stand-in's chat sends no voice, so nothing ever plays.
package com.tencent.qcloud.uikit.common.component.audio;

public class UIKitAudioArmMachine {
    private static final UIKitAudioArmMachine INSTANCE = new UIKitAudioArmMachine();
    private boolean playing;

    public static UIKitAudioArmMachine getInstance() {
        return INSTANCE;
    }

    public boolean isPlayingRecord() {
        return playing;
    }

    public void stopPlayRecord() {
        playing = false;
    }
}
