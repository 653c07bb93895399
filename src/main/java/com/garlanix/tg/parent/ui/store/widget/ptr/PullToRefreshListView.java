/*
 * Adds nothing to PullToRefreshLayout; it repeats the three constructors so the list can be
 * declared under this name in XML layouts.
 */
package com.garlanix.tg.parent.ui.store.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新、上拉加载的列表（竖直 RecyclerView），用于布局里声明
 */
public class PullToRefreshListView extends PullToRefreshLayout {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
