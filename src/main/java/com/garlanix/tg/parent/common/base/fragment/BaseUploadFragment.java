/*
 * Base fragment for editing a grid of images that are uploaded as soon as they are added.
 * initEventAndData fixes the setup order: subclass arguments first, then the grid and its
 * UploadAdapter, then subclass extras. Photos come from the camera or an image picker through
 * onActivityResult. They are wrapped as UploadModel items, added to the adapter and sent to the
 * UploadManager singleton. The fragment listens to that singleton from onAttach to onDetach and
 * forwards progress, success and failure to the adapter.
 */
package com.garlanix.tg.parent.common.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.upload.IUploadListener;
import com.garlanix.tg.parent.common.upload.UploadManager;
import com.garlanix.tg.parent.common.upload.adapter.UploadAdapter;
import com.garlanix.tg.parent.common.upload.model.UploadModel;
import com.garlanix.tg.parent.common.upload.model.UploadStatus;
import com.garlanix.tg.parent.common.utils.CameraUtils;
import com.garlanix.tg.parent.common.utils.KeyboardUtils2;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.widget.popup.PhotoPopupWindow;
import com.garlanix.tg.parent.ui.file.model.ImageItem;
import com.garlanix.tg.parent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.parent.ui.image.activity.PreviewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 提供上传图像编辑的MVPFragment
 *
 */
public abstract class BaseUploadFragment<T extends BasePresenter> extends MVPFragment<T> implements IUploadListener {

    /**
     * Request codes that onActivityResult switches on; the picker is started with CHOICE_PHOTO,
     * and a camera result is handled only if it returns with TAKE_PHOTO.
     */
    private static final int TAKE_PHOTO = 0;
    private static final int CHOICE_PHOTO = 1;
    /**
     * Default cap on images, copied into the adapter during setup; subclasses change it by
     * overriding getMaxUploadSize.
     */
    private static final int MAX_UPLOAD_SIZE = 9;

    protected UploadAdapter mUploadAdapter;
    protected RecyclerView mPhotoList;

    /**
     * Set from CameraUtils.takePhoto when a shot starts and read back when the camera result
     * arrives, since the result Intent is not used to locate the photo.
     */
    private String mCurrentPhotoPath;

    protected void initArguments() {
    }

    protected void initExtendEditor() {
    }

    /**
     * Final so the order holds: initArguments runs before the grid is built, and initExtendEditor
     * runs after it, when mPhotoList and mUploadAdapter are already set.
     */
    @Override
    protected final void initEventAndData() {
        initArguments();
        initUploadEditor();
        initExtendEditor();
    }

    private void initUploadEditor() {
        mPhotoList = mView.findViewById(R.id.photo_list);
        mUploadAdapter = getUploadAdapter();
        mUploadAdapter.setMaxUploadSize(getMaxUploadSize());
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, getSpanCount());
        mPhotoList.setLayoutManager(layoutManager);
        mPhotoList.setNestedScrollingEnabled(false);
        initUploadAdapterListener();
    }

    protected int getMaxUploadSize() {
        return MAX_UPLOAD_SIZE;
    }

    protected UploadAdapter getUploadAdapter() {
        return new UploadAdapter(getUploadAddIcon());
    }

    protected int getUploadAddIcon() {
        return R.mipmap.ic_shipinzhaopian;
    }

    protected int getSpanCount() {
        return 4;
    }

    private void initUploadAdapterListener() {
        mPhotoList.setAdapter(mUploadAdapter);
        // A position equal to the item count is the cell after the last image, which is treated as
        // the add button; with 3 images, positions 0 to 2 open the preview and 3 adds photos.
        mUploadAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == mUploadAdapter.getItems().size()) {
                addPhotos();
            } else {
                jump2Preview(position);
            }
        });

        // For child views, the delete icon removes the image and the status text retries it;
        // reUpload ignores items that have not failed.
        mUploadAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                deletePhoto(position);
            } else if (view.getId() == R.id.tv_upload_status) {
                reUpload(mUploadAdapter.getItem(position));
            }
        });
    }

    /**
     * 添加图片到编辑框并开始上传
     */
    protected void addPhotoAndUpload(List<String> images) {
        // A null or empty list adds nothing. Each path gets a random UUID in its UploadModel, so
        // picking the same file twice still yields two separate models.
        if (images != null && !images.isEmpty()) {
            List<UploadModel> uploadModels = new ArrayList<>();
            for (String path : images) {
                UploadModel uploadModel = new UploadModel(path, UUID.randomUUID().toString());
                uploadModel.setCoverImagePath(path);
                uploadModel.setStatus(UploadStatus.UPLOAD);
                uploadModels.add(uploadModel);
            }

            // 添加到编辑框中
            mUploadAdapter.addItems(uploadModels);

            // 开启上传
            for (UploadModel uploadModel : uploadModels) {
                // Uploads start only after the whole batch is in the adapter, so the adapter
                // already holds each model before its upload begins.
                UploadManager.getInstance().uploadImage(uploadModel);
            }
        }
    }

    protected void addPhotos() {
        KeyboardUtils2.hideKeyboard(mActivity);
        // Passes the remaining capacity to the picker; with the default 9 and an upload count of
        // 4, at most 5 more can be chosen.
        showPhotoPopupWindow(mUploadAdapter.getMaxUploadSize() - mUploadAdapter.getUploadCount());
    }

    protected synchronized void deletePhoto(int position) {
        // Positions at or past the item count, such as the add cell, are ignored.
        if (position < ListUtils.getSize(mUploadAdapter.getItems())) {
            mUploadAdapter.remove(position);
        }
    }

    protected boolean isAllowUpload() {
        // Returns the adapter's isAllUploadComplete result, which subclasses can use to hold back
        // submission until uploads finish.
        return mUploadAdapter.isAllUploadComplete();
    }

    protected void jump2Preview(int position) {
        if (mUploadAdapter != null) {
            if (mUploadAdapter.isEmpty()) {
                return;
            }
            ArrayList<String> images = new ArrayList<>();
            // Each item adds exactly one entry, its local file path when it has one and otherwise
            // its upload URL, so the clicked position still points at the same image in
            // PreviewActivity.
            for (UploadModel kSImage : mUploadAdapter.getItems()) {
                if (StringUtils.isEmpty(kSImage.getFilePath())) {
                    images.add(kSImage.getUploadUrl());
                } else {
                    images.add(kSImage.getFilePath());
                }
            }
            Intent intent = new Intent(getActivity(), PreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("IMAGE_INFO", images);
            bundle.putInt("CURRENT_ITEM", position);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Final so both photo request codes are always handled here; any other code goes to
     * onExtendsActivityResult, which subclasses override instead.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    List<String> images = new ArrayList<>();
                    images.add(mCurrentPhotoPath);
                    // 使用相机拍照上传，只有一张图片
                    addPhotoAndUpload(images);
                }
                break;
            case CHOICE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the picker's result list from the GET_IMAGE_LIST_FLAG extra and keeps
                    // only each item's imagePath.
                    List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
                    if (images != null && images.size() > 0) {
                        List<String> newImages = new ArrayList<>();
                        for (ImageItem image : images) {
                            newImages.add(image.imagePath);
                        }

                        addPhotoAndUpload(newImages);
                    }
                }
                break;
            default:
                onExtendsActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    protected void onExtendsActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and removed in onDetach, so callbacks reach the fragment only while it
        // is attached. The handlers below still null-check mUploadAdapter, because it is created
        // later, in initEventAndData.
        UploadManager.getInstance().addUploadListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UploadManager.getInstance().removeUploadListener(this);
    }

    @Override
    public void onProgressChange(String tag, int progress) {
        if (mUploadAdapter != null) {
            mUploadAdapter.updateProgress(tag, progress);
        }
    }

    @Override
    public void onSuccess(String tag, Object data) {
        // A success callback with null data is dropped and leaves the item unchanged.
        if (mUploadAdapter != null && data != null) {
            mUploadAdapter.uploadSuccess(tag, data);
        }
    }

    @Override
    public void onFailure(String tag, Throwable throwable) {
        if (mUploadAdapter != null) {
            mUploadAdapter.uploadFailure(tag);
        }
    }

    protected void reUpload(UploadModel uploadModel) {
        // Only failed items are retried: the status goes back to UPLOAD and the whole grid
        // refreshes before the model is resubmitted through UploadManager.upload.
        if (uploadModel != null && uploadModel.getStatus() == UploadStatus.FAIL) {
            uploadModel.setStatus(UploadStatus.UPLOAD);
            mUploadAdapter.notifyDataSetChanged();
            UploadManager.getInstance().upload(uploadModel);
        }
    }

    /**
     * maxUploadSize is the free slot count from addPhotos and is passed to ImageSelectActivity as
     * the size extra; choosing the camera stores the new photo path for onActivityResult.
     */
    protected void showPhotoPopupWindow(int maxUploadSize) {
        PhotoPopupWindow photoPopupWindow = new PhotoPopupWindow(getActivity());
        // 0: 拍照, 1: 从相册选择
        photoPopupWindow.setOnItemSelectedListener(index -> {
            if (index == PhotoPopupWindow.TYPE_SHOOT) {
                mCurrentPhotoPath = CameraUtils.takePhoto(BaseUploadFragment.this);
            } else if (PhotoPopupWindow.TYPE_PHOTO_CHOICE == index) {
                Intent intent = new Intent(getActivity(), ImageSelectActivity.class);
                intent.putExtra("size", maxUploadSize);
                startActivityForResult(intent, CHOICE_PHOTO);
            }
        });
    }
}
