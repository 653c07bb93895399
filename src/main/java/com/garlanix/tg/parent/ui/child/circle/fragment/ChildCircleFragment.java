/*
 * Shows a paged list of trends items in a TrendsAdapter on top of BaseListFragment, asking
 * ChildCirclePresenter for each page through loadNext and taking results back through the
 * ChildCircleContract.View callbacks. The adapter also stores the query timestamp that the
 * presenter reads and writes between pages. Taps on items open the detail, video or image preview
 * screens. Comments go through TrendsCommentActivity and come back in onActivityResult, where they
 * are posted with the CommentConfig saved when input was opened. Successful comment and like
 * responses are appended to the matching item's lists in place, and that row is redrawn.
 */
package com.garlanix.tg.parent.ui.child.circle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.garlanix.tg.common.ui.trends.adapter.TrendsAdapter;
import com.garlanix.tg.common.ui.trends.holder.BaseTrendsHolder;
import com.garlanix.tg.common.ui.trends.model.CommentConfig;
import com.garlanix.tg.common.ui.trends.model.CommentModel;
import com.garlanix.tg.common.ui.trends.model.LikeModel;
import com.garlanix.tg.common.ui.trends.model.TrendsModel;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.parent.common.video.activity.VideoPreviewActivity;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.child.circle.activity.CircleDetailActivity;
import com.garlanix.tg.parent.ui.child.circle.activity.TrendsCommentActivity;
import com.garlanix.tg.parent.ui.child.circle.contract.ChildCircleContract;
import com.garlanix.tg.parent.ui.child.circle.presenter.ChildCirclePresenter;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.home.model.MainEvent;
import com.garlanix.tg.parent.ui.image.activity.PreviewActivity;
import com.garlanix.tg.parent.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ChildCircleFragment extends BaseListFragment<ChildCirclePresenter> implements ChildCircleContract.View {

    public static ChildCircleFragment newInstance() {
        ChildCircleFragment fragment = new ChildCircleFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created lazily in getAdapter; getQueryTimeStamp and setQueryTimeStamp dereference it
     * directly, so they depend on getAdapter having run first.
     */
    private TrendsAdapter mAdapter;
    /**
     * Last text returned from the comment input page, handed back to
     * TrendsCommentActivity.writeComment on the next comment; reset to "" only after a successful
     * post.
     */
    private String mCurrentComment;
    /**
     * Target of the pending comment, saved in writeComment and read in postComment; if it is null
     * when the result arrives, nothing is posted.
     */
    private CommentConfig mCurrentCommentConfig;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so eventMessage receives MainEvent only while
        // the fragment exists.
        EventBusUtils.register(this);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectChildCircleFragment(this);
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 评论输入页返回的结果
        if (requestCode == 111 && data != null) {
            mCurrentComment = data.getStringExtra("extra_result_comment");
            if (resultCode == Activity.RESULT_OK) {
                postComment(mCurrentComment);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void eventMessage(MainEvent mainEvent) {
        // Only event type 4 triggers a reload; every other type is ignored.
        if (mainEvent.eventType == 4) {
            refresh();
        }
    }


    @Override
    public MyBaseQuickAdapter getAdapter() {
        // The listeners are attached only once, when the adapter is first built.
        if (mAdapter == null) {
            mAdapter = new TrendsAdapter(getContext());
            mAdapter.setOnItemClickListener((quickAdapter, view, position) -> {
                // The position indexes getItems() directly, and the item's id is boxed with
                // Long.valueOf for the detail intent.
                startActivity(CircleDetailActivity.getIntent(getContext(),
                        Long.valueOf(mAdapter.getItems().get(position).getId())));
            });
            mAdapter.setActionListener(new BaseTrendsHolder.OnTrendsActionListener() {

                @Override
                public void onMultimediaPlay(String mShotImage, String videoUrl) {
                    startActivity(VideoPreviewActivity.getIntent(getContext(), videoUrl, mShotImage));
                }

                @Override
                public void onComment(CommentConfig commentConfig) {
                    writeComment(commentConfig);
                }

                @Override
                public void onPraise(TrendsModel item, boolean isLike) {
                    // When isLike is false, no request is sent and only a toast is shown.
                    if (isLike) {
                        mPresenter.addLikeModel(item.getId());
                    } else {
                        ToastHelper.showToast("您已赞过此条动态啦");
                    }
                }

                @Override
                public void onLive(TrendsModel item) {
                }

                @Override
                public void onImageClick(List<String> thumbUrls, List<String> bigUrls, int position) {
                    Intent intent = new Intent(getActivity(), PreviewActivity.class);
                    Bundle bundle = new Bundle();
                    // The casts require the holder to pass ArrayList instances, because the Bundle
                    // stores only ArrayList.
                    bundle.putStringArrayList("IMAGE_INFO", (ArrayList<String>) bigUrls);
                    bundle.putStringArrayList("thumb_image_list", (ArrayList<String>) thumbUrls);
                    bundle.putInt("CURRENT_ITEM", position);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
        return mAdapter;
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.child_circle_empty_layout, parent, false);
        // The empty state's button leads to jump2FindClass.
        view.findViewById(R.id.tv_btn_find_class).setOnClickListener(v -> jump2FindClass());
        return view;
    }

    @Override
    public long getQueryTimeStamp() {
        return mAdapter.getQueryTimeStamp();
    }

    @Override
    public boolean isAllowCache() {
        return true;
    }

    @Override
    public boolean isRefresh() {
        // A load counts as a refresh when the current page equals the base class's index page,
        // that is, the first page.
        return getCurrentPage() == getIndexPage();
    }

    @Override
    public void loadNext(int currentPage) {
        mPresenter.getChildCircle(currentPage);
    }

    @Override
    public void onLoadFailure(ErrorResponse error) {
        // 刷新失败但已有数据时只提示，不切换到错误页
        if (isRefresh() && getAdapter() != null && !getAdapter().isEmpty()) {
            if (mPullToRefreshLayout != null) {
                mPullToRefreshLayout.onRefreshComplete();
            }
            showToast(ErrorFactory.getErrorMessage(error));
        } else {
            super.onLoadFailure(error);
        }
    }


    @Override
    public void reset() {
        // Only delegates to the base class's reset.
        super.reset();
    }

    @Override
    public void setQueryTimeStamp(long queryTimeStamp) {
        mAdapter.setQueryTimeStamp(queryTimeStamp);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void refresh() {
        // A refresh is skipped until the list has loaded at least once.
        if (!hasLoadOnce) {
            return;
        }
        if (mPullToRefreshLayout != null) {
            RelativeLayout refreshLayout = mPullToRefreshLayout;
            // The 50 ms delay here plus the 1000 ms delay in postRefresh means onRefresh runs
            // about 1050 ms after the event.
            refreshLayout.postDelayed(() -> {
                mPullToRefreshLayout.onLoadingStart();
                postRefresh(mPullToRefreshLayout);
            }, 50);

        }
    }

    private void writeComment(CommentConfig commentConfig) {
        // A null config is ignored and the saved one stays unchanged.
        if (commentConfig != null) {
            mCurrentCommentConfig = commentConfig;
            TrendsCommentActivity.writeComment(ChildCircleFragment.this, mCurrentComment, commentConfig.hintMsg);
        }
    }

    private void postComment(String content) {
        if (mCurrentCommentConfig != null) {
            // The request carries the reply target user and parent comment from the saved config
            // and is sent for the config's item id.
            CommentModel rq = new CommentModel();
            rq.setContent(content);
            rq.setRefUserId(mCurrentCommentConfig.replyUserId);
            rq.setRefUserName(mCurrentCommentConfig.replyUserName);
            rq.setParentId(mCurrentCommentConfig.parentId);
            mPresenter.addCommentModel(mCurrentCommentConfig.id, rq);
        }
    }

    @Override
    public void addCommentModelFinished(boolean isSuccess, Long id, CommentModel commentModel, String emsg) {
        // Any message is shown, whether the request succeeded or failed.
        if (!TextUtils.isEmpty(emsg)) {
            showToast(emsg);
        }
        if (isSuccess) {
            // -1 means the item is no longer in the list, for example after a refresh; the model
            // update is skipped, but the pending state is still cleared.
            int index = mAdapter.getItemIndex(id);
            if (index != -1) {
                TrendsModel trendsModel = mAdapter.getItems().get(index);
                List<CommentModel> commentModels = trendsModel.getCommentModelList();
                // If the item has no comment list yet, a new one-element list is set, so later
                // comments append to it.
                if (commentModels == null) {
                    commentModels = new ArrayList<>();
                    commentModels.add(commentModel);
                    trendsModel.setCommentModelList(commentModels);
                } else {
                    commentModels.add(commentModel);
                }
                // The row to redraw comes from getPositionById rather than from the index used
                // above.
                mAdapter.notifyItemChanged(mAdapter.getPositionById(id));
            }
            // Cleared only on success, so after a failure the config and text remain for another
            // attempt.
            mCurrentCommentConfig = null;
            mCurrentComment = "";
        }
    }


    @Override
    public void addLikeModelFinished(boolean isSuccess, Long id, LikeModel likeModel) {
        if (isSuccess) {
            // Same pattern as for comments: find the item by id, append the like, creating the
            // list if it is null, and redraw its row.
            int index = mAdapter.getItemIndex(id);
            if (index != -1) {
                TrendsModel trendsModel = mAdapter.getItems().get(index);
                List<LikeModel> likeModels = trendsModel.getLikeModelList();
                if (likeModels == null) {
                    likeModels = new ArrayList<>();
                    likeModels.add(likeModel);
                    trendsModel.setLikeModelList(likeModels);
                } else {
                    likeModels.add(likeModel);
                }
                mAdapter.notifyItemChanged(mAdapter.getPositionById(id));
            }
        } else {
            // On failure the like is not added locally and a generic network toast is shown.
            ToastHelper.showToast("网络异常，稍后再试");
        }
    }

    private void postRefresh(View refreshLayout) {
        if (refreshLayout != null) {
            // Waits 1000 ms before calling the base class's onRefresh to reload the list.
            refreshLayout.postDelayed(() -> onRefresh(), 1000);
        }
    }

    private void jump2FindClass() {
        // The cast assumes the host activity is MainActivity; only logged-in users are sent to its
        // "home" intent.
        MainActivity activity = ((MainActivity) getActivity());
        if (activity.isLogin()) {
            startActivity(MainActivity.getIntent(getActivity(), "home"));
        }
    }
}
