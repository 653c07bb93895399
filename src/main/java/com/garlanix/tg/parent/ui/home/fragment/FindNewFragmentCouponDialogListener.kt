/*
 * Handles the two coupon dialog buttons. Receive hands the coupon back to the fragment. Use sets
 * the index_find_jump flag in the cache and opens a goods page chosen by the coupon's productType.
 * A null info makes either click do nothing.
 */
package com.garlanix.tg.parent.ui.home.fragment

import android.content.Intent
import com.garlanix.tg.parent.storage.CacheManager
import com.garlanix.tg.parent.ui.coupons.activity.AllGoodsCouponActivity
import com.garlanix.tg.parent.ui.coupons.activity.CouponDetailGoodsListActivity
import com.garlanix.tg.parent.ui.coupons.model.CouponsDialogInfo
import com.garlanix.tg.parent.ui.newstore.dialog.ReceiveCouponDialog

/**
 * 优惠券弹窗点击监听。
 */
internal class FindNewFragmentCouponDialogListener(
    private val fragment: FindNewFragment
) : ReceiveCouponDialog.OnDialogClickListener {

    override fun onReceiveClick(info: CouponsDialogInfo?) {
        info?.let {
            fragment.receiveCoupon(it)
        }
    }

    override fun onUseClick(info: CouponsDialogInfo?) {
        info?.let {
            // The flag is written before either branch runs, so both destinations leave it set.
            CacheManager.getInstance().put("index_find_jump", "true")
            // productType "0" opens the all-goods page with no extras; any other value, including
            // null, opens the coupon's own goods list keyed by its id and userCouponId.
            if ("0" == it.productType) {
                fragment.startActivity(
                    Intent(
                        fragment.context,
                        AllGoodsCouponActivity::class.java
                    )
                )
            } else {
                fragment.startActivity(
                    CouponDetailGoodsListActivity.getIntent(
                        fragment.context, it.id, it.userCouponId
                    )
                )
            }
        }
    }
}
