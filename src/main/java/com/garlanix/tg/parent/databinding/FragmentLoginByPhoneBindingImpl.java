/*
 * Concrete binding for fragment_login_by_phone that finds its views once, when constructed, and
 * holds no variables. mapBindings fills a 17-slot array from the inflated tree, using
 * sViewsWithIds to send each view with an id to a fixed slot. The private constructor casts the
 * slots into the superclass fields and keeps slots 0 and 1, the root RelativeLayout and an inner
 * LinearLayout, in private fields. mDirtyFlags, read and written under the instance lock, is the
 * only state, and executeBindings just resets it.
 */
package com.garlanix.tg.parent.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlanix.tg.parent.R;

public class FragmentLoginByPhoneBindingImpl extends FragmentLoginByPhoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so there is no include table.
        sIncludes = null;
        // Slot numbers run from 2 to 16. For example, R.id.tv_title maps to 3, so bindings[3] is
        // cast to TextView and becomes tvTitle. Slots 0 and 1 stay out of this map and are read
        // directly in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_verify_code, 5);
        sViewsWithIds.put(R.id.tv_send_verify_code, 6);
        sViewsWithIds.put(R.id.tv_not_verify_code, 7);
        sViewsWithIds.put(R.id.rl_login, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.tv_login, 10);
        sViewsWithIds.put(R.id.checkbox_agree, 11);
        sViewsWithIds.put(R.id.tv_register_protocol, 12);
        sViewsWithIds.put(R.id.img_qq_login, 13);
        sViewsWithIds.put(R.id.img_wx_login, 14);
        sViewsWithIds.put(R.id.rel_web, 15);
        sViewsWithIds.put(R.id.web_view, 16);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout innerLayout;

    public FragmentLoginByPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 must stay above the largest slot in sViewsWithIds (16), or mapBindings would index
        // past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentLoginByPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A type mismatch between a layout view and its cast fails here with ClassCastException.
        // The 0 passed as the local field count means no observable objects are registered.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[11]
            , (EditText) bindings[4]
            , (AutoCompleteTextView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ProgressBar) bindings[9]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (WebView) bindings[16]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears whatever tags the layout left on the two layout views after mapping, leaving tags
        // free for later use.
        this.rootLayout.setTag(null);
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        // Attaches this binding to root, so a later bind on the same view returns this instance.
        setRootTag(root);
        // Schedules the first executeBindings and overwrites the all-ones initial flag value with
        // 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock pairs this write with the reads in hasPendingBindings and the reset in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero from construction until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout; every id is reported as accepted without storing
        // anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field can change, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this does, because no expression updates any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
