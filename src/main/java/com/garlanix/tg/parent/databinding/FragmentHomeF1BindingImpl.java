/*
 * Concrete home-page binding that resolves the root frame, the top image and the sign-in frame
 * from the view tree during construction. One dirty flag, guarded by the instance lock, records
 * whether a rebind is queued: invalidateAll sets it and executeBindings clears it. With no
 * variables and no observed fields, a rebind never changes a view.
 */
package com.garlanix.tg.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

/**
 * Binding for fragment_home_f1, a layout with no variables or expressions: it only holds view references,
 * so executeBindings only clears the dirty flag.
 */
@SuppressWarnings("unchecked")
public class FragmentHomeF1BindingImpl extends FragmentHomeF1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included binding layouts to map.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, found by its layout tag; the id'd views follow in layout order.
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.fl_daily_sign, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentHomeF1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHomeF1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants dailySignLayout first, so slot 2 comes before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The mapping marker in the root's tag is cleared before the binding is stored on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This queues the first rebind, so hasPendingBindings returns true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so a concurrent clear in executeBindings cannot be lost.
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled rather than run right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind has been requested and has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; there are no bound expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
