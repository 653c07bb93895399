/*
 * Sends the phone number for an SMS code, then sends the third-party id and platform type from the
 * Intent together with that phone number and code to bind them. The presenter calls back into the
 * View methods here. Every success path goes through bindPhoneFinish, which posts the returned
 * UserLoginInfo on EventBus and closes the screen.
 */
package com.garlanix.tg.parent.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.ui.login.BindPhoneContract;
import com.garlanix.tg.parent.ui.login.BindPhonePresenter;
import com.pelratro.soft.httplibrary.bean.Result;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds a phone number to a third-party account (platformType "wechat" or "qq") that has none; the
 * login it returns is posted like any other login result.
 */
public class BindPhoneAct extends MVPActivity<BindPhonePresenter> implements BindPhoneContract.View {

    private EditText mEtPhone;
    private EditText mEtCode;

    /**
     * Both values travel as extras and are read back only when the bind button is tapped.
     */
    public static Intent getIntent(Context context, String platformUserId, String platformType) {
        return new Intent(context, BindPhoneAct.class).putExtra("platformUserId", platformUserId)
                .putExtra("platformType", platformType);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_bind_phone;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectBindPhoneAct(this);
    }

    @Override
    protected void initEventAndData() {
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_verify_code);
        // The phone number is read at tap time, so the code goes to whatever number is typed then.
        findViewById(R.id.tv_send_verify_code).setOnClickListener(v -> mPresenter.getAuthCode(mEtPhone.getText().toString()));
        // Reads the extras set by getIntent; a screen started without them sends nulls for the id
        // and platform type.
        findViewById(R.id.tv_bind).setOnClickListener(v -> mPresenter.bindPhone(getIntent().getStringExtra("platformUserId"),
                mEtPhone.getText().toString(), getIntent().getStringExtra("platformType"), mEtCode.getText().toString()));
    }

    @Override
    public void bindPhoneFinish(boolean isSucceed, String message, boolean isNewRegUser, UserLoginInfo loginInfo) {
        // The message is shown on failure as well as on success.
        showToast(message);
        if (isSucceed) {
            // Subscribers to UserLoginInfo handle it like any other login result; the screen
            // closes only after posting.
            EventBus.getDefault().post(loginInfo);
            finish();
        }
    }

    @Override
    public void onGetAuthCodeSucceed(boolean result, String message) {
        showToast(message);
    }

    /**
     * Captcha results are ignored on this screen.
     */
    @Override
    public void captcha(boolean success, String code) {
    }

    @Override
    public void onChangeWechatBinding(boolean isOk, UserLoginInfo loginInfo) {
        // Passes an empty message, so a toast with no text is shown before the usual success
        // handling.
        bindPhoneFinish(isOk, "", false, loginInfo);
    }

    @Override
    public void getTrySendCodeFinish(boolean b, Result result, String message) {
        showToast(message);
    }

    @Override
    public void bindWithoutCodeFinsh(boolean isSucceed, String message, boolean isNewRegUser, UserLoginInfo loginInfo) {
        // Handled exactly like a bind with a code.
        bindPhoneFinish(isSucceed, message, isNewRegUser, loginInfo);
    }
}
