/*
 * Concrete binding for fragment_login that finds every view once, at construction, and keeps no
 * bound data. mapBindings walks the inflated hierarchy into a 19-slot array, placing each view
 * with an id at the fixed index from sViewsWithIds. The private constructor then casts those slots
 * into the superclass fields. Slots 0 and 1 hold the root RelativeLayout and an inner
 * LinearLayout, which get private fields here. A single dirty bit in mDirtyFlags, guarded by the
 * instance lock, records whether a rebind is pending; because the layout binds no variables,
 * executeBindings only clears that bit.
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

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no other binding layouts are included into this one.
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. For example, R.id.et_phone maps to 5,
        // so bindings[5] becomes etPhone. The indices run from 2 to 18, leaving 0 and 1 for the
        // two layouts the constructor reads directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tv_login_pwd, 3);
        sViewsWithIds.put(R.id.iv_logo_bg, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.et_verify_code, 6);
        sViewsWithIds.put(R.id.tv_send_verify_code, 7);
        sViewsWithIds.put(R.id.tv_no_sign_in, 8);
        sViewsWithIds.put(R.id.tv_not_verify_code, 9);
        sViewsWithIds.put(R.id.rl_login, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.tv_login, 12);
        sViewsWithIds.put(R.id.checkbox_agree, 13);
        sViewsWithIds.put(R.id.tv_register_protocol, 14);
        sViewsWithIds.put(R.id.img_qq_login, 15);
        sViewsWithIds.put(R.id.img_wx_login, 16);
        sViewsWithIds.put(R.id.rel_web, 17);
        sViewsWithIds.put(R.id.web_view, 18);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout innerLayout;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length and must exceed the highest index in sViewsWithIds (18); adding a
        // higher index without raising it would write past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction fails with
        // ClassCastException. Passing 0 local fields means nothing observable is watched, which
        // fits onFieldChange returning false.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[13]
            , (EditText) bindings[5]
            , (AutoCompleteTextView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[4]
            , (ProgressBar) bindings[11]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (WebView) bindings[18]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Resets the tags on slots 0 and 1 to null once mapping is done, so no tag value set by
        // the layout remains on them.
        this.rootLayout.setTag(null);
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        // Records this binding on the root view, so a later lookup on that view finds this
        // instance instead of creating another.
        setRootTag(root);
        // Sets the single dirty bit and schedules the first executeBindings. This also replaces
        // the all-ones starting value of mDirtyFlags with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the instance lock, which hasPendingBindings and executeBindings also take,
        // so all three see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value. It drops
            // to false only after executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and every id gets true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; clearing the flag is the whole effect, and it turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
