/*
 * Builds the coupon-list binding by mapping the inflated layout into a five-slot array and handing
 * the slots to the parent constructor. Slot 0 is the root LinearLayout, slot 1 is the binding of
 * the included toolbar, and slots 2 to 4 come from the view id table. A single dirty-flag word,
 * read and written while synchronized on the instance, records whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it. Each of these,
 * and setLifecycleOwner, also forwards to the toolbar binding so the child keeps in step with this
 * one.
 */
package com.garlanix.tg.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

public class ActivityAllGoodsCouponListBindingImpl extends ActivityAllGoodsCouponListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The view in slot 0 holds one include tagged view_toolbar, whose binding is created from
        // R.layout.view_toolbar and placed in slot 1.
        includes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
        viewIds = new android.util.SparseIntArray();
        // Example: the view with R.id.loadingLayout lands in bindings[2], which the private
        // constructor casts to LoadingLayout.
        viewIds.put(R.id.loadingLayout, 2);
        viewIds.put(R.id.swipeRefreshLayout, 3);
        viewIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @Nullable
    private final com.garlanix.tg.parent.databinding.ViewToolbarBinding toolbarBinding;

    public ActivityAllGoodsCouponListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private ActivityAllGoodsCouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order (loading layout, recycler, swipe
        // layout), not slot order, hence slots 2, 4, 3.
        super(bindingComponent, root, 0
            , (com.garlanix.tg.parent.common.widget.loading.LoadingLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.toolbarBinding = (com.garlanix.tg.parent.databinding.ViewToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding of this one.
        this.setContainedBinding(this.toolbarBinding);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        // Attaches this binding to root so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the toolbar dirty as well, so the rebind requested next also refreshes it.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind counts as pending here even when this binding's own flag is
        // clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before doing work means an invalidateAll that arrives during
            // the pass leaves its flag set and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings once this binding's flag has been cleared.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
