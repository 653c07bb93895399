/*
 * Shows a member invitation poster that closes on a tap outside it, and lets the user share the
 * poster to WeChat chat or Moments or save it to the gallery. On start it shows a loading dialog
 * and asks the presenter for the poster, and getVipCardPosterFinish receives the answer. A
 * successful answer stores the poster's local file path in mFilePath. Both share and save read
 * that path and do nothing until it is set. Sharing goes through the Umeng SDK, which also needs
 * the activity results forwarded to it. Saving copies the file on a worker thread and then
 * registers the copy with the gallery on the main thread.
 */
package com.garlanix.tg.parent.ui.member.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlanix.tg.common.utils.FileUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.common.utils.CacheDirManager;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.member.contract.MemberInviteContract;
import com.garlanix.tg.parent.ui.member.presenter.MemberInvitePresenter;
import com.m7.imkfsdk.chat.dialog.PermissionDescDialog;
import com.m7.imkfsdk.utils.permission.PermissionX;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

/**
 * 邀请好友等
 */
public class MemberInviteActivity extends MVPActivity<MemberInvitePresenter> implements MemberInviteContract.View {

    @BindView(R.id.iv_poster)
    ImageView mIvPoster;

    private String mFilePath;

    /**
     * Share callbacks arrive from the Umeng SDK. Only errors and cancellation are acted on.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // A toast appears only for errors whose message contains 2008. It names the missing
            // app for the QQ and WeChat platforms. Any other error is ignored.
            if (throwable.getMessage().contains("2008")) {
                if (share_media.equals(SHARE_MEDIA.QQ) || share_media.equals(SHARE_MEDIA.QZONE)) {
                    showToast("未安装QQ应用");
                } else if (share_media.equals(SHARE_MEDIA.WEIXIN) || share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    showToast("未安装微信应用");
                } else {
                    showToast(throwable.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            dismissLoadingDialog();
        }
    };


    /**
     * Opens the screen with a fade. finish uses the same fade, so the screen fades both in and
     * out.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MemberInviteActivity.class));
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * On success, result is the poster's file path. It is kept for share and save and is also
     * shown in the image view. On failure, result is the message to show, and the screen closes
     * because there is nothing to share.
     */
    @Override
    public void getVipCardPosterFinish(boolean isSuccess, String result) {
        dismissLoadingDialog();
        if (isSuccess) {
            mFilePath = result;
            Glide.with(this).load(result).dontAnimate().into(mIvPoster);
        } else {
            showToast(result);
            finish();
        }
    }

    @Override
    protected void initEventAndData() {
        // The loading dialog opened here is closed by getVipCardPosterFinish.
        showLoadingDialog("");
        mPresenter.getVipCardPoster();
        // Tapping the backdrop closes the screen.
        findViewById(R.id.container).setOnClickListener(view -> finish());
        // These listeners do nothing, but they make the poster and the platform bar clickable.
        // Taps on them are consumed there and do not reach the container, which would close the
        // screen.
        findViewById(R.id.iv_poster).setOnClickListener(view -> {

        });
        findViewById(R.id.ll_platform).setOnClickListener(view -> {

        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_member_invite;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectMemberInviteActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng SDK needs the results of the apps it launched in order to finish a share and
        // fire mShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ll_save, R.id.ll_wechat, R.id.ll_circle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_save:
                saveImage();
                break;
            case R.id.ll_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
    }

    /**
     * 保存图片
     */
    private void saveImage() {
        // Either storage permission being granted is enough to save. Otherwise a dialog explains
        // the request while only the write permission is asked for. The dialog is dismissed
        // whatever the answer.
        if (PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            startSaveImageTask();
        } else {
            PermissionDescDialog dialog = new PermissionDescDialog(this, getResources().getString(R.string.permission_store_title), getResources().getString(R.string.permission_store_content));
            dialog.show();
            PermissionXUtil.checkPermission(
                    this,
                    new OnRequestCallback() {
                        @Override
                        public void requestSuccess() {
                            dialog.dismiss();
                            startSaveImageTask();
                        }

                        @Override
                        public void requestFail() {
                            dialog.dismiss();
                        }
                    },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * 分享图片
     */
    private void share(SHARE_MEDIA platform) {
        // A click before the poster has loaded is ignored.
        if (StringUtils.isEmpty(mFilePath)) {
            return;
        }
        try {
            // The same file bytes serve as both the shared image and its thumbnail. A read or
            // share failure only prints the stack trace, so the user sees nothing.
            byte[] bytes = FileUtils.readFileBytes(mFilePath);
            UMImage image = new UMImage(this, bytes);
            image.setThumb(new UMImage(this, bytes));
            new ShareAction(this)
                    .setPlatform(platform)
                    .withMedia(image)
                    .setCallback(mShareListener)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The copy runs off the main thread. The MediaStore insert, the scan broadcast and the toast
     * are posted back to the main looper.
     */
    private void startSaveImageTask() {
        new Thread() {
            private void saveImageToGallery(String pathName, String imageName) {
                try {
                    MediaStore.Images.Media.insertImage(getContentResolver(), pathName, imageName, null);
                    // 最后通知图库更新
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(pathName)));
                    showToast("已保存至系统图库");
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("保存失败");
                }
            }

            public void run() {
                super.run();
                if (StringUtils.isEmpty(mFilePath)) {
                    return;
                }
                // The copy's name comes from the uptime in milliseconds. For example, 123456 gives
                // 123456.jpg in the poster cache folder, so each save makes a new file.
                String name = SystemClock.elapsedRealtime() + ".jpg";
                String newPath = CacheDirManager.getInstance().getCacheDir("poster") + File.separator + name;
                // If the copy fails, nothing is inserted and no toast is shown.
                if (FileUtils.copyFile(mFilePath, newPath)) {
                    new Handler(Looper.getMainLooper()).post(() -> saveImageToGallery(newPath, name));
                }
            }
        }.start();

    }
}
