package com.garlanix.tg.parent.common.utils.memoryLeaks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * The input method manager keeps the last focused view (mServedView, mNextServedView) after its
 * activity is gone, which holds the whole activity in memory. fixFocusedViewLeak drops those
 * references when they belong to a finishing or destroyed activity.
 */
public class IMMLeaks {

    private static final String[] FIELDS = {"mServedView", "mNextServedView", "mLastSrvView"};

    /**
     * Checks once per call. References set after the call stay until the next call.
     */
    public static void fixFocusedViewLeak(Application application) {
        InputMethodManager imm = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : FIELDS) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                // The fields are private, so they cannot be read or written without setAccessible.
                field.setAccessible(true);
                Object value = field.get(imm);
                // Cleared only when the view's activity is finishing or destroyed. A view of a
                // live activity is left alone.
                if (value instanceof View && isGone(((View) value).getContext())) {
                    field.set(imm, null);
                }
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // This platform version has no such field.
            }
        }
    }

    private static boolean isGone(Context context) {
        // A view can hold a wrapped context, so the loop unwraps until it reaches the Activity. A
        // context with no activity, such as the application, counts as not gone.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return activity.isFinishing() || activity.isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }
}
