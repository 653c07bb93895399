/*
 * Subclass of the youth Banner widget that adds no behaviour and only forwards the context
 * constructor and the context-with-attributes constructor.
 */
package com.garlanix.tg.parent.ui.store.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

public class StoreBanner extends Banner {
    public StoreBanner(Context context) {
        super(context);
    }

    public StoreBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
