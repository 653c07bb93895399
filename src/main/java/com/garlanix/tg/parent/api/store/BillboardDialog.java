/*
 * Shows a centred advertising dialog that cannot be cancelled and whose image is loaded from a
 * URL. Callers create a Builder, set the image URL with setText and optionally an ADListener, then
 * call build, which inflates dialog_billboard, wires the clicks, starts the Glide load and shows
 * the dialog before returning it. Tapping the image or the close icon first dismisses the dialog
 * and then notifies the listener through onClick or onClose. The close icon stays hidden until the
 * image has loaded, and a failed load dismisses the dialog.
 */
package com.garlanix.tg.parent.api.store;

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
import app.common.util.DensityUtils;

public class BillboardDialog extends Dialog {

    /**
     * build reads the image URL only once, but the click handlers read listener from this builder
     * when a tap happens, so a listener set after build still receives the events.
     */
    public static class Builder{

        public interface ADListener {
            void onClick(BillboardDialog dialog);

            void onClose();

        }

        private ADListener listener;
        private ImageView ivAD;
        private ImageView ivClose;
        private Context mContext;
        private String mThumb;

        public Builder(Context context) {
            this.mContext = context;
        }

        public BillboardDialog build() {
            BillboardDialog dialog = new BillboardDialog(mContext);
            // With both flags off, Back and touches outside the dialog do not dismiss it; the only
            // ways out are the two image views or a failed image load.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_billboard);
            ivClose = dialog.findViewById(R.id.iv_close);
            ivAD = dialog.findViewById(R.id.iv_ad);
            // The icon stays hidden until onResourceReady, so the user cannot close the dialog
            // before the advert appears.
            ivClose.setVisibility(View.GONE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClose();
                    }
                }
            });

            ivAD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog);
                    }
                }
            });

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setAttributes(lp);

            // The width is 90% of the screen width, for example 972 px on a 1080 px screen, and
            // the height follows the image; these are LinearLayout params for the view's parent.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (ScreenUtils.getScreenWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
            ivAD.setLayoutParams(layoutParams);

            // The corner radius is 15 dp converted to pixels for the current density before it
            // reaches the rounding transform.
            Glide.with(mContext).load(mThumb)
                    .transform(new GlideRoundTransform(mContext, DensityUtils.dp2px(mContext, 15.0F)))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide continue its normal failure handling
                            // after the dialog has been dismissed.
                            dialog.dismiss();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide set the drawable into ivAD as usual; this
                            // only reveals the close icon.
                            ivClose.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .into(ivAD);

            // The dialog is already showing when build returns, while the image load finishes
            // asynchronously afterwards, so the close icon can appear later or the dialog can
            // close on its own.
            dialog.show();
            return dialog;
        }

        /**
         * The value set here is the image URL passed to Glide in build.
         */
        public Builder setText(String text) {
            this.mThumb = text;
            return this;
        }

        public Builder setADListener(ADListener listener) {
            this.listener = listener;
            return this;
        }



    }



    /**
     * Applies the app's R.style.dialog theme; the other constructors leave the theme to the
     * caller.
     */
    public BillboardDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    public BillboardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BillboardDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
