/*
 * Wires the find page layout to FragmentFindBinding. mapBindings fills an eleven-slot array with
 * the root LoadingLayout, a tag-located RelativeLayout and nine views found by id. The private
 * constructor casts those slots into the parent's fields and clears the two marker tags. With no
 * variables or observed fields, the only state is the dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package com.garlanix.tg.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

@SuppressWarnings("unchecked")
public class FragmentFindBindingImpl extends FragmentFindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 2 because slot 0 is the LoadingLayout root and slot 1 is mRlFind,
        // which is found by its tag.
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.rl_daily_integral_task, 5);
        sViewsWithIds.put(R.id.tv_daily_count_down, 6);
        sViewsWithIds.put(R.id.fl_daily_integral_task, 7);
        sViewsWithIds.put(R.id.cpb_progress, 8);
        sViewsWithIds.put(R.id.tv_integral_task, 9);
        sViewsWithIds.put(R.id.iv_post_msg, 10);
    }

    public FragmentFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover the root, mRlFind and nine ids, the highest being iv_post_msg at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order. For example, cpbProgress comes first
        // but takes slot 8, and loadingLayout takes slot 0.
        super(bindingComponent, root, 0
            , (com.garlanix.tg.parent.ui.work.widget.RoundProgress) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (com.garlanix.tg.parent.common.widget.loading.LoadingLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the marker tags on the two views found without an id entry; views found by id
        // carry no such tag.
        this.loadingLayout.setTag(null);
        this.mRlFind.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it replaces the initial -1L as soon as the constructor
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1L.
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
            // No view values are computed, so a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
