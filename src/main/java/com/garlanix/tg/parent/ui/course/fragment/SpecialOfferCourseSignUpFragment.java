/*
 * Shows the sign-up screen for one course product and drives it from product details to payment.
 * load reads the product id and the serialized product from the arguments, renders the store,
 * course, tags and attributes, and sets up the enrollment-date row by product type, then asks the
 * presenter for the child list. When the children arrive, a single-select chip view is built and a
 * fee request is sent, and the presenter's callbacks fill the fee rows and the total. The sign-up
 * button checks the child and the date, may pass a late-enrollment prompt to a helper, and submits
 * the order. On success the payment page opens; its result shows a toast, opens the order detail
 * page and closes the screens. mSupportStartTime, mCourseFeeDetail and mOrderId are set by earlier
 * steps and read by later ones.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.tg.im.loader.ImageLoader2;
import app.common.util.ListUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.framework.widget.filter.FilterFlowView;
import com.garlanix.tg.framework.widget.filter.FilterList;
import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterView;
import com.garlanix.tg.framework.widget.filter.OnFilterItemListener;
import com.garlanix.tg.framework.widget.picker.utils.CalendarUtils;
import com.garlanix.tg.framework.widget.picker.DateValue;
import com.garlanix.tg.framework.widget.picker.DatePicker;
import com.garlanix.tg.framework.widget.picker.DatePickerPopupWindow;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragment;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.enums.BusinessType;
import com.garlanix.tg.parent.enums.ProductTypeCode;
import com.garlanix.tg.parent.flutter.TGFlutterActivity;
import com.garlanix.tg.parent.ui.coupons.widget.GuideDialog;
import com.garlanix.tg.parent.ui.course.activity.CourseDetailActivity;
import com.garlanix.tg.parent.ui.course.bean.CourseFeeDetail;
import com.garlanix.tg.parent.ui.course.bean.CourseFeeItem;
import com.garlanix.tg.parent.ui.course.bean.DisplayAttribute;
import com.garlanix.tg.parent.ui.course.bean.DisplayProductAttribute;
import com.garlanix.tg.parent.ui.course.contract.CourseSignUpContract;
import com.garlanix.tg.parent.ui.course.model.FilterChildInfo;
import com.garlanix.tg.parent.ui.course.model.OrderProductModel;
import com.garlanix.tg.parent.ui.course.model.SignUpResponseModel;
import com.garlanix.tg.parent.ui.course.model.SimpleCourseProductModel;
import com.garlanix.tg.parent.ui.course.model.product.EntCourseProductModel;
import com.garlanix.tg.parent.ui.course.presenter.CourseSignUpPresenter;
import com.garlanix.tg.parent.ui.course.utils.ConvertUtils;
import com.garlanix.tg.parent.ui.course.utils.CourseHelper;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.pay.PayMoneyActivity;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 托管班报名
 */
public class SpecialOfferCourseSignUpFragment extends BaseMVPFragment<CourseSignUpPresenter> implements CourseSignUpContract.View {
    /**
     * Host for the child chip view, which initChildFilterViews adds once, when the first child
     * list arrives.
     */
    @BindView(R.id.ll_child_container)
    LinearLayout mChildContainer;
    @BindView(R.id.tv_enter_time)
    TextView mTvEnterTime;
    /**
     * Row that initStartTime shows or hides depending on the product type.
     */
    @BindView(R.id.rl_enter_time)
    RelativeLayout mRlEnterTime;
    /**
     * Cleared and refilled with one row per fee item each time a fee detail arrives.
     */
    @BindView(R.id.ll_fee_container)
    LinearLayout mFeeContainer;
    @BindView(R.id.tv_total_fee)
    TextView mTvTotalFee;

    /**
     * Holds one chip per non-blank entry of the course's comma-separated tags.
     */
    @BindView(R.id.ll_course_course)
    LinearLayout llCourseCourse;
    @BindView(R.id.iv_course_cover)
    ImageView mCourseCover;
    @BindView(R.id.tv_course_name)
    TextView mCourseName;
    @BindView(R.id.tv_ent_name)
    TextView mEntName;
    @BindView(R.id.ll_course_attribute)
    LinearLayout mCourseAttribute;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;

    /**
     * load expects the arguments to hold a "productId" string and a serializable "product"
     * EntCourseProductModel.
     */
    public static SpecialOfferCourseSignUpFragment newInstance(Bundle args) {
        SpecialOfferCourseSignUpFragment fragment = new SpecialOfferCourseSignUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sent as the product id in every fee request and every order request.
     */
    private String mProductId;
    /**
     * Kept for the product-type checks made by the date picker, initStartTime and checkOrder.
     */
    private EntCourseProductModel mEntCourseProduct;

    /**
     * The latest fee result; signUpNext needs it to submit, and showPaymentMethod reads its
     * payment amount.
     */
    private CourseFeeDetail mCourseFeeDetail;
    /**
     * Set by initStartTime; when true, sign-up requires an enrollment date and the date is sent as
     * millis in fee and order requests.
     */
    private boolean mSupportStartTime;

    /**
     * Stays null until the first child list arrives; while it is null, computeFee() sends nothing.
     */
    private IFilterView mChildOptionView;
    /**
     * Written only when a chip is clicked; requests otherwise take the child from getChildId.
     */
    private String mChildId;
    /**
     * Request code for the add-child screen, which onActivityResult checks to reload the children.
     */
    public static final int REQUEST_ADD_CHILD = 1;

    @Override
    public boolean isCanLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_special_offer_course_sign_up;
    }

    @Override
    protected void load() {
        // The product UI is set up first so that mSupportStartTime and the date text are ready
        // before any fee request reads them.
        Bundle arguments = FragmentArgs.requireArguments(this);
        mProductId = arguments.getString("productId");

        // On first load, computeFee inside this call does nothing because mChildOptionView is
        // still null; the first fee request follows the child list.
        initCourseProductUI((EntCourseProductModel) arguments.getSerializable("product"));
        if (mPresenter != null) {
            mPresenter.getChildList();
        }
    }

    protected void initCourseProductUI(EntCourseProductModel courseProductModel) {
        mEntCourseProduct = courseProductModel;
        initEntAndCourseInfo(mEntCourseProduct);
        initStartTime();
        computeFee();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectSpecialOfferCourseSignUpFragment(this);
    }

    @Override
    protected void initEventAndData() {

    }

    /**
     * Dispatches the three bound views: add child, enrollment date and sign up.
     */
    @OnClick({R.id.rl_enter_time, R.id.tv_add_children, R.id.tv_sign_up})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_children:
                jump2AddChild();
                break;
            case R.id.rl_enter_time:
                showDataPiker();
                break;
            case R.id.tv_sign_up:
                signUp();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The existing comment marks the first branch as the payment page's result.
        super.onActivityResult(requestCode, resultCode, data);
        // result of the payment page
        if (requestCode == 4641) {
            // Result 3 shows "payment cancelled", 1 "payment succeeded" and 2 "payment failed";
            // any other code shows no toast but still navigates below.
            if (resultCode == 3) {
                showToast("取消支付");
            } else if (resultCode == 1) {
                showToast("支付成功");
            } else if (resultCode == 2) {
                showToast("支付失败");
            }
            // Whatever the payment outcome, the order detail web page opens for mOrderId, the
            // course detail activity is finished and the host activity closes.
            startActivity(CommonH5ParentActivity.getBrowserIntent(
                    mActivity, getString(R.string.order_detail_link) + mOrderId, true));
            ActivityStackUtils.finishActivity(CourseDetailActivity.class.getSimpleName());
            mActivity.finish();

        } else if (requestCode == REQUEST_ADD_CHILD &&
                resultCode == Activity.RESULT_OK) {
            // A child was just added, so the chips are rebuilt from a fresh list.
            updateChildList();
        }
    }

    @Override
    public void getChildListFinish(boolean isSuccess, List<FilterChildInfo> childInfoList) {
        // On failure the existing chips stay as they are.
        if (isSuccess) {
            initChildFilterViews(childInfoList);
        }
    }

    @Override
    public void computeFeeFinish(boolean isSuccess, String childId, CourseFeeDetail data, String errorMsg) {
        if (isSuccess) {
            // On failure the previous fee rows and total stay on screen, and only the error toast
            // appears.
            initCourseFeeDetail(data);
        } else {
            showToast(errorMsg);
        }
    }

    private long mOrderId;

    @Override
    public void submitSignUpInfoFinish(boolean isSuccess, SignUpResponseModel data, String errorMsg) {
        if (isSuccess) {
            // mOrderId must be stored before showPaymentMethod, because both the payment launch
            // and the later order-detail link read it.
            mOrderId = data.getOrderCustomer().getOrderId();
            showPaymentMethod();
        } else {
            showToast(errorMsg);
        }
    }

    public void updateChildList() {
        if (mPresenter != null) {
            mPresenter.getChildList();
        }
    }

    private boolean checkAllFilterSelect() {
        // Only checks that the chip view exists; getChildId falls back to the first child when
        // nothing is selected.
        return mChildOptionView != null;
    }

    private void computeFee() {
        // Does nothing until the child list has arrived.
        if (checkAllFilterSelect()) {
            computeFee(getChildId(), true);
        }
    }

    private void checkOrder() {
        if (mChildOptionView != null && !mChildOptionView.isEmptySelect()) {
            // The view is single-select, so the first selected item is the chosen child.
            checkOrder(((FilterChildInfo) mChildOptionView.getSelectFilters()
                    .getFilterItems().get(0)).getId());
        } else {
            showToast("请先选择报名小孩");
        }
    }

    private void showDataPiker() {
        // Term-managed types use CourseHelper.getPickerTime as the earliest date, and the house
        // type uses today; elite, one-to-one and unknown catalog codes open no picker.
        if (mEntCourseProduct != null && mEntCourseProduct.getCourseProductModel() != null) {
            ProductTypeCode productTypeCode = ProductTypeCode.getProductType(mEntCourseProduct.getCourseProductModel().getCatalogCode());
            if (productTypeCode == null) {
                return;
            }
            switch (productTypeCode) {
                case EARLY_MANAGED_CODE:
                case AFTERNOON_MANAGED_CODE:
                case NIGHT_MANAGED_CODE:
                case FULL_MANAGED_CODE:
                    showDatePicker(CourseHelper.getPickerTime(mEntCourseProduct), null);
                    break;
                case HOUSE_MANAGED_CODE:
                    showDatePicker(CalendarUtils.fromTimestamp(System.currentTimeMillis()), null);
                    break;
            }
        }
    }

    /**
     * max is always null here, so the picker has no upper bound.
     */
    private void showDatePicker(DateValue min, DateValue max) {
        DatePickerPopupWindow.Builder builder = new DatePickerPopupWindow.Builder(mActivity);
        builder.setTitle("请选择入学时间");
        builder.setMinTime(min);
        builder.setMaxTime(max);
        // The picker opens on the date currently shown, parsed as yyyy-MM-dd.
        builder.setCurrentTime(CalendarUtils.parse(mTvEnterTime.getText().toString(), "yyyy-MM-dd"));
        builder.setDatePicker(DatePicker.Y_M_D);
        builder.setListener(date -> {
            mTvEnterTime.setText(date);
            // The fee is recomputed so that the total reflects the newly chosen start date.
            computeFee();
        });
        builder.build().show();
    }

    private void jump2AddChild() {
        // Opens the Flutter child-information route in a new engine; the result comes back through
        // REQUEST_ADD_CHILD.
        String flutterRoute = TGFlutterActivity.buildRoute("/childInformation");
        Intent intent = new FlutterFragmentActivity
                .NewEngineIntentBuilder(TGFlutterActivity.class)
                .initialRoute(flutterRoute)
                .build(getContext());
        startActivityForResult(intent, REQUEST_ADD_CHILD);
    }

    private void signUp() {
        checkOrder();
    }

    private void checkOrder(final String childId) {
        // Checked before anything else: a product that needs a date cannot proceed without one.
        if (mSupportStartTime && TextUtils.isEmpty(mTvEnterTime.getText().toString())) {
            showToast("请选择入学时间");
            return;
        }
        if (mEntCourseProduct == null || mEntCourseProduct.getCourseProductModel() == null) {
            return;
        }
        ProductTypeCode productTypeCode = ProductTypeCode.getProductType(mEntCourseProduct.getCourseProductModel().getCatalogCode());
        // An unknown catalog code returns with no message.
        if (productTypeCode == null) {
            return;
        }
        switch (productTypeCode) {
            case EARLY_MANAGED_CODE:
            case AFTERNOON_MANAGED_CODE:
            case NIGHT_MANAGED_CODE:
            case FULL_MANAGED_CODE:
                // For term-managed types the helper compares the term start with the chosen date.
                // It gets a template whose %s is the number of days already passed, plus a
                // listener that submits on confirmation. When it returns true, submission happens
                // here directly.
                boolean isSignUp = CourseHelper.isValidDate(
                        mActivity, mEntCourseProduct.getCourseProductModel().getStartTime(),
                        mTvEnterTime.getText().toString(),
                        "该学期已开始了%s天，是否继续报名？", (dialog, which) -> {
                            signUpNext(childId);
                        });
                if (isSignUp) {
                    signUpNext(childId);
                }
                break;
            case HOUSE_MANAGED_CODE:
                signUpNext(childId);
                break;
            case INTEREST_ELITE:
            case COACH_ELITE:
                // Elite courses compare the course start date with today's date rather than with
                // the chosen enrollment date.
                boolean isSignUpEntCourse = CourseHelper.isValidDate(
                        mActivity, mEntCourseProduct.getCourseProductModel().getStartDate(),
                        DateUtils2.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"),
                        "该课程已开始了%s天，是否继续报名？", (dialog, which) -> {
                            signUpNext(childId);
                        });
                if (isSignUpEntCourse) {
                    signUpNext(childId);
                }
                break;
            // One-to-one products submit without any date check.
            case ONO_TO_ONE_COACH:
            case ONE_TO_ONE_INTEREST:
                signUpNext(childId);
                break;
        }
    }

    private void signUpNext(String childId) {
        // Builds the order with a quantity of 1 and an empty attribute list, and adds the start
        // time only when a date is supported.
        OrderProductModel orderProductModel = new OrderProductModel();
        if (mSupportStartTime) {
            orderProductModel.setStartTime(DateUtils2.parseToMillis(mTvEnterTime.getText().toString(), "yyyy-MM-dd"));
        }
        orderProductModel.setChildId(childId);
        orderProductModel.setQuality(1);
        orderProductModel.setProductId(mProductId);
        orderProductModel.setAttributeList(new ArrayList<>());
        // No order is submitted until a fee result exists, and the amount sent is the one from the
        // latest fee result; without it the click does nothing.
        if (mCourseFeeDetail != null) {
            mPresenter.submitSignUpInfo(orderProductModel, mCourseFeeDetail.getPaymentAmount(), "", false, null);
        }
    }

    /**
     * mCourseFeeDetail is set at this point, because an order is only submitted once a fee detail
     * exists.
     */
    private void showPaymentMethod() {
        PayMoneyActivity.startActivity(this, mOrderId + "",
                mCourseFeeDetail.getPaymentAmount(), 1, getBusinessType());
    }

    private int getBusinessType() {
        // Every order from this screen is paid under the TRUSTEESHIP business type.
        return BusinessType.TRUSTEESHIP.getCode();
    }

    private String getChildId() {
        // Returns the selected child, otherwise the first item in the adapter, so the first fee
        // request uses the first child.
        if (mChildOptionView.getSelectFilters() != null &&
                !ListUtils.isListEmpty(mChildOptionView.getSelectFilters().getFilterItems())) {
            return mChildOptionView.getSelectFilters().getFilterItems().get(0).getId();
        } else {
            return mChildOptionView.getFilterAdapter().getItem(0).getId();
        }
    }

    /**
     * 初始化孩子选项
     */
    private void initChildFilterViews(List<FilterChildInfo> childInfoList) {
        // On a reload, the existing view's category and adapter get the new items, and their
        // selection flags come from the new objects. On the first call, a single-select list is
        // built, its first child is selected, the listener is attached and the view is added once.
        // Both paths end with a fee request.
        if (mChildOptionView != null) {
            List<IFilterItem> filterItems = new ArrayList<>();
            for (FilterChildInfo childInfo : childInfoList) {
                filterItems.add(childInfo);
            }
            mChildOptionView.getFilterCategory().setFilterItems(filterItems);
            mChildOptionView.getFilterAdapter().setItems(filterItems);
            mChildOptionView.getFilterAdapter().notifyDataSetChange();
        } else {
            IFilterCategory filterList = new FilterList();
            filterList.setMultiSelect(false);
            List<IFilterItem> filterItems = new ArrayList<>();
            for (FilterChildInfo childInfo : childInfoList) {
                filterItems.add(childInfo);
            }
            // The first child is selected by default; the presenter hands over only a non-empty
            // list.
            filterItems.get(0).setSelect(true);
            filterList.setFilterItems(filterItems);
            mChildOptionView = new FilterFlowView(filterList);
            mChildOptionView.setOnFilterItemListener(new OnFilterItemListener() {
                @Override
                public boolean onItemClick(IFilterItem filterItem) {
                    // A click on the chip that is already selected sends no new fee request.
                    if (filterItem.isSelect()) {
                        return false;
                    }
                    // The fee request uses the clicked id directly, because the selection may not
                    // have changed yet when this runs.
                    mChildId = filterItem.getId();
                    computeFee(mChildId, true);
                    return true;
                }

                @Override
                public void onItemSelect(IFilterItem filterItem) {

                }
            });
            mChildContainer.addView(mChildOptionView.getFilterView(mActivity));
        }
        computeFee();
    }

    private void initStartTime() {
        if (mEntCourseProduct == null || mEntCourseProduct.getCourseProductModel() == null) {
            return;
        }
        // Term-managed types prefill the date from CourseHelper.getStartTime. The house type shows
        // the row without prefilling. Elite and one-to-one types hide the row and need no date.
        ProductTypeCode productTypeCode = ProductTypeCode.getProductType(mEntCourseProduct.getCourseProductModel().getCatalogCode());
        if (productTypeCode == null) {
            return;
        }
        switch (productTypeCode) {
            case EARLY_MANAGED_CODE:
            case AFTERNOON_MANAGED_CODE:
            case NIGHT_MANAGED_CODE:
            case FULL_MANAGED_CODE:
                mSupportStartTime = true;
                mRlEnterTime.setVisibility(View.VISIBLE);
                String startTime = CourseHelper.getStartTime(mEntCourseProduct);
                mTvEnterTime.setText(startTime);
                break;
            case HOUSE_MANAGED_CODE:
                mSupportStartTime = true;
                mRlEnterTime.setVisibility(View.VISIBLE);
                break;
            case COACH_ELITE:
            case INTEREST_ELITE:
            case ONO_TO_ONE_COACH:
            case ONE_TO_ONE_INTEREST:
                mSupportStartTime = false;
                mRlEnterTime.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 动态添加区域，显示各类费用情况
     */
    private void initCourseFeeDetail(CourseFeeDetail feeDetail) {
        // Rows are cleared before the null check, so a null result empties the list but keeps the
        // previous mCourseFeeDetail and total.
        mFeeContainer.removeAllViews();
        if (feeDetail == null) return;
        mCourseFeeDetail = feeDetail;
        if (!ListUtils.isListEmpty(feeDetail.getFeeItems())) {
            LayoutInflater mInflater = LayoutInflater.from(getActivity());
            for (CourseFeeItem feeItem : feeDetail.getFeeItems()) {
                View feeItemView = mInflater.inflate(R.layout.item_fee_detail, null);
                TextView tvFeeDetailLabel = (TextView) feeItemView.findViewById(R.id.tv_fee_label);
                TextView tvFeeDetail = (TextView) feeItemView.findViewById(R.id.tv_fee_detail);
                View ivHelp = feeItemView.findViewById(R.id.iv_help);
                // The help icon appears only when there is a description, and tapping it shows the
                // label and description in a dialog.
                if (TextUtils.isEmpty(feeItem.getDescription())) {
                    ivHelp.setVisibility(View.GONE);
                } else {
                    ivHelp.setVisibility(View.VISIBLE);
                    ivHelp.setOnClickListener((v) -> {
                        showServiceFeeDialog(feeItem.getLabel(), feeItem.getDescription());
                    });
                }
                tvFeeDetailLabel.setText(feeItem.getLabel());
                tvFeeDetail.setText(feeItem.getFeeStr());
                mFeeContainer.addView(feeItemView);
            }
        }
        // For example, a payment amount of 99.00 shows as "实付：¥99.00".
        mTvTotalFee.setText(String.format("实付：¥%s", feeDetail.getPaymentAmount()));
    }

    private void showServiceFeeDialog(String title, String content) {
        // An empty description opens no dialog; the title and content are set after show.
        if (!TextUtils.isEmpty(content)) {
            GuideDialog guideDialog = new GuideDialog(mActivity);
            guideDialog.show();
            guideDialog.setTvTitle(title);
            guideDialog.setTvContent(content);
        }
    }

    protected final void computeFee(String childId, boolean isInitFilter) {
        try {
            if (mPresenter != null) {
                OrderProductModel request = new OrderProductModel();
                request.setQuality(1);
                request.setProductId(mProductId);
                request.setChildId(childId);
                // An empty date field sends 0 as the start time instead of parsing it.
                if (mSupportStartTime) {
                    String enterTime = mTvEnterTime.getText().toString().trim();
                    request.setStartTime(StringUtils.isEmpty(enterTime) ? 0 : DateUtils2.parseToMillis(enterTime, "yyyy-MM-dd"));
                }
                request.setAttributeList(new ArrayList<>());
                mPresenter.computeFee(request, "", childId, isInitFilter, true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initEntAndCourseInfo(EntCourseProductModel courseProductModel) {
        if (courseProductModel != null) {
            if (courseProductModel.getEntInfo() != null) {
                mEntName.setText(courseProductModel.getEntInfo().getStoreName());
            }
            // 加载课程信息
            SimpleCourseProductModel courseInfo = courseProductModel.getCourseProductModel();
            if (courseInfo != null) {

                // For tags "A, ,B" the middle entry is blank and skipped, giving two chips, "A"
                // and " B"; a chip keeps its tag untrimmed.
                if(!StringUtils.isEmpty(courseInfo.getTags())){
                    llCourseCourse.setVisibility(View.VISIBLE);
                    // Old chips are removed first so that a repeated call does not duplicate them.
                    if (llCourseCourse.getChildCount() > 0) {
                        llCourseCourse.removeAllViews();
                    }
                    String[] tags =courseInfo.getTags().split(",");
                    for (String tag:tags){
                        if(!tag.trim().replace(" ","").equals("")){
                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Each chip has a 5dp left margin, 5dp horizontal padding and 3dp
                            // vertical padding.
                            linearParams.setMargins(DensityUtils.dp2px(mActivity, 5), 0, 0, 0);
                            TextView tagTxt = new TextView(mActivity);
                            tagTxt.setText(tag);
                            tagTxt.setTextSize(12);
                            tagTxt.setPadding(DensityUtils.dp2px(mActivity, 5), DensityUtils.dp2px(mActivity, 3), DensityUtils.dp2px(mActivity, 5), DensityUtils.dp2px(mActivity, 3));
                            tagTxt.setBackgroundResource(R.drawable.bg_tag_course);
                            tagTxt.setTextColor(Color.parseColor("#999999"));
                            tagTxt.setGravity(Gravity.CENTER);
                            tagTxt.setLayoutParams(linearParams);
                            // The gravity still applies because linearParams is the same object
                            // already set on the chip.
                            linearParams.gravity = Gravity.CENTER_VERTICAL;
                            llCourseCourse.addView(tagTxt);
                        }
                    }
                }else{
                    llCourseCourse.setVisibility(View.GONE);
                }
                // The price line and the attribute rows both come from the converted display
                // attributes.
                DisplayProductAttribute displayProductAttribute = ConvertUtils.convertDetailDisplayAttribute(courseInfo);
                tvCoursePrice.setText(displayProductAttribute.getDisplayPriceAttribute());
                initCourseAttribute(displayProductAttribute.getDisplayAttributeList());

                // A catalog name "Art" and title "Sketch" give "【Art】Sketch".
                mCourseName.setText(String.format("【%s】%s", courseInfo.getCatalogName(), courseInfo.getTitle()));
                ImageLoader2.load(mActivity, courseInfo.getCover())
                        .placeholder(R.color.default_img_color)
                        .error(R.color.default_img_color)
                        .centerCrop()
                        .into(mCourseCover);
            }
        }
    }

    protected void initCourseAttribute(List<DisplayAttribute> displayAttributeList) {
        // Rows are appended without clearing; the label "开课日期" (start date) is shown as "学期时间"
        // (term time), and other labels pass through unchanged.
        for (DisplayAttribute atr : displayAttributeList) {
            String label = atr.getLabel();
            CourseHelper.bindAttribute(mCourseAttribute, "开课日期".equals(label) ? "学期时间" : label, atr.getName());
        }
    }

}
