/*
 * Builds a centered, non-cancelable dialog that shows one image loaded from a URL and closes
 * through either the image or a close icon. The Builder collects the image address and listener,
 * then build creates the dialog through getDialog and starts a Glide load. The dialog is returned
 * unshown and is shown only once the image has loaded and the context is still a live activity. A
 * stored preference can switch the dialog's content to grayscale.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.PreferenceHelper;

public class BillboardDialog extends Dialog {

    /**
     * Uses the app's dialog_common style; the Builder always goes through this constructor.
     */
    public BillboardDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    public BillboardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BillboardDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * getDialog stores the close and image views in Builder fields, and the Glide callback in
     * build later reads those fields.
     */
    public static class Builder {
        private Context mContext;
        private LinearLayout ll_dialog;
        private String mThumb;
        private ImageView ivClose;
        private ImageView ivAD;
        private ADListener listener;

        public interface ADListener {
            void onClick(BillboardDialog dialog);

            void onClose();
        }

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * The returned dialog is not yet showing; callers get it shown only through
         * onResourceReady, and a failed load dismisses it instead.
         */
        public BillboardDialog build() {
            BillboardDialog g = getDialog();

            Glide.with(mContext).load(mThumb).into(new CustomTarget<Drawable>() {


                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Guards against showing a dialog after its activity has finished or been
                    // destroyed while the image was loading.
                    if (ActivityUtils.isActivityAlive(mContext)) {
                        ivAD.setImageDrawable(resource);
                        g.show();
                        // The close icon stays hidden from getDialog until the image is in place,
                        // so it never appears over an empty dialog.
                        ivClose.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (ActivityUtils.isActivityAlive(mContext)) {
                        g.dismiss();
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return g;
        }


        /**
         * Both cancel flags are off, so back and outside touches do nothing and the close icon and
         * the image are the only ways out; each dismisses first, then tells the listener, if any.
         */
        BillboardDialog getDialog() {
            BillboardDialog g = new BillboardDialog(mContext);
            g.setCanceledOnTouchOutside(false);
            g.setCancelable(false);
            g.setContentView(R.layout.dialog_billboard);

            ll_dialog = g.findViewById(R.id.ll_dialog);

            ivClose = g.findViewById(R.id.iv_close);
            ivAD = g.findViewById(R.id.iv_ad);

            ivClose.setVisibility(View.GONE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    g.dismiss();
                    if (listener != null) {
                        listener.onClose();
                    }
                }
            });

            ivAD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    g.dismiss();
                    if (listener != null) {
                        listener.onClick(g);
                    }
                }
            });

            // 根据配置切换灰色显示
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            PreferenceHelper helper = new PreferenceHelper(mContext,"changeColor");
            // Reads key "color" from the "changeColor" preferences with "0" as default; only the
            // exact value "1" turns saturation to 0, which renders the content in gray.
            String color = helper.getString("color","0");
            if (color.equals("1")) {
                colorMatrix.setSaturation(0);
            } else {
                colorMatrix.setSaturation(1);
            }
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            // The color filter takes effect by drawing the whole layout through a hardware layer
            // with this paint.
            ll_dialog.setLayerType(View.LAYER_TYPE_HARDWARE, paint);

            //设置窗口大小

            Window window = g.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            // A fixed 315dp width with content height, centered, with a scale animation and a
            // transparent window background.
            wl.width = SizeUtils.dp2px(315);  //设置宽
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;  //高度自适应

            window.setGravity(Gravity.CENTER);
            window.setAttributes(wl);
            window.setWindowAnimations(R.style.window_anima_scale);
            window.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_transparent));
            return g;
        }

        /**
         * The value becomes the Glide load source in build, so it must be set before build is
         * called.
         */
        public Builder setText(String thumb) {
            mThumb = thumb;
            return this;
        }

        public Builder setADListener(ADListener adListener) {
            listener = adListener;
            return this;
        }


    }
}
