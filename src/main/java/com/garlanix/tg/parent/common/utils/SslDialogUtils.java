/*
 * Shows a confirm or cancel dialog when a web page hits an SSL error and passes the user's choice
 * to the pending handler. Confirm calls proceed, while Cancel and a released Back key call cancel.
 * The two methods hold the same steps and differ only in the handler type: the platform WebView
 * handler or the com.tencent.smtt interface.
 */
package com.garlanix.tg.parent.common.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;

import androidx.appcompat.app.AlertDialog;

import com.garlanix.tg.parent.R;

public class SslDialogUtils {
    /**
     * The handler must still be pending when the dialog appears, because the page load waits until
     * a button or Back reaches proceed or cancel.
     */
    public static void showSslErrorDialog(Context activity, final SslErrorHandler handler){

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(com.blankj.utilcode.util.StringUtils.getString(R.string.ssl_authentication));
        builder.setPositiveButton(com.blankj.utilcode.util.StringUtils.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Proceed loads the page despite the certificate error; the dialog then closes by
                // the default button behaviour.
                handler.proceed();
            }
        });
        builder.setNegativeButton(com.blankj.utilcode.util.StringUtils.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.cancel();
            }
        });
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 android.view.KeyEvent event) {
                // Only the key-up of Back is handled. Returning true consumes it, so the dialog's
                // own back handling does not run as well. The key-down returns false and is left
                // to the dialog.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode==KeyEvent.KEYCODE_BACK) {
                    handler.cancel();
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        // No cancel listener is set, so a touch outside the dialog, if the dialog allows it,
        // closes it without calling proceed or cancel.
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Same dialog as showSslErrorDialog, built for the com.tencent.smtt handler type; a change to
     * one method should be mirrored in the other.
     */
    public static void showTencentSslErrorDialog(Context activity, final com.tencent.smtt.export.external.interfaces.SslErrorHandler handler){

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(com.blankj.utilcode.util.StringUtils.getString(R.string.ssl_authentication));
        builder.setPositiveButton(com.blankj.utilcode.util.StringUtils.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.proceed();
            }
        });
        builder.setNegativeButton(com.blankj.utilcode.util.StringUtils.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.cancel();
            }
        });
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 android.view.KeyEvent event) {
                // As in the platform version, the Back release cancels the request and consumes
                // the key.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode==KeyEvent.KEYCODE_BACK) {
                    handler.cancel();
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }
}
