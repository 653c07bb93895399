/*
 * Shows a refreshable, pageable list of feedback entries under a toolbar titled 每日反馈. After
 * mPresenter is injected, initEventAndData builds the adapter and swipe listeners and only then
 * requests the first load, so the adapter exists before any result arrives. Pull-to-refresh and
 * load-more both call getFeedbackList and differ only in the flag. getFeedbackListResult uses the
 * returned flag to replace or append the adapter's rows.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.child.FeedbackList;
import com.garlanix.tg.parent.common.widget.recycle.MyDividerItemDecoration;
import com.garlanix.tg.parent.common.widget.recycle.SwipeRecyclerView;
import com.garlanix.tg.parent.refresh.MVPListFragment;
import com.garlanix.tg.parent.ui.child.adapter.FeedbackAdapter;
import com.garlanix.tg.parent.ui.child.contract.FeedbackContract;
import com.garlanix.tg.parent.ui.child.presenter.FeedbackPresenter;

import java.util.List;

public class FeedbackFragment extends MVPListFragment<FeedbackPresenter> implements FeedbackContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_recycler_view)
    SwipeRecyclerView swipeRecyclerView;

    private FeedbackAdapter mAdapter;

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "每日反馈");
        initRecyclerView();
        // Must follow initRecyclerView, because the result callback writes into mAdapter, which is
        // created there.
        mPresenter.getFeedbackList(true);
    }

    private void initRecyclerView() {
        mAdapter = new FeedbackAdapter(mActivity);
        swipeRecyclerView.setAdapter(mAdapter);
        swipeRecyclerView.setRefreshEnable(true);
        swipeRecyclerView.getRecyclerView().addItemDecoration(new MyDividerItemDecoration(mActivity));
        // Refresh passes true and load-more passes false; the presenter hands the same flag back
        // to getFeedbackListResult.
        swipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.getFeedbackList(true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getFeedbackList(false);
            }
        });
        bindSwipeRecycleView(swipeRecyclerView);
    }

    /**
     * The arguments Bundle is left empty; the fragment takes no parameters.
     */
    public static FeedbackFragment newInstance() {
        FeedbackFragment fragment = new FeedbackFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectFeedbackFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void getFeedbackListResult(boolean isRefresh, List<FeedbackList> feedbackList) {
        if (isRefresh) {
            mAdapter.setData(feedbackList);
        } else {
            mAdapter.addData(feedbackList);
        }
    }
}
