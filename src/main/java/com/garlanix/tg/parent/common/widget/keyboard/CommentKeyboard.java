/*
 * A comment input bar built on MenuKeyboard: it names its own layout, binds the emoji button, menu
 * container, menu row, send button and editor from it, and watches the editor's text. Its hook
 * overrides return fixed answers, false for isAllowHiddenEditor and true for
 * isAllowInterceptKeyEvent. Any text change enables the send button.
 */
package com.garlanix.tg.parent.common.widget.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.parent.R;

public class CommentKeyboard extends MenuKeyboard implements TextWatcher {

    private TextView btnSend;


    public TextView getBtnSend() {
        return btnSend;
    }

    public CommentKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        // Fills the protected fields inherited from MenuKeyboard from the layout named by
        // getLayoutId; the face button and menu row both use this keyboard as their click
        // listener.
        mBtnFace = (ImageButton) findViewById(R.id.attach_emoji);
        mMenuContainer = (FuncLayout) findViewById(R.id.menu_container);
        mMenuLayout = (LinearLayout) findViewById(R.id.ll_menu);
        mMenuLayout.setOnClickListener(this);
        btnSend = (TextView) findViewById(R.id.tv_send);
        mBtnFace.setOnClickListener(this);
        attachEditor((EditText) findViewById(R.id.et_editor));
        mEditor.addTextChangedListener(this);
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
    protected int getLayoutId() {
        return R.layout.layout_comment_keyboard;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit enables the button, including one that empties the field; nothing in this
        // class disables it again.
        btnSend.setEnabled(true);
    }
}
