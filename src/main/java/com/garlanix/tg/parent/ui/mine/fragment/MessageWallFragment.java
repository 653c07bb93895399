/*
 * Lists message-wall posts, each showing a relative time, the content and, when present, the first
 * platform reply. Pull-to-refresh and load-more go to the presenter's pageList, and the results
 * come back through updateList. The floating button opens the add screen for a result. A
 * successful result reloads the first page, so the new post shows up.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.messageWall.MessageWall;
import com.garlanix.tg.parent.common.utils.TimeUtils;
import com.garlanix.tg.parent.common.widget.recycle.MyDividerItemDecoration;
import com.garlanix.tg.parent.common.widget.recycle.SwipeRecyclerView;
import com.garlanix.tg.parent.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.garlanix.tg.parent.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.garlanix.tg.parent.refresh.MVPListFragment;
import com.garlanix.tg.parent.ui.mine.activity.AddMessageWallActivity;
import com.garlanix.tg.parent.ui.mine.contract.MessageWallContract;
import com.garlanix.tg.parent.ui.mine.presenter.MessageWallPresenter;

import java.util.List;

public class MessageWallFragment extends MVPListFragment<MessageWallPresenter> implements MessageWallContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.swipe_recycler_questions)
    SwipeRecyclerView mSwipeRecyclerView;
    SingleRecycleAdapter<MessageWall> questionAdapter;

    /**
     * The request code that ties the add screen's result in onActivityResult back to this
     * fragment.
     */
    private final int REQUEST_ADD = 1;

    public static MessageWallFragment newInstance() {
        MessageWallFragment fragment = new MessageWallFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initInject() {
        getFragmentComponent().injectMessageWallFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_messagewall;
    }

    @Override
    public void initEventAndData() {
        setToolBar(mToolbar, "留言墙");
        initSwipeRecyclerView();
        // The first page is requested only after initSwipeRecyclerView has created
        // questionAdapter, which updateList writes to.
        mPresenter.pageList(true);

    }

    private void initSwipeRecyclerView() {
        questionAdapter = new SingleRecycleAdapter<MessageWall>(mContext, R.layout.item_messagewall) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, MessageWall item, int position) {

                TextView tvTime = viewHolder.getTextView(R.id.tv_ctime);
                TextView tvMessageWall = viewHolder.getTextView(R.id.tv_question);
                TextView tvAnswer = viewHolder.getTextView(R.id.tv_answer);

                tvTime.setText(TimeUtils.formatRelativeTime(item.getCtime()));
                tvMessageWall.setText(item.getContent());
                // A null or empty reply list hides the answer line; otherwise only the first reply
                // is shown, prefixed with 平台回复. Visibility is set on both branches, so a reused
                // holder from a row with a reply does not keep showing it.
                if (null != item.getReply() && item.getReply().size() > 0) {
                    tvAnswer.setVisibility(View.VISIBLE);
                    tvAnswer.setText("平台回复:" + item.getReply().get(0).getContent());
                } else {
                    tvAnswer.setVisibility(View.GONE);
                }
            }
        };

        mSwipeRecyclerView.setRefreshEnable(true);
        mSwipeRecyclerView.setAdapter(questionAdapter);
        mSwipeRecyclerView.getRecyclerView().addItemDecoration(new MyDividerItemDecoration(mContext));

        // Refresh passes true to start over from the first page; load-more passes false to fetch
        // the next page.
        mSwipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.pageList(true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.pageList(false);
            }
        });

        bindSwipeRecycleView(mSwipeRecyclerView);
    }

    @Override
    public void updateList(List<MessageWall> questionList, boolean isRefresh) {
        if (isRefresh) {
            questionAdapter.setData(questionList);
        } else {
            questionAdapter.addData(questionList);
        }
    }

    @OnClick(R.id.fab)
    public void onClick() {
        // Sets the transition animation on the host activity, then opens the add screen with
        // REQUEST_ADD.
        mActivity.overridePendingTransition(0, R.anim.pop_exit_bottom_activity);
        startActivityForResult(AddMessageWallActivity.getIntent(mContext), REQUEST_ADD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the add screen triggers a reload; a cancelled add leaves
        // the list as it was.
        if (requestCode == REQUEST_ADD && resultCode == Activity.RESULT_OK) {
            mPresenter.pageList(true);
        }
    }
}
