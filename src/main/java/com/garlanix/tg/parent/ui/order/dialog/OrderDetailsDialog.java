/*
 * Shows a centred popup in one of two modes chosen by a popup tag. Image mode loads a rounded
 * picture with Glide and sizes the window to 90% of the screen width. Text mode shows a title and
 * subtitle at 70% width. The nested Builder collects settings through chained setters, and build()
 * then inflates the layout, wires the close and image taps to an optional listener, sizes the
 * window and shows the dialog.
 */
package com.garlanix.tg.parent.ui.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.blankj.utilcode.util.ScreenUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.common.utils.StringUtils;

public class OrderDetailsDialog extends Dialog {

    public OrderDetailsDialog(@NonNull Context context) {
        // This constructor applies the dialog_common style; the other constructors leave the
        // styling to the caller.
        super(context, R.style.dialog_common);
    }

    public OrderDetailsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OrderDetailsDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Holds view references and settings for one dialog. build() reads the settings when it is
     * called, so the setters must run before it, and each build call rebinds the view fields to
     * the new dialog.
     */
    public static class Builder {
        private Context mContext;
        private ImageView ivClose;
        private ADListener listener;
        private ImageView ivAD;
        LinearLayout mLlTitle;
        private TextView mTvTitle;
        private TextView mTvSubTitle;
        private String mTitle;
        private int mPopupTag;
        private String mSubTitle;
        private String mThumb;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Returns the dialog whether or not it was shown; in text mode with both strings empty it
         * comes back already dismissed. Any tag other than 1 or 2, including the default 0, skips
         * both branches, so the layout keeps its own visibility and the window keeps its default
         * size.
         */
        public OrderDetailsDialog build() {
            OrderDetailsDialog dialog = new OrderDetailsDialog(mContext);
            // A back press can still cancel the dialog, but a touch outside it cannot. A cancel
            // from the back key runs neither listener callback.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_order_details);

            ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
            ivAD = (ImageView) dialog.findViewById(R.id.iv_ad);
            mLlTitle = (LinearLayout) dialog.findViewById(R.id.ll_title);
            mTvTitle = (TextView) dialog.findViewById(R.id.tv_title);
            mTvSubTitle = (TextView) dialog.findViewById(R.id.tv_sub_title);
            ivClose.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    // The dialog is dismissed before the listener runs, so onClose and onClick
                    // both see a dialog that is already dismissed.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClose();
                    }
                }
            });
            ivAD.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog);
                    }
                }
            });

            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // The image loads asynchronously, so the dialog is shown at the end of build() first
            // and only dismissed later if loading fails.
            if (mPopupTag == 1) {
                mLlTitle.setVisibility(android.view.View.GONE);
                ivAD.setVisibility(android.view.View.VISIBLE);
                Glide.with(mContext).load(mThumb).transform(new GlideRoundTransform(mContext, 8)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        dialog.dismiss();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        // The close button is set visible only once the image is ready; before
                        // that, its state comes from the layout.
                        ivClose.setVisibility(android.view.View.VISIBLE);
                        return false;
                    }
                }).into(ivAD);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Width is 90% of the screen width, truncated to an int: a 1080-pixel screen gives
                // 972 pixels.
                layoutParams.width = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.9);
            } else if (mPopupTag == 2) {
                mLlTitle.setVisibility(android.view.View.VISIBLE);
                ivAD.setVisibility(android.view.View.GONE);
                // Text mode needs at least one of the two strings; when both are empty the dialog
                // is dismissed and returned without being shown.
                if (!StringUtils.isEmpty(mTitle) || !StringUtils.isEmpty(mSubTitle)) {
                    mTvTitle.setText(mTitle);
                    mTvSubTitle.setText(mSubTitle);
                } else {
                    dialog.dismiss();
                    return dialog;
                }
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Text mode uses 70% of the screen width: a 1080-pixel screen gives 756 pixels.
                layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.7);
            }
            // Attributes are applied after the width is chosen, and show() runs only when the
            // dialog was not dismissed above.
            window.setAttributes(layoutParams);
            dialog.show();
            return dialog;
        }

        public Builder setADListener(ADListener l) {
            this.listener = l;
            return this;
        }

        /**
         * Title and subtitle are read only in text mode, where at least one of them must be
         * non-empty for the dialog to be shown.
         */
        public Builder setTitleText(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setSubTitleText(String subTitle) {
            this.mSubTitle = subTitle;
            return this;
        }

        /**
         * Sets the source passed to Glide in image mode; text mode does not read it.
         */
        public Builder setImgText(String mThumb) {
            this.mThumb = mThumb;
            return this;
        }

        public Builder setPopupTag(int mPopupTag) {
            this.mPopupTag = mPopupTag;
            return this;
        }

        /**
         * Callbacks for the two tappable views: onClick fires for the image and receives the
         * dialog, and onClose fires for the close icon.
         */
        public interface ADListener {
            void onClick(OrderDetailsDialog dialog);

            void onClose();

        }
    }

}
