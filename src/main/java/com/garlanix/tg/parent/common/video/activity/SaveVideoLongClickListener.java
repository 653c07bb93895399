/*
 * A long press on the preview surface opens a confirm dialog. Its confirm button runs a
 * `SaveVideoAction` built from this listener, and that action reads back the `activity` and
 * `videoPath` fields.
 */
package com.garlanix.tg.parent.common.video.activity;

import android.view.View;

import com.garlanix.tg.parent.common.widget.dialog.ConfirmDialog;

class SaveVideoLongClickListener implements View.OnLongClickListener {
    final VideoPreviewActivity activity;
    final String videoPath;

    SaveVideoLongClickListener(VideoPreviewActivity activity, String videoPath) {
        this.activity = activity;
        this.videoPath = videoPath;
    }

    @Override
    public boolean onLongClick(View v) {
        ConfirmDialog dialog = new ConfirmDialog(activity, "", "保存视频", "取消", "保存");
        dialog.setOnConfirmListener(new SaveVideoAction(this)::invoke);
        dialog.show();
        // Returning false leaves the long-press event unconsumed, so Android can still pass it on
        // to other handling.
        return false;
    }
}
