/*
 * Resets a forgotten password, or changes a known one, from a phone number, an SMS or voice
 * verification code and a new password. The int argument "type" chooses forgot-password (1) or
 * change-password (2) titles and captcha type. Text watchers on the three fields drive setRlLogin,
 * which enables the send-code and confirm buttons, and the password watcher also rates strength
 * into GRADE_SCORE for a three-segment meter. Requesting a code goes to the presenter:
 * getTrySendCodeFinish either starts the 120-second VerifyCodeTimer or opens a bundled web
 * captcha, whose JsBridge result is sent back through the presenter. Midway through the countdown
 * a voice-code dialog link appears, guarded by isSendVoiceStatus. Confirming validates the inputs,
 * calls modifyPassword, and onSetPassword closes the activity on success.
 */
package com.garlanix.tg.parent.ui.login.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.KeyboardUtils2;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.common.utils.PasswordUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.storage.CacheManager;
import com.garlanix.tg.parent.ui.dialog.PhoneMessageDialog;
import com.garlanix.tg.parent.ui.login.LoginContract;
import com.garlanix.tg.parent.ui.login.LoginPresenter;
import com.garlanix.tg.parent.ui.login.bean.JsBridgeBean;
import com.garlanix.tg.parent.ui.login.LoginViewCallbacks;
import com.garlanix.tg.parent.ui.login.viewmodel.LoginVM;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import timber.log.Timber;

/**
 * Implements the shared login contract view. Callbacks that are not specific to password reset
 * forward to LoginViewCallbacks.
 */
public class NewForgetPwdFragment extends MVPFragment<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.txt_toolbar_title1)
    TextView txtToolbarTitle1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_send_verify_code)
    TextView tvSendVerifyCode;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ll_pwd_power)
    LinearLayout mLlPwdPower;
    @BindView(R.id.tv_not_verify_code)
    TextView tvNotVerifyCode;
    @BindView(R.id.tv_levle_one)
    TextView mTvLevelOne;
    @BindView(R.id.tv_levle_two)
    TextView mTvLevelTwo;
    @BindView(R.id.tv_levle_three)
    TextView mTvLevelThree;
    @BindView(R.id.tv_level_name)
    TextView mTvLevelName;

    @BindView(R.id.rel_web)
    RelativeLayout relWeb;
    @BindView(R.id.web_view)
    WebView webView;
    //用作webview设置
    private WebSettings webSettings;
    /**
     * Created lazily by getViewModel, so read it through that method; the field stays null until
     * the first call.
     */
    LoginVM viewModel;
    private PhoneMessageDialog mPhoneMessageDialog;

    //点击发送语音后返回的状态，用来判断是否允许再次发送验证码
    boolean isSendVoiceStatus = false;

    /**
     * 1 for forgotten password, 2 for changing it. Read from the arguments in initViews and used
     * again in JsBridge to pick the captcha type string.
     */
    private int mType;
    /**
     * False at start; each toggleShowPassword flips it and sets both the transformation and the
     * eye icon to match.
     */
    private boolean mPasswordShowing;
    /**
     * At most one timer runs, because startCountDown cancels the previous one before replacing
     * this field.
     */
    private VerifyCodeTimer mTimer;
    /**
     * Written by passwordStrong as 0, 33, 66 or 100, and mapped by setProgressBarColour to hidden,
     * weak, medium or strong.
     */
    int GRADE_SCORE = 0;
    //获取jsbridge
    JsBridgeBean jsBridgeBean = null;

    public NewForgetPwdFragment() {

    }

    /**
     * Requests a voice-call code for the typed phone, passing the captcha ticket from the web
     * check when one exists and null otherwise. On success it closes the dialog, restarts the
     * countdown and marks a voice request as pending; on failure it shows the error message
     * carried in the result.
     */
    private void getVoiceCode() {
        showLoadingDialog("");
        String tickets=null;
        if(jsBridgeBean!=null&&!StringUtils.isEmpty(jsBridgeBean.getTicket())){
            tickets=jsBridgeBean.getTicket();
        }
        getViewModel().sendVoiceCode(etPhone.getText().toString(), tickets).observe(this, data -> {
            dismissLoadingDialog();
            if (data.isSuccess()) {
                mPhoneMessageDialog.dismiss();
                ToastUtils.showLong("我们将以电话的方式告知你验证码，请注意接听");
                //点击发送语音后返回的状态，用来判断是否允许再次发送验证码
                startCountDown(true);
                //倒计时完成就变回false了
                Timber.e("isSendVoiceStatus:1");
                // Must come after startCountDown: that call runs cancelTimer, whose forced
                // onFinish clears this flag when a timer already exists, so setting it earlier
                // would be undone at once.
                isSendVoiceStatus = true;
            } else {
                ToastUtils.showLong(data.getE().getMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_pwd_new;
    }

    @Override
    protected void initEventAndData() {
        initViews();
    }

    @Override
    protected void load() {

    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectNewForgetPwdFragment(this);
    }

    private void initViews() {
        // Falls back to 1, the forgot-password mode, when the arguments carry no type.
        mType = FragmentArgs.from(this).getInt("type", 1);

        setToolBar(toolbar, mType == 1 ? "忘记密码" : "修改密码");
        txtToolbarTitle1.setText(mType == 1 ? "忘记密码" : "修改密码");

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setRlLogin();
            }
        });

        // Starts with an empty meter; score 0 hides the strength row.
        GRADE_SCORE = 0;
        setProgressBarColour(GRADE_SCORE);

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed text is rated, so a password of only spaces counts as empty and
                // hides the meter. The score is updated here, before afterTextChanged re-checks
                // the buttons.
                String passwordStr = s.toString().trim();
                if (StringUtils.isEmpty(passwordStr)) {
                    GRADE_SCORE = 0;
                    setProgressBarColour(GRADE_SCORE);
                } else {
                    passwordStrong(passwordStr);
                    setProgressBarColour(GRADE_SCORE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                setRlLogin();
            }
        });

        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //验证输入框内容
                setRlLogin();
            }
        });

        // A cached phone number is prefilled, and in change-password mode the field is then locked
        // to that number. Without one, the keyboard opens on the phone field.
        String phoneNumber = CacheManager.getInstance().getString("phoneNumber");
        if (StringUtils.isEmpty(phoneNumber)) {
            KeyboardUtils2.showSoftInput(etPhone);
        } else {
            etPhone.setText(phoneNumber);
            if (mType == 2)
                etPhone.setEnabled(false);
        }

        // In this class only VerifyCodeTimer makes the link visible, so the listener registered
        // here is reachable only after a countdown has passed its midpoint.
        clickEvent();
    }

    @Override
    public void onGetAuthCodeSucceed(boolean isSuccessful, String message) {
        // The message is shown whether or not the request succeeded; only success starts the
        // countdown.
        showFailureReason(message);
        if (isSuccessful) {
            startCountDown(true);
        }
    }

    @OnClick({R.id.iv_show, R.id.tv_send_verify_code, R.id.rl_confirm, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_show:
                toggleShowPassword();
                break;

            case R.id.tv_send_verify_code:
                hideIme(getActivity());
                // Only a phone of exactly 11 characters reaches the presenter; other lengths
                // re-run setRlLogin and show a format error.
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                } else if (phone.length() == 11) {
                    mPresenter.getTrySendCode(phone);
                } else {
                    setRlLogin();
                    showToast("手机号格式不正确,请重新输入!");
                }
                break;

            case R.id.rl_confirm:
                resetPassword();
                break;
            case R.id.img_back:
                getActivity().finish();
                break;
        }
    }

    private void toggleShowPassword() {
        mPasswordShowing = !mPasswordShowing;
        if (mPasswordShowing) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivShow.setImageResource(R.mipmap.denglu_xs);
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivShow.setImageResource(R.mipmap.ic_biyan);
        }
        // Puts the cursor back after the last character once the display mode has changed.
        etPassword.setSelection(etPassword.getText().toString().length());
    }

    /**
     * The Bundle should hold the int "type" that initViews reads; without it the screen opens in
     * forgot-password mode.
     */
    public static NewForgetPwdFragment newInstance(Bundle args) {
        NewForgetPwdFragment fragment = new NewForgetPwdFragment();
        fragment.setArguments(args);

        return fragment;
    }

    protected void showFailureReason(String message) {
        showToast(message);
    }

    private void sendVerifyCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else {
            if (mType == 2) {
                //修改密码的状态
                mPresenter.getAuthCode(phone);
            } else {
                //忘记密码的状态
                mPresenter.checkUserIsExist(phone);
            }
        }
    }

    @Override
    public void onIsUserExist(boolean success, Integer userType, String message) {
        // A successful lookup requests a code for the current phone only when the user type
        // converts to more than 1; any other type is reported as a missing account, and a failed
        // lookup shows the given message.
        if (success) {
            //用户类型大于1时才获取验证码
            if (NumberUtils.toInt(userType) > 1) {
                mPresenter.getAuthCode(etPhone.getText().toString());
                return;
            }
            showToast("账号不存在");
        } else {
            showToast(message);
        }

    }

    @Override
    public void onLoginSucceed(boolean success, String message, boolean isNew, UserLoginInfo userLoginInfo) {
        LoginViewCallbacks.showLoginSucceed(this, success, message, isNew, userLoginInfo);
    }

    /**
     * 按字符组成评估密码强度，并更新 GRADE_SCORE
     */
    private String passwordStrong(String passwordStr) {
        if (TextUtils.equals("", passwordStr)) {
            return "";
        }

        // Checks run in order and the first match wins, so each later pattern only sees what
        // earlier ones rejected. Only digits, only ASCII letters, or only non-word characters
        // score 33.
        if (passwordStr.matches("\\d*")) {
            GRADE_SCORE = 33;
            return "弱";
        }

        if (passwordStr.matches("[a-zA-Z]+")) {
            GRADE_SCORE = 33;
            return "弱";
        }

        if (passwordStr.matches("\\W+$")) {
            GRADE_SCORE = 33;
            return "弱";
        }

        // Two kinds of characters score 66: no digits ("abc!"), digits with symbols but no letters
        // or underscore ("123!"), or word characters only ("abc123" fails both earlier patterns
        // and matches \w*).
        if (passwordStr.matches("\\D*")) {
            GRADE_SCORE = 66;
            return "中";
        }

        if (passwordStr.matches("[\\d\\W]*")) {
            GRADE_SCORE = 66;
            return "中";
        }

        if (passwordStr.matches("\\w*")) {
            GRADE_SCORE = 66;
            return "中";
        }

        // What remains mixes word and non-word characters with digits present, e.g. "abc!1" fails
        // \w* because of "!" and scores 100.
        if (passwordStr.matches("[\\w\\W]*")) {
            GRADE_SCORE = 100;
            return "强";
        }
        return passwordStr;
    }

    /**
     * The first three checks mirror the setRlLogin thresholds and return silently. The later
     * checks show a toast, and the password must also pass StringUtils.isValidPassword and not be
     * rated 1 by PasswordUtils.
     */
    private void resetPassword() {
        if (etPhone.getText().toString() == null || etPhone.getText().toString().equals(""))
            return;
        if (etPassword.getText().toString() == null || etPassword.getText().toString().length() < 6)
            return;
        if (etVerifyCode.getText().toString() == null || etVerifyCode.getText().toString().length() < 4)
            return;

        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入账号");
            return;
        }
        String authCode = etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(authCode)) {
            showToast("请输入验证码");
            return;
        }

        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }

        if (!StringUtils.isValidPassword(password)) {
            showToast("密码由8～16位组成，至少包含字母+数字");
            return;
        }

        if (PasswordUtils.checkStrength(password) == 1) {
            showToast("密码过于简单，需至少包括字母+数字，且不小于8位数，不可连续或重复");
            return;
        }

        // Phone, new password and code are sent together, and only after every check above has
        // passed.
        mPresenter.modifyPassword(phone, password, authCode);
    }

    @Override
    public void onSetPassword(boolean success, String message) {
        // On success the host activity receives RESULT_OK before closing, so its caller can tell
        // the reset went through; on failure the screen stays open with the given message.
        if (success) {
            showToast("密码重置成功");

            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        } else {
            showToast(message);
        }
    }

    /**
     * Maps a score to the meter: 0 hides the row and dims all segments, 1 to 39 lights the first
     * segment (weak), 40 to 69 the first two (medium), 70 and above all three (strong).
     * passwordStrong's values 33, 66 and 100 fall in those three bands.
     */
    private void setProgressBarColour(int i) {
        if (i == 0) {
            mLlPwdPower.setVisibility(View.INVISIBLE);
            mTvLevelName.setText("");
            mTvLevelOne.setBackgroundResource(R.drawable.shape_top_bottom_left_5_color_1a0064f4);
            mTvLevelTwo.setBackgroundResource(R.drawable.shape_color_1a0064f4);
            mTvLevelThree.setBackgroundResource(R.drawable.shape_top_bottom_right_5_color_1a0064f4);
        } else if (i > 0 && i < 40) {
            mLlPwdPower.setVisibility(View.VISIBLE);
            mTvLevelName.setText("弱");
            mTvLevelOne.setBackgroundResource(R.drawable.shape_top_bottom_left_5_color_660064f4);
            mTvLevelTwo.setBackgroundResource(R.drawable.shape_color_1a0064f4);
            mTvLevelThree.setBackgroundResource(R.drawable.shape_top_bottom_right_5_color_1a0064f4);
        } else if (i < 70) {
            mLlPwdPower.setVisibility(View.VISIBLE);
            mTvLevelName.setText("中");
            mTvLevelOne.setBackgroundResource(R.drawable.shape_top_bottom_left_5_color_660064f4);
            mTvLevelTwo.setBackgroundResource(R.drawable.shape_color_990064f4);
            mTvLevelThree.setBackgroundResource(R.drawable.shape_top_bottom_right_5_color_1a0064f4);
        } else {
            mLlPwdPower.setVisibility(View.VISIBLE);
            mTvLevelName.setText("强");
            mTvLevelOne.setBackgroundResource(R.drawable.shape_top_bottom_left_5_color_660064f4);
            mTvLevelTwo.setBackgroundResource(R.drawable.shape_color_990064f4);
            mTvLevelThree.setBackgroundResource(R.drawable.shape_top_bottom_right_5_color_0064f4);
        }
    }

    /**
     * Re-run after every edit of the three fields. The send-code button depends only on an
     * 11-character phone; confirm also needs a password of at least 6 and a code of at least 4
     * characters, and is dimmed to 20% opacity while disabled. E.g. an 11-digit phone, password
     * "abc12" and code "1234" enable sending but leave confirm disabled.
     */
    public void setRlLogin() {
        boolean isPhoneValid, isPasswordValid, isCodeValid;
        boolean isEnable;

        isPhoneValid = !TextUtils.isEmpty(etPhone.getText()) && etPhone.getText().length() == 11;
        isPasswordValid = !TextUtils.isEmpty(etPassword.getText()) && etPassword.getText().length() >= 6;
        isCodeValid = !TextUtils.isEmpty(etVerifyCode.getText()) && etVerifyCode.getText().length() >= 4;

        isEnable = isPhoneValid && isPasswordValid && isCodeValid;

        if (isPhoneValid) {
            //获取验证码按钮
            tvSendVerifyCode.setEnabled(true);
            tvSendVerifyCode.setTextColor(Color.parseColor("#0064F4"));
        } else {
            tvSendVerifyCode.setEnabled(false);
            tvSendVerifyCode.setTextColor(Color.parseColor("#cccccc"));
        }
        //登陆按钮
        rlConfirm.setEnabled(isEnable);
        rlConfirm.setAlpha(isEnable ? 1f : 0.2f);
    }

    /**
     * Scoped to this fragment through ViewModelProvider, so repeated calls and configuration
     * changes reuse one LoginVM.
     */
    LoginVM getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LoginVM.class);
        }
        return viewModel;
    }

    /**
     * An inner class, so its callbacks can update the fragment's views and isSendVoiceStatus
     * directly.
     */
    private class VerifyCodeTimer extends CountDownTimer {
        Boolean haveVerifyCode;

        public VerifyCodeTimer(long millisInFuture, long countDownInterval, boolean haveVerifyCode) {
            super(millisInFuture, countDownInterval);
            this.haveVerifyCode = haveVerifyCode;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvSendVerifyCode != null) {
                // Integer division floors the remaining time: at 119500 ms left the label reads
                // "119s ".
                tvSendVerifyCode.setText((millisUntilFinished / 1000) + "s ");
                tvSendVerifyCode.setEnabled(false);
            }
            Timber.e("倒计时${(millisUntilFinished / 1000)},${(millisUntilFinished / 1000) == 60L}");
            //剩余60秒时显示"收不到验证码"入口
            if (haveVerifyCode && (millisUntilFinished / 1000) == 60L) {
                if (tvNotVerifyCode != null) {
                    tvNotVerifyCode.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFinish() {
            // Runs when the timer ends and also when cancelTimer calls it directly, so it both
            // restores the resend button and clears isSendVoiceStatus to allow another voice
            // request.
            if (tvSendVerifyCode != null) {
                tvSendVerifyCode.setText("重新发送");
                tvSendVerifyCode.setEnabled(true);

            }
            Timber.e("isSendVoiceStatus:2");
            isSendVoiceStatus = false;
        }
    }

    void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            // cancel on its own does not run onFinish, so it is called here to restore the send
            // button and clear the voice flag.
            mTimer.onFinish();
        }
    }

    private void startCountDown(boolean haveVerifyCode) {
        //显示多长时间 每隔1秒回调
        cancelTimer();
        // 120 seconds with one-second ticks; every caller in this class passes true, so the
        // voice-code link can appear on each run.
        mTimer = new VerifyCodeTimer(120000L, 1000L, haveVerifyCode);
        mTimer.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no further ticks reach the views after destruction.
        cancelTimer();
    }

    @Override
    public void captcha(boolean success, String message) {
        // This and the remaining contract callbacks up to inviteCodeFinished hand their arguments
        // unchanged, with this fragment, to LoginViewCallbacks.
        LoginViewCallbacks.showAuthCodeResult(this, success, message);
    }

    @Override
    public void getCaptchaFinish(boolean success, Bitmap img, String errorMessage) {
        LoginViewCallbacks.showCaptchaResult(this, success, img, errorMessage);
    }

    @Override
    public void showCaptcha(String msg) {
        LoginViewCallbacks.showMessage(this, msg);

    }

    @Override
    public void getTrySendCodeFinish(boolean success, Result result, String message) {
        // A result with a payload means the SMS went out: show its message, focus the code field
        // and start the countdown. Without a payload, success or any non-null result opens the web
        // captcha, while a failure with no result only shows the message.
        if (result != null && result.getResult() != null) {
            ToastUtils.showLong(StringUtils.isEmpty(result.getMessage()) ? "" : result.getMessage());
            KeyboardUtils.showSoftInput(etVerifyCode);
            startCountDown(true);
        } else {
            //走网页
            if (success || result != null) {
                //弹框
                setPromotion();
            } else {
                //失败获取验证码
                ToastUtils.showLong(StringUtils.isEmpty(message) ? "" : message);
            }
        }
    }

    /**
     * 第三方登录成功之后的回调
     */
    @Override
    public void loginToQQFinish(boolean success, HttpResult result) {
        //提示
        LoginViewCallbacks.showHttpResult(this, success, result);
    }


    @Override
    public void onLoginByCodeSucceed(boolean success, String message, boolean isLoginFail, UserLoginInfo userLoginInfo) {
        LoginViewCallbacks.showLoginByCodeSucceed(this, success, message, isLoginFail, userLoginInfo);

    }

    @Override
    public void inviteCodeFinished(boolean success, String msg, UserLoginInfo data) {
        LoginViewCallbacks.showLoginResult(this, success, msg, data);
    }


    void clickEvent() {
        // The dialog is built on the first click and reused afterwards; its callback is attached
        // again before each show.
        tvNotVerifyCode.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(requireActivity());
            if (mPhoneMessageDialog == null) {
                mPhoneMessageDialog = new PhoneMessageDialog(getContext(), "", "1、检查您的手机是否输入正确无误，是否是空号<br>2、检查您的手机是否已停机/关机/没有信号<br>3、检查您的垃圾短信箱，确保短信没有被屏蔽<br>4、点击下方的【语音验证码】进行获取", new String[]{"发送语音验证码"});
            }
            mPhoneMessageDialog.setTouchOutsideCancelable(true);
            mPhoneMessageDialog.setCallback(new PhoneMessageDialog.Callback() {
                @Override
                public void callback() {
                    //是否正在返回中
                    if (isSendVoiceStatus) {
                        ToastUtils.showLong("请过一会儿再试");
                        return;
                    }

                    // Without a captcha ticket the dialog closes before the request; with one it
                    // stays open until getVoiceCode dismisses it on success.
                    if (jsBridgeBean == null || StringUtils.isEmpty(jsBridgeBean.getTicket())) {
                        mPhoneMessageDialog.dismiss();
                        getVoiceCode();
                    } else {
                        getVoiceCode();
                    }

                }

                @Override
                public void cancel() {

                }
            });
            mPhoneMessageDialog.show();
        });
    }

    /**
     * Shows the overlay holding a WebView that loads a bundled verification page with wide
     * viewport and no cache, and exposes a JsBridge object to that page as "jsBridge". The page's
     * result comes back through JsBridge.getData.
     */
    private void setPromotion() {
        //隐藏键盘
        hideIme(getActivity());
        relWeb.setVisibility(View.VISIBLE);
        webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webView.setBackgroundColor(0);//背景
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //WevView加载的界面仍然是H5里面的内容
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this same WebView instead of being handed to another app.
                view.loadUrl(url);
//                  shouldOverrideUrlLoading方法的返回参数，如果是true表示当前Html
//                  界面不往下执行，false表示继续执行Html界面元素，这里设置为true，如果html界面有按钮，
//                  并且WebView没有相应处理，界面是不会有跳转效果的。
                return true;
            }
        });

        // JavaScript and the bridge are set up before loadUrl so the page can call jsBridge from
        // its first script.
        webSettings.setJavaScriptEnabled(true);//设置可否执行Js
        webView.addJavascriptInterface(new JsBridge(), "jsBridge");//对JS类型数据进行处理
        webView.loadUrl("file:///android_asset/verification_code.html");
    }

    //创建内部类，实现JsBridge通信
    public class JsBridge {

        //@JavascriptInterface用来与JS通信,
        //data字符串为传递过来的字符串
        @JavascriptInterface
        public void getData(String data) {
            // JavascriptInterface methods run on a WebView background thread, so view changes and
            // the presenter call are posted to the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    relWeb.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    // Kept in the field so a later getVoiceCode can send its ticket.
                    jsBridgeBean = gson.fromJson(data, JsBridgeBean.class);
                    // A missing randstr or the value "fail" means the check did not pass; the
                    // overlay is already hidden and nothing is sent.
                    if (jsBridgeBean.getRandstr() == null || jsBridgeBean.getRandstr().equals("fail")) {
                        return;
                    }
                    if (mPresenter != null) {
                        // Sends "2" in forgot-password mode (type 1) and "3" otherwise, together
                        // with the phone, ticket and randstr.
                        String forgetTypeStr = mType == 1 ? "2" : "3";
                        mPresenter.captcha(etPhone.getText().toString(), jsBridgeBean.getTicket(), jsBridgeBean.getRandstr(), forgetTypeStr, "1");
                    }

                }
            });
            System.out.println("这里执行了什么" + data);
        }
    }
}
