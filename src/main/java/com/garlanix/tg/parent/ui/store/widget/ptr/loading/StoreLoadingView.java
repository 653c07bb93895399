/*
 * A loading overlay that uses the same layout as HomeLoadingView: a progress panel and an error
 * panel that is refilled on each failure. onLoadingStart shows progress, onLoadingComplete hides
 * the view, and onLoadingFailure clears the error panel and adds one view chosen by error code.
 * Code 11115 also sends a device-info event and shows buttons wired to OnStoreErrorClickListener.
 * Code 11114 shows a reload button wired the same way, and other codes show the message with an
 * image chosen by type. A tap on the whole view while in FAIL calls the IReloadListener and
 * restarts the progress display.
 */
package com.garlanix.tg.parent.ui.store.widget.ptr.loading;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelratro.soft.httplibrary.util.LogUtils2;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.network.ErrorType;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService;
import com.blankj.utilcode.util.TimeUtils;
import com.pelratro.soft.httplibrary.util.AppInfoUtils;

import java.util.HashMap;
import java.util.Map;

public class StoreLoadingView extends RelativeLayout implements ILoadingView {

    private static final String TAG = StoreLoadingView.class.getSimpleName();

    protected ILoadingView.Status mStatus = ILoadingView.Status.PREPARE;
    protected LinearLayout mProgressLayout;
    protected ProgressBar mProgressBar;
    protected TextView mMsg;
    protected RelativeLayout mErrorLayout;
    /**
     * Reset to false on every failure and set true only for codes 11114 and 11115.
     */
    private boolean mCustomError = false;
    private Context mContext;
    private IReloadListener mReloadListener;
    private LayoutInflater mLayoutInflater;
    private OnStoreErrorClickListener mStoreErrorClickListener;


    public StoreLoadingView(Context context) {
        super(context);
        init(context);
    }

    public StoreLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Same layout as HomeLoadingView, so init finds the same ids: ll_progress, progressBar, msg
     * and rl_error.
     */
    protected int getLayoutId() {
        return R.layout.layout_home_loading_view;
    }

    protected void init(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(getLayoutId(), this, true);
        mProgressLayout = (LinearLayout) findViewById(R.id.ll_progress);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mMsg = (TextView) findViewById(R.id.msg);
        mErrorLayout = (RelativeLayout) findViewById(R.id.rl_error);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // reload() runs before onLoadingStart; once the status is LOADING, repeated taps
                // are ignored until the next failure.
                if (mReloadListener != null && mStatus == ILoadingView.Status.FAIL) {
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
        Log.e(TAG, "isVisible:0");
        return getVisibility() == VISIBLE;
    }

    @Override
    public void onLoadingStart() {
        Log.e(TAG, "onLoadingStart");
        mStatus = ILoadingView.Status.LOADING;
        if (!isVisible()) {
            this.setVisibility(VISIBLE);
        }
        if (mErrorLayout.getVisibility() == View.VISIBLE) {
            mErrorLayout.setVisibility(GONE);
        }
        if (mProgressLayout.getVisibility() == View.GONE) {
            mProgressLayout.setVisibility(VISIBLE);
        }
        mProgressBar.setVisibility(View.VISIBLE);
        mMsg.setText("正在加载，请稍候...");
    }

    @Override
    public void onLoadingComplete() {
        mStatus = ILoadingView.Status.SUCCESS;
        this.setVisibility(GONE);
        Log.e(TAG, "onLoadingComplete");
    }

    @Override
    public void onLoadingFailure(ErrorResponse error) {
        Log.e(TAG, "onLoadingFailure");
        mCustomError = false;
        // Status becomes FAIL before the error view is built, and that is what arms the root
        // tap-to-reload.
        mStatus = ILoadingView.Status.FAIL;

        if (!isVisible()) {
            this.setVisibility(VISIBLE);
        }
        mProgressLayout.setVisibility(GONE);
        if (mErrorLayout.getVisibility() == View.GONE) {
            mErrorLayout.setVisibility(VISIBLE);
        }
        // Removing old children keeps a single error view, so back-to-back failures replace rather
        // than stack.
        if (mErrorLayout.getChildCount() > 0) {
            mErrorLayout.removeAllViews();
        }
        addErrorView(error);
    }

    /**
     * Used only by the buttons of the 11115 and 11114 error views; the generic error view has no
     * buttons wired here.
     */
    public void setStoreErrorClickListener(OnStoreErrorClickListener storeErrorClickListener) {
        this.mStoreErrorClickListener = storeErrorClickListener;
    }


    protected void addErrorView(ErrorResponse error) {
        if (error.getCode() == 11115) {
            // 记录定位不成功事件
            Map<String, String> map = new HashMap<>();
            // The debug string joins brand and model, OS version, app version name and the current
            // time, each as key=value with ; separators.
            map.put("debugInfo", "deveiceType=" + Build.BRAND + " " +
                    Build.MODEL + ";" + "SystemVersion=" + AppInfoUtils.getOsVersion() + ";"
                    + "appversion=" + AppInfoUtils.getVersionName(mContext)
                    + ";" + "time=" + TimeUtils.getNowString() + ";errorInfo=定位失败;");
            // The map is passed to the event call and also written to the debug log in its
            // toString form.
            BaiduStatService.onEvent("2", "定位不成功事件", map);
            LogUtils2.debug("定位不成功事件", map.toString());
            mCustomError = true;
            // 定位失败
            View errorView = mLayoutInflater.inflate(R.layout.layout_error_location, null);
            errorView.findViewById(R.id.btn_manual_location).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mStoreErrorClickListener != null) {
                        mStoreErrorClickListener.onManualLocation();
                    }
                }
            });
            errorView.findViewById(R.id.btn_reload_location).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // onLoadingStart runs only when a listener exists, and before onReload, so the
                    // progress panel is up before the reload begins; without a listener the button
                    // does nothing.
                    if (mStoreErrorClickListener != null) {
                        onLoadingStart();
                        mStoreErrorClickListener.onReload();
                    }
                }
            });
            mErrorLayout.addView(errorView);
        } else if (error.getCode() == 11114) {
            mCustomError = true;
            // 网络错误
            View errorView = mLayoutInflater.inflate(R.layout.layout_error_network, null);
            errorView.findViewById(R.id.btn_reload).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same order as the location reload: progress first, then onReload.
                    if (mStoreErrorClickListener != null) {
                        onLoadingStart();
                        mStoreErrorClickListener.onReload();
                    }
                }
            });
            mErrorLayout.addView(errorView);
        } else {
            View errorView = mLayoutInflater.inflate(R.layout.layout_common_error, null);
            TextView statusMsg = (TextView) errorView.findViewById(R.id.status_msg);
            ImageView statusImage = (ImageView) errorView.findViewById(R.id.status_img);

            // The message comes straight from the response; CLIENT errors get ic_empty_new and all
            // others get ic_page_error.
            statusMsg.setText(error.getMessage());

            if (error.getType() == ErrorType.CLIENT) {
                statusImage.setImageResource(R.mipmap.ic_empty_new);
            } else {
                statusImage.setImageResource(R.mipmap.ic_page_error);
            }

            mErrorLayout.addView(errorView);
        }
    }

    public interface OnStoreErrorClickListener {
        void onManualLocation();

        void onReload();
    }
}
