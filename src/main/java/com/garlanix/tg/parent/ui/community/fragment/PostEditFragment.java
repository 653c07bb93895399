package com.garlanix.tg.parent.ui.community.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.ui.community.contract.PostEditContract;
import com.garlanix.tg.parent.ui.community.presenter.PostEditPresenter;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.ArrayList;

/**
 * Writing a post: its text (and the images already added, the "images" argument) is published;
 * on success the screen closes with RESULT_OK.
 */
public class PostEditFragment extends MVPFragment<PostEditPresenter> implements PostEditContract.View {

    private EditText mEtContent;

    public static PostEditFragment newInstance(Bundle args) {
        PostEditFragment fragment = new PostEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_edit;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectPostEditFragment(this);
    }

    @Override
    protected void initEventAndData() {
        mEtContent = mView.findViewById(R.id.et_content);
        mView.findViewById(R.id.tv_publish).setOnClickListener(v -> {
            String content = mEtContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast("请输入内容");
                return;
            }
            ArrayList<String> images = getArguments() == null ? null : getArguments().getStringArrayList("images");
            mPresenter.postEdit(content, images == null ? new ArrayList<>() : images, null);
        });
    }

    @Override
    public void postEditFinished(boolean success, Result data, String errorMessage) {
        showToast(errorMessage);
        if (success && getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
