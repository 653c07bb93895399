/*
 * Dialog whose whole content is a DatePicker built in code with the dialog's context, with no
 * layout file.
 */
package com.garlanix.tg.parent.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * A date picker in a dialog.
 */
public class DateSelectDialog extends Dialog {

    public DateSelectDialog(Context context) {
        super(context);
        setContentView(new DatePicker(context));
    }
}
