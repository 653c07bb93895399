/*
 * Lets a parent choose care type, age stage, class size, evening-care time point and meals for one
 * institution, then searches for a matching course and opens the enrollment form. On start it
 * reads either a previous order, which prefills every choice, or just the institution id and code
 * from the launching intent. It then asks the presenter for institution details, which arrive in
 * setEntInfo. Choices are kept only as text in the TextViews. searchEnt turns those labels back
 * into codes through the enum helpers, and the result comes back in searchSuccessed. mParams is
 * shared: searchEnt fills it with meal flags and searchSuccessed adds courseId before passing it
 * on.
 */
package com.garlanix.tg.parent.ui.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.orders.Order;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.common.widget.dialog.CommonDialog;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.common.widget.dialog.ToastUtil;
import com.garlanix.tg.parent.common.widget.popup.CommonPopupWindow;
import com.garlanix.tg.parent.enums.AgeStage;
import com.garlanix.tg.parent.enums.CareType;
import com.garlanix.tg.parent.enums.ClassesType;
import com.garlanix.tg.parent.enums.TimeType;
import com.garlanix.tg.parent.ui.comment.activity.CommentActivity;
import com.garlanix.tg.parent.ui.course.activity.EntDetailsActivity;
import com.garlanix.tg.parent.ui.course.activity.FillEnrollInfoActivity;
import com.garlanix.tg.parent.ui.course.activity.MyCourseActivity;
import com.garlanix.tg.parent.ui.course.bean.EntSearchResultParcelableBean;
import com.garlanix.tg.parent.ui.course.bean.SearchParamBean;
import com.garlanix.tg.parent.ui.home.component.FoodSelectorPopupWindow;
import com.garlanix.tg.parent.ui.search.contract.ScanSerachEntContract;
import com.garlanix.tg.parent.ui.search.presenter.ScanSearchEntPresenter;

import java.util.HashMap;
import java.util.Map;

public class ScanSerachEntFragment extends MVPFragment<ScanSearchEntPresenter> implements ScanSerachEntContract.View {
    /**
     * Care type id from the order that makes the class size and time point rows visible when
     * prefilling.
     */
    private static final int EVENING_CARE_TYPE = 2;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_ent_status)
    ImageView imgEntStatus;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_care_type_name)
    TextView tvCareTypeName;
    @BindView(R.id.tv_age_name)
    TextView tvAgeName;
    @BindView(R.id.tv_class_size_name)
    TextView tvClassSizeName;
    @BindView(R.id.layout_class_size)
    LinearLayout layoutClassSize;
    @BindView(R.id.tv_nightcare_point_name)
    TextView tvNightcarePointName;
    @BindView(R.id.layout_nightcare_point)
    LinearLayout layoutNightcarePoint;
    @BindView(R.id.tv_food_name)
    TextView tvFoodName;

    /**
     * Starts as an empty bean so searchSuccessed can fill it even before setEntInfo replaces it
     * with the server's result.
     */
    private EntSearchResultParcelableBean entSearch = new EntSearchResultParcelableBean();
    private Order.ChildInfoBean child;
    /**
     * First taken from the order or intent, then overwritten by setEntInfo with the id the server
     * returns.
     */
    private Long eId;
    private String ecode;


    @Override
    protected void initInject() {
        getFragmentComponent().injectScanSerachEntFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scan_search_ent;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "请选择课程");
        // Must run before getEntInfo, because it is what sets eId and ecode for that request.
        initEntSearchView();
        mPresenter.getEntInfo(eId, ecode);

    }

    private void initEntSearchView() {
        // Any failure while reading the order is only logged, leaving the views not yet filled
        // empty.
        try {
            Intent intent = mActivity.getIntent();
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                //从订单中回填已选条件
                Order orderList = bundle.getParcelable("order");
                child = orderList.getChildInfo();
                eId = orderList.getE_id();
                ecode = orderList.getEntInfoBean().getEcode();
                tvCareTypeName.setText(orderList.getKeyValue().getCare_type_id());
                tvAgeName.setText(AgeStage.getStage(orderList.getAge_id()));
                if (orderList.getCare_type_id() == EVENING_CARE_TYPE) {
                    layoutClassSize.setVisibility(View.VISIBLE);
                    layoutNightcarePoint.setVisibility(View.VISIBLE);
                    tvClassSizeName.setText(ClassesType.getClasses(orderList.getClass_size_id()));
                    tvNightcarePointName.setText(TimeType.getTime(orderList.getNightcare_point_id()));
                } else {
                    layoutClassSize.setVisibility(View.GONE);
                    layoutNightcarePoint.setVisibility(View.GONE);
                }
                // Each served meal appends its label plus "+", then the trailing "+" is dropped;
                // breakfast and dinner give "早餐+晚餐", the same format getFoodData parses.
                StringBuilder food = new StringBuilder();
                if (orderList.getBreakfast() > 0) {
                    food.append("早餐");
                    food.append("+");
                }
                if (orderList.getLunch() > 0) {
                    food.append("午餐");
                    food.append("+");
                }
                if (orderList.getDinner() > 0) {
                    food.append("晚餐");
                    food.append("+");
                }
                if (food.length() > 0) {
                    food.deleteCharAt(food.length() - 1);
                }
                tvFoodName.setText(food.toString());
            } else {
                //只从intent取机构信息
                eId = intent.getLongExtra("eId", 0L);
                ecode = intent.getStringExtra("eCode");
                layoutClassSize.setVisibility(View.GONE);
                layoutNightcarePoint.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            Log.e("ScanSearchEntFragment", "初始化view出错", e);
        }
    }

    /**
     * One handler for every tappable row and the search button, dispatched on the clicked view's
     * id.
     */
    @OnClick({R.id.layout_e_ent, R.id.layout_age, R.id.layout_class_size, R.id.btn_search, R.id.layout_care_type, R.id.layout_food_type, R.id.layout_nightcare_point})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_class_size:
                classSizePopup();
                break;
            case R.id.layout_e_ent:
                Bundle bundle = new Bundle();
                bundle.putLong("eId", eId);
                bundle.putString("eCode", ecode);
                startActivity(EntDetailsActivity.getIntent(mContext, bundle));
                break;
            case R.id.layout_age:
                agePopupWindow();
                break;
            case R.id.btn_search:
                searchEnt();
                break;
            case R.id.layout_care_type:
                careTypePopupWindow();
                break;

            case R.id.layout_food_type:
                foodPopup();
                break;

            case R.id.layout_nightcare_point:
                nightCarePointPopup();
                break;

        }
    }

    /**
     * Only the "晚托" label shows the class size and time point rows. Hiding them does not clear
     * their text, so values chosen earlier are still read by searchEnt.
     */
    private void navCareType(String careType) {
        //托管类型是否有关联性控制
        if ("晚托".equals(careType)) {
            layoutClassSize.setVisibility(View.VISIBLE);
            layoutNightcarePoint.setVisibility(View.VISIBLE);
        } else {
            layoutClassSize.setVisibility(View.GONE);
            layoutNightcarePoint.setVisibility(View.GONE);
        }

    }

    private void searchEnt() {
        Map<String, Object> params = new HashMap<>();
        params.put("eId", eId);
        String careTypeName = tvCareTypeName.getText().toString();
        String ageName = tvAgeName.getText().toString();
        String classSizeName = tvClassSizeName.getText().toString();
        String nightcarePointName = tvNightcarePointName.getText().toString();
        String foodName = tvFoodName.getText().toString();

        // Care type and age are required; a toast is shown and the presenter is not called when
        // either is empty.
        if (StringUtils.isEmpty(careTypeName)) {
            showToast("请选择托管类型");
            return;
        }

        if (StringUtils.isEmpty(ageName)) {
            showToast("请选择托管年龄");
            return;
        }
        if (!StringUtils.isEmpty(careTypeName)) {
            Integer careId = CareType.getCode(careTypeName);
            params.put("careId", careId);
        }
        if (!StringUtils.isEmpty(ageName)) {
            Integer ageId = AgeStage.getCode(ageName);
            params.put("ageId", ageId);
        }
        // Class size and time point are optional and only added to the request when their text is
        // non-empty.
        if (!StringUtils.isEmpty(classSizeName)) {
            Integer classId = ClassesType.getCode(classSizeName);
            params.put("classId", classId);
        }
        if (!StringUtils.isEmpty(nightcarePointName)) {
            Integer nightcarePointId = TimeType.getCode(nightcarePointName);
            params.put("timePointId", nightcarePointId);
        }

        // mParams is rebuilt each search and holds only the three meal flags, not the merged
        // request, until searchSuccessed adds courseId.
        mParams = getFoodData(foodName);
        for (String key : mParams.keySet()) {
            params.put(key, mParams.get(key));
        }
        mPresenter.searchCourseByEnt(params);

    }

    private Map<String, Object> mParams;

    /**
     * Splits the meal text on "+" and sets a 0/1 flag per meal; "早餐+晚餐" gives breakfast=1,
     * lunch=0, dinner=1. Empty text or unmatched segments leave flags at 0.
     */
    private Map<String, Object> getFoodData(String foodName) {
        int breakfast = 0;
        int dinner = 0;
        int lunch = 0;
        if (!StringUtils.isEmpty(foodName)) {
            String[] foods = foodName.split("\\+");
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
        }

        Map<String, Object> map = new HashMap<>();
        map.put("breakfast", breakfast);
        map.put("dinner", dinner);
        map.put("lunch", lunch);
        return map;
    }

    private void careTypePopupWindow() {
        //选择类型
        CommonPopupWindow popupWindow = new CommonPopupWindow(mActivity);
        popupWindow.bindDatas("托管类型", CareType.getAllTypes());
        popupWindow.setOnSelectedDataListener(new CommonPopupWindow.OnSelectedDataListener() {
            @Override
            public void onSelectedData(String value) {
                tvCareTypeName.setText(value);
                // Refreshes which dependent rows are visible to match the newly chosen care type.
                navCareType(value);
            }
        });
    }

    private void agePopupWindow() {

        CommonPopupWindow popupWindow = new CommonPopupWindow(mActivity);
        popupWindow.bindDatas("托管年龄段", AgeStage.getAllStages());
        popupWindow.setOnSelectedDataListener(new CommonPopupWindow.OnSelectedDataListener() {
            @Override
            public void onSelectedData(String value) {
                tvAgeName.setText(value);
            }
        });

    }

    private void foodPopup() {
        String careTypeName = tvCareTypeName.getText().toString();
        // The meal selector is configured by the currently chosen care type, looked up from its
        // label.
        int careTypeCode = CareType.getCode(careTypeName);
        FoodSelectorPopupWindow popupWindow = new FoodSelectorPopupWindow(mActivity, careTypeCode);
        popupWindow.showSelector(tvFoodName.getText().toString());
        popupWindow.setOnSelectedListener(new FoodSelectorPopupWindow.OnSelectedListener() {
            @Override
            public void onSelected(int positon, String result) {
                // An empty result shows the no-meals tip instead of a blank field.
                if (TextUtils.isEmpty(result)) {
                    tvFoodName.setText(getString(R.string.tips_no_meals));
                } else {
                    tvFoodName.setText(result);
                }
            }
        });
    }

    private void nightCarePointPopup() {
        CommonPopupWindow popup = new CommonPopupWindow(getActivity());
        popup.bindDatas("选择晚托时间点", TimeType.getAllTime());
        popup.setOnSelectedDataListener(new CommonPopupWindow.OnSelectedDataListener() {
            @Override
            public void onSelectedData(String value) {
                tvNightcarePointName.setText(value);
            }
        });
    }

    private void classSizePopup() {
        CommonPopupWindow popup = new CommonPopupWindow(getActivity());
        popup.bindDatas("选择班级规模", ClassesType.getAllClasses());
        popup.setOnSelectedDataListener(new CommonPopupWindow.OnSelectedDataListener() {
            @Override
            public void onSelectedData(String value) {
                tvClassSizeName.setText(value);
            }
        });
    }

    @Override
    public void searchSuccessed(boolean isSuccess, EntSearchResultParcelableBean.CourseBean course, String msg) {

        // Relies on mParams from searchEnt. On success the course is attached to entSearch and
        // courseId is added to mParams. The result, parameters and child are then passed to
        // FillEnrollInfoActivity, and the comment and course-list activities are removed from the
        // stack by full class name.
        if (isSuccess) {
            entSearch.setCourseId(course.getId());
            entSearch.setEcode(ecode);
            entSearch.setCourse(course);
            mParams.put("courseId", course.getId());
            Bundle bundle = new Bundle();
            bundle.putParcelable("response", entSearch);
            bundle.putSerializable("params", new SearchParamBean(mParams));
            bundle.putSerializable("child", child);
            startActivity(FillEnrollInfoActivity.getIntent(mContext, bundle));
            ActivityStackUtils.remove(CommentActivity.class.getName());
            ActivityStackUtils.remove(MyCourseActivity.class.getName());
        } else {
            // A message containing "不开设该" shows a dialog whose confirm removes the same
            // activities, here by simple class name, and finishes this screen; any other failure
            // is only toasted.
            if (msg != null && msg.contains("不开设该")) {
                CommonDialog dialog = DialogFactory.getCommonDialog(mContext);
                dialog.setIcon(R.mipmap.icon_fail);
                dialog.setContent(msg + ",即将返回首页进行搜索");
                dialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onClick() {
                        ActivityStackUtils.remove(CommentActivity.class.getSimpleName());
                        ActivityStackUtils.remove(MyCourseActivity.class.getSimpleName());
                        getActivity().finish();
                    }
                });
                dialog.show();
            } else {
                ToastUtil.showLongToast(msg);
            }

        }
    }

    @Override
    public void setEntInfo(EntSearchResultParcelableBean ent) {
        entSearch = ent;
        String logo = ent.getLogo();
        String name = ent.getName();
        String address = ent.getAddress();
        Integer status = ent.getStatus();
        // Converts the id via its text form so eId matches what later detail and search requests
        // use.
        eId = Long.parseLong(ent.getId() + "");
        ImageHelper.loadAvatar(mContext, logo, imgHeader, true, false);
        tvName.setText(name);
        tvAddress.setText(address + ent.getDoorNum());
        // A status of 2 shows the status badge; any other value hides it.
        if (status == 2) {
            imgEntStatus.setVisibility(View.VISIBLE);
        } else {
            imgEntStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Arguments stay empty; all inputs are read from the host activity's intent instead.
     */
    public static ScanSerachEntFragment newInstance() {
        ScanSerachEntFragment fragment = new ScanSerachEntFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

}
