/*
 * Hosts ModifyAddressFragment in a single-fragment screen, and getIntent is the way in, putting
 * the order id and the order's address under the two keys the page reads. onCreateFragment builds
 * the fragment with no arguments, so both values travel only in the activity's intent.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.newstore.fragment.ModifyAddressFragment;
import com.garlanix.tg.parent.ui.order.model.OrderDetailBean;

/**
 * 修改订单的收货地址；页面从 intent 读 "key_order_id" 与 "key_order_address"
 */
public class ModifyAddressActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context, int orderId, OrderDetailBean.AddressModelBean address) {
        Intent intent = new Intent(context, ModifyAddressActivity.class);
        intent.putExtra("key_order_id", orderId);
        intent.putExtra("key_order_address", address);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return ModifyAddressFragment.newInstance();
    }
}
