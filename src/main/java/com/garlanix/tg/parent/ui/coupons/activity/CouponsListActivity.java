package com.garlanix.tg.parent.ui.coupons.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.coupons.fragment.CouponsListFragment;

/**
 * 优惠券列表：status 1 为可用，0 为已失效；type 0 为电子券，1、2 为门店券的两种列表
 */
public class CouponsListActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context, int status) {
        Intent intent = new Intent(context, CouponsListActivity.class);
        intent.putExtra("status", status);
        return intent;
    }

    public static Intent getIntent(Context context, int status, int type) {
        Intent intent = getIntent(context, status);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        int status = getIntent().getIntExtra("status", 1);
        int type = getIntent().getIntExtra("type", 0);
        Fragment fragment = !getIntent().hasExtra("type") ? CouponsListFragment.newInstance("coupons", status)
                : type == 0 ? CouponsListFragment.newInstance("elCoupons", status, type)
                : CouponsListFragment.newInstance("coupons", status, type);
        // the list loads once it is visible (lazy load); as the only page here it is visible at once
        fragment.setUserVisibleHint(true);
        return fragment;
    }
}
