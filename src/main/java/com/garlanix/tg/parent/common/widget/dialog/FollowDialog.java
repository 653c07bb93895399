/*
 * Builds a centered two-button dialog, by default from the dialog_follow_common layout, with the
 * same flow as AlertCommonDialog. Chained setters store title, message, button texts, listeners
 * and flags; create() inflates the layout, fills each view by id and returns a new FollowDialog;
 * show() centers the window and applies the scale animation. Clicks are routed back through the
 * builder, which runs the stored listener and then decides whether to dismiss.
 */
package com.garlanix.tg.parent.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;

public class FollowDialog extends Dialog{

    public FollowDialog(Context context) {
        super(context, R.style.dialog_common);
    }

    public FollowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // getWindow() may return null, so gravity and animation are set only when a window exists;
        // doing it before super.show() means the first appearance already uses them.
        Window win = this.getWindow();
        if(win != null) {
            win.setGravity(Gravity.CENTER);
            win.setWindowAnimations(R.style.window_anima_scale);
        }
        super.show();
    }


    public static class Builder {
        private Context context;
        private CharSequence message;
        private CharSequence title = "";
        private CharSequence positiveText;
        private CharSequence negativeText;

        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        private boolean autoSubmit = true;
        private boolean autoDismiss = true;
        /**
         * Java's default of false applies, so the built dialog ignores the back key unless
         * setCancelable(true) is called first.
         */
        private boolean cancelable;
        /**
         * Layouts passed to setLayout need the ids create() looks up: the four TextViews for
         * title, message and both buttons, plus a LinearLayout lly_dialog_content when a custom
         * view is set.
         */
        private int layoutResId = R.layout.dialog_follow_common;
        private View customView;

        /**
         * Overwritten by each create(); onPositiveClick and onNegativeClick pass and dismiss
         * whatever this field holds at click time.
         */
        private FollowDialog dialog;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        private void onPositiveClick(View v) {
            // create() registers this handler only for a non-null listener, yet the field is read
            // when the click happens, not when the dialog is built.
            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            // Example: with autoDismiss true and autoSubmit false, a positive click runs the
            // listener and leaves the dialog open, while a negative click runs its listener and
            // closes it.
            if (autoDismiss && autoSubmit) {
                dialog.dismiss();
            }
        }

        private void onNegativeClick(View v) {
            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            if (autoDismiss) {
                dialog.dismiss();
            }
        }

        public FollowDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new FollowDialog(context);
            // A null parent means the XML root's layout_width and layout_height are not applied
            // during inflation.
            View view = inflater.inflate(layoutResId, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            ((TextView)view.findViewById(R.id.tv_dialog_title)).setText(title);
            ((TextView)view.findViewById(R.id.tv_dialog_message)).setText(message);

            // The title view is hidden when the title is null or has no characters, and shown
            // otherwise.
            if(TextUtils.isEmpty(title)){
                ((TextView)view.findViewById(R.id.tv_dialog_title)).setVisibility(View.GONE);
            }else{
                ((TextView)view.findViewById(R.id.tv_dialog_title)).setVisibility(View.VISIBLE);
            }

            // Each button is shown only when its text is non-null; a missing text hides that
            // button and sets the other one activated, so with neither text both are hidden and
            // both activated.
            if (positiveText != null) {
                ((TextView)view.findViewById(R.id.tv_dialog_positive)).setText(positiveText);
                // Text without a listener leaves the button visible with no click handler attached
                // by this method.
                if (positiveListener != null) {
                    ((TextView)view.findViewById(R.id.tv_dialog_positive)).setOnClickListener(btn->onPositiveClick(btn));
                }
            } else {
                // if no confirm button just set the visibility to GONE
                ((TextView)view.findViewById(R.id.tv_dialog_positive)).setVisibility(View.GONE);
                ((TextView)view.findViewById(R.id.tv_dialog_negative)).setActivated(true);
            }


            if (negativeText != null) {
                ((TextView)view.findViewById(R.id.tv_dialog_negative)).setText(negativeText);
                if (negativeListener != null) {
                    ((TextView)view.findViewById(R.id.tv_dialog_negative)).setOnClickListener(btn->onNegativeClick(btn));
                }
            } else {
                ((TextView)view.findViewById(R.id.tv_dialog_negative)).setVisibility(View.GONE);
                ((TextView)view.findViewById(R.id.tv_dialog_positive)).setActivated(true);
            }

            // A non-null message wins and customView is ignored; otherwise customView replaces all
            // children of lly_dialog_content and must have no parent at this point, or addView
            // throws.
            if (message != null) {
                ((TextView)view.findViewById(R.id.tv_dialog_message)).setText(message);
            } else if (customView != null) {
                ((LinearLayout)view.findViewById(R.id.lly_dialog_content)).removeAllViews();
                ((LinearLayout)view.findViewById(R.id.lly_dialog_content)).addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }

            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            return dialog;
        }

        /**
         * Returns null before the first create().
         */
        public FollowDialog getDialog() {
            return dialog;
        }

        public Builder setLayout(@LayoutRes int layoutId) {
            this.layoutResId = layoutId;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setAutoSubmit(boolean autoSubmit) {
            this.autoSubmit = autoSubmit;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCustomView(View v) {
            customView = v;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = context.getText(message);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * The int overloads resolve the resource right away through context.getText, keeping
         * styled text spans.
         */
        public Builder setNegativeButton(int negativeText, DialogInterface.OnClickListener listener) {
            this.negativeText = context.getText(negativeText);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(int positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = context.getText(positiveText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getText(title);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }
    }
}
