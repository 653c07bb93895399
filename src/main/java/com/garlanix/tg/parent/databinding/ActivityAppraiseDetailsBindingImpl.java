/*
 * Builds the appraise-details binding by mapping the inflated layout into a nine-slot array. Slot
 * 0 is the root LinearLayout, and slots 1 to 8 are found through the view id table and passed to
 * the parent constructor. A dirty-flag word, accessed while synchronized on the instance, tracks a
 * pending rebind. It is set by invalidateAll, cleared by executeBindings and checked by
 * hasPendingBindings. This layout includes no other layouts and has no observed fields, so a
 * rebind only clears the flag.
 */
package com.garlanix.tg.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

public class ActivityAppraiseDetailsBindingImpl extends ActivityAppraiseDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // No included layouts, so no slot holds a child binding.
        includes = null;
        viewIds = new android.util.SparseIntArray();
        // Example: R.id.tv_screen maps to slot 5, which the constructor passes as tvScreen, and
        // the parent stores it in screenText.
        viewIds.put(R.id.rel_top, 1);
        viewIds.put(R.id.img_back, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.mIvShare, 4);
        viewIds.put(R.id.tv_screen, 5);
        viewIds.put(R.id.loadingLayout, 6);
        viewIds.put(R.id.swipeRefreshLayout, 7);
        viewIds.put(R.id.recyclerView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;

    public ActivityAppraiseDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 9 covers the root at slot 0 plus the eight ids mapped to 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private ActivityAppraiseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, so the indices jump around: img_back
        // (2), loadingLayout (6), mIvShare (4) and so on.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.garlanix.tg.parent.common.widget.loading.LoadingLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        // Attaches this binding to root so the library can find it from the view later.
        setRootTag(root);
        // Queues an initial rebind, so the flag is set before any caller checks it.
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
            // Only clears the flag, because no expressions or child bindings need updating.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
