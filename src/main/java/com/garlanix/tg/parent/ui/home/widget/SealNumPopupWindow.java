package com.garlanix.tg.parent.ui.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.parent.R;

/**
 * Notice shown over the discover tab when the account may not post (blocked until a time) or is
 * banned. It shows itself over the anchor when created; either button calls its listener and
 * closes it. An empty cancel text leaves only the confirm button.
 */
public class SealNumPopupWindow extends PopupWindow {

    private final TextView tvContent;
    private IClickConfirmListener confirmListener;
    private IClickCancelListener cancelListener;

    public SealNumPopupWindow(Context context, View anchor, String title, String content, String cancel, String confirm) {
        // It fills the screen and is focusable (the last argument is true), so it takes key input
        // and the back key closes it.
        super(LayoutInflater.from(context).inflate(R.layout.popup_seal_num, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setText(confirm);
        // TextUtils.isEmpty is true for both null and "", so either one hides the cancel button.
        if (TextUtils.isEmpty(cancel)) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancel);
        }
        // The listener is read at click time, so one set after construction still fires. It runs
        // before the popup is dismissed.
        tvCancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick();
            }
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick();
            }
            dismiss();
        });
        // The popup is shown from the constructor, so the setters below act on a popup that is
        // already visible. The anchor must be attached to a window, because its token is needed.
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * Content of the banned-account notice for a ban that lasts until bannedTime.
     */
    public void setBannedAccountContent(String bannedTime) {
        // This replaces the content given to the constructor, with bannedTime filling the string's
        // format argument.
        tvContent.setText(tvContent.getContext().getString(R.string.home_banned_account_content, bannedTime));
    }

    public void setIClickConfirmListener(IClickConfirmListener listener) {
        confirmListener = listener;
    }

    public void setIClickCancelListener(IClickCancelListener listener) {
        cancelListener = listener;
    }

    public interface IClickConfirmListener {
        void onClick();
    }

    public interface IClickCancelListener {
        void onClick();
    }
}
