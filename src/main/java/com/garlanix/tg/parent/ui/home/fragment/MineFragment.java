/*
 * Shows the logged-in user's avatar, name and QR code on the "我的" tab and opens account screens
 * from its entries. initView redraws the header from UserLoginManager's current user. It runs when
 * the view is created, after a return from the profile screen, and on each login-status broadcast.
 * The receiver is registered on the host activity in onCreate and unregistered in onDestroy, where
 * the ButterKnife bindings are also released. Every entry needs MainActivity.isLogin() to be true
 * before it does anything.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.login.UserInfo;
import com.garlanix.tg.parent.common.base.fragment.BaseFragment;
import com.garlanix.tg.parent.common.utils.CallPhoneUtils;
import com.garlanix.tg.parent.common.utils.StatService;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.child.activity.ChildManageActivity;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.mine.activity.FamilyUserActivity;
import com.garlanix.tg.parent.ui.mine.activity.MessageWallActivity;
import com.garlanix.tg.parent.ui.mine.activity.MyInfoActivity;
import com.garlanix.tg.parent.ui.mine.activity.RecommendActivity;
import com.garlanix.tg.parent.ui.mine.activity.RewardActivity;
import com.garlanix.tg.parent.ui.mine.activity.WalletActivity;
import com.garlanix.tg.parent.ui.orders.activity.OrdersActivity;
import com.garlanix.tg.parent.ui.setting.activity.SettingActivity;

public class MineFragment extends BaseFragment {

    /**
     * Request code for the profile screen. Any return carrying it makes onActivityResult redraw
     * the header.
     */
    private static final int UPDATE_IMAGE_REQUEST = 100;
    private static final int UPDATE_IMAGE_RESULT = 200;

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar_title)
    TextView toolbarTitle;

    private UserStatus mUserStatus;
    /**
     * Holds the bindings made in onCreateView; they are released in onDestroy.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.jtg.tg.broadcast.USER_LOGIN_STATUS");
        mUserStatus = new UserStatus();
        getActivity().registerReceiver(mUserStatus, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must happen before the toolbar setup and initView, because both use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        toolbarTitle.setText("我的");
        initView();
        return view;
    }

    private void initView() {
        // The QR code is hidden for a guest and shown again for a logged-in user.
        if (UserLoginManager.getInstance().getCurrentLoginUser() != null) {
            ivQrcode.setVisibility(View.VISIBLE);
            // The user info comes from the same current user that was checked for null just above.
            UserInfo user = UserLoginManager.getInstance().getCurrentLoginUser().getUserInfo();
            ImageHelper.loadImageNoCacheAvatar(getActivity(), user.getImg_url(), ivHeader,true);
            // An empty name shows a prompt to complete the profile instead of a blank label.
            if (StringUtils.isEmpty(user.getName())) {
                tvName.setText("请完善信息");
            } else {
                tvName.setText(user.getName());
            }
        } else {
            ivHeader.setImageResource(R.mipmap.ic_default_avatar);
            tvName.setText("请登录");
            ivQrcode.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.layout_user, R.id.layout_children, R.id.layout_family_user, R.id.layout_order,
            R.id.layout_setting, R.id.layout_connection, R.id.layout_wallet,
            R.id.layout_feedback, R.id.layout_reward, R.id.layout_commend, 2131296636})
    public void onViewClicked(View view) {
        // For a guest the tap does nothing.
        if (((MainActivity) getActivity()).isLogin()) {
            switch (view.getId()) {
                case R.id.layout_user:
                    // Started for result so that returning from the profile redraws the avatar and
                    // name.
                    startActivityForResult(MyInfoActivity.getIntent(getActivity()), UPDATE_IMAGE_REQUEST);
                    break;
                case R.id.layout_children:
                    startActivity(ChildManageActivity.getIntent(getActivity()));
                    break;
                case R.id.layout_family_user:
                    startActivity(FamilyUserActivity.getIntent(getActivity()));
                    break;
                case R.id.layout_order:
                    startActivity(OrdersActivity.getIntent(getActivity()));
                    break;
                case R.id.layout_setting:
                    startActivity(SettingActivity.getIntent(getActivity()));
                    break;
                case R.id.layout_connection:
                    // This entry hands off to CallPhoneUtils with the host activity instead of
                    // starting a screen.
                    CallPhoneUtils.callPhone(getActivity());
                    break;
                case R.id.layout_wallet:
                    startActivity(WalletActivity.getIntent(getActivity()));
                    break;
                case R.id.layout_feedback:
                    // The feedback entry opens the message wall screen.
                    startActivity(MessageWallActivity.getIntent(getActivity()));
                    break;
                case R.id.layout_reward:
                    startActivity(RewardActivity.getIntent(getActivity()));
                    break;
                case R.id.layout_commend:
                    startActivity(RecommendActivity.getIntent(getActivity()));
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code and data are ignored, so any return from the profile screen, cancelled or
        // not, redraws the header.
        if (requestCode == UPDATE_IMAGE_REQUEST) {
            initView();
        }
    }


    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Declared as an inner class so it can call initView on this fragment. The intent's content is
     * never read.
     */
    public class UserStatus extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            initView();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // The null check and the reset below mean this registration is unregistered at most once.
        if (mUserStatus != null) {
            getActivity().unregisterReceiver(mUserStatus);
            mUserStatus = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends page-time statistics under "我的". onResume starts it with the same name, so the two
        // strings must match.
        StatService.onPageEnd("我的");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart("我的");
    }
}
