/*
 * Builds the member screen binding by collecting the layout's views into an array of fifty slots
 * and passing each slot to the parent constructor as the matching typed field. A static table maps
 * view ids to slots 2 through 49, while slots 0 and 1 hold two LinearLayouts kept privately. The
 * constructor then tags the root and requests a first rebind. The binding accepts no variables and
 * watches no observables, so binding work reduces to one dirty flag: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.garlanix.tg.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlanix.tg.parent.R;

public class FragmentMemberBindingImpl extends FragmentMemberBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1 are not in this
        // table. Example: R.id.cl_remaining_num maps to 40, so bindings[40] becomes the
        // clRemainingNum argument, the first view passed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.ll_statistics, 3);
        sViewsWithIds.put(R.id.ll_collect, 4);
        sViewsWithIds.put(R.id.tv_collect_count, 5);
        sViewsWithIds.put(R.id.tv_collect_count_name, 6);
        sViewsWithIds.put(R.id.ll_historical_browsing, 7);
        sViewsWithIds.put(R.id.tv_historical_browsing_count, 8);
        sViewsWithIds.put(R.id.tv_historical_browsing_count_name, 9);
        sViewsWithIds.put(R.id.ll_coupon, 10);
        sViewsWithIds.put(R.id.tv_coupon_count, 11);
        sViewsWithIds.put(R.id.tv_coupon_count_name, 12);
        sViewsWithIds.put(R.id.ll_jin_coin, 13);
        sViewsWithIds.put(R.id.tv_jin_corn_count, 14);
        sViewsWithIds.put(R.id.tv_jin_corn_count_name, 15);
        sViewsWithIds.put(R.id.tv_all_order, 16);
        sViewsWithIds.put(R.id.ll_order_info, 17);
        sViewsWithIds.put(R.id.rl_payment, 18);
        sViewsWithIds.put(R.id.iv_payment_icon, 19);
        sViewsWithIds.put(R.id.tv_payment_count, 20);
        sViewsWithIds.put(R.id.tv_payment, 21);
        sViewsWithIds.put(R.id.cl_to_be_shipped, 22);
        sViewsWithIds.put(R.id.iv_to_be_shipped, 23);
        sViewsWithIds.put(R.id.tv_to_be_shipped_count, 24);
        sViewsWithIds.put(R.id.tv_to_be_shipped, 25);
        sViewsWithIds.put(R.id.rl_complete, 26);
        sViewsWithIds.put(R.id.iv_complete_icon, 27);
        sViewsWithIds.put(R.id.tv_complete_count, 28);
        sViewsWithIds.put(R.id.tv_complete, 29);
        sViewsWithIds.put(R.id.rl_delivered, 30);
        sViewsWithIds.put(R.id.iv_delivered_icon, 31);
        sViewsWithIds.put(R.id.tv_delivered_count, 32);
        sViewsWithIds.put(R.id.tv_delivered, 33);
        sViewsWithIds.put(R.id.tv_child_more, 34);
        sViewsWithIds.put(R.id.tv_add_child, 35);
        sViewsWithIds.put(R.id.tv_empty, 36);
        sViewsWithIds.put(R.id.rv_child, 37);
        sViewsWithIds.put(R.id.cv_ad, 38);
        sViewsWithIds.put(R.id.iv_ad, 39);
        sViewsWithIds.put(R.id.cl_remaining_num, 40);
        sViewsWithIds.put(R.id.iv_money, 41);
        sViewsWithIds.put(R.id.ll_remaining_num_switch, 42);
        sViewsWithIds.put(R.id.iv_remain_num_switch, 43);
        sViewsWithIds.put(R.id.ll_money, 44);
        sViewsWithIds.put(R.id.tv_money_unit, 45);
        sViewsWithIds.put(R.id.tv_money, 46);
        sViewsWithIds.put(R.id.member_menu_list, 47);
        sViewsWithIds.put(R.id.ll_child_list, 48);
        sViewsWithIds.put(R.id.rv_leave_code_list, 49);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings runs before this object exists, which is why it may only use the static tables;
     * 50 is the slot count, one above the highest slot in the table, so any slot number must stay
     * below 50.
     */
    public FragmentMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast pairs a slot with a parent parameter. The order follows the parent's parameter
     * list, not slot order, so a wrong index hands a view to the wrong field or fails the cast.
     */
    private FragmentMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            );
        // Slots 0 and 1 have no public field and are kept only here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, leaving the tag
        // free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Leaves a nonzero dirty flag and a requested rebind, so hasPendingBindings reports true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which this method, hasPendingBindings and executeBindings
        // all touch from separate calls.
        synchronized(this) {
                // The value 1 overwrites the all-ones start value, whose initializer runs after
                // super() returns and before this constructor body; any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the rebind does not hold this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the dirty flag is checked, since there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled: the argument is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable registered, this returns false and no change marks the binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since there are no expressions to evaluate;
            // hasPendingBindings stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
