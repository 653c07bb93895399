/*
 * Builds the coupons-manager binding by mapping the inflated layout into a three-slot array. Slot
 * 0 is the root LinearLayout, and slots 1 and 2 are the indicator and pager found through the id
 * table. One dirty-flag word, accessed while synchronized on the instance, marks a pending rebind:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.garlanix.tg.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

public class ActivityCouponsMgrListBindingImpl extends ActivityCouponsMgrListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // No included layouts, so no slot holds a child binding.
        includes = null;
        viewIds = new android.util.SparseIntArray();
        // R.id.indicator goes to slot 1, which is cast to MagicIndicator; R.id.view_pager goes to
        // slot 2 and becomes the ViewPager.
        viewIds.put(R.id.indicator, 1);
        viewIds.put(R.id.view_pager, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;

    public ActivityCouponsMgrListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 3 covers the root at slot 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private ActivityCouponsMgrListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        // Attaches this binding to root so the library can find it from the view later.
        setRootTag(root);
        // Queues an initial rebind so the flag starts set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            // Only clears the flag, because there are no expressions or child bindings to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
