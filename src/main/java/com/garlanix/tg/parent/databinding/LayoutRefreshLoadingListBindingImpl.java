/*
 * Produces the binding for an inflated layout_refresh_loading_list tree. The public constructor
 * asks mapBindings for a three-slot array: the root first, then the refresh container, then the
 * list. The private constructor assigns these to the parent's fields and marks the binding dirty,
 * which requests a rebind. The layout has no variables and no observed fields, so each later pass
 * only resets the lock-guarded dirty flag.
 */
package com.garlanix.tg.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

/**
 * Binding for layout_refresh_loading_list, a layout with no variables or expressions: it only holds view references,
 * so executeBindings only clears the dirty flag.
 */
@SuppressWarnings("unchecked")
public class LayoutRefreshLoadingListBindingImpl extends LayoutRefreshLoadingListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, found by its layout tag; the id'd views follow in layout order.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    @NonNull
    private final com.garlanix.tg.parent.common.widget.loading.LoadingLayout mboundView0;

    public LayoutRefreshLoadingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are the root plus the two ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRefreshLoadingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (list) is passed before slot 1 (refresh container) to match the parent
        // constructor, so reordering either side breaks the casts.
        super(bindingComponent, root, 0
            , (com.garlanix.tg.parent.common.widget.loading.LoadingLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (com.garlanix.tg.parent.common.widget.loading.LoadingLayout) bindings[0];
        // This drops the root's layout tag once mapBindings has used it; setRootTag then records
        // the binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer sets -1L; here it becomes the single bit 0x1 and stays set
                // until executeBindings.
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
        // There are no variables to bind, so true is returned for every id without storing
        // anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
