/*
 * Invite-code dialog built from dialog_invite_code. It cannot be closed with back or an outside
 * tap, so the user must skip or confirm. Both buttons dismiss the dialog before reporting to the
 * optional listener.
 */
package com.garlanix.tg.parent.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.garlanix.tg.parent.R;

/**
 * After a first login: lets the user enter an invitation code or skip.
 */
public class InviteCodeDialog extends Dialog {

    public interface onOkClickListener {
        void onSkip();

        void onConfirm(String inviteCode);
    }

    private onOkClickListener listener;

    public InviteCodeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_invite_code);
        // With this off, the listener's onSkip or onConfirm is the only way the dialog ends.
        setCancelable(false);
        final EditText etCode = findViewById(R.id.et_invite_code);
        findViewById(R.id.tv_skip).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSkip();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The input is trimmed first. "   " counts as empty, so a toast appears and the dialog
            // stays open, while " AB1 " is passed on as "AB1".
            String code = etCode.getText().toString().trim();
            if (code.isEmpty()) {
                Toast.makeText(getContext(), "请输入邀请码", Toast.LENGTH_SHORT).show();
                return;
            }
            dismiss();
            if (listener != null) {
                listener.onConfirm(code);
            }
        });
    }

    public void setOnOkClickListener(onOkClickListener listener) {
        this.listener = listener;
    }
}
