/*
 * A pull-to-refresh layout whose only change from its parent is the layout manager. After the
 * parent's init has run, it installs an OffsetLinearLayoutManager. That manager is given the
 * parent's list view before it is installed with setLayoutManager.
 */
package com.garlanix.tg.parent.ui.store.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;

import com.garlanix.tg.framework.widget.OffsetLinearLayoutManager;

public class PullToRefreshHomeListView extends PullToRefreshLayout {

    public PullToRefreshHomeListView(Context context) {
        super(context);
    }

    public PullToRefreshHomeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshHomeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        OffsetLinearLayoutManager linearLayoutManager = new OffsetLinearLayoutManager(context);
        linearLayoutManager.setListView(getListView());
        setLayoutManager(linearLayoutManager);
    }
}
