/*
 * Concrete binding for activity_living_ke that locates the layout's views and tracks whether a
 * rebind is pending. A static table maps each view id to a slot, mapBindings fills an 11-slot
 * array from the root view, and the private constructor casts those slots into the superclass's
 * view fields. With no variables or observed fields in the layout, a rebind only clears the dirty
 * flag.
 */
package com.garlanix.tg.parent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

public class ActivityLivingKeBindingImpl extends ActivityLivingKeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps view ids to their index in the bindings array
    static {
        // No included layouts, so mapBindings works from the id table alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 10 and the root takes slot 0, which is why 11 is passed to
        // mapBindings; e.g. R.id.cardview goes to slot 7, and bindings[7] becomes cardView.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_toolbar_title, 2);
        sViewsWithIds.put(R.id.video_player, 3);
        sViewsWithIds.put(R.id.layout_bottom, 4);
        sViewsWithIds.put(R.id.tv_live_name, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.cardview, 7);
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.tv_teacher_name, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLivingKeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the filled array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLivingKeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing in this layout is observed for changes.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a bind as pending right away, so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag used; once set, hasPendingBindings returns true until
                // executeBindings resets the value to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, as the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, so field observation never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; with no expressions to evaluate, the views keep whatever state
            // the activity gives them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
