/*
 * Bottom dialog hosting GoodsDetailCouponsListFragment, created through its Kotlin companion's
 * newInstance with the dialog's arguments.
 */
package com.garlanix.tg.parent.utils.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.ui.coupons.fragment.GoodsDetailCouponsListFragment;

/**
 * 商品详情页的优惠券说明（底部对话框）
 */
public class GoodsDetailsCouponsDialog extends FragmentHostDialog {

    /**
     * The system recreates the dialog through this public no-argument form; it begins with an
     * empty Bundle.
     */
    public GoodsDetailsCouponsDialog() {
        super(null);
    }

    public GoodsDetailsCouponsDialog(@Nullable Bundle args) {
        super(args);
    }

    @Override
    protected Fragment createContent(Bundle args) {
        return GoodsDetailCouponsListFragment.Companion.newInstance(args);
    }
}
