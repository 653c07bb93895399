/*
 * Places phone calls only after a confirmation dialog whose message shows the number; Cancel has
 * an empty listener, and only the confirm button starts the call.
 */
package com.garlanix.tg.parent.common.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.garlanix.tg.parent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;

public class CallPhoneUtils {

    private static final String DEFAULT_PHONE = "4000000000";



    /**
     * Uses the fixed default number.
     */
    public static void callPhone(final Context context){
        callPhone(context,DEFAULT_PHONE);
    }

    public static void callPhone(final Context context,final String phone){
        CommonAlertDialog.Builder builder = DialogFactory.getAlertDialog(context);
        builder.setMessage("拨打电话:"+phone);
        builder.setTitle("提示");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_CALL dials immediately instead of opening the dialer, which
                        // Android allows only when the CALL_PHONE permission is granted.
                        Intent call = new Intent(Intent.ACTION_CALL);
                        // The number is placed unchanged after the tel: scheme.
                        call.setData(Uri.parse("tel:"+phone));
                        context.startActivity(call);
                    }
                });

        builder.create().show();
    }
}
