/*
 * Promotion dialog built on StoreAlertDialog. It fixes the height at 250 dp converted to pixels,
 * sets a fixed title string and supplies a StoreSubsidyAdapter for its list.
 */
package com.garlanix.tg.parent.ui.store.widget.dialog;

import android.content.Context;

import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.garlanix.tg.parent.ui.store.adapter.StoreSubsidyAdapter;

public class StoreSubsidyDialog extends StoreAlertDialog {
    public StoreSubsidyDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogHeight() {
        return DensityUtils.dip2px(mContext,250);
    }
    @Override
    protected String getDialogTitle() {
        return "促销";
    }
    @Override
    protected SingleRecycleAdapter getAdapter() {
        // A new adapter is created on every call rather than cached.
        return  new StoreSubsidyAdapter(mContext);
    }
}
