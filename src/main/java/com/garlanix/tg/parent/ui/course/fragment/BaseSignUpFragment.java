/*
 * Drives a course sign-up screen. It shows shop and course details from a serialized product in
 * the fragment arguments, builds the optional grade-price, quantity, meal and safeguard controls,
 * and asks the presenter to recompute the fee whenever a selection changes. load() starts the
 * flow: it stores the product, builds the controls and requests the child list. getChildListFinish
 * builds the child selector and sends the first fee request, and computeFeeFinish draws the fee
 * rows, coupon summary and safeguard form. Every fee request passes through the computeFee
 * overloads to one method that builds an OrderProductModel. Signing up validates the input,
 * submits a similar model, opens payment and, once payment returns, opens the order page and
 * closes the screen.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.DensityUtils;
import app.common.util.ListUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlanix.tg.framework.widget.filter.FilterFlowView;
import com.garlanix.tg.framework.widget.filter.FilterList;
import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterView;
import com.garlanix.tg.framework.widget.filter.OnFilterItemListener;
import com.garlanix.tg.framework.widget.picker.DateValue;
import com.garlanix.tg.framework.widget.picker.DatePicker;
import com.garlanix.tg.framework.widget.picker.DatePickerPopupWindow;
import com.garlanix.tg.framework.widget.picker.utils.CalendarUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragment;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.enums.BusinessType;
import com.garlanix.tg.parent.enums.ProductTypeCode;
import com.garlanix.tg.parent.flutter.TGFlutterActivity;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.garlanix.tg.parent.ui.coupons.activity.SelectCouponsActivity;
import com.garlanix.tg.parent.ui.coupons.widget.GuideDialog;
import com.garlanix.tg.parent.ui.course.activity.CourseDetailActivity;
import com.garlanix.tg.parent.ui.course.bean.CourseFeeDetail;
import com.garlanix.tg.parent.ui.course.bean.CourseFeeItem;
import com.garlanix.tg.parent.ui.course.component.ProductQualityComponent;
import com.garlanix.tg.parent.ui.course.contract.CourseSignUpContract;
import com.garlanix.tg.parent.ui.course.model.FilterChildInfo;
import com.garlanix.tg.parent.ui.course.model.OrderProductModel;
import com.garlanix.tg.parent.ui.course.model.ProductQuality;
import com.garlanix.tg.parent.ui.course.model.SignUpResponseModel;
import com.garlanix.tg.parent.ui.course.model.SimpleCourseProductModel;
import com.garlanix.tg.parent.ui.course.model.product.EntCourseProductModel;
import com.garlanix.tg.parent.ui.course.model.product.PriceUnit;
import com.garlanix.tg.parent.ui.course.presenter.CourseSignUpPresenter;
import com.garlanix.tg.parent.ui.course.utils.CourseHelper;
import com.garlanix.tg.parent.ui.course.widget.GradePriceFilterLayout;
import com.garlanix.tg.parent.ui.course.widget.MealOptionFilterView;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.pay.PayMoneyActivity;
import com.garlanix.tg.parent.ui.securebag.component.SafeguardHolder;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardInsuredModel;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名基类
 */
public class BaseSignUpFragment extends BaseMVPFragment<CourseSignUpPresenter>
    implements CourseSignUpContract.View, OnFilterItemListener, ProductQualityComponent.OnQualityChangeListener {

  /**
   * Request code used to open the add-child screen; a RESULT_OK return reloads the child list
   * through updateChildList.
   */
  public static final int REQUEST_ADD_CHILD = 1;
  /**
   * Request code for the coupon picker; its "selects" extra replaces mSelectCoupons and triggers a
   * fee recompute with refreshDefault false.
   */
  private static final int REQUEST_SELECT_COUPON = 2;
  @BindView(R.id.ll_child_container)
  LinearLayout mChildContainer;
  /**
   * Child id of the last successful fee computation, set in computeFeeFinish; computeFee compares
   * against it to tell the presenter whether the child changed, and signUpNext passes it when
   * reading safeguard insured data.
   */
  private String mChildId;
  /**
   * Single-select child selector, created on the first child-list result and reused for later
   * reloads; checkAllFilterSelect treats null as not ready for fee requests.
   */
  private IFilterView mChildOptionView;
  @BindView(R.id.ll_course_attribute)
  LinearLayout mCourseAttribute;
  @BindView(R.id.iv_course_cover)
  ImageView mCourseCover;
  /**
   * Latest fee result; signUpNext submits only when it is non-null, and its payment amount is what
   * gets paid.
   */
  private CourseFeeDetail mCourseFeeDetail;
  @BindView(R.id.tv_course_name)
  TextView mCourseName;
  private EntCourseProductModel mEntCourseProduct;
    @BindView(R.id.tv_ent_name)
  TextView mEntName;
  @BindView(R.id.ll_fee_container)
  LinearLayout mFeeContainer;
  /**
   * Safeguard form, created lazily on the first successful fee result when safeguard is supported;
   * several callers treat a null holder as safeguard selected with quantity "1.0".
   */
  private SafeguardHolder mHolder;
  private IFilterView mMealsOptionView;
    @BindView(R.id.ll_option_container)
  LinearLayout mOptionContainer;
  /**
   * Order id from the successful sign-up response, used both for payment and for the order-detail
   * link.
   */
  private long mOrderId;
  /**
   * Grade price selector, built only when grade is supported; fee, coupon and order requests read
   * the first item of its first selected category.
   */
  private GradePriceFilterLayout mPriceFilterLayout;
  private String mProductId;
  /**
   * Quantity and unit selector; fee computation, coupon selection and sign-up all do nothing while
   * it is null.
   */
  private ProductQualityComponent mQualityComponent;
    @BindView(R.id.tv_refund_explain)
  TextView mRefundExplain;
    @BindView(R.id.rl_enter_time)
  RelativeLayout mRlEnterTime;
  /**
   * Safeguard area inflated from the stub, or looked up by id when inflating throws, e.g. when the
   * stub has already been replaced.
   */
  private LinearLayout mSafeguardContainer;
    @BindView(R.id.safeguard_stub)
  ViewStub mSafeguardStub;
  /**
   * True for product types whose sign-up needs a start date; set by initStartTime and read when
   * validating, computing fees and building the order.
   */
  private boolean mSupportStartTime;
    @BindView(R.id.tv_enter_time)
  TextView mTvEnterTime;
  @BindView(R.id.tv_total_fee)
  TextView mTvTotalFee;
  @BindView(R.id.tv_coupons_count)
  TextView tvCouponsCount;
  @BindView(R.id.tv_coupons_price)
  TextView tvCouponsPrice;
  /**
   * Coupon codes sent with fee and sign-up requests; starts empty and is overwritten both by the
   * fee result when coupons were applied and by the coupon picker result.
   */
  private String mSelectCoupons = "";
  /**
   * Whether the user changed the safeguard quantity; while false and the unit is semester, the
   * safeguard quantity sent in fee and order requests is emptied. onQualityChange resets it for
   * the semester unit.
   */
  private boolean mSafeguardQualityChange = false;

  /**
   * Fee requests need both the child selector and the quantity component, so computeFee(boolean)
   * is skipped until the child list and the product controls both exist.
   */
  private boolean checkAllFilterSelect() {
    if (mChildOptionView == null) {
      return false;
    }
    if (mQualityComponent == null) {
      return false;
    }
    return true;
  }

  /**
   * First stage of sign-up: it requires a selected child, lets the safeguard form veto submission
   * when safeguard is supported, and, when grade is supported, lets CourseHelper compare the
   * child's grade with the chosen grade price. After that, checkOrder(String) does the start-date
   * checks.
   */
  private void checkOrder() {
    if (mChildOptionView == null || mChildOptionView.isEmptySelect()) {
      showToast("请先选择报名小孩");
      return;
    }
    // The selector is single-select, so the first selected item is the chosen child; the cast
    // holds because the selector is filled only with FilterChildInfo items.
    final FilterChildInfo childInfo = (FilterChildInfo) mChildOptionView.getSelectFilters().getFilterItems()
        .get(0);
    if (isSupportSafeGuard()) {
      // A holder that refuses submission ends the flow here; this method shows no toast of its
      // own.
      if (!mHolder.isAllowSubmit()) {
        return;
      }
    }
    if (isSupportGrade()) {
      // A true result continues at once; the lambda handed to CourseHelper continues with the same
      // child id when it is invoked as a dialog button listener.
      if (CourseHelper.isGradeMatch(mActivity, ((ChildInfo) childInfo.getChildInfo()).getGrade(), mPriceFilterLayout,
          (dialog, which) -> checkOrder(childInfo.getId()))) {
        checkOrder(childInfo.getId());
      }
    } else {
      checkOrder(childInfo.getId());
    }
  }

  /**
   * Business type sent to payment: the mixed safeguard type only when safeguard is supported and
   * the holder reports it selected, otherwise plain trusteeship.
   */
  private int getBusinessType() {
    if (isSupportSafeGuard()) {
      if (mHolder != null && mHolder.isSelectSafeguard()) {
        return BusinessType.TRUSTEESHIP_MIX_SAFEGUARD.getCode();
      }
    }
    return BusinessType.TRUSTEESHIP.getCode();
  }

  /**
   * With nothing selected, e.g. right after the child list loads, the first adapter item is used,
   * so the first fee request is made for the first child; computeFeeFinish then marks that child
   * selected through notifyChildSelect.
   */
  private String getChildId() {
    if (mChildOptionView.getSelectFilters() == null || ListUtils
        .isListEmpty(mChildOptionView.getSelectFilters().getFilterItems())) {
      return mChildOptionView.getFilterAdapter().getItem(0).getId();
    }

    return mChildOptionView.getSelectFilters().getFilterItems().get(0).getId();
  }

  /**
   * On a reload, e.g. after adding a child, the existing selector gets the new items in both its
   * category and its adapter. On the first call a single-select FilterFlowView is built and
   * attached. Either way a fee request with refreshDefault true follows.
   */
  private void initChildFilterViews(List<FilterChildInfo> childInfos) {
    if (mChildOptionView != null) {
      final List<IFilterItem> filterItemList = new ArrayList<>();
      filterItemList.addAll(childInfos);
      mChildOptionView.getFilterCategory().setFilterItems(filterItemList);
      mChildOptionView.getFilterAdapter().setItems(filterItemList);
      mChildOptionView.getFilterAdapter().notifyDataSetChange();
    } else {
      final IFilterCategory filterCategory = new FilterList();
      filterCategory.setMultiSelect(false);
      List<IFilterItem> filterItemList = new ArrayList<>();
      filterItemList.addAll(childInfos);
      filterCategory.setFilterItems(filterItemList);

      mChildOptionView = new FilterFlowView(filterCategory);
      //设置过滤条件监听事件
      mChildOptionView.setOnFilterItemListener(new OnFilterItemListener() {
        // Clicking an unselected child resets the safeguard form and recomputes the fee for that
        // child; clicking the selected child changes nothing. The highlight follows later, when
        // computeFeeFinish calls notifyChildSelect.
        @Override
        public boolean onItemClick(IFilterItem item) {
          if (!item.isSelect()) {
            if (isSupportSafeGuard() && mHolder != null) {
              mHolder.reset();
            }
            computeFee(item.getId(), true, isSelectSafeguard());
          }
          return false;
        }

        @Override
        public void onItemSelect(IFilterItem item) {
        }
      });
      // The view is attached only once; later reloads only replace its items.
      mChildContainer.addView(mChildOptionView.getFilterView(mActivity));
    }
    computeFee(true);
  }

  /**
   * Rebuilds the fee breakdown from scratch with one item_fee_detail row per fee item, plus a help
   * icon only for items that have a description. A null result clears the rows and leaves the
   * coupon and total labels as they were.
   */
  private void initCourseFeeDetail(CourseFeeDetail mData) {
    mFeeContainer.removeAllViews();
    if (mData != null) {
      mCourseFeeDetail = mData;
      if (!ListUtils.isListEmpty(mData.getFeeItems())) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (final CourseFeeItem item : mData.getFeeItems()) {
          View convertView = inflater.inflate(R.layout.item_fee_detail, null);
          TextView tvFeeLabel = convertView.findViewById(R.id.tv_fee_label);
          TextView tvFeeDetail = convertView.findViewById(R.id.tv_fee_detail);
          View ivHelp = convertView.findViewById(R.id.iv_help);
          if (TextUtils.isEmpty(item.getDescription())) {
            ivHelp.setVisibility(View.GONE);
          } else {
            ivHelp.setVisibility(View.VISIBLE);
            ivHelp.setOnClickListener(v -> {
              showServiceFeeDialog(item.getLabel(), item.getDescription());
            });
          }
          tvFeeLabel.setText(item.getLabel());
          tvFeeDetail.setText(item.getFeeStr());
          mFeeContainer.addView(convertView);
        }
      }
      // With coupons applied, e.g. 2 coupons and a discount of 15, the labels read "已选2张" and
      // "-¥15", and the server's selected codes become mSelectCoupons. Otherwise the available
      // count, or the no-coupon text, is shown and the discount is hidden.
      if (mData.getUsedCouponCount() != 0) {
        tvCouponsCount.setText(String.format("已选%s张", mData.getUsedCouponCount()));
        tvCouponsPrice.setText(String.format("-¥%s", mData.getDiscountAmount()));
        mSelectCoupons = mData.getSelectedCouponCodes();
        tvCouponsPrice.setVisibility(View.VISIBLE);
      } else {
        if (mData.getCanUserCouponCount() == 0) {
          tvCouponsCount.setText("没有可用优惠券");
        } else {

          tvCouponsCount.setText(String.format("有%s张可用优惠券", mData.getCanUserCouponCount()));
        }
        tvCouponsPrice.setVisibility(View.GONE);
      }
      mTvTotalFee.setText(String.format("实付：¥%s", mData.getPaymentAmount()));
    }
  }

  //初始化学段价格
  private void initCourseGradePrice() {
    // Filled with every grade price option; this fragment listens for selections, and onItemSelect
    // recomputes the fee.
    mPriceFilterLayout = new GradePriceFilterLayout(mActivity);
    mPriceFilterLayout.setFilters(CourseHelper.getAllGradePriceFilterViews(mEntCourseProduct.getGradePriceList()));
    mPriceFilterLayout.setOnFilterItemListener(this);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    );
    mOptionContainer.addView(mPriceFilterLayout, params);
  }

  private void initEntAndCourseInfo(EntCourseProductModel mModel) {
    if (mModel != null) {
      if (mModel.getEntInfo() != null) {
        mEntName.setText(mModel.getEntInfo().getStoreName());
      }
      final SimpleCourseProductModel course = mModel.getCourseProductModel();
      if (course != null) {
        // Catalog name in brackets, then the title: catalog "A" and title "B" give "【A】B".
        String name = String.format("【%s】%s", course.getCatalogName(), course.getTitle());
        mCourseName.setText(name);
        Glide.with(mActivity)
            .load(course.getCover())
            .placeholder(R.color.default_img_color)
            .error(R.color.default_img_color)
            .centerCrop()
            .into(mCourseCover);
        // Protected hook, so subclasses can change how course attributes are bound.
        initCourseAttribute(course);
      }
    }
  }

  private void initMealOptions() {
    if (mEntCourseProduct != null && mEntCourseProduct.getCourseProductModel() != null) {
      // Anonymous subclass that lays each meal option out at full width with a 10dp gap below it.
      mMealsOptionView = new MealOptionFilterView(
          CourseHelper.getMealOptionFilter(mEntCourseProduct)) {
        @Override
        protected void addChildView(LinearLayout container, View view) {
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
          );
          params.bottomMargin = DensityUtils.dpToPx(10.0F);
          container.addView(view, params);
        }
      };

      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
      );
      params.topMargin = DensityUtils.dpToPx(1.0F);
      mMealsOptionView.setOnFilterItemListener(this);
      mOptionContainer.addView(mMealsOptionView.getFilterView(mActivity), params);

      // Draws a 1dp light-grey divider under the meal options.
      View view = new View(mActivity);
      view.setBackgroundColor(0xfff3f3f3);
      mOptionContainer.addView(view, new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          DensityUtils.dpToPx(1.0F)
      ));
    }
  }

  private void initProductQuality() {
    if (mEntCourseProduct != null && mEntCourseProduct.getCourseProductModel() != null) {
      // The component adds its own views to the option container, using the catalog code and
      // minimum sign-up length, and reports unit changes through onQualityChange.
      mQualityComponent = new ProductQualityComponent();
      mQualityComponent.initProductQuality(mEntCourseProduct.getCourseProductModel().getCatalogCode(),
          mOptionContainer,
          mEntCourseProduct.getCourseProductModel().getMinSignUpLength());
      mQualityComponent.setOnQualityChangeListener(this);
    }
  }

  /**
   * Runs its body only once, while the holder is null. The holder's computeSafeguardPrice callback
   * marks the quantity as user-changed and recomputes the fee for the current child with the new
   * quantity.
   */
  private void initSafeGuard() {
    if (mHolder == null) {
      try {
        mSafeguardContainer = (LinearLayout) mSafeguardStub.inflate();
      } catch (Exception e) {
        e.printStackTrace();
        mSafeguardContainer = mView.findViewById(R.id.safeguard_inflater);
      }
      mHolder = new SafeguardHolder(mActivity, mSafeguardContainer, true) {
        @Override
        public void computeSafeguardPrice(String safeguardQuantity) {
          mSafeguardQualityChange = true;
          // Safeguard counts as selected when supported and the holder is missing; when
          // unsupported, it is always false.
          computeFee(getChildId(), true,
              isSupportSafeGuard() ? (mHolder == null ? true : mHolder.isSelectSafeguard())
                  : false,
              safeguardQuantity);
        }
      };
    }
  }

  /**
   * The four managed day types show the start-date row, prefilled by CourseHelper. The house type
   * shows the row empty, and the one-to-one and elite types hide it. Any other type leaves
   * mSupportStartTime false and the row as it is in the layout.
   */
  private void initStartTime() {
    if (mEntCourseProduct != null && mEntCourseProduct.getCourseProductModel() != null) {
      ProductTypeCode productType = ProductTypeCode.getProductType(
          mEntCourseProduct.getCourseProductModel().getCatalogCode());
      if (productType != null) {
        switch (productType) {
          case NIGHT_MANAGED_CODE:
          case FULL_MANAGED_CODE:
          case AFTERNOON_MANAGED_CODE:
          case EARLY_MANAGED_CODE:
            mSupportStartTime = true;
            mRlEnterTime.setVisibility(View.VISIBLE);
            mTvEnterTime.setText(CourseHelper.getStartTime(mEntCourseProduct));
            break;
          case HOUSE_MANAGED_CODE:
            mSupportStartTime = true;
            mRlEnterTime.setVisibility(View.VISIBLE);
            break;
          case ONE_TO_ONE_INTEREST:
          case ONO_TO_ONE_COACH:
          case INTEREST_ELITE:
          case COACH_ELITE:
            mSupportStartTime = false;
            mRlEnterTime.setVisibility(View.GONE);
            break;
          default:
            break;
        }
      }
    }
  }

  /**
   * Opens the "/childInformation" Flutter route in a new engine; the result comes back in
   * onActivityResult under REQUEST_ADD_CHILD.
   */
  private void jump2AddChild() {
    final String router = "/childInformation";
    String path = TGFlutterActivity.getRoutePath(router);
    Intent intent = new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
        .initialRoute(path)
        .build(getContext());
    startActivityForResult(intent, REQUEST_ADD_CHILD);
  }

  public static BaseSignUpFragment newInstance(Bundle arguments) {
    BaseSignUpFragment fragment = new BaseSignUpFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Selects exactly the item whose id equals childId and clears all others, keeping the selector
   * in step with the last successful fee request.
   */
  private void notifyChildSelect(String childId) {
    if (mChildOptionView != null) {
      for (int i = 0; i < mChildOptionView.getFilterAdapter().getCount(); i++) {
        if (StringUtils.isEqual(mChildOptionView.getFilterAdapter().getItem(i).getId(), childId)) {
          mChildOptionView.getFilterAdapter().getItem(i).setSelect(true);
        } else {
          mChildOptionView.getFilterAdapter().getItem(i).setSelect(false);
        }
      }
      mChildOptionView.getFilterAdapter().notifyDataSetChange();
    }
  }

  /**
   * Builds the product part of an order (quantity, product id, unit, grade and meal attributes),
   * without child or start date, for the coupon picker. A null quality still opens the picker,
   * with an empty model.
   */
  private void selectCoupon() {
    if (mQualityComponent != null) {
      OrderProductModel model = new OrderProductModel();
      ProductQuality quality = mQualityComponent.getProductQuality();
      if (quality != null) {
        model.setQuality(quality.getQuality());
        model.setProductId(mProductId);
        model.setUnitCode(quality.getUnitCode());
        List<OrderProductModel.OrderAttribute> orderAttribute = new ArrayList<>();
        if (isSupportGrade()) {
          List<IFilterCategory> selectFilters = mPriceFilterLayout.getAllSelectFilter();
          orderAttribute
              .add(new OrderProductModel.OrderAttribute(selectFilters.get(0).getFilterItems().get(0).getId()));
        }
        if (isSupportMeals()) {
          orderAttribute
              .add(new OrderProductModel.OrderAttribute(mMealsOptionView.getSelectFilters().getFilterItems().get(0).getId()));
        }

        model.setAttributeList(orderAttribute);
      }
      Intent intent = SelectCouponsActivity.getIntent(mActivity, model, mSelectCoupons);
      startActivityForResult(intent, REQUEST_SELECT_COUPON);
    }
  }

  /**
   * The minimum pickable date is CourseHelper.getPickerTime for the managed day types and today
   * for the house type; there is no maximum, and other types open no picker.
   */
  private void showDataPiker() {
    if (mEntCourseProduct != null && mEntCourseProduct.getCourseProductModel() != null) {
      ProductTypeCode productType = ProductTypeCode.getProductType(
          mEntCourseProduct.getCourseProductModel().getCatalogCode());
      if (productType != null) {
        switch (productType) {
          case NIGHT_MANAGED_CODE:
          case FULL_MANAGED_CODE:
          case AFTERNOON_MANAGED_CODE:
          case EARLY_MANAGED_CODE:
            showDatePicker(CourseHelper.getPickerTime(mEntCourseProduct), null);
            break;
          case HOUSE_MANAGED_CODE:
            showDatePicker(CalendarUtils.fromTimestamp(System.currentTimeMillis()), null);
            break;
          default:
            break;
        }
      }
    }
  }

  private void showDatePicker(DateValue minTime, DateValue maxTime) {
    DatePickerPopupWindow.Builder builder = new DatePickerPopupWindow.Builder(mActivity);
    builder.setTitle("请选择入学时间");
    builder.setMinTime(minTime);
    builder.setMaxTime(maxTime);
    // Starts the picker on the date currently shown, read as yyyy-MM-dd.
    builder.setCurrentTime(CalendarUtils.parse(mTvEnterTime.getText().toString(), "yyyy-MM-dd"));
    builder.setDatePicker(DatePicker.Y_M_D);
    // The start date is part of the fee request, so choosing one recomputes the fee.
    builder.setListener(time -> {
      mTvEnterTime.setText(time);
      computeFee(true);
    });
    builder.build().show();
  }

  /**
   * Pays for mOrderId with the latest payment amount and the business type from getBusinessType.
   */
  private void showPaymentMethod() {
    PayMoneyActivity.startActivity(this, "" + mOrderId, mCourseFeeDetail.getPaymentAmount(), 1,
        getBusinessType());
  }

  private void showServiceFeeDialog(String title, String content) {
    if (!TextUtils.isEmpty(content)) {
      GuideDialog guideDialog = new GuideDialog(mActivity);
      guideDialog.show();
      guideDialog.setTvTitle(title);
      guideDialog.setTvContent(content);
    }
  }

  private void signUp() {
    checkOrder();
  }

  /**
   * Builds the final order: start date (only when supported), then child, quantity, unit and
   * attributes, then the safeguard quantity only when the safeguard is selected and not already
   * bought. Nothing is submitted until a fee result exists.
   */
  private void signUpNext(String childId) {
    if (mQualityComponent != null) {

      OrderProductModel model = new OrderProductModel();

      if (mSupportStartTime) {
        long date = DateUtils2.stringToMillis(mTvEnterTime.getText().toString(), "yyyy-MM-dd");
        model.setStartTime(date);
      }

      ProductQuality quality = mQualityComponent.getProductQuality();
      // Same quantity default as the three-argument computeFee: "1.0" while the holder is missing.
      String safeGuardQuality = "";
      if (isSupportSafeGuard()) {
        if (mHolder == null) {
          safeGuardQuality = "1.0";
        } else {
          safeGuardQuality = mHolder.getSafeguardQuantity();
        }
      }
      if (quality != null) {
        model.setChildId(childId);
        model.setQuality(quality.getQuality());
        model.setProductId(mProductId);
        String unitCode = quality.getUnitCode();
        // For the semester unit, an unchanged safeguard quantity is sent empty, matching the fee
        // request.
        if (StringUtils.isEqual(PriceUnit.SEMESTER.getUnitCode(), unitCode) && !mSafeguardQualityChange) {
          safeGuardQuality = "";
        }
        model.setUnitCode(unitCode);
        List<OrderProductModel.OrderAttribute> orderAttribute = new ArrayList<>();
        if (isSupportGrade()) {
          List<IFilterCategory> selectFilters = mPriceFilterLayout.getAllSelectFilter();
          orderAttribute
              .add(new OrderProductModel.OrderAttribute(selectFilters.get(0).getFilterItems().get(0).getId()));
        }
        if (isSupportMeals()) {
          orderAttribute
              .add(new OrderProductModel.OrderAttribute(mMealsOptionView.getSelectFilters().getFilterItems().get(0).getId()));
        }

        model.setAttributeList(orderAttribute);
      }
      if (mCourseFeeDetail != null) {
        if (isSupportSafeGuard()) {
          SafeguardInsuredModel model1 = null;
          boolean isSelectSafeGuard = false;
          // A safeguard that was already bought is neither charged again nor given insured data;
          // isSelectSafeGuard stays false.
          if (mHolder != null && !mHolder.isRepeatBuySafeguard() && mHolder.isSelectSafeguard()) {
            model1 = mHolder.getSafeguardInsured(mChildId);
            model.setSafeguardQuality(safeGuardQuality);
            isSelectSafeGuard = true;
          }
          mPresenter.submitSignUpInfo(model, mCourseFeeDetail.getPaymentAmount(), mSelectCoupons, isSelectSafeGuard,
              model1);
        } else {
          mPresenter.submitSignUpInfo(model, mCourseFeeDetail.getPaymentAmount(), mSelectCoupons,
                          false, null);
        }
      }
    }
  }

  /**
   * Final overload, which builds and sends every fee request. Any exception is caught and printed,
   * so a failed build leaves the current fee display unchanged.
   */
  protected final void computeFee(String childId, boolean refreshDefault, boolean isSelect, String safeQuality) {
    try {
      if (mPresenter != null && mQualityComponent != null) {
        OrderProductModel model = new OrderProductModel();
        ProductQuality quality = mQualityComponent.getProductQuality();
        if (quality != null) {
          model.setQuality(quality.getQuality());
          model.setProductId(mProductId);
          String unitCode = quality.getUnitCode();
          if (StringUtils.isEqual(PriceUnit.SEMESTER.getUnitCode(), unitCode) && !mSafeguardQualityChange) {
            safeQuality = "";
          }
          model.setUnitCode(unitCode);
          model.setChildId(childId);
          List<OrderProductModel.OrderAttribute> orderAttribute = new ArrayList<>();
          if (isSupportGrade()) {
            List<IFilterCategory> selectFilters = mPriceFilterLayout.getAllSelectFilter();
            orderAttribute
                .add(new OrderProductModel.OrderAttribute(selectFilters.get(0).getFilterItems().get(0).getId()));
          }
          if (isSupportMeals()) {
            orderAttribute
                .add(new OrderProductModel.OrderAttribute(
                        mMealsOptionView.getSelectFilters().getFilterItems().get(0).getId()));
          }

          model.setAttributeList(orderAttribute);
        }
        if (mSupportStartTime) {
          String startTime = mTvEnterTime.getText().toString().trim();
          // An empty start-date label is sent as 0.
          model.setStartTime(StringUtils.isEmpty(startTime) ? 0L : DateUtils2
                  .stringToMillis(startTime, "yyyy-MM-dd"));
        }
        if (isSupportSafeGuard()) {
          model.setSafeguardQuality(safeQuality);
        }
        // The fifth argument flags a child change: the last successful child "a" and a request for
        // "b" give true.
        mPresenter.computeFee(model, mSelectCoupons, childId, refreshDefault, !StringUtils.isEqual(childId, mChildId), isSelect);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * On success it draws the fees, records the child, syncs the highlight and then updates the
   * safeguard form. initSafeGuard must come first, because the holder is created lazily.
   */
  @Override
  public void computeFeeFinish(boolean isSuccess, String childId, CourseFeeDetail mData, String message) {
    if (isSuccess) {
      initCourseFeeDetail(mData);
      mChildId = childId;
      notifyChildSelect(childId);
      if (isSupportSafeGuard()) {
        initSafeGuard();
        mHolder.updateSafeguardForm(mData.getSafeguardPrice(), mData.getSafeguardProduct(),
            mData.isRepeatBuySafeguard(), mData.getRepeatBuySafeguardTips());
      }
    } else {
      showToast(message);
    }
  }

  /**
   * The safeguard stub is made visible before the selector is built, so later fee results have an
   * area to inflate into.
   */
  @Override
  public void getChildListFinish(boolean isSuccess, List<FilterChildInfo> childInfos) {
    if (isSuccess) {
      if (isSupportSafeGuard()) {
        mSafeguardStub.setVisibility(View.VISIBLE);
      }
      initChildFilterViews(childInfos);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_base_sign_up;
  }

  protected void initCourseAttribute(SimpleCourseProductModel model) {
    CourseHelper.bindAttribute(mCourseAttribute, model);
  }

  /**
   * mEntCourseProduct must be stored first because every isSupport* check reads it. The order of
   * adds puts grade prices, then quantity, then meals in the option container. The closing
   * computeFee is a no-op until the child selector exists.
   */
  protected void initCourseProductUI(EntCourseProductModel model) {
    mEntCourseProduct = model;
    initEntAndCourseInfo(model);
    if (isSupportGrade()) {
      initCourseGradePrice();
    }
    initProductQuality();
    if (isSupportMeals()) {
      initMealOptions();
    }
    CourseHelper.bindRefundExplain(mRefundExplain, model.getRefundExplainModel());
    initStartTime();
    computeFee(true);
  }

  @Override
  protected void initEventAndData() {
  }

  @Override
  protected void initInject() {
    getFragmentComponent().injectBaseSignUpFragment(this);
  }

  /**
   * Returns the holder's last selection state, true when safeguard is supported but the holder
   * does not exist yet, and false when safeguard is unsupported.
   */
  protected boolean isSelectSafeguard() {
    if (isSupportSafeGuard()) {
      if (mHolder != null) {
        return mHolder.isLastSelectSafeguard();
      }
      return true;
    }
    return false;
  }

  protected boolean isSupportGrade() {
    return CourseHelper.isSupportGrade(mEntCourseProduct);
  }

  protected boolean isSupportMeals() {
    return CourseHelper.isSupportMeals(mEntCourseProduct);
  }

  protected boolean isSupportSafeGuard() {
    return CourseHelper.isSupportSafeGuard(mEntCourseProduct);
  }

  @Override
  public boolean isCanLoad() {
    return true;
  }

  /**
   * Reads "productId" and the serialized "product" from the arguments, builds the product
   * controls, then asks for children; the fee follows from getChildListFinish.
   */
  @Override
  protected void load() {
    Bundle data = FragmentArgs.requireArguments(this);
    mProductId = data.getString("productId");
    final EntCourseProductModel model = (EntCourseProductModel) data
        .getSerializable("product");
    initCourseProductUI(model);
    mPresenter.getChildList();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_SELECT_COUPON) {
      if (resultCode == Activity.RESULT_OK) {
        mSelectCoupons = data.getStringExtra("selects");
        computeFee(false);
      }
    } else if (requestCode == 4641) {
      if (resultCode == 3) {
        showToast("取消支付");
      } else if (resultCode == 1) {
        showToast("支付成功");
      } else if (resultCode == 2) {
        showToast("支付失败");
      }
      startActivity(CommonH5ParentActivity.getBrowserIntent(mActivity,
          getString(R.string.order_detail_link) + mOrderId, true));
      ActivityStackUtils.finishActivity(CourseDetailActivity.class.getSimpleName());
      mActivity.finish();
    } else if (REQUEST_ADD_CHILD == requestCode) {
      if (Activity.RESULT_OK == resultCode) {
        updateChildList();
      }
    }
  }

  @OnClick({R.id.ll_coupons_btn, R.id.rl_enter_time, R.id.tv_sign_up, R.id.tv_add_children})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_add_children:
        // 添加小孩
        jump2AddChild();
        break;
      case R.id.tv_sign_up:
        signUp();
        break;
      case R.id.rl_enter_time:
        showDataPiker();
        break;
      case R.id.ll_coupons_btn:
        selectCoupon();
        break;
      default:
        break;
    }
  }

  /**
   * Registered on the grade and meal selectors; their fee updates happen in onItemSelect.
   */
  @Override
  public boolean onItemClick(IFilterItem item) {
    return true;
  }

  /**
   * Any grade or meal selection recomputes the fee for the current child.
   */
  @Override
  public void onItemSelect(IFilterItem item) {
    computeFee(true);
  }

  /**
   * The month unit resets the safeguard form, and the semester unit clears the changed-quantity
   * flag so its safeguard quantity is sent empty. Every unit change then recomputes the fee.
   */
  @Override
  public void onQualityChange(String unitCode) {
    if (isSupportSafeGuard()) {
      if (StringUtils.isEqual(unitCode, PriceUnit.MONTH.getUnitCode())) {
        if (mHolder != null) {
          mHolder.reset();
        }
      }
      if (StringUtils.isEqual(unitCode, PriceUnit.SEMESTER.getUnitCode())) {
        mSafeguardQualityChange = false;
      }
      computeFee(true);
    } else {
      computeFee(true);
    }
  }

  /**
   * On success it records the order id and goes straight to payment; on failure it only shows the
   * message.
   */
  @Override
  public void submitSignUpInfoFinish(boolean isSuccess, SignUpResponseModel data, String message) {
    if (isSuccess) {
      mOrderId = data.getOrderCustomer().getOrderId();
      showPaymentMethod();
    } else {
      showToast(message);
    }
  }

  public void updateChildList() {
    if (mPresenter != null) {
      mPresenter.getChildList();
    }
  }


  /**
   * Second stage of sign-up: a start date is required when supported. The managed day types check
   * the term start against the chosen date, the elite types check the course start date against
   * today, and those checks either proceed at once or through the dialog callback. House and
   * one-to-one types proceed directly, and other types stop here.
   */
  private void checkOrder(final String childId) {
    if (mSupportStartTime && TextUtils.isEmpty(mTvEnterTime.getText().toString())) {
      showToast("请选择入学时间");
      return;
    }

    if (mEntCourseProduct != null && mEntCourseProduct.getCourseProductModel() != null) {
      ProductTypeCode productType = ProductTypeCode.getProductType(
          mEntCourseProduct.getCourseProductModel().getCatalogCode());
      if (productType != null) {
        switch (productType) {
          case NIGHT_MANAGED_CODE:
          case FULL_MANAGED_CODE:
          case AFTERNOON_MANAGED_CODE:
          case EARLY_MANAGED_CODE:
            if (CourseHelper.isValidDate(mActivity,
                mEntCourseProduct.getCourseProductModel().getStartTime(),
                mTvEnterTime.getText().toString(),
                "该学期已开始了%s天，是否继续报名？", (dialog, which) -> signUpNext(childId))) {
              signUpNext(childId);
            }
            break;
          case HOUSE_MANAGED_CODE:
            signUpNext(childId);
            break;
          case ONE_TO_ONE_INTEREST:
          case ONO_TO_ONE_COACH:
            signUpNext(childId);
            break;
          case INTEREST_ELITE:
          case COACH_ELITE:
            if (CourseHelper.isValidDate(mActivity,
                mEntCourseProduct.getCourseProductModel().getStartDate(),
                DateUtils2.millisToString(System.currentTimeMillis(), "yyyy-MM-dd"),
                "该课程已开始了%s天，是否继续报名？", (dialog, which) -> signUpNext(childId))) {
              signUpNext(childId);
            }
            break;
          default:
            break;
        }
      }
    }
  }

  /**
   * Supplies the safeguard quantity: "1.0" before the holder exists, the holder's value
   * afterwards, and empty when safeguard is unsupported.
   */
  protected void computeFee(String childId, boolean refreshDefault, boolean isSelect) {
    String safeQuality = "";
    if (isSupportSafeGuard()) {
      if (mHolder == null) {
        safeQuality = "1.0";
      } else {
        safeQuality = mHolder.getSafeguardQuantity();
      }
    }
    computeFee(childId, refreshDefault, isSelect, safeQuality);
  }

  protected final void computeFee(String childId, boolean refreshDefault) {
    // Uses the current safeguard selection state.
    computeFee(childId, refreshDefault, isSelectSafeguard());
  }

  /**
   * Entry point for UI-triggered recomputes; it does nothing until both the child selector and the
   * quantity component exist.
   */
  private void computeFee(boolean refreshDefault) {
    if (checkAllFilterSelect()) {
      computeFee(getChildId(), refreshDefault);
    }
  }

}
