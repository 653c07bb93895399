/*
 * Shows a two-button question dialog built from the dialog_hint_pay layout. The Builder collects
 * whether the title shows, its text and a listener. create makes a new PromptDialog, fills the
 * title, hides the content text, labels both buttons and shows the dialog. Without a listener,
 * each button just dismisses the dialog; with one, the buttons leave dismissing to the listener.
 */
package com.garlanix.tg.parent.ui.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;

/**
 * 订单操作确认框: a question (the title) with "取消" on the left and "确定" on the right; the Builder
 * sets it up and create() shows it.
 */
public class PromptDialog extends Dialog {

    public PromptDialog(@NonNull Context context) {
        super(context);
        // Setting the content view here lets create find tv_title and the buttons right after
        // construction.
        setContentView(R.layout.dialog_hint_pay);
    }

    public static class Builder {

        public interface LeftAndRightAble {
            void onLeftClick(PromptDialog dialog);

            void onRightClick(PromptDialog dialog);
        }

        private final Context mContext;
        /**
         * The title is visible unless isTitleShow(false) is called.
         */
        private boolean mTitleShow = true;
        private String mTitle;
        private LeftAndRightAble mListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder isTitleShow(boolean show) {
            this.mTitleShow = show;
            return this;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setLeftAndRight(LeftAndRightAble listener) {
            this.mListener = listener;
            return this;
        }

        /**
         * 建好并显示
         */
        public PromptDialog create() {
            final PromptDialog dialog = new PromptDialog(mContext);
            TextView title = dialog.findViewById(R.id.tv_title);
            title.setVisibility(mTitleShow ? View.VISIBLE : View.GONE);
            // A title that was never set is null and shows as empty text.
            title.setText(mTitle);
            dialog.findViewById(R.id.tv_content).setVisibility(View.GONE);
            TextView left = dialog.findViewById(R.id.tv_left);
            TextView right = dialog.findViewById(R.id.tv_right);
            left.setText("取消");
            right.setText("确定");
            left.setOnClickListener(v -> {
                // With a listener set, this click does not dismiss the dialog; onLeftClick
                // receives the dialog and must close it itself.
                if (mListener != null) {
                    mListener.onLeftClick(dialog);
                } else {
                    dialog.dismiss();
                }
            });
            right.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onRightClick(dialog);
                } else {
                    dialog.dismiss();
                }
            });
            // Each create call makes and shows a new dialog, so calling it twice opens two.
            dialog.show();
            return dialog;
        }
    }
}
