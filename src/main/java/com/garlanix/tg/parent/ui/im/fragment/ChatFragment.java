/*
 * Hosts a one-to-one chat panel for the chat id and name passed in its arguments, plus a report
 * button that opens a dial dialog once the user is logged in. A status header above the chat shows
 * at most one banner, chosen from network state, app login and IM state. The banner is recomputed
 * on resume, on each connectivity broadcast and after a successful IM login. The connectivity
 * receiver and IM login listener are added in onCreate and removed in onDestroy, so the two must
 * stay matched. Leaving the screen stops any voice message still playing.
 */
package com.garlanix.tg.parent.ui.im.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlanix.tg.im.IMManager;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.BaseFragment;
import com.garlanix.tg.im.receiver.NetChangeListener;
import com.garlanix.tg.parent.common.receiver.NetworkConnectChangedReceiver;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.LoginChecker;
import com.garlanix.tg.parent.common.utils.NetworkUtils;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatListEvent;
import com.tencent.qcloud.uikit.common.component.audio.UIKitAudioArmMachine;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

public class ChatFragment extends BaseFragment implements View.OnClickListener, NetChangeListener, UserLoginManager.OnIMLoginListener {

    private PageTitleBar chatTitleBar;
    private C2CChatPanel chatPanel;
    private TextView tvReport;
    private LinearLayout llImStopStatus;
    private LinearLayout llLoginStatus;
    private LinearLayout llNetworkStatus;
    private FrameLayout flImStatus;

    private NetworkConnectChangedReceiver netBroadcastReceiver;
    private View mBaseView;

    private String chatId;
    private String nickname;


    /**
     * Needs chatId and nickname already read from the arguments, so it must run after onCreateView
     * sets them. It keeps references to the panel's status children so updateHeaderStatus can
     * toggle them later.
     */
    private void initView() {
        tvReport = mBaseView.findViewById(R.id.tv_report);
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without app login the user is sent to the login screen instead of seeing the
                // dial dialog.
                if (isLogin()) {
                    showPhoneDialog();
                } else {
                    startActivity(LoginActivity.getIntent(getContext()));
                }
            }
        });
        chatPanel = mBaseView.findViewById(R.id.chat_panel);
        chatPanel.initDefault();
        chatPanel.setBaseChatId(chatId);
        chatTitleBar = chatPanel.getTitleBar();
        // A null or empty name leaves the panel's default title in place.
        if (nickname != null && !nickname.equals("")) {
            chatTitleBar.setTitle(nickname, PageTitleBar.POSITION.CENTER);
        }

        llImStopStatus = chatPanel.getLlImStopStatus();
        llLoginStatus = chatPanel.getLlLoginStatus();
        llNetworkStatus = chatPanel.getLlNetWorkStatus();
        flImStatus = chatPanel.getFlImStatus();

        // All three status actions go to this fragment's onClick, which tells them apart by view
        // id.
        chatPanel.getTvBtnRetryLogin().setOnClickListener(this);
        chatPanel.getTvBtnService().setOnClickListener(this);
        chatPanel.getLlNetWorkStatus().setOnClickListener(this);


        // The back arrow finishes the whole host activity, not just this fragment.
        chatTitleBar.setLeftClick(v -> getActivity().finish());
        chatPanel.setChatListEvent(new ChatListEvent() {
            @Override
            public void onUserIconClick(View view, int position, MessageInfo info) {
                info.isSelf();
            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

            }
        });
    }

    /**
     * App login is judged only by stored login info being present, which is separate from the IM
     * session checked in updateHeaderStatus.
     */
    private boolean isLogin() {
        return UserLoginManager.getInstance().getLoginInfo() != null;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_chat, container, false);
        // Read before initView because initView applies these values to the panel and title bar.
        Bundle bundle = FragmentArgs.getArguments(this);
        chatId = bundle.getString("identify");
        nickname = bundle.getString("name");
        initView();
        return mBaseView;
    }

    @Override
    protected void load() {

    }

    /**
     * The bundle is expected to carry the string keys identify (the chat id) and name (the title),
     * which onCreateView reads.
     */
    public static ChatFragment newInstance(Bundle bundle) {
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(bundle);
        return chatFragment;
    }

    /**
     * Confirm fills in the number through ACTION_DIAL, so no call is placed until the user presses
     * dial in the dialer; cancel only closes the dialog.
     */
    private void showPhoneDialog() {
        AlertCommonDialog.Builder builder = DialogFactory.createAlertBuilder(getActivity());
        builder.setMessage("400-555-0100");
        builder.setTitle("拨打举报电话");
        builder.setNegativeButton("取消", (dialog, which) -> {
        });
        builder.setPositiveButton("确定", (dialog, which) -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:400-555-0100");
            intent.setData(data);
            startActivity(intent);
        });
        AlertCommonDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the host activity, so it must be unregistered from the activity in
        // onDestroy; the receiver is given this fragment as its listener.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        netBroadcastReceiver = new NetworkConnectChangedReceiver(this);
        getActivity().registerReceiver(netBroadcastReceiver, filter);
        UserLoginManager.getInstance().addImLoginListener(this);

    }

    // Shows only the child of topView that equals statusView; null hides all of them
    private void updateHeaderStatus(ViewGroup topView, View statusView) {
        if (topView != null) {
            // Any error while toggling children is printed and leaves the banners as they were.
            try {
                for (int i = 0; i < topView.getChildCount(); i++) {
                    if (topView.getChildAt(i) == statusView) {
                        topView.getChildAt(i).setVisibility(View.VISIBLE);
                    } else {
                        topView.getChildAt(i).setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks one banner by priority. No network shows the network banner whatever the login state.
     * Otherwise, for a logged-in app user, a stopped IM shows the stop banner, a live IM session
     * hides every banner, and any other IM state shows the retry-login banner. A user not logged
     * in to the app sees no banner.
     */
    private void updateHeaderStatus() {
        if (!NetworkUtils.isConnected()) {
            updateHeaderStatus(flImStatus, llNetworkStatus);
        } else {
            if (UserLoginManager.getInstance().isLoggedIn()) {
                if (IMManager.getInstance().isStopped()) {
                    updateHeaderStatus(flImStatus, llImStopStatus);
                } else if (IMManager.getInstance().isLoggedIn()) {
                    updateHeaderStatus(flImStatus, null);
                } else {
                    updateHeaderStatus(flImStatus, llLoginStatus);
                }
            } else {
                updateHeaderStatus(flImStatus, null);
            }
        }
    }

    @Override
    public void onResume() {
        // Refreshed on resume because network or login state may have changed while the screen was
        // hidden.
        super.onResume();
        updateHeaderStatus();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping playback here keeps a voice message from playing on after the chat is no longer
        // visible.
        if (UIKitAudioArmMachine.getInstance().isPlayingRecord()) {
            UIKitAudioArmMachine.getInstance().stopPlayRecord();
        }
    }

    @Override
    public void onChangeListener(boolean isNetAvailable) {
        updateHeaderStatus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_retry_login:
                // The loading dialog is closed by onIMLoginSuccess or onIMLoginFailure, which
                // arrive through the listener added in onCreate.
                showLoadingDialog("");
                UserLoginManager.getInstance().loginIm();
                break;
            case R.id.tv_btn_service:
                // Opening customer service needs app login first; when LoginChecker returns false,
                // nothing more happens here.
                if (LoginChecker.requireLogin(getActivity())) {
                    CustomerHelper.login(requireActivity());
                }
                break;
            case R.id.ll_network_status:
                // Tapping the no-network banner opens the system Wi-Fi settings.
                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                break;
        }
    }

    @Override
    public void onIMLoginSuccess() {
        dismissLoadingDialog();
        updateHeaderStatus();
    }

    @Override
    public void onIMLoginFailure() {
        // A failure only closes the dialog and does not refresh the header, so the retry banner
        // stays and the user can try again.
        dismissLoadingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check guards the unregister call; the listener removal below mirrors the add in
        // onCreate.
        if (netBroadcastReceiver != null) {
            getActivity().unregisterReceiver(netBroadcastReceiver);
        }
        UserLoginManager.getInstance().removeImLoginListener(this);
    }
}
