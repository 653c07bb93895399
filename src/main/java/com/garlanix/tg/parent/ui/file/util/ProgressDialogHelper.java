package com.garlanix.tg.parent.ui.file.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A spinner dialog with a message while files are being read; it cannot be cancelled by the user.
 */
public class ProgressDialogHelper {

    private final Activity mActivity;
    private ProgressDialog mDialog;

    public ProgressDialogHelper(Activity activity) {
        mActivity = activity;
    }

    public void show(int messageRes) {
        show(mActivity.getString(messageRes));
    }

    public void show(String message) {
        // Showing a dialog on an activity that is finishing can fail, so the call is skipped.
        if (mActivity.isFinishing()) {
            return;
        }
        // One dialog is reused; a later show only changes its message.
        if (mDialog == null) {
            mDialog = new ProgressDialog(mActivity);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(message);
        mDialog.show();
    }

    public void dismiss() {
        // Does nothing when the dialog was never shown or is already hidden.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
