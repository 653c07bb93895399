/*
 * Collects a card holder, a bank and a card number, then submits them as a new bank account. On
 * start it asks the presenter for the bank list, which arrives in setBankPopupWindow and is kept
 * for the bank picker. Choosing a bank fills in the bank name and bankId. The card field regroups
 * its digits in fours as the user types, and the add button checks each field before sending a map
 * to saveBankAccount, whose result comes back in addBankCardSuccessed.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.KeyBoardUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastUtil;
import com.garlanix.tg.parent.model.dt.DtBank;
import com.garlanix.tg.parent.ui.mine.activity.CashActivity;
import com.garlanix.tg.parent.ui.mine.component.BankPopupWindow;
import com.garlanix.tg.parent.ui.mine.contract.BankCardContract;
import com.garlanix.tg.parent.ui.mine.presenter.BankCardPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddBankCardFragment extends MVPFragment<BankCardPresenter> implements BankCardContract.View {


    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.layout_bank)
    RelativeLayout layoutBank;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.edit_id_card)
    EditText editIdCard;

    private List<DtBank> mBankList;

    /**
     * Set together with the bank name when a bank is picked, and sent as bankId on submit.
     */
    private Integer bankId;

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "添加银行卡");
        mPresenter.queryDtBanks();
    }

    /**
     * 格式化银行卡号，每四位插入一个空格
     */
    @OnTextChanged(value = R.id.edit_id_card, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onBackCard(CharSequence text) {
        // Removes all spaces first so the grouping is rebuilt from the digits alone. For example,
        // "62220212" becomes "6222 0212": a space follows index 3 but not index 7, because index 7
        // is the last character.
        String newStr = text.toString().trim().replaceAll(" ", "");
        int len = newStr.length();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            builder.append(newStr.charAt(i));
            // Spaces go only after indexes 3, 7, 11 and 15, so from the seventeenth digit on, all
            // remaining digits form one last group; for example, 24 digits end in a group of
            // eight.
            if ((i == 3 || i == 7 || i == 11 || i == 15) && (i != len - 1)) {
                builder.append(" ");
            }
        }

        // The text is rewritten only when it differs, because setText fires this callback again,
        // and the second pass finds the text already formatted and stops.
        if (!builder.toString().trim().equals(text.toString())) {
            editIdCard.setText(builder.toString());
            // setText resets the cursor, so it is moved back to the end.
            editIdCard.setSelection(builder.length());
        }
    }


    @OnClick({R.id.btn_add_bank, R.id.layout_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_bank:
                KeyBoardUtils.closeKeyBoard(getActivity());
                getBankPopupWindow();
                break;
            case R.id.btn_add_bank:
                addBankCard();
                break;
        }
    }


    public void getBankPopupWindow() {
        // A new popup is built on each tap. The listener is attached after showing, which still
        // works because the popup reads it only when a bank is tapped.
        BankPopupWindow mPopupWindow = new BankPopupWindow(mActivity);
        mPopupWindow.showPopupWindow(mBankList);
        mPopupWindow.setOnBankClickListener(new BankPopupWindow.OnBankClickListener() {
            @Override
            public void onBackClick(DtBank bank) {
                tvBankName.setText(bank.getName());
                bankId =bank.getId();
            }


        });
    }


    public void addBankCard() {

        String accountName = editAccount.getText().toString();

        if (StringUtils.isEmpty(accountName)) {
            ToastUtil.showToast("请填写持卡人");
            return;
        }

        String bankName = tvBankName.getText().toString();
        if (StringUtils.isEmpty(bankName)) {
            ToastUtil.showToast("请选择银行");
            return;
        }

        String backNo = editIdCard.getText().toString();
        if (StringUtils.isEmpty(backNo)) {
            ToastUtil.showToast("请填写银行卡号");
            return;
        }

        // The length counts the spaces added by onBackCard, so 16 digits read as 19 characters
        // here.
        if (backNo.length() < 16) {
            ToastUtil.showToast("请填写正确的银行卡号");
            return;
        }

        Map<String, Object> map = new HashMap<>();

        map.put("accountName", accountName);
        map.put("accountNo", backNo);
        // bankId comes from the picker, and accountNo is sent in the spaced form shown on screen.
        map.put("bankId", bankId);

        mPresenter.saveBankAccount(map);
    }


    @Override
    public void setBankPopupWindow(List<DtBank> bankList) {
        this.mBankList = bankList;
    }

    @Override
    public void addBankCardSuccessed(boolean isSuccess, String msg) {
        // On success, opens the cash screen at the withdrawal path and closes the host activity;
        // on failure, only the message is shown.
        if (isSuccess) {
            ToastUtil.showToast(msg);
            Intent intent = CashActivity.getIntent(mContext, "/wallet/withdrawal");
            startActivity(intent);
            mActivity.finish();
        } else {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectAddBankCardFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_bank_card;
    }

    public static AddBankCardFragment newInstance() {
        AddBankCardFragment fragment = new AddBankCardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
