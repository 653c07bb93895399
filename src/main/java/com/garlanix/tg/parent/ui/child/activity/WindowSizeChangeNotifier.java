package com.garlanix.tg.parent.ui.child.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tells the listener when the activity's window content changes size (rotation, split screen): it
 * adds an invisible full-size view to the content whose size changes are passed on.
 */
public class WindowSizeChangeNotifier {

    public interface OnWindowSizeChangedListener {
        void onWindowSizeChanged(int w, int h, int oldw, int oldh);
    }

    public WindowSizeChangeNotifier(Activity activity, OnWindowSizeChangedListener listener) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // When no content view is found nothing is added and the listener is never called.
        if (content != null) {
            // The view fills the content area, so its size follows the window content's size; it
            // draws nothing of its own.
            content.addView(new SizeView(activity, listener),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private static class SizeView extends View {
        private final OnWindowSizeChangedListener mListener;

        SizeView(Context context, OnWindowSizeChangedListener listener) {
            super(context);
            mListener = listener;
            // Neither clickable nor focusable, so touches and focus pass on to the views beneath.
            setClickable(false);
            setFocusable(false);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // The first layout reports too, with oldw and oldh 0.
            if (mListener != null) {
                mListener.onWindowSizeChanged(w, h, oldw, oldh);
            }
        }
    }
}
