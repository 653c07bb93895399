/*
 * Shows a live-stream URL and a viewing code in a centered dialog, with buttons to copy the URL,
 * to close, and to close and then hand off to a scan listener. Both texts come in through the
 * constructor and are written into the bound views in onCreate. show sets the window's gravity and
 * scale animation before the dialog appears.
 */
package com.garlanix.tg.parent.ui.mooc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.KeyboardUtils2;

public class LiveUrlDialog extends Dialog {

    @BindView(R.id.tv_live_url)
    TextView mTvLiveUrl;
    @BindView(R.id.tv_see_code)
    TextView mTvSeeCode;
    private Context mContext;

    /**
     * Held until onCreate, because the text views exist only after the layout is bound.
     */
    private String mLiveUrl;

    private String mSeeCode;
    private OnScanListener scanListener;

    public LiveUrlDialog(@NonNull Context context, String url, String seeCode) {
        super(context, R.style.dialog_common);
        mContext = context;
        mLiveUrl = url;
        mSeeCode = seeCode;

    }


    @OnClick({R.id.tv_copy, R.id.tv_close, R.id.tv_scan})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_copy) {
            // Copies only the URL, not the viewing code, and leaves the dialog open.
            KeyboardUtils2.copyText(mContext, mLiveUrl);
        } else if (v.getId() == R.id.tv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_scan) {
            // With no listener set, the scan button does nothing; otherwise the dialog closes
            // before scan runs.
            if (scanListener != null) {
                dismiss();
                scanListener.scan();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_online_course_live_url);
        ButterKnife.bind(this);
        mTvLiveUrl.setText(mLiveUrl);
        mTvSeeCode.setText(mSeeCode);

    }

    /*设置点击扫码后的监听*/
    public void setOnScanListener(OnScanListener listener) {
        scanListener = listener;
    }

    @Override
    public void show() {
        // The window settings are applied on every show call and before super.show, so they take
        // effect for the appearance that follows.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.window_anima_scale);
        }
        super.show();
    }

    public interface OnScanListener {
        void scan();
    }

}
