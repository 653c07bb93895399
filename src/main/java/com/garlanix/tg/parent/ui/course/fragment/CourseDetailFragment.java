/*
 * Shows the detail screen for one course. It reads the product id and any cached location, finds
 * the location first if none is cached, then asks the presenter for the course detail. The result
 * fills the store header, course name and tags, price attributes, the rebate or special-offer tip,
 * the image list and the allowance panel. Online consult, phone consult and sign-up taps need a
 * login: when the user is logged out, the login screen is started with a request code, and
 * onActivityResult resumes the matching chat, call or enrollment once login returns OK. The
 * entInfo and productBean values set while binding the detail are what those later actions read.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.im.loader.ImageLoader2;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.common.base.fragment.BaseLoadingFragment;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.DistanceUtils;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.common.utils.CallPhoneUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.UmengStats;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.coupons.widget.GuideDialog;
import com.garlanix.tg.parent.ui.course.activity.SignUpActivity;
import com.garlanix.tg.parent.ui.course.adapter.DynamicImageSizeAdapterV2;
import com.garlanix.tg.parent.ui.course.bean.CourseDetailBeanV2;
import com.garlanix.tg.parent.ui.course.bean.DisplayAttribute;
import com.garlanix.tg.parent.ui.course.bean.DisplayProductAttribute;
import com.garlanix.tg.parent.ui.course.contract.CourseDetailContract;
import com.garlanix.tg.parent.ui.course.model.EntInfo;
import com.garlanix.tg.parent.ui.course.model.SimpleCourseProductModel;
import com.garlanix.tg.parent.ui.course.presenter.CourseDetailPresenter;
import com.garlanix.tg.parent.ui.course.utils.ConvertUtils;
import com.garlanix.tg.parent.ui.course.utils.CourseHelper;
import com.garlanix.tg.parent.ui.im.presenter.ImLoginPresenter;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.store.model.PlatformBonuses;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 课程详情
 */

public class CourseDetailFragment extends BaseLoadingFragment<CourseDetailPresenter>
        implements CourseDetailContract.View {
    @BindView(R.id.store_logo)
    ImageView storeLogo;
    @BindView(R.id.ll_course_shop)
    LinearLayout llCourseShop;
    @BindView(R.id.rating_bar)
    MaterialRatingBar ratingBar;
    @BindView(R.id.tv_store_score)
    TextView tvStoreScore;
    @BindView(R.id.iv_course_image)
    ImageView ivCourseImage;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.ll_course_course)
    LinearLayout llCourseCourse;
    @BindView(R.id.tv_course_intro)
    TextView tvCourseIntro;
    @BindView(R.id.ll_course_attribute)
    LinearLayout mLlCourseAttribute;
    @BindView(R.id.tv_remind_msg)
    TextView mTvRemindMsg;
    @BindView(R.id.ll_special_offer_course_tips)
    LinearLayout mLlSpecialOfferCourseTips;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * These request codes differ from each other so that onActivityResult can tell which action to
     * resume after login returns OK.
     */
    private final int ENT_PHONE_LOGIN = 5;
    private final int ENROLL_REQUEST_LOGIN = 6;
    private final int ENROLL_REQUEST_CHAT = 7;

    /**
     * Set only when the loaded detail has a product; until then jump2Enroll does nothing.
     */
    private SimpleCourseProductModel productBean;
    private String mProductId;
    // 定位信息
    private LocationBean mCurrentLocation;

    /**
     * Store info from the last loaded detail; while it is null, contractEnt and showPhoneDialog
     * return without doing anything.
     */
    private EntInfo entInfo;
    /**
     * Created on the first chat request and reused for later ones.
     */
    private ImLoginPresenter mImLoginPresenter;

    public static CourseDetailFragment newInstance(Bundle args) {
        CourseDetailFragment fragment = new CourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isCanLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_detail2;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        // The product id is read from the fragment arguments under the key productId; a cached
        // location, if there is one, lets load skip the locating step.
        mProductId = FragmentArgs.get(this).getString("productId");
        mCurrentLocation = LocationManager.getInstance().getCachedLocation();
    }

    @Override
    protected void initEventAndUI() {
        super.initEventAndUI();
        setToolBar(toolbar, "课程详情");
        mImageList.setLayoutManager(new LinearLayoutManager(mActivity));
        mImageList.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectCourseDetailFragment(this);
    }

    /**
     * With no cached location this runs twice: the first pass starts locating, then
     * onLocationFinish stores the result and calls load again, and that pass fetches the detail.
     * This order makes sure mCurrentLocation is set before initCourseDetail computes the store
     * distance.
     */
    @Override
    protected void load() {
        onLoadingStart();
        if (mCurrentLocation == null) {
            mPresenter.startLocation();
        } else {
            mPresenter.getCourseDetail(mProductId);
        }
    }

    @Override
    protected void onLoadingSucceed(Object data) {
        // A null result leaves the views as they were.
        if (data != null) {
            initCourseDetail((CourseDetailBeanV2) data);
        }
    }

    @Override
    public void onLocationFinish(boolean locationSuccess, LocationBean locationBean) {
        if (locationSuccess) {
            mCurrentLocation = locationBean;
            load();
        } else {
            // A failed location is reported as a network error, so the detail is never requested
            // without a location.
            onLoadingFailure(ErrorFactory.networkError());
        }
    }

    /**
     * Bonus list from the last detail; the allowance views are shown only when this list is
     * non-empty.
     */
    private List<PlatformBonuses> platformBonuses;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_store_distance)
    TextView tvStoreDistance;
    @BindView(R.id.ll_allowance)
    LinearLayout llAllowance;
    @BindView(R.id.image_list)
    RecyclerView mImageList;
    @BindView(R.id.tv_course_rebate)
    TextView mTvCourseRebate;
    @BindView(R.id.ll_course_rebate)
    LinearLayout mLlCourseRebate;
    @BindView(R.id.ll_store_address)
    RelativeLayout llStoreAddress;
    @BindView(R.id.tv_allowance_tip)
    TextView tvAllowanceTip;

    /**
     * Fills every section from one detail response. Sections whose source object is null keep
     * their earlier contents. The tag row, the attribute list and the allowance rows are cleared
     * before they are rebuilt, so a second load does not add duplicate children.
     */
    private void initCourseDetail(CourseDetailBeanV2 courseDetailBean) {
        platformBonuses = courseDetailBean.getPlatformBonuses();
        if (courseDetailBean.getEntInfo() != null) {
            entInfo = courseDetailBean.getEntInfo();
            ImageLoader2.load(mActivity, courseDetailBean.getEntInfo().getLogo()).placeholder(R.mipmap.ic_default_logo)
                    .error(R.mipmap.ic_default_logo)
                    .transform(new GlideRoundTransform(mActivity, 3))
                    .into(storeLogo);
            tvStoreName.setText(courseDetailBean.getEntInfo().getName());
            // The average score is concatenated into a string and parsed by NumberUtils.toFloat
            // for the rating bar, and the same string form is shown as the score text.
            ratingBar.setRating(NumberUtils.toFloat("" + courseDetailBean.getEntInfo().getAverage_score()));
            tvStoreScore.setText("" + courseDetailBean.getEntInfo().getAverage_score());
            tvStoreAddress.setText(courseDetailBean.getEntInfo().getAddress());
            // mCurrentLocation is non-null here because load only requests the detail once a
            // location has been cached or found.
            tvStoreDistance.setText(DistanceUtils.calculateDistance(mCurrentLocation.getLat(), mCurrentLocation.getLng()
                    , courseDetailBean.getEntInfo().getLat(), courseDetailBean.getEntInfo().getLon()));
        }
        if (courseDetailBean.getProduct() != null) {
            productBean = courseDetailBean.getProduct();
            // Product type 2 shows the remind-message tip; any other type may show the rebate line
            // instead.
            if (productBean.getProductType() == 2) {
                mTvRemindMsg.setText(courseDetailBean.getRemindMsg());
                mLlSpecialOfferCourseTips.setVisibility(View.VISIBLE);
            } else {
                //返利比例不等于空则显示返利规则的布局
                if (courseDetailBean.getIntegrationDes() != null &&
                        !StringUtils.isEmpty(courseDetailBean.getIntegrationDes().getDesProportion()) &&
                        !StringUtils.isEmpty(courseDetailBean.getIntegrationDes().getToastProportion())) {
                    mLlCourseRebate.setVisibility(View.VISIBLE);
                    final String content = courseDetailBean.getIntegrationDes().getDesProportion() + "返利规则";
                    SpannableString spannableString = new SpannableString(content);
                    //设置点击部分
                    int rules = content.indexOf("返利规则", 0);
                    if (rules != -1) {
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // Draws the link in a fixed blue with no underline instead of the
                                // default link style.
                                super.updateDrawState(ds); ds.setColor(0xff01a1ed);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(@NonNull View widget) {
                                // The dialog shows toastProportion, which the enclosing condition
                                // has already checked is not empty.
                                showAlertDialog(courseDetailBean.getIntegrationDes().getToastProportion());
                            }
                        }, rules, rules + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    // LinkMovementMethod is what sends taps on the text to the ClickableSpan;
                    // without it, onClick would never fire.
                    mTvCourseRebate.setMovementMethod(LinkMovementMethod.getInstance());
                    mTvCourseRebate.setText(spannableString);
                }
            }
            // 课程详情
            tvCourseIntro.setText(productBean.getContent());
            ImageLoader2.load(mActivity, productBean.getCover())
                    .placeholder(R.color.default_img_color)
                    .error(R.color.default_head_color)
                    .transform(new GlideRoundTransform(mActivity, 3))
                    .into(ivCourseImage);
            //课程名称
            if (productBean.getCatalogName() != null)
                tvCourseName.setText("【" + productBean.getCatalogName() + "】" + courseDetailBean.getProduct().getTitle());
            else
                tvCourseName.setText(courseDetailBean.getProduct().getTitle());
            if (productBean.getTags() != null) {
                llCourseCourse.setVisibility(View.VISIBLE);
                if (llCourseCourse.getChildCount() > 0)
                    llCourseCourse.removeAllViews();
                // Tags are comma-separated, and entries that are blank once spaces are removed are
                // skipped. For example, "art, ,music" gives two views, "art" and "music"; the tags
                // that are kept are shown untrimmed.
                String[] tags = productBean.getTags().split(",");
                for (String tag : tags) {
                    if (!tag.trim().replace(" ", "").equals("")) {
                        //标签布局
                        LinearLayout.LayoutParams mTagLayoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Each tag gets a 5dp left margin and 5dp by 3dp padding, converted to
                        // pixels for the screen density.
                        mTagLayoutParams.setMargins(DensityUtils.dpToPx(mActivity, 5), 0, 0, 0);
                        TextView tagView = new TextView(mActivity);
                        tagView.setText(tag);
                        tagView.setTextSize(12);
                        tagView.setPadding(DensityUtils.dpToPx(mActivity, 5), DensityUtils.dpToPx(mActivity, 3),
                                DensityUtils.dpToPx(mActivity, 5), DensityUtils.dpToPx(mActivity, 3));
                        tagView.setBackgroundResource(R.drawable.bg_tag_course);
                        tagView.setTextColor(Color.parseColor("#999999"));
                        tagView.setGravity(Gravity.CENTER);
                        tagView.setLayoutParams(mTagLayoutParams);
                        // The gravity is set on the same params object already given to the view,
                        // so it still takes effect.
                        mTagLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                        llCourseCourse.addView(tagView);
                    }
                }
            } else {
                llCourseCourse.setVisibility(View.GONE);
            }
            // If the converted attribute is null, the price text and the attribute list are left
            // untouched.
            DisplayProductAttribute displayProductAttribute =
                    ConvertUtils.convertDetailDisplayAttribute(productBean);
            if (displayProductAttribute != null) {
                tvCoursePrice.setText(displayProductAttribute.getDisplayPriceAttribute());
                // Cleared before binding so that repeated loads do not stack attribute rows.
                mLlCourseAttribute.removeAllViews();
                if (!ListUtils.isEmpty(displayProductAttribute.getDisplayAttributeList())) {
                    for (DisplayAttribute displayAttribute : displayProductAttribute.getDisplayAttributeList()) {
                        CourseHelper.bindAttribute(mLlCourseAttribute, R.layout.item_course_attribute_multi,
                                displayAttribute.getLabel(), displayAttribute.getName());
                    }
                }
            }
            // A new adapter is built on each load and replaces any earlier image list.
            DynamicImageSizeAdapterV2 adapter = new DynamicImageSizeAdapterV2(productBean.getProductImgVoList());
            mImageList.setAdapter(adapter);
        }
        // The allowance panel starts collapsed to the first bonus; showSingleView reads element 0,
        // which this non-empty branch guarantees exists.
        if (platformBonuses == null || platformBonuses.isEmpty()) {
            tvAllowanceTip.setVisibility(View.GONE);
            llAllowance.setVisibility(View.GONE);
        } else {
            tvAllowanceTip.setVisibility(View.VISIBLE);
            llAllowance.setVisibility(View.VISIBLE);
            showSingleView();
        }
    }

    /**
     * 提示弹框
     *
     * @param content 提示内容
     */
    private void showAlertDialog(String content) {
        // The dialog is shown first and then given an empty title and the supplied content.
        GuideDialog mGuideDialog = new GuideDialog(mActivity);
        mGuideDialog.show();
        mGuideDialog.setTvTitle("");
        mGuideDialog.setTvContent(content);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result resumes an action; cancelling the login leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ENT_PHONE_LOGIN) {
                showPhoneDialog();
            } else if (requestCode == ENROLL_REQUEST_LOGIN) {
                jump2Enroll();
            } else if (requestCode == ENROLL_REQUEST_CHAT){
                contractEnt();
            }
        }
    }

    // 跳转至报名页面
    private void jump2Enroll() {
        if (productBean != null) {
            startActivity(SignUpActivity.getIntent(mActivity, productBean.getId()));
        }
    }

    /**
     * Each consult or sign-up tap checks the login first. When the user is logged out, the login
     * screen is opened with a request code that onActivityResult maps back to an action.
     */
    @OnClick({R.id.rl_online_consult, R.id.rl_phone_consult, R.id.tv_sign_up, 2131363254})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_online_consult:
                // 在线咨询
                if (!isLogin()) {
                    // The result comes back under ENROLL_REQUEST_CHAT, so a successful login
                    // continues with contractEnt.
                    startActivityForResult(LoginActivity.getIntent(mActivity, ENROLL_REQUEST_LOGIN), ENROLL_REQUEST_CHAT);
                } else {
                    contractEnt();
                }
                break;
            case R.id.rl_phone_consult:
                if (!isLogin()) {
                    startActivityForResult(LoginActivity.getIntent(mActivity, ENT_PHONE_LOGIN), ENT_PHONE_LOGIN);
                } else {
                    showPhoneDialog();
                }
                break;
            case R.id.tv_sign_up:
                // 立即报名
                if (!isLogin()) {
                    startActivityForResult(LoginActivity.getIntent(mActivity, ENROLL_REQUEST_LOGIN), ENROLL_REQUEST_LOGIN);
                } else {
                    // 跳转到报名页面
                    jump2Enroll();
                }
                break;
        }
    }

    private boolean isLogin() {
        // The user counts as logged in whenever the login manager holds non-null login info.
        return UserLoginManager.getInstance().getLoginInfo() != null;
    }

    public void contractEnt() {
        // Without store info there is no shop id to open a chat with.
        if(entInfo ==null)return;
        if (mImLoginPresenter == null) {
            mImLoginPresenter = new ImLoginPresenter();
        }
        mImLoginPresenter.getIMShopInfo("" + entInfo.getId(), mActivity);
    }

    private void showPhoneDialog() {
        if (entInfo != null) {
            if (!TextUtils.isEmpty(entInfo.getPhone())) {
                Map<String, String> params = new HashMap<>();
                // Reached only when logged in or right after a successful login, which is why the
                // user's phone is read from the login info. The analytics event joins the caller
                // and store phones with a dash, and joins the store id, name and any agent id with
                // ||; for example, id 12, name A and agent 3 give "12||A||3". The call is dialed
                // after the event is sent.
                params.put("callPhone", UserLoginManager.getInstance().getLoginInfo().getUserInfo().getPhone() + "-" + entInfo.getPhone());
                params.put("shopName", entInfo.getName() + "");
                params.put("shopId", entInfo.getId() + "");
                params.put("userPhone", UserLoginManager.getInstance().getLoginInfo().getUserInfo().getPhone() + "");
                params.put("storeParams", entInfo.getId() + "||" + entInfo.getName()
                        + (!TextUtils.isEmpty(entInfo.getAgentId()) ? "||" + entInfo.getAgentId() : ""));
                UmengStats.onEvent("callPhone", "拨打商家电话", params);
                UmengStats.onCallEvent("9", "课程详情拨打电话-家长端", entInfo.getPhone());
                CallPhoneUtils.callPhone(mActivity, entInfo.getPhone());
            } else {
                // A store without a phone number only gets a toast, and nothing is dialed.
                ToastHelper.showToast("手机号暂不可用");
            }
        }
    }

    /**
     * Expanded view with one row per bonus, each limited to two lines with an ellipsis. Only the
     * last row shows the up arrow, and tapping it collapses back to showSingleView. For example,
     * with 3 bonuses, rows 0 and 1 hide the arrow and row 2 shows it.
     */
    private void showMultiView() {
        if (llAllowance.getChildCount() > 0)
            llAllowance.removeAllViews();
        for (int i = 0; i < platformBonuses.size(); i++) {
            LinearLayout llAllowanceItem =
                    (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.allowance_item_layout, null);
            TextView tvAllowanceType = llAllowanceItem.findViewById(R.id.tv_allowance_type);
            TextView tvAllowanceText = llAllowanceItem.findViewById(R.id.tv_allowance_text);
            tvAllowanceText.setMaxLines(2);
            tvAllowanceText.setEllipsize(TextUtils.TruncateAt.END);
            ImageView ivAllowanceMore = llAllowanceItem.findViewById(R.id.iv_allowance_more);
            tvAllowanceType.setText(platformBonuses.get(i).getTitle());
            tvAllowanceText.setText(platformBonuses.get(i).getContent());
            if (i + 1 == platformBonuses.size()) {
                ivAllowanceMore.setVisibility(View.VISIBLE);
                ivAllowanceMore.setImageResource(R.mipmap.icon_base_arrow_up);
                ivAllowanceMore.setOnClickListener(v -> showSingleView());
            } else {
                ivAllowanceMore.setVisibility(View.GONE);
            }
            llAllowance.addView(llAllowanceItem);
        }
    }

    /**
     * Collapsed view with a single row for the first bonus, whose arrow is always visible and
     * expands to showMultiView. It reads get(0) without a check, so the list must be non-empty.
     */
    private void showSingleView() {
        if (llAllowance.getChildCount() > 0)
            llAllowance.removeAllViews();
        LinearLayout llAllowanceItem =
                (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.allowance_item_layout, null);
        TextView tvAllowanceType = llAllowanceItem.findViewById(R.id.tv_allowance_type);
        TextView tvAllowanceText = llAllowanceItem.findViewById(R.id.tv_allowance_text);
        ImageView ivAllowanceMore = llAllowanceItem.findViewById(R.id.iv_allowance_more);
        ivAllowanceMore.setOnClickListener(v -> showMultiView());
        tvAllowanceType.setText(platformBonuses.get(0).getTitle());
        tvAllowanceText.setText(platformBonuses.get(0).getContent());
        ivAllowanceMore.setVisibility(View.VISIBLE);
        llAllowance.addView(llAllowanceItem);
    }
}
