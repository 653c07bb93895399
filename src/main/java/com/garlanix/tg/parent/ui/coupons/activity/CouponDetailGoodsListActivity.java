package com.garlanix.tg.parent.ui.coupons.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.coupons.fragment.CouponDetailGoodsListFragment;

/**
 * 优惠券详情与可用商品
 */
public class CouponDetailGoodsListActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context, String couponId, String userCouponId) {
        Intent intent = new Intent(context, CouponDetailGoodsListActivity.class);
        intent.putExtra("couponId", couponId);
        intent.putExtra("userCouponId", userCouponId);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        return CouponDetailGoodsListFragment.newInstance(args);
    }
}
