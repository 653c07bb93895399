package com.garlanix.tg.parent.ui.child.circle.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A section that shows or hides its content view (inflated from a layout) on expand / collapse;
 * it starts collapsed.
 */
public class ExpandView extends FrameLayout {

    private View mContentView;
    private boolean mIsExpand;

    public ExpandView(Context context) {
        this(context, null);
    }

    public ExpandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the layout as the content; it stays hidden until expand().
     */
    public void setContentView(int layoutId) {
        // Only one content view at a time: any earlier one is removed first.
        removeAllViews();
        // attachToRoot is false, so the call returns the inflated view itself, which is then added
        // exactly once.
        mContentView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        // The view takes the current state, so content set after expand() shows at once.
        mContentView.setVisibility(mIsExpand ? VISIBLE : GONE);
        addView(mContentView);
    }

    /**
     * The RecyclerView of the content (the content itself, or the first one inside it).
     */
    public RecyclerView getRecyclerView(int layoutId) {
        // Inflates only on the first call. Later calls ignore layoutId and search the existing
        // content.
        if (mContentView == null) {
            setContentView(layoutId);
        }
        return findRecyclerView(mContentView);
    }

    /**
     * Depth first, children in order. Returns null when no RecyclerView is found.
     */
    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public boolean isExpand() {
        return mIsExpand;
    }

    public void expand() {
        mIsExpand = true;
        // Before setContentView the state is only remembered and applied when content is set.
        if (mContentView != null) {
            mContentView.setVisibility(VISIBLE);
        }
    }

    public void collapse() {
        mIsExpand = false;
        if (mContentView != null) {
            mContentView.setVisibility(GONE);
        }
    }
}
