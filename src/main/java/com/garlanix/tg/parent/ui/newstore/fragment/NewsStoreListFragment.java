/*
 * Shows the stores for one product in a vertical RecyclerView. getInstance puts the product id in
 * the arguments, initEventAndData reads it back and asks the presenter for the list, and
 * getStoreListSuccess puts the result into the adapter or shows the error. Because the id is kept
 * in the arguments, it is still there when the system recreates the fragment.
 */
package com.garlanix.tg.parent.ui.newstore.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.newstore.adapter.NewsStoreListAdapter;
import com.garlanix.tg.parent.ui.newstore.bean.NewsStoreBean;
import com.garlanix.tg.parent.ui.newstore.contract.NewsStoreListContract;
import com.garlanix.tg.parent.ui.newstore.presenter.NewsStoreListPresenter;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment;
import com.garlanix.tg.parent.network.ErrorResponse;

import java.util.List;

/**
 * The stores of a product as a page of a host (the fragment form of NewsStoreListActivity).
 */
public class NewsStoreListFragment extends StoreMVPFragment<NewsStoreListPresenter> implements NewsStoreListContract.View {

    private final NewsStoreListAdapter mAdapter = new NewsStoreListAdapter();

    /**
     * A null productId is stored as it is and reaches getStoreList as null.
     */
    public static NewsStoreListFragment getInstance(String productId) {
        NewsStoreListFragment fragment = new NewsStoreListFragment();
        Bundle args = new Bundle();
        args.putString("productId", productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_store;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectNewsStoreListFragment(this);
    }

    @Override
    protected void initEventAndData() {
        RecyclerView rvStore = mView.findViewById(R.id.rv_store);
        rvStore.setLayoutManager(new LinearLayoutManager(getContext()));
        rvStore.setAdapter(mAdapter);
        mPresenter.getStoreList(requireArguments().getString("productId"));
    }

    @Override
    public void getStoreListSuccess(boolean isRefresh, List<NewsStoreBean> list, ErrorResponse error) {
        // A non-null list replaces the adapter's data, so an empty result clears the list; with a
        // null list, only a non-null error is shown.
        if (list != null) mAdapter.setNewData(list);
        else if (error != null) showToast(error.getMessage());
    }
}
