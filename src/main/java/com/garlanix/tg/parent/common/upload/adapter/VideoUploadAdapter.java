/*
 * Video variant of the upload grid, capped at one item so the add cell shows only while the list
 * is empty. It loads the local file when no cover frame exists and reports its items under the
 * videos key. An empty list counts as complete, with no toast.
 */
package com.garlanix.tg.parent.common.upload.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.upload.model.UploadModel;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;

import java.util.Map;

/**
 * @desc 视频上传adapter
 */
public class VideoUploadAdapter extends UploadAdapter {

    public VideoUploadAdapter(int addIconResId) {
        super(addIconResId);
        // With a limit of 1, getItemCount returns 1 both when empty (the add cell) and when
        // holding one video.
        setMaxUploadSize(1);
    }

    @Override
    protected void display(MyBaseViewHolder helper, UploadModel item) {
        // Without a cover, the local file path is loaded directly, skipping the base fallback to
        // the upload URL.
        if (TextUtils.isEmpty(item.getCoverImagePath())) {
            ((RequestBuilder) Glide.with(mContext)
                    .load(item.getFilePath())
                    .centerCrop())
                    .into((ImageView) helper.getView(R.id.iv_upload));
        } else {
            super.display(helper, item);
        }
    }

    @Override
    public boolean isAllUploadComplete() {
        // Nothing to upload counts as done, so no toast appears.
        if (isEmpty()) {
            return true;
        }
        boolean isAllUpload = isAllUpload();

        if (!isAllUpload) {
            ToastHelper.showToast("视频还没上传完哦");
        }
        return isAllUpload;
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        if (null != params) {
            params.put("videos", getItems());
        }
    }

    @Override
    public void uploadSuccess(String uploadId, Object data) {
        if (data instanceof String) {
            uploadSuccess(uploadId, (String) data);
        }
    }

    public VideoUploadAdapter(int layoutResId, int addIconResId) {
        super(layoutResId, addIconResId);
        setMaxUploadSize(1);
    }

}
