/*
 * Input bar variant with its own layout holding an editor and a send button; it binds the editor
 * itself and enables sending only while the text has non-whitespace content. Because
 * isAllowHiddenEditor is false, reset and onKeyboardPop leave the menu row's visibility alone.
 */
package com.garlanix.tg.parent.common.widget.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.parent.R;

/**
 * 聊天的底部button布局 表情按钮 发送按钮
 *
 */
public class RichKeyboard extends MenuKeyboard implements TextWatcher {
    private TextView btnSend;

    public RichKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // trim makes whitespace-only input count as empty, so "  " leaves the send button
        // disabled.
        if (s != null && !TextUtils.isEmpty(s.toString().trim())) {
            btnSend.setEnabled(true);
        } else {
            btnSend.setEnabled(false);
        }
    }

    public TextView getBtnSend() {
        return btnSend;
    }

    @Override
    protected void initView() {
        // Repeats the parent's lookups instead of calling super, then also binds the send button
        // and the editor, so the layout needs all five ids. This runs inside the superclass
        // constructor; btnSend has no field initializer, so the value set here is kept.
        mBtnFace = (ImageButton) findViewById(R.id.attach_emoji);
        mMenuContainer = (FuncLayout) findViewById(R.id.menu_container);
        mMenuLayout = (LinearLayout) findViewById(R.id.ll_menu);
        mMenuLayout.setOnClickListener(this);
        btnSend = (TextView) findViewById(R.id.tv_send);
        mBtnFace.setOnClickListener(this);
        attachEditor((EditText) findViewById(R.id.et_editor));
        // Until the first edit, the send button keeps whatever enabled state the layout gives it.
        mEditor.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_rich_keyboard;
    }

    @Override
    protected boolean isAllowHiddenEditor() {
        return false;
    }

    @Override
    protected boolean isAllowInterceptKeyEvent() {
        return true;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
