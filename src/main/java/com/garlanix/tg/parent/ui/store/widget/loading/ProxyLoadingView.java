/*
 * A loading view that stays hidden until a load fails, then shows the error message with an image
 * picked by error type. The whole view is its own click listener and calls the reload listener
 * only while in ERROR, so a tap on a shown error starts a reload.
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
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.network.ErrorType;

/**
 * <p>
 * 代理形式的加载View
 */

public class ProxyLoadingView extends RelativeLayout implements ILoadingView, View.OnClickListener {
    private View mStatusLayout;
    private TextView mStatusMsg;
    private ImageView mStatusImg;

    /**
     * Starts as LOADING, so taps before any failure do nothing.
     */
    private LoadingStatus mStatus = LoadingStatus.LOADING;
    private IReloadListener mReloadListener;

    public ProxyLoadingView(Context context) {
        super(context);
        init(context);
    }

    public ProxyLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProxyLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    /**
     * Hidden from the start; it only becomes visible in onLoadingFailure.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_proxy_loading, this, true);
        mStatusLayout = findViewById(R.id.status_layout);
        mStatusMsg = findViewById(R.id.status_msg);
        mStatusImg = findViewById(R.id.status_img);
        setVisibility(GONE);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps on an error are ignored.
        if (mStatus == LoadingStatus.ERROR && mReloadListener != null) {
            mReloadListener.reload();
        }
    }

    /**
     * Status is left as it is after completion; the hidden view takes no taps.
     */
    @Override
    public void onLoadingComplete() {
        setVisibility(GONE);
    }

    @Override
    public void onLoadingFailure(ErrorResponse msg) {
        mStatus = LoadingStatus.ERROR;
        setVisibility(VISIBLE);
        mStatusLayout.setVisibility(VISIBLE);
        mStatusMsg.setText(msg.getMessage());
        // Client-side errors get the empty image; every other error type gets the page-error
        // image.
        if (msg.getType() == ErrorType.CLIENT) {
            mStatusImg.setImageResource(R.mipmap.ic_empty_new);
        } else {
            mStatusImg.setImageResource(R.mipmap.ic_page_error);
        }
    }

    /**
     * Hides the message but leaves this view visible, so a shown error view stays visible while
     * loading; taps on it are ignored until the load fails again.
     */
    @Override
    public void onLoadingStart(String msg) {
        mStatus = LoadingStatus.LOADING;
        mStatusLayout.setVisibility(GONE);
    }

    @Override
    public void setReloadListener(IReloadListener reloadListener) {
        mReloadListener = reloadListener;
    }
}
