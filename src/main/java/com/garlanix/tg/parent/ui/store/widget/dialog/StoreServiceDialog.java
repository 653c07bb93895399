/*
 * Supplies StoreAlertDialog with a fixed title, a service list adapter and a fixed height.
 */
package com.garlanix.tg.parent.ui.store.widget.dialog;

import android.content.Context;

import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.garlanix.tg.parent.ui.store.adapter.StoreServiceAdapter;

public class StoreServiceDialog extends StoreAlertDialog {

    public StoreServiceDialog(Context context) {
        super(context);
    }

    @Override
    protected String getDialogTitle() {
        return "服务保障";
    }

    @Override
    protected SingleRecycleAdapter getAdapter() {
        // Builds a new adapter on every call, using the context field inherited from the parent.
        return new StoreServiceAdapter(mContext);
    }


    @Override
    protected int getDialogHeight() {
        // Passes 363 dp and the context to DensityUtils.dp2px and returns the result as the
        // height.
        return DensityUtils.dp2px(mContext, 363.0F);
    }

}
