/*
 * Shows the logistics list for one order. getIntent stores the order id under "orderId", and
 * onCreateFragment reads it back as an int for LogisticsFragment.
 */
package com.garlanix.tg.parent.ui.order.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.order.fragment.LogisticsFragment;

/**
 * description: 物流信息列表
 */
public class LogisticsActivity extends SingleFragmentActivity {
    public static Intent getIntent(Context context,int orderId) {
        Intent intent = new Intent(context, LogisticsActivity.class);
        intent.putExtra("orderId",orderId);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // Falls back to -1 when the launching intent carries no "orderId" extra, for example one
        // not built by getIntent.
        return LogisticsFragment.newInstance(getIntent().getIntExtra("orderId",-1));
    }
}
