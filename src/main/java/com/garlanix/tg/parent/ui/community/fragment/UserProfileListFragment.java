package com.garlanix.tg.parent.ui.community.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.community.contract.UserProfileListContract;
import com.garlanix.tg.parent.ui.community.model.UserProfile;
import com.garlanix.tg.parent.ui.community.presenter.UserProfileListPresenter;
import com.garlanix.tg.parent.ui.community.utils.SnsHelper;

import android.view.View;

/**
 * A user's page: the profile (avatar, name, signature, post, fan and follow counts) above the
 * user's posts. Both load again on refresh.
 */
public class UserProfileListFragment extends BasePostListFragment<UserProfileListPresenter> implements UserProfileListContract.View {

    private View mHeader;

    public static UserProfileListFragment newInstance(Bundle args) {
        UserProfileListFragment fragment = new UserProfileListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_list;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectUserProfileListFragment(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBar(toolbar, "个人主页");
        mHeader = LayoutInflater.from(getActivity()).inflate(R.layout.head_user_profile, null);
        getAdapter().addHeaderView(mHeader);
    }

    /**
     * The user's own page: posts can be deleted there and show no follow button.
     */
    @Override
    protected int getPostType() {
        return 3;
    }

    @Override
    protected void onRefresh() {
        mPresenter.getUserProfile(mUserId);
        super.onRefresh();
    }

    @Override
    public void getUserProfileFinish(boolean success, UserProfile data, String errorMessage) {
        if (!success || data == null) {
            showToast(errorMessage);
            return;
        }
        SnsHelper.loadAvatar(getContext(), data.getAvatar(), (ImageView) mHeader.findViewById(R.id.iv_avatar));
        ((TextView) mHeader.findViewById(R.id.tv_name)).setText(data.getNickName());
        ((TextView) mHeader.findViewById(R.id.tv_signature)).setText(data.getUserSignature());
        ((TextView) mHeader.findViewById(R.id.tv_post_count)).setText(String.valueOf(data.getPostCount()));
        ((TextView) mHeader.findViewById(R.id.tv_fan_count)).setText(String.valueOf(data.getFanCount()));
        ((TextView) mHeader.findViewById(R.id.tv_follow_count)).setText(String.valueOf(data.getFollowCount()));
    }
}
