/*
 * Shows one tab's paged list of news items, loaded through the injected NewsListPresenter, and
 * opens an item's URL in the in-app browser on tap. The base list fragment drives paging by
 * calling loadNext, and the presenter answers through onLoadSuccess or onLoadFailure. On success,
 * each item's comma-separated thumb string is split into a list before the data goes to the base
 * class. The tab's menu id comes from the "tab" Parcelable argument set by NewsMainFragment and is
 * cached on first read.
 */
package com.garlanix.tg.parent.ui.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.news.Presenter.NewsListPresenter;
import com.garlanix.tg.parent.ui.news.adapter.NewsAdapter;
import com.garlanix.tg.parent.ui.news.bean.News;
import com.garlanix.tg.parent.ui.news.bean.NewsTab;
import com.garlanix.tg.parent.ui.news.contract.NewsContract;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends BaseListFragment<NewsListPresenter> implements NewsContract.View {
    /**
     * Created lazily in getAdapter and reused afterwards, so the click listener is attached only
     * once.
     */
    private NewsAdapter mAdapter;
    /**
     * Empty until getMenuId first finds a tab in the arguments.
     */
    private String mMenuId;

    public static NewsListFragment newInstance(Bundle bundle) {
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectNewsListFragment(this);
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new NewsAdapter(getActivity());
            // The tapped item is looked up by its position, and its URL opens in the in-app
            // browser activity.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                startActivity(CommonH5ParentActivity.getBrowserIntent(getActivity(),mAdapter.getItem(position).getUrl()));
            });
        }
        return mAdapter;
    }


    @Override
    public void loadNext(int page) {
        // The presenter gets both the page number and the base class's page size.
        mPresenter.getNewsList(page,getPageSize());
    }

    @Override
    public void onLoadFailure(ErrorResponse e) {

        // A failed refresh while items are already shown keeps those items: it only closes the
        // pull indicator and shows the error as a toast. Any other failure, such as a first load,
        // an empty list or a load-more, goes to the base class handling.
        if (isRefresh() && getAdapter() != null && !getAdapter().isEmpty()) {
            if (mPullToRefreshLayout != null) {
                mPullToRefreshLayout.onRefreshComplete();
            }
            showToast(ErrorFactory.getErrorMessage(e));
        } else {
            super.onLoadFailure(e);
        }
    }

    @Override
    public void onLoadSuccess(List data) {
        if (!ListUtils.isEmpty(data)) {
            for (Object object : data) {
                News news = (News) object;
                if (news != null) {
                    // Each non-null item gets a new list, so an empty or null thumb gives an empty
                    // list; "a.jpg,b.jpg" gives [a.jpg, b.jpg].
                    List<String> thumbs = new ArrayList<>();
                    if (!TextUtils.isEmpty(news.getThumb())) {
                        String thumbStr[] = news.getThumb().split(",");
                        for (String str : thumbStr) {
                            thumbs.add(str);
                        }
                    }
                    news.setThumbs(thumbs);
                }
            }
        }

        // Thumbs are filled before the base class takes the list.
        super.onLoadSuccess(data);

    }

    @Override
    public void refresh() {
        if (mPullToRefreshLayout != null) {
            // Waits 50 ms, starts the pull indicator, then postRefresh waits getRefreshDelayedTime
            // (1000 ms) more. The refresh therefore runs about 1050 ms after the call. Nothing
            // happens if the layout is null.
            mPullToRefreshLayout.postDelayed(() -> {
                mPullToRefreshLayout.onLoadingStart();
                postRefresh(mPullToRefreshLayout);
            }, 50);
        }
    }


    private void postRefresh(View view) {
        if (view != null) {
            view.postDelayed(() -> {
                onRefresh();
            }, getRefreshDelayedTime());
        }
    }

    @Override
    protected long getRefreshDelayedTime() {
        return 1000;
    }

    @Override
    public String getMenuId() {
        if (TextUtils.isEmpty(mMenuId)) {
            // If no tab argument is present, the id stays empty, so later calls read the arguments
            // again.
            NewsTab newsTab = FragmentArgs.getArguments(NewsListFragment.this).getParcelable("tab");
            mMenuId = newsTab != null ? newsTab.getId() : "";
        }
        return mMenuId;
    }

    @Override
    public void reset() {
        super.reset();
    }
}
