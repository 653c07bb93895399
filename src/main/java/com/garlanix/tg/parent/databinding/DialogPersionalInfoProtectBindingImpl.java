/*
 * Concrete binding for dialog_persional_info_protect that resolves its views once and binds no
 * data. mapBindings walks the inflated tree into a ten slot array, with slot 0 the root and slots
 * 1 to 9 assigned by sViewsWithIds. The constructor then casts each slot into the position the
 * parent constructor expects. mDirtyFlags is set by invalidateAll and cleared by executeBindings
 * under the instance lock, and hasPendingBindings reads it. With no variables or observed fields,
 * that flag is the only state.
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

import com.garlanix.tg.parent.R;

public class DialogPersionalInfoProtectBindingImpl extends DialogPersionalInfoProtectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order listed here (tv_dialog_title is 1, tv_dialog_positive is
        // 9), and the constructor reads bindings by these numbers.
        sViewsWithIds.put(R.id.tv_dialog_title, 1);
        sViewsWithIds.put(R.id.lly_dialog_message_content, 2);
        sViewsWithIds.put(R.id.lly_dialog_content, 3);
        sViewsWithIds.put(R.id.tv_dialog_message, 4);
        sViewsWithIds.put(R.id.tv_user_agreenment, 5);
        sViewsWithIds.put(R.id.tv_provacy, 6);
        sViewsWithIds.put(R.id.tv_child_privacy, 7);
        sViewsWithIds.put(R.id.tv_dialog_negative, 8);
        sViewsWithIds.put(R.id.tv_dialog_positive, 9);
    }
    private long mDirtyFlags = -1L;

    public DialogPersionalInfoProtectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogPersionalInfoProtectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the fourth parent parameter, tvChildPrivacy, takes slot 7 from
        // tv_child_privacy, while tvDialogTitle, the eighth, takes slot 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // The root is also llyDialogCommon; clearing its plain tag and then calling setRootTag
        // links this binding to the root view.
        this.llyDialogCommon.setTag(null);
        setRootTag(root);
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
        // There is nothing to write to the views, so clearing the flags is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
