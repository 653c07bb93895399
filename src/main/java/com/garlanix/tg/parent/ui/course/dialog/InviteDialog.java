/*
 * Asks the user for a phone number to invite and passes it to a submit listener. The theme
 * constructor calls show() right away, so the layout is built and bound during construction.
 * Cancel and close notify the cancel listener and dismiss. Submit first checks the number and
 * keeps the dialog open with a tip if the check fails.
 */
package com.garlanix.tg.parent.ui.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.StringUtils;

public class InviteDialog extends Dialog {
    private OnDialogClickListener mDialog;
    @BindView(R.id.edit_input_phone_number)
    EditText evPhone;
    @BindView(R.id.tv_tips)
    TextView tvTips;


    private OnDialogCancelListener cancelListener;
    /**
     * Set after show() has already run, so it reaches the input only when setInvitePhone is
     * called.
     */
    private String invitePhone;

    public InviteDialog(Context context) {
        this(context, 0);
    }

    public InviteDialog(Context context, String phone) {
        this(context, 0);
        this.invitePhone = phone;
    }

    public InviteDialog(Context context, int themeResId) {
        super(context, themeResId);
        // show() runs onCreate the first time a dialog is shown, so evPhone and tvTips are bound
        // before any constructor returns.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_invite);
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_submit, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
                break;
            case R.id.btn_submit:
                // An empty or rejected number shows the tip and returns without dismissing, so the
                // user can fix the number and submit again.
                if (TextUtils.isEmpty(evPhone.getText()) || !StringUtils.isPhoneNumber(evPhone.getText().toString())) {
                    tvTips.setText("请输入正确的11位手机号");
                    tvTips.setVisibility(View.VISIBLE);
                    return;
                }
                if (mDialog != null) {
                    // The listener is optional; without it a valid submit only closes the dialog.
                    mDialog.onContactSubmit(evPhone.getText().toString());
                }
                dismiss();
                break;
            case R.id.img_close:
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }


    /**
     * 提交事件监听
     */
    public interface OnDialogClickListener {
        void onContactSubmit(String phone);
    }

    public interface OnDialogCancelListener {
        void onCancel();
    }

    /**
     * Call this after constructing with a phone number; a null number leaves the input field
     * unchanged.
     */
    public void setInvitePhone() {
        if (invitePhone != null) {
            evPhone.setText(invitePhone);
        }
    }

    public void setOnDialogCancelListener(OnDialogCancelListener onDialogClickListener) {
        this.cancelListener = onDialogClickListener;
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.mDialog = onDialogClickListener;
    }

}
