/*
 * The constructor fills nine of a GoodsSpecificationFragment's view fields from source, and fails
 * with an exception naming the field when an id is absent or of the wrong class. The minus, plus
 * and commit views are stored twice, once in the fragment and once in this object. That lets
 * unbind remove their listeners after it has nulled the fragment's copies. All three listeners
 * lead to the one onViewClicked, which receives the clicked view and must branch on it.
 */
package com.garlanix.tg.parent.ui.newstore.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

/**
 * Binds the views of a GoodsSpecificationFragment and routes the clicks of minus, plus and commit
 * to its onViewClicked. Constructing it performs the binding, and unbind undoes it once.
 */
public class GoodsSpecificationFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null here means the bindings are already gone.
     */
    private GoodsSpecificationFragment target;

    /**
     * Kept apart from the fragment's fields so unbind can still reach these views to detach their
     * listeners.
     */
    private View mIvSubGoodsView;
    private View mIvAddGoodsView;
    private View tvCommitView;

    @UiThread
    public GoodsSpecificationFragment_ViewBinding(final GoodsSpecificationFragment target, View source) {
        this.target = target;
        target.mIvGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImage'", ImageView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvPriceVIP = Utils.findRequiredViewAsType(source, R.id.tv_price_vip, "field 'mTvPriceVIP'", TextView.class);
        target.mTvSurplusGoods = Utils.findRequiredViewAsType(source, R.id.tv_surplus_goods, "field 'mTvSurplusGoods'", TextView.class);
        // Looked up as a View and then cast, so one reference goes into the field, into
        // mIvSubGoodsView and gets the listener.
        View view = Utils.findRequiredView(source, R.id.mIvSubGoods, "field 'mIvSubGoods' and method 'onViewClicked'");
        target.mIvSubGoods = Utils.castView(view, R.id.mIvSubGoods, "field 'mIvSubGoods'", ImageView.class);
        mIvSubGoodsView = view;
        // ButterKnife's debouncing listener ignores clicks until a re-enable step it posts after
        // each handled click has run, so rapid taps on minus or plus are not each passed to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The number field sits between minus and plus but gets no listener; only the three button
        // views are wired to onViewClicked.
        target.mEtGoodsNumber = Utils.findRequiredViewAsType(source, R.id.mEtGoodsNumber, "field 'mEtGoodsNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mIvAddGoods, "field 'mIvAddGoods' and method 'onViewClicked'");
        target.mIvAddGoods = Utils.castView(view, R.id.mIvAddGoods, "field 'mIvAddGoods'", ImageView.class);
        mIvAddGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRvShopSpecification = Utils.findRequiredViewAsType(source, R.id.rv_shop_specification, "field 'mRvShopSpecification'", RecyclerView.class);
        // Commit reuses the view variable; the earlier references are already saved in their own
        // fields.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before this.target is nulled, so the field clearing below still has
        // the fragment.
        GoodsSpecificationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvGoodsImage = null;
        target.mTvPrice = null;
        target.mTvPriceVIP = null;
        target.mTvSurplusGoods = null;
        target.mIvSubGoods = null;
        target.mEtGoodsNumber = null;
        target.mIvAddGoods = null;
        target.mRvShopSpecification = null;
        target.mTvCommit = null;

        // Each listener is set to null before its reference is dropped, so the views stop calling
        // back into the unbound fragment.
        mIvSubGoodsView.setOnClickListener(null);
        mIvSubGoodsView = null;
        mIvAddGoodsView.setOnClickListener(null);
        mIvAddGoodsView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
