/*
 * Container that holds a content view plus an optional loading overlay and forwards every
 * ILoadingView call to that overlay. In XML, the first child must be the content and an optional
 * second child the overlay. setLoadingView can add or replace the overlay later in code. A reload
 * listener set while no overlay exists is stored and handed over when setLoadingView installs one.
 */
package com.garlanix.tg.parent.common.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlanix.tg.parent.network.ErrorResponse;

public class LoadingLayout extends RelativeLayout implements ILoadingView {

    private ILoadingView loadingView;
    /**
     * Full-size params, so an overlay added through setLoadingView covers the whole container.
     */
    private LayoutParams layoutParams;
    private IReloadListener reloadListener;


    public LoadingLayout(@NonNull Context context) {
        super(context);
        initLayoutParams(context);
    }

    public LoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayoutParams(context);
    }

    private void initLayoutParams(Context context) {
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean isVisible() {
        // Returns true while no overlay is attached.
        if (loadingView != null) {
            return loadingView.isVisible();
        }
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The XML children are checked here: zero children, or more than two, throws. A single
        // child must not be an ILoadingView. With two children, the first must not be an
        // ILoadingView and the second must be one, and the second becomes the overlay. For
        // example, a lone RecyclerView child passes and leaves loadingView null until
        // setLoadingView is called.
        int count = getChildCount();
        if (count == 0) {
            throw new IllegalArgumentException("content view不能为空");
        } else if (count > 2) {
            throw new IllegalArgumentException("子节点数量不能大于2");
        } else if (count == 1) {
            if (getChildAt(0) instanceof ILoadingView) {
                throw new IllegalArgumentException("content view不能为空");
            }
        } else if (count == 2) {
            if (getChildAt(0) instanceof ILoadingView) {
                throw new IllegalArgumentException("first child view must be content view");
            }

            View view = getChildAt(1);
            if (view instanceof ILoadingView) {
                loadingView = (ILoadingView) view;
            } else {
                throw new IllegalArgumentException("second child view must be instance ILoadingView");

            }
        }
    }

    @Override
    public void onLoadingComplete() {
        if (loadingView != null) {
            loadingView.onLoadingComplete();
        }
    }

    @Override
    public void onLoadingFailure(ErrorResponse error) {
        if (loadingView != null) {
            loadingView.onLoadingFailure(error);
        }
    }

    @Override
    public void onLoadingStart(String msg) {
        if (loadingView != null) {
            loadingView.onLoadingStart(msg);
        }
    }

    public void setLoadingView(ILoadingView loadingView) {
        if (loadingView == null) {
            return;
        }
        // Index 1 is the overlay slot next to the content at index 0, so an existing overlay is
        // removed first and at most one overlay sits above the content.
        if (getChildCount() == 2) {
            removeViewAt(1);
        }
        // The cast requires the ILoadingView to also be a View.
        addView((View) loadingView, 1, layoutParams);
        this.loadingView = loadingView;

        // Passes on a listener that was stored while no overlay existed. Once an overlay is set,
        // setReloadListener no longer stores anything here, so a later replacement overlay
        // receives only this earlier saved listener.
        if (reloadListener != null) {
            loadingView.setReloadListener(reloadListener);
        }
    }

    @Override
    public void setReloadListener(IReloadListener listener) {
        if (loadingView != null) {
            loadingView.setReloadListener(listener);
        } else {
            reloadListener = listener;
        }
    }
}
