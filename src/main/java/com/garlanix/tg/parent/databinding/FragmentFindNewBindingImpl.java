/*
 * Wires the new find page layout to FragmentFindNewBinding. A single mapBindings walk fills a
 * twenty-five-slot array, with the root RelativeLayout at slot 0 and twenty-four views found by
 * id. The private constructor casts each slot into the parent's fields in the parent's parameter
 * order. The layout has no variables or observed fields, so the shared mDirtyFlags bit is set by
 * invalidateAll and cleared by executeBindings.
 */
package com.garlanix.tg.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

@SuppressWarnings("unchecked")
public class FragmentFindNewBindingImpl extends FragmentFindNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 24 follow layout order, and slot 0 is the root. Adding an id means giving it
        // the next slot and raising the count passed to mapBindings.
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.mIvbg, 2);
        sViewsWithIds.put(R.id.viewPagerFind, 3);
        sViewsWithIds.put(R.id.indicator_find, 4);
        sViewsWithIds.put(R.id.fl_title, 5);
        sViewsWithIds.put(R.id.mllhead, 6);
        sViewsWithIds.put(R.id.mTvGZ, 7);
        sViewsWithIds.put(R.id.mTvTJ, 8);
        sViewsWithIds.put(R.id.ll_sign_up, 9);
        sViewsWithIds.put(R.id.mTvPostMsg, 10);
        sViewsWithIds.put(R.id.mTvSearch, 11);
        sViewsWithIds.put(R.id.rl_daily_integral_task, 12);
        sViewsWithIds.put(R.id.fl_daily_integral_task, 13);
        sViewsWithIds.put(R.id.mIvApng, 14);
        sViewsWithIds.put(R.id.cpb_progress, 15);
        sViewsWithIds.put(R.id.tv_integral_task, 16);
        sViewsWithIds.put(R.id.mTvJbNumber, 17);
        sViewsWithIds.put(R.id.mTvSS, 18);
        // This id is not viewPagerFind at slot 3. Its slot, 19, feeds the parent's ViewPager field
        // viewPagerFind1.
        sViewsWithIds.put(R.id.view_pager_find, 19);
        sViewsWithIds.put(R.id.mLlAnswerTask, 20);
        sViewsWithIds.put(R.id.mTvFront, 21);
        sViewsWithIds.put(R.id.mTvMiddle, 22);
        sViewsWithIds.put(R.id.mTvEnd, 23);
        sViewsWithIds.put(R.id.mTvGoButton, 24);
    }

    public FragmentFindNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root plus twenty-four ids, one more than the highest slot (24, mTvGoButton).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentFindNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not layout order. For example,
        // cpbProgress comes first with slot 15, and viewPagerFind1 comes last with slot 19.
        super(bindingComponent, root, 0
            , (com.garlanix.tg.parent.ui.work.widget.RoundProgress) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            );
        // Only the root's tag is cleared, since every other slot was found by id.
        this.findNewLayout.setTag(null);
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
            // Any non-zero value is pending, so this stays true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values are pushed to the views, so a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
