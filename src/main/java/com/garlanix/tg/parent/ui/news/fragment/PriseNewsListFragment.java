/*
 * Shows a titled list of news loaded through PriseNewsListPresenter, and opens an item's URL in
 * the in-app browser on tap. It follows the same path as NewsListFragment: the base class calls
 * loadNext, and the presenter answers with onLoadSuccess or onLoadFailure. Successful items get
 * their comma-separated thumb string split into a list. Unlike the tab lists, the request carries
 * no page or size, and refresh, load-more and loading are all switched on.
 */
package com.garlanix.tg.parent.ui.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.news.Presenter.PriseNewsListPresenter;
import com.garlanix.tg.parent.ui.news.adapter.NewsAdapter;
import com.garlanix.tg.parent.ui.news.bean.News;
import com.garlanix.tg.parent.ui.news.contract.PriseNewsListContract;

import java.util.ArrayList;
import java.util.List;

public class PriseNewsListFragment extends BaseToolbarListFragment<PriseNewsListPresenter> implements PriseNewsListContract.View {
    /**
     * Created lazily in getAdapter and reused afterwards, so the click listener is attached only
     * once.
     */
    private NewsAdapter mAdapter;

    @Override
    protected String getTitle() {
        return "我赞过的";
    }


    public static PriseNewsListFragment newInstance() {
        PriseNewsListFragment fragment = new PriseNewsListFragment();
        Bundle bundle = new Bundle();
        // An empty Bundle, so the fragment always has an arguments object.
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().injectPriseNewsListFragment(this);
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new NewsAdapter(getActivity());
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                startActivity(CommonH5ParentActivity.getBrowserIntent(getActivity(),mAdapter.getItem(position).getUrl()));
            });
        }
        return mAdapter;
    }


    @Override
    public void loadNext(int page) {
        // The page number is not passed on, so every call sends the same request.
        mPresenter.getPriseNewsList();
    }

    @Override
    public void onLoadFailure(ErrorResponse e) {

        // As in the tab list, a failed refresh over existing items only closes the indicator and
        // shows a toast. Other failures use the base class handling.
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
                    // Each non-null item gets a new list: an empty thumb gives an empty list, and
                    // "x.png,y.png" gives two entries.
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

        super.onLoadSuccess(data);

    }

    /**
     * Returns true regardless of state, so pull-to-refresh is always available on this screen.
     */
    @Override
    public boolean enableRefresh() {
        return true;
    }

    @Override
    public boolean enableLoadMore() {
        return true;
    }

    @Override
    public boolean isCanLoad() {
        return true;
    }
}
