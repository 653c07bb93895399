/*
 * A password login screen for the parent app, built as a fragment whose LoginPresenter does the
 * network work and reports back through the LoginContract.View callbacks. Input runs from the
 * phone, password and optional captcha fields through doLogin to the presenter. Success comes back
 * through onLoginSucceed, inviteCodeFinished, an EventBus UserLoginInfo event or a returned
 * password-change activity, and each of these ends in loginSuccess. QQ and WeChat buttons start
 * third-party authorization instead, and QQ feeds its access token back into the presenter.
 * initViews registers the fragment on EventBus and onDestroyView unregisters it, so subscriber
 * events only arrive while the view exists.
 */
package com.garlanix.tg.parent.ui.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.KeyboardUtils2;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.common.utils.AppUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.InviteCodeDialog;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.flutter.bean.CookiedBean;
import com.garlanix.tg.parent.flutter.bean.IsLoginEvent;
import com.garlanix.tg.parent.storage.CacheManager;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.change_url.ChangeUrlActivity;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.login.LoginContract;
import com.garlanix.tg.parent.ui.login.LoginPresenter;
import com.garlanix.tg.parent.ui.login.activity.ForgetPasswordActivity;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.login.bean.ShowLoadingBean;
import com.garlanix.tg.parent.ui.login.LoginViewCallbacks;
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;
import com.garlanix.tg.parent.utils.EventBusUtils;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 使用密码登录
 */
public class OldLoginByPwdFragment extends MVPFragment<LoginPresenter> implements LoginContract.View {

    /**
     * Request code checked in onActivityResult; when that result is RESULT_OK, the UserLoginInfo
     * held in mUserLoginInfo is logged in.
     */
    public static final int REQUEST_MODIFY_PASSWORD = 1;

    /**
     * Request code under which the forget-password screen is opened from tv_forget_pwd; on
     * RESULT_OK the cached password is reloaded into the field.
     */
    public static final int REQUEST_FORGET_PASSWORD = 2;

    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.checkbox_agree)
    CheckBox mCheckBox;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_captcha)
    LinearLayout mLlCaptcha;
    @BindView(R.id.et_captcha)
    EditText mEtCaptcha;
    @BindView(R.id.iv_captcha)
    ImageView mIvCaptcha;
    @BindView(R.id.tv_login_protocol)
    TextView mTvLoginProtocol;

    /**
     * False at start, so the password field begins masked; each toggleShowPassword call flips it.
     */
    private boolean mPasswordShowing;
    /**
     * Set to true by showCaptcha and never reset in this class, so once the captcha row appears
     * every later doLogin needs a captcha code.
     */
    private boolean mShowCaptcha;

    /**
     * Captured by doLogin and read again in onLoginSucceed, so they hold exactly what was sent to
     * the presenter, not what the fields show later.
     */
    private String account;
    private String password;

    /**
     * 登陆信息，如果设置了新密码之后
     */
    private UserLoginInfo mUserLoginInfo;

    /**
     * Passing the bundle through setArguments lets Android restore it when it recreates the
     * fragment.
     */
    public static OldLoginByPwdFragment newInstance(Bundle args) {
        OldLoginByPwdFragment fragment = new OldLoginByPwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_by_pwd;
    }

    @Override
    protected void load() {

    }

    @Override
    protected void initEventAndData() {
        initViews();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectOldLoginByPwdFragment(this);
    }

    /**
     * Watchers are added before the cached values are restored, so the setText calls below already
     * fire them and set the login button state to match the restored text.
     */
    private void initViews() {
        EventBusUtils.register(this);
        setToolBar(toolbar, "密码登录");

        TextWatcher loginWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                setRlLogin(etPhone.getText().toString(), etPassword.getText().toString());
            }
        };
        // In debug builds the phone field gets ChangeUrlWatcher instead; it runs the same
        // setRlLogin update, so button behaviour is unchanged apart from the extra trigger.
        if (AppUtils.isDebugMode(mActivity)) {
            etPhone.addTextChangedListener(new ChangeUrlWatcher());
        } else {
            etPhone.addTextChangedListener(loginWatcher);
        }
        etPassword.addTextChangedListener(loginWatcher);

        // Restores the last used phone and password from the cache; if either is present both are
        // written into the fields, even when one of them is empty.
        String phoneNumber = CacheManager.getInstance().getString("phoneNumber");
        String passwordNumber = CacheManager.getInstance().getString("password");
        if (!StringUtils.isEmpty(phoneNumber) || !StringUtils.isEmpty(passwordNumber)) {
            etPhone.setText(phoneNumber);
            etPassword.setText(passwordNumber);
            // With a phone but no saved password, focus and the keyboard go to the password field;
            // with nothing cached they go to the phone field.
            if (StringUtils.isEmpty(passwordNumber)) {
                etPassword.requestFocus();
                KeyboardUtils2.showKeyboard(etPassword);
            }
        } else {
            KeyboardUtils2.showKeyboard(etPhone);
        }

        // LinkMovementMethod is what routes taps to the ClickableSpans built by getLoginProtocol;
        // without it the links would not react.
        mTvLoginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mTvLoginProtocol.setText(getLoginProtocol());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    /**
     * Span offsets count characters in the literal: 0 to 6 is the lead-in, 7 to 15 covers
     * 《用户服务协议》, 15 to 21 covers 《隐私声明》 and 21 to 29 covers 《儿童隐私政策》. Editing the text means
     * recounting these offsets.
     */
    private CharSequence getLoginProtocol() {
        SpannableString spannableString = new SpannableString(
                "我已阅读并同意《用户服务协议》《隐私声明》《儿童隐私政策》"
        );
        // The first link opens user_agreenment_link in CommonH5ParentActivity with the flag true;
        // the second opens user_service_agreement_link with false.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(
                        CommonH5ParentActivity.getBrowserIntent(
                                mActivity,
                                getString(R.string.user_agreenment_link),
                                true
                        )
                );
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding updateDrawState sets only the colour, so the default link underline
                // is not drawn.
                ds.setColor(0xff0064f4);
            }
        }, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(
                        CommonH5ParentActivity.getBrowserIntent(
                                mActivity,
                                getString(R.string.user_service_agreement_link),
                                false
                        )
                );
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xff0064f4);
            }
        }, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The third link leaves the browser helper and goes through JumpUtil instead.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                JumpUtil.jumpChildAgreenment(mActivity);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xff0064f4);
            }
        }, 21, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Switches between HideReturnsTransformationMethod, which shows the text, and
     * PasswordTransformationMethod, swapping the eye icon to match.
     */
    private void toggleShowPassword() {
        mPasswordShowing = !mPasswordShowing;
        if (mPasswordShowing) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivShow.setImageResource(R.mipmap.zhengyan_new_icon);
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivShow.setImageResource(R.mipmap.biyan_new_icon);
        }
        // Puts the cursor back at the end after the transformation changes.
        etPassword.setSelection(etPassword.getText().toString().length());
    }

    /**
     * Checks run in order: agreement checkbox, non-empty account, non-empty password, then the
     * captcha only when mShowCaptcha is set. The first failure shows a toast and stops, so nothing
     * reaches the presenter.
     */
    private void doLogin() {

        if (!mCheckBox.isChecked()) {
            showToast("请阅读并同意《用户服务协议》、《隐私声明》");
            return;
        }

        account = etPhone.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast("请输入账号");
            return;
        }

        password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // The captcha text is always read and sent, even when the row is hidden; in that case it
        // is whatever the field holds, usually empty.
        String sCaptchaCode = mEtCaptcha.getText().toString();
        if (mShowCaptcha && StringUtils.isEmpty(sCaptchaCode)) {
            showToast("请输入验证码");
            return;
        }
        mPresenter.login(true, account, password, sCaptchaCode);
    }

    /**
     * Enables the login row only for a non-empty account and a password of at least 6 characters.
     * For example "12345" leaves it greyed and not clickable, and "123456" turns it on.
     */
    public void setRlLogin(String account, String password) {
        if (account == null || account.equals("") || password == null || password.length() < 6) {
            rlLogin.setBackgroundResource(R.drawable.login_btn_n);
            rlLogin.setClickable(false);
            return;
        } else {
            rlLogin.setBackgroundResource(R.drawable.login_btn_y);
            rlLogin.setClickable(true);
        }
    }

    /**
     * Called by the presenter when the server demands a captcha: shows its message, makes the row
     * visible and turns on the captcha check in doLogin.
     */
    @Override
    public void showCaptcha(String msg) {
        showToast(msg);
        mShowCaptcha = true;
        if (mLlCaptcha.getVisibility() == View.GONE) {
            mLlCaptcha.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tapping iv_captcha asks the presenter for a new image, and this callback places it or shows
     * the error text.
     */
    @Override
    public void getCaptchaFinish(boolean isSuccess, Bitmap bitmap, String msg) {
        if (isSuccess) {
            mIvCaptcha.setImageBitmap(bitmap);
        } else {
            showToast(msg);
        }
    }

    /**
     * Skip logs in straight away; confirm hands the code to the presenter, whose answer arrives in
     * inviteCodeFinished.
     */
    private void showInviteDialog(final UserLoginInfo userLoginInfo) {
        InviteCodeDialog inviteCodeDialog = new InviteCodeDialog(mActivity);
        inviteCodeDialog.show();
        inviteCodeDialog.setOnOkClickListener(new InviteCodeDialog.onOkClickListener() {
            @Override
            public void onSkip() {
                loginSuccess(userLoginInfo);
            }

            @Override
            public void onConfirm(String inviteCode) {
                mPresenter.inviteCode(inviteCode, userLoginInfo);
            }
        });
    }

    /**
     * 显示密码弱提示对话框，点击之后弹到修改密码界面
     */
    private void showPasswordWeakDialog(final UserLoginInfo userLoginInfo) {
        AlertCommonDialog.Builder builder = new AlertCommonDialog.Builder(mActivity);
        builder.setMessage("您的密码过于简单，为保护你的账户，请修改密码");
        // Cancel calls UserLoginManager's logout, so the weak-password session is not kept.
        builder.setNegativeButton("取消", (dialog, which) -> UserLoginManager.getInstance().logout());
        // The login info is held in mUserLoginInfo until the password screen returns, when
        // onActivityResult completes the login with it. This button opens the screen with
        // REQUEST_FORGET_PASSWORD as its intent argument and REQUEST_MODIFY_PASSWORD as the
        // request code.
        builder.setPositiveButton("立即修改", (dialog, which) -> {
            mUserLoginInfo = userLoginInfo;
            startActivityForResult(ForgetPasswordActivity.getIntent(mActivity, REQUEST_FORGET_PASSWORD),
                    REQUEST_MODIFY_PASSWORD);
        });
        builder.create().show();
    }

    /**
     * Common end of every successful login path: stores the login info, tells the community
     * module, caches the phone, broadcasts the login state and cookie, then closes the login
     * screens.
     */
    private void loginSuccess(UserLoginInfo userLoginInfo) {
        UserLoginManager.getInstance().saveLoginInfo(userLoginInfo);
        UserLoginManager.getInstance().loginCommunity();

        showToast("登录成功");

        // The phone is cached only when user info is present, which is what initViews later
        // restores.
        if (userLoginInfo != null && userLoginInfo.getUserInfo() != null)
            CacheManager.getInstance().putString("phoneNumber", userLoginInfo.getUserInfo().getPhone());

        UserLoginManager.getInstance().loginCommunity();
        // The SSO name and value are posted as a CookiedBean right after IsLoginEvent, so
        // subscribers get both.
        CookiedBean cookiedBean = new CookiedBean();
        cookiedBean.setSsoName(userLoginInfo.getSsoName());
        cookiedBean.setSsoValue(userLoginInfo.getSsoValue());
        EventBus.getDefault().post(new IsLoginEvent(true));
        EventBus.getDefault().post(cookiedBean);
        //关闭登录页面
        ActivityStackUtils.finishActivity(LoginActivity.class.getSimpleName());
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
        // Runs after finish so any route that was waiting on login is handled after the screen
        // closes.
        RouteParseUtils.parseRequestAfterFinish(this);
    }

    /**
     * tv_login_pwd and img_back both simply finish the host activity.
     */
    @OnClick({R.id.tv_login_pwd, R.id.iv_show, R.id.img_back, R.id.rl_login, R.id.tv_forget_pwd, R.id.img_wx_login, R.id.iv_captcha, R.id.img_qq_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_pwd:
            case R.id.img_back:
                getActivity().finish();
                break;
            case R.id.iv_show:
                toggleShowPassword();
                break;
            case R.id.rl_login:
                KeyboardUtils2.hideKeyboard(mActivity);
                doLogin();
                break;
            case R.id.tv_forget_pwd:
                // Here REQUEST_FORGET_PASSWORD is the request code, so onActivityResult takes its
                // cached-password branch.
                startActivityForResult(ForgetPasswordActivity.getIntent(mActivity, REQUEST_MODIFY_PASSWORD), REQUEST_FORGET_PASSWORD);
                break;
            case R.id.img_wx_login:
                if (!mCheckBox.isChecked()) {
                    showToast("请阅读并同意《用户服务协议》、《隐私声明》");
                    return;
                }
                // WeChat authorization needs the agreement box checked and AppUtils.isAppInstalled
                // to pass; its result goes to wxAuthListener.
                if (!AppUtils.isAppInstalled(getContext())) {
                    showToast("未安装应用");
                    return;
                }
                UMShareAPI.get(getContext()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, wxAuthListener);
                break;
            case R.id.iv_captcha:
                mPresenter.getCaptcha();
                break;
            case R.id.img_qq_login:
                if (!mCheckBox.isChecked()) {
                    showToast("请阅读并同意《用户服务协议》、《隐私声明》");
                    return;
                }
                // With a valid QQ session it is logged out before server-side login starts;
                // otherwise login starts and logout follows. Both paths report to qqLoginListener.
                if (BaseApplication.getTencent().isSessionValid()) {
                    BaseApplication.getTencent().logout(getContext());
                    BaseApplication.getTencent().loginServerSide(getActivity(), "all", qqLoginListener);
                    Log.d("SDKQQAgentPref", "FirstLaunch_SDK:" + SystemClock.elapsedRealtime());
                } else {
                    BaseApplication.getTencent().loginServerSide(getActivity(), "all", qqLoginListener);
                    Log.d("SDKQQAgentPref", "FirstLaunch_SDK:" + SystemClock.elapsedRealtime());
                    BaseApplication.getTencent().logout(getContext());
                }
                break;
            default:
                break;
        }
    }

    /**
     * QqAuthListener instance shared by every QQ login attempt from this fragment.
     */
    IUiListener qqLoginListener = new QqAuthListener();

    /**
     * The WeChat callbacks only log and toast; nothing here passes the returned map on to the
     * presenter.
     */
    UMAuthListener wxAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Log.d("打印QQ的数据", map.keySet().toString() + ";" + i);
            Toast.makeText(mContext, "成功了" + map.toString(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(mContext, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Filters QQ callbacks: a null result or an empty JSON object is logged and dropped, and only
     * a non-empty object reaches onJsonResult.
     */
    class QqUiListener extends DefaultUiListener {
        @Override
        public void onCancel() {
            Log.d("测试QQ登录打印", "onCancel: ");
        }

        @Override
        public void onComplete(Object o) {
            if (o == null) {
                Log.d("测试QQ登录打印", "返回为空");
                return;
            }
            JSONObject response = (JSONObject) o;
            if (response.length() == 0) {
                Log.d("测试QQ登录打印", "返回为空");
                return;
            }
            //如果返回成功
            onJsonResult(response);

        }

        @Override
        public void onError(UiError uiError) {
            Log.d("测试QQ登录打印", uiError.toString());
        }

        /**
         * Does nothing here; subclasses override it to act on a non-empty response.
         */
        protected void onJsonResult(JSONObject values) {
        }
    }

    /**
     * QQ授权返回类
     */
    class QqAuthListener extends QqUiListener {

        /**
         * Takes access_token from the QQ response and calls loginToQQ with it and the value 1; the
         * outcome returns in loginToQQFinish.
         */
        @Override
        protected void onJsonResult(JSONObject values) {
            Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
            try {
                if (mPresenter != null) {
                    // getString throws when access_token is absent, and the catch below only logs
                    // it, so no login request is sent.
                    mPresenter.loginToQQ(getContext(), values.getString("access_token"), 1);
                }
            } catch (Exception e) {
                Log.d("这里的code值是什么", e.toString());
            }
        }
    }

    /**
     * Another component can finish the login by posting a UserLoginInfo; it is handled on the main
     * thread because loginSuccess touches views and finishes activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(UserLoginInfo result) {
        loginSuccess(result);
    }

    /**
     * Type 0 shows the waiting-for-authorization dialog, and any other type dismisses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ShowLoadingBean result) {
        if (result.getType() == 0) {
            showLoadingDialog("等待授权中");
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * These contract callbacks serve other login flows; each passes its arguments unchanged to
     * LoginViewCallbacks with this fragment as the view.
     */
    @Override
    public void onIsUserExist(boolean isSucceed, Integer userId, String msg) {
        LoginViewCallbacks.showUserExistResult(this, isSucceed, userId, msg);
    }

    @Override
    public void onGetAuthCodeSucceed(boolean isSucceed, String msg) {
        LoginViewCallbacks.showSetPasswordResult(this, isSucceed, msg);
    }

    @Override
    public void onSetPassword(boolean isSucceed, String result) {
        LoginViewCallbacks.showInviteCodeResult(this, isSucceed, result);
    }

    @Override
    public void onLoginByCodeSucceed(boolean isSucceed, String result, boolean isNeverReg, UserLoginInfo response) {
        LoginViewCallbacks.showLoginSucceed(this, isSucceed, result, isNeverReg, response);
    }

    /**
     * A failed invite code only shows its message; login still goes ahead with the response, since
     * skipping the code is allowed as well.
     */
    @Override
    public void inviteCodeFinished(boolean isSucceed, String result, UserLoginInfo response) {
        if (!isSucceed) {
            showToast(result);
        }
        loginSuccess(response);
    }

    @Override
    public void captcha(boolean isSucceed, String result) {
        LoginViewCallbacks.showAuthCodeResult(this, isSucceed, result);
    }

    @Override
    public void getTrySendCodeFinish(boolean isSuccess, Result response, String info) {
        LoginViewCallbacks.showTrySendCodeResult(this, isSuccess, response, info);
    }

    /**
     * The credentials saved are the fields doLogin captured for this request, so a later edit to
     * the inputs does not change them.
     */
    @Override
    public void onLoginSucceed(boolean isSucceed, String result, boolean isNeverReg, UserLoginInfo response) {
        if (isSucceed) {
            mPresenter.saveAccount(account, password);
            loginSuccess(response);
        } else {
            showToast(result);
        }
    }

    @Override
    public void loginToQQFinish(boolean isSuccess, HttpResult response) {
        LoginViewCallbacks.showHttpResult(this, isSuccess, response);
    }

    /**
     * 处理修改密码和找回密码页面的返回结果
     *
     * @param requestCode 请求码，可以知道是什么页面
     * @param resultCode  回传结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are told apart by request code, and only RESULT_OK does anything, so a cancelled
        // screen leaves the form as it was.
        super.onActivityResult(requestCode, resultCode, data);
        // Completes a login stored by the weak-password dialog; with no stored info, nothing
        // happens.
        if (requestCode == REQUEST_MODIFY_PASSWORD) {
            if (resultCode == Activity.RESULT_OK) {
                if (mUserLoginInfo != null) {
                    loginSuccess(mUserLoginInfo);
                }
            }
        } else if (requestCode == REQUEST_FORGET_PASSWORD) {
            // The forget-password screen is expected to have written the new password to the cache
            // under "password", which is copied into the field here.
            if (resultCode == Activity.RESULT_OK) {
                String passwordNumber = CacheManager.getInstance().getString("password");
                etPassword.setText(passwordNumber);
            }
        }
    }

    /**
     * Debug-only phone watcher that opens ChangeUrlActivity when the trimmed input is exactly the
     * trigger text.
     */
    class ChangeUrlWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // 输入 000000 时打开切换接口地址页面
            if ("000000".equals(editable.toString().trim())) {
                startActivity(new Intent(mActivity, ChangeUrlActivity.class));
            }
            // Runs on every edit, the trigger included, so the login button state still follows
            // the phone field.
            setRlLogin(etPhone.getText().toString(), etPassword.getText().toString());
        }
    }
}
