/*
 * Shows a centred prompt when a child cannot be found; the back key cannot close it. It offers
 * three ways out: associate an existing student, contact customer service, or close. Every button
 * dismisses the dialog, and the first one also calls the optional OnClick callback. That callback
 * can be set at any time before the tap, because the listener reads the field when it is clicked.
 * The activity given to the constructor is the one passed to the customer-service login.
 */
package com.garlanix.tg.parent.ui.member.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper;

/**
 * 找不到孩子的弹窗
 */
public class EditChildFailDialog extends Dialog {
    private Context context;
    private Activity activity;
    public OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public EditChildFailDialog(@NonNull Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.diaolg_edit_child_fail);
        setCancelable(false);
        ButterKnife.bind(this);

        findViewById(R.id.tv_no_being).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback is optional; with none set, the tap only dismisses the dialog.
                if (onClick != null) {
                    onClick.toAssociateExistingStudents();
                }
                dismiss();
            }
        });

        findViewById(R.id.tv_contact_customer_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login is started before dismiss, so the activity is used while the dialog is
                // still showing.
                CustomerHelper.login(activity);
                dismiss();

            }
        });

        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public interface OnClick {
        void toAssociateExistingStudents();
    }
}
