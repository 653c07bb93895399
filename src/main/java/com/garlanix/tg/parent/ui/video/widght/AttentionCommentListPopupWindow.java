/*
 * Shows the comments on one content item in a bottom sheet, pages them in from
 * AttentionCommentPresenter, and lets a logged-in user post a top-level comment, reply to a
 * comment, reply to a reply, copy a comment or delete one. The constructor binds the views, sizes
 * the sheet and builds the adapter, then calls load(), which resets mCurrentPage to 1 and requests
 * the first page through loadNext. The presenter answers through the contract callbacks: list
 * pages go through onLoadingSucceed, which clears on page 1, appends and advances mCurrentPage,
 * and reply pages update both the nested adapter and the comment bean's children. The reply target
 * lives in the shared fields parentId, type, mBean, itemBean and mAttAdapter, which the action
 * dialogs' onReplay sets and a successful post resets. Count changes go to the optional Comment
 * listener, and dismiss detaches the presenter.
 */
package com.garlanix.tg.parent.ui.video.widght;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.DensityUtils;
import app.common.util.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.MvpViewUtils;
import com.garlanix.tg.parent.common.utils.BuryingPointUtils;
import com.garlanix.tg.parent.common.utils.NetworkUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.loading.CommonLoadingView;
import com.garlanix.tg.parent.common.widget.loading.ILoadingView;
import com.garlanix.tg.parent.common.widget.loading.IReloadListener;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;
import com.garlanix.tg.parent.common.widget.recycle.MyDividerItemDecoration;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.home.bean.AttentionContentList;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.store.widget.ptr.IAdapterView;
import com.garlanix.tg.parent.ui.video.adapter.AttentionCommentAdapter;
import com.garlanix.tg.parent.ui.video.adapter.AttentionItemCommentAdapter;
import com.garlanix.tg.parent.ui.video.bean.AttentionCommentBean;
import com.garlanix.tg.parent.ui.video.contract.AttentionCommentContract;
import com.garlanix.tg.parent.ui.video.presenter.AttentionCommentPresenter;
import com.pelratro.soft.httplibrary.bean.Pager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.ConnectException;
import java.util.HashMap;

/**
 * Acts as its own presenter view, loading-state host, reload listener and comment-row listener, so
 * the presenter, LoadingLayout and AttentionCommentAdapter all call back into this one object.
 */
public class AttentionCommentListPopupWindow extends BottomSheetDialog implements ILoadingView,IReloadListener,IAdapterView, ILoadingViewSuccess, AttentionCommentContract.View, AttentionCommentAdapter.ICommentListener {

    @BindView(R.id.mIvClose)
    ImageView mIvClose;
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.et_editor)
    EditText etEditor;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    private View rootView;
    protected AttentionCommentPresenter mPresenter;
    private AttentionCommentAdapter mAdapter;
    /**
     * Only ever true here, so load() always reports a loading start before requesting the first
     * page.
     */
    private boolean isShow = true;
    private String mId;
    private int number;
    private String name;
    private Context mContext;
    private int commentType;
    private LoadingLayout mLoadingLayout;
    /**
     * Number of the next page to request: reset() sets it to 1, and each successful list load
     * increments it, so load-more requests continue from where the list ends.
     */
    private int mCurrentPage;
    /**
     * Together with type, mBean, itemBean and mAttAdapter, this holds the current reply target
     * that the send button passes to the presenter; the empty string with type 1 means a top-level
     * comment.
     */
    String parentId = "";
    /**
     * 1 posts a top-level comment, 2 replies to a top-level comment (set in onClick) and 3 replies
     * to a reply (set in onItemClick); attentionCommentSuccess branches on the same values.
     */
    int type = 1;
    AttentionCommentBean mBean;
    AttentionCommentBean.ChildrenBean itemBean;
    AttentionItemCommentAdapter mAttAdapter;
    /**
     * Set to the id of the comment whose replies were last requested.
     */
    int nowCommentId = -1;
    int page = 1;
    /**
     * Row of this content item in the caller's list, passed back through Comment.commentItem so
     * the caller can update that row's count.
     */
    private int position;
    private Comment comment;
    private AttentionContentList mItem;
    private LifecycleOwner mActivity;

    /**
     * commentItem receives the caller's row position, 1 after a post with num 1, or 2 after a
     * delete with num set to the number of comments removed.
     */
    public interface Comment {
        void commentItem(int position, int type, int num);
    }

    public AttentionCommentListPopupWindow(Context context, int id, int number, String name,int position
            ,int commentType, AttentionContentList item, LifecycleOwner activity) {
        super(context);
        this.mContext = context;
        // Inflated without a parent because setContentView attaches it to the dialog's own
        // container.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_comment_list_popup, null);
        mPresenter = new AttentionCommentPresenter();
        // Attached before load() runs at the end of the constructor, so the first page result has
        // a view to report to.
        this.mPresenter.attachView(this);
        mId = String.valueOf(id);
        setContentView(rootView);
        this.name = name;
        this.number = number;
        this.position = position;
        // ButterKnife fills the @BindView fields from rootView; every use of those views, starting
        // with the count label, must come after this call.
        ButterKnife.bind(this, rootView);
        tvCommentNum.setText("共" + number + "条评论");
        this.mItem = item;
        this.commentType = commentType;
        mActivity = activity;
        // design_bottom_sheet is the Material container that wraps the content; sizing it to 7/10
        // of the screen (e.g. 2000 px gives 1400 px) and using the same value as peek height opens
        // the sheet at full height with no half-open state.
        FrameLayout bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        layoutParams.height = DensityUtils.getScreenHeight() * 7 / 10;
        BottomSheetBehavior<FrameLayout> bottom = BottomSheetBehavior.from(bottomSheet);
        bottom.setPeekHeight(layoutParams.height);
        bottom.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Clears the container's default background so only the inflated layout's own background
        // is drawn.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottom.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Must run before the next line, because mAdapter is created inside setupRecyclerView
        // through getAdapter and is null until then.
        initEventAndData();
        mAdapter.setCommentListener(this);

        // The empty listener makes the input bar clickable, so taps on it are consumed there.
        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Keeps the send button enabled only while the editor holds text; whitespace-only text
        // still enables it, but the send handler trims and posts nothing in that case.
        etEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() > 0) {
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setEnabled(false);
                }
            }
        });
        // Posts the text with whatever reply target is currently stored, then records a behaviour
        // event of type 7 for the content item.
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    String str = etEditor.getText().toString().trim();
                    if (!str.isEmpty()){
                        mPresenter.AttentionComment(mId, str, name
                                , commentType, parentId, type, mBean, itemBean,mAttAdapter);

                        buryingPoint(item, 7, activity);

                    }
                }
            }
        });
        // Starts the first-page request as soon as the sheet is built.
        load();
    }


    /**
     * Sends an analytics map describing the content item together with the action code, which is 7
     * for posting and 8 for deleting in this class.
     */
    private void buryingPoint(AttentionContentList item, int behaviorType , LifecycleOwner context){
        HashMap<String, Object> map = new HashMap<>();
        map.put("behaviorType", behaviorType);
        map.put("contentId", item.getId());
        map.put("type", item.getType());
        map.put("sourceDataId", item.getSourceDataId());
        map.put("postType", item.getPostType());
        BuryingPointUtils.INSTANCE.postBuryingPoint(context, map);
    }

    /**
     * Sets the layout manager before setupRecyclerView attaches the adapter, then loads the
     * logged-in user's avatar next to the input, falling back to the default avatar while loading
     * or on error.
     */
    protected void initEventAndData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        setupRecyclerView();
        Glide.with(mContext)
                .load(UserLoginManager.getInstance().getLoginInfo().getUserInfo().getImg_url())
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .into(ivUser);
    }

    protected void addItemDecoration() {
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(mContext));
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    @Override
    public void getAttentionCommentSuccess(boolean isSuccess, Pager<AttentionCommentBean> bean, ErrorResponse errorResponse, AttentionItemCommentAdapter adapter, AttentionCommentBean videoCommentListBean, RecyclerView recyclerView, boolean iscomment) {
    }

    /**
     * On success the page goes to onLoadingSucceed, which closes the loading state and fills the
     * list; on failure only the error message is shown.
     */
    @Override
    public void getAttentionListSuccess(boolean isSuccess, Pager<AttentionCommentBean> pager, ErrorResponse errorResponse) {
        if (isSuccess) {
            pager.getCurrentPage();
            onLoadingSucceed(pager);
        } else {
            showToast(errorResponse.getMessage());
        }
    }

    /**
     * Page 1 replaces both the nested adapter's rows and the bean's children list (creating it
     * when null); later pages append to both. The bean's page then advances, e.g. from 1 to 2, so
     * the next "more" tap requests the following page. The outer row is then refreshed with a
     * payload so only that row rebinds.
     */
    @Override
    public void getReplyListSuccess(boolean isSuccess, Pager<AttentionCommentBean.ChildrenBean> bean, ErrorResponse errorResponse, AttentionItemCommentAdapter adapter, TextView tvMore, AttentionCommentBean videoCommentListBean, int position) {
        if (isSuccess) {
            if (adapter != null) {
                if (videoCommentListBean.getPage() == 1) {
                    adapter.replaceData(bean.getList());
                    if(videoCommentListBean.getChildren()!= null){
                        videoCommentListBean.getChildren().clear();
                        videoCommentListBean.getChildren().addAll(bean.getList());
                    }else {
                        videoCommentListBean.setChildren(bean.getList());
                    }

                } else {
                    adapter.addItems(bean.getList());
                    videoCommentListBean.getChildren().addAll(bean.getList());
                }
                videoCommentListBean.setPage(videoCommentListBean.getPage() + 1);
            }
            mAdapter.notifyItemChanged(position, "huifu");
        } else {
            showToast(errorResponse.getMessage());
        }
    }

    /**
     * After a post, a top-level comment reloads the whole list from page 1, because
     * setCurrentPage(1) makes onLoadingSucceed clear first. A reply instead refetches that
     * comment's replies from page 1, using the row saved in commentPosition, and bumps its reply
     * count. In every case the total goes up by one, the listener hears (position, 1, 1), and the
     * reply target and hint fall back to a top-level comment.
     */
    @Override
    public void attentionCommentSuccess(boolean isSuccess, String info, ErrorResponse errorResponse, int type, AttentionCommentBean bean, AttentionCommentBean.ChildrenBean itemPosition, AttentionItemCommentAdapter itemCommentAdapter) {
        if (isSuccess) {
            ToastHelper.showToast(info);
            setCurrentPage(1);
            if (type == 1) {
                loadNext(mCurrentPage);
            } else {
                if (type == 3 || type == 2) {
                    if(mPresenter!= null){
                        bean.setPage(1);
                        nowCommentId = bean.getCommentId();
                        mPresenter.getReplyList(bean.getCommentId(),mId,""+bean.getPage(),"10",itemCommentAdapter, null, bean, commentPosition,commentType);
                    }
                    bean.setChildrenCommentNumber(bean.getChildrenCommentNumber() + 1);
                }
            }
            number += 1;
            tvCommentNum.setText("共" + number + "条评论");
            if (comment != null) {
                comment.commentItem(position, 1, 1);
            }
            etEditor.setText("");
            parentId = "";
            this.type = 1;
            mBean = null;
            itemBean = null;
            mAttAdapter = null;
            etEditor.setHint("希望能留下您的精彩评论");

        } else {
            ToastHelper.showToast(errorResponse.getMessage());
        }
    }

    /**
     * Reloads from page 1 after a 50 ms delay.
     */
    public void autoRefresh() {
        autoRefresh(50);
    }

    public void autoRefresh(long delayTime) {
        mRecyclerView.postDelayed(() -> {
            // Guards against the view reference being gone by the time the delayed task runs.
            if (mRecyclerView == null) {
                return;
            }
            load();
        }, delayTime);
    }


    /**
     * Outer list row of the comment last tapped; attentionCommentSuccess passes it to the reply
     * refetch so the right row is refreshed.
     */
    private int commentPosition;

    /**
     * Tapping a reply opens the action dialog in mode 2; a user who is not logged in is sent to
     * LoginActivity for a result with request code 1, which needs mContext to be an
     * AppCompatActivity.
     */
    @Override
    public void onItemClick(AttentionItemCommentAdapter adapter, AttentionCommentBean.ChildrenBean item, RecyclerView recyclerView, TextView tvMore, AttentionCommentBean videoCommentListBean, int position,int itemPos) {
        if (UserLoginManager.getInstance().isLoggedIn()) {
            commentPosition = position;
            AttentionUserCommentDialog dialog = new AttentionUserCommentDialog(mContext, item.getContents(), item.getCommentId(), videoCommentListBean, item, adapter, recyclerView, tvMore, false, 2);
            dialog.setOnIUserCommentListener(new AttentionUserCommentDialog.IUserCommentListener() {
                @Override
                public void onReplay(AttentionUserCommentDialog dialog, int instanceId, AttentionCommentBean bean, AttentionCommentBean.ChildrenBean itemPosition, AttentionItemCommentAdapter itemCommentAdapter, RecyclerView recyclerView) {
                    // Stores a type 3 target: parentId is taken from the tapped reply's own parent
                    // id, and itemBean keeps the reply so the presenter can tell which reply is
                    // being answered.
                    etEditor.setHint("回复@" + itemPosition.getUserName());
                    etEditor.setFocusable(true);
                    etEditor.setFocusableInTouchMode(true);
                    etEditor.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) getWindow().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Focusing alone does not open the keyboard, so it is shown explicitly for the
                    // editor.
                    inputManager.showSoftInput(etEditor, 0);
                    parentId = itemPosition.getParentId() + "";
                    type = 3;
                    mBean = bean;
                    itemBean = itemPosition;
                    mAttAdapter = itemCommentAdapter;
                    dialog.dismiss();
                }

                @Override
                public void onCopy(AttentionUserCommentDialog dialog, int instanceId, String contents) {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

// 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText(null, contents));
                    showToast("复制评论成功");
                    dialog.dismiss();
                }

                @Override
                public void onDelete(AttentionUserCommentDialog dialog, int instanceId, AttentionCommentBean bean, AttentionCommentBean.ChildrenBean itemPosition, AttentionItemCommentAdapter itemCommentAdapter, RecyclerView recyclerView, TextView tvMore, boolean iscomment) {
                    if (mPresenter != null) {
                        // Deletes with type 2, passing this sheet's position and the reply's index
                        // itemPos so deleteCommentSuccess can remove it from the nested adapter.
                        mPresenter.deleteComment(item.getCommentId(),itemPosition,itemCommentAdapter,recyclerView,tvMore,iscomment,bean,2,AttentionCommentListPopupWindow.this.position,itemPos);
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            ((AppCompatActivity) mContext).startActivityForResult(LoginActivity.getIntent(mContext, 1), 1);
        }
    }

    /**
     * Tapping a top-level comment opens the same action dialog in mode 1, with no reply item and
     * no RecyclerView; not logged in leads to the login screen as in onItemClick.
     */
    @Override
    public void onClick(AttentionItemCommentAdapter adapter, AttentionCommentBean item, RecyclerView reList, TextView tvMore, boolean isComment, int position) {
        if (UserLoginManager.getInstance().isLoggedIn()) {
            commentPosition = position;
            AttentionUserCommentDialog dialog = new AttentionUserCommentDialog(mContext, item.getContents(), item.getCommentId(), item, null, adapter, null, tvMore, false, 1);
            dialog.setOnIUserCommentListener(new AttentionUserCommentDialog.IUserCommentListener() {
                @Override
                public void onReplay(AttentionUserCommentDialog dialog, int instanceId, AttentionCommentBean bean, AttentionCommentBean.ChildrenBean itemPosition, AttentionItemCommentAdapter itemCommentAdapter, RecyclerView recyclerView) {
                    etEditor.setHint("回复@" + item.getUserName());
                    etEditor.setFocusable(true);
                    etEditor.setFocusableInTouchMode(true);
                    etEditor.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) getWindow().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(etEditor, 0);
                    // A type 2 target uses the tapped comment's id as parentId and clears itemBean
                    // because no reply is being answered.
                    parentId = item.getCommentId() + "";
                    type = 2;
                    mBean = bean;
                    itemBean = null;
                    mAttAdapter = itemCommentAdapter;
                    dialog.dismiss();
                }

                @Override
                public void onCopy(AttentionUserCommentDialog dialog, int instanceId, String contents) {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

// 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText(null, contents));
                    showToast("复制评论成功");
                    dialog.dismiss();
                }

                @Override
                public void onDelete(AttentionUserCommentDialog dialog, int instanceId, AttentionCommentBean bean, AttentionCommentBean.ChildrenBean itemPosition, AttentionItemCommentAdapter itemCommentAdapter, RecyclerView recyclerView, TextView tvMore, boolean iscomment) {
                    if (mPresenter != null) {
                        // Deletes with type 1 and the comment's outer row position; the trailing 0
                        // is not used for this type in deleteCommentSuccess.
                        mPresenter.deleteComment(item.getCommentId(), itemPosition,itemCommentAdapter,recyclerView,tvMore,iscomment,bean,1,position,0);
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            ((AppCompatActivity) mContext).startActivityForResult(LoginActivity.getIntent(mContext, 1), 1);
        }
    }

    /**
     * Type 1 removes the outer row and subtracts the comment plus its replies, e.g. 10 total and 3
     * replies gives 10 - 4 = 6 and the listener receives 4. Type 2 removes one reply at pos from
     * the nested adapter and subtracts 1. Both record behaviour event 8; a failure shows a fixed
     * message.
     */
    @Override
    public void deleteCommentSuccess(boolean isSuccess, ErrorResponse errorResponse, AttentionCommentBean.ChildrenBean itemPosition, AttentionItemCommentAdapter itemCommentAdapter, RecyclerView recyclerView, TextView tvMore, boolean iscomment, AttentionCommentBean bean, int type, int position,int pos) {

        if(isSuccess){
            if(type == 1){
                mAdapter.remove(position);
                number -= bean.getChildrenCommentNumber() + 1;
                tvCommentNum.setText("共" + number + "条评论");
                if(comment!= null){
                    comment.commentItem(this.position,2, bean.getChildrenCommentNumber() + 1);
                }
            }else {
                number -= 1;
                tvCommentNum.setText("共" + number + "条评论");
                itemCommentAdapter.remove(pos);
                if(comment!= null){
                    comment.commentItem(this.position,2, 1);
                }
            }

            buryingPoint(mItem, 8, mActivity);

        }else {

            ToastHelper.showToast("删除失败");
        }
    }



    /**
     * Detaches this view from the presenter before the dialog closes.
     */
    @Override
    public void dismiss() {
        if (null != mPresenter) {
            mPresenter.detachView();
        }
        super.dismiss();
    }


    protected void autoLoad() {
        load();
    }

    @Override
    public void showToast(String msg) {
        ToastHelper.showToast(msg);
    }

    @Override
    public void dismissLoadingDialog() {
        MvpViewUtils.dismissLoading(this);
    }



    @Override
    public void showLoadingDialog(String message) {
        MvpViewUtils.showLoadingMessage(this, message);
    }

    /**
     * Only the first page shows loading: with rows already present a loading dialog covers the
     * list, otherwise the in-list LoadingLayout shows its loading state.
     */
    @Override
    public void onLoadingStart(String message) {
        if (isRefresh()) {
            if (hasData()) {
                showLoadingDialog(message);
            } else {
                if (null != mLoadingLayout) {
                    mLoadingLayout.onLoadingStart(message);
                }
            }
        }
    }

    /**
     * A failure on page 1 is handled as a refresh failure; on any later page the adapter's
     * load-more footer shows the failure instead.
     */
    @Override
    public void onLoadingFailure(ErrorResponse errorResponse) {
        if (isRefresh()) {
            onRefreshFailure(errorResponse);
        } else {
            onLoadMoreFailure(errorResponse);
        }
    }

    /**
     * Completion is routed the same way by page number; onLoadingSucceed calls this before it
     * increments mCurrentPage, so the page just loaded decides the route.
     */
    @Override
    public void onLoadingComplete() {
        if (isRefresh()) {
            onRefreshComplete();
        } else {
            onLoadMoreComplete();
        }
    }

    @Override
    public void onLoadingSucceed(boolean isSucceed, Object result, ErrorResponse errorResponse) {
    }

    public int getIndexPage() {
        return 1;
    }

    /**
     * Called by the LoadingLayout retry, since setupRecyclerView registers this as its reload
     * listener; with no network it reports a connection error instead of requesting.
     */
    @Override
    public void reload() {
        if (!NetworkUtils.isConnected()) {
            onLoadingFailure(ErrorFactory.loadErrorFrom(new ConnectException()));
            return;
        }
        autoLoad();
    }

    public boolean isShow() {
        return isShow;
    }

    protected boolean isSupportLoadingView() {
        return true;
    }
    /**
     * True while mCurrentPage is the first page, which is how the loading callbacks tell a full
     * refresh from a load-more.
     */
    protected boolean isRefresh() {
        return getIndexPage() == getCurrentPage();
    }
    protected boolean hasData() {
        return getAdapter() != null && ListUtils.sizeOf(getAdapter().getItems()) > 0;
    }

    /**
     * Wires load-more to request mCurrentPage, which is already the next page because each success
     * increments it. When a loading view is supported, the empty view is wrapped in a
     * LoadingLayout container so the same slot shows loading, failure with retry, or the empty
     * message.
     */
    protected void setupRecyclerView() {
        MyBaseQuickAdapter adapter = getAdapter();
        if (adapter != null) {
            if (enableLoadMore()) {
                adapter.setLoadMoreListener(() -> loadNext(mCurrentPage));
            }
            adapter.openLoadMore(getPageSize(), enableLoadMore());

            View endView = getEndView(mRecyclerView);
            if (endView != null) {
                adapter.setEndView(endView);
            }
            View emptyView = getEmptyView(mRecyclerView);
            if (isSupportLoadingView()) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_page_empty_loading, mRecyclerView, false);
                mLoadingLayout = view.findViewById(R.id.loadingLayout);
                FrameLayout mEmptyContainer = view.findViewById(R.id.empty_container);
                if (emptyView != null) {
                    mEmptyContainer.addView(emptyView);
                }
                mLoadingLayout.setLoadingView(new CommonLoadingView(mContext));
                mLoadingLayout.setReloadListener(this);
                adapter.setEmptyView(view);
            } else {
                if (emptyView != null) {
                    adapter.setEmptyView(emptyView);
                }
            }
            mRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Hides the empty-state icon and shows a text-only message for a list with no comments.
     */
    @Override
    public View getEmptyView(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_page_empty, parent, false);
        view.findViewById(R.id.iv_empty).setVisibility(View.GONE);
        TextView textView = view.findViewById(R.id.tv_empty_msg);
        textView.setText("暂无评论");
        return view;
    }

    @Override
    public View getEndView(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_end_view, parent, false);
        return view;
    }

    /**
     * Creates the adapter on first call and reuses it afterwards; its "more replies" listener
     * requests the comment's next reply page, 10 at a time, using the page number kept on the
     * comment bean.
     */
    @Override
    public MyBaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new AttentionCommentAdapter();
            mAdapter.setMoreCommentListener(new AttentionCommentAdapter.IMoreCommentListener() {
                @Override
                public void onClick(String item, AttentionItemCommentAdapter itemCommentAdapter, TextView tvMore, AttentionCommentBean videoCommentListBean, int position) {
                    if (null != mPresenter) {
                        nowCommentId = videoCommentListBean.getCommentId();
                        mPresenter.getReplyList(videoCommentListBean.getCommentId(), mId, videoCommentListBean.getPage() + "", "10", itemCommentAdapter, tvMore, videoCommentListBean, position,commentType);
                    }
                }

            });
        }
        return mAdapter;
    }

    @Override
    public final void setReloadListener(IReloadListener reloadListener) {
    }

    @Override
    public com.garlanix.tg.parent.ui.store.widget.ptr.loading.ILoadingView getLoadingView() {
        return null;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean enableRefresh() {
        return false;
    }

    @Override
    public boolean enableLoadMore() {
        return true;
    }

    /**
     * Used both as the request size and as the threshold in onLoadingSucceed for deciding whether
     * more pages follow.
     */
    @Override
    public int getPageSize() {
        return 20;
    }

    protected void initArguments() {
    }

    protected void initEventAndUI() {
    }

    /**
     * Restarts paging at page 1, shows the loading state, then requests that page.
     */
    protected void load() {
        reset();
        if(isShow()){
            onLoadingStart("");
        }
        loadNext(mCurrentPage);
    }
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    protected void reset() {
        mCurrentPage = getIndexPage();
    }

    protected int getCurrentPage() {
        return mCurrentPage;
    }

    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
    }

    /**
     * With rows present only the loading dialog is closed; otherwise the LoadingLayout is told
     * loading finished.
     */
    protected void onRefreshComplete() {
        if (hasData()) {
            dismissLoadingDialog();
        } else {
            if (null != mLoadingLayout) {
                mLoadingLayout.onLoadingComplete();
            }
        }
    }

    /**
     * With rows present the existing list stays and the error is toasted; otherwise the
     * LoadingLayout shows the failure, from which reload can be triggered.
     */
    protected void onRefreshFailure(ErrorResponse error) {
        if (hasData()) {
            showToast(error.getMessage());
            dismissLoadingDialog();
        } else {
            if (null != mLoadingLayout) {
                mLoadingLayout.onLoadingFailure(error);
            }
        }
    }

    protected void onLoadMoreFailure(ErrorResponse error) {
        if (getAdapter() != null) {
            getAdapter().loadMoreFail();
        }
    }

    protected void onLoadMoreComplete() {
        if (getAdapter() != null) {
            getAdapter().loadMoreComplete();
        }
    }


    /**
     * Loading is marked complete before the increment below, so isRefresh still sees the page that
     * was just loaded and picks the matching completion path.
     */
    protected void onLoadingSucceed(Pager<AttentionCommentBean> result) {
        onLoadingComplete();
        if (getAdapter() != null) {
            if (getCurrentPage() == getIndexPage()) {
                // Only page 1 clears the list, so a reload after posting replaces the old rows
                // instead of appending to them.
                getAdapter().clear();
            }

            // Appends the page and tells the adapter whether more pages follow: more is assumed
            // while the returned page is full, e.g. page size 20 and 20 rows returned keeps
            // load-more open.
            getAdapter().notifyDataChangeAfter(result.getList(), ListUtils.sizeOf(result.getList()) >= getPageSize());
        }
        // After page 1 arrives this becomes 2, so the next load-more calls loadNext(2).
        mCurrentPage = mCurrentPage + 1;
    }
    @Override
    public void loadNext(int pageIndex) {
        if (null != mPresenter) {
            mPresenter.getAttentionCommentList(pageIndex, getPageSize(), mId, 1, commentType,-1);
        }
    }
}
