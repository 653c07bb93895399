/*
 * Overlay that switches between a progress panel and an error panel while content loads, and
 * tracks the phase in mStatus. Callers drive it through onLoadingStart, onLoadingComplete and
 * onLoadingFailure. A failure rebuilds the error panel through addErrorView, which subclasses
 * override to supply their own error content. A tap on the whole overlay retries through the
 * reload listener only after a failure. If NetworkUtils reports no connection, the tap shows a
 * connection error instead.
 */
package com.garlanix.tg.parent.common.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.NetworkUtils;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.network.ErrorType;

import java.net.ConnectException;

public class CommonLoadingView extends RelativeLayout implements ILoadingView {


    /**
     * Starts as PREPARE and is overwritten by each loading callback; onContainerClick reads it so
     * that a retry happens only in FAIL.
     */
    protected Status mStatus = Status.PREPARE;

    protected LayoutInflater mLayoutInflater;

    protected LinearLayout mProgressLayout;
    protected ProgressBar mProgressBar;
    protected TextView mMsg;
    protected RelativeLayout mErrorLayout;
    private Context context;
    private IReloadListener reloadListener;


    public CommonLoadingView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CommonLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void onReloadClick(View view) {
        if (reloadListener != null) {
            reloadListener.reload();
        }
    }

    /**
     * When offline, a ConnectException is turned into an error response and shown, so each tap
     * re-renders the error panel instead of reloading. When online, a tap while loading or after
     * success does nothing.
     */
    private void onContainerClick(View view) {
        if (!NetworkUtils.isConnected()) {
            onLoadingFailure(ErrorFactory.loadErrorFrom(new ConnectException()));
        } else {
            if (reloadListener != null && mStatus == Status.FAIL) {
                reloadListener.reload();
            }
        }
    }

    /**
     * An override must return a layout that contains ll_progress, progressBar, msg and rl_error,
     * because init looks up all four ids and the loading callbacks use them.
     */
    protected int getLayoutId() {
        return R.layout.layout_home_loading_view;
    }

    /**
     * Code 11114 gets the network layout, whose reload button calls the listener directly without
     * the FAIL check that container taps use. Every other code gets the common layout, with the
     * message and an image chosen by type.
     */
    protected void addErrorView(ErrorResponse error) {
        if (error.getCode() == 11114) {
            View errorContentView = mLayoutInflater.inflate(R.layout.layout_error_network, null);
            errorContentView.findViewById(R.id.btn_reload).setOnClickListener((view -> {
                onReloadClick(view);
            }));
            mErrorLayout.addView(errorContentView);
        } else {
            View errorContentView = mLayoutInflater.inflate(R.layout.layout_common_error, null);
            TextView statusMsg = errorContentView.findViewById(R.id.status_msg);
            ImageView statusImg = errorContentView.findViewById(R.id.status_img);

            statusMsg.setText(error.getMessage());
            // CLIENT and FOURHUNDRED each get their own empty-state image; any other type, API
            // included, gets the page-error image.
            if (error.getType() == ErrorType.CLIENT) {
                statusImg.setImageResource(R.mipmap.ic_empty_new);
            } else if (error.getType() == ErrorType.FOURHUNDRED) {
                statusImg.setImageResource(R.mipmap.ic_empty_result);
            } else {
                statusImg.setImageResource(R.mipmap.ic_page_error);
            }
            mErrorLayout.addView(errorContentView);
        }
    }


    /**
     * Called from both constructors. Inflating with attachToRoot true adds the layout's views as
     * children of this overlay, so the findViewById calls below find them. Because getLayoutId
     * runs during construction, an override must not read fields that its own subclass constructor
     * sets.
     */
    protected void init(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(getLayoutId(), this, true);
        mProgressLayout = findViewById(R.id.ll_progress);
        mProgressBar = findViewById(R.id.progressBar);
        mMsg = findViewById(R.id.msg);
        mErrorLayout = findViewById(R.id.rl_error);
        setOnClickListener((view -> {
            onContainerClick(view);
        }));
    }

    @Override
    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void onLoadingComplete() {
        // Hides only the overlay; the progress and error panels keep their last state until the
        // next start or failure call.
        mStatus = Status.SUCCESS;
        setVisibility(GONE);
    }

    @Override
    public void onLoadingFailure(ErrorResponse error) {
        mStatus = Status.FAIL;

        if (!isVisible()) {
            setVisibility(VISIBLE);
        }

        mProgressLayout.setVisibility(GONE);

        if (mErrorLayout.getVisibility() == GONE) {
            mErrorLayout.setVisibility(VISIBLE);
        }
        // Clears the previous error content so that repeated failures never stack error views.
        if (mErrorLayout.getChildCount() > 0) {
            mErrorLayout.removeAllViews();
        }
        addErrorView(error);
    }

    @Override
    public void onLoadingStart(String msg) {
        mStatus = Status.LOADING;
        if (!isVisible()) {
            setVisibility(VISIBLE);
        }

        // Shows the progress panel in place of any error panel, and sets msg as the loading text.
        if (mErrorLayout.getVisibility() == VISIBLE) {
            mErrorLayout.setVisibility(GONE);
        }

        if (mProgressLayout.getVisibility() == GONE) {
            mProgressLayout.setVisibility(VISIBLE);
        }
        mProgressBar.setVisibility(VISIBLE);
        mMsg.setText(msg);
    }

    @Override
    public void setReloadListener(IReloadListener listener) {
        this.reloadListener = listener;
    }
}
