/*
 * Concrete binding for activity_main that finds the layout's views and tracks a pending rebind. A
 * static table gives six view ids their slots, mapBindings fills a 7-slot array from the root
 * view, and the private constructor casts the slots into the superclass fields. With no variables
 * or observed fields, a rebind just clears the dirty flag.
 */
package com.garlanix.tg.parent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps view ids to their index in the bindings array
    static {
        // No included layouts, so mapBindings uses the id table only.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 6 and the root slot 0, hence 7 below; e.g. R.id.mViewTes goes to
        // slot 6, and bindings[6] becomes testView.
        sViewsWithIds.put(R.id.find_guide, 1);
        sViewsWithIds.put(R.id.view_pager_main, 2);
        sViewsWithIds.put(R.id.rel_location_permissions, 3);
        sViewsWithIds.put(R.id.tv_location_permissions, 4);
        sViewsWithIds.put(R.id.tab_layout_main, 5);
        sViewsWithIds.put(R.id.mViewTes, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed; each cast must match the layout's view type.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's own tag is cleared, then setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Begins with a pending bind, so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag; hasPendingBindings stays true until executeBindings
                // zeroes it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing; the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, so nothing observed triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view values are computed here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
