/*
 * Shows the detail of one enrolled course for a child and lets the parent switch courses, filter
 * the class timetable, contact teachers, request leave, evaluate and renew or pay. The three
 * intent extras built by getIntent drive every detail request; getData runs on each resume, swipe
 * refresh, error retry, course switch and refresh event, and getClassDetailSuccess fills the
 * header and counters from the result. When the result has courses, it chains a timetable request
 * for the course at checkIndex, and getCourseTimetableSuccess feeds the shared lists into the
 * class list adapter. Renewal flows from courseRenew, directly or through a product dialog, either
 * to a Flutter route or to the presenter, whose reply in getComboRenewSuccess opens order details
 * or payment.
 */
package com.garlanix.tg.parent.ui.course_in_progress.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.flutter.TGFlutterActivity;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.course_in_progress.adapter.RvClassListAdapter;
import com.garlanix.tg.parent.ui.course_in_progress.bean.ComboRenewBean;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseInProgressDetailBean;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseTimetableBean;
import com.garlanix.tg.parent.ui.course_in_progress.bean.EvaluateRefreshEvent;
import com.garlanix.tg.parent.ui.course_in_progress.contract.CourseInProgressDetailContract;
import com.garlanix.tg.parent.ui.course_in_progress.presenter.CourseInProgressDetailPresenter;
import com.garlanix.tg.parent.ui.course_in_progress.widget.ClassTitleDialog;
import com.garlanix.tg.parent.ui.course_in_progress.widget.ContactTheTeacherDialog;
import com.garlanix.tg.parent.ui.course_in_progress.widget.MultiSpecificationJiaDialog;
import com.garlanix.tg.parent.ui.course_in_progress.widget.OnlineCourseDescriptionDialog;
import com.garlanix.tg.parent.ui.pay.PayMoneyNewActivity;
import com.garlanix.tg.parent.utils.EventBusUtils;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程管理--课程详情
 */
public class CourseInProgressDetailActivity extends MVPActivity<CourseInProgressDetailPresenter> implements CourseInProgressDetailContract.View {

    /**
     * Each field below is filled by ButterKnife from the view with the given id; a required
     * binding whose id is absent from the inflated layout makes binding fail, so layout and ids
     * must change together.
     */
    @BindView(R.id.rel_top)
    RelativeLayout relTop;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name_class)
    TextView tvNameClass;
    @BindView(R.id.tv_all_class_num)
    TextView tvAllClassNum;
    @BindView(R.id.tv_all_already)
    TextView tvAllAlready;
    @BindView(R.id.tv_all_retreat)
    TextView tvAllRetreat;
    @BindView(R.id.tv_all_undetermined)
    TextView tvAllUndetermined;
    @BindView(R.id.tv_all_arrears)
    TextView tvAllArrears;
    @BindView(R.id.tv_class_title)
    TextView tvClassTitle;
    @BindView(R.id.tv_start_class)
    TextView tvStartClass;
    @BindView(R.id.tv_attend_class)
    TextView tvAttendClass;
    @BindView(R.id.tv_classroom)
    TextView tvClassroom;
    @BindView(R.id.tv_classNum)
    TextView tvClassNum;
    @BindView(R.id.ll_class_title)
    LinearLayout llClassTitle;
    @BindView(R.id.tv_class_already)
    TextView tvClassAlready;
    @BindView(R.id.tv_class_no_check_work_attendance)
    TextView tvClassNoCheckWorkAttendance;
    @BindView(R.id.ll_class_count)
    LinearLayout llClassCount;
    @BindView(R.id.rv_class_list)
    RecyclerView rvClassList;
    @BindView(R.id.nested_scrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.ll_cut_course)
    LinearLayout llCutCourse;
    @BindView(R.id.rel_teacher)
    RelativeLayout relTeacher;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rel_leave)
    RelativeLayout relLeave;
    @BindView(R.id.ll_consume)
    LinearLayout llConsume;
    /**
     * Shows the per-unit consumed course number of the selected course; its row llConsume is
     * visible only when that number is above 1.
     */
    @BindView(R.id.tv_xiaohao)
    TextView tvXiaohao;
    @BindView(R.id.tv_all_eliminate)
    TextView tvAllEliminate;
    @BindView(R.id.tv_refund_meal_count)
    TextView tvRefundMealCount;
    @BindView(R.id.ll_meal_row)
    LinearLayout llMealRow;
    @BindView(R.id.iv_bg_line)
    ImageView ivBgLine;
    @BindView(R.id.ll_yet_meal)
    LinearLayout llYetMeal;
    @BindView(R.id.iv_bg_column)
    ImageView ivBgColumn;
    /**
     * Shows the leave count that cannot be refunded, taken from getLeaveCanNotRefundQuantity of
     * the detail.
     */
    @BindView(R.id.tv_Leave_pending_refund)
    TextView tvLeavePendingRefund;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.rel_succeed)
    RelativeLayout relSucceed;
    @BindView(R.id.rel_bottom_pay)
    RelativeLayout relBottomPay;
    @BindView(R.id.tv_bottom_pay)
    TextView tvBottomPay;
    @BindView(R.id.tv_curriculum_evaluation)
    TextView tvCurriculumEvaluation;
    @BindView(R.id.tv_owe_meal_count)
    TextView tvOweMealCount;
    @BindView(R.id.ll_center_content)
    LinearLayout llCenterContent;
    @BindView(R.id.tv_residue_meal_count)
    TextView tvResidueMealCount;
    @BindView(R.id.tv_yet_meal_count)
    TextView tvYetMealCount;
    @BindView(R.id.tv_course_attribute)
    TextView tvCourseAttribute;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private int index = 0;
    /**
     * Filter key held between a popup tap and the next setRvClassList; setRvClassList applies it
     * only when non-empty and then resets it to an empty string, and each popup handler also
     * resets it before returning.
     */
    private String screen = "";
    /**
     * Built lazily on the first tv_screen tap by initSearchPopupWindow and reused afterwards, so
     * its views and listeners are created once per activity.
     */
    private PopupWindow popupWindow;
    /**
     * Position in the detail's course list of the course being shown; it starts at 0, is changed
     * only by the ClassTitleDialog callback, and is kept across reloads so a refresh shows the
     * same course again.
     */
    private int checkIndex = 0;
    /**
     * After a successful load this refers to the detail's own course list; it is what
     * ClassTitleDialog receives when the course switch is tapped.
     */
    private List<CourseInProgressDetailBean.CourseList> courseLists = new ArrayList<>();
    /**
     * Last detail result, assigned before the success check, so after a failed load it can be null
     * while the click handlers and renewal paths still read it.
     */
    private CourseInProgressDetailBean courseInProgressDetailBeanNow;
    /**
     * Written on every timetable callback, success or not; initSearchPopupWindow reads its
     * evening-care flag only when the popup is first built.
     */
    CourseTimetableBean mCourseTimetableBean;//上课课表 数据

    /**
     * Builds the launch intent; getData reads the id and studentMealManagementId extras back as
     * strings and courseProductId as a long with -1 as the default when the extra is absent.
     */
    public static Intent getIntent(Context context, String id, String studentMealManagementId, long courseProductId) {
        Intent intent = new Intent(context, CourseInProgressDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("studentMealManagementId", studentMealManagementId);
        intent.putExtra("courseProductId", courseProductId);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_course_in_progress_detail;
    }

    /**
     * Requests injection for this activity from the activity component; getData and the renewal
     * paths still check mPresenter for null before calling it.
     */
    @Override
    protected void initInject() {
        getActivityComponent().injectCourseInProgressDetailActivity(this);
    }


    /**
     * Created once in setRvClassList on the first successful timetable load; later loads only call
     * notifyDataSetChanged on it.
     */
    private RvClassListAdapter rvClassListAdapter;
    /**
     * Timetable rows shown by the list; getCourseTimetableSuccess clears and refills this same
     * object rather than replacing it, so the list passed to the adapter's constructor stays the
     * one in use.
     */
    private List<CourseTimetableBean.CourseInfo> lists = new ArrayList<>();

    /**
     * Registers this activity with EventBus here and unregisters in onDestroy, then wires the
     * swipe refresh, teacher row and leave row; the first data load itself happens in onResume.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initEventAndData() {
        EventBusUtils.register(this);
        // A pull only triggers getData; the spinner is stopped at the top of getClassDetailSuccess
        // whether the load succeeds or not.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        relTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the teacher list of the course at checkIndex; the row is made visible only
                // when that list is non-empty, and showPhoneDialog guards the empty case again.
                showPhoneDialog(courseInProgressDetailBeanNow.getCourseList().get(checkIndex).getTeacherInfo());
            }
        });
        relLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the selected course's courseId and courseStudentId plus the detail's
                // childId and schoolId as route parameters, then opens the /leaveCourse Flutter
                // route in a new engine.
                HashMap map = new HashMap();
                map.put("courseId", courseInProgressDetailBeanNow.getCourseList().get(checkIndex).getCourseId());
                map.put("studentId", courseInProgressDetailBeanNow.getCourseList().get(checkIndex).getCourseStudentId());
                map.put("childId", courseInProgressDetailBeanNow.getChildId());
                map.put("schoolId", courseInProgressDetailBeanNow.getSchoolId());
                String loadUrl = TGFlutterActivity.buildRoute("/leaveCourse", map);
                startActivity(
                        new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                                .initialRoute(loadUrl)
                                .build(
                                        CourseInProgressDetailActivity.this));
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume means the page reloads after returning from payment, the Flutter
        // screens or the evaluation screen, and also supplies the first load after creation.
        getData();
    }


    /**
     * 请求数据接口
     */
    private void getData() {
        // Without a presenter nothing is requested and the page keeps its previous state; a
        // missing courseProductId extra is sent as -1L.
        if (mPresenter != null) {
            mPresenter.getClassDetail(getIntent().getStringExtra("id"), getIntent().getStringExtra("studentMealManagementId"), getIntent().getLongExtra("courseProductId", -1L));
        }
    }

    /**
     * Handles the detail reply: stops the refresh spinner, stores the bean, and on success fills
     * every header, counter and course view; on failure it shows the error layout, whose tap
     * retries through getData, and toasts the error message.
     */
    @Override
    public void getClassDetailSuccess(boolean isSuccess, CourseInProgressDetailBean courseInProgressDetailBean, ErrorResponse errorResponse) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        courseInProgressDetailBeanNow = courseInProgressDetailBean;
        // Both the success flag and a non-null bean are required; either one failing takes the
        // error branch at the end.
        if (isSuccess && null != courseInProgressDetailBean) {
            String typeName = "";
            llError.setVisibility(View.GONE);
            relSucceed.setVisibility(View.VISIBLE);
            //状态 0:未报名
            if (courseInProgressDetailBeanNow.getStatus() == 0) {
                typeName = "未报名";
                tvType.setText("未报名");
                tvType.setTextColor(Color.parseColor("#FFFF0000"));
                tvType.setBackgroundResource(R.drawable.src_bm_not);
            } else {
                // With status not 0, a renewal count of 0 labels the course as enrolled; any other
                // count builds the label from it, so a count of 2 gives 已续费2次, and typeName is
                // reused for the title below.
                if (courseInProgressDetailBeanNow.getDoneRenewNum() == 0) {
                    typeName = "已报名";
                    tvType.setText("已报名");
                    tvType.setTextColor(Color.parseColor("#FF00BF26"));
                    tvType.setBackgroundResource(R.drawable.src_bm_aready);
                } else {
                    typeName = "已续费" + courseInProgressDetailBean.getDoneRenewNum() + "次";
                    tvType.setText(typeName);
                    tvType.setTextColor(Color.parseColor("#FF0064F4"));
                    tvType.setBackgroundResource(R.drawable.ffffff_3dp_all);
                }
            }
            // Only overFlag 1 shows the end line, built from getCourseOverDate; other values hide
            // it.
            if (courseInProgressDetailBeanNow.getOverFlag() == 1) {
                tvEndTime.setVisibility(View.VISIBLE);
                tvEndTime.setText("• 已于" + courseInProgressDetailBeanNow.getCourseOverDate() + "结课");
            } else {
                tvEndTime.setVisibility(View.GONE);
            }
            // The same evaluated flag is passed to CourseEvaluateActivity when the evaluation
            // label is tapped.
            if (courseInProgressDetailBean.getEvaluated()== 1) {
                tvCurriculumEvaluation.setText("我的评价");
            } else {
                tvCurriculumEvaluation.setText("课程评价");
            }
            tvSchoolName.setText("" + courseInProgressDetailBeanNow.getSchoolName());
            Spanned spanned;
            if (courseInProgressDetailBeanNow.getLabelStatus() == 3) {
                // typeName is never empty here because each branch above sets it, so dropping its
                // last character is safe; for 已报名 the white prefix becomes 已报2 and a space,
                // followed by the merchant name when labelStatus is 3 or the merchant course name
                // otherwise.
                spanned = Html.fromHtml("<font color='#ffffff'>" + typeName.substring(0, typeName.length() - 1) + "2 </font>" + courseInProgressDetailBeanNow.getMerchantName());
            } else {
                spanned = Html.fromHtml("<font color='#ffffff'>" + typeName.substring(0, typeName.length() - 1) + "2 </font>" + courseInProgressDetailBeanNow.getMerchantCourseName());
            }
            tvTitle.setText(spanned);
            tvNameClass.setText("" + courseInProgressDetailBeanNow.getChildName() + " " + courseInProgressDetailBeanNow.getSemester());
            // Total course count of the merchant course, shown with the 节 unit; the counters below
            // are printed as plain numbers.
            tvAllClassNum.setText("课程总课次  " + courseInProgressDetailBeanNow.getMerchantCourseQuantity() + "节");

            tvAllAlready.setText("" + courseInProgressDetailBeanNow.getOrderCourseQuantity());
            tvAllRetreat.setText("" + courseInProgressDetailBeanNow.getRefundCourseQuantity());
            tvAllEliminate.setText("" + courseInProgressDetailBeanNow.getConsumedCourseQuantity());
            tvAllUndetermined.setText("" + courseInProgressDetailBeanNow.getRemainingCourseQuantity());
            tvAllArrears.setText("" + courseInProgressDetailBeanNow.getOweCourseQuantity());
            // Owed course counts of zero or below are drawn in grey and positive ones in red; the
            // owed meal count below follows the same rule.
            if (courseInProgressDetailBeanNow.getOweCourseQuantity() <= 0) {
                tvAllArrears.setTextColor(Color.parseColor("#FF333333"));
            } else {
                tvAllArrears.setTextColor(Color.parseColor("#FFFF0000"));
            }
            tvLeavePendingRefund.setText("" + courseInProgressDetailBean.getLeaveCanNotRefundQuantity());

            tvCourseAttribute.setText(courseInProgressDetailBean.getLabel());
            tvYetMealCount.setText("" + courseInProgressDetailBean.getConsumeMealQuantity());
            tvResidueMealCount.setText("" + courseInProgressDetailBean.getRemainMealQuantity());
            tvRefundMealCount.setText("" + courseInProgressDetailBean.getDoneRefundMealQuantity());
            tvOweMealCount.setText("" + courseInProgressDetailBean.getOweMealQuantity());
            if (courseInProgressDetailBeanNow.getOweMealQuantity() <= 0) {
                tvOweMealCount.setTextColor(Color.parseColor("#FF333333"));
            } else {
                tvOweMealCount.setTextColor(Color.parseColor("#FFFF0000"));
            }
            // labelStatus 1 hides the meal row, its separator line, the consumed-meal block and
            // the column image together; any other value shows all four.
            if (courseInProgressDetailBeanNow.getLabelStatus() == 1) {
                llMealRow.setVisibility(View.GONE);
                ivBgLine.setVisibility(View.GONE);
                llYetMeal.setVisibility(View.GONE);
                ivBgColumn.setVisibility(View.GONE);
            } else {
                llMealRow.setVisibility(View.VISIBLE);
                ivBgLine.setVisibility(View.VISIBLE);
                llYetMeal.setVisibility(View.VISIBLE);
                ivBgColumn.setVisibility(View.VISIBLE);
            }
            //续费按钮是否显示
            if (courseInProgressDetailBean.getOrderCourseQuantity() == 0) {
                // An order course quantity of 0 offers payment; otherwise renewalFlag 0, 4 or 7
                // offers renewal and any other flag hides the bar. Both labels lead to
                // courseRenew, which checks isCanRenewalFlag on its own, so a visible button can
                // still answer with a toast.
                relBottomPay.setVisibility(View.VISIBLE);
                tvBottomPay.setText("课程缴费");
            } else if (courseInProgressDetailBean.getRenewalFlag() == 0 || courseInProgressDetailBean.getRenewalFlag() == 4 || courseInProgressDetailBean.getRenewalFlag() == 7) {
                relBottomPay.setVisibility(View.VISIBLE);
                tvBottomPay.setText("课程续费");
            } else {
                relBottomPay.setVisibility(View.GONE);
            }
            if (courseInProgressDetailBeanNow.getCourseList() != null && courseInProgressDetailBeanNow.getCourseList().size() > 0) {
                if (mPresenter != null) {
                    // The timetable is loaded for the course at checkIndex through its
                    // courseStudentId; its reply arrives in getCourseTimetableSuccess, which fills
                    // the class list below this block.
                    mPresenter.getCourseTimetable(courseInProgressDetailBeanNow.getCourseList().get(checkIndex).getCourseStudentId());
                }
                llNull.setVisibility(View.GONE);
                llCenterContent.setVisibility(View.VISIBLE);
                courseLists.clear();
                // From here courseLists is the same list object the detail holds, the one handed
                // to ClassTitleDialog.
                courseLists = courseInProgressDetailBeanNow.getCourseList();
                // The course switch entry is hidden when there is exactly one course, since the
                // dialog would offer nothing else.
                if (courseLists.size() == 1) {
                    llCutCourse.setVisibility(View.GONE);
                } else {
                    llCutCourse.setVisibility(View.VISIBLE);
                }
                tvClassTitle.setText(courseInProgressDetailBeanNow.getCourseList().get(checkIndex).getCourseName());
                tvStartClass.setText("" + courseInProgressDetailBeanNow.getCourseList().get(checkIndex).getStartDate());
                // The consumption-per-unit row only appears when a unit consumes more than one
                // course; 1 or less hides it.
                if (courseInProgressDetailBeanNow.getCourseList().get(checkIndex).getUnitConsumedCourseNum() > 1) {
                    llConsume.setVisibility(View.VISIBLE);
                    tvXiaohao.setText("" + courseInProgressDetailBeanNow.getCourseList().get(checkIndex).getUnitConsumedCourseNum());
                } else {
                    llConsume.setVisibility(View.GONE);
                }


                tvAttendClass.setText("" + courseInProgressDetailBeanNow.getCourseList().get(checkIndex).getWeekTime());
                tvClassroom.setText("" + courseInProgressDetailBeanNow.getCourseList().get(checkIndex).getClassRoom());
                tvClassNum.setText(courseInProgressDetailBeanNow.getCourseList().get(checkIndex).getCourseQuantity() + "节");
                // Status values 0 to 4 each pick a status icon; any other value sets nothing, so
                // the icon from the previous load stays.
                if (courseInProgressDetailBeanNow.getCourseList().get(checkIndex).getStatus() == 0) {
                    imgType.setBackgroundResource(R.mipmap.class_cancel);
                } else if (courseInProgressDetailBeanNow.getCourseList().get(checkIndex).getStatus() == 1) {
                    imgType.setBackgroundResource(R.mipmap.class_daishangke);
                } else if (courseInProgressDetailBeanNow.getCourseList().get(checkIndex).getStatus() == 2) {
                    imgType.setBackgroundResource(R.mipmap.in_class_icon);
                } else if (courseInProgressDetailBeanNow.getCourseList().get(checkIndex).getStatus() == 3) {
                    imgType.setBackgroundResource(R.mipmap.class_over_icon);
                } else if (courseInProgressDetailBeanNow.getCourseList().get(checkIndex).getStatus() == 4) {
                    imgType.setBackgroundResource(R.mipmap.class_liban);
                }

                // The teacher row is shown only for a non-null, non-empty teacher list, matching
                // the guard in showPhoneDialog.
                if (courseInProgressDetailBeanNow.getCourseList().get(checkIndex).getTeacherInfo() != null && courseInProgressDetailBeanNow.getCourseList().get(checkIndex).getTeacherInfo().size() > 0) {
                    relTeacher.setVisibility(View.VISIBLE);
                } else {
                    relTeacher.setVisibility(View.GONE);
                }
            } else {
                // An empty or null course list swaps the course block for the empty-state layout
                // and requests no timetable.
                llCenterContent.setVisibility(View.GONE);
                llNull.setVisibility(View.VISIBLE);
            }

        } else {
            // The failure branch hides the whole content block and toasts the message of the error
            // response.
            llError.setVisibility(View.VISIBLE);
            relSucceed.setVisibility(View.GONE);
            showToast(errorResponse.getMessage());
        }
    }

    /**
     * 老师联系方式
     *
     * @param teacherInfos
     */
    private void showPhoneDialog(List<CourseInProgressDetailBean.TeacherInfo> teacherInfos) {
        // A null or empty teacher list only toasts a notice and opens no dialog.
        if (teacherInfos == null || teacherInfos.size() == 0) {
            showToast("没有老师电话相关数据");
            return;
        }
        ContactTheTeacherDialog contactTheTeacherDialog = new ContactTheTeacherDialog(this, teacherInfos);
        contactTheTeacherDialog.show();
    }

    /**
     * Handles the renewal order reply: a total price of 0 opens the Flutter /orderDetails route
     * with the order id, while any other price opens PayMoneyNewActivity with the id and price as
     * strings, the pay type and the fixed arguments false, 0 and 0; a failure toasts only a
     * non-empty message.
     */
    @Override
    public void getComboRenewSuccess(boolean isSuccess, ComboRenewBean comboRenewBean, ErrorResponse errorResponse) {
        if (isSuccess) {
            if (comboRenewBean.getTotalPrice() == 0) {
                HashMap map = new HashMap();
                map.put("orderId", comboRenewBean.getId());
                String loadUrl = TGFlutterActivity.buildRoute("/orderDetails", map);
                startActivity(
                        new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                                .initialRoute(loadUrl)
                                .build(
                                        CourseInProgressDetailActivity.this));
            } else {
                PayMoneyNewActivity.startActivity(this, "" + comboRenewBean.getId(), "" + comboRenewBean.getTotalPrice(), comboRenewBean.getBuzzPayType(), false, 0, 0);
            }
        } else {
            if (errorResponse.getMessage() != null && errorResponse.getMessage().length() > 0) {
                ToastHelper.showToast(errorResponse.getMessage());
            }
        }
    }

    @Override
    public void getCourseTimetableSuccess(boolean isSuccess, CourseTimetableBean courseTimetableBean, ErrorResponse errorResponse) {
        // The bean and the list are updated before the success check, so a failed load leaves
        // lists empty and hides the timetable title and count rows.
        mCourseTimetableBean = courseTimetableBean;
        lists.clear();
        if (isSuccess && courseTimetableBean != null) {
            llClassTitle.setVisibility(View.VISIBLE);
            llClassCount.setVisibility(View.VISIBLE);
            tvClassAlready.setText("" + courseTimetableBean.getCheckNum());
            tvClassNoCheckWorkAttendance.setText("" + courseTimetableBean.getUnAttendanceNum());
            // Rows are appended to the shared list in place, and setRvClassList then creates the
            // adapter or notifies it of the change.
            lists.addAll(courseTimetableBean.getList());
            setRvClassList();
        } else {
            llClassTitle.setVisibility(View.GONE);
            llClassCount.setVisibility(View.GONE);
        }
    }

    /**
     * On the first call the adapter is created with the labelStatus current at that moment and
     * attached with a vertical LinearLayoutManager; later calls only notify it, so the adapter
     * keeps that first labelStatus.
     */
    private void setRvClassList() {
        if (rvClassListAdapter == null) {
            rvClassListAdapter = new RvClassListAdapter(lists, this, courseInProgressDetailBeanNow.getLabelStatus());
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rvClassList.setAdapter(rvClassListAdapter);
            rvClassList.setLayoutManager(manager);
        } else {
            rvClassListAdapter.notifyDataSetChanged();
        }
        // A pending filter key is handed to the adapter's filter only when non-empty, and screen
        // is cleared afterwards in every case.
        if (screen != null && screen.length() > 0) {
            rvClassListAdapter.getFilter().convertResultToString(screen);
        }
        screen = "";
    }


    /**
     * Dispatches taps on the back arrow, error layout, filter label, evaluation label, course
     * switch, pay bar and online-course notice by view id.
     */
    @OnClick({R.id.img_back, R.id.ll_error, R.id.tv_screen, R.id.tv_curriculum_evaluation, R.id.ll_cut_course, R.id.rel_bottom_pay, R.id.img_i_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_error:
                getData();
                break;
            case R.id.tv_screen:
                if (popupWindow == null) {
                    initSearchPopupWindow();
                }
                // The popup is dropped below the top bar relTop; it is built on first use and
                // shown again from the same instance later.
                popupWindow.showAsDropDown(relTop);
                break;
            case R.id.tv_curriculum_evaluation:
                // Opens the evaluation screen with the evaluated flag, the intent id, the merchant
                // course name, child name, semester and school name; onMessageEventPost reloads
                // this page when a refresh event arrives.
                startActivity(CourseEvaluateActivity.getIntent(mContext, courseInProgressDetailBeanNow.getEvaluated(), getIntent().getStringExtra("id"), courseInProgressDetailBeanNow.getMerchantCourseName(), courseInProgressDetailBeanNow.getChildName(), courseInProgressDetailBeanNow.getSemester(), courseInProgressDetailBeanNow.getSchoolName()));
                break;
            case R.id.rel_bottom_pay:
                courseRenew();
                break;
            case R.id.img_i_know://线上课程特殊说明
                OnlineCourseDescriptionDialog onlineCourseDescriptionDialog = new OnlineCourseDescriptionDialog(this);
                onlineCourseDescriptionDialog.show();
                break;

            case R.id.ll_cut_course:
                // Scrolls the course block to the top before the switch dialog opens so the newly
                // chosen course is in view.
                nestedScrollView.scrollTo(0, llCenterContent.getTop());
                ClassTitleDialog dialog = new ClassTitleDialog(this, courseLists, checkIndex);
                dialog.setOnClick(new ClassTitleDialog.ClassTitleOnClick() {
                    @Override
                    public void classTitleOnClick(int pos) {
                        // Storing the chosen position and reloading the whole detail also reloads
                        // the timetable, because getClassDetailSuccess requests it for the course
                        // at checkIndex.
                        checkIndex = pos;
                        getData();
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Guards run in order: no detail or a false isCanRenewalFlag toasts 不可续费, an absent or empty
     * product list toasts 没有可续费商品, one product is handled here directly and more than one goes
     * through the selection dialog.
     */
    private void courseRenew() {
        if (null == courseInProgressDetailBeanNow || !courseInProgressDetailBeanNow.isCanRenewalFlag()) {
            ToastHelper.showToast("不可续费");
            return;
        }
        if (courseInProgressDetailBeanNow.getCourseProductList() == null || courseInProgressDetailBeanNow.getCourseProductList().size() == 0) {
            ToastHelper.showToast("没有可续费商品");
            return;
        }
        if (courseInProgressDetailBeanNow.getCourseProductList().size() == 1) {
            // labelStatus 3 or 1 combined with renewalFlag 4 or 7 opens the Flutter /applyAffirm
            // route with school, product, child and catalog type; every other combination asks the
            // presenter for a renewal order, answered in getComboRenewSuccess.
            if ((courseInProgressDetailBeanNow.getLabelStatus() == 3 || courseInProgressDetailBeanNow.getLabelStatus() == 1) && (courseInProgressDetailBeanNow.getRenewalFlag() == 4 || courseInProgressDetailBeanNow.getRenewalFlag() == 7)) {
                HashMap map = new HashMap();
                map.put("schoolId", courseInProgressDetailBeanNow.getSchoolId());
                map.put("productId", courseInProgressDetailBeanNow.getCourseProductList().get(0).getProductId());
                map.put("childId", courseInProgressDetailBeanNow.getChildId());
                map.put("catalogType", courseInProgressDetailBeanNow.getCatalogType());
                String router = TGFlutterActivity.buildRoute("/applyAffirm", map);
                startActivity(
                        new FlutterFragmentActivity
                                .NewEngineIntentBuilder(TGFlutterActivity.class)
                                .initialRoute(router)
                                .build(mContext));
            } else {
                if (mPresenter != null) {
                    mPresenter.getComboRenew(courseInProgressDetailBeanNow.getCourseProductList().get(0).getProductId(), getIntent().getStringExtra("id"));
                }
            }
        } else {
            showCourseSelectDialog();
        }
    }

    /***
     * 商品是多选的
     */
    private void showCourseSelectDialog() {
        // Marks only the first product as checked on the detail's own product items, so each
        // opening of the dialog starts with the first product selected.
        for (int i = 0; i < courseInProgressDetailBeanNow.getCourseProductList().size(); i++) {
            if (i == 0) {
                courseInProgressDetailBeanNow.getCourseProductList().get(i).setCheck(true);
            } else {
                courseInProgressDetailBeanNow.getCourseProductList().get(i).setCheck(false);
            }
        }
        MultiSpecificationJiaDialog multiSpecificationJiaDialog = new MultiSpecificationJiaDialog(this, courseInProgressDetailBeanNow.getCourseProductList());
        // The chosen productId goes through the same labelStatus and renewalFlag decision as the
        // single-product path in courseRenew.
        multiSpecificationJiaDialog.setOnClicks((productId, productName) -> {
            if ((courseInProgressDetailBeanNow.getLabelStatus() == 3 || courseInProgressDetailBeanNow.getLabelStatus() == 1) && (courseInProgressDetailBeanNow.getRenewalFlag() == 4 || courseInProgressDetailBeanNow.getRenewalFlag() == 7)) {
                HashMap map = new HashMap();
                map.put("schoolId", courseInProgressDetailBeanNow.getSchoolId());
                map.put("productId", productId);
                map.put("childId", courseInProgressDetailBeanNow.getChildId());
                map.put("catalogType", courseInProgressDetailBeanNow.getCatalogType());
                String router = TGFlutterActivity.buildRoute("/applyAffirm", map);
                startActivity(
                        new FlutterFragmentActivity
                                .NewEngineIntentBuilder(TGFlutterActivity.class)
                                .initialRoute(router)
                                .build(mContext));
            } else {
                if (mPresenter != null) {
                    mPresenter.getComboRenew(productId, getIntent().getStringExtra("id"));
                }
            }
        });
        multiSpecificationJiaDialog.show();
    }

    /**
     * Delivered on the main thread by EventBus while this activity is registered; an event whose
     * isRefresh is false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventPost(EvaluateRefreshEvent evaluateRefreshEvent) {
        if (evaluateRefreshEvent.isRefresh()) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData so this activity stops receiving events
        // once it is destroyed.
        EventBusUtils.unregister(this);
    }

    /**
     * Builds the timetable filter popup once: each of the four options highlights itself, sets
     * screen to its key, filters the adapter when it exists and dismisses, then resets every
     * option to the unselected look and clears screen, so the popup always reopens with nothing
     * highlighted.
     */
    private void initSearchPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.popup_course_select, null);
        TextView tvAll = v.findViewById(R.id.tv_all);
        TextView tvSignIn = v.findViewById(R.id.tv_sign_in);
        TextView tvLeave = v.findViewById(R.id.tv_leave);
        TextView tvNoCheck = v.findViewById(R.id.tv_no_check_work_attendance);
        TextView tvQuality = v.findViewById(R.id.tv_quality_class);
        // The ll_2 block is shown only when the timetable loaded before the popup was first built
        // reports evening care; since the popup is reused, later timetable loads do not change it.
        LinearLayout llEvening = v.findViewById(R.id.ll_2);
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAll.setBackgroundResource(R.drawable.pupup_course_select);
                tvAll.setTextColor(Color.parseColor("#FF0064F4"));
                tvSignIn.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvSignIn.setTextColor(Color.parseColor("#FF999999"));
                tvLeave.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvLeave.setTextColor(Color.parseColor("#FF999999"));
                tvNoCheck.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvNoCheck.setTextColor(Color.parseColor("#FF999999"));
                // The all option uses the key all, while sign-in uses 1, leave uses -1 and
                // unchecked attendance uses 0 in the handlers below.
                screen = "all";
                // When the adapter has not been created yet the key is not applied and the tap
                // only dismisses the popup.
                if (screen != null && screen.length() > 0 && rvClassListAdapter != null) {
                    rvClassListAdapter.getFilter().filter(screen);
                }
                popupWindow.dismiss();
                // The reset runs after dismissal, so the highlight set above is never seen once
                // the popup closes.
                tvAll.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvAll.setTextColor(Color.parseColor("#FF999999"));
                tvSignIn.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvSignIn.setTextColor(Color.parseColor("#FF999999"));
                tvLeave.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvLeave.setTextColor(Color.parseColor("#FF999999"));
                tvNoCheck.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvNoCheck.setTextColor(Color.parseColor("#FF999999"));
                screen = "";
            }
        });
        tvSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAll.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvAll.setTextColor(Color.parseColor("#FF999999"));
                tvSignIn.setBackgroundResource(R.drawable.pupup_course_select);
                tvSignIn.setTextColor(Color.parseColor("#FF0064F4"));
                tvLeave.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvLeave.setTextColor(Color.parseColor("#FF999999"));
                tvNoCheck.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvNoCheck.setTextColor(Color.parseColor("#FF999999"));
                screen = "1";
                if (screen != null && screen.length() > 0 && rvClassListAdapter != null) {
                    rvClassListAdapter.getFilter().filter(screen);
                }
                popupWindow.dismiss();
                tvAll.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvAll.setTextColor(Color.parseColor("#FF999999"));
                tvSignIn.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvSignIn.setTextColor(Color.parseColor("#FF999999"));
                tvLeave.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvLeave.setTextColor(Color.parseColor("#FF999999"));
                tvNoCheck.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvNoCheck.setTextColor(Color.parseColor("#FF999999"));
                screen = "";
            }
        });
        tvLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAll.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvAll.setTextColor(Color.parseColor("#FF999999"));
                tvSignIn.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvSignIn.setTextColor(Color.parseColor("#FF999999"));
                tvLeave.setBackgroundResource(R.drawable.pupup_course_select);
                tvLeave.setTextColor(Color.parseColor("#FF0064F4"));
                tvNoCheck.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvNoCheck.setTextColor(Color.parseColor("#FF999999"));
                screen = "-1";
                if (screen != null && screen.length() > 0 && rvClassListAdapter != null) {
                    rvClassListAdapter.getFilter().filter(screen);
                }
                popupWindow.dismiss();
                tvAll.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvAll.setTextColor(Color.parseColor("#FF999999"));
                tvSignIn.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvSignIn.setTextColor(Color.parseColor("#FF999999"));
                tvLeave.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvLeave.setTextColor(Color.parseColor("#FF999999"));
                tvNoCheck.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvNoCheck.setTextColor(Color.parseColor("#FF999999"));
                screen = "";
            }
        });
        tvNoCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAll.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvAll.setTextColor(Color.parseColor("#FF999999"));
                tvSignIn.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvSignIn.setTextColor(Color.parseColor("#FF999999"));
                tvLeave.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvLeave.setTextColor(Color.parseColor("#FF999999"));
                tvNoCheck.setBackgroundResource(R.drawable.pupup_course_select);
                tvNoCheck.setTextColor(Color.parseColor("#FF0064F4"));
                screen = "0";
                if (screen != null && screen.length() > 0 && rvClassListAdapter != null) {
                    rvClassListAdapter.getFilter().filter(screen);
                }
                popupWindow.dismiss();
                tvAll.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvAll.setTextColor(Color.parseColor("#FF999999"));
                tvSignIn.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvSignIn.setTextColor(Color.parseColor("#FF999999"));
                tvLeave.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvLeave.setTextColor(Color.parseColor("#FF999999"));
                tvNoCheck.setBackgroundResource(R.drawable.pupup_course_no_select);
                tvNoCheck.setTextColor(Color.parseColor("#FF999999"));
                screen = "";
            }
        });

        llEvening.setVisibility(mCourseTimetableBean != null && mCourseTimetableBean.isEveningCare() ? View.VISIBLE : View.GONE);
        // The quality option filters with the key 2 directly and neither highlights a view nor
        // touches screen.
        tvQuality.setOnClickListener(v1 -> {
            // rvClassListAdapter is created only after a successful timetable load. Opening this
            // popup and tapping a filter before that happens skips filtering.
            if (rvClassListAdapter != null) {
                rvClassListAdapter.getFilter().filter("2");
            }
            popupWindow.dismiss();
        });
        ImageView imgBg = v.findViewById(R.id.img_bg);
        // Tapping the background image closes the popup without changing any filter.
        imgBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //设置获取焦点
        v.setFocusable(true);
        // The content view must be focusable for the key listener below to receive the back key
        // while the popup is open.
        v.setFocusableInTouchMode(true);
        //设置宽高
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置外部不可触摸
        popupWindow.setOutsideTouchable(false);
        // The back key closes the popup and is consumed so it does not also finish the activity;
        // all other keys pass through.
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }

        });
    }

}
