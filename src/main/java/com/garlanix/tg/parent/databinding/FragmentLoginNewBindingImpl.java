/*
 * Concrete binding for fragment_login_new that finds its views once, at construction, and binds no
 * data. mapBindings fills a 13-slot array, with sViewsWithIds fixing the slot of each view that
 * has an id. Slot 0 is the root LinearLayout, kept in a private field, and slot 1 is used too, for
 * viewBg. A single dirty bit in mDirtyFlags, guarded by the instance lock, marks a pending rebind,
 * which executeBindings only clears.
 */
package com.garlanix.tg.parent.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlanix.tg.parent.R;

public class FragmentLoginNewBindingImpl extends FragmentLoginNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Unlike the other login layouts, the slots here start at 1, because only the root sits at
        // slot 0. For example, R.id.view_bg maps to 1, so bindings[1] becomes viewBg.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.tv_no_sign_in, 4);
        sViewsWithIds.put(R.id.iv_logo_bg, 5);
        sViewsWithIds.put(R.id.rl_wx_login, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.tv_login, 8);
        sViewsWithIds.put(R.id.checkbox_agree, 9);
        sViewsWithIds.put(R.id.tv_login_protocol, 10);
        sViewsWithIds.put(R.id.ll_login_phone, 11);
        sViewsWithIds.put(R.id.ll_login_pwd, 12);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentLoginNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slots 0 to 12, and the highest slot in sViewsWithIds is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoginNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field type, so a type mismatch in the layout fails here. A
        // local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[9]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (ProgressBar) bindings[7]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears any tag the layout left on the root after mapping.
        this.rootLayout.setTag(null);
        // Links this binding to root so later lookups on that view return it.
        setRootTag(root);
        // Schedules the first executeBindings and replaces the all-ones initial flag with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Taken under the instance lock, like the read and the reset of the same field.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables; every id returns true and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, since no view depends on bound data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
