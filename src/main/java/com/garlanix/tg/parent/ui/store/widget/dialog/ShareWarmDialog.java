/*
 * Shows a prompt that cannot be cancelled, with a settable title and message and two buttons, ok
 * and back. onCreate() inflates and binds the layout, blocks cancelling, and then attaches click
 * handlers. Each handler calls its optional listener. Neither button dismisses the dialog itself,
 * so the listener or the caller must close it.
 */
package com.garlanix.tg.parent.ui.store.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;

public class ShareWarmDialog extends Dialog {

    @BindView(R.id.tv_dialog_title)
    TextView mTvDialogTitle;
    @BindView(R.id.tv_dialog_content)
    TextView mTvDialogContent;
    @BindView(R.id.tv_sign_ok)
    TextView mTvSignOk;
    @BindView(R.id.lly_dialog_common)
    LinearLayout mLlyDialogCommon;
    @BindView(R.id.tv_sign_back)
    TextView tvSignBack;

    /**
     * Both listeners may stay null. The click handlers check before calling, so a tap with no
     * listener does nothing.
     */
    OnOkClickListener mOkListener;
    OnBackClickListener mBackListener;


    public ShareWarmDialog(@NonNull Context context) {
        super(context);
    }

    public ShareWarmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShareWarmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();

        //使背景全透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The order matters: inflate, bind, then initEvent(). initEvent() uses tvSignBack and
        // mTvSignOk, which are null until bound.
        setContentView(R.layout.dialog_share_warm);
        ButterKnife.bind(this);
        // The back key and outside touches are ignored, which leaves the two buttons as the way to
        // leave the prompt.
        setCancelable(false);
        initEvent();
    }

    private void initEvent() {

        tvSignBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a back listener the tap is swallowed and the dialog stays open.
                if (mBackListener != null)
                    mBackListener.onBackClick();
            }
        });


        mTvSignOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Like back, ok does not dismiss. It only notifies the listener if one is set.
                if (mOkListener != null)
                    mOkListener.onOkClick();
            }
        });
    }

    /**
     * This overloads Dialog.setTitle for a String argument and writes into the custom title view,
     * not the window title. It needs onCreate() to have run, because mTvDialogTitle is null until
     * bound.
     */
    public void setTitle(String msg) {

        mTvDialogTitle.setText(msg);
    }

    /**
     * Needs the same precondition: call it after the dialog is created, or mTvDialogContent is
     * still null.
     */
    public void setMessage(String msg) {
        mTvDialogContent.setText(msg);

    }


    public void setOkOnclickListener(OnOkClickListener l) {
        this.mOkListener = l;
    }

    public void setBackOnclickListener(OnBackClickListener l) {
        this.mBackListener = l;
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnOkClickListener {
        void onOkClick();
    }

}
