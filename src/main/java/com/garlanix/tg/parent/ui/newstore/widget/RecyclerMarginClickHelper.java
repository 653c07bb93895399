/*
 * Turns taps on a RecyclerView that land outside any child view into a click callback, using a
 * GestureDetector fed from the view's touch listener.
 */
package com.garlanix.tg.parent.ui.newstore.widget;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 点击 RecyclerView 中没有条目的空白处时回调
 */
public class RecyclerMarginClickHelper {

    @SuppressLint("ClickableViewAccessibility")
    public static void setOnMarginClickListener(final RecyclerView recyclerView, final View.OnClickListener listener) {
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // findChildViewUnder returns null when no item is under the tap, for example below
                // the last item; the listener then receives the RecyclerView itself.
                if (recyclerView.findChildViewUnder(e.getX(), e.getY()) == null && listener != null) {
                    listener.onClick(recyclerView);
                    return true;
                }
                return false;
            }
        });
        // This replaces any touch listener already set on the RecyclerView.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }
}
