/*
 * Concrete binding for activity_login_new that finds the layout's views and tracks a pending
 * rebind. A static table gives each of fifteen view ids a slot, mapBindings fills a 16-slot array
 * from the root view, and the private constructor casts the slots into the superclass fields. The
 * layout has no variables or observed fields, so rebinding does nothing but clear the dirty flag.
 */
package com.garlanix.tg.parent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

public class ActivityLoginNewBindingImpl extends ActivityLoginNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps view ids to their index in the bindings array
    static {
        // No included layouts, so only the id table guides mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 15 hold the id views and slot 0 the root, hence 16 below; e.g. R.id.img_back
        // goes to slot 14, and bindings[14] is passed second, becoming backImage.
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.iv_dx_logo, 2);
        sViewsWithIds.put(R.id.mLlJtgLogo, 3);
        sViewsWithIds.put(R.id.iv_logo_bg, 4);
        sViewsWithIds.put(R.id.rl_wx_login, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.tv_login, 7);
        sViewsWithIds.put(R.id.checkbox_agree, 8);
        sViewsWithIds.put(R.id.tv_login_protocol, 9);
        sViewsWithIds.put(R.id.ll_login_phone, 10);
        sViewsWithIds.put(R.id.ll_login_pwd, 11);
        sViewsWithIds.put(R.id.rl_title, 12);
        sViewsWithIds.put(R.id.title_bar, 13);
        sViewsWithIds.put(R.id.img_back, 14);
        sViewsWithIds.put(R.id.tv_no_sign_in, 15);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityLoginNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns the array the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLoginNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed; the casts must match the view types declared
        // in the layout, or the constructor fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[1]
            );
        // Slot 0 is the root itself, here a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's own tag is cleared, then setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending bind, so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is used; it keeps hasPendingBindings true until executeBindings sets
                // the value to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock used by invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, as the layout defines no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Just clears the flag; with no expressions there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
