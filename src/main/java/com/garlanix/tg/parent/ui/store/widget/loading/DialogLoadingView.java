/*
 * An overlay that spins an image while loading, hides itself on success and shows an error page on
 * failure. mStatus moves from PREPARE to LOADING and then to SUCCESS or FAIL. Repeated
 * onLoadingStart calls while LOADING are ignored, so the spin is not restarted. On failure the
 * error container is emptied and refilled, either with an empty-result layout or with a
 * network-error layout whose reload button restarts loading before it calls the reload listener.
 */
package com.garlanix.tg.parent.ui.store.widget.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.network.ErrorResponse;

/**
 * <p>
 * 对话框型loading页面
 */

public class DialogLoadingView extends RelativeLayout implements ILoadingView {
    private LayoutInflater mLayoutInflater;
    private RelativeLayout mErrorLayout;
    private View mLoadingLayout;
    private ImageView mLoadingProgress;

    private ILoadingView.Status mStatus = ILoadingView.Status.PREPARE;
    private IReloadListener mReloadListener;

    public DialogLoadingView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Hides the whole overlay; the inner layouts keep their current visibility.
     */
    @Override
    public void onLoadingComplete() {
        mStatus = ILoadingView.Status.SUCCESS;
        setVisibility(GONE);
    }

    @Override
    public void onLoadingFailure(ErrorResponse msg) {
        mStatus = ILoadingView.Status.FAIL;
        setVisibility(VISIBLE);
        mLoadingLayout.setVisibility(GONE);
        mLoadingProgress.clearAnimation();
        mErrorLayout.setVisibility(VISIBLE);
        // Emptied first so that repeated failures do not stack error pages.
        mErrorLayout.removeAllViews();
        // Error code 11110 gets the empty-result layout, which has no reload button wired here;
        // any other code gets the network-error layout.
        if (msg.getCode() == 11110) {
            //空白错误
            View errorLayout = mLayoutInflater.inflate(R.layout.layout_error_empty_location, null);
            mErrorLayout.addView(errorLayout);
        } else {
            //加载失败
            View errorLayout = mLayoutInflater.inflate(R.layout.layout_error_network, null);
            errorLayout.findViewById(R.id.btn_reload).setOnClickListener((v) -> {
                if (mReloadListener != null) {
                    // Switches back to the spinner and LOADING before the reload begins; with no
                    // listener set, the button does nothing.
                    onLoadingStart("");
                    mReloadListener.reload();
                }
            });
            mErrorLayout.addView(errorLayout);
        }

    }

    @Override
    public void onLoadingStart(String msg) {
        if (mStatus == Status.LOADING) {
            return;
        }
        mStatus = Status.LOADING;
        setVisibility(VISIBLE);
        mLoadingLayout.setVisibility(VISIBLE);
        mErrorLayout.setVisibility(GONE);
        startLoadingAnimation();
    }

    @Override
    public void setReloadListener(IReloadListener reloadListener) {
        mReloadListener = reloadListener;
    }

    /**
     * Clears any running rotation, then turns the image 360 degrees about its center every 1000 ms
     * at constant speed, repeating until cleared.
     */
    private void startLoadingAnimation() {
        mLoadingProgress.clearAnimation();
        RotateAnimation rotateAnimation = new RotateAnimation(
                0,
                360,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        mLoadingProgress.startAnimation(rotateAnimation);
    }

    @Override
    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Inflates the layout into this view so the lookups below find its children; the overlay
     * starts visible before any load begins.
     */
    public void init(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(R.layout.layout_dialog_loading, this, true);
        mErrorLayout = findViewById(R.id.rl_error);
        mLoadingLayout = findViewById(R.id.dialog_loading);
        mLoadingProgress = findViewById(R.id.loading_img);

        setVisibility(VISIBLE);
    }


}
