/*
 * A compact loading overlay with one progress bar and one message line. onLoadingStart shows the
 * view with the bar and a loading text, and onLoadingComplete hides it. onLoadingFailure hides the
 * bar and swaps in a tap-to-retry text. A tap on the view while in FAIL calls the reload listener
 * and then restarts the loading display itself.
 */
package com.garlanix.tg.parent.ui.store.widget.ptr.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.network.ErrorResponse;

public class SimpleLoadingView extends RelativeLayout implements ILoadingView {
    private static final String TAG = SimpleLoadingView.class.getSimpleName();


    /**
     * Begins at PREPARE, so taps before a failure are ignored.
     */
    protected Status mStatus = Status.PREPARE;
    private Context mContext;
    protected ProgressBar mProgressBar;
    protected TextView mMsg;


    private IReloadListener mReloadListener;

    public SimpleLoadingView(Context context) {
        super(context);
        init(context);
    }

    public SimpleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected int getLayoutId() {
        return R.layout.layout_simple_loading_view;
    }

    protected void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mMsg = (TextView) findViewById(R.id.msg);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // onLoadingStart runs right after reload(), moving the status out of FAIL, so
                // further taps do nothing until the next failure.
                if (mReloadListener != null && mStatus == Status.FAIL) {
                    mReloadListener.reload();
                    onLoadingStart();
                }
            }
        });
    }

    @Override
    public void setReloadListener(IReloadListener reloadListener) {
        this.mReloadListener = reloadListener;
    }

    @Override
    public boolean isVisible() {
        return this.getVisibility() == VISIBLE;
    }

    @Override
    public void onLoadingStart() {
        mStatus = Status.LOADING;
        if (!isVisible()) {
            this.setVisibility(VISIBLE);
        }

        if (mProgressBar.getVisibility() == View.GONE) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        mMsg.setText("正在加载，请稍候...");
    }

    @Override
    public void onLoadingComplete() {
        mStatus = Status.SUCCESS;
        this.setVisibility(GONE);
    }

    /**
     * Leaves the root visibility unchanged, so a failure after onLoadingComplete stays hidden
     * until onLoadingStart shows the view.
     */
    @Override
    public void onLoadingFailure(ErrorResponse error) {
        mStatus = Status.FAIL;
        // The ErrorResponse is not read; every failure shows the same text.
        mProgressBar.setVisibility(View.GONE);
        mMsg.setText("加载失败，请点击重新加载");
    }
}
