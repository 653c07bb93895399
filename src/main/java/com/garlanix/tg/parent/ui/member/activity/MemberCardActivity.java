/*
 * Shows a member card poster and lets the user save it to the gallery or share it to the WEIXIN
 * and WEIXIN_CIRCLE platforms through the Umeng share library. initEventAndData shows a loading
 * dialog and asks the presenter for the poster. On success, getVipCardPosterFinish stores the
 * returned path in mFilePath and loads it with Glide; on failure it shows the message and closes.
 * Saving and sharing both depend on mFilePath and return silently while it is empty, so they do
 * nothing until the poster has loaded.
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
import com.garlanix.tg.parent.ui.member.contract.MemberCardContract;
import com.garlanix.tg.parent.ui.member.presenter.MemberCardPresenter;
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

public class MemberCardActivity extends MVPActivity<MemberCardPresenter> implements MemberCardContract.View {

    @BindView(R.id.iv_poster)
    ImageView mIvPoster;

    /**
     * Local path of the loaded poster; it stays null until getVipCardPosterFinish succeeds and is
     * read on the save thread as well as on the main thread.
     */
    private String mFilePath;

    /**
     * Applies the fade pair to the caller's transition; finish() applies the same pair when the
     * page closes, so entry and exit match.
     */
    public static void startActivity(final Activity activity) {
        activity.startActivity(new Intent(activity, MemberCardActivity.class));
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * On failure the filePath argument carries the error text, which is toasted before the page
     * closes.
     */
    @Override
    public void getVipCardPosterFinish(boolean isSuccess, String filePath) {
        dismissLoadingDialog();

        if (isSuccess) {
            mFilePath = filePath;
            Glide.with(this).load(filePath).dontAnimate().into(mIvPoster);
        } else {
            showToast(filePath);
            finish();
        }
    }

    @Override
    protected void initEventAndData() {
        showLoadingDialog("");
        mPresenter.getMemberCardPoster();

        // A tap on the background container closes the page. The empty listeners make the poster
        // and ll_platform clickable, so taps on them are consumed instead of reaching the
        // container.
        findViewById(R.id.container).setOnClickListener(view -> finish());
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
        getActivityComponent().injectMemberCardActivity(this);
    }

    /**
     * Passes every activity result on to UMShareAPI so the share library can handle results from
     * the flow it started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({
            R.id.ll_save,
            R.id.ll_circle,
            R.id.ll_wechat
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ll_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_save:
                saveImage();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for permission only when neither the write nor the read storage permission is granted;
     * if either one is already held, the copy starts at once. The description dialog stays visible
     * during the request and is dismissed on either outcome, and a denial ends without any
     * message.
     */
    private void saveImage() {
        if (!PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && !PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            final PermissionDescDialog dialog = new PermissionDescDialog(this,
                    getResources().getString(R.string.permission_store_title), getResources().getString(R.string.permission_store_content));
            dialog.show();
            PermissionXUtil.checkPermission(this, new OnRequestCallback() {
                @Override
                public void requestFail() {
                    dialog.dismiss();
                }

                @Override
                public void requestSuccess() {
                    dialog.dismiss();
                    startSaveImageTask();
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            startSaveImageTask();
        }
    }

    private void startSaveImageTask() {
        // The file copy runs off the main thread, and the gallery insert is posted back to the
        // main looper, where showToast runs.
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (StringUtils.isEmpty(mFilePath)) {
                    return;
                }


                // The name comes from elapsedRealtime, the milliseconds since boot, giving for
                // example 123456789.jpg; the same string is used as the gallery title.
                String date = SystemClock.elapsedRealtime() + ".jpg";
                String saveFilePath = CacheDirManager.getInstance().getDirPath("poster") + File.separator + date;
                // If the copy fails, nothing is posted and no message is shown.
                if (FileUtils.copyFile(mFilePath, saveFilePath)) {
                    new Handler(Looper.getMainLooper()).post(() -> saveToGallery(saveFilePath, date));
                }
            }

            private void saveToGallery(String filePath, String date) {
                try {
                    // Inserts the copied file rather than mFilePath, then broadcasts a media scan
                    // for that path; an exception from either step ends in the failure toast.
                    MediaStore.Images.Media.insertImage(getContentResolver(), filePath, date, null);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse(filePath)));
                    showToast("已保存至系统图库");
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("保存失败");
                }
            }
        }.start();
    }

    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // 错误码 2008：目标平台的客户端未安装
            if (throwable.getMessage().contains("2008")) {
                // Only errors whose message contains 2008 produce a toast; every other share error
                // passes silently.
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
            // Cancelling only dismisses the loading dialog.
            dismissLoadingDialog();
        }
    };


    private void share(SHARE_MEDIA platform) {
        if (StringUtils.isEmpty(mFilePath)) {
            return;
        }

        try {
            // The same bytes serve as both the shared image and its thumbnail; a read or share
            // exception is only printed.
            byte[] bitmap = FileUtils.readFileBytes(mFilePath);
            UMImage image = new UMImage(this, bitmap);
            UMImage thumb = new UMImage(this, bitmap);
            image.setThumb(thumb);
            new ShareAction(this).setPlatform(platform)
                    .withMedia(image).setCallback(mShareListener).share();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
