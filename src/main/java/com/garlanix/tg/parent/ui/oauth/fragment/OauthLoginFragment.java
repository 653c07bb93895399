/*
 * Shows a confirmation screen for an OAuth login identified by an oauthNumber and passes the
 * user's choice to OauthLoginPresenter. Tapping login calls oauthLogin when a user is logged in,
 * and otherwise opens the app's login screen. Tapping cancel calls deleteOauthNumber. The
 * presenter reports back through the contract callbacks, which show toasts, finish the host
 * activity on success, or lock the login button on a 400 response. On the child-list path, an
 * empty list opens a Flutter child page, a RESULT_OK return reloads the list, and a non-empty list
 * lets the user pick a child before logging in.
 */
package com.garlanix.tg.parent.ui.oauth.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.common.utils.Utils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.flutter.TGFlutterActivity;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.garlanix.tg.parent.ui.course.model.FilterChildInfo;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.mooc.dialog.SelectChildDialog;
import com.garlanix.tg.parent.ui.oauth.contract.OauthLoginContract;
import com.garlanix.tg.parent.ui.oauth.presenter.OauthLoginPresenter;
import com.pelratro.soft.httplibrary.bean.Result;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.util.List;

public class OauthLoginFragment extends MVPFragment<OauthLoginPresenter> implements OauthLoginContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_expired_hint)
    TextView mTvExpiredHint;
    /**
     * Read from the fragment arguments in initEventAndData and sent unchanged to every presenter
     * call; it is null if the launching intent lacked the extra.
     */
    private String mOauthNumber;

    /**
     * Request code for the Flutter child page; onActivityResult matches on it to reload the child
     * list.
     */
    public static final int REQUEST_ADD_CHILD = 1;

    public static OauthLoginFragment newInstance(Bundle extras) {
        OauthLoginFragment fragment = new OauthLoginFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_oauth_login;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectOauthLoginFragment(this);
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "登录确认");
        // Must run before any click, since both buttons pass this value to the presenter.
        mOauthNumber = FragmentArgs.from(this).getString("oauthNumber");
    }

    @Override
    protected void load() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the child page triggers a reload; a cancelled page leaves
        // the screen as it is.
        if (requestCode == REQUEST_ADD_CHILD && resultCode == Activity.RESULT_OK) {
            if (mPresenter != null) {
                mPresenter.getChildList();
            }
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_cancel_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // When nobody is logged in, the login screen opens and nothing is sent; the user
                // has to tap again after returning.
                if (UserLoginManager.getInstance().isLoggedIn()) {
                    mPresenter.oauthLogin(mOauthNumber);
                } else {
                    startActivity(LoginActivity.getIntent(getActivity()));
                }
                break;
            case R.id.tv_cancel_login:
                mPresenter.deleteOauthNumber(mOauthNumber);
                break;
        }
    }

    @Override
    public void deleteOauthNumber(boolean isSuccess, String msg) {
        if (isSuccess) {
            showToast("您已取消登录");
            getActivity().finish();
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getChildListFinish(boolean isSuccess, List<FilterChildInfo> data, String message) {
        if (isSuccess) {
            // An empty or null list sends the user to the Flutter "/childInformation" route in a
            // new engine, started for result so onActivityResult can fetch the list again.
            if (ListUtils.isEmpty(data)) {
                showToast("请添加小孩");
                String route = TGFlutterActivity.getFlutterRoute("/childInformation");
                startActivityForResult(new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class).initialRoute(route).build(getContext()), REQUEST_ADD_CHILD);
            } else {
                Activity activity = Utils.getTopActivity();
                SelectChildDialog dialog = new SelectChildDialog(activity, data);
                // The selected ChildInfo is not passed on; any selection sends the same
                // oauthNumber to oauthLogin.
                dialog.setOnChildSelectListener((ChildInfo info) -> mPresenter.oauthLogin(mOauthNumber));
                dialog.show();
            }
        } else {
            showToast(message);
        }
    }

    @Override
    public void oauthLoginFinish(boolean isSuccess, Result response, String message) {
        if (isSuccess) {
            // response is only read in this branch, where isSuccess is true; on failure the
            // presenter passes null.
            if (response.isSuccess()) {
                showToast("登录成功！");
                getActivity().finish();
            } else if (response.getCode() == 400) {
                mTvExpiredHint.setVisibility(View.VISIBLE);
                mBtnLogin.setEnabled(false);
            } else {
                showToast(response.getMessage());
            }
        } else {
            showToast(message);
        }
    }

    /**
     * 通用弹框
     * @param message
     */
    private void showMessageDialog(String message) {
        new AlertCommonDialog.Builder(getActivity())
                .setLayout(R.layout.dialog_alert_common)
                .setMessage(message)
                .setPositiveButton("确定", (di, i) -> {
                    di.dismiss();
                    getActivity().finish();
                })
                .create().show();
    }
}
