/*
 * A loading overlay that switches between a progress panel and a status panel with a message and
 * an image, and hides itself once loading completes. Callers drive it through onLoadingStart,
 * onLoadingFailure and onLoadingComplete, and each of these updates mStatus. A tap on the view
 * calls the reload listener only while that status is ERROR, and it is then up to the caller to
 * start the next load.
 */
package com.garlanix.tg.parent.ui.store.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.loading.ILoadingView;
import com.garlanix.tg.parent.common.widget.loading.IReloadListener;
import com.garlanix.tg.parent.network.ErrorType;
import com.garlanix.tg.parent.network.ErrorResponse;

public class SimpleLoadingView extends RelativeLayout implements ILoadingView, View.OnClickListener {

    /**
     * Starts as LOADING, so taps before any failure never trigger a reload.
     */
    private LoadingStatus mStatus = LoadingStatus.LOADING;
    private IReloadListener mReloadListener;
    private View mStatusLayout;
    private TextView mStatusMsg;
    private View mProgressLayout;
    private TextView mLoadingTxt;
    private ImageView mStatusImg;
    private RelativeLayout mLoadingContainer;

    public SimpleLoadingView(Context context) {
        super(context);
        init(context);
    }

    public SimpleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Runs from the constructors, so getLayoutId is called before subclass fields are initialised;
     * an override must return a constant rather than read its own fields.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        mStatusLayout = findViewById(R.id.status_layout);
        mStatusMsg = (TextView) findViewById(R.id.status_msg);
        mProgressLayout = findViewById(R.id.progress_layout);
        mLoadingTxt = (TextView) findViewById(R.id.progress_txt);
        mStatusImg = (ImageView) findViewById(R.id.status_img);
        mLoadingContainer = (RelativeLayout) findViewById(R.id.rl_loading_container);

        setOnClickListener(this);
    }

    protected int getLayoutId() {
        return R.layout.layout_store_simple_loading_view;
    }

    protected void hide() {
        if (isVisible()) {
            this.setVisibility(GONE);
        }
    }

    @Override
    public boolean isVisible() {
        return this.getVisibility() == VISIBLE;
    }

    @Override
    public void onClick(View v) {
        // The view does not switch back to the progress panel here; the status stays ERROR and the
        // error panel stays shown until onLoadingStart is called.
        if (mStatus == LoadingStatus.ERROR
                && mReloadListener != null) {
            mReloadListener.reload();
        }
    }

    @Override
    public void onLoadingComplete() {
        hide();
        mStatus = LoadingStatus.SUCCESS;
    }

    @Override
    public void onLoadingFailure(ErrorResponse error) {
        mStatus = LoadingStatus.ERROR;

        // Only the inner panels are toggled; the root view's visibility is left as it is, so a
        // failure reported after onLoadingComplete stays hidden until onLoadingStart calls show().
        if (mProgressLayout.getVisibility() == View.VISIBLE) {
            mProgressLayout.setVisibility(GONE);
        }
        if (mStatusLayout.getVisibility() == View.GONE) {
            mStatusLayout.setVisibility(VISIBLE);
        }
        mStatusMsg.setText(error.getMessage());
        // A CLIENT error gets ic_empty_new; every other type, including null, gets ic_page_error.
        if (error.getType() == ErrorType.CLIENT) {
            mStatusImg.setImageResource(R.mipmap.ic_empty_new);
        } else {
            mStatusImg.setImageResource(R.mipmap.ic_page_error);
        }

    }

    @Override
    public void onLoadingStart(String msg) {
        mStatus = LoadingStatus.LOADING;
        show();
        if (mStatusLayout.getVisibility() == View.VISIBLE) {
            mStatusLayout.setVisibility(GONE);
        }
        if (mProgressLayout.getVisibility() == View.GONE) {
            mProgressLayout.setVisibility(VISIBLE);
        }
        mLoadingTxt.setText(msg);
    }

    @Override
    public void setReloadListener(IReloadListener reloadListener) {
        this.mReloadListener = reloadListener;
    }

    protected void show() {
        if (!isVisible()) {
            this.setVisibility(VISIBLE);
        }
    }
}
