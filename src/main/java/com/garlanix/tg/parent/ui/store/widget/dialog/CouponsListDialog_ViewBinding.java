/*
 * Connects CouponsListDialog's annotated fields and click method to its views. The constructor
 * finds iv_cancel and rv_coupons_list under the dialog window's decor view and stores them into
 * the dialog. It also wires iv_cancel's click through a debouncing listener to onViewClicked.
 * unbind clears those fields and the click listener, and it may run only once.
 */
package com.garlanix.tg.parent.ui.store.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class CouponsListDialog_ViewBinding implements Unbinder {
    private CouponsListDialog target;

    private View view7f0a0416;

    @UiThread
    public CouponsListDialog_ViewBinding(CouponsListDialog target) {
        // Uses the decor view as the search root, so the dialog's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponsListDialog_ViewBinding(final CouponsListDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the view is absent from the layout, with the quoted text naming the field and
        // method in the message.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        view7f0a0416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rvCouponsList = Utils.findRequiredViewAsType(source, R.id.rv_coupons_list, "field 'rvCouponsList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponsListDialog target = this.target;
        // Nulling target right after this check makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCancel = null;
        target.rvCouponsList = null;

        // Keeping the clicked view in a field lets unbind detach the listener, which holds a
        // reference to the dialog.
        view7f0a0416.setOnClickListener(null);
        view7f0a0416 = null;
    }
}
