/*
 * Shows one order's details through OrderDetailsFragment. getIntent stores the id under "orderId",
 * and onCreateFragment forwards the whole extras bundle rather than the int.
 */
package com.garlanix.tg.parent.ui.order.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.order.fragment.OrderDetailsFragment;

/**
 * description: 我的订单
 */
public class OrderDetailsActivity extends SingleFragmentActivity {
    public static Intent getIntent(Context context,int orderId) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderId",orderId);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // Unlike LogisticsActivity, no default id is applied here; the bundle goes through
        // unchanged, including when it is null.
        return OrderDetailsFragment.newInstance(getIntent().getExtras());
    }
}
