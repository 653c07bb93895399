/*
 * Bottom dialog whose content is GoodsDetailsFragment, built from the dialog's arguments.
 */
package com.garlanix.tg.parent.utils.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.ui.newstore.fragment.GoodsDetailsFragment;

/**
 * 商品详情（底部对话框）
 */
public class GoodsDetailsDialog extends FragmentHostDialog {

    /**
     * Lets the system recreate the dialog; the arguments start empty.
     */
    public GoodsDetailsDialog() {
        super(null);
    }

    public GoodsDetailsDialog(@Nullable Bundle args) {
        super(args);
    }

    @Override
    protected Fragment createContent(Bundle args) {
        return GoodsDetailsFragment.newInstance(args);
    }
}
