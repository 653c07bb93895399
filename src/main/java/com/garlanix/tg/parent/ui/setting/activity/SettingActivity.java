/*
 * Settings screen whose clicks hand work to the injected SettingPresenter and whose view callbacks
 * get the results back. Version check, logout and write-off each start in the presenter.
 * exitSucceed and writtenOffFinish toast the message and, only on success, clear the local login
 * and close the screen. downloadNewApp passes update info on to UpdateHelper. The nested Param is
 * a serializable key/value holder with no part in this flow.
 */
package com.garlanix.tg.parent.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.garlanix.tg.parent.BuildInfo;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.dialog.CommonHintDialog;
import com.garlanix.tg.parent.ui.setting.contract.SettingContract;
import com.garlanix.tg.parent.ui.setting.presenter.SettingPresenter;
import com.garlanix.tg.parent.ui.update.model.UpdateAppInfoVo;
import com.garlanix.tg.parent.ui.update.utils.UpdateHelper;

import java.io.Serializable;

/**
 * 设置: check for a new version, log out, write off the account.
 */
public class SettingActivity extends MVPActivity<SettingPresenter> implements SettingContract.View {

    /**
     * Callers start the screen with this intent, which carries no extras.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectSettingActivity(this);
    }

    @Override
    protected void initEventAndData() {
        setToolBar(findViewById(R.id.toolbar), "设置");
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本 " + BuildInfo.versionName);
        findViewById(R.id.ll_check_update).setOnClickListener(v -> mPresenter.checkAppVersion());
        findViewById(R.id.tv_logout).setOnClickListener(v -> mPresenter.exit());
        findViewById(R.id.tv_written_off).setOnClickListener(v -> {
            // Write-off cannot be undone, so it waits for confirmation in a dialog, and only the
            // confirm callback reaches the presenter.
            CommonHintDialog dialog = new CommonHintDialog(this, "注销账号",
                    "注销后账号的全部信息将被清除且无法恢复，是否确定注销？", new String[]{"取消", "确定注销"});
            dialog.setCallback(new CommonHintDialog.Callback() {
                @Override
                public void callback() {
                    // The dialog is dismissed before the request starts, so it is not left on
                    // screen while writtenOffFinish runs.
                    dialog.dismiss();
                    mPresenter.writtenOff();
                }

                @Override
                public void cancel() {
                }
            });
            dialog.show();
        });
    }

    @Override
    public void exitSucceed(boolean succeed, String msg) {
        showToast(msg);
        // On failure the screen stays open with the login kept, so the user can try again.
        if (succeed) {
            UserLoginManager.getInstance().logout();
            finish();
        }
    }

    @Override
    public void writtenOffFinish(boolean succeed, String msg) {
        showToast(msg);
        // Same ending as exitSucceed: a written-off account is also logged out locally before the
        // screen closes.
        if (succeed) {
            UserLoginManager.getInstance().logout();
            finish();
        }
    }

    @Override
    public void downloadNewApp(UpdateAppInfoVo updateAppInfoVo) {
        UpdateHelper.downloadApp(this, updateAppInfoVo, true);
    }

    /**
     * One key=value pair of a parameter string, e.g. the taoke parameters of a link.
     */
    public static class Param implements Serializable {
        /**
         * Both fields are final and set once in the constructor, so a Param never changes after it
         * is built.
         */
        private final String key;
        private final String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
