/*
 * Shows toasts built from the toast_custom layout, with a text and an optional icon, centered on
 * screen. The static sToast holds the current toast; each new show cancels it and replaces it.
 * sShowing and the view's tag, set to the message, suppress a repeat of the same text while it is
 * still visible. showToast(int) shows the toast and posts a delayed task that clears the tag,
 * cancels the toast and resets sShowing, so that timer sets how long the toast stays up.
 */
package com.garlanix.tg.parent.ui.newstore.utils;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.ResourceUtils;
import com.garlanix.tg.parent.common.utils.AppContextUtils;

public class ToastCustomUtil {
    private static Toast sToast;
    private static boolean sShowing;
    private static final int DEFAULT_DRAWABLE = -1;
    private static void setToastView(View toastView, String desc, int iconId){
        TextView toastDesc = toastView.findViewById(R.id.toast_desc);
        toastDesc.setText(desc);
        ImageView toastImage = toastView.findViewById(R.id.toast_image);
        // With DEFAULT_DRAWABLE (-1) the image keeps whatever visibility the layout gives it. Any
        // other id is made visible as the image background.
        if (iconId != DEFAULT_DRAWABLE){
            toastImage.setVisibility(View.VISIBLE);
            toastImage.setBackgroundResource(iconId);
        }
    }

    public static void showLongToast(String desc){
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        // Unlike showToast(String) and showToastView, this path has no duplicate check, so the
        // same text can appear again while it is still visible.
        View toastView = View.inflate(AppContextUtils.getApplication(), R.layout.toast_custom, null);
        setToastView(toastView, desc, DEFAULT_DRAWABLE);
        showToast(toastView, Toast.LENGTH_LONG);
    }

    public static void showToast(int strRes, Object... formatArgs) {
        String msg = ResourceUtils.getString(strRes, formatArgs);
        showToast(msg);
    }

    private static void showToastCenter(View toastView, int duration){
        if (sToast != null) {
            sToast.cancel();
        }
        // A new Toast is made on every call, which is why the previous one is cancelled above
        // rather than reused.
        sToast = new Toast(AppContextUtils.getApplication());
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.setView(toastView);
        showToast(duration);
    }

    public static void showToastView(String desc, int iconId){

        if (TextUtils.isEmpty(desc)) {

            return;

        }

        View toastView = View.inflate(AppContextUtils.getApplication(), R.layout.toast_custom, null);

        // 相同内容正在显示时不重复弹出
        if (sToast != null && sShowing && desc.equals(sToast.getView().getTag())) {
            return;
        }
        // The duplicate check on the next call compares against this tag.
        toastView.setTag(desc);
        setToastView(toastView, desc, iconId);
        // Duration 0 equals Toast.LENGTH_SHORT, so the timer in showToast(int) runs 2000 ms.
        showToastCenter(toastView, 0);
    }

    public static void showToast(String desc) {

        if (TextUtils.isEmpty(desc)) {

            return;

        }

        View toastView = View.inflate(AppContextUtils.getApplication(), R.layout.toast_custom, null);

        if (sToast != null && sShowing && desc.equals(sToast.getView().getTag())) {
            return;
        }
        toastView.setTag(desc);
        setToastView(toastView, desc, DEFAULT_DRAWABLE);
        showToastCenter(toastView, 0);
    }

    private static void showToast(View toastView, int timeDuration){

        showToastCenter(toastView, timeDuration);
    }

    private static void showToast(int timeDuration){

        /**
         *
         * @LENGTH_SHORT : 2s
         *
         * @LENGTH_LONG : 3.5s
         *
         * 负数 : 2s，其他值按毫秒
         *
         */

        int runTimeDuration;
        if (timeDuration == Toast.LENGTH_SHORT) {

            runTimeDuration = 2000;

        } else if (timeDuration == Toast.LENGTH_LONG) {

            runTimeDuration = 3500;

        } else if (timeDuration < 0) {

            runTimeDuration = 2000;

        } else {

            runTimeDuration = timeDuration;

        }

        // Durations of 0 never reach here, since 0 maps to 2000 ms above. Only an explicit
        // positive value sets the delay directly.
        if (runTimeDuration > 0) {

            sToast.show();
            sShowing = true;
            // new Handler() binds to the calling thread's Looper and throws if that thread has
            // none. These methods must therefore run on a looper thread, normally the main thread.
            Handler timeHandle = new Handler();
            timeHandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (sToast != null) {
                        // Clearing the tag lets the same text be shown again once the timer fires.
                        sToast.getView().setTag("");
                        sToast.cancel();
                        sShowing = false;
                    }
                }
            }, runTimeDuration);
        }

    }

}
