/*
 * Dialog anchored to the bottom of the screen that wraps filter content with a title and confirm
 * and cancel buttons. The Builder collects the texts, listeners, content view and cancelable flag.
 * create inflates the dialog layout, fills or hides each button, swaps the custom content into the
 * container and returns the dialog. show then puts the window at the bottom edge at full screen
 * width with the popup animation before displaying it.
 */
package com.garlanix.tg.framework.widget.filter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.util.DensityUtils;

import com.garlanix.tg.parent.R;

public class FilterDialog extends Dialog {

    public FilterDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    @Override
    public void show() {
        // The window settings are applied on every show and before super.show, so gravity, width
        // and animation are already in place when the window appears; a null window skips them.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            // Full screen width with a height that wraps the content, so the dialog spans the
            // bottom of the screen like a sheet.
            dialogWindow.setLayout(DensityUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogWindow.setWindowAnimations(R.style.popupWindow_animation);
        }
        super.show();
    }

    public static class Builder {
        private Context context;
        private CharSequence title, positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener;
        private View contentView;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Reports BUTTON_POSITIVE first and dismisses afterwards, so the listener still sees the
         * dialog as open; this is only attached when a listener was set.
         */
        private void onPositiveClick(FilterDialog dialog, View view) {
            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            dialog.dismiss();
        }

        private void onNegativeClick(FilterDialog dialog, View view) {
            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            dialog.dismiss();
        }

        public FilterDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final FilterDialog dialog = new FilterDialog(context);
            // Inflated without a parent; it is added as content here and set again as the content
            // view at the end of create.
            View layout = inflater.inflate(R.layout.dialog_filter, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ((TextView) layout.findViewById(R.id.tv_dialog_title)).setText(title);
            // A null text hides the confirm button with INVISIBLE, so it still takes up space and
            // the cancel button keeps its place; a text with no listener shows the button, but
            // tapping it does nothing.
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.tv_confirm)).setText(positiveText);
                if (positiveListener != null) {
                    layout.findViewById(R.id.tv_confirm).setOnClickListener(v -> onPositiveClick(dialog, v));
                }
            } else {
                layout.findViewById(R.id.tv_confirm).setVisibility(View.INVISIBLE);
            }
            // The cancel button follows the same rule: a null text hides it, and it is only
            // clickable when a listener was set.
            if (negativeText !=null) {
                ((TextView) layout.findViewById(R.id.tv_cancel)).setText(negativeText);
                if (negativeListener != null) {
                    layout.findViewById(R.id.tv_cancel).setOnClickListener(v -> onNegativeClick(dialog, v));
                }
            } else {
                layout.findViewById(R.id.tv_cancel).setVisibility(View.INVISIBLE);
            }
            // The container is cleared first so its default children are dropped and only the
            // given view fills it at full width and height.
            if (contentView != null) {
                // 如果有自定义的内容，则添加到 content 里
                ((LinearLayout) layout.findViewById(R.id.dialog_container)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.dialog_container)).addView(contentView,
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // The content view and the cancelable flag, which defaults to true, are applied after
            // all the bindings above.
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Only a FilterLayout is accepted here, although the field can hold any View.
         */
        public Builder setContentView(FilterLayout contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * The negative text is taken as a String, while the positive button accepts any
         * CharSequence.
         */
        public Builder setNegativeButton(String text,
                                         DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }
    }
}
