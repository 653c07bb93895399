package com.garlanix.tg.parent.ui.h5;

import android.content.Context;

import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;

/**
 * The in-app browser with a fixed title (e.g. "详情") instead of the page's own.
 */
public class CommonH5Activity extends CommonH5ParentActivity {

    /**
     * The title extra fixes the bar text; url and hasPrefix go to createIntent unchanged.
     */
    public static void startCommonH5Activity(Context context, String title, String url, boolean hasPrefix) {
        context.startActivity(createIntent(context, CommonH5Activity.class, url, hasPrefix).putExtra(EXTRA_TITLE, title));
    }
}
