// Stand-in for binIoter GuideView (com.binioter:guideview, not served): only the members the app calls.
// The guide is a plain overlay on the activity's window holding each component's view; it keeps what
// is set and calls the visibility listener when shown and dismissed.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View targetView;
    int alpha = 255;
    int graphStyle;
    boolean overlayTarget;
    boolean outsideTouchable;
    boolean autoDismiss = true;
    private final List<Component> components = new ArrayList<>();
    private OnVisibilityChangedListener listener;

    public GuideBuilder setTargetView(View v) {
        this.targetView = v;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha < 0 || alpha > 255 ? 0 : alpha;
        return this;
    }

    /**
     * Only stored here; no guide reads it or overlayTarget, while the real library shapes the
     * highlight with them.
     */
    public GuideBuilder setHighTargetGraphStyle(int style) {
        this.graphStyle = style;
        return this;
    }

    public GuideBuilder setOverlayTarget(boolean b) {
        this.overlayTarget = b;
        return this;
    }

    public GuideBuilder setOutsideTouchable(boolean touchable) {
        this.outsideTouchable = touchable;
        return this;
    }

    public GuideBuilder setAutoDismiss(boolean b) {
        this.autoDismiss = b;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this, new ArrayList<>(components), listener);
    }
}
