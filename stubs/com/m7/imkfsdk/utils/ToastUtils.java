// Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk): its toast helper, used by the app.
package com.m7.imkfsdk.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showShort(Context context, String text) {
        if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String text) {
        if (context != null) Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
