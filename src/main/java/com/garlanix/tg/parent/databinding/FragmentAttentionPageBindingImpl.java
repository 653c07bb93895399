/*
 * Binds the attention page layout by mapping its root LoadingLayout, the swipe-refresh container
 * and the RecyclerView into an array in one pass, then handing them to the
 * FragmentAttentionPageBinding constructor. The layout has no variables or observed fields, so the
 * only state is one dirty bit in mDirtyFlags. invalidateAll, hasPendingBindings and
 * executeBindings each read or write that bit under the object's lock.
 */
package com.garlanix.tg.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

@SuppressWarnings("unchecked")
public class FragmentAttentionPageBindingImpl extends FragmentAttentionPageBinding  {

    /**
     * Null because mapBindings has no included sub-layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so ids start
        // at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    @NonNull
    private final com.garlanix.tg.parent.common.widget.loading.LoadingLayout mboundView0;

    public FragmentAttentionPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sizes the array as root at 0, swipeRefreshLayout at 1 and recyclerView at 2; a new
        // id in sViewsWithIds needs this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAttentionPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garlanix.tg.parent.common.widget.loading.LoadingLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (com.garlanix.tg.parent.common.widget.loading.LoadingLayout) bindings[0];
        // Clears the marker tag on the root before setRootTag attaches this binding to it, so the
        // binding can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as the reader and the clearer of mDirtyFlags, so a set and a clear
        // cannot interleave.
        synchronized(this) {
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
