/*
 * Shared editor screen for creating or editing a homework entry with photos, videos and voice
 * recordings, leaving the request fields to subclasses through wrapperParams. Media already on the
 * Homework argument is loaded as complete items. New photos and videos upload in the background
 * and are tracked in their adapters by uploadId through the onProgressChange, onSuccess and
 * onFailure callbacks. A recording instead uploads in the foreground behind a loading dialog and
 * joins its list only once a URL comes back. Each list is shown or hidden by changeVisitState
 * after changes, and publish reaches the presenter only when no photo or video upload is
 * unfinished.
 */
package com.garlanix.tg.parent.ui.work.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.BaseUploadFragment;
import com.garlanix.tg.parent.common.permissions.Permissions;
import com.garlanix.tg.parent.common.permissions.PermissionsHelper;
import com.garlanix.tg.parent.common.record.activity.AudioRecordActivity;
import com.garlanix.tg.parent.common.record.activity.VideoRecordActivity;
import com.garlanix.tg.parent.common.record.component.VoicePlayer;
import com.garlanix.tg.parent.common.upload.IUploadListener;
import com.garlanix.tg.parent.common.upload.UploadManager;
import com.garlanix.tg.parent.common.upload.adapter.UploadAdapter;
import com.garlanix.tg.parent.common.upload.model.UploadModel;
import com.garlanix.tg.parent.common.upload.model.UploadStatus;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.CacheDirManager;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.video.activity.VideoPreviewActivity;
import com.garlanix.tg.parent.common.video.activity.VideoSelectActivity;
import com.garlanix.tg.parent.common.video.model.VideoItem;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.common.widget.popup.PhotoPopupWindow;
import com.garlanix.tg.parent.ui.file.model.AudioItem;
import com.garlanix.tg.parent.ui.work.adapter.AudioUploadAdapter;
import com.garlanix.tg.parent.ui.work.adapter.VideoUploadAdapter;
import com.garlanix.tg.parent.ui.work.contract.EditHomeworkContract;
import com.garlanix.tg.parent.ui.work.model.Homework;
import com.garlanix.tg.parent.ui.work.model.MediaWork;
import com.garlanix.tg.parent.ui.work.presenter.EditHomeworkPresenter;
import com.m7.imkfsdk.chat.dialog.PermissionDescDialog;
import com.m7.imkfsdk.utils.permission.PermissionX;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class EditHomeworkFragment extends BaseUploadFragment<EditHomeworkPresenter> implements EditHomeworkContract.View, View.OnClickListener {

    /**
     * Request codes for startActivityForResult; their results are dispatched in
     * onExtendsActivityResult.
     */
    public static final int RECORD_VIDEO = 4;
    public static final int CHOICE_VIDEO = 5;
    public static final int RECORD_AUDIO = 6;
    public static final String EXTRA_HOMEWORK = "extra_homework";
    public static final int MAX_IMAGE_SIZE = 10;
    public static final int MAX_VIDEO_SIZE = 5;
    public static final int MAX_AUDIO_SIZE = 5;
    /**
     * Milliseconds: 2 * 60 * 1000 = 120000. The video picker receives this as is, and the recorder
     * receives it divided by 1000, i.e. 120.
     */
    public static final int MAX_VIDEO_DURATION = 2 * 60 * 1000;
    /**
     * Passed unchanged as the audio recorder's extra_max_duration.
     */
    public static final int MAX_AUDIO_DURATION = 300;

    protected VideoUploadAdapter mVideoAdapter;
    protected AudioUploadAdapter mAudioAdapter;

    protected RecyclerView mVideoList;
    protected RecyclerView mAudioList;

    /**
     * Homework read from the EXTRA_HOMEWORK argument. It may be null, in which case
     * initEditorContent fills no list and only calls the subclass hook.
     */
    protected Homework mHomework;

    @Override
    protected void initArguments() {
        super.initArguments();
        mHomework = (Homework) FragmentArgs.getArguments(this).getSerializable(EXTRA_HOMEWORK);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectEditHomeworkFragment(this);
    }

    @Override
    protected void initExtendEditor() {
        super.initExtendEditor();
        mVideoList = mView.findViewById(R.id.video_list);
        mVideoList.setNestedScrollingEnabled(false);
        // Two-column grid for video items. Nested scrolling is off so the list does not scroll on
        // its own inside a scrolling parent.
        mVideoList.setLayoutManager(new GridLayoutManager(mActivity,2));

        mAudioList = mView.findViewById(R.id.audio_list);
        mAudioList.setNestedScrollingEnabled(false);
        mAudioList.setLayoutManager(new LinearLayoutManager(mActivity));

        mView.findViewById(R.id.ll_publish_image).setOnClickListener(this);
        mView.findViewById(R.id.ll_publish_video).setOnClickListener(this);
        mView.findViewById(R.id.ll_publish_audio).setOnClickListener(this);

        mVideoAdapter = new VideoUploadAdapter();
        // Child clicks: the delete icon asks for confirmation, and the status label retries a
        // failed upload.
        mVideoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                deleteVideo(position);
            }else if(view.getId() == R.id.tv_upload_status){
                reUploadVideo(mVideoAdapter.getItem(position));
            }
        });
       
        // Preview uses the upload URL when one is set and falls back to the local file path
        // otherwise, with the cover image path in both cases.
        mVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mVideoAdapter.getItem(position).getUploadUrl() != null){
                startActivity(VideoPreviewActivity.getIntent(mActivity, mVideoAdapter.getItem(position).getUploadUrl(),mVideoAdapter.getItem(position).getCoverImagePath()));
            } else {
                startActivity(VideoPreviewActivity.getIntent(mActivity, mVideoAdapter.getItem(position).getFilePath(),mVideoAdapter.getItem(position).getCoverImagePath()));
            }

        });
        mVideoList.setAdapter(mVideoAdapter);

        mAudioAdapter = new AudioUploadAdapter();
        mAudioAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                deleteAudio(position);
            }
        });
        mAudioList.setAdapter(mAudioAdapter);

        // Content is filled only after all three adapters exist, since initEditorContent writes
        // into each of them.
        initEditorContent();
    }

    protected void initEditorContent() {
        if (mHomework != null) {
            // 初始化图片列表
            List<MediaWork> photoList = mHomework.getPhotoList();
            if (!ListUtils.isEmpty(photoList)) {
                List<UploadModel> models = new ArrayList<>();
                for (MediaWork mediaWork : photoList) {
                    // Existing photos become COMPLETE models with a fresh random uploadId, so they
                    // count as uploaded and no upload is started for them.
                    models.add(new UploadModel(mediaWork.getMediaUrl(), UploadStatus.COMPLETE, UUID.randomUUID().toString()));
                }
                mUploadAdapter.setItems(models);
                changeVisitState(mPhotoList);
            }

            // 初始化视频
            List<MediaWork> videoList = mHomework.getVideoList();
            if (!ListUtils.isEmpty(videoList)) {
                List<UploadModel> models = new ArrayList<>();
                for (MediaWork mediaWork : videoList) {
                    UploadModel model = new UploadModel(mediaWork.getMediaUrl(), UploadStatus.COMPLETE, UUID.randomUUID().toString());
                    //视频类型
                    model.setType(2);
                    //视频封面url
                    model.setCoverImagePath(mediaWork.getMediaUrl());
                    models.add(model);
                }
                mVideoAdapter.setItems(models);
                changeVisitState(mVideoList);
            }

            // 初始化语音
            List<MediaWork> audioList = mHomework.getAudioList();
            if (!ListUtils.isEmpty(audioList)) {
                // Audio rows are kept as MediaWork objects directly, unlike photos and videos,
                // which are wrapped in UploadModel.
                mAudioAdapter.setItems(audioList);
                changeVisitState(mAudioList);
            }
        }

        // The subclass hook runs even when mHomework is null, so overrides must handle a null
        // argument.
        initExtendEditorContent(mHomework);
    }

    protected void initExtendEditorContent(Homework homework) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_publish_image:
                showPhotoPopupWindow();
                break;

            case R.id.ll_publish_video:
                showVideoPopupWindow();
                break;

            case R.id.ll_publish_audio:
                showAudioRecordBoard();
                break;
        }
    }

    protected void showPhotoPopupWindow() {
        // Remaining photo slots: with the cap of 10 and 7 uploaded items, 3 more may be picked. At
        // 0 or below only a toast is shown.
        int maxUploadSize = getMaxUploadSize() - mUploadAdapter.getUploadCount();
        if (maxUploadSize <= 0) {
            showToast(String.format("最多支持%d张图片", getMaxUploadSize()));
            return;
        }
        showPhotoPopupWindow(maxUploadSize);
    }

    @Override
    protected synchronized void deletePhoto(int position) {
        super.deletePhoto(position);
        // Visibility is refreshed after the base class changes the photo data, e.g. hiding the
        // list once the last photo is gone and the item count becomes 0.
        changeVisitState(mPhotoList);
    }

    @Override
    protected void addPhotoAndUpload(List<String> paths) {
        super.addPhotoAndUpload(paths);
        changeVisitState(mPhotoList);
    }

    protected void showVideoPopupWindow() {
        // The video adapter has no add cell, so its item count is the number of videos. With 5
        // present, 5 - 5 = 0 and the picker is not opened.
        int maxUploadSize = getMaxVideoSize() - mVideoAdapter.getItemCount();
        if (maxUploadSize <= 0) {
            showToast(String.format("最多支持%d个视频", getMaxVideoSize()));
            return;
        }
        showVideoPopupWindow(maxUploadSize);
    }

    protected void showVideoPopupWindow(int maxUploadSize) {
        PhotoPopupWindow.createRecordAndVideo(getActivity())
                .setOnItemSelectedListener(type -> {
                    if (PhotoPopupWindow.TYPE_RECORD == type) { // 录像
                        Intent intent = new Intent(getActivity(), VideoRecordActivity.class);
                        // The recorder takes the limit divided by 1000, while the picker below
                        // gets the raw millisecond value.
                        intent.putExtra("extra_max_duration", getMaxVideoDuration() / 1000);
                        startActivityForResult(intent, RECORD_VIDEO);
                    } else if (PhotoPopupWindow.TYPE_VIDEO_CHOICE == type) { // 视频
                        Intent intent = new Intent(getActivity(), VideoSelectActivity.class);
                        intent.putExtra("max_video_duration", getMaxVideoDuration()); //视频最大时长
                        // The picker is told how many more videos fit, as computed by the caller.
                        intent.putExtra("max_video_size", maxUploadSize);
                        startActivityForResult(intent, CHOICE_VIDEO);
                    }
                });
    }

    @Override
    protected int getUploadAddIcon() {
        return R.mipmap.ic_add_photo;
    }

    @Override
    protected UploadAdapter getUploadAdapter() {
        // Photo adapter variant whose add cell disappears when no photo is present, so the list
        // reports zero items.
        return new UploadAdapter(getUploadAddIcon()) {
            @Override
            public int getItemCount() {
                // 小于等于0的时候隐藏添加按钮，否则显示
                return getUploadCount() > 0 ? super.getItemCount() : getUploadCount();
            }

            // When the last photo goes, the count falls from the base count straight to zero
            // because the add cell vanishes too. The item is therefore taken out of the data and
            // the whole list is refreshed, instead of using the base single-item removal.
            @Override
            public void remove(int position) {
                if (getUploadCount() == 1) { // 最后一个删除
                    getData().remove(position);
                    notifyDataSetChanged();
                } else {
                    super.remove(position);
                }
            }
        };
    }

    protected void deleteVideo(int position) {
        // The position is captured when the dialog opens and used as is when the user confirms.
        showDeleteConfirmDialog((dialog, which) -> {
            dialog.dismiss();
            mVideoAdapter.remove(position);
            changeVisitState(mVideoList);
        });
    }

    protected void reUploadVideo(UploadModel video) {
        // Only failed items are retried. The status is set to UPLOAD and the list is refreshed
        // before the upload restarts, so the row reflects the new state.
        if (video != null && video.getStatus() == UploadStatus.FAIL) {
            video.setStatus(UploadStatus.UPLOAD);
            mVideoAdapter.notifyDataSetChanged();
            UploadManager.getInstance().upload(video);
        }
    }

    protected void deleteAudio(int position) {
        showDeleteConfirmDialog((dialog, which) -> {
            dialog.dismiss();

            // If the voice player is on this row's URL, it is reset before the row is removed so
            // it no longer refers to the deleted recording.
            if (VoicePlayer.getInstance().isCurrent(mAudioAdapter.getItem(position).getMediaUrl())) {
                VoicePlayer.getInstance().reset();
            }

            mAudioAdapter.remove(position);
            changeVisitState(mAudioList);
        });
    }

    /**
     * Shared confirmation dialog: the negative button only closes it. The caller's listener runs
     * on confirm and must dismiss the dialog itself, as both delete methods do.
     */
    protected void showDeleteConfirmDialog(DialogInterface.OnClickListener listener) {
        new AlertCommonDialog.Builder(mActivity)
                .setTitle("提示")
                .setMessage("是否确定删除？")
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    // 根据数据源显示和隐藏相应的布局
    protected void changeVisitState(RecyclerView view) {
        // A list without an adapter is left alone. Otherwise the list is toggled only between GONE
        // and VISIBLE, so a list set INVISIBLE elsewhere stays as it is.
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter != null) {
            if (adapter.getItemCount() == 0) {
                if (view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                }
            } else {
                if (view.getVisibility() == View.GONE) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onExtendsActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles its own request codes first. Only the three codes above are
        // handled here, and only on RESULT_OK.
        super.onExtendsActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RECORD_VIDEO: // from 录像
                if (resultCode == Activity.RESULT_OK) {
                    // The recorder returns one VideoItem under "result". It is wrapped in a
                    // one-element list so both video paths share addVideoAndUpload.
                    List<VideoItem> videoItems = Arrays.asList((VideoItem) data.getSerializableExtra("result"));
                    addVideoAndUpload(videoItems);
                }
                break;

            case CHOICE_VIDEO: // from 选择
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns a whole list under the GET_VIDEO_LIST_FLAG extras key.
                    List<VideoItem> videoItems = (List<VideoItem>) data.getExtras().getSerializable("GET_VIDEO_LIST_FLAG");
                    addVideoAndUpload(videoItems);
                }
                break;

            case RECORD_AUDIO: // from 录音
                if (resultCode == Activity.RESULT_OK) {
                    addAudioAndUpload((AudioItem) data.getSerializableExtra("result"));
                }
                break;
        }
    }

    protected void addVideoAndUpload(List<VideoItem> videoItems) {
        List<UploadModel> uploadModels = new ArrayList<>();
        // Each video gets a new random uploadId, type 2 as used for existing videos, and status
        // UPLOAD, and its upload starts at once. The id is what later links progress and result
        // callbacks to its row.
        for (VideoItem videoItem : videoItems) {
            UploadModel model = new UploadModel();
            model.setCoverImagePath(videoItem.thumbnailPath);
            model.setUploadId(UUID.randomUUID().toString());
            model.setFilePath(videoItem.vedioPath);
            model.setStatus(UploadStatus.UPLOAD);
            model.setType(2);
            uploadModels.add(model);
            //自动开始上传
            UploadManager.getInstance().upload(model);
        }
        // Rows are added after all uploads have started. If the adapter does not exist yet, the
        // uploads still run but no rows are shown.
        if (mVideoAdapter != null) {
            mVideoAdapter.addItems(uploadModels);
            changeVisitState(mVideoList);
        }
    }

    protected void addAudioAndUpload(AudioItem audioItem) {
        // Type 3 marks audio. The duration is carried on the model so it can be copied onto the
        // MediaWork after a successful upload.
        UploadModel model = new UploadModel(audioItem.path, UUID.randomUUID().toString());
        model.setType(3);
        model.setDuration(audioItem.duration);
        addAudioAndUpload(model);
    }

    @Override
    public void onProgressChange(String uploadId, int progress) {
        // The base fragment handles the photo side first. The video adapter is then given the same
        // id to update its matching row; the same pattern holds for onSuccess and onFailure below.
        super.onProgressChange(uploadId, progress);
        if (mVideoAdapter != null) {
            mVideoAdapter.updateProgress(uploadId, progress);
        }
    }

    @Override
    public void onSuccess(String uploadId, Object result) {
        super.onSuccess(uploadId, result);
        if (mVideoAdapter != null) {
            mVideoAdapter.uploadSuccess(uploadId, result);
        }
    }

    @Override
    public void onFailure(String uploadId, Throwable throwable) {
        super.onFailure(uploadId, throwable);
        if (mVideoAdapter != null) {
            mVideoAdapter.uploadFailure(uploadId);
        }
    }

    // 录音
    protected void showAudioRecordBoard() {
        // With the cap of 5, the recorder opens only while fewer than five recordings are in the
        // list. A recording still uploading is not counted, since rows are added only after
        // success.
        if (getMaxAudioSize() - mAudioAdapter.getItemCount() <= 0) {
            showToast(String.format("最多支持%d个音频", getMaxAudioSize()));
            return;
        }

        // Opens the recorder directly when audio permission is held; otherwise it shows the
        // explanation dialog and requests the RECORD_AUDIO permissions.
        if(PermissionX.isGranted(mContext, Manifest.permission.RECORD_AUDIO)) {
            Intent intent = new Intent(mActivity, AudioRecordActivity.class);
            // Recordings go into the shared cache record directory, with the audio limit passed as
            // the recorder's maximum duration.
            intent.putExtra("extra_record_dir", CacheDirManager.getInstance().getRecordDir());
            intent.putExtra("extra_max_duration", getMaxAudioDuration());
            startActivityForResult(intent, RECORD_AUDIO);
        }else {
            // The explanation dialog stays visible during the permission request and is closed in
            // both callbacks.
            PermissionDescDialog descDialog =  new PermissionDescDialog(mContext,getResources().getString(R.string.permission_camera_title),getResources().getString(R.string.permission_camera_content));
            descDialog.show();
            PermissionsHelper.requestPermissions(mActivity, new PermissionsHelper.IApplyPermissionCallback() {
                @Override
                public void onSuccess() {
                    descDialog.dismiss();
                    Intent intent = new Intent(mActivity, AudioRecordActivity.class);
                    intent.putExtra("extra_record_dir", CacheDirManager.getInstance().getRecordDir());
                    intent.putExtra("extra_max_duration", getMaxAudioDuration());
                    startActivityForResult(intent, RECORD_AUDIO);
                }

                @Override
                public void onFailure() {
                    descDialog.dismiss();
                }
            }, true, Permissions.RECORD_AUDIO_PERMISSIONS);
        }


    }

    protected boolean isAllowPublish() {
        // Photos and videos must have finished uploading. Audio needs no check because its rows
        // are added only after a successful upload.
        if (!mUploadAdapter.isAllUploadComplete()) {
            return false;
        } else if (!mVideoAdapter.isAllUploadComplete()) {
            return false;
        }
        return true;
    }

    protected boolean isMediaAllEmpty() {
        // True only when none of the three adapters holds any media.
        return mUploadAdapter.isEmpty() && mVideoAdapter.isEmpty() && mAudioAdapter.isEmpty();
    }

    protected void addAudioAndUpload(UploadModel audio) {
        // Foreground upload with its own listener. The dialog text is updated with the percentage
        // on each progress event, e.g. "(40%)".
        showLoadingDialog("正在上传录音");
        UploadManager.getInstance().upload(audio, new IUploadListener() {

            @Override
            public void onProgressChange(String uploadId, int progress) {
                showLoadingDialog("正在上传录音(" + progress + "%)");
            }

            @Override
            public void onSuccess(String uploadId, Object result) {
                dismissLoadingDialog();

                // The row is built from the string form of the returned result as its URL, plus
                // the recording's duration and local path, and is appended at the end of the list.
                MediaWork mediaWork = new MediaWork();
                mediaWork.setDuration(audio.getDuration());
                mediaWork.setMediaUrl(result.toString());
                mediaWork.setLocalPath(audio.getFilePath());
                mAudioAdapter.addData(mAudioAdapter.getItemCount(), mediaWork);
                changeVisitState(mAudioList);
            }

            @Override
            public void onFailure(String uploadId, Throwable e) {
                dismissLoadingDialog();
                // On failure the same model is offered for retry instead of being added to the
                // list.
                showAudioUploadFailureDialog(audio);
            }
        });
    }

    protected void showAudioUploadFailureDialog(UploadModel audio) {
        new AlertCommonDialog.Builder(mActivity)
                .setTitle("提示")
                .setMessage("上传录音失败，是否重试？")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    // The retry reuses the same UploadModel, including its uploadId, and shows the
                    // loading dialog again.
                    addAudioAndUpload(audio);
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    protected int getMaxUploadSize() {
        return MAX_IMAGE_SIZE;
    }

    protected int getMaxVideoSize() {
        return MAX_VIDEO_SIZE;
    }

    protected int getMaxVideoDuration() {
        return MAX_VIDEO_DURATION;
    }

    protected int getMaxAudioSize() {
        return MAX_AUDIO_SIZE;
    }

    protected int getMaxAudioDuration() {
        return MAX_AUDIO_DURATION;
    }

    @Override
    public void addOrEditHomeworkFinish(boolean isSuccess, String message) {
        // The message is shown whether or not the request succeeded. On success the host activity
        // returns RESULT_OK and closes.
        showToast(message);
        if (isSuccess) {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    protected void publish() {
        // Returns silently, with no message, while any photo or video upload is unfinished.
        if (!isAllowPublish()) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // The subclass fills the request map; the result arrives later through
        // addOrEditHomeworkFinish.
        wrapperParams(params);
        mPresenter.addOrEditHomework(params);
    }

    /**
     * Implemented by subclasses to put their request fields into the empty map before it is sent.
     */
    protected abstract void wrapperParams(Map<String, Object> params);
}
