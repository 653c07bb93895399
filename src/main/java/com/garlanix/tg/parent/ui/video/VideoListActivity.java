/*
 * Shows a two-column staggered grid of short videos loaded page by page through
 * VideoListPresenter, and opens HomeVideoActivity at the tapped item. Loading follows the base
 * list activity: loadNext asks the presenter for a page of ten, getVideoListSuccess reports back,
 * and notifyDataChangeAfter passes isMore to the adapter. The activity also listens on EventBus
 * for like and comment events and patches the matching loaded video beans, registering in
 * initEventAndData and unregistering in onDestroy.
 */
package com.garlanix.tg.parent.ui.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.activity.BaseListActivity;
import com.garlanix.tg.parent.ui.video.adapter.HomeVideoAdapter;
import com.garlanix.tg.parent.ui.video.bean.CommentEvent;
import com.garlanix.tg.parent.ui.video.bean.LikeBean;
import com.garlanix.tg.parent.ui.video.bean.LikeEvent;
import com.garlanix.tg.parent.ui.video.bean.VideoBean;
import com.garlanix.tg.parent.ui.video.bean.VideoCommentListBean;
import com.garlanix.tg.parent.ui.video.contract.VideoListContract;
import com.garlanix.tg.parent.ui.video.presenter.VideoListPresenter;
import com.garlanix.tg.parent.utils.EventBusUtils;
import com.pelratro.soft.httplibrary.bean.Pager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListActivity extends BaseListActivity<VideoListPresenter> implements VideoListContract.View {
    private Toolbar toolbar;
    private HomeVideoAdapter mAdapter;
    /**
     * Whether more pages may follow; it is reset on page 1 and cleared when a response's page size
     * equals its current page.
     */
    private boolean isMore = true;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, VideoListActivity.class);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        toolbar = findViewById(R.id.toolbar);
        setToolBar(toolbar, "知识短视频");
        // Registration here pairs with the unregister in onDestroy; the two onEvent methods
        // receive events only between those calls.
        EventBusUtils.register(this);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the layout from moving items between columns to fill gaps.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mPullToRefreshLayout.setLayoutManager(manager);
        autoRefresh();
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectVideoListActivity(this);
    }

    @Override
    public void loadNext(int page) {
        if (mPresenter != null) {
            // A refresh starts at page 1, so loading more is enabled again before the request goes
            // out.
            if (page == 1) {
                isMore = true;
            }
            // Page and page size go to the presenter as strings; the size is fixed at ten.
            mPresenter.getVideoList(String.valueOf(page), "10");
        }
    }

    @Override
    protected void notifyDataChangeAfter(List list) {
        getAdapter().notifyDataChangeAfter(list, isMore);
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        // The adapter is created on first request and reused after that.
        if (mAdapter == null) {
            mAdapter = new HomeVideoAdapter();
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter's whole current item list is sent under "VideoList", with the
                    // tapped index under "position".
                    mContext.startActivity(new Intent(VideoListActivity.this, HomeVideoActivity.class)
                    .putParcelableArrayListExtra("VideoList",(ArrayList)mAdapter.getItems())
                    .putExtra("position",position));
                }
            });
        }
        return mAdapter;
    }

    @Override
    public void getVideoListSuccess(boolean isSuccess, Pager<VideoBean> pager, ErrorResponse error) {
        if (isSuccess) {
            // Compares the pager's page size with its current page, e.g. both being 3 marks the
            // end; isMore is updated before the list is handed to onLoadSuccess.
            if (pager.getPageSize() == pager.getCurrentPage()) {
                isMore = false;
            }
            onLoadSuccess(pager.getList());
        } else {
            onLoadFailure(error);
        }
    }

    /**
     * The detail, like and comment callbacks of the contract are left empty on this screen.
     */
    @Override
    public void getVideoDetailsSueess(boolean isSuccess, VideoBean videoBean, ErrorResponse error) {

    }

    @Override
    public void setLikeVideoSuccess(boolean isSuccess, LikeBean likeBean, ImageView iv_thumbs_up, TextView textView, int num) {
    }

    @Override
    public void setNoLikeVideoSuccess(boolean isSuccess, LikeBean likeBean, ImageView iv_thumbs_up, TextView textView, int num) {
    }

    @Override
    public void getVideoCommentSuccess(boolean isSuccess, VideoCommentListBean.ChildCommentModelListBean items, ErrorResponse error, boolean reply, TextView tv_reply) {

    }

    @Override
    public void postLikeStatusSuccess(boolean isSuccess, LikeBean likeBean, int position, ErrorResponse error) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LikeEvent likeEvent) {
        // Every loaded item whose id equals the event id is updated in place.
        for (int i = 0; i < mAdapter.getItems().size(); i++) {
            if (likeEvent.getId() == mAdapter.getItems().get(i).getId()) {
                VideoBean videoBean = mAdapter.getItems().get(i);
                // A num of 1 marks the video liked (type 2) and adds one; any other num sets type
                // 1 and is added as given, e.g. -1 lowers the count by one.
                if (likeEvent.getNum() == 1) {
                    videoBean.setLikeType(2);
                    videoBean.setRealLikeCount(videoBean.getRealLikeCount() + likeEvent.getNum());
                } else {
                    videoBean.setLikeType(1);
                    videoBean.setRealLikeCount(videoBean.getRealLikeCount() + likeEvent.getNum());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
  @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentEvent commentEvent){
    for (int i = 0; i < mAdapter.getItems().size(); i++) {
        if (commentEvent.getId() == mAdapter.getItem(i).getId()) {
        // An update event replaces the real comment count with num and resets the comment value to
        // 0; otherwise num is added to the comment value, e.g. a value of 2 and num 1 gives 3.
        if (commentEvent.isUpdate()) {
            mAdapter.getItem(i).setCommentValue(0);
            mAdapter.getItem(i).setRealCommentCount(String.valueOf(commentEvent.getNum()));
        } else {
            mAdapter.getItem(i).setCommentValue(mAdapter.getItem(i).getCommentValue() + commentEvent.getNum());
        }
        }
    }
    }
}
