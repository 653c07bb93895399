/*
 * A container holding a content view and an optional loading view, to which it forwards the start,
 * completion, failure and reload-listener calls. onFinishInflate checks the inflated children: the
 * first must be content and any second must be an ILoadingView. setLoadingView can add or replace
 * that second child later, and it passes on a reload listener that was set while no loading view
 * existed.
 */
package com.garlanix.tg.parent.ui.store.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garlanix.tg.parent.network.ErrorResponse;

/**
 * <p>
 * 描述：加载布局，子节点不超过2个，第一个为内容，第二个须为实现接口的ILoadingView
 */

public class LoadingLayout extends RelativeLayout implements ILoadingView {

    /**
     * Null until a second child is inflated or setLoadingView runs; the forwarding methods do
     * nothing while it is null.
     */
    private ILoadingView mLoadingView;
    private RelativeLayout.LayoutParams mMatchParams;

    private IReloadListener mReloadListener;

    public LoadingLayout(Context context) {
        super(context);
        init(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mMatchParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    /**
     * Runs after XML inflation. No children, three or more children, or a lone child that is an
     * ILoadingView all throw; with two children, the second becomes mLoadingView.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        if (childCount == 0) {
            throw new IllegalArgumentException("content view不能为空");
        } else if (childCount > 2) {
            throw new IllegalArgumentException("子节点数量不能大于2");
        } else if (childCount == 1) {
            if (getChildAt(0) instanceof ILoadingView) {
                throw new IllegalArgumentException("content view不能为空");
            }
        } else if (childCount == 2) {
            if (getChildAt(0) instanceof ILoadingView) {
                throw new IllegalArgumentException("first child view must be content view");
            }
            View viewInstance = getChildAt(1);
            if (!(viewInstance instanceof ILoadingView)) {
                throw new IllegalArgumentException("second child view must be instance ILoadingView");
            }
            mLoadingView = (ILoadingView) viewInstance;
        }
    }

    @Override
    public void onLoadingComplete() {
        if (mLoadingView != null) {
            mLoadingView.onLoadingComplete();
        }
    }

    @Override
    public void onLoadingFailure(ErrorResponse msg) {
        if (mLoadingView != null) {
            mLoadingView.onLoadingFailure(msg);
        }
    }

    @Override
    public void onLoadingStart(String msg) {
        if (mLoadingView != null) {
            mLoadingView.onLoadingStart(msg);
        }
    }

    /**
     * Replaces the child at index 1, or adds one there, using full-size layout params; index 1
     * needs the content view already at index 0. A null argument is ignored.
     */
    public void setLoadingView(ILoadingView loadingView) {
        if (loadingView == null) {
            return;
        }

        if (getChildCount() == 2) {
            removeViewAt(1);
        }
        addView((View) loadingView, 1, mMatchParams);
        mLoadingView = loadingView;
        if (mReloadListener != null) {
            loadingView.setReloadListener(mReloadListener);
        }
    }

    /**
     * Once a loading view exists, the listener goes only to it and is not stored, so
     * setLoadingView passes on only a listener set while none existed.
     */
    @Override
    public void setReloadListener(IReloadListener reloadListener) {
        if (mLoadingView != null) {
            mLoadingView.setReloadListener(reloadListener);
        } else {
            mReloadListener = reloadListener;
        }
    }
}
