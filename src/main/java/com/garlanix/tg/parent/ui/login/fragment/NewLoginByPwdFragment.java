/*
 * Runs the account-and-password login screen: two text watchers keep the login button enabled only
 * for usable input, cached values prefill the fields, and a tap on login passes through the
 * agreement check and field validation before calling the presenter. The presenter answers through
 * the LoginContract.View methods here, several of which forward to LoginViewCallbacks. Success
 * ends in loginSuccess, which stores the session, posts EventBus events and closes the host
 * activity. The fields account and password are captured at submit time and saved only on success.
 * EventBus registration in initViews is paired with unregistration in onDestroyView.
 */
package com.garlanix.tg.parent.ui.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.login.UserLoginInfo;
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
import com.garlanix.tg.parent.ui.dialog.CommonHintDialog;
import com.garlanix.tg.parent.ui.h5.model.RefreshWebEvent;
import com.garlanix.tg.parent.ui.home.bean.RefreshBean;
import com.garlanix.tg.parent.ui.login.LoginContract;
import com.garlanix.tg.parent.ui.login.LoginPresenter;
import com.garlanix.tg.parent.ui.login.activity.ForgetPasswordActivity;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.login.bean.LoginEvent;
import com.garlanix.tg.parent.ui.login.bean.ShowLoadingBean;
import com.garlanix.tg.parent.ui.login.LoginViewCallbacks;
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;
import com.garlanix.tg.parent.utils.SpanUtils;
import com.garlanix.tg.parent.utils.EventBusUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号密码登录
 */
public class NewLoginByPwdFragment extends MVPFragment<LoginPresenter> implements LoginContract.View {

    /**
     * Request codes matched in onActivityResult: 1 comes back from the change-password screen
     * opened by showPasswordWeakDialog, and 2 from the forgot-password screen opened by
     * tv_forget_pwd.
     */
    public static final int REQUEST_MODIFY_PASSWORD = 1;
    public static final int REQUEST_FORGET_PASSWORD = 2;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.tv_login_protocol)
    TextView mTvLoginProtocol;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_error_tip)
    TextView tvErrorTip;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.iv_captcha)
    ImageView mIvCaptcha;
    @BindView(R.id.et_captcha)
    EditText mEtCaptcha;
    @BindView(R.id.ll_captcha)
    LinearLayout mLlCaptcha;

    @BindView(R.id.checkbox_agree)
    CheckBox mCheckBox;

    /**
     * Both are copied from the fields in doBindWeixin just before the presenter call, so
     * onLoginSucceed saves the values that were submitted, not any later edits.
     */
    private String account;
    private String password;
    private boolean mPasswordShowing;
    /**
     * Set to true only by showCaptcha and never reset in this class; once it is true, doBindWeixin
     * refuses to submit with an empty captcha.
     */
    private boolean mShowCaptcha;
    /**
     * Keeps the login result alive across the change-password activity so onActivityResult can
     * finish the login with it.
     */
    private UserLoginInfo mUserLoginInfo;

    /**
     * Builds the fragment with the caller's bundle attached as its arguments.
     */
    public static NewLoginByPwdFragment newInstance(Bundle bundle) {
        NewLoginByPwdFragment fragment = new NewLoginByPwdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        // Must run before any use of mPresenter; the component fills that field, in line with
        // NewLoginByPwdFragment_MembersInjector.
        getFragmentComponent().injectNewLoginByPwdFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_by_pwd_new;
    }

    @Override
    protected void initEventAndData() {
        initViews();
    }

    private void initViews() {
        // Subscribes this fragment to ShowLoadingBean and UserLoginInfo events; onDestroyView
        // removes the subscription.
        EventBusUtils.register(this);

        //监听输入的手机号
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // In debug builds, entering exactly 000000 in the account field (after trimming)
                // opens ChangeUrlActivity. The button state is still recomputed afterwards.
                if (AppUtils.isDebug(mActivity) && "000000".equals(s.toString().trim())) {
                    startActivity(new Intent(mActivity, ChangeUrlActivity.class));
                }
                setRlLogin();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both watchers call setRlLogin, so a change in either field updates the button.
                setRlLogin();
            }
        });

        SpanUtils.bindClearButton(etPassword, mIvClear);

        //获取缓存的手机号和密码
        String phoneNumber = CacheManager.getInstance().get("phoneNumber");
        String password = CacheManager.getInstance().get("password");
        // Prefill runs when either cached value is non-empty. Because setText triggers the
        // watchers above, the button state also reflects the prefilled text.
        if (!StringUtils.isEmpty(phoneNumber) || !StringUtils.isEmpty(password)) {
            etPhone.setText(phoneNumber);
            etPassword.setText(password);

            //如果是给了个默认账号，密码没有，密码给焦点
            if (StringUtils.isEmpty(password)) {
                etPassword.requestFocus();
            }
        }

        // Without LinkMovementMethod, the ClickableSpans built by getRegisterProtocol would not
        // respond to taps.
        mTvLoginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mTvLoginProtocol.setText(getRegisterProtocol(getString(R.string.check_user_agreement)));
    }

    /**
     * Created on the first login attempt with the box unchecked and then reused; its text and
     * callback are set again before every show.
     */
    private CommonHintDialog mAgreementHintDialog;

    /**
     * Dispatches on the clicked view's id. Back finishes the host activity, login hides the
     * keyboard before doLogin, and the captcha image asks the presenter for a new image, which
     * arrives in getCaptchaFinish.
     */
    @OnClick({2131363026, 2131364871, 2131364094, 2131362839, 2131362709})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                getActivity().finish();
                break;

            case R.id.img_wx_login: // 微信登录
                // Stops before the share SDK call when the app check fails, so wxAuthListener is
                // not invoked.
                if (!AppUtils.isAppInstalled(getContext())) {
                    showToast("未安装应用");
                    return;
                }
                UMShareAPI.get(getContext()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, wxAuthListener);

                break;

            case R.id.tv_forget_pwd: // 忘记密码
                Intent forgetPwdIntent = ForgetPasswordActivity.getIntent(mActivity, 1);
                // The result returns under REQUEST_FORGET_PASSWORD, and onActivityResult then
                // refills the password from the cache.
                startActivityForResult(forgetPwdIntent, REQUEST_FORGET_PASSWORD);
                break;

            case R.id.iv_show: // 密码可见控制
                toggleShowPassword();
                break;

            case R.id.rl_login: // 登陆
                KeyboardUtils2.hideSoftInput(mActivity);
                doLogin();
                break;

            case R.id.iv_captcha: // 更新图形验证码
                mPresenter.getCaptcha();
                break;
        }
    }

    /**
     * Blocks login until the agreement box is checked. With the box unchecked, only the dialog's
     * confirm button continues: it ticks the box, closes the dialog and proceeds to doBindWeixin.
     * Cancel does nothing, so no request is ever sent with the box unchecked.
     */
    private void doLogin() {
        if (!mCheckBox.isChecked()) {
            if (mAgreementHintDialog == null) {
                mAgreementHintDialog = new CommonHintDialog(mContext,
                        "用户协议及隐私政策", "", new String[]{"不同意", "同意并登录"});
            }
            // Reset on each show because the dialog instance is reused.
            mAgreementHintDialog.getTv_content().setMovementMethod(LinkMovementMethod.getInstance());
            mAgreementHintDialog.getTv_content().setText(getRegisterProtocol(getString(R.string.user_register_protocol)));
            mAgreementHintDialog.setCallback(new CommonHintDialog.Callback() {
                @Override
                public void callback() {
                    mCheckBox.setChecked(true);
                    mAgreementHintDialog.dismiss();
                    doBindWeixin();
                }

                @Override
                public void cancel() {
                }
            });
            mAgreementHintDialog.show();
            return;
        }
        doBindWeixin();
    }

    /**
     * Validates account, then password, then captcha (only when mShowCaptcha is set) and stops at
     * the first empty one with a toast. For example, with both account and password empty, only
     * the account toast appears. The presenter's reply comes back through the view callbacks of
     * this class.
     */
    private void doBindWeixin() {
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

        String captcha = mEtCaptcha.getText().toString();
        if (mShowCaptcha && StringUtils.isEmpty(captcha)) {
            showToast("请输入验证码");
            return;
        }

        mPresenter.login(true, account, password, captcha);
    }



    /**
     * 隐藏/显示密码
     */
    private void toggleShowPassword() {
        // Flips the flag, then swaps the transformation: HideReturnsTransformationMethod shows the
        // plain text and PasswordTransformationMethod masks it. The eye icon is switched to match.
        mPasswordShowing = !mPasswordShowing;
        if (mPasswordShowing) { // 密码可见
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivShow.setImageResource(R.mipmap.zhengyan_new_icon);
        } else { // 密码不可见
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivShow.setImageResource(R.mipmap.biyan_new_icon);
        }

        // Puts the cursor back at the end of the text after the transformation change.
        etPassword.setSelection(etPassword.getText().toString().length());
    }

    /**
     * 根据手机号和密码是否填写（密码至少6位），控制登录是否可以点击
     */
    public void setRlLogin() {
        // The length check already implies a non-empty password. For example, phone "138" with
        // password "12345" (5 chars) leaves the button disabled at alpha 0.2, and a sixth
        // character enables it at full alpha.
        boolean isLogin = !TextUtils.isEmpty(etPhone.getText()) && !TextUtils.isEmpty(etPassword.getText()) && etPassword.getText().length() >= 6;
        rlLogin.setEnabled(isLogin);
        rlLogin.setAlpha(isLogin ? 1.0f : 0.2f);
    }

    @Override
    public void showCaptcha(String message) {
        showToast(message);
        mShowCaptcha = true;
        if (mLlCaptcha.getVisibility() == View.GONE) {
            mLlCaptcha.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the share SDK's outcome for the WeChat platform-info request. Every branch only
     * logs or shows a toast; none of them logs the user in.
     */
    UMAuthListener wxAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Log.d("打印QQ的数据", map.keySet() + ";" + i);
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

    // 用户协议
    private CharSequence getRegisterProtocol(String str) {
        // Turns each of the three bracketed titles found in str into a clickable span drawn in
        // color_0064F4 that opens the matching page through JumpUtil. Each span runs from the
        // title's indexOf position for the title's length; for example, 《用户服务协议》 is 8 chars, so a
        // match at index 5 covers 5 to 13.
        SpannableString spannableString = new SpannableString(str);

        String mUserProtocol = "《用户服务协议》";
        String mPrivacy = "《隐私声明》";
        String mChildPrivacy = "《儿童隐私政策》";

        int mUserProtocolIndex = str.indexOf(mUserProtocol);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                JumpUtil.jumpUserAgreenment(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_0064F4));
            }

        }, mUserProtocolIndex, mUserProtocolIndex + mUserProtocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int mPrivacyIndex = str.indexOf(mPrivacy);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                JumpUtil.jumpPrivacyPolicy(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_0064F4));
            }

        }, mPrivacyIndex, mPrivacyIndex + mPrivacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int mTeenagePrivacyIndex = str.indexOf(mChildPrivacy);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                JumpUtil.jumpChildAgreenment(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_0064F4));
            }

        }, mTeenagePrivacyIndex, mTeenagePrivacyIndex + mChildPrivacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Override
    protected void load() {

    }

    @Override
    public void loginToQQFinish(boolean isSucceed, HttpResult httpResult) {
        // These callbacks forward to the shared LoginViewCallbacks helpers, passing this fragment
        // as the view.
        LoginViewCallbacks.showHttpResult(this, isSucceed, httpResult);
    }

    @Override
    public void onIsUserExist(boolean isSucceed, Integer isExist, String msg) {
        LoginViewCallbacks.showUserExistResult(this, isSucceed, isExist, msg);
    }

    @Override
    public void onSetPassword(boolean isSucceed, String msg) {
        LoginViewCallbacks.showInviteCodeResult(this, isSucceed, msg);
    }

    @Override
    public void getCaptchaFinish(boolean isSucceed, Bitmap bitmap, String msg) {
        // On success the new bitmap replaces the captcha image; on failure only a toast appears
        // and the old image stays.
        if (isSucceed) {
            mIvCaptcha.setImageBitmap(bitmap);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getTrySendCodeFinish(boolean isSucceed, Result result, String msg) {
        LoginViewCallbacks.showTrySendCodeResult(this, isSucceed, result, msg);
    }

    @Override
    public void onGetAuthCodeSucceed(boolean isSucceed, String msg) {
        LoginViewCallbacks.showSetPasswordResult(this, isSucceed, msg);
    }

    @Override
    public void onLoginByCodeSucceed(boolean isSucceed, String msg, boolean isNewRegUser, UserLoginInfo userLoginInfo) {
        LoginViewCallbacks.showLoginSucceed(this, isSucceed, msg, isNewRegUser, userLoginInfo);
    }

    /**
     * Saves the login info, caches the phone for the next prefill, and wraps the SSO name and
     * value in a CookiedBean. It then posts the login, Flutter and refresh events, lets
     * RouteParseUtils handle any pending route, finishes LoginActivity from the stack, and finally
     * returns RESULT_OK and finishes the host. Callers include a successful password login, the
     * invite dialog, the UserLoginInfo event and a successful password change.
     */
    private void loginSuccess(UserLoginInfo userLoginInfo) {
        UserLoginManager.getInstance().saveLoginInfo(userLoginInfo);
        UserLoginManager.getInstance().loginCommunity();
        showToast("登录成功");

        // The phone is cached only when the user info is present; initViews reads it back under
        // the same key.
        if (userLoginInfo != null && userLoginInfo.getUserInfo() != null) {
            CacheManager.getInstance().put("phoneNumber", userLoginInfo.getUserInfo().getPhone());
        }
        UserLoginManager.getInstance().loginCommunity();

        CookiedBean cookiedBean = new CookiedBean();
        cookiedBean.setSsoName(userLoginInfo.getSsoName());
        cookiedBean.setSsoValue(userLoginInfo.getSsoValue());

        EventBus.getDefault().post(new IsLoginEvent(true));
        EventBus.getDefault().post(new LoginEvent(true));
        //flutter 单点登录数据
        EventBus.getDefault().post(cookiedBean);

        EventBus.getDefault().post(new RefreshBean());
        EventBus.getDefault().post(new RefreshWebEvent());
        RouteParseUtils.parseRequestAfterFinish(this);
        ActivityStackUtils.finishActivity(LoginActivity.class.getSimpleName());

        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    /**
     * Skip finishes the login at once. Confirm sends the code to the presenter, and its reply in
     * inviteCodeFinished finishes the login either way.
     */
    private void showInviteDialog(UserLoginInfo userLoginInfo) {
        InviteCodeDialog inviteDialog = new InviteCodeDialog(mActivity);
        inviteDialog.show();
        inviteDialog.setOnOkClickListener(new InviteCodeDialog.onOkClickListener() {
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
     * Cancel logs the session out. "立即修改" stores the info in mUserLoginInfo and opens the
     * change-password screen; the login completes in onActivityResult only if that screen returns
     * RESULT_OK.
     */
    private void showPasswordWeakDialog(UserLoginInfo userLoginInfo) {
        AlertCommonDialog.Builder builder = new AlertCommonDialog.Builder(mActivity);
        builder.setMessage("您的密码过于简单，为保护你的账户，请修改密码");
        builder.setNegativeButton("取消", (dialogInterface, i) -> {
            UserLoginManager.getInstance().logout();
        }).setPositiveButton("立即修改", (dialogInterface, i) -> {
            mUserLoginInfo = userLoginInfo;
            Intent changePwdIntent = ForgetPasswordActivity.getIntent(mActivity, 2);
            startActivityForResult(changePwdIntent, REQUEST_MODIFY_PASSWORD);
        }).create().show();
    }

    @Override
    public void inviteCodeFinished(boolean isSucceed, String msg, UserLoginInfo userLoginInfo) {
        // A rejected invite code only shows a toast; the login still completes.
        if (!isSucceed) {
            showToast(msg);
        }
        loginSuccess(userLoginInfo);
    }

    @Override
    public void onLoginSucceed(boolean isSucceed, String msg, boolean isNewRegUser, UserLoginInfo userLoginInfo) {
        // On success the error tip is hidden and the submitted account and password are handed to
        // saveAccount before loginSuccess. On failure the message appears both in tvErrorTip and
        // as a toast.
        if (isSucceed) {
            tvErrorTip.setVisibility(View.GONE);
            mPresenter.saveAccount(account, password);
            loginSuccess(userLoginInfo);
        } else {
            tvErrorTip.setVisibility(View.VISIBLE);
            tvErrorTip.setText(msg);
            showToast(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ShowLoadingBean message) {
        // Type 0 shows the waiting dialog; any other type dismisses it.
        if (message.getType() == 0) {
            showLoadingDialog("等待授权中");
        } else {
            dismissLoadingDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(UserLoginInfo message) {
        // A UserLoginInfo posted on the bus completes the login; null posts are ignored.
        if (message != null) {
            loginSuccess(message);
        }
    }

    @Override
    public void captcha(boolean isSucceed, String msg) {
        LoginViewCallbacks.showAuthCodeResult(this, isSucceed, msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the subscription added in initViews.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_MODIFY_PASSWORD:
                // Both RESULT_OK and a stored mUserLoginInfo are required; otherwise the user
                // stays on this screen without logging in.
                if (resultCode == Activity.RESULT_OK && mUserLoginInfo != null) {
                    loginSuccess(mUserLoginInfo);
                }
                break;

            case REQUEST_FORGET_PASSWORD:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the same cache key that initViews uses for prefill.
                    String password = CacheManager.getInstance().get("password");
                    etPassword.setText(password);
                }
                break;
        }
    }
}
