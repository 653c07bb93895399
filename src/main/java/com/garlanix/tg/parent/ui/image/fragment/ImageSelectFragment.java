/*
 * Shows device images in a grid, inside either ImageSelectActivity or FileSelectActivity. onAttach
 * picks the mode from the host type and takes the host's selection list. onCreateView builds the
 * grid and starts a background load, and the handler then pushes the loaded list into the adapter
 * on the handler's thread. Each click toggles an item: selecting enforces a count limit and an
 * optional filter, and both add and remove keep mSelectedList in sync. In file mode they also sync
 * the host's FileData list. The host is then told to update its counts.
 */
package com.garlanix.tg.parent.ui.image.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.BaseFragment;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.ui.file.activity.FileSelectActivity;
import com.garlanix.tg.parent.ui.file.model.FileAlbumHelper;
import com.garlanix.tg.parent.ui.file.model.FileData;
import com.garlanix.tg.parent.ui.file.model.ImageBucket;
import com.garlanix.tg.parent.ui.file.model.ImageItem;
import com.garlanix.tg.parent.ui.file.util.ProgressDialogHelper;
import com.garlanix.tg.parent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.parent.ui.image.adapter.ImageSelectAdapter;
import com.garlanix.tg.parent.ui.image.component.ImageSelectItem;
import com.garlanix.tg.parent.ui.image.filter.SelectFilter;
import com.garlanix.tg.parent.ui.image.listener.ImageAlbumListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class ImageSelectFragment extends BaseFragment {

    public static final String TAG = ImageSelectFragment.class.getSimpleName();
    private static final String BUCKET_CAMERA_NAME = "camera";//相机图片等存放的bucket
    /**
     * Message code posted by the loader thread once the buckets and the full image list are ready.
     */
    private static final int MSG_LOADING_IMAGE_BUCKET_COMPLETE = 1110;
    private FileAlbumHelper mFileAlbumHelper;
    private ImageAlbumListener mImageAlbumListener;
    public List<ImageBucket> mImageBucket = new ArrayList<>();
    private List<ImageItem> mImageList = new ArrayList<>();
    //当前选择的图片列表
    private List<ImageItem> mSelectedList;
    //image gridview
    private GridView mImagesGridView;
    private Activity mActivity;
    private ImageSelectAdapter mImageSelectAdapter;
    //是否需要处理图片文件
    private boolean mIsHandleImageFile = false;
    //当前选择的文件列表
    private List<FileData> mSelectedFileList;
    /**
     * Last message code handled, which onDestroy uses when removing pending messages.
     */
    private int mWhat;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * adapter updates run there and not on the loader thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mWhat = msg.what;
            if (mWhat == MSG_LOADING_IMAGE_BUCKET_COMPLETE) {
                //更新adapter数据
                if (mImageSelectAdapter != null) {
                    mImageSelectAdapter.setImageList(mImageList, mSelectedList);
                    // Only image mode reports buckets, because mImageAlbumListener is set only for
                    // an ImageSelectActivity host.
                    if (!mIsHandleImageFile)
                        mImageAlbumListener.onAlbumLoadingSuccess(mImageBucket);
                }
            }
        }
    };

    private AdapterView.OnItemClickListener mItemClickListener =  (AdapterView<?> parent, View view, int position, long id) -> {
        // The cast holds because the adapter only ever creates ImageSelectItem cells. The position
        // indexes mImageList, which matches the adapter because both are always replaced together.
        ImageSelectItem item = (ImageSelectItem) view;
        ImageItem imageItem = mImageList.get(position);

        if (imageItem == null) {
            return;
        }
        //处理单击事件
        handleImageItemClick(item, imageItem);
    };

    /**
     * Copies the shared fields one by one into a new item, and the file type is not carried over.
     */
    private ImageItem convertFileData2ImageItem(FileData data) {
        ImageItem imageItem = new ImageItem();
        imageItem.isSelected = data.isSelect;
        imageItem.imagePath = data.filePath;
        imageItem.thumbnailPath = data.thumbnailPath;
        imageItem.identifier = data.identifier;
        imageItem.size = data.size;
        imageItem.title = data.title;
        return imageItem;
    }

    /**
     * Always leaves mSelectedList as a fresh non-null list. Non-image entries are skipped and
     * the remaining items are still copied.
     */
    private void convertFileDataList2ImageItemList() {
        // Always starts from a new list, so the result is never the host's object. Example: [image
        // a, document b, null] yields [a].
        mSelectedList = null;
        mSelectedList = new ArrayList<>();
        if (mSelectedFileList == null) {
            return;
        }
        if (mSelectedFileList.isEmpty()) {
            return;
        }

        for (FileData data : mSelectedFileList) {
            if (data == null) {
                continue;
            }
            if (!data.fileType.equals(FileData.FileType.File_Image)) {
                continue;
            }

            ImageItem imageItem = convertFileData2ImageItem(data);
            this.mSelectedList.add(imageItem);
        }
    }

    /**
     * The reverse copy always tags the result as File_Image, since it is only used for image
     * cells.
     */
    private FileData convertImageItem2FileData(ImageItem imageItem) {
        FileData fileData = new FileData();
        fileData.isSelect = imageItem.isSelected;
        fileData.filePath = imageItem.imagePath;
        fileData.title = imageItem.title;
        fileData.size = imageItem.size;
        fileData.identifier = imageItem.identifier;
        fileData.thumbnailPath = imageItem.thumbnailPath;
        fileData.fileType = FileData.FileType.File_Image;
        return fileData;
    }

    private void handleImageFileClick(ImageItem imageItem) {
        //先转换
        FileData fileData = convertImageItem2FileData(imageItem);
        // Toggles the converted entry in the host's file list, adding it when absent and removing
        // it when present.
        isContainsFileData(fileData);
    }

    private void handleImageItemClick(ImageSelectItem item, ImageItem imageItem) {
        // Limits and the filter apply only when an item is being selected, so deselecting always
        // succeeds.
        boolean isSelected = !imageItem.isSelected;
        //只有在将要选中时才检查限制
        if (isSelected) {
            //最多选择的图片数目限制
            int maxSelectImageNumber = mIsHandleImageFile ? 0 : ((ImageSelectActivity) mActivity).mSize;
            //查看是否有特殊需求
            SelectFilter selectFilter = (SelectFilter) mActivity.getIntent().getSerializableExtra("str_select_filter");
            // A SelectFilter passed in the host intent can veto single images, and a vetoed item
            // stays unselected with no message.
            if (selectFilter!=null && !selectFilter.canSelect(imageItem)) {
                return;
            }
            if (mIsHandleImageFile){
                //文件的数量限制9
                if (mSelectedFileList.size() > 8) {
                    ToastHelper.showToast(getString(R.string.max_select_file_num));
                    return;
                }
            }else {
                //会先判断该项选中后，当前选中项是否大于限制
                if (mSelectedList!=null && mSelectedList.size() > maxSelectImageNumber-1) {
                    //当新选中项选中后，总数已经大于限制，则不选，提示。
                    ToastHelper.showToast("最多选择"+maxSelectImageNumber+"张图片");
                    return;
                }
            }
        }
        // The flag is flipped before the lists are updated, so the cell's state and the lists
        // agree.
        imageItem.isSelected = isSelected;
        isContainImageItem(item, imageItem);
    }

    private void initData() {
        ProgressDialogHelper dialogHelper = new ProgressDialogHelper(mActivity);
        dialogHelper.show(R.string.images_loading);
        // A new single-thread executor runs each load. The fields are replaced on the worker, and
        // the adapter only sees them once the message is handled.
        Executors.newSingleThreadExecutor().execute(() -> {
            mImageBucket = mFileAlbumHelper.getImagesBucketList(true, true);
            mImageList = mFileAlbumHelper.getAllImagesList();
            //通知更新界面
            mHandler.obtainMessage(MSG_LOADING_IMAGE_BUCKET_COMPLETE).sendToTarget();
            dialogHelper.dismiss();
        });
    }

    /**
     * Toggles imageItem in mSelectedList by case-insensitive path match. In file mode it toggles
     * the FileData list first.
     */
    private void isContainImageItem(ImageSelectItem item, ImageItem imageItem) {
        boolean isRemoved = false;
        if (mIsHandleImageFile){
            //先将图片文件加入到文件中去
            handleImageFileClick(imageItem);
        }

        for (ImageItem image : mSelectedList) {
            if (image == null) {
                continue;
            }

            if (imageItem.imagePath.equalsIgnoreCase(image.imagePath)) {
                // The break right after remove is needed, because continuing a for-each over a
                // modified ArrayList throws ConcurrentModificationException.
                mSelectedList.remove(image);
                item.setChecked(false);
                isRemoved = true;
                break;
            }
        }

        if (isRemoved) {
           if (mIsHandleImageFile){
              ((FileSelectActivity) mActivity).onSelectFileSizeUpdate();
           }else {
               ((ImageSelectActivity) mActivity).onSubmitBtnUpdate();
           }
            return;
        }

        //此处需要设置imageItem文件大小
        if (imageItem.size==0) {
            File file = new File(imageItem.imagePath);
            if (file.exists()) {
                imageItem.size = file.length();
            }
        }

        this.mSelectedList.add(imageItem);
        // At this point isRemoved is always false, so the checkbox is always checked.
        item.setChecked(!isRemoved);
        if (mIsHandleImageFile){
            ((FileSelectActivity) mActivity).onSelectFileSizeUpdate();
        }else {
            ((ImageSelectActivity) mActivity).onSubmitBtnUpdate();
        }
    }

    private void isContainsFileData(FileData fileData) {
        boolean isRemoved = false;
        // A match needs the same path, ignoring case, and the same type. The loop breaks after
        // removing for the same concurrent-modification reason.
        for (FileData data : mSelectedFileList) {
            if (data == null) {
                continue;
            }
            if (data.filePath.equalsIgnoreCase(fileData.filePath) && data.fileType.equals(fileData.fileType)) {
                mSelectedFileList.remove(data);
                isRemoved = true;
                break;
            }
        }

        if (isRemoved) {
            return;
        }

        //此处需要设置fileData文件大小
        if (fileData.size==0) {
            File file = new File(fileData.filePath);
            if (file.exists()) {
                fileData.size = file.length();
            }
        }

        this.mSelectedFileList.add(fileData);
    }

    /**
     * Requires onAttach to have run. If the host's mSelectedList is null in image mode, the
     * adapter constructor throws IllegalArgumentException.
     */
    public void initView(View parentView) {
        mImagesGridView = (GridView) parentView.findViewById(R.id.image_gridview);
        mImageSelectAdapter = new ImageSelectAdapter(mActivity, mImageList, mSelectedList);
        mImagesGridView.setAdapter(mImageSelectAdapter);
        mImagesGridView.setOnItemClickListener(mItemClickListener);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mFileAlbumHelper = FileAlbumHelper.getHelper();
        mFileAlbumHelper.init(activity);

        mActivity = activity;

        if (activity instanceof ImageSelectActivity) {
            mImageAlbumListener = (ImageAlbumListener) activity;
            // The host's list is shared by reference, so selections made here are visible to the
            // host directly.
            mSelectedList = ((ImageSelectActivity) activity).mSelectedList;
        } else if (activity instanceof FileSelectActivity) {
            //处理文件逻辑
            mIsHandleImageFile = true;
            mSelectedFileList = ((FileSelectActivity) activity).mSelectedFileData;
            convertFileDataList2ImageItemList();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_image, container, false);
        // 初始化View
        initView(view);
        // 初始化image Gridview 数据设置
        initData();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending message with the last handled code so the handler does not run after
        // teardown.
        this.mHandler.removeMessages(mWhat);
        if (mFileAlbumHelper != null) {
            mFileAlbumHelper.clear();
        }
        if (mImageBucket != null) {
            mImageBucket.clear();
        }
        if (mImageList != null) {
            mImageList.clear();
        }
        if (mSelectedList != null) {
            // These lists are the host's own objects in image and file modes respectively, so
            // clearing them empties the host's selection too.
            mSelectedList.clear();
        }

        if (mSelectedFileList != null) {
            mSelectedFileList.clear();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void onImageAlbumSelected(int pos) {
        if (mImageBucket == null || mImageSelectAdapter == null || mActivity == null)
            return;
        // pos must be a valid bucket index, or get throws.
        ImageBucket imageBucket = mImageBucket.get(pos);
        if (imageBucket == null) {
            return;
        }

        // Replacing mImageList alongside the adapter keeps click positions mapped to the right
        // items.
        mImageList = imageBucket.imageList;
        mImageSelectAdapter.setImageList(mImageList, mSelectedList);
    }

    @Override
    protected void load() {

    }

    /**
     * Reapplies the current lists so selection flags are recomputed, for example after the host
     * has changed the selection.
     */
    public void refresh() {
        if (mImageBucket!=null && mImageSelectAdapter!=null && mActivity!=null) {
            mImageSelectAdapter.setImageList(mImageList, mSelectedList);
        }
    }
}
