/*
 * Shows one merchant's course offer, chosen from a list of search results passed in the fragment
 * arguments, and lets the parent book a visit, book a trial, enroll, chat or call.
 * initEventAndData reads the "response" list, builds the MapManager and calls initData, which
 * picks the current merchant by switchEntTimes modulo the list size and fills the toolbar title,
 * photo banner, merchant card, price block and map. Actions that need a login open
 * LoginDialogFragment with a request code, and onActivityResult uses that code to run the action
 * that was held back. The map's lifecycle calls are passed on to MapManager, and TextLineChange is
 * posted after layout to fold a long intro.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.CallPhoneUtils;
import com.garlanix.tg.parent.common.utils.ChatUtils;
import com.garlanix.tg.parent.common.utils.DistanceUtils;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.common.widget.dialog.CommonDialog;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.common.widget.dialog.ToastUtil;
import com.garlanix.tg.parent.enums.AgeStage;
import com.garlanix.tg.parent.enums.CareType;
import com.garlanix.tg.parent.enums.ClassesType;
import com.garlanix.tg.parent.enums.CurrencyType;
import com.garlanix.tg.parent.enums.TimeType;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.course.activity.EntDetailsActivity;
import com.garlanix.tg.parent.ui.course.activity.FillEnrollInfoActivity;
import com.garlanix.tg.parent.ui.course.bean.EntSearchResultParcelableBean;
import com.garlanix.tg.parent.ui.course.contract.CourseContract;
import com.garlanix.tg.parent.ui.course.dialog.EmergencyContactDialog;
import com.garlanix.tg.parent.ui.course.loader.GlideImageLoader;
import com.garlanix.tg.parent.ui.course.presenter.CoursePresenter;
import com.garlanix.tg.parent.ui.image.activity.PreviewActivity;
import com.garlanix.tg.parent.ui.login.LoginDialogFragment;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.map.util.MapContract;
import com.garlanix.tg.parent.ui.map.util.MapManager;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 课程详情
 */

public class CourseFragment extends MVPFragment<CoursePresenter> implements CourseContract.View, EmergencyContactDialog.OnDialogClickListener, MapContract.View {
    /**
     * Simple class name, usable as a tag for this fragment.
     */
    public static final String TAG = CourseFragment.class.getSimpleName();

    @BindView(R.id.img_merchant_pic)
    ImageView entLogo;
    @BindView(R.id.txt_merchant_name)
    TextView nameTv;
    @BindView(R.id.txt_store_name)
    TextView storeNameTv;
    @BindView(R.id.txt_distance)
    TextView distanceTv;
    @BindView(R.id.tv_distance_unit)
    TextView distanceUnitTv;
    @BindView(R.id.show_location)
    MapView mMapView;
    @BindView(R.id.txt_store_location)
    TextView addressTv;
    @BindView(R.id.txt_introduce)
    TextView introTv;// 简介
    @BindView(R.id.txt_introduce_more)
    TextView txtIntroduceMore;// 查看更多
    @BindView(R.id.txt_introduce_all)
    TextView introDetealsTv; //全文
    @BindView(R.id.img_callphone)
    ImageView callphone;

    @BindView(R.id.toolbar_two_title)
    Toolbar mToolbar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.txt_price1)
    TextView pirceLeftTv;
    @BindView(R.id.txt_currency)
    TextView currencyLeftTv;
    @BindView(R.id.txt_discount1)
    TextView discountLeftTv;
    @BindView(R.id.txt_price2)
    TextView priceRightTv;
    @BindView(R.id.txt_currency2)
    TextView currencyRightTv;
    @BindView(R.id.txt_discount2)
    TextView discountRightTv;
    @BindView(R.id.rl_price_left)
    View leftPriceV;
    @BindView(R.id.rl_price_right)
    View rightPirceV;
    @BindView(R.id.ent_info_layout)
    View entInfoV;
    @BindView(R.id.layout_price)
    LinearLayout mLayoutPrice;
    @BindView(R.id.tv_month_price)
    TextView mMonthPrice;
    @BindView(R.id.tv_term_price)
    TextView mTermPrice;
    @BindView(R.id.layout_left_discount)
    RelativeLayout mLayoutLeftDiscount;
    @BindView(R.id.layout_right_discount)
    RelativeLayout mLayoutRightDiscount;
    @BindView(R.id.layout_discount_active)
    LinearLayout mLayoutDiscountPrice;
    @BindView(R.id.tv_discount_month_price)
    TextView mDiscountMonthPrice;
    @BindView(R.id.tv_discount_term_price)
    TextView mDiscountTermPrice;
    @BindView(R.id.tv_discount_price_hint)
    TextView mDiscountPriceHint;
    /**
     * Created in initEventAndData; onResume, onPause, onStop and onDestroy all call it, so they
     * depend on initEventAndData having run first.
     */
    MapManager mMapManager;
    /**
     * Copied from currentEnt each time initData runs, so both ids always match the merchant on
     * screen when an order is submitted.
     */
    private Integer courseId;
    private Long eId;
    /**
     * The merchant now on screen; every click handler and initEntInfo read from it.
     */
    private EntSearchResultParcelableBean currentEnt;
    /**
     * Filled by onContactSubmit and read back in onUpdateSuccess, so the contact is written to the
     * stored login only after the server confirms the update.
     */
    String linkman;
    String linkmanPhone;
    /**
     * Search results from the "response" argument. initData needs at least one entry: with an
     * empty list, get(0) is skipped and the modulo divides by zero.
     */
    private ArrayList<EntSearchResultParcelableBean> response;

    /**
     * Request codes passed to LoginDialogFragment and compared in onActivityResult to decide which
     * action to resume once login is done.
     */
    private final int VISIT_REQUEST_LOGIN = 0x01; // 参观
    private final int EXPERIENCE_REQUEST_LOGIN = 0x02; // 体验
    private final int ENROLL_REQUEST_LOGIN = 0x03; // 优惠报名
    private final int ENT_MESSAGE_LOGIN = 0x04; //咨询
    /**
     * Grows by one on each switch click and is only used modulo the list size, so the choice
     * cycles: with 3 results and 4 clicks the index is 4 % 3 = 1.
     */
    private int switchEntTimes = 0; // 换一换次数

    //字号
    public static class AbsoluteSizeSpan extends StyleSpan {
        private int mSize;

        public AbsoluteSizeSpan(int style,int size){
            super(style);
            mSize = size;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setTextSize(mSize*ds.density);
        }
    }



    /**
     * The map manager must exist before initData, because initData ends by asking it to show both
     * locations.
     */
    @Override
    protected void initEventAndData() {
        response = getArguments().getParcelableArrayList("response");
        mMapManager = new MapManager(mContext, mMapView, null);
        mMapManager.attachView(this);
        mMapManager.setCanGeo2Address(false);
        initData();
    }

    private void initData() {
        // With only one result the same merchant is shown again, and each switch after the first
        // one shows a toast instead of a new merchant.
        if (response.size() == 1){
            currentEnt = response.get(0);
            if (switchEntTimes > 0)
                showLongToast("没有更多商家");
        } else {
            currentEnt = response.get(switchEntTimes % response.size());
        }
        initTitle();
        courseId = currentEnt.getCourseId();
        eId = currentEnt.getId();
        initBanner(currentEnt.getPhotos());
        initEntInfo(currentEnt);
        // Latitude and longitude are narrowed to float before building the LatLng, so only about
        // seven significant digits of the merchant position are kept.
        LatLng entLatLng = new LatLng(currentEnt.getLat().floatValue(), currentEnt.getLon().floatValue());
        // Bundle.getDouble returns 0.0 when the key is absent, so missing "lat"/"lng" arguments
        // place the user's marker at 0,0.
        Double currentLat = getArguments().getDouble("lat");
        Double currentLng = getArguments().getDouble("lng");
        LatLng myLatLng = new LatLng(currentLat, currentLng);
        mMapManager.showMyLocationAndEntLoation(myLatLng, entLatLng);
    }

    /**
     * Image shown in the banner when the merchant has no photos, so the banner is never empty.
     */
    private final String DEFAULT_PHOTO_PLACEHOLDER = "https://files.kidcare.example/default/photo_placeholder.png";
    /**
     * Builds the toolbar subtitle from the searched course: care type plus age stage, and for
     * evening care also class size and time slot, joined with "+". Nothing is set when the course
     * is null. The cast means the host activity must be a SingleFragmentActivity.
     */
    private void initTitle() {
        if (null != currentEnt.getCourse()){
            String condition = CareType.getType(currentEnt.getCourse().getCareTypeId());
            condition += "+" + AgeStage.getStage(currentEnt.getCourse().getAgeId());
            if (currentEnt.getCourse().getCareTypeId() == CareType.EVENING.getCode()){
                condition += "+" + ClassesType.getClasses(currentEnt.getCourse().getClassSizeId());
                condition += "+" + TimeType.getTime(currentEnt.getCourse().getNightcarePointId());
            }

            ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, "当前搜索:", "(" + condition + ")");

        }
    }

    private void initBanner(List<EntSearchResultParcelableBean.PhotosBean> photosBeenGroup) {

        // A null list is replaced by a new one, and an empty one gets the placeholder photo, so
        // the loop below always yields at least one URL.
        if (photosBeenGroup == null || photosBeenGroup.size() ==0){
            if (photosBeenGroup == null) {
                photosBeenGroup = new ArrayList<>();
            }
            EntSearchResultParcelableBean.PhotosBean bean=new EntSearchResultParcelableBean.PhotosBean();
            bean.setFileUrl(DEFAULT_PHOTO_PLACEHOLDER);
            photosBeenGroup.add(bean);
        }

        // URLs are kept in photo order, so the position the banner reports on a click indexes
        // straight into this list for the preview screen.
        final List<String> mImageLists = new ArrayList<>();
        for (EntSearchResultParcelableBean.PhotosBean bean : photosBeenGroup) {
            mImageLists.add(bean.getFileUrl());
        }
        mBanner.setBannerAnimation(DefaultTransformer.class);
        // Pages turn every 3600 ms and images are loaded through GlideImageLoader; start() must
        // come after all settings.
        mBanner.setImages(mImageLists)
                .setDelayTime(3600)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        toPreviewActivity(mImageLists, position);
                    }
                })
                .start();
    }

    /**
     * The cast to ArrayList succeeds because initBanner always passes an ArrayList. The preview
     * receives the whole list under "IMAGE_INFO" and the clicked index under "CURRENT_ITEM".
     */
    private void toPreviewActivity(final List<String> list, int position) {
        Intent intent = new Intent(mActivity, PreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("IMAGE_INFO", (ArrayList<String>) list);
        bundle.putInt("CURRENT_ITEM", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 设置数据
     *
     * @param response
     */
    private void initEntInfo(EntSearchResultParcelableBean response) {
        ImageHelper.loadImageCacheAvatar(mContext, response.getLogo(), entLogo, true);
        nameTv.setText(response.getLinkman());
        storeNameTv.setText(response.getName());
        // DistanceUtils returns the number and its unit as separate entries under "miles" and
        // "unit", which go to two text views.
        Map<String, String> distance = DistanceUtils.buildDistanceInfo(response.getDistance());
        distanceTv.setText(distance.get("miles"));
        distanceUnitTv.setText(distance.get("unit"));
        // The door number is added only when present, so a null one adds nothing rather than the
        // text "null".
        addressTv.setText("地址：" + response.getAddress() + (response.getDoorNum() == null ? "" : response.getDoorNum()));
        introTv.setText(response.getIntro());
        // Posted so it runs after the TextView has laid out the intro; getLineCount is only
        // meaningful once layout is done.
        introTv.post(new TextLineChange(response.getIntro()));

        EntSearchResultParcelableBean.CourseBean course = response.getCourse();
        // A discount of 0 or 1 means no discount and selects the plain price block; any other
        // value shows the struck-through original beside the reduced price.
        double discount = response.getDiscount();
        if (course != null) {
            if (discount == 0 || discount == 1) {
                mLayoutDiscountPrice.setVisibility(View.GONE);
                mLayoutPrice.setVisibility(View.VISIBLE);
                discountRightTv.setText("");
                // Noon and evening care show two prices, per term on the left and per month on the
                // right; the other care types hide the left block and show one price with a month,
                // day or hour unit.
                if (course.getCareTypeId() == CareType.NOONTIME.getCode() || course.getCareTypeId() == CareType.EVENING.getCode()) {
                    leftPriceV.setVisibility(View.VISIBLE);
                    pirceLeftTv.setText(course.getTprice() + "");
                    currencyLeftTv.setText(CurrencyType.SEMESTER.getType());
                    // The left discount label is hidden only when the term discount is not
                    // positive; it is not made visible here otherwise.
                    if (!(course.getTdiscount() > 0)) {
                        discountLeftTv.setVisibility(View.GONE);
                    }
                    priceRightTv.setText(course.getMprice() + "");
                    currencyRightTv.setText(CurrencyType.MONTH.getType());
                } else if (course.getCareTypeId() == CareType.FULLTIME.getCode()) {
                    leftPriceV.setVisibility(View.GONE);
                    priceRightTv.setText(course.getMprice() + "");
                    currencyRightTv.setText(CurrencyType.MONTH.getType());
                } else if (course.getCareTypeId() == CareType.DAYTIME.getCode()) {
                    leftPriceV.setVisibility(View.GONE);
                    priceRightTv.setText(course.getDprice() + "");
                    currencyRightTv.setText(CurrencyType.DAY.getType());
                } else if (course.getCareTypeId() == CareType.HOUR.getCode()) {
                    leftPriceV.setVisibility(View.GONE);
                    priceRightTv.setText(course.getHprice() + "");
                    currencyRightTv.setText(CurrencyType.HOUR.getType());
                }
            } else {
                mLayoutPrice.setVisibility(View.GONE);
                mLayoutDiscountPrice.setVisibility(View.VISIBLE);
                // Turns the multiplier into a percentage off: a discount of 0.85 gives round(0.15
                // × 100) = 15, shown as "15%".
                int percentDiscount = (int) Math.round((1 - discount) * 100);
                mDiscountPriceHint.setText(getString(R.string.discount_price_hint, percentDiscount + "%"));  //设置折扣活动显示
                // Adds the strike-through flag so the original prices read as crossed out next to
                // the discounted ones.
                mMonthPrice.setPaintFlags(mDiscountMonthPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置文本中划线
                mTermPrice.setPaintFlags(mDiscountTermPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                String rightPrice = "";
                // suffix is the count of trailing characters of the formatted price kept at normal
                // size, and stays -1 if the care type matches no branch.
                int suffix = -1;
                double rightPriceMount = 0;
                String unit ="";
                if (course.getCareTypeId() == CareType.NOONTIME.getCode() || course.getCareTypeId() == CareType.EVENING.getCode()) {
                    mLayoutLeftDiscount.setVisibility(View.VISIBLE);
                    unit =  getString(R.string.per_term_price);
                    rightPrice = String.format(unit,course.getTprice());
                    String monthPrice = String.format(getString(R.string.per_month_price),course.getMprice());
                    // The discounted month price uses the same per-month format as the original,
                    // with the amount multiplied by the discount.
                    SpannableString discountMonthSpannable = new SpannableString(String.format(getString(R.string.per_month_price), course.getMprice() * discount)); // 折扣价格
                    // Bolds and enlarges all but the last three characters; Math.max keeps the
                    // span end at zero or more for strings shorter than three characters.
                    discountMonthSpannable.setSpan(new AbsoluteSizeSpan(Typeface.BOLD, 18), 0, Math.max(0, discountMonthSpannable.length() - 3), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mMonthPrice.setText(monthPrice);
                    mDiscountMonthPrice.setText(discountMonthSpannable);
                    // The term format leaves four trailing characters unstyled; the month, day and
                    // hour formats below leave three.
                    suffix = 4;
                    rightPriceMount = course.getTprice();

                } else if (course.getCareTypeId() == CareType.FULLTIME.getCode()) {
                    mLayoutLeftDiscount.setVisibility(View.GONE);
                    unit = getString(R.string.per_month_price);
                    rightPrice = String.format(unit, course.getMprice());
                    suffix = 3;
                    rightPriceMount = course.getMprice();
                } else if (course.getCareTypeId() == CareType.DAYTIME.getCode()) {
                    mLayoutLeftDiscount.setVisibility(View.GONE);
                    unit = getString(R.string.per_day_price);
                    rightPrice = String.format(unit, course.getDprice());
                    suffix = 3;
                    rightPriceMount = course.getDprice();
                } else if (course.getCareTypeId() == CareType.HOUR.getCode()) {
                    mLayoutLeftDiscount.setVisibility(View.GONE);
                    unit = getString(R.string.per_hour_price);
                    rightPrice = String.format(unit, course.getHprice());
                    suffix = 3;
                    rightPriceMount = course.getHprice();
                }
                // Formats the discounted amount with the unit chosen above: a monthly price of
                // 2000 with a discount of 0.8 is formatted from 1600.0.
                String resultPrice = String.format(unit,rightPriceMount * discount);
                // Only applied when a care type matched (suffix > 0) and the text is longer than
                // the suffix, so the span end stays positive; otherwise both right-hand price
                // views keep their old text.
                if (suffix > 0 && resultPrice.length() > suffix) {
                    SpannableString discountSpannable = new SpannableString(resultPrice);
                    discountSpannable.setSpan(new AbsoluteSizeSpan(Typeface.BOLD, 18), 0, resultPrice.length() - suffix, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置价格字号
                    mTermPrice.setText(rightPrice);
                    mDiscountTermPrice.setText(discountSpannable);
                }
            }
        }
    }


    /**
     * 提交参观预约订单结果
     */
    @Override
    public void onSubmitVisitOrderSuccess(Boolean isSuccess, String msg) {
        // On success the call button is revealed so the parent can phone the merchant; on failure
        // the server message is shown.
        if (isSuccess) {
            showTipsDialog(getString(R.string.txt_bespeak_success));
            callphone.setVisibility(View.VISIBLE);
        } else
            showLongToast(msg);
    }

    /**
     * 提交体验课订单结果
     */
    @Override
    public void onSubmitTrialOrderSuccess(Boolean isSuccess, String msg) {
        if (isSuccess) {
            showTipsDialog(getString(R.string.txt_experience_success));
            callphone.setVisibility(View.VISIBLE);
        } else
            showLongToast(msg);
    }

    /**
     * Single handler for all bound buttons, told apart by view id.
     */
    @OnClick({R.id.btn_course_enrollment, R.id.ent_info_layout, R.id.img_callphone, R.id.img_message, R.id.rl_switch,R.id.rl_visit, R.id.rl_experience})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_callphone: //打电话
                // Calling is skipped when the merchant has no phone number.
                if (currentEnt.getPhone() != null) {
                    CallPhoneUtils.callPhone(mActivity,currentEnt.getPhone());
                }
                break;
            case R.id.img_message:  //发送信息
                // Chat needs a login; the code ENT_MESSAGE_LOGIN goes with the login dialog so the
                // result can be matched.
                if (!isLogin()) {
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    LoginDialogFragment dialogFragment = LoginDialogFragment.newInstance(this, ENT_MESSAGE_LOGIN);
                    // Setting this fragment as target sends the login result to this fragment's
                    // onActivityResult with the same request code.
                    dialogFragment.setTargetFragment(this,ENT_MESSAGE_LOGIN);
                    dialogFragment.show(fm, LoginDialogFragment.TAG);
                } else {
                    contractEnt();
                }
                break;
            case R.id.rl_switch: // 换一换
                // The loading dialog methods are empty overrides in this class, so the switch
                // shows no progress; initData runs synchronously on the list already held.
                showLoadingDialog("正在寻找商家...");
                switchEntTimes ++;
                initData();
                dismissLoadingDialog();
                break;
            case R.id.rl_visit: // 参观
                if (!isLogin()) {
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    LoginDialogFragment dialogFragment = LoginDialogFragment.newInstance(this, VISIT_REQUEST_LOGIN);
                    dialogFragment.setTargetFragment(this,VISIT_REQUEST_LOGIN);
                    dialogFragment.show(fm, LoginDialogFragment.TAG);
                } else {
                    mPresenter.submitVisitOrder(courseId, eId);
                }
                break;
            case R.id.rl_experience: // 体验
                if (!isLogin()) {
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    LoginDialogFragment dialogFragment = LoginDialogFragment.newInstance(this, EXPERIENCE_REQUEST_LOGIN);
                    dialogFragment.setTargetFragment(this,EXPERIENCE_REQUEST_LOGIN);
                    dialogFragment.show(fm, LoginDialogFragment.TAG);
                } else {
                    // A trial with no price set is submitted with a price of 0.
                    float trialPrice = 0;
                    if (currentEnt.getCourse().getTrialPrice() != null)
                        trialPrice = currentEnt.getCourse().getTrialPrice().floatValue();
                    mPresenter.submitTrialOrder(trialPrice, courseId, eId);
                }
                break;
            case R.id.btn_course_enrollment: // 填写报名信息
                if (!isLogin()) {
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    LoginDialogFragment dialogFragment = LoginDialogFragment.newInstance(this, ENROLL_REQUEST_LOGIN);
                    dialogFragment.show(fm, LoginDialogFragment.TAG);
                } else {
                    jume2Enroll();
                }
                break;
            case R.id.ent_info_layout:
                //跳转到商家详情
                Bundle bundle = new Bundle();
                bundle.putLong("eId", eId);
                bundle.putString("eCode",currentEnt.getEcode());
                startActivity(EntDetailsActivity.getIntent(mContext, bundle));
                break;
        }

    }

    /**
     * Passes the current merchant and the search "params" taken from this fragment's arguments on
     * to the enrollment form.
     */
    private void jume2Enroll() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("response", currentEnt);
        bundle.putSerializable("params",getArguments().getSerializable("params"));
        startActivity(FillEnrollInfoActivity.getIntent(mContext, bundle));
    }

    /**
     * 判断是否已经登录
     */
    private boolean isLogin() {
        // Logged in means UserLoginManager holds a current login user; nothing else is checked.
        boolean result = false;
        UserLoginInfo user = UserLoginManager.getInstance().getCurrentLoginUser();
        if (user != null) {
            result = true;
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode picks the action, and each branch repeats what onClick would have done
        // after its login check passed.
        if (requestCode == VISIT_REQUEST_LOGIN) { // 参观
            mPresenter.submitVisitOrder(courseId, eId);
        } else if (requestCode == EXPERIENCE_REQUEST_LOGIN) { //体验
            float trialPrice = 0;
            if (currentEnt.getCourse().getTrialPrice() != null)
                trialPrice = currentEnt.getCourse().getTrialPrice().floatValue();
            mPresenter.submitTrialOrder(trialPrice, courseId, eId);
        } else if (requestCode == ENROLL_REQUEST_LOGIN) { // 报名
            jume2Enroll();
        }
    }

    /**
     * 体验/观看 弹出提示
     *
     * @param tips
     */
    private void showTipsDialog(String tips) {
        // Gets a CommonDialog from DialogFactory and sets the tip text as its content.
        CommonDialog dialog = DialogFactory.getCommonDialog(mContext);
        dialog.setContent(tips);

    }

    /**
     * 更新紧急联系人信息结果
     *
     * @param isSuccess
     * @param msg
     */
    @Override
    public void onUpdateSuccess(Boolean isSuccess, String msg) {
        // After the server accepts the new emergency contact, the values kept by onContactSubmit
        // are copied into the stored login info and saved, and then a trial order is submitted
        // with a null price.
        if (isSuccess) {
            UserLoginInfo loginInfo = UserLoginManager.getInstance().getCurrentLoginUser();
            if (loginInfo != null) {
                loginInfo.getUserInfo().setLinkman(linkman);
                loginInfo.getUserInfo().setLinkman_phone(linkmanPhone);
                UserLoginManager.getInstance().saveLoginInfo(loginInfo);
            }
            mPresenter.submitTrialOrder(null, courseId, eId);
        } else {
            ToastUtil.showLongToast(msg);

        }
    }

    /**
     * 填写紧急联系人信息
     *
     * @param linkman
     * @param linkmanPhone
     */
    @Override
    public void onContactSubmit(String linkman, String linkmanPhone) {
        // Kept on the fragment before the request goes out, because onUpdateSuccess only receives
        // a success flag and message.
        this.linkman = linkman;
        this.linkmanPhone = linkmanPhone;
        mPresenter.updateEmergencyContact(linkman, linkmanPhone);
    }

    /**
     * 跳转聊天页面
     */
    public void contractEnt() {
        // Opens a chat with the merchant's user id, titled with the merchant's contact name.
        ChatUtils.openChatActivity(getActivity(), currentEnt.getUId(), currentEnt.getLinkman());
    }


    @Override
    protected void initInject() {
        getFragmentComponent().injectCourseFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }

    /**
     * The arguments must hold the "response" list, "lat" and "lng" doubles and the "params"
     * serializable that initEventAndData, initData and jume2Enroll read.
     */
    public static CourseFragment newInstance(Bundle args) {
        CourseFragment fragment = new CourseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The map callbacks below are left empty; this screen only uses MapManager to show the user's
     * and the merchant's markers.
     */
    @Override
    public void onDrag() {
    }

    @Override
    public void onSearchFinish(Boolean isSuccess, SuggestionResultObject result) {

    }

    @Override
    public void onLocationFinish(LocationBean location, int error, String reason) {

    }

    @Override
    public void onGeo2addressFinish(Boolean isSuccess, int error, Geo2AddressResultObject result) {

    }


    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog() {

    }


    // call map
    @Override
    public void onResume() {
        // Each lifecycle call is passed to the map manager before the framework's own handling.
        mMapManager.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mMapManager.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Detaches this fragment from the map manager as the fragment is destroyed.
        mMapManager.detachView();
        super.onDestroy();
    }

    @Override
    public void onStop() {

        mMapManager.onStop();
        super.onStop();
    }

    /**
     * 获取TextView行数，超过3行时折叠并显示“全文”
     */
     class TextLineChange implements Runnable {

        private String content;
        public TextLineChange(String content){
            this.content =  content;
        }

        @Override
        public void run() {
            // More than three lines: cut the preview to three and show the toggle labelled "全文".
            if (introTv.getLineCount() > 3) {
                introTv.setLines(3);
                introTv.setVisibility(View.VISIBLE);
                introDetealsTv.setVisibility(View.GONE);
                txtIntroduceMore.setText("全文");
                txtIntroduceMore.setVisibility(View.VISIBLE);
                txtIntroduceMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle's state is read from its own label: "全文" means folded, so a
                        // click shows the full text view and changes the label to "收起"; any other
                        // label folds it back.
                        if (txtIntroduceMore.getText().toString().indexOf("全文") > -1) {
                            introTv.setVisibility(View.GONE);

                            introDetealsTv.setVisibility(View.VISIBLE);
                            introDetealsTv.setText(content);

                            txtIntroduceMore.setText("收起");
                        } else {
                            introDetealsTv.setVisibility(View.GONE);

                            introTv.setVisibility(View.VISIBLE);
                            introTv.setText(content);

                            txtIntroduceMore.setText("全文");
                        }
                    }
                });
            } else {
                // Three lines or fewer: the preview shows everything, so the full text view and
                // the toggle are hidden.
                introTv.setVisibility(View.VISIBLE);
                introDetealsTv.setVisibility(View.GONE);
                txtIntroduceMore.setVisibility(View.GONE);
            }
        }
    }
}
