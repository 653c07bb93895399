/*
 * Shows one video's comments in a bottom sheet, pages through them, and lets the logged-in user
 * post top-level comments, reply to comments and replies, and copy or delete their own. The class
 * is the view for VideoListCommentPresenter: user actions call presenter methods, and results come
 * back through the *Success callbacks. Those callbacks update the top-level CommentAdapter or the
 * nested ItemCommentAdapter that was handed through the request, and post CommentEvent count
 * changes on EventBus. Paging state is mCurrentPage, which starts at getIndexPage() and grows by
 * one after each loaded page. isRefresh() compares the two to choose between the full loading
 * layout and the load-more footer.
 */
package com.garlanix.tg.parent.ui.video.widght;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.store.widget.ptr.IAdapterView;
import com.garlanix.tg.parent.ui.video.adapter.CommentAdapter;
import com.garlanix.tg.parent.ui.video.adapter.ItemCommentAdapter;
import com.garlanix.tg.parent.ui.video.bean.CommentEvent;
import com.garlanix.tg.parent.ui.video.bean.VideoCommentListBean;
import com.garlanix.tg.parent.ui.video.contract.VideoListCommentContract;
import com.garlanix.tg.parent.ui.video.presenter.VideoListCommentPresenter;
import com.pelratro.soft.httplibrary.bean.Pager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.ConnectException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * The dialog serves as the presenter's view, the adapter's comment-click listener, the paging
 * source behind the adapter's load-more, and the reload target of the loading layout's retry
 * button.
 */
public class CommentListPopupWindow extends BottomSheetDialog implements VideoListCommentContract.View,
        CommentAdapter.ICommentListener, IAdapterView, ILoadingView, IReloadListener, ILoadingViewSuccess {

    /**
     * Lists the top-level comments through mAdapter, which setupRecyclerView installs along with a
     * LinearLayoutManager.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Holds the draft for a top-level comment. CommentDialog copies its text back here through
     * edText, the watcher below enables tvSend from it, and a successful post clears it.
     */
    @BindView(R.id.et_editor)
    TextView etEditor;

    /**
     * Written only when page 1 of the comment list arrives, so loading later pages leaves the
     * header total unchanged.
     */
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;

    //底部自定义输入框
    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    //头像
    @BindView(R.id.iv_user)
    CircleImageView ivUser;

    /**
     * Posts the contents of etEditor as a top-level comment. It is enabled only while the editor
     * holds text.
     */
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Attached in the constructor and detached in dismiss. Every call site checks it for null
     * first.
     */
    protected VideoListCommentPresenter mPresenter;
    /**
     * Holds the next comment-list page to request. load() resets it to getIndexPage() (1), and
     * each successful page adds one: 1 before the first load, 2 after it.
     */
    private int mCurrentPage;
    /**
     * The video id as a string, parsed back with Integer.parseInt for every CommentEvent, so it
     * must stay numeric.
     */
    private String mId;
    /**
     * Created lazily by getAdapter(). The first call comes from setupRecyclerView during
     * construction.
     */
    private CommentAdapter mAdapter;
    /**
     * Never changed in this class, so load() always shows a loading state before requesting.
     */
    private boolean isShow = true;
    /**
     * Set in setupRecyclerView from the empty-view layout. Users check it for null because
     * isSupportLoadingView may skip creating it.
     */
    private LoadingLayout mLoadingLayout;

    /**
     * Cast to AppCompatActivity for CommentDialog and for starting the login screen, so the dialog
     * must be built with an AppCompatActivity context.
     */
    private Context mContext;

    private View rootView;

    /**
     * The steps run in a fixed order. Setting the content view and binding come first, because the
     * sheet container and bound views must exist. Sheet sizing follows, then list setup, which
     * creates mAdapter, then listeners, and finally the first page request.
     */
    public CommentListPopupWindow(Context context, int videoId) {
        super(context);
        this.mContext = context;
        // Inflated without a parent, so any layout params on the root are dropped. Sizing is
        // applied to the sheet container below instead.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_comment_list_popup, null);
        mPresenter = new VideoListCommentPresenter();
        // Attached before load() so the first getVideoCommentListSuccess callback has a view to
        // reach.
        mPresenter.attachView(this);
        mId = String.valueOf(videoId);
        setContentView(rootView);
        // Binding must follow inflation and precede every use of the @BindView fields below.
        ButterKnife.bind(this, rootView);


        // Material's bottom-sheet container exists only after setContentView. Its
        // CoordinatorLayout params control the sheet's height.
        FrameLayout bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        // Fixes the sheet at 70% of the screen height. For example, a 2000 px screen gives 2000 *
        // 7 / 10 = 1400 px.
        int height = DensityUtils.getScreenHeight() * 7 / 10;
        layoutParams.height = height;

        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The peek height equals the full sheet height, so even the collapsed state shows all 70%
        // of the screen.
        bottomSheetBehavior.setPeekHeight(height);
        //默认展开
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Clears the container's own background, so only the inflated layout's background is
        // drawn.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//全透明

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Must run before setCommentListener, because it reaches getAdapter() through
        // setupRecyclerView. Before that call, mAdapter is null.
        initEventAndData();
        mAdapter.setCommentListener(this);

        //底部评论框
        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null beans with external true open a top-level comment dialog seeded with the
                // current draft. Its edText callback writes edits back to etEditor.
                showCommentDialog(null, null, null, null, true, etEditor.getText().toString());
            }
        });

        //输入框
        etEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables sending, including whitespace only. The send handler
                // trims the text before posting.
                if (s != null && s.length() > 0) {
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setEnabled(false);
                }
            }
        });

        //发送
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A top-level comment has empty reply-to user, name and parent id, null adapter,
                // bean and list, and isFatherComment true. getVideoCommentSuccess uses that flag
                // to insert a new top-level row.
                if (null != mPresenter) {
                    mPresenter.getVideoComment(etEditor.getText().toString().trim(), "", "",
                            String.valueOf(UserLoginManager.getInstance().getUserId()),
                            UserLoginManager.getInstance().getLoginInfo().getName(), mId,
                            "", null, null, null, true);
                }
            }
        });

        load();

    }

    /**
     * Exactly one of three requests is chosen by which bean is non-null. A top-level bean makes a
     * reply to that comment, a child bean makes a reply to a reply, and neither makes a new
     * comment on the video.
     */
    private void showCommentDialog(VideoCommentListBean commentListBean, VideoCommentListBean.ChildCommentModelListBean childCommentModelListBean, ItemCommentAdapter itemCommentAdapter, RecyclerView recyclerView,
                                   boolean external, String content) {
        // The -1 id and null second argument go to CommentDialog unchanged. The adapter, beans and
        // list are passed through so its callback can hand them back to the presenter.
        CommentDialog commentDialog = new CommentDialog((AppCompatActivity) mContext, -1, null, itemCommentAdapter, commentListBean, childCommentModelListBean, recyclerView, external, content);
        commentDialog.setListener(new CommentDialog.ICommentListener() {
            @Override
            public void comment(String content, int id, TextView tvReply, ItemCommentAdapter mAdapter, VideoCommentListBean videoCommentListBean, RecyclerView recyclerView, boolean isFatherComment_) {
                if (null != mPresenter) {
                    // Replying to a top-level comment addresses its author, uses its vlog id, and
                    // sends the comment's own id as the parent id.
                    if (null != commentListBean) {
                        mPresenter.getVideoComment(content, commentListBean == null ? "" : String.valueOf(commentListBean.getUserId()),
                                commentListBean == null ? "" : commentListBean.getUserName(),
                                String.valueOf(UserLoginManager.getInstance().getUserId()),
                                UserLoginManager.getInstance().getLoginInfo().getName(), commentListBean == null ? String.valueOf(mId) : String.valueOf(commentListBean.getVlogId()),
                                commentListBean == null ? "" : String.valueOf(commentListBean.getId()), mAdapter, videoCommentListBean, recyclerView, isFatherComment_);
                    } else if (null != childCommentModelListBean) {//评论二级
                        // For a reply to a reply, the parent id sent is the child's parentId. The
                        // new reply therefore still hangs under the top-level comment, addressed
                        // to the child's author.
                        mPresenter.getVideoComment(content, childCommentModelListBean == null ? "" : String.valueOf(childCommentModelListBean.getUserId()),
                                childCommentModelListBean == null ? "" : childCommentModelListBean.getUserName(),
                                String.valueOf(UserLoginManager.getInstance().getUserId()),
                                UserLoginManager.getInstance().getLoginInfo().getName(), childCommentModelListBean == null ? String.valueOf(mId) : String.valueOf(childCommentModelListBean.getVlogId()),
                                childCommentModelListBean == null ? "" : String.valueOf(childCommentModelListBean.getParentId()), mAdapter, videoCommentListBean, null, isFatherComment_);
                    } else {
                        // Neither bean present means a comment on the video itself, posted under
                        // mId with no reply-to user or parent.
                        mPresenter.getVideoComment(content, "", "",
                                String.valueOf(UserLoginManager.getInstance().getUserId()),
                                UserLoginManager.getInstance().getLoginInfo().getName(), String.valueOf(mId),
                                "", mAdapter, videoCommentListBean, null, isFatherComment_);
                    }
                }
            }

            @Override
            public void edText(String str) {
                // Keeps the bottom editor in step with what was typed in the dialog, so the draft
                // survives after the dialog closes.
                etEditor.setText(str);
            }
        });
        commentDialog.show();
    }

    protected void addItemDecoration() {
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(mContext));
    }


    /**
     * Restarts paging from page 1 through load(). reload() calls it once a network connection is
     * confirmed.
     */
    protected void autoLoad() {
        load();
    }

    /**
     * Uses a fixed 50 ms delay. See autoRefresh(long).
     */
    public void autoRefresh() {
        autoRefresh(50);
    }

    //删除评论
    @Override
    public void deleteCommentSuccess(boolean success, ErrorResponse errorResponse, VideoCommentListBean.ChildCommentModelListBean childCommentModelListBean,
                                     ItemCommentAdapter itemCommentAdapter, RecyclerView recyclerView, TextView tvReply, boolean isFatherComment, VideoCommentListBean videoCommentListBean) {
        // A top-level deletion removes the whole row from mAdapter. A reply deletion removes it
        // from the nested adapter and may re-fetch or hide the nested list.
        if (success) {
            if (isFatherComment) {//评论
                if (null != mAdapter) {
                    mAdapter.getItems().remove(videoCommentListBean);
                    mAdapter.notifyDataSetChanged();

                    // Subtracts the removed comment's whole commentNumber from the video's count.
                    // For example, a comment whose getCommentNumber is 4 posts -4.
                    EventBus.getDefault().post(new CommentEvent(Integer.parseInt(mId), -videoCommentListBean.getCommentNumber()));
                }

            } else {//回复
                if (null != itemCommentAdapter) {
                    //全部评论的数量减一
                    EventBus.getDefault().post(new CommentEvent(Integer.parseInt(mId), -1));

                    // The bean's own child list is not changed here; only the nested adapter's
                    // items are.
                    itemCommentAdapter.getItems().remove(childCommentModelListBean);
                    itemCommentAdapter.notifyDataSetChanged();

                    // Acts only when the last shown reply is gone. If the "more" control is still
                    // visible, the page resets to 0 and the control is clicked so replies load
                    // again. Through the more-comment listener, 0 + 1 requests page 1. If it is
                    // hidden, nothing is left to show, so the nested list is hidden.
                    if (itemCommentAdapter.getItems().size() == 0 && null != tvReply) {
                        if (tvReply.getVisibility() == View.VISIBLE) {
                            videoCommentListBean.setCurrentPage(0);
                            tvReply.performClick();
                            //复位相关信息
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            showToast("删除成功");
        } else {
            // Assumes the presenter passes a non-null ErrorResponse whenever success is false.
            showToast(errorResponse.getMessage());
        }
    }

    @Override
    public void dismiss() {
        // Paired with attachView in the constructor. Every dismissal detaches, so a dialog that
        // has been dismissed is not reused.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.dismiss();
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        // Built once. Its more-comment listener fetches the next page of replies for one top-level
        // comment, 3 per page, with the page number kept on that comment's bean.
        if (null == mAdapter) {
            mAdapter = new CommentAdapter();
            mAdapter.setMoreCommentListener(new CommentAdapter.IMoreCommentListener() {
                @Override
                public void onClick(String parentId, String vlogId, ItemCommentAdapter mAdapter, TextView tvReply, VideoCommentListBean videoCommentListBean) {
                    if (mPresenter != null) {
                        // Requests the page after the bean's current one. A bean at page 0 asks
                        // for "1", and after the server answers page 1 the next click asks for
                        // "2".
                        mPresenter.getReplyList(parentId, vlogId, String.valueOf(videoCommentListBean.getCurrentPage() + 1), "3", mAdapter, tvReply, videoCommentListBean);
                    }
                }
            });
        }
        return mAdapter;
    }

    protected int getCurrentPage() {
        return mCurrentPage;
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        // The shared empty layout is reused with its image hidden and a fixed message, and
        // setupRecyclerView places it inside the loading layout.
        View root = LayoutInflater.from(mContext).inflate(R.layout.layout_page_empty, parent, false);
        View imageView = root.findViewById(R.id.iv_empty);
        imageView.setVisibility(View.GONE);
        TextView textView = root.findViewById(R.id.tv_empty_msg);
        textView.setText("暂无评论");
        return root;
    }

    @Override
    public View getEndView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_end_view, parent, false);
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    public void getReplyListSuccess(boolean success, Pager<VideoCommentListBean.ChildCommentModelListBean> response, ErrorResponse errorResponse,
                                    ItemCommentAdapter mAdapter, TextView tvReply, VideoCommentListBean videoCommentListBean) {

        if (success) {
            if (null != mAdapter) {

                // A moreValue of 0 marks the first expansion. The preview replies already on the
                // bean and in the nested adapter are cleared, so the fetched page replaces them
                // rather than duplicating them.
                if (videoCommentListBean.getMoreValue() == 0) {
                    videoCommentListBean.getChildCommentModelList().clear();
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }

                // -1 means more pages remain and 1 means all are loaded, once currentPage reaches
                // the server's page count.
                videoCommentListBean.setMoreValue(-1);
                // For example, when the server reports page 2 of 2, moreValue becomes 1 and the
                // "more" control is hidden. On page 1 of 3 it stays -1 and visible.
                if (response.getCurrentPage() >= response.getTotalPage()) {//已经到最后一页
                    videoCommentListBean.setMoreValue(1);
                    if (null != tvReply) {
                        tvReply.setVisibility(View.GONE);
                    }
                }
                // Stores the server's page so the next click on the more-comment listener asks for
                // the page after it.
                videoCommentListBean.setCurrentPage(response.getCurrentPage());

                // Keeps the bean's list in step with the nested adapter, so rebinding this row
                // shows the same replies.
                videoCommentListBean.getChildCommentModelList().addAll(response.getList());
                mAdapter.addItems(response.getList());

            }
        } else {
            showToast(errorResponse.getMessage());
        }
    }

    //评论列表
    @Override
    public void getVideoCommentListSuccess(boolean success, Pager<VideoCommentListBean> response, ErrorResponse errorResponse) {
        if (success) {
            // Only page 1 sets the header total and posts the absolute count with the flag set.
            // That differs from the signed changes posted after posting or deleting.
            if (response.getCurrentPage() == 1) {
                tvCommentNum.setText("共" + response.getTotal() + "条评论");

                //刷新详情页评论数量
                EventBus.getDefault().post(new CommentEvent(Integer.parseInt(mId), response.getTotal(), true));
            }

            // Must run only on success, because it is what advances mCurrentPage. A failed page
            // leaves the counter where it was.
            onLoadingSucceed(response);
        } else {
            // Only a toast is shown here. No loading-failure path runs from this callback.
            showToast(errorResponse.getMessage());
        }
    }

    @Override
    public void getVideoCommentSuccess(boolean success, VideoCommentListBean.ChildCommentModelListBean childCommentModelListBean, ErrorResponse errorResponse, ItemCommentAdapter mAdapter, VideoCommentListBean videoCommentListBean, RecyclerView recyclerView, boolean isFatherComment) {
        if (success) {
            // Clearing the editor also disables tvSend through the text watcher.
            etEditor.setText("");

            // Every successful post, whether a comment or a reply, adds one to the video's count.
            EventBus.getDefault().post(new CommentEvent(Integer.parseInt(mId), 1));

            // The server returns a new top-level comment in the child model's shape. It is copied
            // field by field into a VideoCommentListBean with an empty reply list, then put first
            // in mAdapter, with "刚刚" used when the server gives no create time.
            if (isFatherComment && null != childCommentModelListBean) {

                VideoCommentListBean data = new VideoCommentListBean();
                data.setId(childCommentModelListBean.getId());
                data.setContent(childCommentModelListBean.getContent());
                data.setCreateTime(!TextUtils.isEmpty(childCommentModelListBean.getCreateTime()) ? childCommentModelListBean.getCreateTime() : "刚刚");
                data.setDateCreated(childCommentModelListBean.getDateCreated());
                data.setLastUpdated(childCommentModelListBean.getLastUpdated());
                data.setLogo(childCommentModelListBean.getLogo());
                data.setUserId(childCommentModelListBean.getUserId());
                data.setUserName(childCommentModelListBean.getUserName());
                data.setVlogId(childCommentModelListBean.getVlogId());
                data.setChildCommentModelList(new ArrayList<>());

                // Uses this.mAdapter, the top-level list, because the mAdapter parameter here is
                // the nested reply adapter and is null for top-level posts.
                this.mAdapter.addItem(0,data);
                mRecyclerView.smoothScrollToPosition(0);
            } else if (null != videoCommentListBean) {//回复评论
                if (null != mAdapter) {
                    // The server's time is replaced with a fixed display string for a reply that
                    // was just posted.
                    childCommentModelListBean.setCreateTime("刚刚");
                    videoCommentListBean.getChildCommentModelList().add(0, childCommentModelListBean);

                    mAdapter.addItem(0,childCommentModelListBean);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            } else {//回复二级评论
                // Without a parent bean, only the nested adapter receives the reply. Both it and
                // the reply must be present, or nothing is shown.
                if (null != childCommentModelListBean && null != mAdapter) {
                    childCommentModelListBean.setCreateTime("刚刚");
                    mAdapter.addItem(0,childCommentModelListBean);
                }
            }

            showToast("评论成功");

        } else {
            showToast(errorResponse.getMessage());
        }
    }

    protected boolean hasData() {
        // Counts the top-level items. ListUtils.sizeOf is used in place of size() on the item
        // list.
        return getAdapter() != null && ListUtils.sizeOf(getAdapter().getItems()) > 0;
    }


    protected void initEventAndData() {
        // The layout manager must be set before setupRecyclerView attaches the adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        setupRecyclerView();

        // Loads the logged-in user's avatar, with the default avatar as both placeholder and error
        // image.
        Glide.with(mContext)
                .load(UserLoginManager.getInstance().getLoginInfo().getUserInfo().getImg_url())
                .error(R.mipmap.ic_default_avatar)
                .placeholder(R.mipmap.ic_default_avatar)
                .into(ivUser);
    }

    protected void initEventAndUI() {
    }

    protected void initArguments() {
    }

    protected boolean isRefresh() {
        // True while the next page to request is the first one, that is, after reset and before
        // page 1 succeeds. Loading-state, completion and failure handling all branch on it.
        return getIndexPage() == getCurrentPage();
    }

    public boolean isShow() {
        return isShow;
    }

    protected void load() {
        // Order matters. Reset sets the page to 1, so onLoadingStart sees a refresh and shows a
        // full loading state, and then page 1 is requested.
        reset();
        if (isShow()) {
            onLoadingStart("");
        }
        loadNext(mCurrentPage);
    }

    @Override
    public void loadNext(int page) {
        if (mPresenter != null) {
            // The presenter answers through getVideoCommentListSuccess, which advances
            // mCurrentPage when the request succeeds.
            mPresenter.getVideoCommentList(page, getPageSize(), mId);
        }
    }

    /**
     * Handles a tap on a top-level comment. On the user's own comment it offers copy, delete and
     * reply. On anyone else's it opens the reply dialog directly. A user who is not logged in goes
     * to login with request code 1.
     */
    @Override
    public void onClick(ItemCommentAdapter mAdapter, VideoCommentListBean videoCommentListBean, RecyclerView recyclerView, TextView tvReply, boolean isFatherComment) {

        if (UserLoginManager.getInstance().isLoggedIn()) {

            // Ownership is decided by comparing the comment author's id with the logged-in user's
            // id.
            if ((null != videoCommentListBean && videoCommentListBean.getUserId() == UserLoginManager.getInstance().getUserId())) {
                UserCommentDialog userCommentDialog = new UserCommentDialog(mContext, videoCommentListBean.getContent(), videoCommentListBean.getId(),
                        videoCommentListBean, null, mAdapter, recyclerView, tvReply, isFatherComment);
                userCommentDialog.setOnIUserCommentListener(new UserCommentDialog.IUserCommentListener() {
                    @Override
                    public void onCopy(UserCommentDialog mUserCommentDialog, int id, String msg) {
                        // The clip has a null label and only the comment text.
                        ClipData mClipData = ClipData.newPlainText(null, msg);
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(mClipData);
                        showToast("复制评论成功");
                        mUserCommentDialog.dismiss();
                    }

                    @Override
                    public void onDelete(UserCommentDialog mUserCommentDialog, int id, VideoCommentListBean videoCommentListBean, VideoCommentListBean.ChildCommentModelListBean childCommentModelListBean, ItemCommentAdapter mAdapter, RecyclerView recyclerView, TextView tvReply, boolean isFatherComment) {
                        if (null != mPresenter) {
                            // The presenter reports back through deleteCommentSuccess, with the
                            // same adapter, list and flags passed on.
                            mPresenter.deleteComment(id, childCommentModelListBean, mAdapter, recyclerView, tvReply, isFatherComment, videoCommentListBean);
                        }
                        mUserCommentDialog.dismiss();
                    }

                    @Override
                    public void onReplay(UserCommentDialog mUserCommentDialog, int id, VideoCommentListBean videoCommentListBean, VideoCommentListBean.ChildCommentModelListBean childCommentModelListBean, ItemCommentAdapter mAdapter, RecyclerView recyclerView) {
                        // Replying to one's own comment uses the same top-level reply path as
                        // replying to anyone else's.
                        showCommentDialog(videoCommentListBean, null, mAdapter, recyclerView, false, "");
                        mUserCommentDialog.dismiss();
                    }
                });
                userCommentDialog.show();
            } else {
                showCommentDialog(videoCommentListBean, null, mAdapter, recyclerView, false, "");
            }
        } else {
            ((AppCompatActivity) mContext).startActivityForResult(LoginActivity.getIntent(mContext, 1), 1);
        }

    }

    /**
     * Handles a tap on a reply row with the same ownership check. The UserCommentDialog is built
     * with isFatherComment false, so a deletion goes down the reply branch of
     * deleteCommentSuccess.
     */
    @Override
    public void onItemClick(ItemCommentAdapter mAdapter, VideoCommentListBean.ChildCommentModelListBean data, RecyclerView recyclerView, TextView tv_comment, VideoCommentListBean videoCommentListBean) {

        if (UserLoginManager.getInstance().isLoggedIn()) {
            if ((null != data && data.getUserId() == UserLoginManager.getInstance().getUserId())) {
                UserCommentDialog userCommentDialog = new UserCommentDialog(mContext, data.getContent(), data.getId(),
                        videoCommentListBean, data, mAdapter, recyclerView, tv_comment, false);
                userCommentDialog.setOnIUserCommentListener(new UserCommentDialog.IUserCommentListener() {
                    @Override
                    public void onCopy(UserCommentDialog mUserCommentDialog, int id, String msg) {
                        ClipData mClipData = ClipData.newPlainText(null, msg);
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(mClipData);
                        showToast("复制评论成功");
                        mUserCommentDialog.dismiss();
                    }

                    @Override
                    public void onDelete(UserCommentDialog mUserCommentDialog, int id, VideoCommentListBean mData, VideoCommentListBean.ChildCommentModelListBean childCommentModelListBean, ItemCommentAdapter mAdapter, RecyclerView recyclerView, TextView tvReply, boolean isFatherComment) {
                        if (null != mPresenter) {
                            mPresenter.deleteComment(id, childCommentModelListBean, mAdapter, recyclerView, tvReply, isFatherComment, mData);
                        }
                        mUserCommentDialog.dismiss();
                    }

                    @Override
                    public void onReplay(UserCommentDialog mUserCommentDialog, int id, VideoCommentListBean videoCommentListBean, VideoCommentListBean.ChildCommentModelListBean childCommentModelListBean, ItemCommentAdapter mAdapter, RecyclerView rvList) {
                        // A reply to a reply passes the child bean with a null list, so
                        // showCommentDialog takes its second branch.
                        showCommentDialog(null, childCommentModelListBean, mAdapter, null, false, "");
                        mUserCommentDialog.dismiss();
                    }
                });
                userCommentDialog.show();
            } else {
                showCommentDialog(null, data, mAdapter, null, false, "");
            }
        } else {
            ((AppCompatActivity) mContext).startActivityForResult(LoginActivity.getIntent(mContext, 1), 1);
        }
    }

    /**
     * Tells the adapter the footer load finished. The adapter decides whether more pages remain
     * from notifyDataChangeAfter.
     */
    protected void onLoadMoreComplete() {
        if (getAdapter() != null) {
            getAdapter().loadMoreComplete();
        }
    }

    protected void onLoadMoreFailure(ErrorResponse errorResponse) {
        if (getAdapter() != null) {
            getAdapter().loadMoreFail();
        }
    }

    @Override
    public void onLoadingComplete() {
        // Routes to the full-screen or footer handling depending on whether the first page was
        // being loaded.
        if (isRefresh()) {
            onRefreshComplete();
        } else {
            onLoadMoreComplete();
        }
    }

    @Override
    public void onLoadingFailure(ErrorResponse errorResponse) {
        if (isRefresh()) {
            onRefreshFailure(errorResponse);
        } else {
            onLoadMoreFailure(errorResponse);
        }
    }

    @Override
    public void onLoadingStart(String msg) {
        // Footer loads show nothing here. A first-page load over existing items shows a dialog,
        // and over an empty list it shows the loading layout inside the empty view.
        if (isRefresh()) {
            if (hasData()) {
                showLoadingDialog(msg);
            } else {
                if (null != mLoadingLayout) {
                    mLoadingLayout.onLoadingStart(msg);
                }
            }
        }
    }

    /**
     * The interface overload is left empty. Results arrive through the Pager overload below.
     */
    @Override
    public void onLoadingSucceed(boolean success, Object response, ErrorResponse errorResponse) {

    }

    protected void onLoadingSucceed(Pager<VideoCommentListBean> response) {
        // Runs before mCurrentPage++, so isRefresh() still describes the page that was just
        // loaded.
        onLoadingComplete();
        if (getAdapter() != null) {
            // On the first page the list is cleared before appending. More pages remain while
            // the returned page is full. The increment afterwards makes the next loadNext fetch
            // the following page.
            if (getCurrentPage() == getIndexPage()) {
                getAdapter().clear();
            }
            // For example, page 1 with 20 items clears the list, adds 20 and keeps load-more on. A
            // later page with 7 items adds them and reports no more, since 7 < 20.
            getAdapter().notifyDataChangeAfter(response.getList(), ListUtils.sizeOf(response.getList()) >= getPageSize());
        }
        mCurrentPage++;
    }

    protected void onRefreshComplete() {
        // With items shown, the dialog opened in onLoadingStart is closed. With none, the loading
        // layout ends its loading state.
        if (hasData()) {
            dismissLoadingDialog();
        } else {
            if (null != mLoadingLayout)
                mLoadingLayout.onLoadingComplete();
        }
    }

    protected void onRefreshFailure(ErrorResponse errorResponse) {
        // With items already shown, a failure only toasts and closes the dialog. With an empty
        // list, the loading layout shows the error, and its retry calls reload().
        if (hasData()) {
            showToast(errorResponse.getMessage());
            dismissLoadingDialog();
        } else {
            if (null != mLoadingLayout)
                mLoadingLayout.onLoadingFailure(errorResponse);
        }
    }

    @Override
    public void reload() {
        // When offline, no request is made and the loading layout is given an error built from a
        // ConnectException.
        if (!NetworkUtils.isConnected()) {
            onLoadingFailure(ErrorFactory.loadErrorFrom(new ConnectException()));
            return;
        }
        autoLoad();
    }

    protected void reset() {
        // Returns paging to the first page, 1, which makes isRefresh() true again.
        mCurrentPage = getIndexPage();
    }

    public void setCurrentPage(int mCurrentPage) {
        // Changes both the next page loadNext receives through load-more and the result of
        // isRefresh().
        this.mCurrentPage = mCurrentPage;
    }

    protected void setupRecyclerView() {

        // Creates mAdapter on first call, so it must run before anything that reads mAdapter
        // directly.
        final MyBaseQuickAdapter adapter = getAdapter();
        if (adapter != null) {
            if (enableLoadMore()) {
                // The lambda reads mCurrentPage each time it fires, so every load-more requests
                // the page after the last one that succeeded.
                adapter.setLoadMoreListener(() -> loadNext(mCurrentPage));
            }
            adapter.openLoadMore(getPageSize(), enableLoadMore());
            View endView = getEndView(mRecyclerView);
            if (null != endView) {
                adapter.setEndView(endView);
            }
            View emptyView = getEmptyView(mRecyclerView);
            // The empty view is wrapped in a LoadingLayout whose retry calls this.reload(), so one
            // view serves the loading, error and empty states.
            if (isSupportLoadingView()) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_page_empty_loading, mRecyclerView, false);
                mLoadingLayout = view.findViewById(R.id.loadingLayout);
                FrameLayout frameLayout = view.findViewById(R.id.empty_container);
                if (emptyView != null) {
                    frameLayout.addView(emptyView);
                }
                CommonLoadingView commonLoadingView = new CommonLoadingView(mContext);
                mLoadingLayout.setLoadingView(commonLoadingView);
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


    @Override
    public boolean enableLoadMore() {
        // Load-more is always on. Pull-to-refresh is reported as off below.
        return true;
    }

    @Override
    public boolean enableRefresh() {
        return false;
    }

    public int getIndexPage() {
        // Page numbers start at 1. isRefresh, reset and onLoadingSucceed all compare against this.
        return 1;
    }

    protected boolean isSupportLoadingView() {
        return true;
    }


    @Override
    public com.garlanix.tg.parent.ui.store.widget.ptr.loading.ILoadingView getLoadingView() {
        return null;
    }

    @Override
    public int getPageSize() {
        // A full page is 20 items. A shorter page ends load-more in onLoadingSucceed.
        return 20;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    /**
     * Final and empty. The reload listener is attached directly to mLoadingLayout in
     * setupRecyclerView.
     */
    @Override
    public final void setReloadListener(IReloadListener reloadListener) {

    }

    @Override
    public void showToast(String msg) {
        ToastHelper.showToast(msg);
    }

    @Override
    public void showLoadingDialog(String message) {
        // Both the loading dialog and its dismissal go through MvpViewUtils with this dialog as
        // the view.
        MvpViewUtils.showLoadingMessage(this, message);
    }


    public void autoRefresh(long delayMillis) {
        // The load runs after the delay on the list's message queue. For example, autoRefresh()
        // reloads page 1 about 50 ms later.
        mRecyclerView.postDelayed(() -> {
            if (mRecyclerView == null) {
                return;
            }
            load();
        }, delayMillis);
    }

    @Override
    public void dismissLoadingDialog() {
        MvpViewUtils.dismissLoading(this);
    }
}
