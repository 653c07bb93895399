/*
 * Lists relatives inside the shared toolbar list screen. A toolbar action adds a relative, a tap
 * on an item edits it, and a switch changes its status. The whole list is reloaded from the
 * presenter on every refresh and every resume, so changes made on the add or edit screen appear on
 * return. Status changes go to the presenter, and changeStatusFinished refreshes the list after a
 * success.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.ui.mine.activity.AddFamilyActivity;
import com.garlanix.tg.parent.ui.mine.adapter.FamilyUserListAdapter;
import com.garlanix.tg.parent.ui.mine.contract.FamilyUserListContract;
import com.garlanix.tg.parent.ui.mine.presenter.FamilyUserListPresenter;

public class FamilyUserListFragment extends BaseToolbarListFragment<FamilyUserListPresenter> implements FamilyUserListContract.View {

    private FamilyUserListAdapter mAdapter;

    public static FamilyUserListFragment newInstance() {
        return new FamilyUserListFragment();
    }

    @Override
    public void loadNext(int page) {
        // The page number is ignored; every load asks for the full list.
        mPresenter.getFamilyUserList();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectFamilyUserListFragment(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        TextView rightTv = (TextView) mView.findViewById(R.id.tv_right);
        mView.setBackgroundColor(Color.WHITE);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("添加亲友");
        rightTv.setTextColor(ColorUtils.getColor(R.color.color_0064F4));
        // Repeat taps on the add action within 3000 ms are ignored.
        ClickUtils.applySingleDebouncing(rightTv,3000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddFamilyActivity.getIntent(getContext()));
            }
        });
    }

    @Override
    public boolean isCanLoad() {
        // Returns false; loadNext fetches the whole list anyway.
        return false;
    }

    @Override
    protected String getTitle() {
        return "亲友管理";
    }

    @Override
    public void changeStatusFinished(boolean flag, String result, String msg) {
        if (flag) {
            ToastHelper.showToast(result);
            onRefresh();
        }else {
            ToastHelper.showToast(msg);
        }
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        // The adapter and its listeners are created once and reused on later calls.
        if (mAdapter == null) {
            mAdapter = new FamilyUserListAdapter(getContext());
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {//修改
                startActivity(AddFamilyActivity.getIntent(getContext(), mAdapter.getItem(position).getId()));
            });
            mAdapter.setOnSwitchChangeListener((position, status) -> {//切换
                // Only switching on asks for confirmation with a risk warning, and that change is
                // sent only when confirmed. Switching off is sent at once.
                if (status == 1) {//开启才有提示框
                    AlertCommonDialog.Builder builder = DialogFactory.createAlertBuilder(getContext());
                    builder.setMessage("开启后该手机号用户可使用接退码接孩子离校，为了孩子安全，请确认用户身份");
                    builder.setTitle("风险提示");
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        mPresenter.changeStatus(position, status);
                    });
                    builder.create().show();
                } else {
                    mPresenter.changeStatus(position, status);
                }
            });
        }
        return mAdapter;
    }
}
