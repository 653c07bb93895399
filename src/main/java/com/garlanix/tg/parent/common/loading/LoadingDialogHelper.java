/*
 * Shows and hides a single LoadingDialog by posting MSG_SHOW and MSG_DISMISS to a Handler, so
 * callers on any thread never touch the dialog directly; the no-argument Handler runs on the
 * looper of the thread that created the helper. The text to display is kept in a field and read
 * only when MSG_SHOW is handled, so a later show call made before that happens replaces the text.
 * showWithTouch(false) also starts a Timer that posts a dismiss after TIMEOUT_MS.
 */
package com.garlanix.tg.parent.common.loading;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.garlanix.tg.parent.common.widget.dialog.LoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingDialogHelper {

    /**
     * 30 * 1000 = 30000 ms, so a dialog opened with showWithTouch(false) closes itself after 30
     * seconds.
     */
    public static final int TIMEOUT_MS = 30 * 1000;

    public static final int MSG_SHOW = 0;
    public static final int MSG_DISMISS = 1;
    /**
     * Built lazily on the first MSG_SHOW and reused afterwards, so settings such as cancelability
     * carry over between shows.
     */
    private LoadingDialog dialog = null;
    private String message = "";
    private Timer timer;
    private TimerTask timerTask;

    private Context context;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DISMISS:
                    // Exceptions from dismiss are printed rather than thrown, so a failed dismiss
                    // does not escape the handler.
                    try {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_SHOW:
                    // Without a context no dialog can be built, so the show request is silently
                    // dropped.
                    if (context == null) {
                        return;
                    }
                    if (dialog == null) {
                        dialog = new LoadingDialog(context);
                    }
                    dialog.setIndeterminate(true);
                    dialog.setMessage(message);
                    // Only a Boolean payload changes cancelability; a MSG_SHOW without one keeps
                    // whatever was set before.
                    if (msg.obj instanceof Boolean) {
                        dialog.setCancelable((Boolean) msg.obj);
                    }
                    dialog.show();
                    break;
            }
        }
    };

    public LoadingDialogHelper(Context context) {
        this.context = context;
    }

    // 超时后自动关闭加载框
    private void startTimeout() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The task clears timer after its first run, so a run that finds it null does
                // nothing.
                if (timer == null) {
                    return;
                }
                if (dialog != null && handler != null) {
                    handler.obtainMessage(MSG_DISMISS).sendToTarget();
                }
                // Cancelling and nulling both fields lets the next startTimeout create a fresh
                // Timer.
                timer.cancel();
                timer = null;
                timerTask = null;
            }
        };
        timer.schedule(timerTask, TIMEOUT_MS);
    }

    public void dismiss() {
        handler.sendEmptyMessage(MSG_DISMISS);
    }

    public LoadingDialog getDialog(){
        return dialog;
    }

    public void show() {
        showWithMessage("");
    }

    public void showWithMessageId(int resId) {
        showWithMessage(context.getString(resId));
    }

    public void showWithMessage(String message) {
        this.message = message;
        handler.sendEmptyMessage(MSG_SHOW);
    }

    /**
     * true makes the dialog cancellable with no timeout; false makes it non-cancellable and
     * schedules the 30 s auto-dismiss. The flagged MSG_SHOW sets cancelability, then
     * showWithMessage("") clears the text and posts a second show that keeps that setting.
     */
    public void showWithTouch(boolean outsideCanceled) {
        if (!outsideCanceled) {
            startTimeout();
        }
        handler.obtainMessage(MSG_SHOW, outsideCanceled).sendToTarget();
        showWithMessage("");
    }
}
