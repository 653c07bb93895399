/*
 * Course refund application screen, built on RefundCourseFragment, whose inherited courseId,
 * endTime, phone, uId and name drive it. Tapping the date row offers up to five dates, starting
 * tomorrow and none later than endTime. Picking a date asks the presenter to check the refund,
 * which fills in the amount or clears the date again. Submitting needs both a date and a reason,
 * then a confirmation dialog, and then calls refundCourse. On success it returns RESULT_OK with an
 * APPLYING refundStatus under the extra key that MyCourseFragment reads, and closes the activity.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.course.Refund;
import com.garlanix.tg.parent.common.utils.CallPhoneUtils;
import com.garlanix.tg.parent.common.utils.ChatUtils;
import com.garlanix.tg.parent.common.utils.KeyBoardUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.TimeUtil;
import com.garlanix.tg.parent.common.utils.ViewUtils;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.enums.RefundStatusType;
import com.garlanix.tg.parent.ui.course.component.LimitDatePopupWindow;
import com.garlanix.tg.parent.ui.course.contract.RefundCourseContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 退款申请
 */
public class RefundCourseApplyFragment extends RefundCourseFragment implements RefundCourseContract.View {


    @BindView(R.id.tv_amount)
    TextView amountTv;
    @BindView(R.id.tv_leave_date)
    TextView leaveDateTv;
    @BindView(R.id.et_reason)
    EditText reasonEt;


    //可选择时间为最近5天
    private final int limitSelectDays = 5;

    @Override
    public void initView() {
        setToolBar(mToolbar, "退款申请");
    }

    /**
     * The refund button checks the date first and the reason second, and shows only the first
     * missing item. The reason is read again from the EditText when the dialog is confirmed. The
     * call and message icons use the inherited phone, uId and name.
     */
    @OnClick({R.id.btn_refund, R.id.ll_leave_date, R.id.img_callphone, R.id.img_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refund:
                // Holds the picked date as yyyy-MM-dd; onCheckUserCourseRefundFinish clears it
                // when the check fails, and this check then blocks submission.
                String lastDate = leaveDateTv.getText().toString();
                if (StringUtils.isEmpty(lastDate)) {
                    showLongToast("请选择退学日期");
                } else if (StringUtils.isEmpty(ViewUtils.getEditString(reasonEt))) {
                    showLongToast("请填写退款原因");
                } else {

                    final String finalLastDate = lastDate;
                    DialogFactory.getAlertDialog(getActivity())
                            .setMessage("是否提交退款申请")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresenter.refundCourse(courseId, finalLastDate, ViewUtils.getEditString(reasonEt));
                        }
                    }).create().show();
                }
                break;
            case R.id.ll_leave_date:
                showDatePiker();

                break;
            case R.id.img_callphone:
                CallPhoneUtils.callPhone(mContext, phone);
                break;
            case R.id.img_message:
                ChatUtils.openChatActivity(getActivity(), uId, name);

                break;
        }
    }

    @Override
    public void showApplyingUI() {

    }

    @Override
    public void showRefuseUI(String dealResult) {

    }

    @Override
    public void showFinishedUI(String dealResult) {

    }

    @Override
    public void showConfirmUI() {

    }

    private void showDatePiker() {

        // The keyboard is closed before the date popup appears over the reason field.
        KeyBoardUtils.closeKeyBoard(reasonEt);
        Calendar calendar = Calendar.getInstance();
        // Calendar fields roll over when set this way, so the 31st plus one becomes the 1st of the
        // next month; the time is then moved to midnight.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);//获取明天日期
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        List<String> limitDateGroup = new ArrayList<>(limitSelectDays);
        // 86,400,000 ms; oneDayMillis is long, so i * oneDayMillis is computed as a long.
        long oneDayMillis = 24 * 60 * 60 * 1000;
        //从第二天开始，生成最近五天的日期
        Long tomorrowDate = calendar.getTimeInMillis();
        // The dates only increase, so the first one past endTime ends the loop. Example: tomorrow
        // at midnight T with endTime at T plus 2.5 days keeps T, T+1d and T+2d, which is three
        // dates.
        for (int i = 0; i < limitSelectDays; i++) {

            Long limitDate = tomorrowDate + i * oneDayMillis;
            // 不在退课日期范围内不加入预选日期之内
            if (limitDate > endTime) {
                break;
            } else {

                limitDateGroup.add(TimeUtil.getStringForMillis(tomorrowDate + i * oneDayMillis, "yyyy-MM-dd"));
            }
        }

        // When even tomorrow is past endTime, a toast says no date is available and no popup
        // opens.
        if (limitDateGroup.size() == 0) {
            showLongToast("没有可供选择的日期");
        } else {
            LimitDatePopupWindow mLimitDatePopupWindow = new LimitDatePopupWindow();
            mLimitDatePopupWindow.showPopupWindow(getActivity(), limitDateGroup);
            mLimitDatePopupWindow.setOnDateSelectedListener(new LimitDatePopupWindow.OnDateSelectedListener() {
                @Override
                public void getDate(String date) {
                    leaveDateTv.setText(date);
                    //检测是否可以退课，并且返回退款金额
                    if (courseId > 0) {
                        mPresenter.checkUserCourseRefund(date, courseId);
                    }
                }
            });
        }

    }


    @Override
    public void onCancelRefundFinish(boolean isSuccess, String msg) {

    }

    @Override
    public void onRefundCourseFinish(boolean isSuccess, String msg) {
        // On success the result intent is set before finish, so the caller receives it. The toast
        // with the server message is shown in both cases.
        if (isSuccess) {
            Intent intent = new Intent();
            intent.putExtra("refundStatus", RefundStatusType.APPLYING.getCode());
            getActivity().setResult(Activity.RESULT_OK, intent);//传递退课数据
            getActivity().finish();
        }
        showLongToast(msg);
    }

    @Override
    public void onCheckUserCourseRefundFinish(boolean isSuccess, Refund refund, String msg) {
        if (isSuccess) {
            // The amount is shown followed by "元".
            amountTv.setText(refund.getAmount() + "元");
        } else {
            // Clearing the date means the refund button rejects submission until a date passes the
            // check.
            leaveDateTv.setText("");
            showLongToast(msg);
        }
    }


    /**
     * The given args are set unchanged as the fragment's arguments.
     */
    public static RefundCourseApplyFragment newInstance(Bundle args) {
        RefundCourseApplyFragment fragment = new RefundCourseApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectRefundCourseFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refund_apply;
    }
}
