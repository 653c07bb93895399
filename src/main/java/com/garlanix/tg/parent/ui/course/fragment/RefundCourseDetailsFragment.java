/*
 * Shows an existing refund request for the chosen course and lets the parent cancel it, give it up
 * or cancel it to apply again. The base class reads the arguments and then calls initView, which
 * asks the presenter to look the refund up. The check callback stores refundId and fills in the
 * dates, amount and reason. The contract's show*UI callbacks switch the result block, the cancel
 * button and the reapply row for each state. Every button path sends cancelRefund with the stored
 * refundId, and the isReapply flag decides whether the result opens the apply form or closes the
 * screen.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.course.Refund;
import com.garlanix.tg.parent.common.utils.CallPhoneUtils;
import com.garlanix.tg.parent.common.utils.ChatUtils;
import com.garlanix.tg.parent.common.utils.TimeUtil;
import com.garlanix.tg.parent.enums.RefundStatusType;
import com.garlanix.tg.parent.ui.course.contract.RefundCourseContract;

public class RefundCourseDetailsFragment extends RefundCourseFragment implements RefundCourseContract.View {

    @BindView(R.id.tv_apply_state)
    TextView applyStateTv;
    @BindView(R.id.tv_apply_date)
    TextView applyDateTv;
    @BindView(R.id.tv_leave_date)
    TextView leaveDateTv;
    @BindView(R.id.tv_leave_money)
    TextView leaveMoneyTv;
    @BindView(R.id.tv_reason)
    TextView reasonTv;
    @BindView(R.id.tv_deal_time)
    TextView dealTimeTv;
    @BindView(R.id.tv_deal_result)
    TextView dealResultTv;
    @BindView(R.id.ll_deal_result)
    View dealResultV;
    @BindView(R.id.ll_reapply)
    View reapplyV;
    @BindView(R.id.ll_bottom_btn)
    View bottomBtnV;
    @BindView(R.id.btn_cancel_refund)
    Button cancelRefundBtn;

    /**
     * Stays null until a successful check callback sets it, so a button pressed before then sends
     * cancelRefund(null).
     */
    private Integer refundId;
    /**
     * Set only by the reapply button and read in onCancelRefundFinish to choose between opening
     * the apply form and finishing the activity.
     */
    private boolean isReapply = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refund_details;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectRefundCourseFragment(this);
    }

    @Override
    public void initView() {
        setToolBar(mToolbar, "退款详情");
        // Runs after the base class has read courseId from the arguments, so courseId is already
        // set here (0 if the key was absent); null is passed as the first parameter.
        mPresenter.checkUserCourseRefund(null, courseId);
    }

    @OnClick({R.id.img_message, R.id.img_callphone, R.id.btn_give_up, R.id.btn_reapply, R.id.btn_cancel_refund})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_message: //发消息

                // uId and name come from the base class and are still null if the arguments had no
                // nested bundle.
                ChatUtils.openChatActivity(getActivity(), uId, name);
                break;
            case R.id.img_callphone://打电话
                CallPhoneUtils.callPhone(mContext, phone);
                break;

            // Cancel and give-up fall through to the same request; the two buttons differ only in
            // which state layout shows them.
            case R.id.btn_cancel_refund://取消退款
            case R.id.btn_give_up: //放弃
                mPresenter.cancelRefund(refundId);
                break;
            case R.id.btn_reapply://重新申请
                // The flag must be set before the request, because onCancelRefundFinish reads it
                // when the result arrives.
                isReapply = true;
                mPresenter.cancelRefund(refundId);
                break;
        }
    }

    @Override
    public void onRefundCourseFinish(boolean isResult, String errMsg) {
        // do nothing
    }

    @Override
    public void onCheckUserCourseRefundFinish(boolean isResult, Refund refund, String errMsg) {

        // On failure or a null refund, errMsg is ignored, the fields keep their layout text and
        // refundId stays null.
        if (isResult && refund != null) {

            refundId = refund.getId();

            applyStateTv.setText(refund.getDt().getStatus().getName());
            // Timestamps are treated as epoch milliseconds: the apply date shows minutes, the
            // leave date only the day.
            applyDateTv.setText(TimeUtil.getStringForMillis(Long.valueOf(refund.getCtime()), "yyyy-MM-dd HH:mm"));
            leaveDateTv.setText(TimeUtil.getStringForMillis(Long.valueOf(refund.getEndTime()), "yyyy-MM-dd"));
            // The amount is joined to the yuan suffix as is, so an amount of 120.5 shows "120.5元".
            leaveMoneyTv.setText(refund.getAmount() + "元");
            reasonTv.setText(refund.getContent());
            dealTimeTv.setText(TimeUtil.getStringForMillis(refund.getEntDoTime(), "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * 取消退款结果
     */
    @Override
    public void onCancelRefundFinish(boolean isCancel, String errMsg) {
        if (isCancel) {
            if (isReapply) { // 重新申请
                // The apply form is added over this fragment in fragmentContainer with the tag
                // "applyRefund" and is not put on the back stack. It gets this fragment's own
                // arguments, so it reads the same nested bundle.
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(R.id.fragmentContainer, RefundCourseApplyFragment.newInstance(getArguments()), "applyRefund");
                ft.commit();
            } else {
                showLongToast("已取消");

                // The CANCEL code is placed in the result under "refundStatus" and set before
                // finish(), so the calling activity can update its refund state.
                Intent intent = new Intent();
                intent.putExtra("refundStatus", RefundStatusType.CANCEL.getCode());
                getActivity().setResult(Activity.RESULT_OK, intent);

                getActivity().finish();

            }
        } else {
            // Any failure shows the generic busy toast; errMsg is not shown.
            showBusyToast();
        }
    }

    @Override
    public void showApplyingUI() { // 申请中
        // These UI methods only change the views they name, so bottomBtnV is made visible again by
        // none of them once showFinishedUI has hidden it.
        dealResultV.setVisibility(View.GONE);
        cancelRefundBtn.setVisibility(View.VISIBLE);
        reapplyV.setVisibility(View.GONE);
    }

    @Override
    public void showRefuseUI(String stateReason) { // 拒绝退款
        dealResultV.setVisibility(View.VISIBLE);
        dealResultTv.setText(stateReason);
        cancelRefundBtn.setVisibility(View.GONE);
        reapplyV.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFinishedUI(String stateReason) { // 已结束
        dealResultV.setVisibility(View.VISIBLE);
        dealResultTv.setText(stateReason);
        cancelRefundBtn.setVisibility(View.GONE);
        reapplyV.setVisibility(View.GONE);
        // INVISIBLE keeps the bottom bar's space in the layout while hiding its buttons.
        bottomBtnV.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showConfirmUI() { // 确认退款
        // The result block is shown here without setting dealResultTv, so it keeps whatever text
        // it had.
        dealResultV.setVisibility(View.VISIBLE);
        cancelRefundBtn.setVisibility(View.VISIBLE);
        reapplyV.setVisibility(View.GONE);
    }

    /**
     * The bundle must hold the order data under the key "bundle", because the base class reads
     * that nested bundle.
     */
    public static RefundCourseDetailsFragment newInstance(Bundle bundle) {
        RefundCourseDetailsFragment fragment = new RefundCourseDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
