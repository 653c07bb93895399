/*
 * One-button message dialog built from dialog_common. A single call sets the content text and
 * shows the dialog. The confirm button closes the dialog before notifying the optional listener.
 */
package com.garlanix.tg.parent.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.tg.parent.R;

/**
 * A message with an optional icon and one "确定" button, which dismisses and calls
 * OnDialogClickListener. setMessage/setContent also show the dialog.
 */
public class CommonDialog extends Dialog {

    public interface OnDialogClickListener {
        void onClick();
    }

    private final TextView tvContent;
    private final ImageView ivIcon;
    private OnDialogClickListener onDialogClickListener;

    public CommonDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_common);
        // The views are looked up once, after setContentView. They must come after it or
        // findViewById returns null.
        tvContent = findViewById(R.id.tv_content);
        ivIcon = findViewById(R.id.iv_icon);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Dismiss runs before the callback, so the listener runs with this dialog already
            // closed.
            dismiss();
            if (onDialogClickListener != null) {
                onDialogClickListener.onClick();
            }
        });
    }

    public void setMessage(CharSequence message) {
        tvContent.setText(message);
        // Because of the isShowing guard, a second call on an open dialog only swaps the text and
        // does not show it twice.
        if (!isShowing()) {
            show();
        }
    }

    public void setContent(CharSequence content) {
        setMessage(content);
    }

    public void setIcon(int resId) {
        // Once made visible here, the icon stays visible for any later message in this dialog.
        ivIcon.setImageResource(resId);
        ivIcon.setVisibility(View.VISIBLE);
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.onDialogClickListener = listener;
    }
}
