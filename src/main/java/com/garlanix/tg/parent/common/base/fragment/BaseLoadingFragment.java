/*
 * Base fragment that routes load state through a LoadingLayout found in its view. initEventAndData
 * reads arguments, sets up the layout with a loading view and this fragment as the reload
 * listener, then runs initEventAndUI. Results arrive through the final onLoadingSucceed(boolean,
 * Object, ErrorResponse). That method hides the loading state and passes data to the subclass, or
 * hands the error to the layout. autoLoad and reload first check connectivity and report a
 * connection error without loading when offline.
 */
package com.garlanix.tg.parent.common.base.fragment;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.utils.NetworkUtils;
import com.garlanix.tg.parent.common.widget.loading.CommonLoadingView;
import com.garlanix.tg.parent.common.widget.loading.ILoadingView;
import com.garlanix.tg.parent.common.widget.loading.IReloadListener;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.network.ErrorResponse;

import java.net.ConnectException;

public abstract class BaseLoadingFragment<T extends BasePresenter> extends BaseMVPFragment<T> implements ILoadingView, IReloadListener, ILoadingViewSuccess {

    LoadingLayout mLoadingLayout;

    protected abstract void onLoadingSucceed(Object object);

    @Override
    protected void initEventAndData() {
        initArguments();
        // The fragment layout must contain R.id.loadingLayout, because it is used right away
        // without a null check.
        mLoadingLayout = (LoadingLayout) mView.findViewById(R.id.loadingLayout);
        mLoadingLayout.setLoadingView(getLoadingView());
        mLoadingLayout.setReloadListener(this);
        initEventAndUI();
    }


    protected void onLoadingStart() {
        // The no-argument start passes an empty message to the layout.
        onLoadingStart("");
    }

    @Override
    public void onLoadingFailure(ErrorResponse failureResponse) {
        if (mLoadingLayout != null) {
            mLoadingLayout.onLoadingFailure(failureResponse);
        }
    }

    @Override
    public void reload() {
        // A retry from the layout goes through autoLoad, so it gets the same offline check as the
        // first load.
        autoLoad();
    }

    @Override
    public void onLoadingStart(String msg) {
        if (mLoadingLayout != null) {
            mLoadingLayout.onLoadingStart(msg);
        }
    }

    @Override
    public void onLoadingComplete() {
        if (mLoadingLayout != null) {
            mLoadingLayout.onLoadingComplete();
        }
    }

    protected void initArguments() {
    }

    protected void initEventAndUI() {

    }

    public ILoadingView getLoadingView() {
        return new CommonLoadingView(getActivity());
    }

    /**
     * Final so every result follows the same path. On success, the loading state is cleared before
     * the subclass receives the data. On failure, the error goes to the layout and
     * onLoadingSucceed(Object) is not called.
     */
    @Override
    public final void onLoadingSucceed(boolean isSucceed, Object data, ErrorResponse failureResponse) {
        if (isSucceed) {
            onLoadingComplete();
            onLoadingSucceed(data);
        } else {
            onLoadingFailure(failureResponse);
        }
    }


    @Override
    protected void autoLoad() {
        // When no network is available, a ConnectException is turned into an ErrorResponse and
        // shown as a failure, and the superclass load is skipped.
        if (!NetworkUtils.isNetworkAvailable()) {
            onLoadingFailure(ErrorFactory.loadErrorFrom(new ConnectException()));
            return;
        }
        super.autoLoad();
    }

    /**
     * Final and empty, so any listener passed in is ignored. The layout keeps this fragment as its
     * reload listener, which initEventAndData sets.
     */
    @Override
    public final void setReloadListener(IReloadListener listener) {
    }
}
