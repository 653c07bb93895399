/*
 * The Builder collects title visibility, the texts, an optional content size and one listener for
 * both buttons. create() inflates the layout, applies these values, then shows the dialog and
 * returns it. When a listener is set, a button click does not dismiss the dialog: the listener
 * receives the dialog and must dismiss it itself. With no listener, each button only dismisses.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;

/**
 * 两个按钮的提示框（标题可隐藏），由 Builder 设置文字并在 create() 时显示
 */
public class HintPayDialog extends Dialog {

    public HintPayDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_hint_pay);
    }

    public static class Builder {

        public interface LeftAndRightAble {
            void onLeftClick(HintPayDialog dialog);

            void onRightClick(HintPayDialog dialog);
        }

        private final Context mContext;
        /**
         * The title shows by default. isTitleShow(false) sets it to GONE, so it takes no space in
         * the layout.
         */
        private boolean mTitleShow = true;
        private String mTitle;
        private String mContent;
        /**
         * 0 means keep the layout's text size: create() applies the value only when it is above
         * zero, and setTextSize reads the int as sp.
         */
        private int mContentSize;
        private String mLeft;
        private String mRight;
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

        public Builder setContent(String content) {
            this.mContent = content;
            return this;
        }

        public Builder setContentSize(int sp) {
            this.mContentSize = sp;
            return this;
        }

        /**
         * Sets both button texts and the listener together; a second call replaces all three.
         */
        public Builder setLeftAndRight(String left, String right, LeftAndRightAble listener) {
            this.mLeft = left;
            this.mRight = right;
            this.mListener = listener;
            return this;
        }

        /**
         * 建好并显示
         */
        public HintPayDialog create() {
            final HintPayDialog dialog = new HintPayDialog(mContext);
            TextView title = dialog.findViewById(R.id.tv_title);
            title.setVisibility(mTitleShow ? View.VISIBLE : View.GONE);
            // The title text is set even when the title is hidden, so making it visible later
            // shows the right text.
            title.setText(mTitle);
            TextView content = dialog.findViewById(R.id.tv_content);
            content.setText(mContent);
            if (mContentSize > 0) {
                content.setTextSize(mContentSize);
            }
            TextView left = dialog.findViewById(R.id.tv_left);
            TextView right = dialog.findViewById(R.id.tv_right);
            left.setText(mLeft);
            right.setText(mRight);
            // The listener gets the dialog so it can dismiss it or keep it open.
            left.setOnClickListener(v -> {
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
            // The dialog is already shown when create() returns, so the caller gets a visible
            // dialog.
            dialog.show();
            return dialog;
        }
    }
}
