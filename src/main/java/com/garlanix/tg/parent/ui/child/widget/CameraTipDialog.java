package com.garlanix.tg.parent.ui.child.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;

/**
 * Tells the user that the camera of the store is not switched on at this time; the button closes
 * it.
 */
public class CameraTipDialog extends Dialog {

    public CameraTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own shape visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_camera_tip);
        ButterKnife.bind(this);
        // A tap outside also closes the dialog, just like the button.
        setCanceledOnTouchOutside(true);
    }

    void onViewClicked() {
        dismiss();
    }
}
