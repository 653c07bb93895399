/*
 * Handles a forced IM logout by showing the text passed in the "message" extra and offering two
 * ways out. Relogin asks the injected SettingPresenter to exit. When exitSucceed comes back, the
 * local login is cleared and the login screen opens, whatever the outcome. Cancel only closes this
 * screen, and the other settings-contract callbacks do nothing here.
 */
package com.garlanix.tg.parent.ui.im.activity;

import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.setting.contract.SettingContract;
import com.garlanix.tg.parent.ui.setting.presenter.SettingPresenter;
import com.garlanix.tg.parent.ui.update.model.UpdateAppInfoVo;

/**
 * Shown when the IM account was logged in on another device: the user logs out here and logs in
 * again, or closes the screen.
 */
public class ForceOfflineActivity extends MVPActivity<SettingPresenter> implements SettingContract.View {

    @Override
    protected int getLayout() {
        return R.layout.activity_force_offline;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectForceOfflineActivity(this);
    }

    @Override
    protected void initEventAndData() {
        TextView message = findViewById(R.id.tv_message);
        // A missing extra gives null, which shows as empty text.
        message.setText(getIntent().getStringExtra("message"));
        findViewById(R.id.tv_relogin).setOnClickListener(v -> mPresenter.exit());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
    }

    @Override
    public void exitSucceed(boolean succeed, String msg) {
        // The local login is cleared even when the server call failed, so the user can log in again.
        UserLoginManager.getInstance().logout();
        startActivity(LoginActivity.getIntent(this));
        finish();
    }

    @Override
    public void writtenOffFinish(boolean succeed, String msg) {
    }

    @Override
    public void downloadNewApp(UpdateAppInfoVo updateAppInfoVo) {
    }

}
