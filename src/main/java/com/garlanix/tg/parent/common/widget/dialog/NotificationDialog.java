package com.garlanix.tg.parent.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.AppUtils;

/**
 * Asks the user to turn on notifications; "去开启" opens the app's system settings.
 */
public class NotificationDialog extends Dialog {

    public NotificationDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_notification);
        // Cancel only closes the dialog.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Dismissed before leaving for the system settings, so it is gone when the user
            // returns.
            dismiss();
            AppUtils.openAppSettings();
        });
    }
}
