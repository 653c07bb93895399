/*
 * Reads a top-up amount from the text field and, when it is above zero, asks the presenter to
 * create a funding order. On success it shows a toast and closes the screen.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.ui.mine.contract.RechargeContract;
import com.garlanix.tg.parent.ui.mine.presenter.RechargePresenter;

import java.util.Map;

/**
 * 余额充值: the amount to add to the balance; submitting creates the recharge order.
 */
public class RechargeFragment extends MVPFragment<RechargePresenter> implements RechargeContract.View {

    private EditText mEditMoney;

    public static RechargeFragment newInstance() {
        return new RechargeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectRechargeFragment(this);
    }

    @Override
    protected void initEventAndData() {
        setToolBar((Toolbar) mView.findViewById(R.id.toolbar), "余额充值");
        mEditMoney = mView.findViewById(R.id.edit_money);
        mView.findViewById(R.id.tv_recharge).setOnClickListener(v -> {
            String money = mEditMoney.getText().toString().trim();
            // Blank input counts as 0 and is stopped by the check below. For example, "" gives 0
            // and only the toast, while "12.5" gives 12.5 and an order request.
            double amount = TextUtils.isEmpty(money) ? 0 : Double.parseDouble(money);
            if (amount <= 0) {
                showToast("请输入充值金额");
                return;
            }
            // The second argument is always 1 from this screen.
            mPresenter.fundOrder(amount, 1);
        });
    }

    @Override
    protected void load() {
    }

    @Override
    public void fundOrderSuccessed(Map<String, Object> map) {
        showToast("充值订单已提交");
        // This success callback is the only place in this file that closes the screen.
        mActivity.finish();
    }
}
