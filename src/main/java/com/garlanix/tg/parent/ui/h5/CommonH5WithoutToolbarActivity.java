package com.garlanix.tg.parent.ui.h5;

import android.content.Context;

import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;

/**
 * The in-app browser without its title bar: the page draws its own header.
 */
public class CommonH5WithoutToolbarActivity extends CommonH5ParentActivity {

    /**
     * EXTRA_HIDE_BAR set to true hides the bar; url and hasPrefix go to createIntent as given.
     */
    public static void startCommonH5Activity(Context context, String url, boolean hasPrefix) {
        context.startActivity(createIntent(context, CommonH5WithoutToolbarActivity.class, url, hasPrefix)
                .putExtra(EXTRA_HIDE_BAR, true));
    }
}
