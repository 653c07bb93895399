/*
 * A keyboard widget for the video screen that keeps its send button enabled only while the editor
 * holds non-blank text. initView looks up the emoji button, menu container, menu row and send
 * button from the layout named by getLayoutId, and routes clicks on the emoji button and menu row
 * to this class. It then attaches the editor and registers this class as its text watcher, so
 * afterTextChanged re-checks the send button on every edit. mBtnSend is only assigned in initView,
 * so afterTextChanged and getBtnSend rely on initView having run first.
 */
package com.garlanix.tg.parent.ui.video.widght;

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
import com.garlanix.tg.parent.common.widget.keyboard.FuncLayout;
import com.garlanix.tg.parent.common.widget.keyboard.MenuKeyboard;

public class VideoRickKeyboard extends MenuKeyboard implements TextWatcher {
    private TextView mBtnSend;

    public VideoRickKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(s != null && !TextUtils.isEmpty(s.toString().trim())){
            mBtnSend.setEnabled(true);
        }else{
            mBtnSend.setEnabled(false);
        }
    }

    public TextView getBtnSend() {
        return mBtnSend;
    }

    @Override
    protected void initView() {
        mBtnFace = (ImageButton) findViewById(R.id.attach_emoji);
        mMenuContainer = (FuncLayout) findViewById(R.id.menu_container);
        mMenuLayout = (LinearLayout) findViewById(R.id.ll_menu);
        mMenuLayout.setOnClickListener(this);
        // The send button is looked up before the watcher is registered below, so the first text
        // change already finds it assigned.
        mBtnSend = (TextView) findViewById(R.id.tv_send);
        mBtnFace.setOnClickListener(this);
        // The editor is attached before the text watcher is added to mEditor on the next line.
        attachEditor((EditText) findViewById(R.id.et_editor));
        mEditor.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_video_rich_keyboard;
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
