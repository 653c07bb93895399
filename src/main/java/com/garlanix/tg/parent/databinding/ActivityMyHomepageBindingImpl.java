/*
 * Binds the my-homepage activity layout, which has no variables. The binding only resolves 27
 * views with ids, plus the root LinearLayout, into the typed fields of ActivityMyHomepageBinding.
 * The public constructor has mapBindings walk the view tree into a 28-slot array guided by
 * sViewsWithIds; the private constructor then casts each slot to its field's type. invalidateAll
 * sets the one dirty flag and schedules a rebind, and executeBindings clears that flag without
 * touching any view.
 */
package com.garlanix.tg.parent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

public class ActivityMyHomepageBindingImpl extends ActivityMyHomepageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps view ids to their index in the bindings array
    static {
        // The layout has no include tags, so no nested bindings are built.
        sIncludes = null;
        // Index 0 is the root LinearLayout; the views follow in the order of the binding's
        // constructor, so index i + 1 is its i-th argument.
        sViewsWithIds = new SparseIntArray();
        // These numbers must match the casts in the private constructor. For example, slot 1 is
        // cast to ConstraintLayout, so giving cl_userinfo another slot would hand a view of the
        // wrong type to the wrong field.
        sViewsWithIds.put(R.id.cl_userinfo, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_gender, 4);
        sViewsWithIds.put(R.id.iv_report, 5);
        sViewsWithIds.put(R.id.ll, 6);
        sViewsWithIds.put(R.id.ll_clear, 7);
        sViewsWithIds.put(R.id.ll_fans, 8);
        sViewsWithIds.put(R.id.ll_follow, 9);
        sViewsWithIds.put(R.id.ll_not_follow, 10);
        sViewsWithIds.put(R.id.ll_post_change, 11);
        sViewsWithIds.put(R.id.ll_post_list, 12);
        sViewsWithIds.put(R.id.ll_posts_blocked, 13);
        sViewsWithIds.put(R.id.loadingLayout, 14);
        sViewsWithIds.put(R.id.rl_follow, 15);
        sViewsWithIds.put(R.id.rv_circle, 16);
        sViewsWithIds.put(R.id.tv_article, 17);
        sViewsWithIds.put(R.id.tv_clear, 18);
        sViewsWithIds.put(R.id.tv_commodity, 19);
        sViewsWithIds.put(R.id.tv_customer, 20);
        sViewsWithIds.put(R.id.tv_edit, 21);
        sViewsWithIds.put(R.id.tv_fans, 22);
        sViewsWithIds.put(R.id.tv_follow, 23);
        sViewsWithIds.put(R.id.tv_is_follow, 24);
        sViewsWithIds.put(R.id.tv_name, 25);
        sViewsWithIds.put(R.id.tv_not_follow, 26);
        sViewsWithIds.put(R.id.tv_persionalized_signature, 27);
    }
    /**
     * The root view is held only so its tag can be cleared during construction.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the root plus 27 views; the array must be larger than the highest index in
        // sViewsWithIds, which is 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityMyHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because the layout observes nothing.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (com.garlanix.tg.parent.common.widget.loading.LoadingLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag was needed only while mapBindings located it; clearing it leaves
        // the view's tag free for app code.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the data binding runtime can return it later for the
        // same view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for "everything", since there are no variable bits to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can ever trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to any view; clearing the flag just makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
