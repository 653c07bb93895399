/*
 * Shows a bottom-anchored share sheet with WeChat, moments and QR code rows plus a cancel button.
 * onCreate() styles the window, inflates the layout and binds the views. One click handler serves
 * all four views: it dismisses the sheet, then calls whichever listener the caller registered for
 * that row. The setters only store the listeners, and each share row expects its listener to be
 * set before it is tapped, because the call has no null check.
 */
package com.garlanix.tg.parent.ui.store.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;

public class ShareDialog extends Dialog {

    private Context mContext;
    private OnWeixinClickListener weixinListener;
    private OnQRCodeClickListener qrCodeClickListener;
    private OnCircleClickListener cirlceListener;

    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.ll_circle_friend)
    LinearLayout llCircleFriend;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    public ShareDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected ShareDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window background transparent so only the layout's own drawing is visible,
        // with no default dialog frame.
        Window window = this.getWindow();
        //使背景全透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //使内容居全屏居底，且内边距为0
        Window dialogWindow = this.getWindow();
        // Applies the bottom-to-top animation style to the window's show and hide transitions.
        dialogWindow.setWindowAnimations(R.style.Animation_Bottom_Top);
        // Zero padding on the decor view, together with MATCH_PARENT width, lets the content reach
        // both screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Gravity BOTTOM with WRAP_CONTENT height pins the sheet to the bottom edge at the height
        // of its content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_share);
        // Binding must follow setContentView(), because the annotated ids only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_weixin, R.id.ll_circle_friend, R.id.ll_qrcode, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Chooses the action by the clicked view's id. Each share branch dismisses first, so the
        // sheet is already closing when the listener starts whatever comes next.
        switch (view.getId()) {
            case R.id.ll_weixin:
                dismiss();
                weixinListener.onClick();
                break;
            case R.id.ll_circle_friend:
                dismiss();
                cirlceListener.onClick();
                break;
            case R.id.ll_qrcode:
                dismiss();
                qrCodeClickListener.onClick();
                break;
            // Cancel only dismisses and calls no listener.
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }

    }

    public void setWeiXinClickListener(OnWeixinClickListener l) {
        weixinListener = l;
    }

    public void setQrCodeClickListener(OnQRCodeClickListener l) {
        qrCodeClickListener = l;
    }

    public void setCircleClickListener(OnCircleClickListener l) {
        cirlceListener = l;
    }

    /**
     * Works only after onCreate() has bound llQrcode, meaning after the first show(). GONE also
     * removes the row's space, so the other rows close up.
     */
    public void setViewVisibility(boolean isShow) {
        if (isShow) {
            llQrcode.setVisibility(View.VISIBLE);
        } else {
            llQrcode.setVisibility(View.GONE);
        }
    }

    /**
     * Each row has its own single-method interface, so a caller registers only the actions it
     * needs through the matching setter.
     */
    public interface OnWeixinClickListener {
        void onClick();
    }

    public interface OnQRCodeClickListener {
        void onClick();
    }

    public interface OnCircleClickListener {
        void onClick();
    }
}
