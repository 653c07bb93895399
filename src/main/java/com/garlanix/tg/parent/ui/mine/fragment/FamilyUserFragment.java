/*
 * Lets the user add relatives by choosing a relation and entering or picking a phone number, and
 * lists and deletes existing ones. initEventAndData wires the adapter and asks the presenter for
 * the list. The presenter answers through setFamilyUserList, addFamilyUserFinished,
 * deleteFamilyUserFinished and familyUserNotRegister. A successful add or delete triggers a fresh
 * list request instead of editing the adapter locally. The phone field can also be filled from a
 * contacts screen started for a result.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.mine.FamilyUser;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.UiUtils;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.ui.mine.activity.PhoneContactsActivity;
import com.garlanix.tg.parent.ui.mine.activity.RecommendActivity;
import com.garlanix.tg.parent.ui.mine.adapter.FamilyUserAdapter;
import com.garlanix.tg.parent.ui.mine.component.FamilyUserPopupWindow;
import com.garlanix.tg.parent.ui.mine.contract.FamilyUserContract;
import com.garlanix.tg.parent.ui.mine.presenter.FamilyUserPresenter;

import java.util.ArrayList;
import java.util.List;

public class FamilyUserFragment extends MVPFragment<FamilyUserPresenter> implements FamilyUserContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_family_user)
    TextView tvFamilyUser;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    FamilyUserAdapter mAdapter;
    @BindView(R.id.layout_select)
    LinearLayout layoutSelect;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    /**
     * Intent extra key under which the current items are sent to the contacts screen.
     */
    public static final  String mList="mList";
    /**
     * Request code for the contacts screen, checked in onActivityResult.
     */
    public static final  int CONTACT=1;
    public static FamilyUserFragment newInstance() {
        FamilyUserFragment fragment = new FamilyUserFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_user;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "亲友管理");
        mAdapter = new FamilyUserAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        mPresenter.getFamilyUserList();
        // Deleting an item first asks for confirmation. Only the positive button reaches the
        // presenter.
        mAdapter.setmDeleteItemListener(id -> {
            deleteFamilyUser(id);
        });
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectFamilyUserFragment(this);
    }

    @Override
    protected void load() {

    }

    @Override
    public void setFamilyUserList(boolean flag, @Nullable List<FamilyUser> familyUsers) {
        // Passes the list straight to the adapter, which may receive null, as the parameter
        // allows.
        mAdapter.setData(familyUsers);

    }

    @Override
    public void addFamilyUserFinished(boolean flag, String msg) {
        // Only on success is the list reloaded and both the relation and phone fields cleared. The
        // message is shown in either case.
        if (flag) {
            mPresenter.getFamilyUserList();
            tvFamilyUser.setText("");
            editPhone.setText("");
        }
        showToast(msg);
    }

    @Override
    public void deleteFamilyUserFinished(boolean flag, String msg) {
        if (flag) {
            mPresenter.getFamilyUserList();
        }
        showToast(msg);
    }

    @Override
    public void familyUserNotRegister() {
        AlertCommonDialog.Builder builder = DialogFactory.createAlertBuilder(mActivity);
        builder.setMessage("该手机号码尚未注册，是否邀请好友?");
        builder.setNegativeButton("取消", (dialog, which) -> {

        });
        // Confirming opens the recommend screen. The cancel button's handler does nothing further.
        builder.setPositiveButton("确定", (dialog, which) -> {
            startActivity(RecommendActivity.getIntent(getActivity()));
        });
        builder.create().show();
    }

    @OnClick({R.id.layout_select, R.id.btn_add,R.id.tv_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_select:
                // The soft keyboard is closed first. The relation chosen in the popup is then
                // written into tvFamilyUser.
                UiUtils.hideSoftInput(mActivity);
                getFamilyUserPopup();
                break;
            case R.id.btn_add:
                addFamilyUser();
                break;
            case R.id.tv_contact:
                Intent intent = PhoneContactsActivity.getIntent(mContext);
                // The adapter's items are passed as a parcelable list so the contacts screen
                // receives the existing relatives.
                intent.putParcelableArrayListExtra(mList, (ArrayList<? extends Parcelable>) mAdapter.getItems());
                startActivityForResult(intent, CONTACT);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==CONTACT){
            // Result code 1 is the code this screen expects for a picked number, which it reads
            // from the number extra. It differs from Activity.RESULT_OK (-1). Any other result,
            // including a cancel, empties the phone field.
            if(resultCode==1){
                String number = data.getStringExtra("number");
                editPhone.setText(number);
            }else{
                editPhone.setText("");
            }
        }
    }

    private void getFamilyUserPopup() {
        FamilyUserPopupWindow familyUserPopupWindow = new FamilyUserPopupWindow(mActivity);
        familyUserPopupWindow.showPopupWindow();
        familyUserPopupWindow.setOnClickListener(dataValue -> {
                    tvFamilyUser.setText(dataValue);
                }
        );
    }

    private void addFamilyUser() {
        String relation = tvFamilyUser.getText().toString();
        String phone = editPhone.getText().toString();
        // Checks run in order: relation chosen, phone entered, phone format valid. The first
        // failure shows a toast and stops, so the presenter only receives a validated pair.
        if (StringUtils.isEmpty(relation)) {
            showToast("请选择亲友");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            showToast("请填写手机号码");
            return;
        }
        if (!StringUtils.isPhoneNumber(phone)) {
            showToast("填写手机号码格式不正确");
            return;
        }
        mPresenter.addFamilyUser(relation, phone);
    }

    private void deleteFamilyUser(Long id) {
        AlertCommonDialog.Builder builder = DialogFactory.createAlertBuilder(mActivity);
        builder.setMessage("确定删除数据?");
        builder.setNegativeButton("取消", (dialog, which) -> {

        });
        builder.setPositiveButton("确定", (dialog, which) -> {
            mPresenter.deleteFamilyUser(id);
        });
        builder.create().show();
    }


}
