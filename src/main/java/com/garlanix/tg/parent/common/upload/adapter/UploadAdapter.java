/*
 * Adapter for a grid of picked media waiting to upload. It shows one cell per UploadModel, plus a
 * trailing add cell while the list is below the size limit, and shows each item's UploadStatus as
 * a shadow overlay, a progress bar or retry text. Upload callers change state by id through
 * updateProgress, uploadSuccess and uploadFailure; each updates the matching models in the item
 * list and refreshes the whole view. Before submitting, callers check isAllUploadComplete and then
 * copy the list into request params with fillParams. onBindViewHolder and convert both treat index
 * items.size() as the add cell.
 */
package com.garlanix.tg.parent.common.upload.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import app.common.util.ListUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.upload.model.UploadModel;
import com.garlanix.tg.parent.common.upload.model.UploadStatus;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;

import java.util.List;
import java.util.Map;

public class UploadAdapter extends MyBaseQuickAdapter<UploadModel> {


    /**
     * 默认最大上传9张
     */
    public static final int DEFAULT_MAX_SIZE = 9;
    /**
     * Upper bound on rows shown; once the list reaches it, the add cell disappears.
     */
    private int maxUploadSize = DEFAULT_MAX_SIZE;


    /**
     * Drawable shown in the trailing add cell.
     */
    private int addIconResId;

    /**
     * Uses the default add icon and the item_upload layout through the int constructors.
     */
    public UploadAdapter(Context context) {
        this(R.mipmap.ic_media_add);
    }

    @Override
    public void addItems(List<UploadModel> items) {
        if (ListUtils.isListEmpty(items)) {
            return;
        }
        // Appends to the existing list in place, then hands that same list back to setNewData.
        getItems().addAll(items);
        setNewData(getItems());
    }

    protected void display(MyBaseViewHolder helper, UploadModel item) {

        // The image source falls back from the cover to the local file to the remote URL. An item
        // built only from an upload URL, as the three-argument UploadModel constructor does, shows
        // the remote copy.
        String source = item.getCoverImagePath();

        if (TextUtils.isEmpty(source)) {
            source = item.getFilePath();
        }

        if (TextUtils.isEmpty(source)) {
            source = item.getUploadUrl();
        }
        ((RequestBuilder) Glide.with(mContext)
                .load(source)
                .centerCrop())
                .into((ImageView) helper.getView(R.id.iv_upload));
    }

    public int getMaxUploadSize() {
        return maxUploadSize;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the add cell while below the limit. With a limit of 9 and 3 items this
        // returns 4; with 9 items it returns 9 and there is no add cell.
        if (getItems().size() < maxUploadSize) {
            return getItems().size() + 1;
        } else {
            return maxUploadSize;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    /**
     * Counts only real items, not the add cell that getItemCount adds.
     */
    public int getUploadCount() {
        return getItems().size();
    }

    @Override
    protected void convert(MyBaseViewHolder helper, UploadModel item) {
        // The add cell is the row just past the last item. It is bound with a null item, so this
        // branch must not read item.
        if (helper.getAdapterPosition() == getItems().size()) {
            helper.setVisible(R.id.fl_shadow, false);
            helper.setVisible(R.id.iv_delete, false);
            helper.setImageResource(R.id.iv_upload, addIconResId);
            helper.setVisible(R.id.iv_video_play, false);
        } else {

            helper.setVisible(R.id.iv_delete, true).addOnClickListener(R.id.iv_delete);
            UploadStatus status = item.getStatus();


            // Uploading and failed items keep the shadow overlay. Only a failure shows the retry
            // text, which is registered for child clicks.
            if (status == UploadStatus.UPLOAD) {
                helper.setVisible(R.id.fl_shadow, true);
                helper.setVisible(R.id.tv_upload_status, false);
                helper.setVisible(R.id.progressBar, true);
            } else if (status == UploadStatus.FAIL) {
                helper.setVisible(R.id.fl_shadow, true);

                //上传失败
                helper.setVisible(R.id.progressBar, false)
                        .setVisible(R.id.tv_upload_status, true)
                        .setText(R.id.tv_upload_status, "上传失败,请点击重试");
                helper.addOnClickListener(R.id.tv_upload_status);

            } else if (status == UploadStatus.COMPLETE) {
                helper.setVisible(R.id.fl_shadow, false);
            } else if (status == UploadStatus.PREPARE) {
                helper.setVisible(R.id.fl_shadow, false);

            }
            //如果为图片
            if (item.getType() == UploadModel.TYPE_IMAGE) {
                // Only TYPE_IMAGE hides the play badge; video and audio types show it in the else
                // branch.
                helper.setVisible(R.id.iv_video_play, false);
            } else {
                helper.setVisible(R.id.iv_video_play, true);
            }

            display(helper, item);
        }
    }


    public UploadAdapter(int addIconResId) {
        this(R.layout.item_upload, addIconResId);
    }

    public UploadAdapter(int layoutResId, int addIconResId) {
        super(layoutResId, null);
        this.addIconResId = addIconResId;
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, int position) {
        Log.d("Upload", "onBindViewHolder,position:" + position);
        // An empty list, or the position just past the last item, means the add cell. It is
        // rendered with a null item instead of calling getItem out of range.
        if (ListUtils.isListEmpty(getItems()) || position == getItems().size()) {
            //最后一个,显示添加图片
            convert(holder, null);
            return;
        }
        convert(holder, getItem(position));
    }


    @Deprecated
    public boolean isAllUpload() {
        // Counts completed items from the start and stops at the first one that is not COMPLETE,
        // so the count equals the size only when every item is complete. An empty list yields
        // true.
        int count = 0;


        for (UploadModel uploadModel : getItems()) {
            if (uploadModel.getStatus() == UploadStatus.COMPLETE) {
                count++;
            } else {
                break;
            }
        }
        return count == getItems().size();


    }

    /**
     * Same check as isAllUpload, but it also shows the user a toast while any item is still
     * pending or failed.
     */
    public boolean isAllUploadComplete() {
        boolean isAllUpload = isAllUpload();

        if (!isAllUpload) {
            ToastHelper.showToast("图片还没上传完哦");
        }
        return isAllUpload;
    }

    @Override
    public boolean isEmpty() {
        // True when there are no real items, even though getItemCount still reports the add cell.
        return getItems().isEmpty();
    }

    public void setMaxUploadSize(int maxUploadSize) {
        this.maxUploadSize = maxUploadSize;
    }

    /**
     * Puts the item list under the images key; null params are ignored.
     */
    public void fillParams(Map<String, Object> params) {
        if (null != params) {
            params.put("images", getItems());
        }
    }

    public void updateProgress(String uploadId, int progress) {
        boolean hasUpdate = false;
        for (UploadModel uploadModel : getItems()) {
            // Every item sharing the id is updated. Progress of 100 or more completes it, while
            // lower values set UPLOAD without downgrading an item that is already COMPLETE, so a
            // late 80 after success leaves it complete.
            if (uploadId.equals(uploadModel.getUploadId())) {
                uploadModel.setProgress(progress);
                if (progress >= 100) {
                    uploadModel.setStatus(UploadStatus.COMPLETE);
                } else {
                    if (uploadModel.getStatus() != UploadStatus.COMPLETE) {
                        uploadModel.setStatus(UploadStatus.UPLOAD);
                    }
                }
                hasUpdate = true;
            }
        }

        // Refreshes once after the loop, and only when some item matched.
        if (hasUpdate) {
            notifyDataSetChanged();
        }

    }

    public void uploadFailure(String uploadId) {
        boolean hasUpdate = false;
        for (UploadModel uploadModel : getItems()) {
            // Stops at the first item with this id, whereas the progress and success handlers
            // touch every match.
            if (uploadId.equals(uploadModel.getUploadId())) {
                uploadModel.setStatus(UploadStatus.FAIL);
                hasUpdate = true;
                break;
            }
        }
        if (hasUpdate) {
            notifyDataSetChanged();
        }
    }

    /**
     * @param uploadId  标示
     * @param uploadUrl 上传成功后的地址
     */
    public void uploadSuccess(String uploadId, String uploadUrl) {
        boolean hasUpdate = false;
        for (UploadModel uploadModel : getItems()) {
            if (uploadId.equals(uploadModel.getUploadId())) {
                // Stores the remote URL, which display uses only when the item has neither a cover
                // nor a local file path.
                uploadModel.setUploadUrl(uploadUrl);
                uploadModel.setStatus(UploadStatus.COMPLETE);
                hasUpdate = true;
            }
        }

        if (hasUpdate) {
            notifyDataSetChanged();
        }
    }

    public void uploadSuccess(String uploadId, Object data) {
        // Only String payloads are treated as the uploaded URL; any other data leaves the items
        // unchanged.
        if (data instanceof String) {
            uploadSuccess(uploadId, (String) data);
        }
    }


}
