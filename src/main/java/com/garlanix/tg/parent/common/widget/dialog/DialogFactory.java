/*
 * Gathers static factory methods so callers get each dialog or builder from one place; every
 * method returns a new instance built from the given context, and getCommonDialog just delegates
 * to createCommonDialog.
 */
package com.garlanix.tg.parent.common.widget.dialog;

import android.content.Context;

public class DialogFactory {

    /**
     * Returns an unbuilt builder; the caller still has to call create() before showing.
     */
    public static AlertCommonDialog.Builder createAlertBuilder(Context context) {
        return new AlertCommonDialog.Builder(context);
    }

    public static CommonAlertDialog.Builder getAlertDialog(Context context) {
        return new CommonAlertDialog.Builder(context);
    }

    public static CommonDialog createCommonDialog(Context context) {
        return new CommonDialog(context);
    }

    public static CommonDialog getCommonDialog(Context context) {
        return createCommonDialog(context);
    }

    public static DateSelectDialog createDateSelectDialog(Context context) {
        return new DateSelectDialog(context);
    }

    public static FollowDialog.Builder createFollowBuilder(Context context) {
        return new FollowDialog.Builder(context);
    }

    public static LoadingDialog createLoadingDialog(Context context) {
        return new LoadingDialog(context);
    }

}
