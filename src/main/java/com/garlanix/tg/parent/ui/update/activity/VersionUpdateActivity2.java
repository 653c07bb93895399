/*
 * Shows an update prompt from a VersionOptions extra and finishes at once if the extra is absent.
 * onCreate chooses one path for the button. openStore sends a market intent. download gives
 * PermissionComponent an install callback, subscribes to progress on the DownloadManager singleton
 * and starts the download. onDestroy clears that shared listener. For a forced update, the cancel
 * button is hidden, back does nothing and the screen stays open.
 */
package com.garlanix.tg.parent.ui.update.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.common.permissions.PermissionComponent;
import com.garlanix.tg.update.DownloadManager;
import com.garlanix.tg.update.VersionOptions;

import kotlin.Unit;

/**
 * The app update dialog: title and what is new, and a button that either opens the app store
 * ("去应用市场更新") or downloads the APK here and offers to install it ("立即更新", or when asked to
 * download directly). A forced update cannot be closed.
 */
public class VersionUpdateActivity2 extends BaseActivity {

    public static final String EXTRA_VERSION_OPTIONS = "extra_version_options";
    public static final String EXTRA_IS_DIRECT_DOWNLOAD = "extra_is_direct_download";
    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_DIRECT = "立即更新";
    /**
     * This request code is handed to handlInstall and checked in onActivityResult.
     */
    private static final int REQUEST_INSTALL = 1001;

    private VersionOptions mOptions;
    private TextView mBtnUpdate;
    private TextView mTvProgress;
    private ProgressBar mProgressBar;
    /**
     * Set when the download is done; until then onActivityResult does nothing.
     */
    private String mApkPath;

    @Override
    protected int getLayout() {
        return R.layout.activity_version_update;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOptions = (VersionOptions) getIntent().getSerializableExtra(EXTRA_VERSION_OPTIONS);
        if (mOptions == null) {
            finish();
            return;
        }
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        // Either the boolean extra or a type equal to TYPE_DIRECT picks download. For example,
        // type "去应用市场更新" with no boolean extra opens the store.
        boolean direct = getIntent().getBooleanExtra(EXTRA_IS_DIRECT_DOWNLOAD, false) || TYPE_DIRECT.equals(type);
        ((TextView) findViewById(R.id.tv_update_title)).setText(mOptions.getTitle());
        ((TextView) findViewById(R.id.tv_update_desc)).setText(mOptions.getDesc());
        mBtnUpdate = findViewById(R.id.btn_update);
        mBtnUpdate.setText(type == null ? TYPE_DIRECT : type);
        mTvProgress = findViewById(R.id.tv_update_progress);
        mProgressBar = findViewById(R.id.pb_update);
        View cancel = findViewById(R.id.btn_update_cancel);
        cancel.setVisibility(mOptions.isForceUpdate() ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> finish());
        mBtnUpdate.setOnClickListener(v -> {
            if (direct) {
                download();
            } else {
                openStore();
            }
        });
    }

    private void download() {
        // Disabling the button stops a second tap from starting another download; onFailure and
        // onActivityResult enable it again.
        mBtnUpdate.setEnabled(false);
        mProgressBar.setVisibility(View.VISIBLE);
        mTvProgress.setVisibility(View.VISIBLE);
        PermissionComponent.handlInstall(this, REQUEST_INSTALL, mOptions.isForceUpdate(), path -> {
            mApkPath = path;
            mTvProgress.setText("下载完成");
            // without the install permission the prompt shows on this screen, so it stays open
            if (!mOptions.isForceUpdate() && canInstall()) {
                finish();
            }
            // The callback is a Kotlin function type, so it must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        DownloadManager.getInstance().setOnDownloadProgressListener(new DownloadManager.OnDownloadProgressListener() {
            @Override
            public void onProgress(int percent) {
                // For example, 42 sets the bar to 42 and the label to "42%".
                mProgressBar.setProgress(percent);
                mTvProgress.setText(percent + "%");
            }

            @Override
            public void onFailure(String message) {
                // Tapping again calls download, which sets the callbacks anew and restarts the
                // download.
                mBtnUpdate.setEnabled(true);
                mTvProgress.setText(message);
                Toast.makeText(VersionUpdateActivity2.this, message, Toast.LENGTH_SHORT).show();
            }
        });
        // The download starts only after both listeners are set, so no progress is missed.
        DownloadManager.getInstance().download(mOptions);
    }

    private void openStore() {
        try {
            // FLAG_ACTIVITY_NEW_TASK opens the store page for this package in its own task.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // For a forced update this screen stays behind the store and shows again on return.
            if (!mOptions.isForceUpdate()) {
                finish();
            }
        } catch (ActivityNotFoundException e) {
            // If no app can open the market link, only a toast is shown and the screen stays open.
            Toast.makeText(this, "未找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean canInstall() {
        // Before Android 8.0 there is no per-app install permission, so this is true there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls();
    }

    /** Back from the install-sources settings the prompt opened: installs once allowed; the button works again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_INSTALL || mApkPath == null) {
            return;
        }
        mBtnUpdate.setEnabled(true);
        // If installs are still not allowed, nothing is installed, but the button works again for
        // another try.
        if (canInstall()) {
            AppUtils.installApp(mApkPath);
            if (!mOptions.isForceUpdate()) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!mOptions.isForceUpdate()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Otherwise the singleton would keep calling into this destroyed screen's views.
        DownloadManager.getInstance().setOnDownloadProgressListener(null);
        super.onDestroy();
    }
}
