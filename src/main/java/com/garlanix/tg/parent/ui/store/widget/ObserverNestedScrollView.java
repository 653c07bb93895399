/*
 * A NestedScrollView that passes each scroll change, as the new horizontal and vertical offsets,
 * to one optional listener; a later set call replaces it, and null removes it.
 */
package com.garlanix.tg.parent.ui.store.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 把滚动位置的变化通知给监听者的 NestedScrollView
 */
public class ObserverNestedScrollView extends NestedScrollView {

    /**
     * This nested interface differs from NestedScrollView's own listener type, so
     * setOnScrollChangeListener is an overload chosen by the argument type.
     */
    public interface OnScrollChangeListener {
        void onScrollChanged(int horizontalOffset, int verticalOffset);
    }

    private OnScrollChangeListener mListener;

    public ObserverNestedScrollView(Context context) {
        super(context);
    }

    public ObserverNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base view handles the scroll first; the old offsets are not passed on.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(l, t);
        }
    }
}
