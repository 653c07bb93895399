// Stand-in for the Ezviz UI kit's player view (com.ezvizuikit.open.EZUIPlayer): the SDK is native
// and a video service, not served here. It stores the url and the surface size that are set and
// reports to its callback: a url is taken (onPrepared); playing it fails (onPlayFail) because no
// video service exists here. While it plays or fails the status is STATUS_PLAY / STATUS_STOP.
package com.ezvizuikit.open;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Calendar;

public class EZUIPlayer extends RelativeLayout {

    public static final int STATUS_INIT = 0;
    public static final int STATUS_PLAY = 1;
    public static final int STATUS_STOP = 2;

    /** What the player reports. */
    public interface EZUIPlayerCallBack {
        void onPlaySuccess();

        void onPlayFail(EZUIError error);

        void onVideoSizeChange(int width, int height);

        void onPrepared();

        void onPlayTime(Calendar calendar);

        void onPlayFinish();
    }

    private EZUIPlayerCallBack mCallBack;
    private String mUrl;
    private View mLoadingView;
    private int mStatus = STATUS_INIT;
    private int mSurfaceWidth;
    private int mSurfaceHeight;

    public EZUIPlayer(Context context) {
        super(context);
    }

    public EZUIPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(EZUIPlayerCallBack callBack) {
        mCallBack = callBack;
    }

    public void setLoadingView(View loadingView) {
        if (mLoadingView != null) {
            removeView(mLoadingView);
        }
        mLoadingView = loadingView;
        if (loadingView != null) {
            addView(loadingView);
        }
    }

    public void setUrl(String url) {
        mUrl = url;
        post(() -> {
            if (mCallBack == null) {
                return;
            }
            if (TextUtils.isEmpty(EZUIKit.getAppKey()) || TextUtils.isEmpty(EZUIKit.getAccessToken()) || TextUtils.isEmpty(url)) {
                mCallBack.onPlayFail(new EZUIError("UE102", "参数错误"));
            } else {
                mCallBack.onPrepared();
            }
        });
    }

    public String getUrl() {
        return mUrl;
    }

    public void startPlay() {
        mStatus = STATUS_PLAY;
        post(() -> {
            mStatus = STATUS_STOP;
            if (mLoadingView != null) {
                mLoadingView.setVisibility(GONE);
            }
            if (mCallBack != null) {
                mCallBack.onPlayFail(new EZUIError("UE105", "没有可用的视频服务"));
            }
        });
    }

    public void stopPlay() {
        mStatus = STATUS_STOP;
    }

    public int getStatus() {
        return mStatus;
    }

    public void releasePlayer() {
        mStatus = STATUS_STOP;
        mCallBack = null;
    }

    public void setSurfaceSize(int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    public int getSurfaceWidth() {
        return mSurfaceWidth;
    }

    public int getSurfaceHeight() {
        return mSurfaceHeight;
    }
}
