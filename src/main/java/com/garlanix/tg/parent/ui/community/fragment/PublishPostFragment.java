package com.garlanix.tg.parent.ui.community.fragment;

import android.os.Bundle;
import android.widget.EditText;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragment;
import com.garlanix.tg.parent.ui.community.contract.PublishPostContract;
import com.garlanix.tg.parent.ui.community.presenter.PublishPostPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Publishing a post through PublishPostPresenter with the text as "content"; the result message is
 * shown and a success closes the screen.
 */
public class PublishPostFragment extends BaseMVPFragment<PublishPostPresenter> implements PublishPostContract.View {

    public static PublishPostFragment newInstance(Bundle args) {
        PublishPostFragment fragment = new PublishPostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_edit;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectPublishPostFragment(this);
    }

    @Override
    protected void load() {
    }

    @Override
    protected void initEventAndData() {
        EditText content = mView.findViewById(R.id.et_content);
        mView.findViewById(R.id.tv_publish).setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("content", content.getText().toString().trim());
            mPresenter.publishPost(map);
        });
    }

    @Override
    public void publishPostSuccess(boolean success, String message) {
        showToast(message);
        if (success && getActivity() != null) {
            getActivity().finish();
        }
    }
}
