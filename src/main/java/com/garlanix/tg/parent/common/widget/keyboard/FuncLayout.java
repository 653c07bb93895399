package com.garlanix.tg.parent.common.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garlanix.tg.parent.common.utils.KeyboardUtils2;

/**
 * The panel under a keyboard bar that holds function views (emoji…) by key; at most one is shown,
 * at the soft keyboard's height, in the keyboard's place.
 */
public class FuncLayout extends LinearLayout {

    public interface OnFuncChangeListener {
        void onFuncChange(int key);
    }

    /**
     * Integer.MIN_VALUE marks "no function view chosen", so it must never be used as a real key.
     */
    public static final int DEF_KEY = Integer.MIN_VALUE;

    private final SparseArray<View> mFuncViews = new SparseArray<>();
    private int mCurrentFuncKey = DEF_KEY;
    private int mHeight;
    private OnFuncChangeListener mListener;

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * A key that is already present is ignored, and its first view stays. Every new view fills the
     * panel and starts hidden.
     */
    public void addFuncView(int key, View view) {
        if (mFuncViews.get(key) != null) {
            return;
        }
        mFuncViews.put(key, view);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setVisibility(GONE);
    }

    public void setOnFuncChangeListener(OnFuncChangeListener listener) {
        mListener = listener;
    }

    public int getCurrentFuncKey() {
        return mCurrentFuncKey;
    }

    /** True when no function view is chosen, i.e. only the soft keyboard is in use. */
    public boolean isOnlyShowSoftKeyboard() {
        return mCurrentFuncKey == DEF_KEY;
    }

    public void updateHeight(int height) {
        mHeight = height;
    }

    /** Shows the panel at the keyboard's height, or collapses it. */
    public void setVisibility(boolean visible) {
        ViewGroup.LayoutParams params = getLayoutParams();
        setVisibility(visible ? VISIBLE : GONE);
        // Before the panel has layout params only its visibility changes. mHeight is 0 until
        // updateHeight is called, so an earlier show opens a panel of height 0.
        if (params != null) {
            params.height = visible ? mHeight : 0;
            setLayoutParams(params);
        }
    }

    public void hideAllFuncView() {
        for (int i = 0; i < mFuncViews.size(); i++) {
            mFuncViews.valueAt(i).setVisibility(GONE);
        }
        // Resetting the key makes isOnlyShowSoftKeyboard true, and the next toggle of any key
        // shows its view instead of swapping back.
        mCurrentFuncKey = DEF_KEY;
        setVisibility(false);
    }

    public void showFuncView(int key) {
        // An unknown key changes nothing and the listener is not told.
        if (mFuncViews.get(key) == null) {
            return;
        }
        for (int i = 0; i < mFuncViews.size(); i++) {
            mFuncViews.valueAt(i).setVisibility(mFuncViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        mCurrentFuncKey = key;
        setVisibility(true);
        // The listener fires on every show, including a repeat of the current key.
        if (mListener != null) {
            mListener.onFuncChange(key);
        }
    }

    /**
     * The same key again swaps back to the soft keyboard; another key closes the soft keyboard
     * (if up) and shows that function view.
     */
    public void toggleFuncView(int key, boolean isSoftKeyboardPop, EditText editText) {
        if (mCurrentFuncKey == key) {
            // Same key with the keyboard up: the keyboard closes and the chosen view stays. With
            // the keyboard down it reopens; a null editText leaves everything as it is.
            if (isSoftKeyboardPop) {
                KeyboardUtils2.hideKeyboard(editText);
            } else if (editText != null) {
                KeyboardUtils2.showKeyboard(editText);
            }
        } else {
            if (isSoftKeyboardPop) {
                // The soft keyboard is closed before the panel takes its place.
                KeyboardUtils2.hideKeyboard(editText);
            }
            showFuncView(key);
        }
    }
}
