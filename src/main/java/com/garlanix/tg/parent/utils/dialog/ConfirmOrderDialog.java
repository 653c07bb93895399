/*
 * Bottom dialog showing ConfirmOrderFragment, built from the dialog's arguments.
 */
package com.garlanix.tg.parent.utils.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.ui.newstore.fragment.ConfirmOrderFragment;

/**
 * 确认订单（底部对话框）
 */
public class ConfirmOrderDialog extends FragmentHostDialog {

    /**
     * Public no-argument form so the system can recreate the dialog; it starts with an empty
     * Bundle.
     */
    public ConfirmOrderDialog() {
        super(null);
    }

    public ConfirmOrderDialog(@Nullable Bundle args) {
        super(args);
    }

    @Override
    protected Fragment createContent(Bundle args) {
        return ConfirmOrderFragment.newInstance(args);
    }
}
