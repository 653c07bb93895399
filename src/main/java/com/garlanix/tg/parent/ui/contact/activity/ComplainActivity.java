/*
 * Screen for reporting a contact. It reads the two user ids from its Intent, sets up the
 * ComplainPanel, and sends the chosen reason to the presenter. complainFinished shows the server's
 * message and closes the screen on success, or shows the error and stays open on failure.
 */
package com.garlanix.tg.parent.ui.contact.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.garlanix.tg.im.widget.ComplainPanel;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.ui.contact.contract.ComplainContract;
import com.garlanix.tg.parent.ui.contact.presenter.ComplainPresenter;
import com.pelratro.soft.httplibrary.bean.Result;

public class ComplainActivity extends MVPActivity<ComplainPresenter> implements ComplainContract.View{
    @BindView(R.id.complain_panel)
    ComplainPanel complainPanel;

    private String fromUserId;
    private String toUserId;

    public static Intent getIntent(Context context, String fromUserId, String toUserId){
        Intent intent = new Intent(context,ComplainActivity.class);
        intent.putExtra("fromUserId", fromUserId);
        intent.putExtra("toUserId", toUserId);
        return intent;
    }

    @Override
    public void complainFinished(boolean isSuccess, Result result, String message) {
        if (isSuccess){
            // On success the result payload is cast to String and used as the toast text, so the
            // response must carry a string result.
            ToastHelper.showToast((String) result.getResult());
            finish();
        }else {
            ToastHelper.showToast(message);
        }
    }

    @Override
    protected void initEventAndData() {
        fromUserId = getIntent().getStringExtra("fromUserId");
        toUserId = getIntent().getStringExtra("toUserId");

        complainPanel.initData();
        complainPanel.setOnComplainConfirmListener(complainReason -> {
            // The reason is passed on exactly as the panel gives it. Unlike the remark screen, no
            // empty check happens here.
            mPresenter.complain(fromUserId,toUserId,complainReason);
        });
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectComplainActivity(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_complain;
    }
}
