/*
 * Shows the default child's name and avatar on the child tab, and sends taps on its entries to
 * child-related screens. initChildUI reads the default child from ChildDB every time it redraws
 * the header. That happens on setup, on return from a screen started with request code 1, and on
 * each login-status broadcast caught by the inner receiver. Every tap first needs
 * MainActivity.isLogin(); with no default child, a tap shows a reminder dialog instead of opening
 * a screen. The receiver is registered on the host activity in initEventAndData and unregistered
 * in onDestroy.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.StatService;
import com.garlanix.tg.parent.common.utils.ViewUtils;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.common.widget.dialog.CommonDialog;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.model.user.ChildDB;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.child.activity.AddOrEditChildInfoActivity;
import com.garlanix.tg.parent.ui.child.activity.Camera360Activity;
import com.garlanix.tg.parent.ui.child.activity.ChildListActivity;
import com.garlanix.tg.parent.ui.child.activity.ChildrenInfoActivity;
import com.garlanix.tg.parent.ui.child.activity.FeedbackActivity;
import com.garlanix.tg.parent.ui.child.activity.GrowthRecordActivity;
import com.garlanix.tg.parent.ui.child.activity.SignActivity;
import com.garlanix.tg.parent.ui.child.activity.TrendsActivity;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.garlanix.tg.parent.ui.course.activity.MyCourseActivity;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.home.contract.ChildContract;
import com.garlanix.tg.parent.ui.home.presenter.ChildPresenter;

public class ChildFragment extends MVPFragment<ChildPresenter> implements ChildContract.View {

    @BindView(R.id.tv_child_name)
    TextView childNameTv;
    @BindView(R.id.iv_child_avatar)
    ImageView childAvatarIv;

    @BindView(R.id.tv_switch_label)
    TextView switchLabelTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar_title)
    TextView toolbarTitle;


    /**
     * Receiver for the login-status broadcast. It is kept so onDestroy can unregister the same
     * instance.
     */
    private UserStatus mUserStatus;

    /**
     * Reminder dialog. It is built on the first tap that finds no default child and reused after
     * that.
     */
    private CommonDialog selectChildTipsDialog;

    @Override
    protected void initEventAndData() {
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        toolbarTitle.setText("小孩");
        initChildUI();

        IntentFilter intentFilter = new IntentFilter();
        // Only this one action is listened to, and any broadcast carrying it redraws the header.
        intentFilter.addAction("com.jtg.tg.broadcast.USER_LOGIN_STATUS");
        mUserStatus = new UserStatus();
        getActivity().registerReceiver(mUserStatus, intentFilter);
    }

    @OnClick(R.id.layout_selected_child)
    public void onSelectedChildLayoutClick() {
        // A guest cannot switch children. The list is opened with request code 1 so
        // onActivityResult redraws the header on return.
        if (((MainActivity) mActivity).isLogin()) {
            Intent intent = ChildListActivity.getIntent(mActivity, 1, 1);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * 子页面，触发的事件
     */
    @OnClick({R.id.layout_info, R.id.layout_sign, R.id.layout_feedback, R.id.layout_camera, R.id.layout_growth,
            R.id.layout_course, R.id.layout_trends})
    public void onViewClicked(View view) {
        // For a guest every entry is ignored, before the default-child check runs.
        if (!((MainActivity) mActivity).isLogin()) {
            return;
        }
        // With no default child, no entry opens a screen; the tap only shows the reminder.
        if (ChildDB.getInstance().getDefaultChild() == null) {
            // The first tap builds the dialog; every tap shows it if it is not already on screen.
            if (selectChildTipsDialog == null) {
                selectChildTipsDialog = DialogFactory.getCommonDialog(getContext());
                selectChildTipsDialog.setIcon(R.mipmap.icon_fail);
                selectChildTipsDialog.setContent("请选择小孩");
            }
            if (!selectChildTipsDialog.isShowing()) {
                selectChildTipsDialog.show();
            }
        } else {
            switch (view.getId()) {
                case R.id.layout_info:
                    // The default child is read again here, so the null check guards against it
                    // changing since the check above.
                    ChildInfo childInfo = ChildDB.getInstance().getDefaultChild();
                    Intent childInfoIntent;
                    if (childInfo != null) {
                        // The user who created the child gets the edit form, keyed by "id" and
                        // started with request code 1 so the header refreshes on return. Any other
                        // user gets the read-only page, keyed by "CHILD_ID".
                        if (isChildCreator(childInfo)) {
                            childInfoIntent = AddOrEditChildInfoActivity.getIntent(mActivity);
                            childInfoIntent.putExtra("id", childInfo.getId());
                            startActivityForResult(childInfoIntent, 1);
                        } else {
                            childInfoIntent = ChildrenInfoActivity.getIntent(mActivity);
                            childInfoIntent.putExtra("CHILD_ID", childInfo.getId());
                            startActivity(childInfoIntent);
                        }
                    }
                    break;
                case R.id.layout_sign:
                    startActivity(SignActivity.getIntent(getActivity()));
                    break;
                case R.id.layout_feedback:
                    startActivity(FeedbackActivity.getIntent(getActivity()));
                    break;
                case R.id.layout_growth:
                    startActivity(GrowthRecordActivity.getIntent(getActivity()));
                    break;
                case R.id.layout_course:
                    startActivity(MyCourseActivity.getIntent(getActivity()));
                    break;
                case R.id.layout_camera:
                    startActivity(Camera360Activity.getIntent(getActivity()));
                    break;
                case R.id.layout_trends:
                    startActivity(TrendsActivity.getIntent(getActivity()));
                    break;
            }
        }
    }

    /**
     * True only when a user is logged in and that user's id equals the child's u_id. With no
     * logged-in user it returns false, so the read-only page opens.
     */
    private boolean isChildCreator(ChildInfo childInfo) {

        return UserLoginManager.getInstance().getCurrentLoginUser() != null
                && UserLoginManager.getInstance().getCurrentLoginUser().getId() == childInfo.getU_id();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is shared by the child list and the edit form, so a return from either
        // redraws the header. The result code is not checked, so a cancelled screen also triggers
        // a refresh.
        if (requestCode == 1 ) {
            initChildUI();
        }
    }

    /**
     * Redraws the header from ChildDB's current default child. With no default child it resets
     * avatar, name and switch label, so a previous child's data does not stay on screen.
     */
    public void initChildUI() {

        // 获取默认的小孩信息
        ChildInfo childInfo = ChildDB.getInstance().getDefaultChild();
        if (childInfo != null) {
            ViewUtils.setTextViewContent(childNameTv, childInfo.getName());
            ImageHelper.loadImageNoCacheAvatar(getActivity(), childInfo.getHead_url(), childAvatarIv, true);
            switchLabelTv.setText("选择小孩");
        } else {
            childAvatarIv.setImageResource(R.mipmap.ic_default_avatar);
            ViewUtils.setTextViewContent(childNameTv, "请选择小孩");
            switchLabelTv.setText("");
        }
    }

    /**
     * The arguments bundle is left empty; the fragment takes no parameters.
     */
    public static ChildFragment newInstance() {
        ChildFragment fragment = new ChildFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Declared as an inner class so it can call initChildUI on this fragment. The intent's content
     * is never read.
     */
    public class UserStatus extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initChildUI();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and the reset below mean this registration is unregistered at most once.
        if (mUserStatus != null) {
            getActivity().unregisterReceiver(mUserStatus);
            mUserStatus = null;
        }
    }

    @Override
    protected void initInject() {
        // Asks the fragment component to inject this fragment, which fills the mPresenter field
        // with a ChildPresenter.
        getFragmentComponent().injectChildFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page-time statistics under "小孩". onPause ends it with the same name, so the two
        // strings must match.
        StatService.onPageStart("小孩");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd("小孩");
    }
}
