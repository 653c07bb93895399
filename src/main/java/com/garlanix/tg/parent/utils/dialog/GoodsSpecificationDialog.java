/*
 * Bottom dialog hosting GoodsSpecificationFragment, which newInstance builds from the dialog's
 * arguments.
 */
package com.garlanix.tg.parent.utils.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.ui.newstore.fragment.GoodsSpecificationFragment;

/**
 * 规格与数量选择（底部对话框）
 */
public class GoodsSpecificationDialog extends FragmentHostDialog {

    /**
     * Public no-argument form used when the system recreates the dialog; it starts with an empty
     * Bundle.
     */
    public GoodsSpecificationDialog() {
        super(null);
    }

    public GoodsSpecificationDialog(@Nullable Bundle args) {
        super(args);
    }

    @Override
    protected Fragment createContent(Bundle args) {
        return GoodsSpecificationFragment.newInstance(args);
    }
}
