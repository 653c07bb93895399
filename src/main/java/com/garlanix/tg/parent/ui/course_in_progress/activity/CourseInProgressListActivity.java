/*
 * Shows a parent's in-progress course and meal enrollments for one semester and lets them renew
 * single items or batch-renew several at once. Startup loads the semester list first; its callback
 * stores the semester and requests the class list, whose callback rebuilds the list, screens each
 * item for renewability and refreshes the RecyclerView. Renewal taps go to the presenter, and its
 * result callbacks open either a Flutter route or the native payment screen. The list, the
 * selectable-item count, the edit-mode flag and the semester bean are shared between these
 * callbacks and the click handlers.
 */
package com.garlanix.tg.parent.ui.course_in_progress.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.statusbar.StatusBarUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.login.UserInfo;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.common.widget.dialog.ConfirmDialog;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.flutter.TGFlutterActivity;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.course_in_progress.adapter.RvProgressListAdapter;
import com.garlanix.tg.parent.ui.course_in_progress.bean.ComboRenewBean;
import com.garlanix.tg.parent.ui.course_in_progress.bean.EvaluateRefreshEvent;
import com.garlanix.tg.parent.ui.course_in_progress.bean.MealOrderModel;
import com.garlanix.tg.parent.ui.course_in_progress.bean.ProgressListBean;
import com.garlanix.tg.parent.ui.course_in_progress.bean.SemesterListBean;
import com.garlanix.tg.parent.ui.course_in_progress.contract.CourseInProgressListContract;
import com.garlanix.tg.parent.ui.course_in_progress.presenter.CourseInProgressListPresenter;
import com.garlanix.tg.parent.ui.course_in_progress.widget.MultiSpecificationJiaDialog;
import com.garlanix.tg.parent.ui.course_in_progress.widget.SemesterPopupWindow;
import com.garlanix.tg.parent.ui.pay.PayMoneyNewActivity;
import com.garlanix.tg.parent.utils.EventBusUtils;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseInProgressListActivity extends MVPActivity<CourseInProgressListPresenter> implements CourseInProgressListContract.View {


    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.rv_progress_list)
    RecyclerView rvProgressList;
    //下拉刷新
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ll_semester_all)
    LinearLayout llSemesterAll;
    @BindView(R.id.ll_semester)
    LinearLayout llSemester;
    @BindView(R.id.tv_semester)
    TextView tvSemester;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_cancel_select)
    TextView tvCancelSelect;
    @BindView(R.id.ll_check_all)
    LinearLayout llCheckAll;
    @BindView(R.id.iv_check_all)
    ImageView ivCheckAll;
    @BindView(R.id.tv_renew)
    TextView tvRenew;


    /**
     * Created once by setRvProgressList on the first class-list result; null until then.
     */
    private RvProgressListAdapter adapter;
    /**
     * Holds the semester list and the currently chosen semester code; null until the first
     * successful semester fetch, which is what onResume and the swipe-refresh handler test before
     * reloading courses.
     */
    SemesterListBean semesterBean;
    /**
     * True while the batch-renew multi-select mode is active; entered by the first tap on the
     * renew button and left by cancelSelect.
     */
    private boolean editMode = false;  //是否是多选模式
    /**
     * Index of the semester highlighted in the popup; -1 means it has not yet been matched against
     * the current semester code.
     */
    private int selectSemester = -1;
    /**
     * Groups selectable items by schoolStudentId; rebuilt on every full reload and filled by
     * screenCourse.
     */
    HashMap<String, List<ProgressListBean>> courseMap = new HashMap<>();
    /**
     * Reflects whether every selectable item is selected; recomputed by setAllSelect after each
     * selection change.
     */
    private boolean allSelect = false;  //是否是全选
    /**
     * Number of items that screenCourse left enabled; setAllSelect compares the selection size
     * against it.
     */
    private int canSelectCourseCount = 0;

    public static Intent getIntent(Context context) {
        return new Intent(context, CourseInProgressListActivity.class);
    }

    /**
     * Backing data for the adapter; the click handlers index into it by adapter position, so it
     * must stay in the same order as the displayed rows.
     */
    private List<ProgressListBean> progressListBeans = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_course_in_progress_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectCourseInProgressListActivity(this);
    }

    @Override
    protected void initEventAndData() {
        // Registered here and unregistered in onDestroy so evaluation-refresh events reach this
        // screen only while it exists.
        EventBusUtils.register(this);
        new StatusBarUtil().applyStatusBarColor(this, false, false, Color.WHITE);
        StatusBarUtil.Ids.setLightStatusBar(this);
        // Loading starts with the semester list; the class list is requested from its success
        // callback because it needs the current semester code.
        if (mPresenter != null) {
            mPresenter.getSemesterList();
        }
        setSwipeRefreshLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventPost(EvaluateRefreshEvent evaluateRefreshEvent) {
        // Reloads the first page of the current semester after an evaluation is submitted
        // elsewhere, so the evaluation state on the rows updates.
        if (evaluateRefreshEvent.isRefresh()) {
            if (mPresenter != null) {
                mPresenter.getClassList(1, 30, 0, semesterBean.getCurrentSemesterCode());
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Skipped until the semester list has loaded; after that, each return to this screen
            // leaves edit mode, clears the screening state and reloads, so renewals done on later
            // screens show up.
            if (semesterBean != null) {
                cleanData();
                mPresenter.getClassList(1, 30, 0, semesterBean.getCurrentSemesterCode());
            }
        }
    }

    private void setSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPresenter != null) {
                    // Without a semester bean the class list cannot be requested, so the
                    // pull-to-refresh falls back to refetching the semester list.
                    if (semesterBean == null) {
                        mPresenter.getSemesterList();
                    } else {
                        mPresenter.getClassList(1, 30, 0, semesterBean.getCurrentSemesterCode());
                    }
                }
            }
        });

    }

    @Override
    public void getSemesterListSuccess(boolean isSuccess, SemesterListBean semesterBean, ErrorResponse errorResponse) {
        // Both outcomes stop the refresh spinner so a failed fetch does not leave it spinning.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (isSuccess) {
            this.semesterBean = semesterBean;
            // Chains straight into the course fetch using the server's current semester code; the
            // page, size and type arguments match every other call site.
            mPresenter.getClassList(1, 30, 0, semesterBean.getCurrentSemesterCode());
            tvSemester.setText(semesterBean.getCurrentSemester());
            llSemesterAll.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            llNull.setVisibility(View.GONE);

        } else {
            // Without a semester there is nothing to filter by, so the semester bar and bottom bar
            // are hidden and the empty view and server message are shown.
            llSemesterAll.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            llNull.setVisibility(View.VISIBLE);
            showToast(errorResponse.getMessage());
        }
    }

    @Override
    public void getClassListSuccess(boolean isSuccess, int type, List<ProgressListBean> classListBeans, ErrorResponse errorResponse) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (isSuccess) {
            // Type 0 replaces the list, so the old rows, per-student groups and selectable count
            // are reset first; any other type appends to what is already shown.
            if (type == 0) {
                progressListBeans.clear();
                courseMap = new HashMap<>();
                canSelectCourseCount = 0;
            }
            // Each new item is screened as it is added so canSelectCourseCount and the disable
            // reasons are ready before the adapter redraws.
            if (classListBeans != null && classListBeans.size() > 0) {
                progressListBeans.addAll(classListBeans);
                for (ProgressListBean model : classListBeans) {  //筛选
                    screenCourse(model);
                }
            }
        }
        // Evaluated even when the fetch failed, so the empty view follows whatever rows are still
        // held.
        if (progressListBeans == null || progressListBeans.size() == 0) {
            llNull.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
        } else {
            llNull.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }
        setRvProgressList();
    }

    /**
     * 单独续费 点击事件
     */
    private void aloneRenew(ProgressListBean model) {
        // With no course products there is nothing to renew. With exactly one, that product is
        // used directly; with several, the user picks one in a dialog.
        if (model.getCourseProductList() == null || model.getCourseProductList().size() == 0) {
            ToastHelper.showToast("没有可续费商品");
        } else {
            if (model.getCourseProductList().size() == 1) {
                // Items tagged 1 or 3 whose renewalFlag is 4 (content changed) or 7 (meal removed)
                // cannot be renewed as-is, so the Flutter apply-confirm page is opened with
                // school, product, child and catalog type instead of placing a renewal order. For
                // example labelStatus 1 with renewalFlag 4 goes to the confirm page, while
                // renewalFlag 0 posts the renewal.
                if ((model.getLabelStatus() == 3 || model.getLabelStatus() == 1) && (model.getRenewalFlag() == 4 || model.getRenewalFlag() == 7)) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("schoolId", model.getSchoolId());
                    params.put("productId", model.getCourseProductList().get(0).getProductId());
                    params.put("childId", model.getChildId());
                    params.put("catalogType", model.getCatalogType());
                    String route = TGFlutterActivity.buildRoute("/applyAffirm", params);
                    startActivity(new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                            .initialRoute(route)
                            .build(mContext));

                } else {
                    if (mPresenter != null) {
                        mPresenter.postCourseRenew(model.getCourseProductList().get(0).getProductId(), model.getId());
                    }
                }


            } else {
                // The dialog re-applies the same flag check on the product the user picks.
                showCourseSelectDialog(model);
            }

        }
    }

    /**
     * 点餐单独续费
     */
    private void mealAloneRenew(ProgressListBean model) {
        // Meal renewals always post an order through the presenter; the apply-confirm branch for
        // meals is decided later in postMealRenewSuccess from the server's operateTemp.
        if (model.getMealProductList() == null || model.getMealProductList().size() == 0) {
            ToastHelper.showToast("没有可续费商品");
        } else {
            if (model.getMealProductList().size() == 1) {
                if (mPresenter != null) {
                    mPresenter.postMealRenew(model.getMealProductList().get(0).getProductId(), model.getStudentMealManagementId(), model.getSchoolId());
                }

            } else {
                // Pre-selects the first product and clears the rest so the dialog opens with
                // exactly one choice checked.
                for (int i = 0; i < model.getMealProductList().size(); i++) {
                    if (i == 0) {
                        model.getMealProductList().get(i).setCheck(true);
                    } else {
                        model.getMealProductList().get(i).setCheck(false);
                    }
                }
                MultiSpecificationJiaDialog dialog = new MultiSpecificationJiaDialog(this, model.getMealProductList());
                // The dialog's childId is not used; the meal management id and school id come from
                // the tapped item.
                dialog.setOnClicks((productId, childId) -> {
                    if (mPresenter != null) {
                        mPresenter.postMealRenew(productId, model.getStudentMealManagementId(), model.getSchoolId());
                    }
                });

                dialog.show();

            }

        }
    }


    /**
     * 多个商品时 弹出选择商品dialog
     */
    private void showCourseSelectDialog(ProgressListBean model) {
        // Resets checks on the shared product beans so a previous dialog's choice does not carry
        // over.
        for (int i = 0; i < model.getCourseProductList().size(); i++) {
            if (i == 0) {
                model.getCourseProductList().get(i).setCheck(true);
            } else {
                model.getCourseProductList().get(i).setCheck(false);
            }
        }
        MultiSpecificationJiaDialog dialog = new MultiSpecificationJiaDialog(this, model.getCourseProductList());
        dialog.setOnClicks((productId, childId) -> {
            // Same rule as the single-product path in aloneRenew, but using the productId chosen
            // in the dialog.
            if ((model.getLabelStatus() == 3 || model.getLabelStatus() == 1) && (model.getRenewalFlag() == 4 || model.getRenewalFlag() == 7)) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("schoolId", model.getSchoolId());
                params.put("productId", productId);
                params.put("childId", model.getChildId());
                params.put("catalogType", model.getCatalogType());
                String route = TGFlutterActivity.buildRoute("/applyAffirm", params);
                startActivity(new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                        .initialRoute(route)
                        .build(mContext));


            } else {
                if (mPresenter != null) {
                    mPresenter.postCourseRenew(productId, model.getId());
                }

            }
        });

        dialog.show();
    }


    /**
     * 学期选择
     */
    private void changeSemester() {
        // A null list leaves the popup closed; an empty list does the same through the size check.
        if (semesterBean.getSemesterList() == null) {
            return;
        }

        if (semesterBean.getSemesterList().size() > 0) {
            // On first open, finds the list index whose code equals the current semester code; if
            // none matches, the index stays -1.
            if (selectSemester == -1) {
                for (int i = 0; i < semesterBean.getSemesterList().size(); i++) {
                    if (semesterBean.getCurrentSemesterCode().equals(semesterBean.getSemesterList().get(i).getCode())) {
                        selectSemester = i;
                        break;
                    }
                }

            }
            SemesterPopupWindow semesterPopupWindow = new SemesterPopupWindow(mContext, semesterBean.getSemesterList());
            semesterPopupWindow.setOnClickListener((index) -> {
                selectSemester = index;
                SemesterListBean.SemesterBean item = semesterBean.getSemesterList().get(selectSemester);
                tvSemester.setText(item.getSemester());
                // The chosen semester is written back into semesterBean so onResume,
                // pull-to-refresh and evaluation events reload this semester rather than the
                // server default.
                semesterBean.setCurrentSemester(item.getSemester());
                semesterBean.setCurrentSemesterCode(item.getCode());
                // A full reload (type 0) replaces the rows of the previous semester.
                mPresenter.getClassList(1, 30, 0, semesterBean.getCurrentSemesterCode());

            });
            semesterPopupWindow.showPopupWindow(selectSemester);
        }


    }

    /**
     * The renew button doubles as the switch into multi-select mode and as the batch-submit
     * action; see allRenew.
     */
    @OnClick({R.id.img_back, R.id.tv_cancel_select, R.id.ll_semester, R.id.tv_renew, R.id.ll_check_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_cancel_select:
                cancelSelect();
                break;
            case R.id.ll_check_all:
                allSelect();
                break;
            case R.id.tv_renew:
                allRenew();
                break;
            case R.id.ll_semester:
                changeSemester();
                break;
            default:
                break;
        }

    }

    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // True once the visible extent plus the scroll offset reaches the total range, e.g. extent
        // 800 + offset 1200 >= range 2000.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * 初始化当前学期的订单
     */
    private void setRvProgressList() {
        // The adapter is built with progressListBeans on the first result; later results only
        // notify it of changes.
        if (adapter == null) {
            adapter = new RvProgressListAdapter(progressListBeans, this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rvProgressList.setLayoutManager(manager);
            rvProgressList.setAdapter(adapter);
            adapter.setOnClicks(new RvProgressListAdapter.OnClicks() {
                @Override
                public void onClick(int position) {
                    oneSelect(position);
                }

                @Override
                public void renewOnClick(int position) {
                    // Only labelStatus 2 (meal) takes the meal renewal path; 1, 3 and any other
                    // value go through the course renewal path.
                    if (progressListBeans.get(position).getLabelStatus() == 1) {
                        aloneRenew(progressListBeans.get(position));
                    } else if (progressListBeans.get(position).getLabelStatus() == 2) {
                        mealAloneRenew(progressListBeans.get(position));
                    } else {
                        aloneRenew(progressListBeans.get(position));
                    }


                }

                @Override
                public void evaluateOnClick(int position) {
                    // Opens the native evaluation screen with the item's evaluated state, ids,
                    // names and semester.
                    ProgressListBean progressListBean = progressListBeans.get(position);
                    startActivity(CourseEvaluateActivity.getIntent(
                            CourseInProgressListActivity.this,
                            progressListBean.getEvaluated(),
                            progressListBean.getId(),
                            progressListBean.getMerchantName(),
                            progressListBean.getChildName(),
                            progressListBean.getSemester(),
                            progressListBean.getSchoolName() //机构名称
                    ));
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void oneSelect(int index) {
        ProgressListBean position = progressListBeans.get(index);
        // In edit mode a tap toggles selection instead of navigating, then refreshes the check-all
        // icon.
        if (editMode) {
            adapter.selectItem(index);

            setAllSelect();
        } else {
            // Meal items open the Flutter dinner-detail route by id; all other items open the
            // native course detail screen.
            if (progressListBeans.get(index).getLabelStatus() == 2) {

                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("id", progressListBeans.get(index).getId());
                String route = TGFlutterActivity.buildRoute("/haveDinnerDetail", params);
                startActivity(new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                        .initialRoute(route)
                        .build(mContext));

            } else {
                startActivity(CourseInProgressDetailActivity.getIntent(this, position.getId(), position.getStudentMealManagementId() + "", position.getCourseProductId()));
            }


        }
    }

    private void allSelect() {
        // setAllSelect recomputes the flag from the adapter's real selection count, so the icon
        // follows what is actually selected rather than just this toggle.
        allSelect = !allSelect;
        adapter.selectAll(allSelect);
        setAllSelect();
    }

    private void cancelSelect() {
        editMode = false;
        // Re-enables pull-to-refresh, which allRenew disables while selecting, and restores the
        // header that edit mode hid.
        swipeRefreshLayout.setEnabled(true);
        llSemesterAll.setVisibility(View.VISIBLE);
        tvCancelSelect.setVisibility(View.GONE);
        llCheckAll.setVisibility(View.GONE);
        imgBack.setVisibility(View.VISIBLE);
        if (adapter != null) {
            adapter.setEditMode(false);
        }
        setAllSelect();

    }


    private void allRenew() {
        // The first tap only enters edit mode; swipe refresh is turned off so a reload cannot
        // replace rows while they are being selected.
        if (!editMode) {
            editMode = true;
            swipeRefreshLayout.setEnabled(false);
            llSemesterAll.setVisibility(View.GONE);
            tvCancelSelect.setVisibility(View.VISIBLE);
            llCheckAll.setVisibility(View.VISIBLE);
            imgBack.setVisibility(View.GONE);
            adapter.setEditMode(true);


        } else {

            // Second tap submits: an empty selection shows a prompt to pick courses first.
            if (adapter.selectList.size() <= 0) {
                showToast("请先选择课程");
            } else {
                // A batch may cover only one child. The first item's schoolStudentId is the
                // reference; at the first item with a different id, all selections are cleared and
                // a message tells the user to renew each child's courses separately.
                if (adapter.selectList.size() > 1) {
                    String tempId = "";
                    for (ProgressListBean model : adapter.selectList) {
                        if (tempId.isEmpty()) {
                            tempId = model.getSchoolStudentId();
                        } else {
                            if (!tempId.equals(model.getSchoolStudentId())) {  //不同学生
                                adapter.selectAll(false);
                                setAllSelect();
                                showToast("一键续费每次只针对一个小孩，请对不同小孩的在读课程分批操作续费");
                                return;
                            }
                        }
                    }
                }

                // The batch order is placed with the logged-in user's id and phone plus the
                // selected items.
                UserInfo userInfo = UserLoginManager.getInstance().getLoginInfo().getUserInfo();
                mPresenter.postAllRenew(userInfo.getId().toString(), userInfo.getPhone(), adapter.selectList);
            }


        }
    }


    //批量续费下订单成功，跳转付款
    @Override
    public void postAllRenewSuccess(boolean isSuccess, ComboRenewBean comboRenewBean, ErrorResponse errorResponse) {
        if (isSuccess) {
            // A total price of 0 needs no payment, so the order details route is opened directly.
            if (comboRenewBean.getTotalPrice() == 0) {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("orderId", comboRenewBean.getId());
                String route = TGFlutterActivity.buildRoute("/orderDetails", params);
                startActivity(new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                        .initialRoute(route)
                        .build(this));
            } else {

                // When the server sends tips text, the payment route opens only after the user
                // confirms the dialog; otherwise it opens straight away.
                if (comboRenewBean.getTipsStr() != null && !comboRenewBean.getTipsStr().isEmpty()) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "提示", comboRenewBean.getTipsStr(), "", "确定");
                    confirmDialog.setOnConfirmListener(() -> {
                        confirmDialog.dismiss();
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put("orderId", comboRenewBean.getId());
                        String route = TGFlutterActivity.buildRoute("/orderPayment", params);
                        startActivity(new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                                .initialRoute(route)
                                .build(mContext));
                    });
                    confirmDialog.show();
                } else {
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("orderId", comboRenewBean.getId());
                    String route = TGFlutterActivity.buildRoute("/orderPayment", params);
                    startActivity(new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                            .initialRoute(route)
                            .build(mContext));
                }


            }
        } else {
            // Failures show the server message only when it is non-empty.
            if (errorResponse.getMessage() != null && errorResponse.getMessage().length() > 0) {
                ToastHelper.showToast(errorResponse.getMessage());
            }
        }
    }

    @Override
    public void postComboRenewSuccess(boolean isSuccess, ComboRenewBean sendCodeBean, ErrorResponse errorResponse) {
        if (isSuccess) {
            // Same zero-price shortcut as the batch path, but paid orders go to the native
            // PayMoneyNewActivity with the order id and price as strings.
            if (sendCodeBean.getTotalPrice() == 0) {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("orderId", sendCodeBean.getId());
                String route = TGFlutterActivity.buildRoute("/orderDetails", params);
                startActivity(new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                        .initialRoute(route)
                        .build(this));
            } else {
                PayMoneyNewActivity.startActivity(CourseInProgressListActivity.this, sendCodeBean.getId() + "", sendCodeBean.getTotalPrice() + "", sendCodeBean.getBuzzPayType(), false, 0, 0);
            }


        } else {
            if (errorResponse.getMessage() != null && errorResponse.getMessage().length() > 0) {
                ToastHelper.showToast(errorResponse.getMessage());
            }
        }
    }


    @Override
    public void postMealRenewSuccess(boolean isSuccess, MealOrderModel sendCodeBean, String schoolId, ErrorResponse errorResponse) {
        if (isSuccess) {
            // operateTemp 2 means an order was created: zero price opens its details and any other
            // price opens the native payment screen.
            if (sendCodeBean.getOperateTemp() == 2 && sendCodeBean.getComboRenewBean() != null) {
                ComboRenewBean comboRenewBean = sendCodeBean.getComboRenewBean();
                if (comboRenewBean.getTotalPrice() == 0) {
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("orderId", comboRenewBean.getId());
                    String route = TGFlutterActivity.buildRoute("/orderDetails", params);
                    startActivity(new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                            .initialRoute(route)
                            .build(this));
                } else {
                    PayMoneyNewActivity.startActivity(CourseInProgressListActivity.this, comboRenewBean.getId() + "", comboRenewBean.getTotalPrice() + "", comboRenewBean.getBuzzPayType(), false, 0, 0);
                }
            } else if (sendCodeBean.getOperateTemp() == 1) {
                // operateTemp 1 opens the apply-confirm route instead, using the school id passed
                // back with the callback and the product and child from the response; any other
                // operateTemp does nothing.
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("schoolId", schoolId);
                params.put("productId", sendCodeBean.getProductId());
                params.put("childId", sendCodeBean.getChildId());

                // The meal confirm route always uses catalog type 6, unlike course items, which
                // pass their own catalogType.
                params.put("catalogType", 6);

                String route = TGFlutterActivity.buildRoute("/applyAffirm", params);
                startActivity(new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                        .initialRoute(route)
                        .build(mContext));
            }


        } else {
            if (errorResponse.getMessage() != null && errorResponse.getMessage().length() > 0) {
                ToastHelper.showToast(errorResponse.getMessage());
            }
        }
    }

    public void setAllSelect() {
        // All-selected only when the selection is non-empty and at least canSelectCourseCount;
        // with 3 selectable items, 2 selected gives false and 3 gives true, and with 0 selectable
        // and 0 selected it is false.
        if (adapter.selectList.size() <= 0 || adapter.selectList.size() < canSelectCourseCount) {
            allSelect = false;
        } else {
            if (adapter.selectList.size() >= canSelectCourseCount) {
                allSelect = true;
            }
        }
        if (allSelect) {
            ivCheckAll.setBackgroundResource(R.mipmap.check_yes_new_icon);
        } else {
            ivCheckAll.setBackgroundResource(R.mipmap.check_no_new_icon);

        }
    }


    /**
     * 筛选课程
     */
    private void screenCourse(ProgressListBean model) {
        String notice = "";
        // Maps the server's renewalFlag to a disable reason; 1, 5 and 8 all mean the course does
        // not take part in renewal, and values outside 1 to 9 leave the reason empty.
        switch (model.getRenewalFlag()) {
            case 1: {
                notice = "课程不参与续费";
                break;
            }
            case 2: {
                notice = "已报满";
                break;
            }
            case 3: {
                notice = "未报名，请先单独报名";
                break;
            }
            case 4: {
                notice = "课程内容有变更，请单独续费";
                break;
            }
            case 5: {
                notice = "课程不参与续费";

                break;
            }
            case 6: {
                notice = "已截止报名";
                break;
            }
            case 7: {
                notice = "餐食已下架";
                break;
            }
            case 8: {
                notice = "课程不参与续费";
                break;
            }
            case 9: {
                notice = "该商品不支持单独续费";
                break;
            }


        }
        // Label checks only add a reason when the flag gave none, so the flag's reason takes
        // priority.
        if (model.getLabelStatus() == 1) {  //课程标签
            if (model.getCourseProductList() == null || model.getCourseProductList().size() <= 0) {
                if (notice.isEmpty()) {
                    notice = "没有可续费商品";
                }
            }

        } else if (model.getLabelStatus() == 2) { //餐食标签
            if (model.getMealProductList() == null || model.getMealProductList().size() <= 0) {
                if (notice.isEmpty()) {
                    notice = "没有可续费商品";
                }
            } else {
                // A meal item with meal products is still disabled when no meals are owed and
                // mealStatus is not 1.
                if (model.getOweMealQuantity() <= 0 && model.getMealStatus() != 1) {  //餐食余额为0
                    if (notice.isEmpty()) {
                        notice = "不可续费";
                    }
                }
            }


        }
        // A label 3 item is disabled only when both its course and meal product lists are missing
        // or empty.
        if (model.getLabelStatus() == 3) {
            if ((model.getCourseProductList() != null && model.getCourseProductList().size() > 0)
                    || (model.getMealProductList() != null && model.getMealProductList().size() > 0)) {
            } else {
                if (notice.isEmpty()) {
                    notice = "没有可续费商品";
                }
            }

        }


        // Any reason marks the item unselectable (checkStatus -1) and stores the text for the row
        // to show.
        if (!notice.isEmpty()) {
            model.setCheckStatus(-1);
            model.setDisableReason(notice);
        }
        // Every student gets a group, even one whose items are all disabled, so the group may be
        // empty.
        if (!courseMap.containsKey(model.getSchoolStudentId())) {
            courseMap.put(model.getSchoolStudentId(), new ArrayList<>());
        }
        // An item whose checkStatus was already -1 is left out of the count and group too, not
        // only those disabled here.
        if (model.getCheckStatus() != -1) {
            canSelectCourseCount++;
            courseMap.get(model.getSchoolStudentId()).add(model);
        }
    }

    /**
     * Clears screening state before onResume's reload and leaves edit mode so stale selections are
     * not submitted.
     */
    private void cleanData() {
        courseMap.clear();
        canSelectCourseCount = 0;
        cancelSelect();
    }
}
