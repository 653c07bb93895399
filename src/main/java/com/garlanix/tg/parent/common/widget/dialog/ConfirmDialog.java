/*
 * Views are looked up and filled once, in the constructor. The two click handlers read the
 * listener fields only when clicked, so listeners can be set any time before a click. onPaid and
 * onPayAgain are other names for the two listener setters. setCloseable and setCancelEnabled both
 * forward to setClosable.
 */
package com.garlanix.tg.parent.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.parent.R;

/**
 * Title, message and up to two buttons. An empty title or cancel text hides that part. The
 * confirm button dismisses and calls OnConfirmListener; the cancel button calls
 * OnCancelClickListener and cancels the dialog (so a Dialog OnCancelListener also hears it).
 */
public class ConfirmDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    private OnConfirmListener onConfirmListener;
    private OnCancelClickListener onCancelClickListener;

    public ConfirmDialog(Context context, String title, String content, String cancelText) {
        // The four-argument form gives the confirm button the fixed label 确定.
        this(context, title, content, cancelText, "确定");
    }

    public ConfirmDialog(Context context, String title, String content, String cancelText, String confirmText) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvTitle.setText(title);
        // TextUtils.isEmpty treats null and "" alike, so a null title hides the title view as
        // well.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        tvCancel.setText(cancelText);
        // When the cancel text is empty, only the confirm button remains, which gives a one-button
        // dialog.
        tvCancel.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
        tvConfirm.setText(confirmText);
        tvConfirm.setOnClickListener(v -> {
            // Confirm calls dismiss, not cancel, so a Dialog OnCancelListener does not hear it;
            // only an OnDismissListener does.
            dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        });
        tvCancel.setOnClickListener(v -> {
            if (onCancelClickListener != null) {
                onCancelClickListener.onCancelClick();
            }
            // cancel() runs after the click listener. It fires any OnCancelListener and then
            // dismisses the dialog.
            cancel();
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    public void onPaid(OnConfirmListener listener) {
        setOnConfirmListener(listener);
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.onCancelClickListener = listener;
    }

    public void onPayAgain(OnCancelClickListener listener) {
        setOnCancelClickListener(listener);
    }

    /** Whether back and a tap outside may close the dialog. */
    public void setClosable(boolean closable) {
        // Both flags follow one value. False blocks the back key and outside taps; true allows
        // both.
        setCancelable(closable);
        setCanceledOnTouchOutside(closable);
    }

    public void setCloseable(boolean closable) {
        setClosable(closable);
    }

    public void setCancelEnabled(boolean closable) {
        setClosable(closable);
    }
}
