/*
 * Shows one community post above a paged list of its comments. The first page loads the post
 * itself, and only when that detail arrives is the header built and page one of comments
 * requested. Taps on the bottom bar, the post header and comment rows go to the presenter. Each
 * follow, collection, praise and comment callback that succeeds re-fetches the detail, so counts
 * and icons are redrawn from the server's state. Comment text comes back from a separate screen
 * through onActivityResult and is sent with the reply config stored last in mCurrentCommentConfig.
 */
package com.garlanix.tg.parent.ui.community.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.common.ui.trends.enums.CommentType;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.social.CommonShareDialog;
import com.garlanix.tg.parent.common.social.SocialShareItem;
import com.garlanix.tg.parent.common.social.SocialType;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.child.circle.activity.TrendsCommentActivity;
import com.garlanix.tg.parent.ui.community.activity.UserProfileListActivity;
import com.garlanix.tg.parent.ui.community.adapter.PostCommentAdapter;
import com.garlanix.tg.parent.ui.community.contract.PostDetailContract;
import com.garlanix.tg.parent.ui.community.holder.OnPostActionListener;
import com.garlanix.tg.parent.ui.community.holder.PostHolder;
import com.garlanix.tg.parent.ui.community.model.CommentBean;
import com.garlanix.tg.parent.ui.community.model.CommentEvent;
import com.garlanix.tg.parent.ui.community.model.PostDetail;
import com.garlanix.tg.parent.ui.community.model.PostShareInfo;
import com.garlanix.tg.parent.ui.community.model.ReplyConf;
import com.garlanix.tg.parent.ui.community.presenter.PostDetailPresenter;
import com.garlanix.tg.parent.ui.community.utils.SnsHelper;
import com.garlanix.tg.parent.ui.community.widget.CommentDialog;
import com.garlanix.tg.parent.ui.h5.model.WebPageShare;
import com.garlanix.tg.parent.ui.h5.utils.BrowserUtils;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the presenter's view contract: each request made through mPresenter reports back
 * through one of the Finish methods below with a success flag and a message.
 */
public class PostDetailFragment extends BaseCommunityListFragment<PostDetailPresenter> implements PostDetailContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_post_common_count)
    TextView tvPostCommonCount;

    @BindView(R.id.iv_post_collection)
    ImageView ivPostCollection;

    @BindView(R.id.iv_post_like)
    ImageView ivPostLike;

    //帖子头部的布局参数
    private View mHeader;
    /**
     * Stays null until the first successful detail load builds the header, which is why the
     * lifecycle methods at the end check it before forwarding.
     */
    private PostHolder mPostHolder;

    /**
     * Replaced by every successful getPostDetail result. The collection and like taps read its
     * state to choose between add and cancel, and do nothing while it is still null.
     */
    private PostDetail mPostDetail;
    private String mPostId;
    private PostCommentAdapter commentAdapter;

    /**
     * 点击评论选项的具体数值
     */
    private ReplyConf mCurrentCommentConfig;

    /**
     * Optional source tag from the arguments. When it is non-empty it is parsed as an integer, and
     * only the values 1 and 2 send a statistics event.
     */
    private String type;

    /**
     * Holds the last text returned from the comment screen; it is stored even when that screen did
     * not return RESULT_OK.
     */
    private String mCurrentComment;

    @BindView(R.id.tv_commit)
    TextView tv_commit;//评论

    @BindView(R.id.tv_countView)
    TextView tv_countView;//浏览

    @BindView(R.id.tv_praise_count)
    TextView tv_praise_count;//点赞

    /**
     * The bundle should carry "postId" and may carry "type"; initArguments reads both keys.
     */
    public static PostDetailFragment newInstance(Bundle args) {
        PostDetailFragment fragment = new PostDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initArguments() {
        Bundle mBundle = FragmentArgs.getArguments(PostDetailFragment.this);
        mPostId = mBundle.getString("postId");
        type = mBundle.getString("type");
    }

    @Override
    protected void initEventAndData() {
        // Arguments are read before the base setup runs, so mPostId and type are already set if
        // that setup calls back into this fragment.
        initArguments();
        super.initEventAndData();
        setToolBar(mToolbar, "帖子详情");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_detail;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectPostDetailFragment(this);
    }

    /**
     * Builds the comment adapter lazily and wires its listeners once; later calls return the same
     * instance. initPostDetail adds the header to this adapter, so it must exist before the first
     * detail result.
     */
    @Override
    public MyBaseQuickAdapter getAdapter() {
        if (commentAdapter == null) {
            commentAdapter = new PostCommentAdapter(getContext());

            // A tap on a child view inside a row opens that commenter's profile list, looked up by
            // the comment's user id.
            commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                UserProfileListActivity.startActivity(getContext(), commentAdapter.getItem(position).getUserId());
            });

            // Signed-out users are sent to login. On the user's own comment, a dialog offers
            // delete or reply; on anyone else's comment, a reply starts straight away.
            commentAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (UserLoginManager.getInstance().isLogin()) {
                    // Ownership is decided by comparing the comment's user id with the signed-in
                    // user's id.
                    if (commentAdapter.getItem(position).getUserId().equals(UserLoginManager.getInstance().getLoginInfo().getWpUserId())) {
                        CommentDialog dialog = new CommentDialog(getContext(), commentAdapter.getItem(position));
                        dialog.setActionClickListener(new CommentDialog.ActionClickListener() {
                            @Override
                            public void clickDelete(CommentBean commentBean) {
                                //删除评论
                                mPresenter.deleteComment(commentBean.getId());
                            }

                            @Override
                            public void clickReply(CommentBean commentBean) {
                                // A reply config carries the comment id, which postComment later
                                // sends together with the post id so the text is posted as a reply
                                // to that comment.
                                ReplyConf conf = new ReplyConf();
                                conf.post_id = commentBean.getPostId();
                                conf.commentType = CommentType.REPLY;
                                conf.comment_id = commentBean.getId();
                                conf.hintMsg = "正在回复 " + commentBean.getAuthor();
                                // Kept in a field because the reply text only arrives later in
                                // onActivityResult, and postComment reads the config from here.
                                mCurrentCommentConfig = conf;
                                //开始评论
                                writeComment();
                            }
                        });
                        dialog.show();
                    } else {
                        // Same reply setup as the dialog's reply path, built from the tapped row's
                        // comment.
                        ReplyConf conf = new ReplyConf();
                        conf.post_id = commentAdapter.getItem(position).getPostId();
                        conf.commentType = CommentType.REPLY;
                        conf.comment_id = commentAdapter.getItem(position).getId();
                        conf.hintMsg = "正在回复 " + commentAdapter.getItem(position).getAuthor();
                        mCurrentCommentConfig = conf;
                        //开始评论
                        writeComment();
                    }
                } else {
                    startActivity(LoginActivity.getIntent(getActivity()));
                }

            });


        }
        return commentAdapter;
    }


    @Override
    public View getEmptyView(ViewGroup parent) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_comment_page_empty, parent, false);
    }


    /**
     * The index page reloads the post detail rather than comments, and getPostDetailFinish then
     * requests the first comment page itself. Any other page fetches comments directly. Example:
     * if getIndexPage() returns 1, loadNext(1) calls getPostDetail, while loadNext(3) calls
     * getPostCommentList(pageSize, 3, postId).
     */
    @Override
    public void loadNext(int page) {
        Log.d("LOG", "------------------------");
        //上拉加载更多
        if (page == getIndexPage()) {
            mPresenter.getPostDetail(mPostId);
        } else {
            mPresenter.getPostCommentList(getPageSize(), page, mPostId);
        }
    }

    @Override
    public View getEndView(ViewGroup parent) {
        return null;
    }

    /**
     * On success this refreshes the counts, logs a statistics event, redraws the bottom bar and
     * header, and only then asks for the first comment page, so comments always load after the
     * detail. On failure, the index page is marked failed with a refresh error and the message is
     * shown.
     */
    @Override
    public void getPostDetailFinish(boolean isSuccess, PostDetail postDetail, final String msg) {

        if (isSuccess) {
            mPostDetail = postDetail;
            if (null != mPostDetail) {
                tv_countView.setText(mPostDetail.getViewCount() + "");
                tv_commit.setText(mPostDetail.getCommentCount() + "");
                tv_praise_count.setText(mPostDetail.getLikeCount() + "");
            }

            // Only type values 1 and 2 log a detail event, each with its own category label; any
            // other number logs nothing.
            if (!TextUtils.isEmpty(type)) {
                switch (Integer.valueOf(type)) {
                    case 1://热门内容
                        BaiduStatService.onEventAdvItemDetails(getView(), mPostId + "", mPostDetail.getTitle() + "", System.currentTimeMillis(), "热门内容");
                        break;
                    case 2://推荐主题
                        BaiduStatService.onEventAdvItemDetails(getView(), mPostId + "", mPostDetail.getTitle() + "", System.currentTimeMillis(), "推荐主题");
                        break;
                }
            }

            // The bottom bar and header are redrawn before the comment request, so the header
            // exists in the adapter when the comment page arrives.
            initDetailView();
            initPostDetail();
            mPresenter.getPostCommentList(getPageSize(), getIndexPage(), mPostId);
        } else {
            onLoadingFailure(getIndexPage(), ErrorFactory.refreshError());
            showToast(String.valueOf(msg));
        }

    }

    /**
     * The badge is hidden at zero comments and capped above 99: for example, 5 shows "5" and 150
     * shows "99+". A state value of 1 selects the highlighted collection or like icon; any other
     * value selects the normal one.
     */
    private void initDetailView() {
        if (mPostDetail.getCommentCount() == 0) {
            tvPostCommonCount.setVisibility(View.GONE);
        } else {
            tvPostCommonCount.setVisibility(View.VISIBLE);
            if (mPostDetail.getCommentCount() > 99) {
                tvPostCommonCount.setText("99+");
            } else {
                tvPostCommonCount.setText(String.valueOf(mPostDetail.getCommentCount()));
            }
        }
        ivPostCollection.setImageResource(mPostDetail.getCollectionState() == 1 ? R.mipmap.ic_community_details_collection_selected :
                R.mipmap.ic_community_details_collection);

        ivPostLike.setImageResource(mPostDetail.getLikeState() == 1 ? R.mipmap.ic_community_praise_focus
                : R.mipmap.ic_community_praise_normal);
    }

    /**
     * 初始化头部的帖子内容
     */
    private void initPostDetail() {
        // The header is inflated and attached only once. Its body layout therefore comes from the
        // first detail loaded, and later reloads only rebind data into it.
        if (null == mHeader) {
            mHeader = LayoutInflater.from(getActivity()).inflate(R.layout.head_post_detail, null);
            LinearLayout mLLPostDetailHeader = mHeader.findViewById(R.id.ll_post_detail_header);
            // The body layout is picked from the post's detail type before the holder is built
            // around that view.
            View postView = LayoutInflater.from(getActivity()).inflate(getPostLayoutId(), null);
            mLLPostDetailHeader.addView(postView);

            mPostHolder = new PostHolder(getActivity(), postView, 1, mPostDetail);
            // Praise and delete callbacks from the header do nothing here; praise is handled by
            // the bottom bar's like button.
            mPostHolder.setOnPostActionListener(new OnPostActionListener() {
                @Override
                public void addPraise(String postId) {

                }

                @Override
                public void cancelPraise(String postId) {

                }

                @Override
                public void deletePost(String postId) {

                }

                @Override
                public void follow(String userId) {
                    if (UserLoginManager.getInstance().isLogin()) {
                        mPresenter.follow(userId);
                    } else {
                        startActivity(LoginActivity.getIntent(getActivity()));
                    }
                }

                @Override
                public void cancelFollow(String userId) {
                    // Cancelling a follow asks for confirmation first. Only the positive button
                    // reaches the presenter; the negative button does nothing further.
                    if (UserLoginManager.getInstance().isLogin()) {
                        new AlertCommonDialog.Builder(PostDetailFragment.this.getContext())
                                .setTitle("提示")
                                .setMessage("确定取消关注？")
                                .setPositiveButton("确认", (dialog, which) -> cancelFollowConfirmed(userId, dialog, which))
                                .setNegativeButton("取消", (dialog, which) ->  {
                                }).create().show();
                    } else {
                        startActivity(LoginActivity.getIntent(getActivity()));
                    }
                }

                private void cancelFollowConfirmed(String userId, DialogInterface dialog, int which) {
                    mPresenter.cancelFollow(userId);
                }
            });
            // The header goes into the comment adapter, so it scrolls as the first item above the
            // comment rows.
            commentAdapter.addHeaderView(mHeader);

            // The body content is bound only when the header is first built, so later reloads
            // leave it as it is.
            if (mPostDetail != null) {
                //只绑定正文
                mPostHolder.bindDetailPostContent(mPostDetail);
            }
        }

        // The header and footer parts are rebound on every successful load, so they reflect each
        // new detail.
        if (mPostDetail != null) {
            //头部和底部每次都重新绑定
            mPostHolder.bindDetailPostHeader(mPostDetail);
            mPostHolder.bindPostDetailFooter(mPostDetail);
        }
    }

    /**
     * Maps the helper's item type to a layout: 3 gives the web layout, 2 the video layout, and any
     * other value the common layout.
     */
    private int getPostLayoutId() {
        int type = SnsHelper.getDetailItemType(mPostDetail);
        if (type == 3) {
            //web
            return R.layout.item_post_detail_web;
        } else if (type == 2) {
            //video
            return R.layout.item_post_detail_video;
        } else {
            //普通帖子
            return R.layout.item_post_detail_common;
        }
    }

    /**
     * The share sheet opens only when the share-info request succeeded; a failure just shows the
     * error text.
     */
    @Override
    public void getShareInfoFinish(boolean isSuccess, PostShareInfo shareInfo, String error) {
        if (isSuccess) {
            share(shareInfo);
        } else {
            showToast(error);
        }
    }

    /**
     * A successful follow posts a CommentEvent on the default EventBus for other subscribers and
     * re-fetches the detail so the header is redrawn.
     */
    @Override
    public void followFinish(boolean isSuccess, String userId, final String msg) {
        showToast(String.valueOf(msg));

        if (isSuccess) {
            EventBus.getDefault().post(new CommentEvent());
            mPresenter.getPostDetail(mPostId);
        }
    }

    @Override
    public void cancelFollowFinish(boolean isSuccess, String userId, String msg) {
        showToast(String.valueOf(msg));

        if (isSuccess) {
            EventBus.getDefault().post(new CommentEvent());
            mPresenter.getPostDetail(mPostId);
        }
    }


    /**
     * Null share info shows nothing. Two share targets are offered; the chosen type, the page data
     * copied from shareInfo and mShareListener are passed to BrowserUtils.share, and the dialog
     * closes after any choice.
     */
    private void share(PostShareInfo shareInfo) {
        if (null != shareInfo) {
            List<SocialShareItem> list = new ArrayList<>();
            list.add(new SocialShareItem("微信好友", R.drawable.weixin, SocialType.WECHAT));
            list.add(new SocialShareItem("微信朋友圈", R.drawable.pengyouquan, SocialType.CIRCLE));


            final WebPageShare h5Share = new WebPageShare();
            h5Share.setThumb(shareInfo.getImg());
            h5Share.setContent(shareInfo.getDesc());
            h5Share.setTitle(shareInfo.getTitle());
            h5Share.setUrl(shareInfo.getUrl());


            CommonShareDialog dialog = new CommonShareDialog(mActivity, list, "分享到");
            dialog.setOnItemClickListener(type -> {
                BrowserUtils.share(getActivity(), mShareListener, type, h5Share);
                dialog.dismiss();
            });
            dialog.show();
        }

    }

    /**
     * Unlike the praise, follow and comment results, collection results post no CommentEvent; they
     * only re-fetch the detail.
     */
    @Override
    public void collectionPostFinish(boolean isSuccess, Result data, final String msg) {
        showToast(String.valueOf(msg));
        if (isSuccess) {
            mPresenter.getPostDetail(mPostId);
        }
    }

    @Override
    public void cancelCollectionPostFinish(boolean isSuccess, Result data, String msg) {
        showToast(String.valueOf(msg));
        if (isSuccess) {
            mPresenter.getPostDetail(mPostId);
        }
    }

    @Override
    public void addPraiseFinish(boolean isSuccess, String postId, final String msg) {
        showToast(String.valueOf(msg));
        if (isSuccess) {
            EventBus.getDefault().post(new CommentEvent());
            mPresenter.getPostDetail(mPostId);
        }
    }

    @Override
    public void cancelPraiseFinish(boolean isSuccess, String postId, String msg) {
        showToast(String.valueOf(msg));
        if (isSuccess) {
            EventBus.getDefault().post(new CommentEvent());
            mPresenter.getPostDetail(mPostId);
        }
    }

    @Override
    public void commentPostFinish(boolean isSuccess, Result data, String msg) {
        showToast(String.valueOf(msg));
        if (isSuccess) {
            EventBus.getDefault().post(new CommentEvent());
            mPresenter.getPostDetail(mPostId);
        }
    }

    @Override
    public void deleteCommentPostFinish(boolean isSuccess, Result data, String msg) {
        showToast(String.valueOf(msg));
        if (isSuccess) {
            EventBus.getDefault().post(new CommentEvent());
            mPresenter.getPostDetail(mPostId);
        }
    }

    /**
     * 评论帖子
     */
    private void postComment(String comment) {
        mPresenter.commentPost(mPostId, comment, mCurrentCommentConfig.comment_id);
    }

    /**
     * 开始评论
     */
    private void writeComment() {
        TrendsCommentActivity.writeComment(this, "", mCurrentCommentConfig.hintMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The text is saved whenever data comes back, but the comment is only sent when the result
        // is RESULT_OK.
        if (requestCode == 111 && data != null) {
            mCurrentComment = data.getStringExtra("extra_result_comment");
            if (resultCode == Activity.RESULT_OK) {
                //评论帖子
                postComment(mCurrentComment);
            }
        }
    }

    /**
     * Collection and like toggle on the current state, where 1 means already set, so the cancel
     * request is sent. Both do nothing before the detail has loaded. Share and writing a public
     * comment run without a login check or a loaded detail.
     */
    @OnClick({R.id.ll_post_comment, R.id.fl_post_collection, R.id.fl_post_like, R.id.fl_post_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_post_collection:
                if (mPostDetail != null) {
                    if (UserLoginManager.getInstance().isLogin()) {
                        if (mPostDetail.getCollectionState() == 1) {
                            mPresenter.cancelCollectionPost(mPostId);
                        } else {
                            mPresenter.collectionPost(mPostId);
                        }
                    } else {
                        startActivity(LoginActivity.getIntent(getActivity()));
                    }
                }
                break;
            case R.id.fl_post_like:
                if (mPostDetail != null) {
                    if (UserLoginManager.getInstance().isLogin()) {
                        if (mPostDetail.getLikeState() == 1) {
                            mPresenter.cancelPraise(mPostId);
                        } else {
                            mPresenter.addPraise(mPostId);
                        }
                    } else {
                        startActivity(LoginActivity.getIntent(getActivity()));
                    }
                }
                break;
            case R.id.fl_post_share:
                mPresenter.share(mPostId);
                break;
            case R.id.ll_post_comment:
                // A public comment config sets no comment_id, so postComment sends whatever value
                // the field holds by default.
                ReplyConf conf = new ReplyConf();
                conf.commentType = CommentType.PUBLIC;
                conf.post_id = mPostId;
                conf.hintMsg = "说点什么...";
                mCurrentCommentConfig = conf;
                //开始评论
                writeComment();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPostHolder != null) {
            mPostHolder.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPostHolder != null) {
            mPostHolder.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the header holder together with the fragment's views; the holder is only
        // present after a detail has loaded.
        super.onDestroyView();
        if (mPostHolder != null) {
            mPostHolder.onDestroy();
        }
    }

    // 自定义的shareListener
    private UMShareListener mShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        // Cancel only hides the loading dialog; the result and start callbacks do nothing.
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消的回调
            dismissLoadingDialog();
        }

        // Only errors whose message contains "2008" produce a toast. It is chosen by platform: one
        // message for QQ and QZONE, another for WEIXIN and WEIXIN_CIRCLE, and the raw message for
        // any other platform. All other errors are silent.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t.getMessage().contains("2008")) {
                if (platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.QZONE)) {
                    //qq
                    showToast("未安装QQ应用");
                } else if (platform.equals(SHARE_MEDIA.WEIXIN) || platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    //wechat
                    showToast("未安装微信应用");
                } else {
                    showToast(t.getMessage());
                }
            }
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };

}
