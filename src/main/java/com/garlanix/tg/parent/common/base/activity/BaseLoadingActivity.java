package com.garlanix.tg.parent.common.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.widget.loading.CommonLoadingView;
import com.garlanix.tg.parent.common.widget.loading.ILoadingView;
import com.garlanix.tg.parent.common.widget.loading.IReloadListener;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;
import com.garlanix.tg.parent.network.ErrorResponse;

/**
 * Screen whose content comes from one request: the layout's LoadingLayout (id loadingLayout) shows
 * progress, then the content or an error with retry. load() runs once the screen is set up.
 */
public abstract class BaseLoadingActivity<T extends BasePresenter> extends MVPActivity<T> implements IReloadListener {

    protected LoadingLayout mLoadingLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which has already called initEventAndData and found
        // mLoadingLayout. Any earlier, the layout would be null and no progress would show.
        onLoadingStart("");
        load();
    }

    @Override
    protected void initEventAndData() {
        // Optional: a layout without loadingLayout leaves this null, and then every onLoading call
        // below does nothing.
        mLoadingLayout = findViewById(R.id.loadingLayout);
        if (mLoadingLayout != null) {
            mLoadingLayout.setLoadingView(getLoadingView());
            mLoadingLayout.setReloadListener(this);
        }
    }

    public ILoadingView getLoadingView() {
        return new CommonLoadingView(this);
    }

    protected void load() {
    }

    protected void onLoadingSucceed(Object data) {
    }

    /**
     * The result of the request load() made: the content shows, or the error with retry.
     */
    public void onLoadingSucceed(boolean isSucceed, Object data, ErrorResponse errorResponse) {
        if (isSucceed) {
            // The progress view is hidden before onLoadingSucceed(data) runs, so the subclass
            // fills content that is already visible.
            onLoadingComplete();
            onLoadingSucceed(data);
        } else {
            onLoadingFailure(errorResponse);
        }
    }

    @Override
    public void reload() {
        // Repeats the steps of onCreate: show progress, then request again.
        onLoadingStart("");
        load();
    }

    public void onLoadingStart(String msg) {
        if (mLoadingLayout != null) {
            mLoadingLayout.onLoadingStart(msg);
        }
    }

    public void onLoadingComplete() {
        if (mLoadingLayout != null) {
            mLoadingLayout.onLoadingComplete();
        }
    }

    public void onLoadingFailure(ErrorResponse errorResponse) {
        if (mLoadingLayout != null) {
            mLoadingLayout.onLoadingFailure(errorResponse);
        }
    }
}
