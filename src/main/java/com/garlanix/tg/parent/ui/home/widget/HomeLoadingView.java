/*
 * Overlay that shows either a progress area or an error area over the home page. onLoadingStart
 * shows the progress bar with a message, onLoadingFailure hides it and fills the error area with a
 * view chosen by the error code, and onLoadingComplete hides the whole overlay. mStatus records
 * the current phase, and mLastMsg keeps the last loading message so any retry can show it again.
 * There are two retry paths: tapping the overlay itself while in FAIL calls IReloadListener, and
 * buttons inside the location and network error views call OnRetryClickListener.
 */
package com.garlanix.tg.parent.ui.home.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelratro.soft.httplibrary.util.LogUtils2;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.loading.ILoadingView;
import com.garlanix.tg.parent.common.widget.loading.IReloadListener;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.network.ErrorType;
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService;
import com.blankj.utilcode.util.TimeUtils;
import com.pelratro.soft.httplibrary.util.AppInfoUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载页
 **/
public class HomeLoadingView extends RelativeLayout implements ILoadingView {

    private static final String TAG = HomeLoadingView.class.getSimpleName();

    protected LinearLayout mProgressLayout;
    protected ProgressBar mProgressBar;
    protected TextView mMsg;
    protected RelativeLayout mErrorLayout;
    /**
     * Starts as PREPARE; tap-to-reload on the overlay works only once this is FAIL.
     */
    protected Status mStatus = Status.PREPARE;
    /**
     * Set by every onLoadingStart and reused by the retry handlers, so a retry shows the same text
     * as the first load.
     */
    private String mLastMsg;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private IReloadListener mReloadListener;
    private OnRetryClickListener mOnRetryClickListener;

    public HomeLoadingView(Context context) {
        super(context);
        init(context);
    }

    public HomeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Builds a fresh error view for the given error and adds it to mErrorLayout; the caller
     * empties that layout first so only one error view is shown.
     */
    protected void addErrorView(ErrorResponse error) {

        // Code 11115 gets the location error layout, after reporting a stat event whose debugInfo
        // joins brand, model, OS version, app version and the current time.
        if (error.getCode() == 11115) {

            Map<String, String> map = new HashMap<String, String>();
            String brand = Build.BRAND; //手机品牌
            String model = Build.MODEL;// 手机型号
            map.put("debugInfo", "deveiceType="+ brand + " " + model +
                    ";SystemVersion=" + AppInfoUtils.getOsVersion() +
                    ";appversion="+ AppInfoUtils.getVersionName(mContext)+
                    ";time="+TimeUtils.getNowString()
                    +";errorInfo=定位失败;");
            BaiduStatService.onEvent("2", "定位不成功事件", map);
            LogUtils2.log("定位不成功事件", map.toString());

            View errorView = mLayoutInflater.inflate(R.layout.layout_error_location, null);
            // Manual location does not call onLoadingStart, so the error view stays until the
            // listener changes the state.
            errorView.findViewById(R.id.btn_manual_location).setOnClickListener(v -> {
                if (mOnRetryClickListener != null) {
                    mOnRetryClickListener.onManualLocation();
                }
            });
            errorView.findViewById(R.id.btn_reload_location).setOnClickListener(v -> {
                if (mOnRetryClickListener != null) {
                    // The progress view is shown again before the listener's reload starts, so a
                    // quick failure callback replaces it cleanly.
                    onLoadingStart(mLastMsg);
                    mOnRetryClickListener.onReload();
                }
            });
            mErrorLayout.addView(errorView);
        } else if (error.getCode() == 11114) {
            View errorView = mLayoutInflater.inflate(R.layout.layout_error_network, null);
            errorView.findViewById(R.id.btn_reload).setOnClickListener(v -> {
                if (mOnRetryClickListener != null) {
                    onLoadingStart(mLastMsg);
                    mOnRetryClickListener.onReload();
                }
            });
            mErrorLayout.addView(errorView);
        } else {
            // Any other code shows the error's message, with an empty-state image for CLIENT
            // errors and a page-error image for all other types.
            View errorView = mLayoutInflater.inflate(R.layout.layout_common_error, null);

            TextView statusMsg = (TextView) errorView.findViewById(R.id.status_msg);
            ImageView emptyImg = (ImageView) errorView.findViewById(R.id.status_img);
            statusMsg.setText(error.getMessage());

            if (error.getType() == ErrorType.CLIENT) {
                emptyImg.setImageResource(R.mipmap.ic_empty_new);
            } else {
                emptyImg.setImageResource(R.mipmap.ic_page_error);
            }
            mErrorLayout.addView(errorView);
        }

    }

    /**
     * Subclasses can override this, but init calls it from the constructor, so an override must
     * not rely on the subclass's own fields.
     */
    protected int getLayoutId() {
        return R.layout.layout_home_loading_view;
    }

    protected void init(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        // The layout is inflated as children of this view, so the findViewById calls below search
        // that inflated content.
        mLayoutInflater.inflate(getLayoutId(), this, true);

        mProgressLayout = (LinearLayout) findViewById(R.id.ll_progress);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mMsg = (TextView) findViewById(R.id.msg);

        mErrorLayout = (RelativeLayout) findViewById(R.id.rl_error);

        // Here the listener reloads first and then shows progress; this runs only when an
        // IReloadListener is set and the last call was onLoadingFailure.
        setOnClickListener(v -> {
            if (mReloadListener != null && mStatus == Status.FAIL) {
                mReloadListener.reload();
                onLoadingStart(mLastMsg);
            }
        });
    }


    @Override
    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void onLoadingComplete() {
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

        // Clearing old children stops repeated failures from stacking error views on top of each
        // other.
        if (mErrorLayout.getChildCount() > 0) {
            mErrorLayout.removeAllViews();
        }

        addErrorView(error);
    }

    @Override
    public void onLoadingStart(String msg) {
        mLastMsg = msg;
        mStatus = Status.LOADING;
        if (!isVisible()) {
            setVisibility(VISIBLE);
        }

        if (mErrorLayout.getVisibility() == VISIBLE) {
            mErrorLayout.setVisibility(GONE);
        }

        if (mProgressLayout.getVisibility() == GONE) {
            mProgressLayout.setVisibility(VISIBLE);
        }

        // The bar itself is made visible each time, not just its parent layout.
        mProgressBar.setVisibility(VISIBLE);
        mMsg.setText(mLastMsg);
    }

    public void setOnRetryClickListener(OnRetryClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
    }

    @Override
    public void setReloadListener(IReloadListener listener) {
        mReloadListener = listener;
    }

    /**
     * Used only by the buttons in the location and network error views; other errors rely on
     * tapping the overlay.
     */
    public interface OnRetryClickListener {

        public void onReload();

        public void onManualLocation();
    }
}
