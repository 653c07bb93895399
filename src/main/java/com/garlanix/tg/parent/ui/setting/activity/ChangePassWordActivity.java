/*
 * Lets the logged-in user set a new password in two steps on one screen. A code is requested for
 * the stored phone, then the entered code goes to loginByCode; only a successful result swaps the
 * code section for the password section. The new password goes to modifyPassword, and on success
 * the presenter stores it with saveAccount before the screen closes.
 */
package com.garlanix.tg.parent.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.setting.contract.ChangePassWordContract;
import com.garlanix.tg.parent.ui.setting.presenter.ChangePassWordPresenter;

/**
 * 修改密码: a code is sent to the user's phone; the code logs in again (loginByCode), then the new
 * password is saved.
 */
public class ChangePassWordActivity extends MVPActivity<ChangePassWordPresenter> implements ChangePassWordContract.View {

    private TextView tvPhone;
    private EditText etCode;
    private EditText etPassword;
    private View llCode;
    private View llPassword;

    public static Intent getIntent(Context context) {
        return new Intent(context, ChangePassWordActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectChangePassWordActivity(this);
    }

    @Override
    protected void initEventAndData() {
        setToolBar(findViewById(R.id.toolbar), "修改密码");
        tvPhone = findViewById(R.id.tv_phone);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        llCode = findViewById(R.id.ll_code);
        llPassword = findViewById(R.id.ll_password);
        // The phone is read from the login info each time it is needed; with no login info or no
        // user info it is an empty string, and that is what gets sent for the code.
        tvPhone.setText(getPhone());
        findViewById(R.id.tv_get_code).setOnClickListener(v -> mPresenter.getAuthCode(getPhone()));
        findViewById(R.id.tv_next).setOnClickListener(v -> {
            String code = etCode.getText().toString().trim();
            // Input is trimmed first, so a code made only of spaces counts as empty and nothing is
            // sent.
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
            mPresenter.loginByCode(true, getPhone(), 1, code);
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String password = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                showToast("请输入新密码");
                return;
            }
            mPresenter.modifyPassword(password);
        });
    }

    private String getPhone() {
        UserLoginManager manager = UserLoginManager.getInstance();
        if (manager.getLoginInfo() == null || manager.getLoginInfo().getUserInfo() == null) {
            return "";
        }
        return manager.getLoginInfo().getUserInfo().getPhone();
    }

    @Override
    public void getAuthCodeSucceed(boolean succeed, String msg) {
        showToast(msg);
    }

    @Override
    public void loginByCodeSucceed(boolean succeed, String msg) {
        showToast(msg);
        // On failure both sections stay as they are, so the user can correct the code and tap next
        // again.
        if (succeed) {
            llCode.setVisibility(View.GONE);
            llPassword.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void modifyPasswordSucceed(boolean succeed, String msg) {
        showToast(msg);
        if (succeed) {
            // The saved value is re-read from the field with the same trim as the confirm click,
            // so it matches what modifyPassword received unless the field was edited in between.
            mPresenter.saveAccount(etPassword.getText().toString().trim());
            finish();
        }
    }
}
