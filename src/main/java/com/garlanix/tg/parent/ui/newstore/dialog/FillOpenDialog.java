/*
 * build() creates the dialog and writes the given text, after a currency sign, into the price
 * view. It also attaches a handler to the open button and one to the close icon. Each handler
 * dismisses the dialog first and only then calls the listener, if one is set. build() does not
 * show the dialog, so the caller must call show() on the result.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;

/**
 * 下单时提示开通会员可减免的金额：开通回调 onClick，关闭回调 onDisMiss
 */
public class FillOpenDialog extends Dialog {

    public FillOpenDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_fill_open);
    }

    /**
     * Collects the text and listener; nothing is inflated until build() is called.
     */
    public static class Builder {

        public interface IListener {
            void onClick();

            void onDisMiss();
        }

        private final Context mContext;
        private String mText;
        private IListener mListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setText(String text) {
            this.mText = text;
            return this;
        }

        public Builder setListener(IListener listener) {
            this.mListener = listener;
            return this;
        }

        public FillOpenDialog build() {
            // If setText was never called, mText is null and the price label reads ¥null, because
            // string concatenation turns null into "null".
            final FillOpenDialog dialog = new FillOpenDialog(mContext);
            ((TextView) dialog.findViewById(R.id.tv_price)).setText("¥" + mText);
            dialog.findViewById(R.id.tv_open).setOnClickListener(v -> {
                // The dialog is dismissed before the callback, so a listener does not need to
                // close it.
                dialog.dismiss();
                // With no listener set, either button only closes the dialog.
                if (mListener != null) {
                    mListener.onClick();
                }
            });
            dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
                dialog.dismiss();
                if (mListener != null) {
                    mListener.onDisMiss();
                }
            });
            return dialog;
        }
    }
}
