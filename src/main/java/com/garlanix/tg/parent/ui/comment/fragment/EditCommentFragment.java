/*
 * Lets the user rate an order's store and post a comment. initEventAndData reads the store, order
 * and re-evaluation arguments, then wires the overall rating bar, the per-item star list, the tag
 * cloud and a photo grid. The first overall rating fills the star list from ServerConfig, and each
 * overall rating swaps in the tags for its level. Photos upload through the shared UploadManager,
 * whose callbacks are matched by task id to update the grid's items. On submit, once uploads are
 * done, the form is gathered into an UploadCommentBody for the presenter, and a successful post
 * closes the activity.
 */
package com.garlanix.tg.parent.ui.comment.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.im.loader.ImageLoader2;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.base.config.CircleTransform;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.config.ServerConfig;
import com.garlanix.tg.parent.common.upload.IUploadListener;
import com.garlanix.tg.parent.common.upload.UploadManager;
import com.garlanix.tg.parent.common.upload.adapter.UploadAdapter;
import com.garlanix.tg.parent.common.upload.model.UploadModel;
import com.garlanix.tg.parent.common.upload.model.UploadStatus;
import com.garlanix.tg.parent.common.utils.CameraUtils;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.KeyboardUtils2;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.widget.popup.PhotoPopupWindow;
import com.garlanix.tg.parent.ui.comment.adapter.CommentStarAdapter;
import com.garlanix.tg.parent.ui.comment.adapter.CommentTagAdapter;
import com.garlanix.tg.parent.ui.comment.contract.EditCommentContract;
import com.garlanix.tg.parent.ui.comment.model.CommentStar;
import com.garlanix.tg.parent.ui.comment.model.CommentTag;
import com.garlanix.tg.parent.ui.comment.model.ImageModel;
import com.garlanix.tg.parent.ui.comment.model.OrderModel;
import com.garlanix.tg.parent.ui.comment.model.ScoreModel;
import com.garlanix.tg.parent.ui.comment.model.TagModel;
import com.garlanix.tg.parent.ui.comment.model.UploadCommentBody;
import com.garlanix.tg.parent.ui.comment.presenter.EditCommentPresenter;
import com.garlanix.tg.parent.ui.file.model.ImageItem;
import com.garlanix.tg.parent.ui.image.activity.ImageSelectActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * desc:发布评论
 */
public class EditCommentFragment extends MVPFragment<EditCommentPresenter>
        implements IUploadListener, EditCommentContract.View,
                   CommentTagAdapter.OnTagItemClickListener, CommentStarAdapter.OnRatingBarChangeListener {
    /**
     * Request code for the image picker, which onActivityResult tells apart from TAKE_PHOTO.
     */
    private static final int CHOICE_PHOTO = 1;
    /**
     * Extra keys shared with EditCommentActivity.getIntent; the fragment reads them back from its
     * arguments in initEventAndData.
     */
    public static final String EXTRA_STORE_LOGO = "extra_store_logo";
    public static final String EXTRA_STORE_NAME = "extra_store_name";
    public static final String EXTRA_ORDER_ID = "extra_order_id";
    public static final String EXTRA_REEVALUATION = "extra_reevaluation";//判断是否为再次评价
    /**
     * Request code that onActivityResult handles as a camera result, building it from
     * mCurrentPhotoPath rather than from the returned intent.
     */
    private static final int TAKE_PHOTO = 0;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_store_logo)
    ImageView mIvStoreLogo;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.comment_star_list)
    RecyclerView mCommentStarList;
    @BindView(R.id.et_store_comment)
    EditText mEtStoreComment;
    @BindView(R.id.tv_comment_num)
    TextView mCommentNum;
    @BindView(R.id.upload)
    RecyclerView mUploadList;
    @BindView(R.id.ll_anonymous_box)
    LinearLayout mLlAnonymousBox;
    @BindView(R.id.btn_submit_comment)
    Button mBtnSubmitComment;
    @BindView(R.id.comment_tag)
    TagFlowLayout mCommentTag;
    @BindView(R.id.general_star)
    MaterialRatingBar mGeneralStar;
    /**
     * Set when the camera is launched and read back when the TAKE_PHOTO result arrives.
     */
    private String mCurrentPhotoPath;//拍照图片路径
    private CommentStarAdapter mStarAdapter;
    private CommentTagAdapter mTagAdapter;
    private UploadAdapter mUploadAdapter;
    /**
     * Read from the arguments once and sent inside an OrderModel on submit.
     */
    private String mOrderId;

    /**
     * 根据综合评分添加评分标签
     */
    private List<CommentTag> findCommentByLevel(int level) {
        // Builds fresh copies of the configured tags whose level equals the given one, so toggling
        // selection on them leaves ServerConfig's list untouched. It returns an empty list when
        // the config has no tags or none match.
        List<CommentTag> tags = new ArrayList<>();
        //如果评分等级小于3,显示评分等级为3星的标签
        if (level < 3) {
            // For example, a level of 1 or 2 looks up level-3 tags, while 4 looks up level 4.
            level = 3;
        }
        List<CommentTag> commentTags = ServerConfig.getInstance().getCommentTags();
        if (!ListUtils.isEmpty(commentTags)) {
            for (CommentTag tag : commentTags) {
                if (tag.getLevel() == level) {
                    CommentTag comment = new CommentTag();
                    comment.setId(tag.getId());
                    comment.setTag(tag.getTag());
                    comment.setLevel(tag.getLevel());
                    tags.add(comment);
                }
            }
        }
        return tags;
    }

    public static EditCommentFragment newInstance(Bundle bundle) {
        EditCommentFragment fragment = new EditCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 整体评分改变时的回调
     * 代表整体的评分
     */
    private synchronized void postRatingChanged(float score) {
        //设置新的评分标准
        if (mStarAdapter.isEmpty()) {
            // The per-item list is filled only once, on the first overall rating, and later
            // ratings keep the existing items and their stars. Each copy takes only the label and
            // key from the config entry; its star is not copied.
            List<CommentStar> stars = new ArrayList<>();
            List<CommentStar> defStars = ServerConfig.getInstance().getCommentStars();
            for (CommentStar star : defStars) {
                CommentStar temp = new CommentStar(star.getLabel());
                temp.setKey(star.getKey());
                stars.add(temp);
            }
            mStarAdapter.addItems(stars);
        }
        //设置新的标签
        mTagAdapter = new CommentTagAdapter(mActivity, findCommentByLevel((int) score));
        // The adapter built just above, with tags for the truncated score (3.5 gives level 3),
        // replaces the old one, so tags chosen earlier are dropped.
        mCommentTag.setAdapter(mTagAdapter);
    }

    /**
     * 显示选择照片的方式
     */
    private void showPhotoPopupWindow(final int dataSize) {
        // dataSize is how many more photos may be added, and the picker receives it as the "size"
        // extra. The shoot option starts the camera through CameraUtils and keeps the returned
        // path for onActivityResult. Any other option opens ImageSelectActivity under
        // CHOICE_PHOTO.
        PhotoPopupWindow popupWindow = new PhotoPopupWindow(getActivity());
        popupWindow.setOnItemSelectedListener(position -> {
            if (position == PhotoPopupWindow.TYPE_SHOOT) {
                mCurrentPhotoPath = CameraUtils.takePhoto(this);
            } else {
                Intent intent = new Intent(getActivity(), ImageSelectActivity.class);
                intent.putExtra("size", dataSize);
                startActivityForResult(intent, CHOICE_PHOTO);
            }
        });
    }

    /**
     * 发表评论
     */
    private void submitComment() {
        // Nothing is sent while isAllowPublish fails, which it does with a toast while uploads are
        // still pending.
        if (!isAllowPublish()) {
            return;
        }
        UploadCommentBody commentBody = new UploadCommentBody();
        // The anonymous box's selected state, toggled by clicks, is sent as "1" or "0", and the
        // comment text is trimmed.
        commentBody.setAnonymous(mLlAnonymousBox.isSelected() ? "1" : "0");
        commentBody.setComment(mEtStoreComment.getText().toString().trim());
        commentBody.setOrderModel(new OrderModel(mOrderId));
        List<ImageModel> imageModels = new ArrayList<>();
        // Every grid item becomes an ImageModel, built only after isAllowPublish has passed.
        for (UploadModel model : mUploadAdapter.getItems()) {
            ImageModel imageModel = new ImageModel(model);
            imageModels.add(imageModel);
        }
        commentBody.setImageModelList(imageModels);
        List<TagModel> tagModels = new ArrayList<>();
        // Only tags flagged as selected in the current tag adapter are sent.
        for (CommentTag tag : mTagAdapter.getAllSelectedTag()) {
            tagModels.add(new TagModel(tag));
        }
        commentBody.setScore(mGeneralStar.getRating());
        commentBody.setTagModelList(tagModels);
        List<ScoreModel> scoreModels = new ArrayList<>();
        // Each per-item row is sent with the star that CommentStarAdapter wrote back on user
        // changes.
        for (CommentStar commentStar : mStarAdapter.getItems()) {
            scoreModels.add(new ScoreModel(commentStar));
        }
        commentBody.setScore(mGeneralStar.getRating());
        commentBody.setScoreModelList(scoreModels);
        // The presenter reports back through postCommentSucceed.
        mPresenter.postComment(commentBody);
    }

    /**
     * 更新评论字数
     */
    private void updateCommentNum() {
        // Counts trimmed characters, so "  good  " shows 4/300.
        int length = mEtStoreComment.getText().toString().trim().length();
        mCommentNum.setText(length + "/300");
    }

    /**
     * 更新提交按钮
     */
    private void updateSubmitState() {
        // 成绩为0不可提交
        if ((int) mGeneralStar.getRating() == 0) {
            // Ratings are truncated, so anything below 1.0 counts as 0. Leaving early keeps the
            // button's current state, because this method only ever enables it.
            return;
        }
        // 项目分数为0不可提交
        if (mStarAdapter != null) {
            // The button is enabled only once every per-item star is also at least 1; with no
            // items yet, the overall rating alone decides.
            for (CommentStar commentStar : mStarAdapter.getItems()) {
                if ((int) commentStar.getStar() == 0) {
                    return;
                }
            }
        }
        // 设置提交按钮可用
        mBtnSubmitComment.setEnabled(true);
    }

    /**
     * 添加并上传照片
     */
    protected void addPhotoAndUpload(List<String> list) {
        // Null or empty input is ignored.
        if (list == null || list.isEmpty()) {
            return;
        }
        List<UploadModel> uploadModels = new ArrayList<>();
        for (String path : list) {
            // A random UUID serves as the task id, which the onSuccess and onFailure callbacks
            // pass back to the adapter to find this item.
            UploadModel model = new UploadModel(path, UUID.randomUUID().toString());
            model.setStatus(UploadStatus.UPLOAD);
            uploadModels.add(model);
        }
        // Items are added to the grid before their uploads start, so each item is already present
        // when its upload begins.
        mUploadAdapter.addItems(uploadModels);
        for (UploadModel model : uploadModels) {
            UploadManager.getInstance().uploadImage(model);
        }
    }

    /**
     * 添加图片
     */
    protected void addPhotos() {
        KeyboardUtils2.hideSoftInput(mEtStoreComment);
        // Passes the remaining capacity, so a maximum of 9 with an upload count of 3 gives 6.
        showPhotoPopupWindow(mUploadAdapter.getMaxUploadSize() - mUploadAdapter.getUploadCount());
    }

    /**
     * 删除上传的图片
     */
    protected void deletePhoto(int position) {
        mUploadAdapter.remove(position);
    }

    /**
     * 初始化拍图片
     */
    protected final void initCommentPhotos() {
        mUploadAdapter = new UploadAdapter(mActivity);
        mUploadList.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mUploadList.setAdapter(mUploadAdapter);
        mUploadList.setNestedScrollingEnabled(true);
        // A click whose position equals the item count, one past the last photo, is treated as the
        // add-photo cell; with 3 photos, position 3 opens the picker.
        mUploadAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 如果点击的是添加按钮就弹出添加照片的窗口
            if (position == mUploadAdapter.getItems().size()) {
                addPhotos();
            }
        });
        // For child clicks, the delete icon removes that photo, and the upload status text retries
        // it through reUpload.
        mUploadAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 如果点击的是删除照片就删除照片
            if (view.getId() == R.id.iv_delete) {
                deletePhoto(position);
            } else if (view.getId() == R.id.tv_upload_status) {
                reUpload(mUploadAdapter.getItem(position));
            }
        });
    }

    @Override
    protected void initEventAndData() {
        // Arguments are the extras passed by EditCommentActivity, and the re-evaluation flag only
        // changes the toolbar title.
        Bundle bundle = FragmentArgs.getArguments(this);
        boolean isReevaluation = bundle.getBoolean(EXTRA_REEVALUATION, false);
        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, isReevaluation ? "再次评价" : "评价");
        mOrderId = bundle.getString(EXTRA_ORDER_ID);
        //设置门店头像
        ImageLoader2.load(mActivity, bundle.getString(EXTRA_STORE_LOGO))
                .transform(new CircleTransform(mContext))
                .placeholder(R.drawable.shape_store_comment_logo)
                .error(R.drawable.shape_store_comment_logo)
                .into(mIvStoreLogo);
        mTvStoreName.setText(bundle.getString(EXTRA_STORE_NAME));
        //设置评分标签
        mStarAdapter = new CommentStarAdapter();
        // The star list starts empty and is filled on the first overall rating in
        // postRatingChanged. This fragment listens for per-item changes to update the submit
        // button.
        mStarAdapter.setOnRatingBarChangeListener(this);
        mCommentStarList.setLayoutManager(new LinearLayoutManager(mActivity));
        mCommentStarList.setAdapter(mStarAdapter);
        mCommentStarList.setNestedScrollingEnabled(true);
        //设置评价等级
        mGeneralStar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Only user changes count. A rating below 1.0 is raised to 1.0 before tags and items
            // are refreshed, so 0.5 is shown and handled as 1.0.
            if (fromUser) {
                if (rating < 1.0f) {
                    ratingBar.setRating(1.0f);
                    postRatingChanged(1.0f);
                } else {
                    postRatingChanged(rating);
                }
            }
        });
        //设置标签
        mTagAdapter = new CommentTagAdapter(mActivity, findCommentByLevel(5));
        // Before any rating, the cloud shows level-5 tags, and clicks on them go through
        // shouldInterceptSelected first.
        mTagAdapter.setOnTagItemClickListener(this);
        mCommentTag.setAdapter(mTagAdapter);
        //初始化照片墙
        initCommentPhotos();
        //切换匿名，显示评论字数
        mLlAnonymousBox.setOnClickListener(v -> mLlAnonymousBox.setSelected(!mLlAnonymousBox.isSelected()));
        // Only afterTextChanged reacts, refreshing the character counter on every edit.
        mEtStoreComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCommentNum();
            }
        });
    }

    /**
     * Nothing is loaded here; the form is set up in initEventAndData.
     */
    @Override
    protected void load() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_editor_store_comment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectEditCommentFragment(this);
    }

    protected boolean isAllowPublish() {
        // Depends on the upload adapter's isAllUpload. When it fails, a toast asks the user to
        // wait, and returning false stops submitComment.
        if (!mUploadAdapter.isAllUpload()) {
            showToast("图片还没上传完哦");
            return false;
        }
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unknown request codes and results other than RESULT_OK are ignored.
        switch (requestCode) {// 根据不同的请求码处理返回结果
            case TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {// 只有在 ResultCode=RESULT_OK的情况下才处理
                    List<String> list = new ArrayList<>();
                    // The camera result is taken from the path saved at launch; the returned
                    // intent is not read.
                    list.add(mCurrentPhotoPath);
                    addPhotoAndUpload(list);
                }
                break;
            case CHOICE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns ImageItem objects under "GET_IMAGE_LIST_FLAG", and only
                    // their paths are kept; a null or empty list adds nothing.
                    @SuppressWarnings("unchecked")
                    List<ImageItem> imageItemList = (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
                    if (imageItemList != null && imageItemList.size() > 0) {
                        List<String> list = new ArrayList<>();
                        for (ImageItem item : imageItemList) {
                            list.add(item.imagePath);
                        }
                        addPhotoAndUpload(list);
                    }
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers with the UploadManager singleton while the fragment is attached, and onDetach
        // removes the registration again.
        UploadManager.getInstance().addUploadListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UploadManager.getInstance().removeUploadListener(this);
    }

    @Override
    public void onFailure(String taskId, Throwable throwable) {
        // The null check covers callbacks that arrive after attach but before initCommentPhotos
        // creates the adapter.
        if (mUploadAdapter != null) {
            mUploadAdapter.uploadFailure(taskId);
        }
    }

    @Override
    public void onProgressChange(String taskId, int percent) {
    }

    @Override
    public void onRatingBarChange() {
        // Called by CommentStarAdapter after each user change to a per-item star.
        updateSubmitState();
    }

    @Override
    public void onSuccess(String taskId, Object content) {
        // Results with null content are dropped, leaving that item's status unchanged.
        if (mUploadAdapter != null && content != null) {
            mUploadAdapter.uploadSuccess(taskId, content);
        }
    }

    @OnClick(R.id.btn_submit_comment)
    public void onViewClicked() {
        //发布评论
        submitComment();
    }

    @Override
    public void postCommentSucceed(boolean succeed, String message) {
        // The message is shown either way, but the activity closes only on success.
        showToast(message);
        if (succeed) {
            mActivity.finish();
        }
    }

    /**
     * 再次上传
     */
    protected void reUpload(UploadModel model) {
        // Only failed items are retried: the status returns to UPLOAD, the grid redraws, and the
        // same model, with its task id, is uploaded again.
        if (model != null && model.getStatus() == UploadStatus.FAIL) {
            model.setStatus(UploadStatus.UPLOAD);
            mUploadAdapter.notifyDataSetChanged();
            UploadManager.getInstance().uploadImage(model);
        }
    }

    @Override
    public boolean shouldInterceptSelected() {
        // Called by the tag adapter before a tag toggles. Returning true, with a toast, keeps the
        // tags unchanged until the overall rating truncates to at least 1.
        if ((int) mGeneralStar.getRating() == 0) {
            showToast("您还没选择综合评分");
            return true;
        }
        return false;
    }
}
