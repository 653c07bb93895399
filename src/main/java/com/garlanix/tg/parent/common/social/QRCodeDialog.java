/*
 * A bottom dialog that shows a QR code for a link and lets the user save it. onCreate draws a
 * 150dp code into the image view through Glide. The ok view starts a background thread that
 * encodes a separate 500×500 bitmap and saves it with ImageUtils2. The thread posts the outcome as
 * a message to a main-looper Handler, which shows a success or failure toast. The cancel view
 * dismisses the dialog.
 */
package com.garlanix.tg.parent.common.social;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.DisplayUtils;
import com.garlanix.tg.parent.common.utils.image.ImageUtils2;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.utils.CodeUtils;

public class QRCodeDialog extends Dialog {
    /**
     * Message code that marks the save-result message so that handleMessage can recognise it.
     */
    private static final int SAVE_QRCODE_WHAT = 0x111112;
    private String qrLink;
    /**
     * Kept for Glide in onCreate and for the save call made on the worker thread.
     */
    private Context context;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;

    public QRCodeDialog(@NonNull Context context, String qrLink) {
        super(context, R.style.dialog_common);
        this.qrLink = qrLink;
        this.context = context;
    }
    /**
     * Bound to the main looper, so the toast always runs on the UI thread even though the result
     * is sent from the worker thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SAVE_QRCODE_WHAT:
                    // Always a Boolean here, because saveQrCode's finally block is the only
                    // sender; it is unboxed directly.
                    boolean isSuccess = (boolean) msg.obj;
                    Log.e("QRCodeDialog", "thread:"+ Thread.currentThread());
                    if (isSuccess){
                        ToastHelper.showToast("保存二维码成功");
                    }else {
                        ToastHelper.showToast("保存二维码失败");
                    }
                    break;
            }
        }
    };

    private void saveQrCode(){
        // Each tap starts a new thread, so taps spaced further apart than the click debounce can
        // run several saves at the same time.
        new Thread(){
            @Override
            public void run() {
                boolean isSaved = false;
                try{
                    // The saved image is 500×500 pixels whatever the on-screen size is. Any
                    // exception from encoding or saving leaves isSaved false.
                    Bitmap bitmap = CodeUtils.createQRCode(qrLink, 500, 500, null);
                    isSaved = ImageUtils2.saveBitmap(context, bitmap);
                }catch (Exception e1){
                    e1.printStackTrace();
                }finally {
                    // exactly one result message, false unless the save succeeded
                    Message message = Message.obtain();
                    message.what = SAVE_QRCODE_WHAT;
                    message.obj = isSaved;
                    handler.sendMessage(message);
                }
            }
        }.start();

    }

    private void setDialogWidth() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = DisplayUtils.getScreenWidth(getContext());
        window.setAttributes(attributes);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setDialogWidth();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popupWindow_animation);
        setContentView(R.layout.dialog_qrcodde);
        ButterKnife.bind(this);
        // dp2px turns 150dp into pixels for the display density, for example 450px at density 3.
        Bitmap bitmap = CodeUtils.createQRCode(qrLink, SizeUtils.dp2px(150), SizeUtils.dp2px(150), null);
        // Glide loads the in-memory bitmap directly into the view.
        Glide.with(context).load(bitmap).into(mIvQrcode);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Both ids are bound to this method: ok saves, cancel closes.
        switch (view.getId()) {
            case R.id.tv_ok:
                saveQrCode();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
