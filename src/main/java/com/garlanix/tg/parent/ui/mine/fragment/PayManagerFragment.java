/*
 * Payment settings screen: on start it asks the presenter for ID-card info and shows the
 * verification state, and its rows lead to changing the password, resetting it and real-name
 * verification. mIdCareStatus starts at -1 and takes the status code once onGetIdCardInfoFinish
 * succeeds. The verification row passes that value on to RealnameVerifyActivity, so a tap before a
 * successful response sends -1.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.mine.RealnameVerify;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.enums.AuthStatusType;
import com.garlanix.tg.parent.ui.mine.activity.PayPasswordActivity;
import com.garlanix.tg.parent.ui.mine.activity.RealnameVerifyActivity;
import com.garlanix.tg.parent.ui.mine.contract.PayManagerContract;
import com.garlanix.tg.parent.ui.mine.presenter.PayManagerPresenter;

public class PayManagerFragment extends MVPFragment<PayManagerPresenter> implements PayManagerContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_verify_state)
    TextView verifyStateTv;

    @BindView(R.id.rl_realname_verify)
    View realnameVerifyV;

    /**
     * Stays -1 until a successful response, and is left unchanged if the request fails.
     */
    int mIdCareStatus = -1;

    public static PayManagerFragment newInstance() {
        PayManagerFragment fragment = new PayManagerFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_manager;
    }

    @Override
    public void initEventAndData() {
        setToolBar(mToolbar, "支付管理");
        // The result comes back through onGetIdCardInfoFinish.
        mPresenter.getIdCardInfo();
    }

    @Override
    public void initInject() {
        getFragmentComponent().injectPayManagerFragment(this);
    }

    @Override
    protected void load() { }

    @OnClick({R.id.rl_change_password, R.id.rl_realname_verify, R.id.rl_reset_password})
    public void onClick(View view) {
        switch (view.getId()) {
            // Change and reset both pass PayPasswordActivity a relative path that differs only in
            // the action query value.
            case R.id.rl_change_password:
                //修改支付密码
                PayPasswordActivity.getIntent(getContext(),"password?action=update");
                break;
            case R.id.rl_realname_verify:
                //实名认证
                Intent intent = new Intent();
                intent.setClass(mActivity, RealnameVerifyActivity.class);
                // CLEAR_TOP removes any activities above an existing RealnameVerifyActivity
                // instead of stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Carries the last known status code, or -1 if none has loaded yet.
                intent.putExtra("AUTH_STATE", mIdCareStatus);
                mActivity.startActivity(intent);
                break;
            case R.id.rl_reset_password:
                //忘记密码，重置支付密码
                PayPasswordActivity.getIntent(getContext(),"password?action=reset");
                break;
            default:
                break;
        }
    }

    /**
     * On failure nothing changes: the label keeps its layout text and the status keeps its value.
     * A code matching none of the four AuthStatusType values updates mIdCareStatus but leaves the
     * label as it was.
     */
    @Override
    public void onGetIdCardInfoFinish(boolean isSuccess, RealnameVerify realnameVerify) {
        if (isSuccess) {
            mIdCareStatus = realnameVerify.getAuthInfo().getStatus();
            if (mIdCareStatus == AuthStatusType.EMPTY.getCode()) {
                verifyStateTv.setText(AuthStatusType.EMPTY.getType());
            } else if (mIdCareStatus == AuthStatusType.UNAUTH.getCode()) {
                verifyStateTv.setText(AuthStatusType.UNAUTH.getType());
            } else if (mIdCareStatus == AuthStatusType.AUTHED.getCode()) {
                verifyStateTv.setText(AuthStatusType.AUTHED.getType());
                // Only the authed state disables the row, which stops further taps on
                // verification; nothing here enables it again.
                realnameVerifyV.setEnabled(false);
            } else if (mIdCareStatus == AuthStatusType.UNPASS.getCode()) {
                verifyStateTv.setText(AuthStatusType.UNPASS.getType());
            }
        }
    }
}
