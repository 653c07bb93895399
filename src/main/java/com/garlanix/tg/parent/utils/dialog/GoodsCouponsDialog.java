/*
 * Bottom dialog hosting GoodsCouponsListFragment, made by its Kotlin companion's newInstance from
 * the dialog's arguments.
 */
package com.garlanix.tg.parent.utils.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.ui.coupons.fragment.GoodsCouponsListFragment;

/**
 * 下单时选择优惠券（底部对话框）
 */
public class GoodsCouponsDialog extends FragmentHostDialog {

    /**
     * Needed for recreation by the system; the arguments start as an empty Bundle.
     */
    public GoodsCouponsDialog() {
        super(null);
    }

    public GoodsCouponsDialog(@Nullable Bundle args) {
        super(args);
    }

    @Override
    protected Fragment createContent(Bundle args) {
        return GoodsCouponsListFragment.Companion.newInstance(args);
    }
}
