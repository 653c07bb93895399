/*
 * Drives one care-type tab of the home search screen. It builds age-stage tabs and meal,
 * class-size and time pickers, and asks SearchPresenter for a course price whenever the age stage,
 * location or evening options change. A price result enables the search button and keeps the
 * returned course id. Pressing search runs the checks in checkNotNull, fills mParams and asks the
 * presenter for matching providers; the SearchContract.View callbacks then open CourseActivity
 * with the results, the parameters and the coordinates. The care type comes in the arguments
 * written by newInstance and decides which tabs, meals and evening-only fields appear, while
 * banner ads, code scanning and the recommendation and merchant screens share one click handler.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.api.home.CareTypeList;
import com.garlanix.tg.parent.api.home.GetPrice;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.PermissionsUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.ViewUtils;
import com.garlanix.tg.parent.common.widget.dialog.ContentDialog;
import com.garlanix.tg.parent.common.widget.dialog.ToastUtil;
import com.garlanix.tg.parent.common.widget.popup.CommonPopupWindow;
import com.garlanix.tg.parent.enums.AgeStage;
import com.garlanix.tg.parent.enums.CareType;
import com.garlanix.tg.parent.enums.ClassesType;
import com.garlanix.tg.parent.enums.TimeType;
import com.garlanix.tg.parent.ui.course.activity.CourseActivity;
import com.garlanix.tg.parent.ui.course.bean.EntSearchResultBean;
import com.garlanix.tg.parent.ui.course.bean.EntSearchResultParcelableBean;
import com.garlanix.tg.parent.ui.course.bean.SearchParamBean;
import com.garlanix.tg.parent.ui.course.loader.GlideImageLoader;
import com.garlanix.tg.parent.ui.h5.CommonH5Activity;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.home.component.FoodSelectorPopupWindow;
import com.garlanix.tg.parent.ui.home.contract.SearchContract;
import com.garlanix.tg.parent.ui.home.presenter.SearchPresenter;
import com.garlanix.tg.parent.ui.map.LocationSelectActivity;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.mine.activity.MerchantSigninActivity;
import com.garlanix.tg.parent.ui.mine.activity.RecommendActivity;
import com.garlanix.tg.parent.ui.mine.activity.ScanActivity;
import com.garlanix.tg.parent.ui.search.activity.ScanSearchEntActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class SearchItemFragment extends MVPFragment<SearchPresenter> implements SearchContract.View {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.txt_classes)
    TextView mTxtClasses;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_location)
    TextView mTxtLocation;
    @BindView(R.id.txt_food)
    TextView txtFood;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.layout_select_classes)
    LinearLayout layoutClasses;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.txt_service_content)
    TextView mTxtServiceContent;

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.cv_ad)
    View adV;
    @BindView(R.id.cv_search)
    View searchV;
    @BindView(R.id.layout_service_content)
    LinearLayout mLayoutServiceContent;
    /**
     * Argument key read in initEventAndData; newInstance writes the same literal, so the two must
     * stay equal.
     */
    private final String CARE_TYPE = "CARE_TYPE";
    //默认选中tab
    private static final int DEFAULT_SELECTED_TAB = 3;

    private static final int VISIT_REQUEST_LOGIN = 1;
    //请求选取位置
    private static final int LOCATION_RESULT = 1;
    /**
     * Request code for ScanActivity; onActivityResult tells the scan result apart from the
     * location picker by this value.
     */
    private static final int REQUEST_CODE_SCAN = 0x111;

    /**
     * Sent as the counts parameter of each search.
     */
    private static final int PAGE_SIZE = 16;
    /**
     * Care type code from the arguments; codes of 6 and above hide the search card and skip
     * banners and pricing.
     */
    private int mCareType;
    /**
     * Currently selected age-stage code; getTopTitle overwrites it on every tab change, and
     * getPrice sends it as ageId.
     */
    private int mAgeStage = AgeStage.FOUR.getCode();
    private Map<String, Object> mParams;
    /**
     * Course id from the last price result; it stays 0 until getPriceSucceed gets a result, and
     * initParams sends it as courseId.
     */
    private int mCourseId;
    private LocationBean mLocation;
    /**
     * Set only by updateAddress; checkNotNull refuses to search until it is true.
     */
    private boolean isLocation = false;
    /**
     * Result codes of checkNotNull, each mapped by doSearch to a toast or to the search itself.
     */
    private static final int SEARCH_ALLOW = 0;
    private static final int SEARCH_LOCATION = 1;
    private static final int SEARCH_CLASS_SIZE = 2;
    private static final int SEARCH_TIME = 3;

    @Override
    protected void initInject() {
        // Fills mPresenter through the fragment component; every presenter call below depends on
        // it.
        getFragmentComponent().injectSearchItemFragment(this);
    }

    @Override
    protected void initEventAndData() {
        if (getArguments() != null)
            mCareType = getArguments().getInt(CARE_TYPE);
        ViewUtils.setTextViewContent(mTxtServiceContent, CareType.getType(mCareType) + "服务内容介绍");

        mParams = new HashMap<>();

        // Hidden here; getTopTitle shows it again only for the evening care type.
        layoutClasses.setVisibility(View.GONE);

        // For care codes of 6 or above the search card gives way to the no-data layout; showBanner
        // and getTopTitle also stop early for these codes.
        if (mCareType >= 6) {
            layoutNoData.setVisibility(View.VISIBLE);
            searchV.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
        }
        mBanner.setBannerAnimation(DefaultTransformer.class);
        initMealSelection();
        initTabLayout();
    }

    /**
     * Builds one custom tab per age stage, each tagged with its AgeStage code so the listener can
     * read the code back; the care type decides which slice of AgeStage.values() appears.
     */
    private void initTabLayout() {
        if (mCareType == CareType.NOONTIME.getCode()) {
            // Noon care shows the stages from array index FOUR.getCode() - 1 to the end, and
            // mAgeStage keeps its FOUR default.
            for (int i = AgeStage.FOUR.getCode() - 1; i < AgeStage.values().length; i++) {
                View tab = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_layout_text, null);
                tab.setTag(AgeStage.values()[i].getCode());
                TextView title = (TextView) tab.findViewById(R.id.tv_title);
                tabLayout.addTab(tabLayout.newTab().setCustomView(tab));
                title.setText(AgeStage.values()[i].getStage());
            }
        } else if (mCareType == CareType.FULLTIME.getCode()) {
            // Full-time care shows only the stages before that index, so the starting stage
            // becomes ONE.
            for (int i = 0; i < AgeStage.FOUR.getCode() - 1; i++) {
                View tab = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_layout_text, null);
                tab.setTag(AgeStage.values()[i].getCode());
                TextView title = (TextView) tab.findViewById(R.id.tv_title);
                tabLayout.addTab(tabLayout.newTab().setCustomView(tab));
                title.setText(AgeStage.values()[i].getStage());
            }
            mAgeStage = AgeStage.ONE.getCode();
        } else if (mCareType == CareType.INTEREST.getCode() || mCareType == CareType.ONEBYONE.getCode()) {
            // Interest and one-to-one care have no age tabs, and mAgeStage stays FOUR.
            tabLayout.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < AgeStage.values().length; i++) {
                View tab = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_layout_text, null);
                tab.setTag(AgeStage.values()[i].getCode());
                TextView title = (TextView) tab.findViewById(R.id.tv_title);
                tabLayout.addTab(tabLayout.newTab().setCustomView(tab));
                title.setText(AgeStage.values()[i].getStage());
            }
            // Preselects the fourth tab before the listener is attached, so the price comes from
            // the explicit getTopTitle call below.
            tabLayout.getTabAt(DEFAULT_SELECTED_TAB).select();
        }
        // Applies the starting stage once: it sets the meals and evening fields and requests a
        // price.
        getTopTitle(mAgeStage);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Reads the stage code from the Integer tag set on the tab's custom view when
                    // it was built.
                    View view = tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView();
                    int tag = (int) view.getTag();
                    getTopTitle(tag);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Resets the meal label to the default for the care type: dinner for evening care, lunch for
     * noon care, no meals otherwise. initParams later parses this text.
     */
    private void initMealSelection() {
        if (mCareType == CareType.EVENING.getCode()) {
            ViewUtils.setTextViewContent(txtFood, "晚餐");
        } else if (mCareType == CareType.NOONTIME.getCode()) {
            ViewUtils.setTextViewContent(txtFood, "午餐");
        } else {
            ViewUtils.setTextViewContent(txtFood, "不含餐");
        }
    }

    /**
     * Care codes of 6 or above show no banner. The banner cycles the ads' thumbnails every 3600
     * ms, and an empty list hides both the card and the banner.
     */
    public void showBanner(final List<Advertisement> ads) {
        if (mCareType >= 6) {
            return;
        }

        final List<String> adPictures = new ArrayList<>();
        for (Advertisement ad : ads) {
            adPictures.add(ad.getThumb());
        }
        if (adPictures.size() > 0) {
            changeViewVisibility(adV, View.VISIBLE);
            changeViewVisibility(mBanner, View.VISIBLE);
            mBanner.setImages(adPictures).setDelayTime(3600)
                    .setImageLoader(new GlideImageLoader())
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Position indexes ads directly because adPictures was built from ads
                            // in the same order; an ad without a URL ignores the click.
                            if (!TextUtils.isEmpty(ads.get(position).getUrl())) {
                                // Opens the ad detail page by the ad's id, not by its URL.
                                CommonH5Activity.startCommonH5Activity(getActivity(),
                                        "详情",
                                        "/ad/toAdDetail?adId=" + ads.get(position).getId(),
                                        true);
                            }
                        }
                    }).start();
        } else {
            changeViewVisibility(adV, View.GONE);
            changeViewVisibility(mBanner, View.GONE);
        }
    }

    /**
     * The null check covers views that are not yet bound.
     */
    private void changeViewVisibility(View view, int state) {
        if (view != null) {
            view.setVisibility(state);
        }
    }

    @OnClick({R.id.btn_search, R.id.layout_food, R.id.layout_select_classes, R.id.layout_location, R.id.layout_time,
            R.id.layout_service_content, R.id.layout_commend_reward, R.id.layout_merchant_signin,
            R.id.layout_scan_search_ent, R.id.iv_commend_reward, R.id.iv_merchant_signin,
            R.id.iv_scan_search_ent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                doSearch();
                break;
            //餐食
            case R.id.layout_food:
                foodPopup();
                break;
            //位置信息
            case R.id.layout_location:
                // The picked location comes back in onActivityResult under LOCATION_RESULT.
                startActivityForResult(LocationSelectActivity.getIntent(mContext), LOCATION_RESULT);
                break;
            //班级规模
            case R.id.layout_select_classes:
                classSizePopup();
                break;
            //托管介绍
            case R.id.layout_service_content:
                // The description is shown from getCareTypeListSucceed once the list arrives.
                mPresenter.getCareTypeList();
                break;
            case R.id.layout_time:
                nightCarePointPopup();
                break;
            case R.id.layout_commend_reward:
            case R.id.iv_commend_reward:
                // Assumes the host is MainActivity; when it reports no login, nothing opens here.
                if (((MainActivity) mActivity).isLogin()) {
                    startActivity(RecommendActivity.getIntent(mActivity));
                }
                break;
            case R.id.layout_merchant_signin:
            case R.id.iv_merchant_signin:
                startActivity(MerchantSigninActivity.getIntent(mContext));
                break;
            case R.id.layout_scan_search_ent:
            case R.id.iv_scan_search_ent:
                scan();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay resumes and pauses only when showBanner has made the banner visible.
        if (mBanner != null && mBanner.getVisibility() == View.VISIBLE) {
            mBanner.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBanner != null && mBanner.getVisibility() == View.VISIBLE) {
            mBanner.stopAutoPlay();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stores the picked LocationBean and passes it to MainActivity. The price is fetched here
        // for every care type except evening care.
        if (requestCode == LOCATION_RESULT && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                if (data.getSerializableExtra("GET_LOCATION") != null) {
                    mLocation = (LocationBean) data.getSerializableExtra("GET_LOCATION");
                    ((MainActivity) getActivity()).notifyUpdateAddress(mLocation);
                    if (mCareType != CareType.EVENING.getCode())
                        getPrice();
                }
            }
        } else if (requestCode == REQUEST_CODE_SCAN && data != null) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            try {
                // Takes the value of the second &-separated pair: for x=1&e=42 the code is 42.
                // Fewer parts throw ArrayIndexOutOfBoundsException, which shows the
                // unrecognised-code toast.
                String ecode = result.split("&")[1].split("=")[1];
                if (!StringUtils.isEmpty(ecode)) {
                    Intent intent = ScanSearchEntActivity.getIntent(mContext);
                    intent.putExtra("eCode", ecode);
                    startActivity(intent);
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                showToast("不能识别该二维码");
            }
        }
    }

    /**
     * Shows the new address and marks a location as chosen so checkNotNull passes that check. It
     * then reruns getTopTitle with the current stage to refresh the price.
     */
    public void updateAddress(LocationBean location) {
        mLocation = location;
        ViewUtils.setTextViewContent(mTxtLocation, mLocation.getAddress());
        isLocation = true;
        getTopTitle(mAgeStage);
    }

    ///////////////////////////////////////////////////////////////////////////
        // 搜索参数
        ///////////////////////////////////////////////////////////////////////////
    private void doSearch() {

        // Only SEARCH_ALLOW sends a request; the other codes toast what is still missing, in the
        // order checkNotNull checks them.
        switch (checkNotNull()) {
            case SEARCH_ALLOW:
                initParams();
                mPresenter.searchEnts(mParams);
                break;
            case SEARCH_LOCATION:
                showToast("请先选择托管地点");
                break;
            case SEARCH_CLASS_SIZE:
                showToast("请先选择托管班级规模");
                break;
            case SEARCH_TIME:
                showToast("请先选择晚托时间点");
                break;
            default:
                break;

        }
    }

    private void initParams() {

        // Meal flags of 0 or 1 are parsed from the label, whose parts are joined by +. For
        // example, 早餐+午餐 gives breakfast 1, lunch 1, dinner 0, and the no-meal text matches none.
        int breakfast = 0, lunch = 0, dinner = 0;

        String[] foods = txtFood.getText().toString().split("\\+");
        for (String food : foods) {
            if ("早餐".equals(food)) {
                breakfast = 1;
            }
            if ("午餐".equals(food)) {
                lunch = 1;
            }
            if ("晚餐".equals(food)) {
                dinner = 1;
            }
        }

        if (mLocation == null) {
            showToast("请先选择您要托管的区域位置");
            return;
        }
        // The shared mParams map is reused, so each search overwrites the previous values under
        // the same keys.
        mParams.put("breakfast", breakfast);
        mParams.put("courseId", mCourseId);
        mParams.put("dinner", dinner);
        mParams.put("lat", mLocation.getLat());
        mParams.put("lon", mLocation.getLng());
        mParams.put("lunch", lunch);
        mParams.put("counts", PAGE_SIZE);

    }

    /**
     * 检查是否满足搜索条件
     *
     * @return 需满足：1、选定位置；2、如果是晚托，需选择班级规模和晚托时间点
     */
    private int checkNotNull() {
        // Location is checked first; then, only for evening care, class size and then time.
        if (!isLocation)
            return SEARCH_LOCATION;

        if (mCareType == CareType.EVENING.getCode() &&
                TextUtils.isEmpty(mTxtClasses.getText().toString())) {
            return SEARCH_CLASS_SIZE;
        }

        if (mCareType == CareType.EVENING.getCode() &&
                TextUtils.isEmpty(txtTime.getText().toString())) {
            return SEARCH_TIME;
        }
        return SEARCH_ALLOW;
    }

    /**
     * APP获取课程价格
     */
    private void getPrice() {
        // No request is made until a location exists.
        if (mLocation == null) return;

        int ageId = mAgeStage;
        int careId = mCareType;
        String city = mLocation.getCity();
        String province = mLocation.getProvince();
        String district = mLocation.getArea();
        int classId = 0;
        Map<String, Object> map = new HashMap<>();
        map.put("ageId", ageId);
        map.put("careId", careId);
        map.put("city", city);
        // An empty or null district is sent as an empty string, so the key is present either way.
        if (!StringUtils.isEmpty(district)) {
            map.put("district", district);
        } else {
            map.put("district", "");
        }
        map.put("province", province);
        // Evening care also needs classId and timePointId, and both must resolve to positive codes
        // or no price is requested. The class label is looked up with contains in SMALL, MIDDLE,
        // then BIGGER.
        if (mCareType == CareType.EVENING.getCode()) {
            if (!TextUtils.isEmpty(mTxtClasses.getText().toString())) {
                if (ClassesType.SMALL.getClasses().contains(mTxtClasses.getText()
                        .toString())) {
                    classId = ClassesType.SMALL.getCode();
                } else if (ClassesType.MIDDLE.getClasses().contains(mTxtClasses
                        .getText().toString())) {
                    classId = ClassesType.MIDDLE.getCode();
                } else if (ClassesType.BIGGER.getClasses()
                        .contains(mTxtClasses.getText().toString())) {
                    classId = ClassesType.BIGGER.getCode();
                }
            }
            int timePointId = TimeType.getCode(txtTime.getText().toString());
            if (classId > 0 && timePointId > 0) {
                map.put("classId", classId);
                map.put("timePointId", timePointId);
                mPresenter.getPrice(map);
            }
        } else {
            // Other care types are priced with age, care type and region only.
            mPresenter.getPrice(map);
        }
    }

    @Override
    public void getPriceSucceed(GetPrice response) {
        // A null result means no course for these options: the server message is shown and search
        // is disabled. Otherwise the course id is kept for initParams.
        if (response.getResult() != null) {
            mCourseId = response.getResult().getId();
            setSearchButtonStyle(true);
        } else {
            showToast(response.getMessage());
            setSearchButtonStyle(false);
        }
    }

    private void setSearchButtonStyle(boolean haveCourse) {
        if (haveCourse) {
            btnSearch.setEnabled(true);
            btnSearch.setBackgroundResource(R.drawable.selector_round_btn_solid);
        } else {
            btnSearch.setEnabled(false);
            btnSearch.setBackgroundResource(R.drawable.bg_btn_search_disable);
        }
    }

    /**
     * Opens CourseActivity with the results, a SearchParamBean built from mParams, and the
     * coordinates. mLocation is set here because a search needs updateAddress to have run first.
     */
    @Override
    public void searchEntSucceed(boolean isSuccess, EntSearchResultBean response, String msg) {
        if (isSuccess) {
            Intent intent = new Intent(mActivity, CourseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("response", response);
            bundle.putSerializable("params", new SearchParamBean(mParams));
            bundle.putDouble("lat", mLocation.getLat());
            bundle.putDouble("lng", mLocation.getLng());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Same as searchEntSucceed, but the results travel as a Parcelable list under the same
     * response key.
     */
    @Override
    public void searchEntsSucceed(boolean isSuccess, ArrayList<EntSearchResultParcelableBean> response, String msg) {
        if (isSuccess) {
            Intent intent = new Intent(mActivity, CourseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("response", response);
            bundle.putSerializable("params", new SearchParamBean(mParams));
            bundle.putDouble("lat", mLocation.getLat());
            bundle.putDouble("lng", mLocation.getLng());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastUtil.showToast(msg);
        }

    }

    @Override
    public void getCareTypeListSucceed(boolean isSuccess, List<CareTypeList> list) {
        if (isSuccess) {
            // The list is indexed by care code minus one, so care type 3 reads element 2.
            String describe = list.get(mCareType - 1).getDescribe();
            showDialog(describe);
        } else {
            showToast("获取托管类型失败");
        }
    }

    private void showDialog(String describe) {
        ContentDialog dialog = new ContentDialog(mActivity);
        dialog.setTitle(CareType.getType(mCareType) + "服务内容介绍");
        dialog.setContent(describe);
    }

    private void foodPopup() {
        // The current label is passed so the popup can start from it; an empty pick shows the
        // no-meals string.
        FoodSelectorPopupWindow popupWindow = new FoodSelectorPopupWindow(mActivity, mCareType);
        popupWindow.showSelector(txtFood.getText().toString());
        popupWindow.setOnSelectedListener(new FoodSelectorPopupWindow.OnSelectedListener() {
            @Override
            public void onSelected(int positon, String result) {
                if (TextUtils.isEmpty(result)) {
                    ViewUtils.setTextViewContent(txtFood, getString(R.string.tips_no_meals));
                } else {
                    ViewUtils.setTextViewContent(txtFood, result);
                }
            }
        });
    }

    private void nightCarePointPopup() {
        CommonPopupWindow popup = new CommonPopupWindow(getActivity());
        // Setting txtTime fires onTimeAfterChange, which prices again once all conditions hold;
        // getPrice turns this text into a time point through TimeType.
        String[] classes = {"至18:00", "至20:00"};
        popup.bindDatas("选择晚托时间点", classes);
        popup.setOnSelectedDataListener(new CommonPopupWindow.OnSelectedDataListener() {
            @Override
            public void onSelectedData(String value) {
                ViewUtils.setTextViewContent(txtTime, value);
            }
        });
    }

    private void classSizePopup() {
        CommonPopupWindow popup = new CommonPopupWindow(getActivity());
        String[] classes = {"小班(2～5人)", "中班(6～10人)", "大班(11～15人)"};
        popup.bindDatas("选择班级规模", classes);
        popup.setOnSelectedDataListener(new CommonPopupWindow.OnSelectedDataListener() {
            @Override
            public void onSelectedData(String value) {
                // Keeps only the first two characters, so 小班(2～5人) becomes 小班, which getPrice then
                // looks up in ClassesType. The change fires onClassesAfterChange.
                String classes = value.substring(0, 2);
                ViewUtils.setTextViewContent(mTxtClasses, classes);
            }
        });
    }

    private void scan() {
        // The scanner starts only when camera permission is granted, and its result returns under
        // REQUEST_CODE_SCAN.
        PermissionsUtils.getCameraPermission(getActivity(), new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    Intent intent = new Intent(getActivity(), ScanActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                }
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
        // pub method
        ///////////////////////////////////////////////////////////////////////////
    public void getTopTitle(int tag) {


        // Used on tab change and address update: it stores the stage, resets meals, toggles the
        // evening-only fields and fetches the price again.
        mAgeStage = tag;
        initMealSelection();

        // Care codes of 6 or above stop after the meal reset, with no price request.
        if (mCareType >= 6)
            return;

        if (mCareType == CareType.EVENING.getCode()) {
            // Layouts may not be bound yet, so visibility changes only when both exist.
            if (layoutTime != null && layoutClasses != null) {
                layoutTime.setVisibility(View.VISIBLE);
                layoutClasses.setVisibility(View.VISIBLE);
            }
        } else if (layoutTime != null && layoutClasses != null) {
            layoutTime.setVisibility(View.GONE);
            layoutClasses.setVisibility(View.GONE);
        }
        getPrice();
    }

    @OnTextChanged(value = R.id.txt_classes, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onClassesAfterChange(CharSequence text) {
        // Reprices only when checkNotNull passes, meaning a location is set and, for evening care,
        // both class and time are filled.
        if (checkNotNull() == SEARCH_ALLOW) {
            getPrice();
        }
    }

    /**
     * 晚托时间点监听事件
     *
     * @param text
     */
    @OnTextChanged(value = R.id.txt_time, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTimeAfterChange(CharSequence text) {
        // Same gate as onClassesAfterChange, for the time label.
        if (checkNotNull() == SEARCH_ALLOW) {
            getPrice();
        }
    }

    /**
     * create fragment
     *
     * @param careType
     * @return
     */
    public static Fragment newInstance(int careType) {
        // The care type travels in the arguments, so the fragment can read it again when it is
        // recreated.
        SearchItemFragment fragment = new SearchItemFragment();
        Bundle args = new Bundle();
        args.putInt("CARE_TYPE", careType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_item;
    }


}
