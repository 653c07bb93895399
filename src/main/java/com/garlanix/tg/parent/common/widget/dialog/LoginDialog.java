/*
 * Drives phone-number login inside one dialog by showing one of five panels at a time: phone
 * entry, password entry, four-box SMS code entry, new-password setup, and a "code not received"
 * hint. The dialog is the view for LoginPresenter: clicks and typing call presenter methods, and
 * the presenter answers through the LoginContract.View callbacks, which switch panels or show
 * errors. The phone number, password and typed code are kept in fields so that later steps reuse
 * what earlier steps read. A background thread counts mSecond down and posts each tick to the
 * handler, which updates the resend button. setTargetFragment must be called before any success
 * callback, because those callbacks report to that fragment.
 */
package com.garlanix.tg.parent.common.widget.dialog;

import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import android.graphics.Bitmap;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.utils.KeyBoardUtils;
import com.garlanix.tg.parent.common.utils.ResourceUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.login.LoginContract;
import com.garlanix.tg.parent.ui.login.LoginPresenter;

/**
 * 登录 dialog
 */

public class LoginDialog extends Dialog implements LoginContract.View{

    private static final String TAG = LoginDialog.class.getSimpleName();
    @BindView(R.id.edit_input_phone_number)
    EditText mEditPhoneNumber;
    @BindView(R.id.btn_phone_number_next)
    Button mBtnNext;
    @BindView(R.id.edit_input_password)
    EditText mEditPassword;
    @BindView(R.id.btn_input_password_login)
    Button mBtnLogin;
    @BindView(R.id.txt_input_password_phone)
    TextView mTxtPhoneNumber;
    @BindView(R.id.txt_input_password_error)
    TextView mTxtError;
    @BindView(R.id.edit_auth_code_1)
    EditText mAuthCode1;
    @BindView(R.id.edit_auth_code_2)
    EditText mAuthCode2;
    @BindView(R.id.edit_auth_code_3)
    EditText mAuthCode3;
    @BindView(R.id.edit_auth_code_4)
    EditText mAuthCode4;
    @BindView(R.id.txt_auth_code_phone)
    TextView mTextPhone;
    @BindView(R.id.btn_auth_code_resend)
    Button mBtnResend;
    @BindView(R.id.layout_input_phone_number)
    LinearLayout mLayoutPhoneNumber;
    @BindView(R.id.layout_input_password)
    LinearLayout mLayoutPassword;
    @BindView(R.id.layout_rejected)
    RelativeLayout mNoReceive;
    @BindView(R.id.layout_input_auth_code)
    LinearLayout mLayoutAuthCode;
    @BindView(R.id.layout_setting_password)
    View mlayoutSettingPassword;
    @BindView(R.id.tv_password_tips)
    TextView passwordTipsTv;
    @BindView(R.id.edit_setting_password)
    EditText settingPasswordEv;
    @BindView(R.id.tv_mobile_tips)
    TextView mMoblieTips;

    public interface OnAgreementBtnListener {
        void onclick();
    }

    /**
     * The four code boxes in typing order; forward focus in checkAllEdit and backward focus in
     * deleteAuthCode both depend on this order.
     */
    private EditText[] mEditTexts = null;
    private LoginPresenter mPresenter;
    private OnAgreementBtnListener mOnAgreementBtnListener;
    private Context mContext;
    /**
     * Seconds left before a resend is allowed. Both the countdown thread and the UI thread write
     * it, and setting it to 0 stops the thread at its next loop check.
     */
    private int mSecond = 120;
    /**
     * Receives onActivityResult with resultCode 1 after a login and 2 after a password is set; it
     * stays null until setTargetFragment is called.
     */
    private Fragment targetFragment;
    private int requestCode;

    private final static int REGISTER_ORGIN = 0x0001;

    /**
     * Joined digits of the four code boxes, set only once checkAllEdit finds every box filled.
     */
    private String mInputCode;
    private String mPhoneNumber;
    private String mPassword;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog, so
     * countdown ticks from the worker thread are applied there. For example, after 91 ticks from
     * 120, mSecond is 29: the label reads "29秒后重发" and the not-received layout appears because 29
     * < 30. At 0 the button is re-enabled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REGISTER_ORGIN:
                    if (mSecond == 0) {
                        mBtnResend.setText("重新发送");
                        mBtnResend.setTextColor(mContext.getResources().getColor(R.color.text_auth_code_rejected));
                        mBtnResend.setEnabled(true);
                    } else {
                        mBtnResend.setText(mSecond + "秒后重发");
                        if (mSecond < 30) {
                            mNoReceive.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public LoginDialog(Context context, LoginPresenter presenter, int themeResId) {
        super(context, themeResId);
        mContext = context;
        mPresenter = presenter;
        mPresenter.attachView(this);
        setCanceledOnTouchOutside(false);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_login, null);
        setContentView(view);
        ButterKnife.bind(this);
        // The array is built only after ButterKnife.bind, because the bound fields are null before
        // it; initEditListener reads this array.
        mEditTexts = new EditText[]{mAuthCode1, mAuthCode2, mAuthCode3, mAuthCode4};
        initEditListener();
        openInputMethod(mEditPhoneNumber);

    }

    public LoginDialog(Context context, LoginPresenter presenter) {
        // A theme id of 0 makes Dialog use its default theme.
        this(context, presenter, 0);
    }

    @OnClick({R.id.btn_auth_code_resend, R.id.btn_input_password_login, R.id.img_phone_number_close,
            R.id.img_input_password_close, R.id.img_auth_code_close, R.id.btn_phone_number_next, R.id.txt_input_password_phone,
            R.id.txt_input_password_forget, R.id.txt_auth_code_agreement, R.id.img_auth_code_back,
            R.id.btn_setting_password_submit, R.id.txt_auth_code_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_phone_number_next: // 下一步
                checkIsUserExist();
                break;
            case R.id.img_phone_number_close:
            case R.id.img_input_password_close:
            case R.id.img_auth_code_close:
                // The keyboard is closed before dismiss, while the owner activity is still in
                // front.
                KeyBoardUtils.closeKeyBoard(getOwnerActivity());
                dismiss();
                break;
            case R.id.txt_input_password_phone: // 更换手机号
                // turnToPhoneNumber does not hide the password panel, so it is hidden here first.
                mLayoutPassword.setVisibility(View.GONE);
                KeyBoardUtils.closeKeyBoard(mTxtPhoneNumber);
                turnToPhoneNumber();
                break;
            case R.id.btn_input_password_login: // 登陆
                doSubmit();
                break;
            case R.id.img_auth_code_back: // 获取验证码返回
                turnToPhoneNumber();
                break;
            case R.id.btn_auth_code_resend: // 重新获取验证码
                resend();
                break;
            case R.id.txt_auth_code_agreement: // 协议
                if (null != mOnAgreementBtnListener) {
                    mOnAgreementBtnListener.onclick();
                }
                break;
            case R.id.txt_input_password_forget: // 忘记密码
                turnToAuthCode();
                break;
            case R.id.btn_setting_password_submit:
                String password = settingPasswordEv.getText().toString();
                int len = password.trim().length();
                // Length is measured after trimming and must be between 6 and 16 inclusive. For
                // example, "  abc12 " trims to 5 characters and shows the tip; the trimmed text is
                // what gets sent.
                if (len >= 6 && len <= 16) {

                    mPresenter.setPassword(password.trim());

                } else {
                    passwordTipsTv.setVisibility(View.VISIBLE);
                    passwordTipsTv.setText(mContext.getString(R.string.hint_setting_password));
                }
                break;

        }
    }

    /**
     * Uses mPhoneNumber stored earlier by checkIsUserExist. An empty password refocuses the box;
     * otherwise the result arrives in onLoginSucceed.
     */
    private void doSubmit() {
        mPassword = mEditPassword.getText().toString();
        if (TextUtils.isEmpty(mPassword)) {
            ToastUtil.showToast("请输入密码");
            openInputMethod(mEditPassword);
        } else {
            mPresenter.login(true, mPhoneNumber, mPassword, null);
            KeyBoardUtils.closeKeyBoard(mEditPassword);
        }
    }

    /**
     * 判断是否是注册，并跳转到相对应的页面
     */
    public void checkIsUserExist() {
        // The number is stored before validation so that every later step (code request,
        // formatting, login) uses this same value.
        mPhoneNumber = mEditPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(mPhoneNumber) || !StringUtils.isPhone(mPhoneNumber)) {
            mobileError();
            return;
        }
        mPresenter.checkUserIsExist(mPhoneNumber);
    }

    /**
     * 回到手机号输入
     */
    private void turnToPhoneNumber() {
        // Zeroing mSecond ends any running countdown thread after its current sleep.
        mSecond = 0;
        mLayoutAuthCode.setVisibility(View.GONE);
        mLayoutPhoneNumber.setVisibility(View.VISIBLE);
        openInputMethod(mEditPhoneNumber);
    }

    /**
     * 获取验证码
     */
    public void turnToAuthCode() {
        // Opened when onIsUserExist returns 1 or 3 and from "forget password". It disables resend,
        // restarts the 120-second countdown, clears the boxes and asks the presenter to send a
        // code.
        mLayoutPhoneNumber.setVisibility(View.GONE);
        mLayoutPassword.setVisibility(View.GONE);
        mLayoutAuthCode.setVisibility(View.VISIBLE);
        mTextPhone.setText(setPhoneNumber(mPhoneNumber));
        mBtnResend.setTextColor(ResourceUtils.getColor(R.color.btn_auth_code_resend));
        mBtnResend.setEnabled(false);
        mSecond = 120;
        countDown();
        initAuthCodeEdit();

        mPresenter.getAuthCode(mPhoneNumber);
    }

    /**
     * 跳转到注册
     */
    public void turnToSignUp() {
        // Shows the password panel with the formatted number. It is used for result 2 and after a
        // code login fails with a message that does not mention the code.
        mLayoutAuthCode.setVisibility(View.GONE);
        mLayoutPhoneNumber.setVisibility(View.GONE);
        mLayoutPassword.setVisibility(View.VISIBLE);
        mTxtPhoneNumber.setText(setPhoneNumber(mPhoneNumber));
        openInputMethod(mEditPassword);
    }

    /**
     * 密码错误
     *
     * @param msg
     */
    public void passwordError(String msg) {
        mTxtError.setVisibility(View.VISIBLE);
        mTxtError.setText(msg);
    }

    /**
     * 号码错误
     */
    public void mobileError() {
        mMoblieTips.setVisibility(View.VISIBLE);
    }

    /**
     * 重新获取验证码
     */
    private void resend() {
        // The code is requested again and resend stays disabled until the handler sees mSecond
        // reach 0 once more.
        mPresenter.getAuthCode(mPhoneNumber);
        mBtnResend.setTextColor(ResourceUtils.getColor(R.color.btn_auth_code_resend));
        mBtnResend.setEnabled(false);
        mSecond = 120;
        countDown();
    }

    /**
     * 倒计时
     */
    private void countDown() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass decrements first, then posts, then sleeps one second. The first label
                // therefore shows 119 at once, and after 120 passes mSecond is 0, which re-enables
                // the button and ends the loop.
                while (mSecond > 0) {
                    try {
                        --mSecond;
                        Message msg = new Message();
                        msg.what = REGISTER_ORGIN;
                        handler.sendMessage(msg);
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * 注册验证码监听
     */
    private void initEditListener() {
        // Each box gets its own watcher and delete-key listener, so typing or deleting in any box
        // runs the same checks.
        for (final EditText editText : mEditTexts) {
            editText.addTextChangedListener(new AuthCodeChangeListener());
            editText.setOnKeyListener(new AuthCodeDeleteListener());
        }
    }

    /**
     * 删除验证码
     */
    public void deleteAuthCode() {
        // Finds the first empty box. If that box is not the first, it is made unfocusable and the
        // previous box is focused and cleared. For example, with "1","2","","" the third box loses
        // focus and the second is cleared. If all boxes are full or the first is empty, nothing
        // changes.
        for (int i = 0; i < mEditTexts.length; i++) {
            String content = mEditTexts[i].getText().toString();
            if (TextUtils.isEmpty(content)) {
                if (i > 0) {
                    mEditTexts[i].setFocusable(false);
                    openInputMethod(mEditTexts[i - 1]);
                    mEditTexts[i - 1].setText("");
                }
                break;
            }
        }
    }

    /**
     * Stops at the first empty box and returns false. Each filled box gives up focus to the next
     * one, which moves the cursor forward as digits arrive. With "5","8","2","0" it stores "5820"
     * and returns true.
     */
    private boolean checkAllEdit() {
        StringBuilder authCode = new StringBuilder();
        for (int i = 0; i < mEditTexts.length; i++) {
            String text = mEditTexts[i].getText().toString();
            if (TextUtils.isEmpty(text)) {
                return false;
            } else {
                mEditTexts[i].setFocusable(false);
                if (i < mEditTexts.length - 1) {
                    mEditTexts[i + 1].setFocusableInTouchMode(true);
                    mEditTexts[i + 1].setFocusable(true);
                    mEditTexts[i + 1].requestFocus();
                }
            }
            authCode.append(text);
        }
        mInputCode = authCode.toString();
        return true;
    }

    /**
     * 检查用户是否已存在
     *
     * @param isSucceed
     * @param result
     * @param message
     */
    @Override
    public void onIsUserExist(boolean isSucceed, Integer result, String message) {
        // A null result is only logged; 1 or 3 opens code entry, 2 opens password entry, and any
        // other value does nothing. A failed request shows the message as a long toast.
        if (isSucceed) {
            if (null == result) {
                Log.d(TAG, "onIsUserExist: 查询出错");
            } else if (1 == result || 3 == result) {
                turnToAuthCode();
            } else if (2 == result) {
                turnToSignUp();
            }
        } else {
            ToastUtil.showLongToast(message);
        }
    }

    /**
     * when click send code in signup
     *
     * @param isSucceed
     * @param message
     */
    @Override
    public void onGetAuthCodeSucceed(boolean isSucceed, String message) {

        // Only a failure is shown; on success the countdown already started by the caller
        // continues.
        if (!isSucceed) {
            ToastUtil.showToast(message);
        }
    }

    /**
     * 验证码登陆
     *
     * @param isSucceed
     * @param message
     */
    @Override
    public void onLoginByCodeSucceed(boolean isSucceed, String message, boolean isNewRegUser, UserLoginInfo loginInfo) {
        // On success the code boxes are made unfocusable so that the keyboard moves to the
        // new-password box. A failure whose message mentions the code clears all boxes for a
        // retry; any other failure falls back to the password panel.
        if (isSucceed) {
            mLayoutAuthCode.setVisibility(View.GONE);
            mlayoutSettingPassword.setVisibility(View.VISIBLE);
            for (int i = 0; i < mEditTexts.length; i++) {
                mEditTexts[i].setFocusable(false);
            }
            openInputMethod(settingPasswordEv);
        } else {
            ToastUtil.showToast(message);
            if (message.contains("验证码")) {
                deleteAuthCode();
                initAuthCodeEdit();
            } else {
                turnToSignUp();
            }
        }
    }

    /**
     * set password
     *
     * @param isSucceed
     * @param message
     */
    @Override
    public void onSetPassword(boolean isSucceed, String message) {
        // Reports resultCode 2 to the target fragment, broadcasts the login state and closes the
        // dialog. A failure leaves the panel unchanged.
        if (isSucceed) {
            if (settingPasswordEv!=null){
                KeyBoardUtils.closeKeyBoard(settingPasswordEv);
            }

            Intent itn = new Intent();
            Log.d(TAG, "onLoginSucceed: " + requestCode);
            targetFragment.onActivityResult(requestCode, 2, itn);
            sendLoginStateBroadcast();
            dismiss();
        }

    }

    /**
     * Clearing the boxes fires AuthCodeChangeListener, but checkAllEdit returns false on empty
     * boxes, so no login is sent. The callback blocks the text-selection menu on every box.
     */
    public void initAuthCodeEdit() {
        for (EditText editText : mEditTexts) {
            editText.setText("");
            editText.setEnabled(true);
            editText.setCustomSelectionActionModeCallback(new AuthCodeCallback());
        }
        openInputMethod(mAuthCode1);
    }

    @Override
    public void showToast(String msg) {

    }


    /**
     * 登陆成功
     *
     * @param isSucceed
     */
    @Override
    public void onLoginSucceed(boolean isSucceed, String message, boolean isNewRegUser, UserLoginInfo loginInfo) {
        // A failure shows the server message in the error line of the password panel.
        if (isSucceed) {
            // the session (token on requests, cached login) is kept before the screen resumes its action
            UserLoginManager.getInstance().saveLoginInfo(loginInfo);
            Intent itn = new Intent();
            Log.d(TAG, "onLoginSucceed: " + requestCode);
            // The fragment is notified before dismiss, and the keyboard is hidden after it.
            targetFragment.onActivityResult(requestCode, 1, itn);
            sendLoginStateBroadcast();
            dismiss();
            hideInputMethod();
            // The owner activity's children data is refreshed only when that activity is
            // MainActivity.
            if (getOwnerActivity() instanceof MainActivity) {
                ((MainActivity) getOwnerActivity()).refleshChildrenData();
            }
        } else {
            passwordError(message);
        }

    }

    /**
     * 注册
     *
     * @param isSucceed
     * @param message
     */
    public void onSignInSucceed(boolean isSucceed, String message) {
        // Same success path as onLoginSucceed but without saving login info or hiding the
        // keyboard; it is not part of the contract overrides.
        if (isSucceed) {
            Intent itn = new Intent();
            Log.d(TAG, "onLoginSucceed: " + requestCode);
            targetFragment.onActivityResult(requestCode, 1, itn);
            sendLoginStateBroadcast();
            dismiss();
        } else {
            ToastUtil.showToast(message);
        }
    }

    /**
     * Sends a broadcast with extra "login" = true through the dialog's context after any
     * successful login or password setup.
     */
    private void sendLoginStateBroadcast() {
        Intent intent = new Intent("com.jtg.tg.broadcast.USER_LOGIN_STATUS");
        intent.putExtra("login",true);
        getContext().sendBroadcast(intent);
    }

    /**
     * The dialog offers no QQ login, invite code, voice code or slider captcha, so these results
     * never arrive here.
     */
    @Override
    public void loginToQQFinish(boolean isSucceed, HttpResult message) {
    }

    @Override
    public void inviteCodeFinished(boolean isSuccess, String message, UserLoginInfo loginInfo) {
    }

    @Override
    public void getTrySendCodeFinish(boolean success, Result result, String message) {
    }

    @Override
    public void captcha(boolean success, String code) {
    }

    /**
     * The server asks for a picture captcha: its message is shown as the password error.
     */
    @Override
    public void showCaptcha(String captchaPath) {
        passwordError(captchaPath);
    }

    @Override
    public void getCaptchaFinish(boolean success, Bitmap bitmap, String message) {
        // Only a failure is surfaced, reusing the password error line.
        if (!success) {
            passwordError(message);
        }
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    /**
     * Strips spaces, then inserts one after the third character and one at index 8. For example,
     * "13800138000" becomes "138 00138000" and then "138 0013 8000". Input shorter than 7
     * characters makes insert throw.
     */
    private String setPhoneNumber(String number) {
        StringBuilder num = new StringBuilder(number.replace(" ", ""));
        num.insert(3, " ");
        num.insert(8, " ");
        return num.toString();
    }

    /**
     * 打开输入法
     *
     * @param editText
     */
    private void openInputMethod(EditText editText) {
        // Forces the keyboard open on the given box and sets the window to keep the keyboard
        // visible, which keeps it up as panels switch.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();//获取焦点 光标出现
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);//显示输入法
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 隐藏键盘
     */
    private void hideInputMethod() {
        // Uses the focused view's window token; without a focused view nothing is hidden.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * This is not a Dialog lifecycle callback, so the owner must call it. It detaches the
     * presenter and sets the application's login state to false.
     */
    public void onDestroy() {
        mPresenter.detachView();
        BaseApplication.getApp().setLoginState(false);
    }

    public void setTargetFragment(Fragment targetFragment, int requestCode) {
        this.targetFragment = targetFragment;
        this.requestCode = requestCode;
    }

    private class AuthCodeDeleteListener implements View.OnKeyListener {

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Only key-down of DEL is consumed. Returning true stops the default delete, so
            // deleteAuthCode decides which box is cleared.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                deleteAuthCode();
                return true;
            }
            return false;
        }
    }

    private class AuthCodeChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Runs on every change in any box. Once all four are filled it submits a code login
            // with type 1 and the joined code.
            if (checkAllEdit()) {
                mPresenter.loginByCode(true, mPhoneNumber, 1, mInputCode);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Returning false from onCreateActionMode cancels the action mode, so no cut, copy or paste
     * menu appears on the code boxes.
     */
    static class AuthCodeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
        }
    }

    /**
     * 注册协议
     *
     * @param listener
     */
    public void setOnAgreementBtnListener(OnAgreementBtnListener listener) {
        mOnAgreementBtnListener = listener;
    }
}
