/*
 * Builds and immediately shows a centered, non-cancelable dialog with three choices, take photo,
 * video, and choose photo or video, plus a close icon. The Builder holds the context and listener,
 * and build wires each view to dismiss the dialog first and then call the matching listener method
 * if a listener is set.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.garlanix.tg.parent.R;

public class ChoosePhotoDialog extends Dialog {

    /**
     * Uses the dialog_common style, the one the Builder always uses.
     */
    public ChoosePhotoDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    public ChoosePhotoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChoosePhotoDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Context mContext;
        private LinearLayout ll_takephoto;
        private String mThumb;
        private ImageView ivClose;
        private LinearLayout ll_video;
        private LinearLayout ll_choose_photo_video;
        private ADListener listener;

        public interface ADListener {
            void onTakePhotoClick(ChoosePhotoDialog dialog);

            void onVideoClick(ChoosePhotoDialog dialog);

            void onChoosePhotoAndVideoClick(ChoosePhotoDialog dialog);

            void onClose();
        }

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Returns a dialog that is already showing, so callers must not expect to configure it
         * further before display.
         */
        public ChoosePhotoDialog build() {
            ChoosePhotoDialog g = new ChoosePhotoDialog(mContext);
            g.setCanceledOnTouchOutside(false);
            // Back presses and outside touches are disabled, so the four wired views are the only
            // ways this class closes the dialog.
            g.setCancelable(false);
            g.setContentView(R.layout.dialog_choosephoto);

            ivClose = g.findViewById(R.id.iv_close);
            ll_takephoto = g.findViewById(R.id.ll_takephoto);
            ll_video = g.findViewById(R.id.ll_video);
            ll_choose_photo_video = g.findViewById(R.id.ll_choose_photo_video);

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing before the callback means a listener that opens a camera or
                    // picker does so with the dialog already gone.
                    g.dismiss();
                    if (listener != null) {
                        listener.onClose();
                    }

                }
            });

            ll_takephoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    g.dismiss();
                    if (listener != null) {
                        listener.onTakePhotoClick(g);
                    }
                }
            });

            ll_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    g.dismiss();
                    if (listener != null) {
                        listener.onVideoClick(g);
                    }
                }
            });

            ll_choose_photo_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    g.dismiss();
                    if (listener != null) {
                        listener.onChoosePhotoAndVideoClick(g);
                    }
                }
            });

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

            g.show();

            return g;
        }

        /**
         * Only stores the value; build does not read it.
         */
        public Builder setText(String thumb) {
            mThumb = thumb;
            return this;
        }

        /**
         * The listener field is read at click time, so a listener set after build still receives
         * later clicks.
         */
        public Builder setADListener(ADListener adListener) {
            listener = adListener;
            return this;
        }
    }
}
