/*
 * Turns the save step into a Kotlin `Function0` so the confirm dialog can run it: `invoke` passes
 * the listener's activity and video path to the `VideoSaver` singleton and returns null.
 */
package com.garlanix.tg.parent.common.video.activity;

import com.garlanix.tg.parent.common.utils.video.VideoSaver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class SaveVideoAction implements Function0<Unit> {
    final SaveVideoLongClickListener listener;

    SaveVideoAction(SaveVideoLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        VideoSaver saver = VideoSaver.INSTANCE;
        saver.saveVideo(listener.activity, listener.videoPath);
        return null;
    }
}
