/*
 * Lets the user type a message and post it. The submit tap trims the text, rejects it if empty,
 * and sends a one-entry map to the presenter. The presenter answers through addMessageWallSucceed,
 * which always shows its message. load fetches nothing, so the screen starts with an empty field.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.ui.mine.contract.AddMessageWallContract;
import com.garlanix.tg.parent.ui.mine.presenter.AddMessageWallPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布留言: the text is posted to the message wall; success closes the screen with RESULT_OK.
 */
public class AddMessageWallFragment extends MVPFragment<AddMessageWallPresenter> implements AddMessageWallContract.View {

    private EditText mEditContent;

    public static AddMessageWallFragment newInstance() {
        return new AddMessageWallFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_message_wall;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectAddMessageWallFragment(this);
    }

    @Override
    protected void initEventAndData() {
        setToolBar((Toolbar) mView.findViewById(R.id.toolbar), "发布留言");
        mEditContent = mView.findViewById(R.id.edit_content);
        mView.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Trimming first means input made only of spaces or newlines counts as empty and never
            // reaches the presenter.
            String content = mEditContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast("请输入留言内容");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            // content is the only entry handed to addMessageWall.
            map.put("content", content);
            mPresenter.addMessageWall(map);
        });
    }

    @Override
    protected void load() {
    }

    @Override
    public void addMessageWallSucceed(boolean success, String msg) {
        // The toast shows on failure too, so the presenter's message is seen while the screen
        // stays open for another try.
        showToast(msg);
        if (success) {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }
}
