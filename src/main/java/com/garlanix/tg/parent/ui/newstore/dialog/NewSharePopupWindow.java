/*
 * Shows a full-screen share popup that dims the host activity and offers two share rows. When a
 * poster is given, it also shows that poster and a save action. Taps on the share rows go to an
 * IShareListener. The save action checks storage permission, copies the poster file on a
 * background thread into a cache folder and then, on the main thread, inserts it into the system
 * image store. Glide loads the poster twice: once to learn its size and once into the image view
 * with center crop and rounded corners. The context must be an Activity, and a FragmentActivity
 * when permission is requested.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.common.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.garlanix.tg.common.utils.FileUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.common.utils.CacheDirManager;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.m7.imkfsdk.chat.dialog.PermissionDescDialog;
import com.m7.imkfsdk.utils.permission.PermissionX;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class NewSharePopupWindow extends PopupWindow {
    private View rootView;
    private Context mContext;
    /**
     * May stay null; then taps on the two share rows do nothing.
     */
    private IShareListener listener;
    private LinearLayout mLlSave;
    private ImageView mIvPoster;
    private LinearLayout llDismiss;
    private RelativeLayout mRliv;
    private LinearLayout llWeixin;
    private LinearLayout llCircleCriend;
    /**
     * Set only in the isWeixin == 0 branch with a non-empty poster; the save task returns early
     * while it is empty.
     */
    private String mFilePath;

    public interface IShareListener {
        void weiXin();

        void circleFriend();

        void downLoad(String url);
    }

    public void setListener(IShareListener listener) {
        this.listener = listener;
    }

    /**
     * isWeixin 0 selects poster mode; any other value hides the save row and makes the poster area
     * invisible, so it still takes its space.
     */
    public NewSharePopupWindow(Context context, String posterImg, int isWeixin) {
        super(context);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.popup_new_share, null);
        mLlSave = rootView.findViewById(R.id.ll_save);
        mIvPoster = rootView.findViewById(R.id.iv_poster);
        llWeixin = rootView.findViewById(R.id.ll_weixin);
        llCircleCriend = rootView.findViewById(R.id.ll_circle_friend);
        llDismiss = rootView.findViewById(R.id.ll_dismiss);
        mRliv = rootView.findViewById(R.id.rl_iv);
        setContentView(rootView);
        setOutsideTouchable(false);
        setTouchable(true);
        // A focusable popup takes key input, so the back key dismisses it.
        setFocusable(true);

        // The host window is dimmed to 70 % as soon as the popup is constructed, not when it is
        // shown; the dismiss listener below restores full opacity.
        backgroundAlpha(0.7f);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        mLlSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });

        llWeixin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.weiXin();
                }
            }
        });

        llCircleCriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.circleFriend();
                }
            }
        });

        mRliv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The empty listener makes the poster clickable, so a tap on it is consumed and does
        // nothing.
        mIvPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        llDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (isWeixin == 0) {
            if (TextUtils.isEmpty(posterImg)) {
                mLlSave.setVisibility(View.GONE);
            } else {
                mFilePath = posterImg;
                // The request listener only reacts to failure, by hiding the save row; returning
                // false lets Glide carry on with its normal handling in both callbacks.
                Glide.with(context).load(posterImg).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mLlSave.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull @NotNull Drawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Drawable> transition) {
                        mLlSave.setVisibility(View.VISIBLE);
                        int imageWidth = resource.getIntrinsicWidth();
                        int imageHeight = resource.getIntrinsicHeight();
                        // The poster is 80 % of screen width with its aspect ratio kept, then
                        // capped at screen height minus 160 dp. Example: a 1080 x 1920 screen, a
                        // 600 x 1200 image and 160 dp = 480 px give width 864 and height 1728.
                        // Since 1728 exceeds 1440, height becomes 1440 and width 1440 * 600 / 1200
                        // = 720.
                        int newWidth = (int) (DensityUtils.getScreenWidth() * 0.8);
                        int newHeight = newWidth * imageHeight / imageWidth;
                        if (DensityUtils.getScreenHeight() - DensityUtils.dpToPx(160.0F) < newHeight) {
                            newHeight = DensityUtils.getScreenHeight() - DensityUtils.dpToPx(160.0F);
                            newWidth = newHeight * imageWidth / imageHeight;
                        }
                        // The existing params object is changed in place, before the second load
                        // into the view.
                        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mIvPoster.getLayoutParams();
                        linearParams.height = newHeight;
                        linearParams.width = newWidth;
                        // CenterCrop runs before GlideRoundTransform, so the corners of radius
                        // argument 4 are rounded on the already cropped image.
                        Glide.with(context).load(posterImg).transform(new CenterCrop(), new GlideRoundTransform(mContext, 4)).into(mIvPoster);
                    }
                });
            }
        } else {
            mLlSave.setVisibility(View.GONE);
            mRliv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the alpha of the host activity's whole window, where 1f restores it; requires an
     * Activity context, since the cast throws otherwise.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Renders the drawable at its intrinsic size; a non-opaque drawable gets ARGB_8888 to keep
     * alpha, an opaque one RGB_565. setBounds changes the drawable's own bounds as a side effect.
     */
    public static final Bitmap drawableToBitmap(Drawable drawable) {//Draweble转换成Bitmap
        Bitmap bitmap = Bitmap
                .createBitmap(

                        drawable.getIntrinsicWidth(),
                        // 取drawable的宽

                        drawable.getIntrinsicHeight(),
                        // 取drawable的高

                        drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                : Bitmap.Config.RGB_565);
        // 取drawable的颜色格式

        Canvas canvas = new Canvas(bitmap);
        // 建立对应bitmap的画布

        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        // 把drawable内容画到画布中

        drawable.draw(canvas);
        return bitmap;
    }

    private void saveImage() {
        // The request path runs only when neither storage permission is granted; the explanation
        // dialog is shown alongside the request and closed on either outcome.
        if (!PermissionX.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                !PermissionX.isGranted(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // 还没有获得存储权限
            PermissionDescDialog descDialog = new PermissionDescDialog(mContext,
                    mContext.getResources().getString(R.string.permission_store_title),
                    mContext.getResources().getString(R.string.permission_store_content));
            descDialog.show();
            PermissionXUtil.checkPermission((FragmentActivity) mContext, new OnRequestCallback() {
                @Override
                public void requestSuccess() {
                    descDialog.dismiss();
                    startSaveImageTask();
                }

                @Override
                public void requestFail() {
                    descDialog.dismiss();
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Saving continues from requestSuccess instead; on failure nothing is saved.
            return;
        }
        startSaveImageTask();
    }

    /**
     * File copying runs on a new thread, and the gallery insert and toasts are posted back to the
     * main looper. If the copy fails, no message is shown.
     */
    private void startSaveImageTask() {
        Thread t = new Thread() {
            @Override
            public void run() {
                super.run();
                if (StringUtils.isEmpty(mFilePath)) {
                    return;
                }
                // The name comes from milliseconds since boot, e.g. 5234187.jpg, and the file goes
                // into the cache directory for "poster".
                String filename = SystemClock.elapsedRealtime() + ".jpg";
                String saveFile = CacheDirManager.getInstance().getDirPath("poster") + File.separator + filename;
                boolean b = FileUtils.copyFile(mFilePath, saveFile);
                if (b) {
                    final String finalSaveFile = saveFile;
                    final String finalFilename = filename;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        saveToGallery(finalSaveFile, finalFilename);
                    });
                }
            }

            private void saveToGallery(String imgPath, String filename) {
                try {
                    // insertImage adds the copied file to the media store under the given title;
                    // any exception, including one from the broadcast, shows the failure toast
                    // instead.
                    MediaStore.Images.Media.insertImage(mContext.getContentResolver(), imgPath, filename, null);
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(imgPath)));
                    ToastHelper.showToast("已保存至系统图库");
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.showToast("保存失败");
                }
            }
        };
        t.start();
    }
}
