/*
 * Shows a centered alert dialog that a nested Builder puts together. The Builder setters only
 * record title, message, button texts and listeners, a custom body view and three flags. create()
 * then inflates the shared alert layout, fills it from those values, hides any button that has no
 * text, and wires click handlers that report to the caller's DialogInterface listeners with the
 * dialog itself. show() sets the window's gravity and scale animation right before each display.
 */
package com.garlanix.tg.parent.common.widget.dialog;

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

import com.garlanix.tg.parent.R;

public class CommonAlertDialog extends Dialog {

    public CommonAlertDialog(Context context) {
        // Applies the shared common dialog style, and Builder.create always uses this constructor.
        super(context, R.style.dialog_common);
    }

    public CommonAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void show() {
        // Window settings are applied at show time and skipped when the dialog has no window.
        Window win = getWindow();
        if(win!=null) {
            win.setGravity(Gravity.CENTER);
            win.setWindowAnimations(R.style.window_anima_scale);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Helper class for creating a custom dialog.
     */
    public static class Builder {

        private Context context;
        private CharSequence title;
        private CharSequence message;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private CharSequence positiveText;
        private CharSequence negativeText;
        //点击背景是否消失 默认false
        private boolean cancelable;
        private View contentView;

        //是否无title  默认有
        private boolean isNoTitle;
        //是否点击确定后自动消失 默认消失
        private boolean autoSubmit = true;


        /**
         * The context resolves the resource-id overloads, inflates the layout and becomes the
         * dialog's context.
         */
        public Builder(Context context) {
            this.context = context;
        }


        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * The int is a string resource id, resolved through the context at call time, not a number
         * to display.
         */
        public Builder setMessage(int message) {
            this.message = context.getText(message);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getText(title);
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }
        //设置点击确定后是否自动dismiss  默认true
        public Builder setAutoSubmit(boolean auto){
            this.autoSubmit = auto;
            return this;
        }

        public Builder setPositiveButton(int positiveText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = context.getText(positiveText);
            this.positiveListener = listener;

            return this;
        }

        public Builder setPositiveButton(CharSequence positiveText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeText = context.getText(negativeText);
            this.negativeListener = listener;
            return this;
        }

        /**
         * Unlike the positive setter, this overload takes a String, so other CharSequence values
         * must go through the int overload or be converted first.
         */
        public Builder setNegativeButton(String negativeText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable){
            this.cancelable = cancelable;
            return this;
        }

        public Builder setNoTitle(boolean isNoTitle){
            this.isNoTitle = isNoTitle;
            return this;
        }

        /**
         * Each call inflates a fresh layout and a new dialog, so one Builder can produce several
         * independent dialogs from its current settings.
         */
        public CommonAlertDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CommonAlertDialog dialog = new CommonAlertDialog(context);
            View layout = inflater.inflate(R.layout.dialog_alert_common,null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the title and message
            ((TextView) layout.findViewById(R.id.tv_dialog_title)).setText(title);
            ((TextView) layout.findViewById(R.id.tv_dialog_message)).setText(message);
            // GONE collapses the title so it keeps no space, though its text was still set above.
            if(isNoTitle){
                layout.findViewById(R.id.tv_dialog_title).setVisibility(View.GONE);
            }

            // set the confirm button
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.tv_dialog_positive))
                        .setText(positiveText);
                // A button with text but no listener is shown without a click handler, so tapping
                // it neither notifies anyone nor closes the dialog.
                if (positiveListener != null) {
                    layout.findViewById(R.id.tv_dialog_positive)
                            .setOnClickListener(new android.view.View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                    // Only the positive button honours autoSubmit; with it off,
                                    // the caller's listener must dismiss the dialog itself once
                                    // the input is accepted.
                                    if(autoSubmit){
                                        dialog.dismiss();
                                    }
                                }
                            });
                }
            } else {
                layout.findViewById(R.id.tv_dialog_positive)
                        .setVisibility(View.GONE);
                // When one button is missing, the remaining one is marked activated so the layout
                // can style a lone button differently. For example, setting only a negative text
                // hides the positive button and activates the negative one.
                layout.findViewById(R.id.tv_dialog_negative).setActivated(true);
            }
            // set the cancel button
            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.tv_dialog_negative))
                        .setText(negativeText);
                if (negativeListener != null) {
                    layout.findViewById(R.id.tv_dialog_negative)
                            .setOnClickListener(new android.view.View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                    // The negative button always closes the dialog after its
                                    // listener runs.
                                    dialog.dismiss();
                                }
                            });
                }
            } else {
                layout.findViewById(R.id.tv_dialog_negative)
                        .setVisibility(View.GONE);
                layout.findViewById(R.id.tv_dialog_positive).setActivated(true);
            }
            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tv_dialog_message)).setText(message);
            } else if (contentView != null) {
                // if no message set add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.lly_dialog_content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.lly_dialog_content))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // The body now holds either the message text or, only when message was null,
            // contentView in place of the default children. This call makes the filled layout the
            // dialog's whole content.
            dialog.setContentView(layout);
            // cancelable defaults to false, so the back key does not close the dialog either
            // unless setCancelable(true) was called.
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }


}
