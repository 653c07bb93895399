/*
 * Renders each UploadModel's upload state. An uploading row shows a shadow overlay and progress
 * text, a failed row shows a retry prompt, a completed row shows a play icon, and a preparing row
 * shows a bare thumbnail. Upload callbacks (updateProgress, uploadFailure, uploadSuccess) find
 * rows by upload id and change the model's status, progress or URL in place. Each triggers one
 * full refresh only when some row matched. isAllUploadComplete lets a caller check that every
 * model is COMPLETE, and shows a toast when one is not.
 */
package com.garlanix.tg.parent.ui.work.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.upload.model.UploadModel;
import com.garlanix.tg.parent.common.upload.model.UploadStatus;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;

/**
 * 视频上传存储列表
 */

public class VideoUploadAdapter extends MyBaseQuickAdapter<UploadModel> {
    public VideoUploadAdapter() {
        super(R.layout.item_video_upload, null);
    }

    @Override
    protected void convert(MyBaseViewHolder mBaseViewHolder, UploadModel uploadModel) {
        // The delete icon is shown and clickable in every state, including during an upload.
        mBaseViewHolder.setVisible(R.id.iv_delete, true).addOnClickListener(R.id.iv_delete);
        UploadStatus status = uploadModel.getStatus();
        // Every status branch sets both fl_shadow and iv_play, since recycled rows otherwise keep
        // the visibility left by a previous item.
        if (status == UploadStatus.UPLOAD) {
            mBaseViewHolder.setVisible(R.id.fl_shadow, true).setVisible(R.id.iv_play, false);
            mBaseViewHolder.setVisible(R.id.tv_upload_status, true)
                    .setText(R.id.tv_upload_status, "上传中(" + uploadModel.getProgress() + "%)");
            mBaseViewHolder.setVisible(R.id.progressBar, true);
        } else if (status == UploadStatus.FAIL) {
            mBaseViewHolder.setVisible(R.id.fl_shadow, true).setVisible(R.id.iv_play, false);
            mBaseViewHolder.setVisible(R.id.progressBar, false).setVisible(R.id.tv_upload_status, true)
                    .setText(R.id.tv_upload_status, "上传失败,请点击重试");
            // Only a failed row registers its status text as a child click target, which gives the
            // "tap to retry" prompt its tap.
            mBaseViewHolder.addOnClickListener(R.id.tv_upload_status);
        } else if (status == UploadStatus.COMPLETE) {
            mBaseViewHolder.setVisible(R.id.fl_shadow, false).setVisible(R.id.iv_play, true);
        } else if (status == UploadStatus.PREPARE) {
            mBaseViewHolder.setVisible(R.id.fl_shadow, false).setVisible(R.id.iv_play, false);
        }
        // The thumbnail is drawn after visibility is set, whatever the status.
        display(mBaseViewHolder, uploadModel);
    }

    protected void display(MyBaseViewHolder mBaseViewHolder, UploadModel uploadModel) {
        // Prefers the cover image. When the cover path is null or empty, Glide loads the video
        // file path itself and decodes a frame from it.
        if (TextUtils.isEmpty(uploadModel.getCoverImagePath())) {
            ((RequestBuilder) Glide.with(mContext)
                    .load(uploadModel.getFilePath())
                    .centerCrop())
                    .into((ImageView) mBaseViewHolder.getView(R.id.iv_upload));
        } else {
            ((RequestBuilder) Glide.with(mContext)
                    .load(uploadModel.getCoverImagePath())
                    .centerCrop())
                    .into((ImageView) mBaseViewHolder.getView(R.id.iv_upload));
        }
    }

    @Deprecated
    public boolean isAllUpload() {
        for (UploadModel uploadModel : getItems()) {
            if (uploadModel.getStatus() != UploadStatus.COMPLETE) {
                return false;
            }
        }
        return true;
    }


    /**
     * An empty list returns true with no toast. Otherwise the result comes from isAllUpload, and
     * the toast appears once when any video is unfinished.
     */
    public boolean isAllUploadComplete() {
        if (isEmpty()) {
            return true;
        }
        boolean flag = isAllUpload();
        if (!flag) {
            ToastHelper.showToast("视频还没上传完哦");
        }
        return flag;
    }

    /**
     * fileId must be non-null because equals is called on it. Every model with that id is updated,
     * not just the first. Progress of 100 or more forces COMPLETE; a lower value moves the row to
     * UPLOAD unless it is already COMPLETE. That way a late event of 80 after completion cannot
     * turn a finished row back into an uploading one.
     */
    public void updateProgress(String fileId, int progress) {
        boolean flag = false;
        for (UploadModel uploadModel : getItems()) {
            if (fileId.equals(uploadModel.getUploadId())) {
                uploadModel.setProgress(progress);
                if (progress >= 100) {
                    uploadModel.setStatus(UploadStatus.COMPLETE);
                } else {
                    if (uploadModel.getStatus() != UploadStatus.COMPLETE) {
                        uploadModel.setStatus(UploadStatus.UPLOAD);
                    }
                }
                flag = true;
            }
        }
        if (flag) {
            // One notifyDataSetChanged after the loop covers all matches and is skipped when no id
            // matched.
            notifyDataSetChanged();
        }
    }

    /**
     * Stops at the first matching model, unlike updateProgress and uploadSuccess, which update
     * every match. The status becomes FAIL whatever it was before.
     */
    public void uploadFailure(String fileId) {
        boolean flag = false;
        for (UploadModel uploadModel : getItems()) {
            if (fileId.equals(uploadModel.getUploadId())) {
                uploadModel.setStatus(UploadStatus.FAIL);
                flag = true;
                break;
            }
        }
        if (flag) {
            notifyDataSetChanged();
        }


    }

    /**
     * Results that are not Strings, including null, are ignored, so the row keeps its current
     * status.
     */
    public void uploadSuccess(String fileId, Object object) {
        if (object instanceof String) {
            uploadSuccess(fileId, (String) object);
        }
    }

    /**
     * Every model with the id gets the response stored as its upload URL and is marked COMPLETE.
     * Its progress value stays at the last one reported.
     */
    public void uploadSuccess(String fileId, String response) {
        boolean flag = false;
        for (UploadModel uploadModel : getItems()) {
            if (fileId.equals(uploadModel.getUploadId())) {
                uploadModel.setUploadUrl(response);
                uploadModel.setStatus(UploadStatus.COMPLETE);
                flag = true;
            }
        }
        if (flag) {
            notifyDataSetChanged();
        }

    }
}
