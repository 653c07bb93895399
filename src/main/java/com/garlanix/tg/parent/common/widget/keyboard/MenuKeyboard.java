/*
 * Bottom input bar that switches between the soft keyboard and an emoticon panel held in a
 * FuncLayout, building its views from getLayoutId during construction. The constructor runs in a
 * fixed order: inflate the layout, let initView find the emoji button, panel and menu row, then
 * register this as the panel's change listener, so subclass overrides of these hooks must keep
 * those ids. mToggleChange marks that the emoji button caused the next keyboard close, which
 * onKeyboardClose uses to keep the panel open instead of resetting. Back is consumed to close the
 * panel while it is showing.
 */
package com.garlanix.tg.parent.common.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.KeyboardUtils2;

/**
 * 聊天输入框
 *
 */
public class MenuKeyboard extends AutoHeightLayout implements View.OnClickListener, FuncLayout.OnFuncChangeListener {
    private static final String TAG = "MenuKeyboard";
    /**
     * Panel key for the emoticon view; addFuncView and the emoji button both use it, and
     * onFuncChange compares against it to choose the button icon.
     */
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPPS = -2;

    protected FuncLayout mMenuContainer;
    protected EditText mEditor;
    protected ImageButton mBtnFace;
    protected LinearLayout mMenuLayout;
    private boolean mToggleChange = false;
    protected boolean mDispatchKeyEventPreImeLock = false;

    protected LayoutInflater mInflater;

    public MenuKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflateKeyboardBar();
        initView();
        initFuncView();
    }

    /**
     * 添加功能区的View
     *
     * @param view
     */
    public void addFuncView(View view) {
        mMenuContainer.addFuncView(FUNC_TYPE_EMOTION, view);
    }

    /**
     * 绑定Editor
     *
     * @param editor
     */
    public void attachEditor(EditText editor) {
        mEditor = editor;
    }

    /*
     * 当不是软键盘弹出并且点击返回按钮，消费Back事件
     *
    */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Non-Back keys pass through; a pending pre-IME lock swallows one Back and clears itself;
        // a visible panel is closed by reset and that Back is consumed; otherwise Back continues
        // to the parent. When interception is disallowed, every key event first resets and is then
        // dispatched normally.
        if (isAllowInterceptKeyEvent()) {
            if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                return super.dispatchKeyEvent(event);
            }
            if (mDispatchKeyEventPreImeLock) {
                mDispatchKeyEventPreImeLock = false;
                return true;
            }
            if (mMenuContainer.isShown()) {
                reset();
                return true;
            }
        } else {
            reset();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 获取发送表情的按钮
     */
    public ImageButton getBtnEmoji() {
        return mBtnFace;
    }

    /**
     * 获得绑定的EditText——Editor
     */
    public EditText getEditor() {
        return mEditor;
    }

    /**
     * 隐藏编辑区域
     */
    public void hideEditor() {
        if (mMenuLayout != null) {
            if (mEditor != null) {
                mEditor.setEnabled(false);
            }
            mMenuLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 渲染键盘上方的layout
     */
    protected void inflateKeyboardBar() {
        mInflater.inflate(getLayoutId(), this);
    }

    /**
     * 设置功能区切换监听
     */
    protected void initEmoticonFuncView() {
        mMenuContainer.setOnFuncChangeListener(this);
    }

    /**
     * 初始化功能区的View
     */
    protected void initFuncView() {
        initEmoticonFuncView();
    }

    /**
     * 绑定控件事件
     */
    protected void initView() {
        mBtnFace = (ImageButton) findViewById(R.id.attach_emoji);
        mMenuContainer = (FuncLayout) findViewById(R.id.menu_container);
        mMenuLayout = (LinearLayout) findViewById(R.id.ll_menu);
        mMenuLayout.setOnClickListener(this);
        mBtnFace.setOnClickListener(this);
    }

    /**
     * 键盘是否显示
     */
    public boolean isKeyboardShow() {
        // True when either the soft keyboard, tracked by the inherited mSoftKeyboardPop flag, or
        // the function panel is showing.
        return mSoftKeyboardPop || mMenuContainer.isShown();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.attach_emoji) {
            // Set before toggling so that the keyboard close caused by switching to the panel is
            // seen by onKeyboardClose as a switch rather than a dismissal.
            mToggleChange = true;
            toggleFuncView(FUNC_TYPE_EMOTION);
        }
    }

    /**
     * 根据当前功能区切换表情按钮图标
     *
     * @param key
     */
    @Override
    public void onFuncChange(int key) {
        // While the emoticon panel is current the button shows the keyboard icon; any other key,
        // including the Integer.MIN_VALUE sent from onKeyboardPop, restores the emoticon icon.
        if (FUNC_TYPE_EMOTION == key) {
            mBtnFace.setImageResource(R.drawable.ic_jianpan);
        } else {
            mBtnFace.setImageResource(R.drawable.ic_biaoqing);
        }
    }

    @Override
    public void onKeyboardClose() {
        super.onKeyboardClose();
        // Resets unless the close came from the emoji button and the panel is not limited to the
        // soft keyboard; in that case only the button icon is synced to the panel's current key.
        // The flag is cleared either way, so it covers a single close.
        if (mMenuContainer.isOnlyShowSoftKeyboard() || !mToggleChange) {
            reset();
        } else {
            onFuncChange(mMenuContainer.getCurrentFuncKey());
        }
        mToggleChange = false;
    }

    @Override
    public void onKeyboardPop(int keyboardHeight) {
        super.onKeyboardPop(keyboardHeight);
        if (isAllowHiddenEditor()) {
            mMenuLayout.setVisibility(View.VISIBLE);
        }

        mMenuContainer.setVisibility(true);
        onFuncChange(Integer.MIN_VALUE);
        // Clears any leftover toggle flag so a later close not started by the button counts as a
        // dismissal.
        mToggleChange = false;
    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        mMenuContainer.updateHeight(height);
    }

    /**
     * 重置软键盘和FuncLayout
     */
    public void reset() {
        // Hides the system keyboard, then the panel, then the menu row where allowed, and finally
        // restores the emoticon icon so the button matches the closed state.
        KeyboardUtils2.hideKeyboard(this);
        mMenuContainer.hideAllFuncView();
        if (isAllowHiddenEditor()) {
            mMenuLayout.setVisibility(View.GONE);
        }
        mBtnFace.setImageResource(R.drawable.ic_biaoqing);
    }

    /**
     * 显示编辑区域
     */
    public void showEditor() {
        if (mMenuLayout != null) {
            if (mEditor != null) {
                mEditor.setEnabled(true);
            }
            mMenuLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示功能区
     *
     * @param key
     */
    protected void toggleFuncView(int key) {
        // The editor passed on may be null if attachEditor was never called.
        mMenuContainer.toggleFuncView(key, isSoftKeyboardPop(), mEditor);
    }

    /**
     * Subclasses return their own layout here; it must contain every id that initView looks up.
     */
    protected int getLayoutId() {
        return R.layout.layout_menu_keyboard;
    }

    /**
     * 是否允许隐藏编辑区域
     */
    protected boolean isAllowHiddenEditor() {
        return true;
    }

    /**
     * 是否允许拦截返回键事件
     */
    protected boolean isAllowInterceptKeyEvent() {
        return true;
    }
}
