/*
 * Concrete binding for dialog_permission_setting whose only work is finding views. mapBindings
 * fills a three slot array where slot 0 is the root and slots 1 and 2 come from sViewsWithIds. The
 * root itself is exposed as llyDialogCommon, so there is no separate private root field. With no
 * variables or observed fields, invalidateAll, executeBindings and hasPendingBindings only move
 * mDirtyFlags between set and zero.
 */
package com.garlanix.tg.parent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;

public class DialogPermissionSettingBindingImpl extends DialogPermissionSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.rv goes to slot 1 and R.id.tv_cancel to slot 2, matching the indices cast in the
        // constructor.
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
    }
    private long mDirtyFlags = -1L;

    public DialogPermissionSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two identified views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogPermissionSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the root's plain tag; setRootTag then records this binding on the root.
        this.llyDialogCommon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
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
            mDirtyFlags = 0L;
        }
    }
}
