/*
 * Dialog that collects an emergency contact's name and mobile number, validates them, and passes
 * them to a registered listener. The constructor calls show() itself, so creating the dialog
 * displays it and runs onCreate, where the layout is set and the views are bound. Because of this,
 * setOnDialogClickListener has to be called on the already visible dialog.
 */
package com.garlanix.tg.parent.ui.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.FormValidateUtils;

public class EmergencyContactDialog extends Dialog {
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.edit_input_name)
    EditText evName;
    @BindView(R.id.edit_input_phone_number)
    EditText evPhone;
    private OnDialogClickListener mDialog;

    public EmergencyContactDialog(@NonNull Context context) {
        this(context, 0);
    }

    public EmergencyContactDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Showing here triggers onCreate, so the bound views exist once the constructor returns.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_emergency_contact);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.btn_contact_submit, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_contact_submit: {
                // Checks run in order, so tvTips shows only the first failing field's message. A
                // name passes if it is non-empty, and the phone must also satisfy isMobileNum.
                if (TextUtils.isEmpty(evName.getText())) {
                    tvTips.setText("请输入名字");
                    tvTips.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(evPhone.getText()) || !FormValidateUtils.isMobileNum(evPhone.getText().toString())) {
                    tvTips.setText("请输入正确的11位手机号");
                    tvTips.setVisibility(View.VISIBLE);
                } else {
                    // With no listener set, valid input is neither delivered nor closes the
                    // dialog.
                    if (mDialog != null) {
                        mDialog.onContactSubmit(evName.getText().toString(), evPhone.getText().toString());
                        dismiss();
                    }
                }
                break;
            }
            // Cancel, and any other id routed here, only closes the dialog without calling the
            // listener.
            case R.id.btn_cancel:
            default: {
                dismiss();
                break;
            }
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.mDialog = listener;
    }

    public interface OnDialogClickListener {
        void onContactSubmit(String name, String phone);
    }
}
