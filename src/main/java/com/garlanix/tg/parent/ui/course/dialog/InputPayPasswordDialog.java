/*
 * Shows a six-box pay password prompt and reports the joined digits to a listener as soon as every
 * box holds text. onCreate binds the views, puts the six fields in an array in on-screen order,
 * and gives each field the same text watcher and delete-key listener. Each text change runs
 * checkAllEdit, which moves focus forward past filled boxes and calls onSubmit once all six are
 * filled. The delete key clears the last filled box instead of editing in place. setPayErrorTips
 * clears the boxes and shows a message.
 */
package com.garlanix.tg.parent.ui.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.KeyboardUtils2;
import com.garlanix.tg.parent.common.utils.StringUtils;

public class InputPayPasswordDialog extends Dialog {
    /**
     * Receives the submit and set-password callbacks; it may be null, so every use checks it
     * first.
     */
    private OnDialogClickListener mDialog;
    @BindView(R.id.edit_auth_code_1)
    EditText mAuthCode1;
    @BindView(R.id.edit_auth_code_2)
    EditText mAuthCode2;
    @BindView(R.id.edit_auth_code_3)
    EditText mAuthCode3;
    @BindView(R.id.edit_auth_code_4)
    EditText mAuthCode4;
    @BindView(R.id.edit_auth_code_5)
    EditText mAuthCode5;
    @BindView(R.id.edit_auth_code_6)
    EditText mAuthCode6;
    @BindView(R.id.pay_error_tips)
    TextView errorTipsTv;
    @BindView(R.id.pay_amount)
    TextView payAmountTv;

    /**
     * Holds the six characters joined in box order, e.g. 1,2,3,4,5,6 gives "123456"; it is updated
     * only when all boxes are filled.
     */
    private String mInputCode;
    /**
     * Stays null until onCreate runs, so clearInputPassword, deleteAuthCode and setPayErrorTips
     * need the dialog to have been created first.
     */
    private EditText[] mEditTexts = null;
    /**
     * A price of 0 leaves the amount view as the layout sets it.
     */
    private float price;

    public InputPayPasswordDialog(Context context) {
        this(context, 0);
    }

    public InputPayPasswordDialog(Context context, float price) {
        // Calls the theme constructor with 0, so this dialog uses the default dialog theme.
        this(context, 0);
        this.price = price;
    }


    public InputPayPasswordDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 检查所有输入框的值。如果全部不为空，则把六位验证码连接起来。
     */
    private boolean checkAllEdit() {

        StringBuilder authCodeBuilder = new StringBuilder();

        for (int i = 0; i < mEditTexts.length; i++) {
            String code = mEditTexts[i].getText().toString();
            if (TextUtils.isEmpty(code)) {
                return false;
            }
            // Moving focus while scanning leaves it on the first empty box: with "1","2","" the
            // loop focuses box 1, then box 2, then returns false at box 2.
            if (i < mEditTexts.length - 1) {
                setEditViewFocus(mEditTexts[i + 1]);
            }
            authCodeBuilder.append(code);
        }
        mInputCode = authCodeBuilder.toString();
        return true;
    }

    private void initEditListener() {
        for (EditText editText : mEditTexts) {
            editText.addTextChangedListener(new AuthCodeWatcher());
            editText.setOnKeyListener(new DeleteKeyListener());
        }
    }

    private void openInputMethod(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forcing the keyboard and also setting the window to always visible keeps it shown after
        // focus moves between boxes.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 把焦点设置到指定的输入框
     */
    private void setEditViewFocus(EditText editText) {
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.requestFocus();
    }

    /**
     * 清空输入密码
     */
    public void clearInputPassword() {
        for (EditText editText : mEditTexts) {
            editText.setText("");
        }
        setEditViewFocus(mEditTexts[0]);
    }

    /**
     * 删除验证码。删除从最后一位开始删除(编辑框)
     */
    public void deleteAuthCode() {

        int i;
        // Finds the first empty box; every box before it is filled.
        for (i = 0; i < mEditTexts.length; i++) {
            String code = mEditTexts[i].getText().toString();
            if (TextUtils.isEmpty(code)) {
                break;
            }
        }
        // 所有输入框都已填满时不处理
        if (i >= mEditTexts.length) {
            return;
        }
        // When the first box is empty there is nothing to delete, so nothing happens.
        if (i > 0) {
            // Making the empty box unfocusable stops it from taking focus back from the box that
            // is being cleared.
            mEditTexts[i].setFocusable(false);
            openInputMethod(mEditTexts[i - 1]);
            // Clearing the text fires the watcher, and checkAllEdit then stops at this box, so
            // focus stays on it.
            mEditTexts[i - 1].setText("");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_input_pay_password);
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(false);
        // String concatenation formats the float, so 12.5f shows as "¥12.5" and 12f as "¥12.0".
        if (price != 0){
            payAmountTv.setText("¥"+price);
        }
        //输入验证码的控件
        mEditTexts = new EditText[]{mAuthCode1, mAuthCode2, mAuthCode3, mAuthCode4, mAuthCode5, mAuthCode6};
        // The array must exist before the listeners are added, because the watcher reads it
        // through checkAllEdit.
        initEditListener();
        //打开软键盘
        KeyboardUtils2.showSoftInput(mAuthCode1, this);
    }
    @OnClick({R.id.pay_tips, R.id.img_close})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.pay_tips:
                if (mDialog != null) {
                    mDialog.onSetPayPassword();
                }
                // Notifies the listener before closing, so the caller can start setting a password
                // after this prompt is gone.
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }

    /**
     * 监听验证码输入（自定义的）
     */
    private class AuthCodeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including the clears made by clearInputPassword; those leave
            // an empty box, so they never submit.
            if (checkAllEdit() && mDialog != null) {
                mDialog.onSubmit(mInputCode);
            }
        }
    }

    /**
     * 监听键盘上的删除按钮
     */
    private class DeleteKeyListener implements View.OnKeyListener {

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                deleteAuthCode();
                // Returning true uses up the key, so the box never deletes its own text; only
                // deleteAuthCode clears text.
                return true;
            }
            return false;
        }
    }

    /**
     * 提交事件监听
     */
    public interface OnDialogClickListener {
        void onSubmit(String authCode);
        void onSetPayPassword();
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.mDialog = onDialogClickListener;
    }

    public void setPayErrorTips(String tips) {
        // A null or empty tip only hides the message and keeps the typed digits.
        if (StringUtils.isEmpty(tips)) {
            errorTipsTv.setVisibility(View.GONE);
        } else {
            // Clears the digits first, and focus goes back to box one, so the user types the
            // password again from the start.
            clearInputPassword();
            errorTipsTv.setText(tips);
            errorTipsTv.setVisibility(View.VISIBLE);
        }
    }


}
