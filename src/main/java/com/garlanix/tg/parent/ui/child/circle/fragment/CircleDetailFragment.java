/*
 * Shows one circle post in detail and lets the user like it and comment on it. initEventAndData
 * reads the circleId argument, asks the presenter for the post and prepares the comment keyboard
 * with an emoji panel. The presenter answers through the CircleDetailContract.View callbacks.
 * getCircleDetailSuccess stores the returned TrendsModel in mTrendsModel; the like and comment
 * callbacks later append to that model and rebind it through the single BaseTrendsHolder built in
 * initView. The holder's comment action sets config, which postComment reads when the send button
 * is tapped. A "HomeKe" argument decides whether like and comment results are also posted as
 * KeDetail events.
 */
package com.garlanix.tg.parent.ui.child.circle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnTouch;

import com.blankj.utilcode.util.ToastUtils;
import com.garlanix.tg.common.ui.trends.enums.CommentType;
import com.garlanix.tg.common.ui.trends.holder.BaseTrendsHolder;
import com.garlanix.tg.common.ui.trends.model.ChildModel;
import com.garlanix.tg.common.ui.trends.model.CommentConfig;
import com.garlanix.tg.common.ui.trends.model.CommentModel;
import com.garlanix.tg.common.ui.trends.model.LikeModel;
import com.garlanix.tg.common.ui.trends.model.TrendsModel;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.LiveRoomNavigator;
import com.garlanix.tg.parent.common.video.activity.VideoPreviewActivity;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.keyboard.ListFaceView;
import com.garlanix.tg.parent.common.widget.keyboard.RichKeyboard;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.child.circle.activity.CircleDetailActivity;
import com.garlanix.tg.parent.ui.child.circle.contract.CircleDetailContract;
import com.garlanix.tg.parent.ui.child.circle.model.ReplyEvent;
import com.garlanix.tg.parent.ui.child.circle.presenter.CircleDetailPresenter;
import com.garlanix.tg.parent.ui.home.bean.SchoolLiveModel;
import com.garlanix.tg.parent.ui.home.model.MainEvent;
import com.garlanix.tg.parent.ui.image.activity.PreviewActivity;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.newstore.bean.KeDetailCommentEvent;
import com.garlanix.tg.parent.ui.newstore.bean.KeDetailLikeEvent;
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService;
import com.garlanix.tg.parent.ui.route.model.Request;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class CircleDetailFragment extends MVPFragment<CircleDetailPresenter> implements CircleDetailContract.View {

    @BindView(R.id.img_toolbar_logo)
    ImageView imgToolbarLogo;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.rich_keyboard)
    RichKeyboard mRichKeyboard;
    @BindView(R.id.ll_trends_container)
    LinearLayout mTrendsContainer;
    @BindView(R.id.trends_detail_container)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.btn_link)
    ImageView ivLink;
    @BindView(R.id.ll_dynamics_title)
    LinearLayout llDynamicsTitle;
    @BindView(R.id.tv_dynamics_title)
    TextView tvDynamicsTitle;
    @BindView(R.id.tv_details)
    TextView tv_details;

    /**
     * Reply target for the next send. writeComment sets it from the holder and a successful post
     * clears it. While it is null, postComment builds a public comment on circleId.
     */
    private CommentConfig config;

    /**
     * Read from the arguments with a default of 0. It is used for the detail request, for the
     * fallback comment target and for the statistics event in onDestroy.
     */
    private Long circleId;
    private String mCurrentComment;
    /**
     * Built on the first initView(TrendsModel) call and reused for every later rebind, so its
     * action listener is attached only once.
     */
    private BaseTrendsHolder mTrendsHolder;

    /**
     * Stays null until getCircleDetailSuccess succeeds. The like and comment result callbacks
     * dereference it, so they rely on the detail having loaded first.
     */
    private TrendsModel mTrendsModel;

    /**
     * Taken when the page is entered and passed to the browse statistic sent from onDestroy.
     */
    long startTimeMillis;


    /**
     * Only sets the toolbar title. The overload that takes a TrendsModel is the one that binds the
     * post.
     */
    private void initView() {
        setToolBar(toolbar, "动态详情");
    }

    /**
     * The arguments are read later for "circleId" (long) and "HomeKe" (boolean).
     */
    public static CircleDetailFragment newInstance(Bundle args) {
        CircleDetailFragment fragment = new CircleDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * If no reply target was chosen, this builds a fallback config on the fly: a public comment on
     * circleId. The reply user and parent fields are then copied from whichever config is active
     * and sent with config.id.
     */
    private void postComment(String content) {
        // The send handler has already copied the editor text into content, so resetting the
        // keyboard here does not lose it.
        mRichKeyboard.reset();
        if (config == null) {
            config = new CommentConfig();
            config.commentType = CommentType.PUBLIC;
            config.id = circleId;
            config.hintMsg = "评论...";
        }
        CommentModel commentModel = new CommentModel();
        commentModel.setContent(content);
        commentModel.setRefUserId(config.replyUserId);
        commentModel.setRefUserName(config.replyUserName);
        commentModel.setParentId(config.parentId);
        // The target id comes from config rather than circleId, so a reply goes against whatever
        // id the holder put in its config.
        mPresenter.addCommentModel(config.id, commentModel, getArguments().getBoolean("HomeKe"));
    }

    /**
     * A null config is ignored and the keyboard stays hidden. Otherwise the config is kept, so the
     * next send uses its reply fields and hint.
     */
    private void writeComment(final CommentConfig config) {
        if (config != null) {
            this.config = config;
            mRichKeyboard.getEditor().setHint(config.hintMsg);
            // The comment bar shows again shortly after onComment hid it.
            mRichKeyboard.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRichKeyboard.setVisibility(View.VISIBLE);
                }
            }, 50);
        }
    }

    @Override
    protected void initEventAndData() {
        startTimeMillis = System.currentTimeMillis();
        Timber.e("刚进入页面时的时间:" + startTimeMillis);
        // Falls back to 0 when the argument is absent, and that 0 is what gets requested.
        circleId = getArguments().getLong("circleId", 0);
        initView();
        mPresenter.getCircleDetail(circleId);
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ListFaceView listFaceView = new ListFaceView(mActivity);

        // The keyboard stays hidden until a comment action. Its editor is hidden too until the
        // detail loads and getCircleDetailSuccess calls showEditor.
        mRichKeyboard.setVisibility(View.GONE);

        listFaceView.initRichEditor(mRichKeyboard.getEditor());
        listFaceView.setLayoutParams(viewParams);
        mRichKeyboard.addFuncView(listFaceView);

        mRichKeyboard.hideEditor();
        // Sends whatever text the editor holds when tapped; empty text is not filtered here.
        mRichKeyboard.getBtnSend().setOnClickListener(view -> {
            String content = mRichKeyboard.getEditor().getText().toString();
            postComment(content);
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_detail;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectCircleDetailFragment(this);
    }

    @Override
    protected void load() {

    }


    /**
     * On success, the new comment is appended to the in-memory model instead of reloading the
     * post. The editor and reply target are then cleared and the holder is rebound. On failure
     * only a toast is shown, and config stays set.
     */
    @Override
    public void addCommentModelFinished(boolean isSuccess, CommentModel commentModel, String msg) {
        if (isSuccess) {
            List<CommentModel> commentModelList = mTrendsModel.getCommentModelList();
            // A post with no comments yet may have a null list, so one is created and stored on
            // the model.
            if (commentModelList == null) {
                commentModelList = new ArrayList<>();
                commentModelList.add(commentModel);
                mTrendsModel.setCommentModelList(commentModelList);
            } else {
                commentModelList.add(commentModel);
            }

            mRichKeyboard.getEditor().setText("");
            mRichKeyboard.getEditor().setHint("评论...");
            // With config cleared, the next send falls back to a public comment on the post.
            config = null;
            mCurrentComment = "";
            initView(mTrendsModel);
            if (getArguments().getBoolean("HomeKe")) {
                EventBus.getDefault().post(new KeDetailCommentEvent(commentModel));
            }
            // Posted after every successful comment, whatever "HomeKe" holds.
            EventBus.getDefault().post(new MainEvent(4));
        } else {
            ToastHelper.showToast(msg);
        }
    }

    /**
     * Follows the same path as a comment result. It also marks the holder as liked and switches
     * the like button to its liked icon.
     */
    @Override
    public void addLikeModelFinished(boolean isSuccess, LikeModel likeModel, String msg) {
        if (isSuccess) {
            mTrendsHolder.setLiked(true);

            List<LikeModel> likeModelList = mTrendsModel.getLikeModelList();
            if (likeModelList == null) {
                likeModelList = new ArrayList<>();
                likeModelList.add(likeModel);
                mTrendsModel.setLikeModelList(likeModelList);
            } else {
                likeModelList.add(likeModel);
            }

            initView(mTrendsModel);
            ivLink.setImageResource(R.mipmap.ic_new_ke_link_yes);
            if (getArguments().getBoolean("HomeKe")) {
                EventBus.getDefault().post(new KeDetailLikeEvent(likeModel));
            }
            EventBus.getDefault().post(new MainEvent(4));
        } else {
            ToastHelper.showToast(msg);
        }
    }

    /**
     * On success, stores and binds the post, shows the editor, then sets up the title row, the
     * like icon and the details entry. On failure, posts a ReplyEvent so the reply list can
     * refresh, shows the message and closes the hosting activity.
     */
    @Override
    public void getCircleDetailSuccess(boolean isSuccess, TrendsModel circleModel, String msg) {
        if (isSuccess) {
            mTrendsModel = circleModel;
            initView(mTrendsModel);
            mRichKeyboard.showEditor();
            // 动态标题:
            if (circleModel == null || circleModel.getSenderModel() == null) {
                llDynamicsTitle.setVisibility(View.GONE);
            } else if (circleModel.getSenderModel().getTitle() != null && !circleModel.getSenderModel().getTitle().equals("")) {
                llDynamicsTitle.setVisibility(View.VISIBLE);
                tvDynamicsTitle.setText("周星老师");
            }

            // 当前用户已点赞时显示已赞图标:
            if (circleModel != null && !ListUtils.isEmpty(circleModel.getLikeModelList())) {
                for (int i = 0; i < circleModel.getLikeModelList().size(); i++) {
                    if (circleModel.getLikeModelList().get(i).getUserId() == UserLoginManager.getInstance().getUserId()) {
                        ivLink.setImageResource(R.mipmap.ic_new_ke_link_yes);
                        break;
                    }
                }
            }
            // 有跳转链接时显示详情入口:
            if (mTrendsModel != null && !TextUtils.isEmpty(mTrendsModel.getJumpUrl())) {
                tv_details.setVisibility(View.VISIBLE);
                tv_details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A logged-out user is sent to LoginActivity for a result with request
                        // code 0 instead of following the link.
                        if (UserLoginManager.getInstance().isLoggedIn()) {
                            if (!TextUtils.isEmpty(mTrendsModel.getJumpUrl())) {
                                Request request = RouteParseUtils.parseRequest(mTrendsModel.getJumpUrl());
                                // A "NewsDetails" route opens its target intent tagged with the
                                // in-school source. Every other route is handed back to
                                // RouteParseUtils to open.
                                if (!TextUtils.isEmpty(request.getAction()) && "NewsDetails".equals(request.getAction())) {
                                    Intent intent = RouteParseUtils.getTargetIntent(getContext(), request, false);
                                    intent.putExtra(BaiduStatService.MaiDianType, MaiDianType.SOURCE_SCHOOL_INSIDE);
                                    startActivity(intent);
                                } else {
                                    RouteParseUtils.parseRequest(getContext(), mTrendsModel.getJumpUrl());
                                }
                            } else {
                                startActivity(CircleDetailActivity.getIntent(getContext(), mTrendsModel.getId(), true));
                            }
                        } else {
                            startActivityForResult(LoginActivity.getIntent(getContext(), 0), 0);
                        }
                    }
                });
            } else {
                tv_details.setVisibility(View.GONE);
            }
        } else {
            EventBus.getDefault().post(new ReplyEvent());
            ToastHelper.showToast(msg);
            mActivity.finish();
        }
    }

    @Override
    public void onDestroy() {
        // Reports only when the post loaded and has at least one child. The first child's id and
        // name go with the post id and entry time.
        super.onDestroy();
        if (mTrendsModel != null) {
            List<ChildModel> childList = mTrendsModel.getChildModelList();
            if (ListUtils.isNotEmpty(childList)) {
                ChildModel childModel = childList.get(0);
                BaiduStatService.onEventDynamic("111", "浏览动态详情", circleId + "",
                        childModel.getChildId() + "", childModel.getName(), startTimeMillis);
            }
        }
    }

    /**
     * Leaving the page hides the comment keyboard and resets it, so it does not reappear on
     * return.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mRichKeyboard != null) {
            mRichKeyboard.setVisibility(View.GONE);
            mRichKeyboard.reset();
        }
    }

    /**
     * Any touch on the scroll container hides the keyboard. Returning false leaves the touch
     * unconsumed, so scrolling still works.
     */
    @OnTouch(R.id.trends_detail_container)
    public boolean onViewClicked() {
        if (mRichKeyboard != null) {
            mRichKeyboard.setVisibility(View.GONE);
            mRichKeyboard.reset();
        }
        return false;
    }

    /**
     * Opens the live room the holder's live action asked about, or shows the server message.
     */
    @Override
    public void schoolLiveStatusFinish(boolean isSuccess, SchoolLiveModel bean, String msg) {
        if (isSuccess) {
            LiveRoomNavigator.openLiveRoom(bean, getContext());
        } else {
            ToastUtils.showLong(msg);
        }
    }

    /**
     * Creates the holder once and maps each of its actions to a presenter call or an activity. A
     * null model only makes sure the holder exists.
     */
    private void initView(final TrendsModel trendsModel) {
        if (mTrendsHolder == null) {
            mTrendsHolder = new BaseTrendsHolder(mContext, mTrendsContainer);
            mTrendsHolder.setActionListener(new BaseTrendsHolder.OnTrendsActionListener() {
                @Override
                public void onPraise(TrendsModel trendsModel, boolean isLiked) {
                    // Only true reaches the presenter; false produces the already-liked toast.
                    if (isLiked == true) {
                        mPresenter.addLikeModel(trendsModel.getId(), getArguments().getBoolean("HomeKe"));
                    } else {
                        ToastHelper.showToast("您已赞过此条动态啦");
                    }
                }

                @Override
                public void onMultimediaPlay(String thumbUrl, String playUrl) {
                    startActivity(VideoPreviewActivity.getIntent(getContext(), playUrl, thumbUrl));
                }

                @Override
                public void onComment(CommentConfig config) {
                    // Hides the keyboard first so writeComment can show it again after its 50 ms
                    // delay.
                    mRichKeyboard.setVisibility(View.GONE);
                    writeComment(config);
                }

                @Override
                public void onLive(TrendsModel trendsModel) {
                    mPresenter.schoolLiveStatus(trendsModel.getLiveRoomId());
                }

                @Override
                public void onImageClick(List<String> previewUrlList, List<String> imageUrlList, int itemIndex) {
                    Intent intent = new Intent(getActivity(), PreviewActivity.class);
                    Bundle bundle = new Bundle();
                    // The raw casts need the holder to pass ArrayList instances; any other List
                    // type would throw ClassCastException here.
                    bundle.putStringArrayList("IMAGE_INFO", (ArrayList) imageUrlList);
                    bundle.putStringArrayList("thumb_image_list", (ArrayList) previewUrlList);
                    bundle.putInt("CURRENT_ITEM", itemIndex);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
        if (trendsModel != null) {
            mTrendsHolder.bind(trendsModel);
        }

    }


}
