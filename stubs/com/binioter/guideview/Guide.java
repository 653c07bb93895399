// Stand-in for binIoter GuideView (com.binioter:guideview, not served): only the members the app calls.
// The guide is a plain overlay on the activity's window holding each component's view; it keeps what
// is set and calls the visibility listener when shown and dismissed.
package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

public class Guide {
    private final GuideBuilder config;
    private final List<Component> components;
    private final GuideBuilder.OnVisibilityChangedListener listener;
    private boolean shouldCheckLocInWindow = true;
    private FrameLayout mask;

    Guide(GuideBuilder config, List<Component> components, GuideBuilder.OnVisibilityChangedListener listener) {
        this.config = config;
        this.components = components;
        this.listener = listener;
    }

    public void setShouldCheckLocInWindow(boolean set) {
        // Kept but never read here, while GuideView uses it when locating the target in the
        // window.
        this.shouldCheckLocInWindow = set;
    }

    public void show(Activity activity) {
        if (mask != null || config.targetView == null) {
            return;
        }
        mask = new FrameLayout(activity);
        // A flat tint with components stacked in a column, unlike GuideView, which cuts a
        // highlight around the target and places components beside it.
        mask.setBackgroundColor(Color.argb(config.alpha, 0, 0, 0));
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        for (Component component : components) {
            column.addView(component.getView(activity.getLayoutInflater()));
        }
        mask.addView(column);
        if (!config.outsideTouchable) {
            mask.setOnClickListener(v -> {
                if (config.autoDismiss) {
                    dismiss();
                }
            });
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mask,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShown();
        }
    }

    public void dismiss() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
