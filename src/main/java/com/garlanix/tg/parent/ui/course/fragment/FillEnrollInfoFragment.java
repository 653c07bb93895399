/*
 * Runs an enrolment form for one childcare course. It reads the course, search options, an
 * optional child and a subsidy rate from its arguments. It then shows price and duration controls
 * that suit the course's care type, asks the presenter for a fee quote whenever an input changes,
 * and submits an order built from the last quote. Control passes from initEventAndData to
 * queryEntSetting, then onQureyEntSettingFinish, requestComputFee, computeFee and
 * onComputeFeeFinish. The enrol button then runs submitEnrollInfo, submitOrder and
 * onSubmitOrderFinish, which opens the confirmation screen. The click handlers change the shared
 * fields amount, weekAmount, seletedTime, billCycleId and childId, and both the quote and the
 * order read them.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.orders.Order;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.common.utils.FormatUtils;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.common.widget.dialog.ToastUtil;
import com.garlanix.tg.parent.enums.AgeStage;
import com.garlanix.tg.parent.enums.CareType;
import com.garlanix.tg.parent.enums.ClassesType;
import com.garlanix.tg.parent.enums.CurrencyType;
import com.garlanix.tg.parent.enums.DurationType;
import com.garlanix.tg.parent.enums.FoodType;
import com.garlanix.tg.parent.enums.TimeType;
import com.garlanix.tg.parent.model.user.ChildDB;
import com.garlanix.tg.parent.ui.child.activity.ChildListActivity;
import com.garlanix.tg.parent.ui.child.component.DateOfBirthPopupWindow;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.garlanix.tg.parent.ui.course.activity.ConfirmEnrollActivity;
import com.garlanix.tg.parent.ui.course.activity.CourseActivity;
import com.garlanix.tg.parent.ui.course.bean.CustomTime;
import com.garlanix.tg.parent.ui.course.bean.EntSearchResultParcelableBean;
import com.garlanix.tg.parent.ui.course.bean.EntSettingBean;
import com.garlanix.tg.parent.ui.course.bean.FeeBean;
import com.garlanix.tg.parent.ui.course.bean.OrderBean;
import com.garlanix.tg.parent.ui.course.bean.SearchParamBean;
import com.garlanix.tg.parent.ui.course.component.DatePickerPopupWindow;
import com.garlanix.tg.parent.ui.course.contract.FillEnrollInfoContract;
import com.garlanix.tg.parent.ui.course.dialog.InviteDialog;
import com.garlanix.tg.parent.ui.course.presenter.FillEnrollInfoPresenter;
import com.garlanix.tg.parent.ui.home.component.FoodSelectorPopupWindow;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;


/**
 * Built through newInstance with a Bundle holding "response", "params", "child" and "discount".
 * initEventAndData dereferences the course and search parameters straight away, so a Bundle
 * without "response" or "params" fails on first display.
 */
public class FillEnrollInfoFragment extends MVPFragment<FillEnrollInfoPresenter> implements FillEnrollInfoContract.View {
    public static final int SIGN_UP = 1;
    /**
     * Passed to the child list screen as the request code and as both the "flag" and "requestCode"
     * extras. onActivityResult reacts to this code whatever result code comes back.
     */
    public static final int REQUEST_ADD_CHILD = 1;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_select_course)
    TextView selectCourseTv;
    @BindView(R.id.tv_course_single_price)
    TextView courseSinglePriceTv;
    @BindView(R.id.tv_course_currency)
    TextView courseCurrencyTv;
    @BindView(R.id.tv_amount)
    TextView amountTv;
    @BindView(R.id.tv_week_amount)
    TextView weekAmountTv;
    @BindView(R.id.tv_fullcare_amount)
    TextView fullcareAmountTv;
    @BindView(R.id.tv_fullcare_week_amount)
    TextView fullcareWeekAmountTv;
    @BindView(R.id.tv_other_amount)
    TextView other_AmountTv;
    @BindView(R.id.tv_other_duration)
    TextView durationLabelTv;
    @BindView(R.id.tv_start_time_val)
    TextView startTimeValTv;
    @BindView(R.id.tv_stop_time_val)
    TextView stopTimeValTv;
    @BindView(R.id.tv_child_name)
    TextView childNameTv;
    @BindView(R.id.tv_child_id_card)
    TextView childIDCardTv;
    @BindView(R.id.tv_total_fee)
    TextView totalFeeTv;
    @BindView(R.id.layout_month_day)
    View monthDayV;
    @BindView(R.id.layout_term)
    View termV;
    @BindView(R.id.rl_duration)
    View durationTermOrMonthV;
    @BindView(R.id.layout_duration)
    View durationV;
    @BindView(R.id.layout_pay_method)
    View payMothodV;
    @BindView(R.id.layout_discounts)
    LinearLayout discountsV;
    @BindView(R.id.layout_child)
    View childLayoutV;
    @BindView(R.id.rl_fullcare_duration)
    View fullcareDurationV;
    @BindView(R.id.rl_tempcare_duration)
    View tempcareDurationV;
    @BindView(R.id.rl_first_order_discount)
    View firstOrderDiscountV;

    @BindView(R.id.tv_time_term)
    TextView timeTermTv;

    @BindView(R.id.first_order_discount)
    CheckBox firstOrderDiscountCheckBox;
    @BindView(R.id.ll_add_child)
    View chooseChildTipsV;
    @BindView(R.id.tv_store_subsidy_title)
    TextView mTvStoreSubsidyTitle;

    @BindView(R.id.tv_store_subsidy_content)
    TextView mTvStoreSubsidyContent;
    @BindView(R.id.ll_store_subsidy)
    LinearLayout mLlStoreSubsidy;

    /**
     * Course search result taken from the arguments. It supplies the course id, centre id, care
     * type and prices, and the centre name and address passed on after ordering.
     */
    private EntSearchResultParcelableBean response;
    private Integer courseId;
    private Long eId;
    /**
     * Count of billing units: months for month-billed care, days for DAYTIME and hours for HOUR.
     * Starts at 1.
     */
    private int amount = 1;
    /**
     * Extra whole weeks on top of amount for month billing. The week buttons keep it between 0 and
     * 3, so a fourth week rolls into amount. Each week is quoted as a quarter month.
     */
    private int weekAmount = 0;
    /**
     * Start picked by the user. It stays null until a picker returns, and every non-semester
     * quote, duration button and enrolment waits for it.
     */
    private CustomTime seletedTime = null;
    /**
     * Set to the current moment by getSemesterStr and sent as startTime whenever billing is by
     * semester.
     */
    private CustomTime seletedSemesterTime = null;
    /**
     * Last stop time worked out by updateStartTimeAndStopTimeUI. submitEnrollInfo sends it as
     * endTime for non-semester billing.
     */
    private CustomTime stopTime;
    private int careTypeId;
    /**
     * DurationType code of the current billing cycle. initEnrollForm chooses it from the care
     * type, and the pay month and pay term buttons switch it. It decides the quantity and start
     * time sent in quotes and orders.
     */
    private int billCycleId = 0;

    private EntSettingBean mealsPrice;
    private SearchParamBean searchParam;
    private Long childId;
    /**
     * How many views initFeeDetailUI added after the two fixed children of discountsV, dividers
     * included, so the next quote removes exactly those.
     */
    private int discountItemNum = 0;

    /**
     * Reused by every quote request. submitEnrollInfo copies breakfast, lunch and dinner from it,
     * so an order carries the meal prices of the last quote request.
     */
    Map<String, Object> params = new HashMap<>();
    /**
     * Last successful quote. It stays null until onComputeFeeFinish succeeds, and submitEnrollInfo
     * refuses to submit while it is null.
     */
    private FeeBean totalFee;

    private Float totalFinalPrice;
    private Float courseFinalPrice;
    private boolean isFirstOrder = false;
    private boolean hasInviter = true;

    private String inviterPhone;
    private Float totalPrice;
    private Float coursePrice;

    /**
     * Milliseconds within which checkBtnClick2Busy rejects a further duration tap.
     */
    private final int CLICKED_INTERVAL = 500;
    private Long lastClickTime = null;
    /**
     * Sent as useFirstOrder in quotes and orders. It becomes true only after the inviter phone
     * check succeeds.
     */
    private boolean useFirstOrder = false;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_fill_enroll_info;
    }

    @Override
    public void initInject() {
        getFragmentComponent().injectFillEnrollInfoFragment(this);
    }

    @Override
    public void initEventAndData() {
        setToolBar(mToolbar, "填写报名信息");
        response = getArguments().getParcelable("response");
        searchParam = (SearchParamBean) getArguments().getSerializable("params");
        Order.ChildInfoBean child = getArguments().getParcelable("child");
        courseId = response.getCourseId();
        eId = response.getId();
        careTypeId = response.getCourse().getCareTypeId();
        // Bundle.getDouble gives 0 for a missing key, which hides the subsidy banner. A rate of
        // 0.85 rounds to min 85 and shows "15%" as the platform subsidy.
        Double discount = getArguments().getDouble("discount");
        if (discount == null || discount <= 0) {
            mLlStoreSubsidy.setVisibility(View.GONE);
        } else {
            mLlStoreSubsidy.setVisibility(View.VISIBLE);
            mTvStoreSubsidyTitle.setText("活动");
            int min = (int) Math.round(discount * 100);
            mTvStoreSubsidyContent.setText(String.format("活动期间，可获得课程费%s的平台补贴", (100 - min) + "%"));
        }

        // The form is built before the centre settings are requested, because the reply handler
        // tests the billCycleId that initEnrollForm sets.
        initSelectCourseUI();
        initEnrollForm();
        initChildUI(child);
        mPresenter.queryEntSetting(eId);
    }


    /**
     * Builds the chosen-course summary by joining parts with "+": the care type and age stage,
     * then class size and time point for evening care only, then each selected meal. When no meal
     * flag is 1, it appends "不含餐" instead.
     */
    private void initSelectCourseUI() {
        String condition = CareType.getType(response.getCourse().getCareTypeId());
        condition = condition + "+" + AgeStage.getStage(response.getCourse().getAgeId());
        if (response.getCourse().getCareTypeId() == CareType.EVENING.getCode()) {
            condition = condition + "+" + ClassesType.getClasses(response.getCourse().getClassSizeId());
            condition = condition + "+" + TimeType.getTime(response.getCourse().getNightcarePointId());
        }
        if (searchParam.getBreakfast() == 1) {
            condition = condition + "+" + FoodType.BREAKFAST.getFood();
        }
        if (searchParam.getLunch() == 1) {
            condition = condition + "+" + FoodType.LUNCH.getFood();
        }
        if (searchParam.getDinner() == 1) {
            condition = condition + "+" + FoodType.DINNER.getFood();
        }
        if (searchParam.getBreakfast() != 1 && searchParam.getLunch() != 1 && searchParam.getDinner() != 1) {
            condition = condition + "+ 不含餐";
        }

        selectCourseTv.setText(condition);
    }

    /**
     * EVENING and NOONTIME take identical steps: semester billing with payment-method and term
     * rows showing the pre-discount term price. FULLTIME bills per month using the full-care
     * duration row. DAYTIME and HOUR share the general duration row, relabelled for days or hours.
     */
    private void initEnrollForm() {
        if (CareType.EVENING.getCode() == careTypeId) {
            billCycleId = DurationType.SEMESTER.getCode();
            payMothodV.setVisibility(View.VISIBLE);
            termV.setVisibility(View.VISIBLE);
            Double tdiscount = response.getCourse().getTdiscount();
            Double preTprice = response.getCourse().getTprice();
            // The term price is shown before its discount. With tprice 900 and tdiscount 100,
            // getPreTprice receives 1000. A null or non-positive tdiscount leaves tprice
            // unchanged.
            if (tdiscount != null && tdiscount > 0) {
                preTprice += tdiscount;
            }
            courseSinglePriceTv.setText(getPreTprice(preTprice));
            courseCurrencyTv.setText(CurrencyType.SEMESTER.getType());
            timeTermTv.setText(getSemesterStr());
        } else if (CareType.NOONTIME.getCode() == careTypeId) {
            billCycleId = DurationType.SEMESTER.getCode();
            payMothodV.setVisibility(View.VISIBLE);
            termV.setVisibility(View.VISIBLE);
            Double tdiscount = response.getCourse().getTdiscount();
            Double preTprice = response.getCourse().getTprice();
            if (tdiscount != null && tdiscount > 0) {
                preTprice += tdiscount;
            }
            courseSinglePriceTv.setText(getPreTprice(preTprice));
            courseCurrencyTv.setText(CurrencyType.SEMESTER.getType());
            timeTermTv.setText(getSemesterStr());
        } else if (CareType.FULLTIME.getCode() == careTypeId) {
            courseSinglePriceTv.setText(FormatUtils.formatDouble(response.getCourse().getMprice()));
            courseCurrencyTv.setText(CurrencyType.MONTH.getType());
            billCycleId = DurationType.MONTH.getCode();
            showDurationAndeMonthDayUI();

            fullcareDurationV.setVisibility(View.VISIBLE);
            tempcareDurationV.setVisibility(View.GONE);

            // seletedTime is still null on first display, so this call changes nothing until a
            // start date is picked. The same holds for the two calls below.
            updateStartTimeAndStopTimeUI();
        } else if (CareType.DAYTIME.getCode() == careTypeId) {
            courseSinglePriceTv.setText(FormatUtils.formatDouble(response.getCourse().getDprice()));
            courseCurrencyTv.setText(CurrencyType.DAY.getType());
            billCycleId = DurationType.DAY.getCode();
            showDurationAndeMonthDayUI();
            durationLabelTv.setText("天数");
            updateStartTimeAndStopTimeUI();
        } else if (CareType.HOUR.getCode() == careTypeId) {
            courseSinglePriceTv.setText(FormatUtils.formatDouble(response.getCourse().getHprice()));
            courseCurrencyTv.setText(CurrencyType.HOUR.getType());
            billCycleId = DurationType.HOUR.getCode();
            showDurationAndeMonthDayUI();
            durationLabelTv.setText("小时数");
            updateStartTimeAndStopTimeUI();
        }
    }

    /**
     * Also resets seletedSemesterTime to the present moment as a side effect. A current month
     * after June, such as 9, gives the "上学期" label, while a month up to June, such as 3, gives
     * "下学期". onSubmitOrderFinish calls it again, which resets the time once more.
     */
    private String getSemesterStr() {
        String semesterStr;
        Date currentDate = new Date();
        seletedSemesterTime = new CustomTime(currentDate.getYear() + 1900, currentDate.getMonth() + 1, currentDate.getDate(), currentDate.getHours(), currentDate.getMinutes());
        if (seletedSemesterTime.getMonth() > 6) {
            semesterStr = (seletedSemesterTime.getYear() + 1900) + "上学期";
        } else {
            semesterStr = (seletedSemesterTime.getYear() + 1900) + "下学期";
        }
        return semesterStr;
    }

    private void showDurationAndeMonthDayUI() {
        durationV.setVisibility(View.VISIBLE);
        monthDayV.setVisibility(View.VISIBLE);
    }


    /**
     * A child passed in the arguments takes precedence over the stored default child. When neither
     * exists, it shows the add-child tip and leaves childId as it was, which is why the delete
     * handler clears childId first.
     */
    private void initChildUI(Order.ChildInfoBean child) {
        if (child == null) {
            ChildInfo childInfo = ChildDB.getInstance().getDefaultChild();
            if (childInfo != null) {
                childId = childInfo.getId();
                childNameTv.setText(childInfo.getName());
                // An empty ID card leaves whatever text the ID card view already held. Otherwise
                // FormatUtils.maskMiddle masks the number before display.
                if (!StringUtils.isEmpty(childInfo.getId_card())) {
                    childIDCardTv.setText(FormatUtils.maskMiddle(childInfo.getId_card()));
                }
                childLayoutV.setVisibility(View.VISIBLE);
                chooseChildTipsV.setVisibility(View.GONE);
            } else {
                childLayoutV.setVisibility(View.GONE);
                chooseChildTipsV.setVisibility(View.VISIBLE);
            }
        } else {
            childId = child.getId();
            childNameTv.setText(child.getName());
            if (!StringUtils.isEmpty(child.getId_card())) {
                childIDCardTv.setText(FormatUtils.maskMiddle(child.getId_card()));
            }
            childLayoutV.setVisibility(View.VISIBLE);
            chooseChildTipsV.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the discount rows from a quote. It removes the discountItemNum views left after the
     * two fixed children, then adds one row per fee detail with a divider between rows. Three
     * details give three rows plus two dividers, so discountItemNum becomes 5. An empty detail
     * list hides the block and keeps the old count for the next removal.
     */
    private void initFeeDetailUI(FeeBean fee) {
        if (!ListUtils.isEmpty(fee.getFeeDetails())) {
            // The first two children of the layout are fixed; older discount rows follow them
            discountsV.removeViews(2, discountItemNum);
            discountsV.setVisibility(View.VISIBLE);
            int addViewNum = 0;
            for (FeeBean.FeeDetail discount : fee.getFeeDetails()) {
                // A divider goes before every row except the first and is counted, so the next
                // removal also takes it away.
                if (addViewNum > 0) {
                    View dividerV = LayoutInflater.from(discountsV.getContext()).inflate(R.layout.view_divider, discountsV, false);
                    discountsV.addView(dividerV);
                    addViewNum++;
                }
                View discountV = LayoutInflater.from(discountsV.getContext()).inflate(R.layout.item_course_discount, discountsV, false);
                TextView titleTv = (TextView) discountV.findViewById(R.id.tv_title);
                titleTv.setText(discount.getName());
                TextView feeTv = (TextView) discountV.findViewById(R.id.tv_fee);
                String money = FormatUtils.formatFloat(discount.getMoney());
                String moneyFmt = "";
                // A positive amount of type 0 is shown as a deduction, so 20 gets a leading "-".
                // Other types and zero amounts show the plain formatted value.
                if (discount.getMoney() > 0 && discount.getType() == 0) {
                    moneyFmt += "-";
                }
                moneyFmt += money;
                feeTv.setText(moneyFmt);
                discountsV.addView(discountV);
                addViewNum++;
            }
            discountItemNum = addViewNum;
        } else {
            discountsV.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_add_duration, R.id.iv_add_week_duration, R.id.iv_reduce_duration,
            R.id.iv_reduce_week_duration, R.id.rl_start_time, R.id.ll_add_child, R.id.btn_course_enrollment,
            R.id.iv_add_fullcare_duration, R.id.iv_add_fullcare_week_duration, R.id.iv_reduce_fullcare_duration,
            R.id.iv_reduce_fullcare_week_duration, R.id.iv_del_child, R.id.iv_add_other_duration, R.id.iv_reduce_other_duration,
            R.id.rbtn_pay_month, R.id.rbtn_pay_term
    })
    public void onClickView(View view) {
        // Every duration button first passes the tap throttle and then needs a start time, and
        // each successful change recomputes the stop time and asks for a new quote.
        switch (view.getId()) {
            case R.id.btn_course_enrollment:
                // Enrolment checks run in order: start time (skipped for semester billing), then
                // child, then meals. Only after all of them does it submit or ask about meals.
                if (DurationType.SEMESTER.getCode() != billCycleId && seletedTime == null) {
                    showToast(getString(R.string.tips_no_start_time));
                    return;
                }
                if (childId == null) {
                    CommonAlertDialog.Builder authBuilder = DialogFactory.getAlertDialog(getContext());
                    authBuilder.setMessage(getString(R.string.tips_no_child));
                    authBuilder.setTitle("提示");
                    authBuilder.setNegativeButton(getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            });
                    authBuilder.setPositiveButton("去添加",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    jump2AddChild();
                                }
                            });
                    authBuilder.create().show();
                    return;
                }
                // With any meal flag set it submits at once. Otherwise a dialog opens whose
                // negative "confirm" button submits without meals and whose "去选择" button opens the
                // meal picker. When the centre offers no relevant meal, that button shows the
                // leave dialog instead.
                if (searchParam.getBreakfast() != 0 || searchParam.getLunch() != 0 || searchParam.getDinner() != 0) {
                    submitEnrollInfo();
                } else {
                    CommonAlertDialog.Builder noMealsBuilder = DialogFactory.getAlertDialog(getContext());
                    noMealsBuilder.setMessage(getString(R.string.tips_no_meal));
                    noMealsBuilder.setTitle("提示");
                    noMealsBuilder.setNegativeButton(getString(R.string.confirm),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    submitEnrollInfo();
                                }
                            });
                    noMealsBuilder.setPositiveButton("去选择",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    if (noSupplyMeals()) {
                                        showNoMealSelectDialog();
                                        return;
                                    }
                                    showMealSelectDialog();
                                }
                            });
                    noMealsBuilder.create().show();
                }
                break;
            case R.id.rl_start_time:
                // Hourly care needs a time of day, so it gets the time picker; every other type
                // picks a date only.
                if (CareType.HOUR.getCode() == careTypeId) {
                    showTimePiker();
                } else {
                    showDatePiker();
                }
                break;
            case R.id.iv_add_duration:
                if (checkBtnClick2Busy(System.currentTimeMillis())) {
                    return;
                }

                if (seletedTime == null) {
                    showToast(getString(R.string.tips_no_start_time));
                    return;
                }
                // Month, day or hour count on the general row; there is no upper limit.
                amount++;
                amountTv.setText("" + amount);
                updateStartTimeAndStopTimeUI();
                requestComputFee();
                break;
            case R.id.iv_add_other_duration:
                if (checkBtnClick2Busy(System.currentTimeMillis())) {
                    return;
                }

                if (seletedTime == null) {
                    showToast(getString(R.string.tips_no_start_time));
                    return;
                }
                amount++;
                other_AmountTv.setText("" + amount);
                updateStartTimeAndStopTimeUI();
                requestComputFee();
                break;
            case R.id.iv_reduce_other_duration:
                if (checkBtnClick2Busy(System.currentTimeMillis())) {
                    return;
                }

                if (seletedTime == null) {
                    showToast(getString(R.string.tips_no_start_time));
                    return;
                }
                // Days and hours have a floor of 1. When the count is clamped the stop time is not
                // recomputed, but a quote is still requested.
                amount--;
                if (amount <= 0) {
                    amount = 1;
                    other_AmountTv.setText("1");
                } else {
                    other_AmountTv.setText("" + amount);
                    updateStartTimeAndStopTimeUI();
                }
                requestComputFee();
                break;
            case R.id.iv_add_fullcare_duration:
                if (checkBtnClick2Busy(System.currentTimeMillis())) {
                    return;
                }

                if (seletedTime == null) {
                    showToast(getString(R.string.tips_no_start_time));
                    return;
                }
                // Same rules as iv_add_duration, applied to the full-care labels.
                amount++;
                fullcareAmountTv.setText(amount + "");
                updateStartTimeAndStopTimeUI();
                requestComputFee();
                break;

            case R.id.iv_add_week_duration:
                if (checkBtnClick2Busy(System.currentTimeMillis())) {
                    return;
                }

                if (seletedTime == null) {
                    showToast(getString(R.string.tips_no_start_time));
                    return;
                }
                // Weeks roll over into amount: with amount 1 and weekAmount 3, one more week gives
                // amount 2 and weekAmount 0.
                weekAmount++;
                if (weekAmount > 3) {
                    amount++;
                    weekAmount = 0;
                    amountTv.setText(amount + "");
                }
                weekAmountTv.setText("" + weekAmount);
                updateStartTimeAndStopTimeUI();
                requestComputFee();
                break;
            case R.id.iv_add_fullcare_week_duration:
                if (checkBtnClick2Busy(System.currentTimeMillis())) {
                    return;
                }

                if (seletedTime == null) {
                    showToast(getString(R.string.tips_no_start_time));
                    return;
                }
                weekAmount++;
                if (weekAmount > 3) {
                    amount++;
                    weekAmount = 0;
                    fullcareAmountTv.setText(amount + "");
                }
                fullcareWeekAmountTv.setText("" + weekAmount);
                updateStartTimeAndStopTimeUI();
                requestComputFee();

                break;
            case R.id.iv_reduce_duration:
                if (checkBtnClick2Busy(System.currentTimeMillis())) {
                    return;
                }

                if (seletedTime == null) {
                    showToast(getString(R.string.tips_no_start_time));
                    return;
                }
                // Months can drop to 0 only if weeks remain. Going from amount 1 with weekAmount 0
                // gives 0 months and 3 weeks rather than an empty period.
                amount--;
                if (amount < 0) {
                    amount = 0;
                    amountTv.setText("0");
                } else if (amount == 0) {
                    if (weekAmount == 0) {
                        weekAmount = 3;
                        weekAmountTv.setText(weekAmount + "");
                    }
                    amountTv.setText("0");
                    updateStartTimeAndStopTimeUI();
                } else {
                    amountTv.setText("" + amount);
                    updateStartTimeAndStopTimeUI();
                }
                requestComputFee();
                break;

            case R.id.iv_reduce_week_duration:
                if (checkBtnClick2Busy(System.currentTimeMillis())) {
                    return;
                }

                if (seletedTime == null) {
                    showToast(getString(R.string.tips_no_start_time));
                    return;
                }
                // A negative week count borrows a month: amount 2 with weekAmount 0 becomes amount
                // 1 with weekAmount 3. At 0 months and 1 week a further reduction resets weeks to
                // 1, shows a toast and returns before touching the label or quote.
                weekAmount--;
                if (weekAmount < 0) {
                    amount--;
                    if (amount < 0) {
                        amount = 0;
                    } else {
                        weekAmount = 3;
                    }
                    amountTv.setText(amount + "");
                } else if (weekAmount == 0 && amount == 0 && weekAmount == 0) {
                    weekAmount = 1;
                    showToast("托管时间不能少于一周");
                    return;
                }
                weekAmountTv.setText("" + weekAmount);
                updateStartTimeAndStopTimeUI();
                requestComputFee();
                break;
            case R.id.iv_reduce_fullcare_duration:
                if (checkBtnClick2Busy(System.currentTimeMillis())) {
                    return;
                }

                if (seletedTime == null) {
                    showToast(getString(R.string.tips_no_start_time));
                    return;
                }
                // Same rules as iv_reduce_duration, applied to the full-care labels.
                amount--;
                if (amount < 0) {
                    amount = 0;
                    fullcareAmountTv.setText("0");
                } else if (amount == 0) {
                    if (weekAmount == 0) {
                        weekAmount = 3;
                        fullcareWeekAmountTv.setText(weekAmount + "");
                    }
                    fullcareAmountTv.setText("0");
                    updateStartTimeAndStopTimeUI();
                } else {
                    fullcareAmountTv.setText("" + amount);
                    updateStartTimeAndStopTimeUI();
                }
                requestComputFee();
                break;
            case R.id.iv_reduce_fullcare_week_duration:
                if (checkBtnClick2Busy(System.currentTimeMillis())) {
                    return;
                }

                if (seletedTime == null) {
                    showToast(getString(R.string.tips_no_start_time));
                    return;
                }
                // Same borrowing and one-week minimum as iv_reduce_week_duration, applied to the
                // full-care labels.
                weekAmount--;
                if (weekAmount < 0) {
                    amount--;
                    if (amount < 0) {
                        amount = 0;
                    } else {
                        weekAmount = 3;
                    }
                    fullcareAmountTv.setText(amount + "");
                } else if (weekAmount == 0 && amount == 0 && weekAmount == 0) {
                    weekAmount = 1;
                    showToast("托管时间不能少于一周");
                    return;
                }
                fullcareWeekAmountTv.setText("" + weekAmount);
                updateStartTimeAndStopTimeUI();
                requestComputFee();
                break;
            case R.id.ll_add_child:
                jump2AddChild();
                break;
            case R.id.iv_del_child:
                // Also clears the stored default child, so initChildUI and onSubmitOrderFinish
                // find none until one is chosen again.
                childId = null;
                ChildDB.getInstance().setDefaultChild(null);
                initChildUI(null);
                break;
            case R.id.rbtn_pay_month:
                // Switches a semester-type course to monthly billing. It shows the month and week
                // controls and hides the discount rows until the next quote redraws them. Without
                // a start date it resets amount to 1, blanks both times and the total, and stops.
                billCycleId = DurationType.MONTH.getCode();
                durationTermOrMonthV.setVisibility(View.VISIBLE);
                termV.setVisibility(View.GONE);
                monthDayV.setVisibility(View.VISIBLE);
                discountsV.setVisibility(View.GONE);
                courseSinglePriceTv.setText(response.getCourse().getMprice() + "");
                courseCurrencyTv.setText(CurrencyType.MONTH.getType());
                amountTv.setText(amount + "");
                weekAmountTv.setText(weekAmount + "");

                if (seletedTime == null) {
                    amount = 1;
                    amountTv.setText(amount + "");
                    startTimeValTv.setText("请选择");
                    stopTimeValTv.setText("");
                    totalFeeTv.setText("合计：" + "0.0" + "元");
                    showToast(getString(R.string.tips_no_start_time));
                    return;
                }
                updateStartTimeAndStopTimeUI();

                requestComputFee();
                break;
            case R.id.rbtn_pay_term:
                // Back to semester billing: the quote uses quantity 1 and seletedSemesterTime, so
                // no start date is needed.
                billCycleId = DurationType.SEMESTER.getCode();
                durationTermOrMonthV.setVisibility(View.GONE);
                Double tdiscount = response.getCourse().getTdiscount();
                Double preTprice = response.getCourse().getTprice();
                if (tdiscount != null && tdiscount > 0) {
                    preTprice += tdiscount;
                }
                courseSinglePriceTv.setText(getPreTprice(preTprice));
                courseCurrencyTv.setText(CurrencyType.SEMESTER.getType());
                termV.setVisibility(View.VISIBLE);
                monthDayV.setVisibility(View.GONE);
                requestComputFee();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when the centre's meal prices show that the relevant meal is not offered: lunch
     * priced 0 for noon care, dinner priced 0 for evening care, or all three priced 0. Before the
     * settings arrive, mealsPrice is null and the result is false.
     */
    private boolean noSupplyMeals() {
        boolean doSupplyMeals = false;
        if (mealsPrice != null) {
            if (careTypeId == CareType.NOONTIME.getCode() && mealsPrice.getLunch() == 0.0f) {
                doSupplyMeals = true;
            } else if (careTypeId == CareType.EVENING.getCode() && mealsPrice.getDinner() == 0.0f) {
                doSupplyMeals = true;
            } else if (mealsPrice.getDinner() == 0.0f && mealsPrice.getLunch() == 0.0f && mealsPrice.getBreakfast() == 0.0f) {
                doSupplyMeals = true;
            }
        }
        return doSupplyMeals;
    }

    @OnCheckedChanged({R.id.first_order_discount})
    public void checkedChanged() {
        // The handler also runs when the code calls setChecked(false) after a failed phone check
        // or a cancelled dialog, so those paths also end here with useFirstOrder false and a new
        // quote.
        if (firstOrderDiscountCheckBox.isChecked()) {
            showInviteDialog();
        } else {
            useFirstOrder = false;
            requestComputFee();
        }
    }

    /**
     * The first call only records the time and lets the tap through. After that a tap within 500
     * ms of the previous one is refused, and the stored time moves on even then. Taps at 1000,
     * 1300 and 1900 ms are passed, refused (300 ms) and passed (600 ms).
     */
    private boolean checkBtnClick2Busy(Long nextClickedTime) {
        boolean isBusy = false;
        if (lastClickTime != null) {
            if (nextClickedTime - lastClickTime <= CLICKED_INTERVAL) {
                showLongToast("操作过频，请稍后再试");
                isBusy = true;
            }
            lastClickTime = nextClickedTime;
        } else {
            lastClickTime = System.currentTimeMillis();
        }
        return isBusy;
    }

    private void jump2AddChild() {
        Intent intent = ChildListActivity.getIntent(mActivity);
        intent.putExtra("flag", REQUEST_ADD_CHILD);
        intent.putExtra("requestCode", REQUEST_ADD_CHILD);
        startActivityForResult(intent, REQUEST_ADD_CHILD);
    }

    /**
     * Used only for hourly care. Each chosen time replaces the start, redraws both times and
     * requests a quote.
     */
    private void showTimePiker() {
        DatePickerPopupWindow popupWindow = new DatePickerPopupWindow();
        popupWindow.showPopopWindow(mActivity);
        popupWindow.setOnDateSelectedListener(new DatePickerPopupWindow.OnDateSelectedListener() {
            @Override
            public void OnDateSelected(CustomTime customTime) {
                seletedTime = customTime;
                updateStartTimeAndStopTimeUI();
                requestComputFee();
            }
        });
    }

    /**
     * For every type except HOUR, the calendar starts one day before the chosen date, so the stop
     * date is the last day included. A DAYTIME start on 10 May with 3 days gives 9 May plus 3,
     * which is 12 May, covering 10, 11 and 12 May. GregorianCalendar takes a zero-based month,
     * hence getMonth() - 1, and the + 1 on the way back restores one-based months.
     */
    private CustomTime calculateStopTime(CustomTime currentTime, int monthMount, int dayMount, int hourMount) {
        int diff = 1;
        if (CareType.HOUR.getCode() == careTypeId) {
            diff = 0;
        }
        Calendar calendar = new GregorianCalendar(currentTime.getYear() + 1900, currentTime.getMonth() - 1, currentTime.getDate() - diff, currentTime.getHour(), currentTime.getMinute(), 0);
        calendar.add(Calendar.MONTH, monthMount);
        calendar.add(Calendar.DAY_OF_MONTH, dayMount);
        // Hourly care keeps diff at 0, so a 9:00 start with amount 2 stops at 11:00.
        calendar.add(Calendar.HOUR, hourMount);
        Date stopTime = calendar.getTime();
        return new CustomTime(stopTime.getYear(), stopTime.getMonth() + 1, stopTime.getDate(), stopTime.getHours(), stopTime.getMinutes());
    }

    /**
     * Month-billed variant: months are added first, then 7 days per week. A start on 1 January
     * with 1 month and 2 weeks goes from 31 December to 31 January, then to 14 February.
     */
    private CustomTime calculateStopTime(CustomTime currentTime, int monthMount, int dayMount, int hourMount, int weekMount) {
        int diff = 1;
        if (CareType.HOUR.getCode() == careTypeId) {
            diff = 0;
        }
        Calendar calendar = new GregorianCalendar(currentTime.getYear() + 1900, currentTime.getMonth() - 1, currentTime.getDate() - diff, currentTime.getHour(), currentTime.getMinute(), 0);
        calendar.add(Calendar.MONTH, monthMount);
        calendar.add(Calendar.DAY_OF_MONTH, dayMount);
        calendar.add(Calendar.DAY_OF_MONTH, 7 * weekMount);
        calendar.add(Calendar.HOUR, hourMount);
        Date stopTime = calendar.getTime();
        return new CustomTime(stopTime.getYear(), stopTime.getMonth() + 1, stopTime.getDate(), stopTime.getHours(), stopTime.getMinutes());
    }

    /**
     * Does nothing until a start exists. EVENING, NOONTIME and FULLTIME use months plus weeks,
     * DAYTIME uses days and HOUR uses hours. Hourly care shows the full toString of both times
     * instead of the date only.
     */
    private void updateStartTimeAndStopTimeUI() {
        if (seletedTime != null) {
            if (CareType.EVENING.getCode() == careTypeId
                    || CareType.NOONTIME.getCode() == careTypeId
                    || CareType.FULLTIME.getCode() == careTypeId) {
                startTimeValTv.setText(seletedTime.getYYYYMMdd());
                stopTime = calculateStopTime(seletedTime, amount, 0, 0, weekAmount);
                stopTimeValTv.setText(stopTime.getYYYYMMdd());
            } else if (CareType.DAYTIME.getCode() == careTypeId) {
                startTimeValTv.setText(seletedTime.getYYYYMMdd());
                stopTime = calculateStopTime(seletedTime, 0, amount, 0);
                stopTimeValTv.setText(stopTime.getYYYYMMdd());
            } else if (CareType.HOUR.getCode() == careTypeId) {
                startTimeValTv.setText(seletedTime.toString());
                stopTime = calculateStopTime(seletedTime, 0, 0, amount);
                stopTimeValTv.setText(stopTime.toString());
            }
        }
    }

    private void showDatePiker() {
        DateOfBirthPopupWindow dateOfBirthWindow = new DateOfBirthPopupWindow();
        dateOfBirthWindow.showPopupWindow(mActivity, "选择时间");
        dateOfBirthWindow.getDateSelected(new DateOfBirthPopupWindow.OnDateSelectedListener() {
            @Override
            public void getDate(String date) {
                // The picker's string is split on "-" into year, month and day; hour and minute
                // are not set here.
                String[] dates = date.split("-");

                CustomTime customTime = new CustomTime();
                customTime.setYear(Integer.valueOf(dates[0]));
                customTime.setMonth(Integer.valueOf(dates[1]));
                customTime.setDate(Integer.valueOf(dates[2]));
                seletedTime = customTime;
                updateStartTimeAndStopTimeUI();
                requestComputFee();
            }
        });
    }

    /**
     * An empty result clears all three meal flags without asking for a quote. A non-empty result
     * only turns on the flags whose meal names it contains, leaving earlier flags in place, and
     * then asks for a quote.
     */
    private void showMealSelectDialog() {
        FoodSelectorPopupWindow popupWindow = new FoodSelectorPopupWindow(mActivity, careTypeId, mealsPrice);
        popupWindow.showSelector("");
        popupWindow.setOnSelectedListener(new FoodSelectorPopupWindow.OnSelectedListener() {
            @Override
            public void onSelected(int positon, String result) {
                if (TextUtils.isEmpty(result)) {
                    searchParam.setBreakfast(0);
                    searchParam.setLunch(0);
                    searchParam.setDinner(0);
                } else {
                    if (result.contains("早餐")) {
                        searchParam.setBreakfast(1);
                    }
                    if (result.contains("午餐")) {
                        searchParam.setLunch(1);
                    }
                    if (result.contains("晚餐")) {
                        searchParam.setDinner(1);
                    }
                    requestComputFee();
                }
            }
        });

    }

    /**
     * Cancel does nothing. Confirm finishes the CourseActivity found in the activity stack and the
     * host activity, so the user leaves the enrolment flow.
     */
    private void showNoMealSelectDialog() {
        CommonAlertDialog.Builder authBuilder = DialogFactory.getAlertDialog(getContext());
        authBuilder.setMessage(getString(R.string.tips_not_supply_meal));
        authBuilder.setTitle("提示");
        authBuilder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {

                    }
                });
        authBuilder.setPositiveButton(getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        ActivityStackUtils.finishActivity(CourseActivity.class.getSimpleName());
                        getActivity().finish();
                    }
                });
        authBuilder.create().show();
    }

    /**
     * A failed settings query is ignored. On success the meal prices are stored before anything
     * else, because requestComputFee reads them. The first quote is then requested only if
     * semester billing applies or a start has already been picked.
     */
    @Override
    public void onQureyEntSettingFinish(boolean isSuccess, EntSettingBean setting, String msg) {
        if (isSuccess) {
            mealsPrice = setting;
            if (DurationType.SEMESTER.getCode() != billCycleId && seletedTime == null) {
                showToast(getString(R.string.tips_no_start_time));
                return;
            }
            requestComputFee();
        }
    }

    /**
     * Fills the shared params and asks the presenter for a quote, which returns through
     * onComputeFeeFinish. Each selected meal is sent at the centre's price and each unselected
     * meal as 0. If a meal is selected before the settings have loaded, the price lookup throws,
     * the catch logs it and no quote is sent.
     */
    private void requestComputFee() {
        try {
            params.put("billCycleId", billCycleId);
            if (searchParam.getBreakfast() == 1) {
                params.put("breakfast", mealsPrice.getBreakfast());
            } else {
                params.put("breakfast", 0);
            }
            if (searchParam.getLunch() == 1) {
                params.put("lunch", mealsPrice.getLunch());
            } else {
                params.put("lunch", 0);
            }
            if (searchParam.getDinner() == 1) {
                params.put("dinner", mealsPrice.getDinner());
            } else {
                params.put("dinner", 0);
            }
            params.put("courseId", courseId);
            // Semester billing always sends quantity 1 and the semester start time.
            if (DurationType.SEMESTER.getCode() == billCycleId) {
                params.put("quantity", 1);
                params.put("startTime", seletedSemesterTime.toString());
            } else {
                if (seletedTime == null) {
                    showToast(getString(R.string.tips_no_start_time));
                    return;
                }
                // Each extra week counts as a quarter of a billing unit
                if (weekAmount > 0) {
                    // One month and two weeks give a quantity of 1.5.
                    params.put("quantity", amount + weekAmount / 4.0f);
                } else {
                    params.put("quantity", amount);
                }

                params.put("startTime", seletedTime.toString());
            }
            params.put("eId", eId);
            // Without a child it only shows a toast, although params has already been updated.
            if (childId == null) {
                showToast(getString(R.string.tips_no_child));
            } else {
                params.put("childId", childId);
                params.put("useFirstOrder", useFirstOrder);
                mPresenter.computeFee(params);
            }
        } catch (Exception e) {
            Log.e(FillEnrollInfoFragment.class.getSimpleName(), "requestComputFee: ", e);
        }
    }

    /**
     * Builds the order from the last fee quote (totalFinalPrice, courseFinalPrice, totalFee). If
     * no quote has succeeded yet, a new quote is requested and nothing is submitted. The quantity
     * uses the same months-plus-quarter-weeks rule as requestComputFee.
     */
    private void submitEnrollInfo() {
        if (totalFee == null) {
            showToast("费用计算中，请稍后再试");
            requestComputFee();
            return;
        }
        // A separate map, so the quote parameters stay as they were for the next quote.
        Map<String, Object> submitParams = new HashMap<>();
        submitParams.put("amount", totalFinalPrice);
        submitParams.put("billCycleId", billCycleId);
        submitParams.put("breakfast", params.get("breakfast"));
        submitParams.put("lunch", params.get("lunch"));
        submitParams.put("dinner", params.get("dinner"));
        submitParams.put("childId", childId);
        submitParams.put("courseFee", courseFinalPrice);
        submitParams.put("courseId", courseId);
        submitParams.put("eId", eId);
        if (billCycleId == DurationType.SEMESTER.getCode()) {
            submitParams.put("startTime", seletedSemesterTime.toString());
            // Semester orders carry an empty end time.
            submitParams.put("endTime", "");
        } else {
            submitParams.put("endTime", stopTime.toString());
            submitParams.put("startTime", seletedTime.toString());
        }
        submitParams.put("insuranceFee", totalFee.getInsuranceFee());
        // inviterPhone holds the last number entered in the invite dialog. It is sent even when
        // that number failed the check and useFirstOrder is false.
        if (inviterPhone != null || !TextUtils.isEmpty(inviterPhone)) {
            submitParams.put("inviterPhone", inviterPhone);
        }
        submitParams.put("mealFee", totalFee.getMealFee());
        if (DurationType.SEMESTER.getCode() == billCycleId) {
            submitParams.put("quantity", 1);
        } else {
            if (weekAmount > 0) {
                submitParams.put("quantity", amount + weekAmount / 4.0f);
            } else {
                submitParams.put("quantity", amount);
            }
        }
        submitParams.put("useFirstOrder", useFirstOrder);
        mPresenter.submitOrder(submitParams);
    }

    /**
     * Failed quotes change nothing, so totalFee and the shown total keep their previous values. On
     * success it stores the quote, hides the first-order row when this is not a first order, and
     * shows the final total and discount rows. Nothing in this class makes that row visible again.
     */
    @Override
    public void onComputeFeeFinish(boolean isSuccess, FeeBean fee, String msg) {
        if (isSuccess) {
            totalFee = fee;
            isFirstOrder = fee.isIsFirstOrder();
            if (!isFirstOrder) {
                firstOrderDiscountV.setVisibility(View.GONE);
            }
            hasInviter = fee.isHasInviter();
            totalPrice = fee.getInitAmount();
            coursePrice = fee.getInitCourseFee();
            totalFinalPrice = fee.getAmount();
            courseFinalPrice = fee.getCourseFee();

            totalFeeTv.setText("合计: " + FormatUtils.formatFloat(totalFinalPrice) + " 元");
            initFeeDetailUI(fee);
        }
    }

    /**
     * Success enables the first-order discount and requests a new quote. Failure unchecks the box,
     * which runs checkedChanged again, and shows the server's message.
     */
    @Override
    public void onCheckInviterPhoneFinish(boolean isSuccess, String msg) {
        if (isSuccess) {
            useFirstOrder = true;
            requestComputFee();
        } else {
            firstOrderDiscountCheckBox.setChecked(false);
            useFirstOrder = false;
            showLongToast(msg);
        }
    }

    /**
     * Prefills the dialog with any phone entered earlier. Submitting stores the phone before the
     * presenter checks it, and cancelling unchecks the box.
     */
    private void showInviteDialog() {
        InviteDialog inviteDialog = new InviteDialog(mContext, inviterPhone);
        inviteDialog.setInvitePhone();
        inviteDialog.setOnDialogClickListener(new InviteDialog.OnDialogClickListener() {
            @Override
            public void onContactSubmit(String invitePhone) {

                inviterPhone = invitePhone;
                mPresenter.checkInviterPhone(invitePhone);
            }
        });
        inviteDialog.setOnDialogCancelListener(new InviteDialog.OnDialogCancelListener() {
            @Override
            public void onCancel() {
                useFirstOrder = false;
                firstOrderDiscountCheckBox.setChecked(false);
            }
        });
        inviteDialog.show();
    }

    /**
     * On success it opens the confirmation screen with the order, centre name and address (door
     * number appended when present) and the final total. Child name and ID card come from the
     * stored default child and are left out when there is none. On failure only the message is
     * shown.
     */
    @Override
    public void onSubmitOrderFinish(boolean isSuccess, OrderBean orderBean, String msg) {
        if (isSuccess) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("response", orderBean);
            bundle.putString("entName", response.getName());
            bundle.putString("entAddress", response.getAddress() + (response.getDoorNum() == null ? "" : response.getDoorNum()));
            ChildInfo childInfo = ChildDB.getInstance().getDefaultChild();
            if (childInfo != null) {
                bundle.putString("childName", childInfo.getName());
                bundle.putString("idCard", childInfo.getId_card());
            }
            bundle.putString("semesterStr",getSemesterStr());
            bundle.putFloat("totalPrice", totalFinalPrice);
            startActivity(ConfirmEnrollActivity.getIntent(mContext, bundle));
        } else {
            ToastUtil.showLongToast(msg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the child list reloads the default child and requests a new quote,
        // whatever the result code.
        if (requestCode == REQUEST_ADD_CHILD) {
            initChildUI(null);
            requestComputFee();
        }
    }

    /**
     * Attaches the Bundle as the fragment arguments, which initEventAndData reads on first
     * display.
     */
    public static FillEnrollInfoFragment newInstance(Bundle args) {
        FillEnrollInfoFragment fragment = new FillEnrollInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Formats the term price with the pattern "0.00" for display.
     */
    private String getPreTprice(Double price) {
        String formatPrice = FormatUtils.decimalDouble(price,"0.00");
        return formatPrice;
    }
}
