/*
 * Profile page for another user: initData binds a UserInfo2 into the name, avatar, remark name,
 * optional remark info and a blacklist switch, and user actions go to one IUserInfoEventListener.
 * Five rows share the panel's onClick, which dispatches by view id to delete chat, complain, edit
 * remark, call and send message. The switch reports its state through addBlackList. Nothing is
 * forwarded while no listener is set, and the title bar's back action finishes the hosting
 * Activity.
 */
package com.garlanix.tg.im.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlanix.tg.im.R;
import com.garlanix.tg.im.model.UserInfo2;
import com.garlanix.tg.im.loader.ImageLoader2;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

public class UserInfoPanel extends LinearLayout implements View.OnClickListener {

    protected PageTitleBar mTitleBar;
    private TextView nameView;
    private ImageView avatarView;
    private TextView remarkInfoView;
    protected TextView mTvRemarkName;
    protected Switch mBlackSwitch;

    public interface IUserInfoEventListener {

        /**
         * 添加黑名单
         */
        void addBlackList(boolean isBlack);

        /**
         * 拨打电话
         */
        void callPhone();

        /**
         * 删除聊天记录
         */
        void deleteChatRecord();

        /**
         * 投诉
         */
        void complain();

        /**
         * 修改备注
         */
        void updateRemarkName();

        /**
         * 发送消息
         */
        void sendMessage();
    }

    /**
     * Only one listener is held; a later setUserInfoEventListener replaces the earlier one.
     */
    private IUserInfoEventListener eventListener;

    public UserInfoPanel(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.im_user_info_panel, this);
        mTitleBar = findViewById(R.id.user_page_title);
        mTvRemarkName = findViewById(R.id.tv_remark_name);
        mBlackSwitch = findViewById(R.id.switch_button);
        nameView = findViewById(R.id.tv_name);
        avatarView = findViewById(R.id.iv_avatar);
        remarkInfoView = findViewById(R.id.tv_remark_info);
        mTvRemarkName = findViewById(R.id.tv_remark_name);
        findViewById(R.id.rl_im_remark_name).setOnClickListener(this);
        findViewById(R.id.rl_delete_message).setOnClickListener(this);
        findViewById(R.id.rl_complain).setOnClickListener(this);
        findViewById(R.id.rl_call_phone).setOnClickListener(this);
        findViewById(R.id.rl_send_message).setOnClickListener(this);
        mTitleBar.setLeftClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });

        mTitleBar.setTitle("用户资料", PageTitleBar.POSITION.CENTER);
        // GONE hides the right group and also frees its space in the layout.
        mTitleBar.getRightGroup().setVisibility(GONE);
    }

    private void onBlackSwitchClicked(View view) {
        if (eventListener != null) {
            // A Switch toggles before its click listener runs, so isChecked is the state the user
            // just switched to.
            eventListener.addBlackList(mBlackSwitch.isChecked());
        }
    }

    public void initData(UserInfo2 userInfo) {
        // The state is set before the click listener is attached, and setChecked does not fire a
        // click listener, so loading data never reports a blacklist change.
        mBlackSwitch.setChecked(userInfo.isBlack());
        // Set on every initData call; binding again just replaces the listener.
        mBlackSwitch.setOnClickListener(view -> onBlackSwitchClicked(view));
        nameView.setText(userInfo.getName());
        // The default avatar is passed along with the URL to ImageLoader2.
        ImageLoader2.getInstance().loadImage(getContext(),userInfo.getAvatarUrl(),userInfo.getDefaultAvatar(),avatarView);
        mTvRemarkName.setText(userInfo.getRemarkName());

        // Null or empty remark info hides the line; otherwise it is shown again, undoing an
        // earlier hide when initData runs a second time.
        if (TextUtils.isEmpty(userInfo.getRemarkInfo())){
            remarkInfoView.setVisibility(GONE);
        }else {
            remarkInfoView.setText(userInfo.getRemarkInfo());
            remarkInfoView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids that match none of the branches are ignored.
        if (eventListener != null) {

            if (v.getId() == R.id.rl_delete_message) {
                eventListener.deleteChatRecord();
            } else if (v.getId() == R.id.rl_complain) {
                eventListener.complain();
            } else if (v.getId() == R.id.rl_im_remark_name) {
                eventListener.updateRemarkName();
            } else if (v.getId() == R.id.rl_call_phone) {
                eventListener.callPhone();
            } else if (v.getId() == R.id.rl_send_message) {
                eventListener.sendMessage();
            }
        }
    }

    public void setUserInfoEventListener(IUserInfoEventListener listener) {
        this.eventListener = listener;
    }

    public UserInfoPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public UserInfoPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
