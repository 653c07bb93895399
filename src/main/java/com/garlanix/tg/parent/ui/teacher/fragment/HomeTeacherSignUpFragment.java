/*
 * Lets a parent sign up for lessons with one home tutor. The presenter loads the tutor's profile
 * and price and the parent's children. A typed lesson count is kept within 1 to 99, or left empty,
 * with a live fee and count readout, and the tutor's resume id, the count and the chosen child's
 * id are submitted. The presenter answers through the three ...Finish callbacks, and a successful
 * submission stores the order id and opens the payment screen for a result. That result, or the
 * return from the Flutter add-child page, arrives in onActivityResult, which either reloads the
 * children or opens the order's web detail page and closes the flow. The chosen child is held in
 * childId, set to the first child of each loaded list and changed by taps on the filter view.
 */
package com.garlanix.tg.parent.ui.teacher.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.im.loader.ImageLoader2;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.framework.widget.filter.FilterFlowView;
import com.garlanix.tg.framework.widget.filter.FilterList;
import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterView;
import com.garlanix.tg.framework.widget.filter.OnFilterItemListener;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.config.CircleTransform;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.enums.BusinessType;
import com.garlanix.tg.parent.flutter.TGFlutterActivity;
import com.garlanix.tg.parent.ui.course.activity.CourseDetailActivity;
import com.garlanix.tg.parent.ui.course.model.FilterChildInfo;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.pay.PayMoneyActivity;
import com.garlanix.tg.parent.ui.teacher.contract.HomeTeacherSignUpContract;
import com.garlanix.tg.parent.ui.teacher.model.AllGradeType;
import com.garlanix.tg.parent.ui.teacher.model.HomeTeacherBean;
import com.garlanix.tg.parent.ui.teacher.model.HomeTutorBean;
import com.garlanix.tg.parent.ui.teacher.model.InterestType;
import com.garlanix.tg.parent.ui.teacher.model.TeacherOrderBean;
import com.garlanix.tg.parent.ui.teacher.model.TutorialType;
import com.garlanix.tg.parent.ui.teacher.presenter.HomeTeacherSignUpPresenter;
import com.pelratro.soft.httplibrary.bean.Result;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择报名信息
 */
public class HomeTeacherSignUpFragment extends MVPFragment<HomeTeacherSignUpPresenter> implements HomeTeacherSignUpContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_teacher_cover)
    ImageView ivTeacherCover;//头像
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;//名字
    @BindView(R.id.tv_teacher_price)
    TextView tvTeacherPrice;//价格
    @BindView(R.id.tv_teacher_subject)
    TextView tvTeacherSubject;//科目
    @BindView(R.id.tv_teacher_grade)
    TextView tvTeacherGrade;//年级
    @BindView(R.id.rl_child_info_header)
    RelativeLayout rlChildInfoHeader;//选择小孩
    @BindView(R.id.ll_child_container)
    LinearLayout llChildContainer;//所有小孩
    @BindView(R.id.ed_sign_quality)
    EditText edSignQuality;//报名节数
    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;//费用
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;//报名
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;  // 总数量

    /**
     * Request code for the Flutter add-child page; onActivityResult reloads the children only when
     * this code comes back with RESULT_OK.
     */
    private static final int REQUEST_ADD_CHILD = 10010;
    /**
     * Created on the first successful child-list load and reused afterwards, so later loads only
     * swap its items instead of adding another view to llChildContainer.
     */
    private IFilterView mChildOptionView;
    /**
     * Set from the submit result; onActivityResult appends it to the order detail link after
     * payment.
     */
    private String mOrderId;
    /**
     * Read from the fragment arguments and sent with both the tutor lookup and the submission.
     */
    private String resumeId;//简历ID
    /**
     * Stays null until a non-empty child list loads, and signUp refuses to submit while it is
     * empty.
     */
    private String childId;//小孩ID
    /**
     * Per-lesson price taken from the tutor's service price; it stays 0 if the tutor has none, so
     * every fee then reads as zero.
     */
    private double price = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_teacher_sign_up;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectHomeTeacherSignUpFragment(this);
    }


    @Override
    protected void initEventAndData() {
        // Must run before the requests below, which send this id; the key comes from the Bundle
        // given to newInstance.
        resumeId = FragmentArgs.of(this).getString("resumeId");
        setToolBar(toolbar, "选择报名信息");
        mPresenter.getTeacherInfo(resumeId);
        mPresenter.getChildList();
        edSignQuality.addTextChangedListener(new TextWatcher() {
            // Text as it stood before each edit, so an out-of-range entry can be put back.
            private String lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field is allowed and shows a zero fee and count rather than a
                // toast; signUp later rejects the empty value.
                if (s.toString().equals("")) {
                    tvTotalFee.setText("¥" + 0);
                    tvTotalCount.setText("共" + 0 + "节课");
                } else {
                    // Within 1..99 the fee is price times count as a double, e.g. price 80 and
                    // text "3" give "¥240.0".
                    if (NumberUtils.toInt(s.toString()) < 100 && NumberUtils.toInt(s.toString()) > 0) {
                        tvTotalFee.setText("¥" + price * NumberUtils.toInt(s.toString()));
                        tvTotalCount.setText("共" + s + "节课");
                    } else if (NumberUtils.toInt(s.toString()) >= 100) {
                        ToastHelper.showToast("最多购买99节课程");
                        edSignQuality.setText(lastText);
                        edSignQuality.setSelection(edSignQuality.getText().toString().length());
                    } else if (NumberUtils.toInt(s.toString()) <= 0) {
                        ToastHelper.showToast("最少购买1节课程");
                        edSignQuality.setText(lastText);
                        edSignQuality.setSelection(edSignQuality.getText().toString().length());
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The watcher only reacts to later edits, so the count label is first filled from the
        // field's initial text.
        tvTotalCount.setText("共" + edSignQuality.getText().toString() + "节课");
    }

    @Override
    public void getChildListFinish(boolean requestSucceed, List<FilterChildInfo> list) {
        // On failure any child list already shown is left as it was.
        if (requestSucceed) {
            initChildFilterViews(list);
        }
    }

    @Override
    public void submitSignUpInfoFinish(boolean requestSucceed, Result<TeacherOrderBean> result, String errorMessage) {
        if (requestSucceed) {
            // Kept for onActivityResult, which builds the order detail link from it after payment.
            mOrderId = result.getResult().getId();
            showPaymentMethod(result.getResult().getId(), result.getResult().getPaymentAmount());
        } else {
            showToast(errorMessage);
        }
    }

    @Override
    protected void load() {

    }

    @OnClick({R.id.tv_sign_up, R.id.btn_quality_reduce, R.id.btn_quality_add, R.id.tv_add_children})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_up:
                signUp();
                break;
            case R.id.btn_quality_reduce:
                // The minus button never takes the count below 1; at 1 it only shows a toast.
                if (NumberUtils.toInt(edSignQuality.getText().toString()) > 1) {
                    int count = NumberUtils.toInt(edSignQuality.getText().toString()) - 1;
                    edSignQuality.setText(count + "");
                } else {
                    ToastHelper.showToast("最少购买1节课程");
                }

                break;
            case R.id.btn_quality_add:
                // At 99 this still adds one; the resulting 100 is caught by the text watcher,
                // which toasts and restores 99.
                if (NumberUtils.toInt(edSignQuality.getText().toString()) < 100) {
                    int count = NumberUtils.toInt(edSignQuality.getText().toString()) + 1;
                    edSignQuality.setText(count + "");
                } else {
                    ToastHelper.showToast("最多购买99节课程");
                }
                break;
            case R.id.tv_add_children:
                jump2AddChild();
                break;
        }
    }

    @Override
    public void getTeacherInfoFinished(boolean requestSucceed, Result<HomeTeacherBean> result, String errorMessage) {
        // Nothing is shown unless the result and its tutor resume are both present.
        if (requestSucceed && result.getResult() != null && result.getResult().getResumeHomeTutor() != null) {
            ImageLoader2.load(mActivity, result.getResult().getResumeHomeTutor().getHeadUrl())
                    .transform(new CircleTransform(mActivity))
                    .placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar)
                    .into(ivTeacherCover);
            tvTeacherName.setText(result.getResult().getResumeHomeTutor().getName());
            HomeTutorBean tutorBean = result.getResult().getResumeHomeTutor().getHomeTutor();
            // price is updated only here, so without a service price it keeps its earlier value.
            if (tutorBean != null && tutorBean.getServicePrice() != null) {
                tvTeacherPrice.setText("¥" + tutorBean.getServicePrice().getPrice() + "/" + tutorBean.getServicePrice().getUnitName());
                price = tutorBean.getServicePrice().getPrice();
                tvTotalFee.setText("¥" + price);
            }
            // Without tutor details the subject and grade lines are left untouched.
            if (tutorBean == null) {
                return;
            }
            // Interest names come first, then tutorial names, each followed by a full-width comma;
            // the last comma is cut off below, e.g. one of each gives "A，B".
            StringBuilder builder = new StringBuilder();
            if (tutorBean.getInterestTypeCourseList() != null && tutorBean.getInterestTypeCourseList().size() > 0) {
                for (Integer integer : tutorBean.getInterestTypeCourseList()) {
                    builder.append(InterestType.getName(integer) + "，");
                }
            }
            if (tutorBean.getTrainTypeList() != null && tutorBean.getTrainTypeList().size() > 0) {
                for (Integer integer : tutorBean.getTrainTypeList()) {
                    builder.append(TutorialType.getName(integer) + "，");
                }
            }
            if (builder.toString().length() > 0) {
                tvTeacherSubject.setText(builder.toString().substring(0, builder.length() - 1));
            } else {
                tvTeacherSubject.setText("");
            }
            // Grades are joined the same way, with the trailing comma removed.
            StringBuilder buildergrade = new StringBuilder();
            if (tutorBean.getRecruitGradeList() != null && tutorBean.getRecruitGradeList().size() > 0) {
                for (Integer integer : tutorBean.getRecruitGradeList()) {
                    buildergrade.append(AllGradeType.getName(integer) + "，");
                }
            }
            if (buildergrade.toString().length() > 0) {
                tvTeacherGrade.setText(buildergrade.toString().substring(0, buildergrade.length() - 1));
            } else {
                tvTeacherGrade.setText("");
            }
        }
    }

    /**
     * Reloads the children through the presenter and is skipped while no presenter is set.
     */
    public void updateChildList() {
        if (mPresenter != null) {
            mPresenter.getChildList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ADD_CHILD:
                if (resultCode == Activity.RESULT_OK) {
                    updateChildList();
                }
                break;
            // Return from the payment screen: only result codes 3, 1 and 2 get a toast (cancelled,
            // succeeded, failed), but every result opens the order detail page and then closes the
            // course detail screen and this activity.
            case 4641:
                if (resultCode == 3) {
                    showToast("取消支付");
                } else if (resultCode == 1) {
                    showToast("支付成功");
                } else if (resultCode == 2) {
                    showToast("支付失败");
                }
                Intent intent = CommonH5ParentActivity.getBrowserIntent(mActivity, getString(R.string.home_teacher_order_detail_link) + mOrderId, true);
                startActivity(intent);

                ActivityStackUtils.finishActivity(CourseDetailActivity.class.getSimpleName());
                mActivity.finish();
                break;
        }
    }

    /**
     * 加载所有小孩
     */
    private void initChildFilterViews(List<FilterChildInfo> list) {

        // Reload path: the existing view gets the new items in both its category and its adapter,
        // and the adapter is told to refresh.
        if (mChildOptionView != null) {
            List<IFilterItem> mList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // The first child is selected and becomes childId by default; an empty list
                // selects nothing and leaves childId unchanged.
                if (i == 0) {
                    childId = list.get(0).getId();
                    list.get(i).setSelect(true);
                }
                mList.add(list.get(i));
            }
            mChildOptionView.getFilterCategory().setFilterItems(mList);
            mChildOptionView.getFilterAdapter().setItems(mList);
            mChildOptionView.getFilterAdapter().notifyDataSetChange();
        } else {
            IFilterCategory category = new FilterList();
            // Single selection, so only one child is chosen at a time.
            category.setMultiSelect(false);
            List<IFilterItem> mList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    childId = list.get(0).getId();
                    list.get(i).setSelect(true);
                }
                mList.add(list.get(i));
            }
            category.setFilterItems(mList);
            mChildOptionView = new FilterFlowView(category);
            mChildOptionView.setOnFilterItemListener(new OnFilterItemListener() {
                @Override
                public void onItemSelect(IFilterItem item) {

                }

                @Override
                public boolean onItemClick(IFilterItem item) {
                    // Tapping the child already selected returns false and leaves childId as is;
                    // any other tap records that child's id.
                    if (item.isSelect()) {
                        return false;
                    }
                    childId = item.getId();
                    return true;
                }
            });
            // Added only on this first-load path, so the container holds a single filter view.
            llChildContainer.addView(mChildOptionView.getFilterView(mActivity));
        }
    }

    private void jump2AddChild() {
        String url = TGFlutterActivity.buildRoute("/childInformation");
        Intent intent = new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                .initialRoute(url)
                .build(getContext());
        // Launched for a result so onActivityResult can reload the children when the page returns
        // RESULT_OK.
        startActivityForResult(intent, REQUEST_ADD_CHILD);
    }

    /**
     * 提交报名信息
     */
    private void signUp() {
        // Both a child and a non-empty lesson count are required; the count goes to the presenter
        // as the raw text.
        if (TextUtils.isEmpty(childId)) {
            ToastHelper.showToast("请选择小孩");
            return;
        }
        if (TextUtils.isEmpty(edSignQuality.getText().toString())) {
            ToastHelper.showToast("请输入购买节数");
            return;
        }
        mPresenter.submitSignUpInfo(resumeId, edSignQuality.getText().toString(), childId);
    }

    private void showPaymentMethod(String orderId, String paymentAmount) {
        // The request code comes from BusinessType for the tutor order type, and the payment
        // screen's result returns to onActivityResult under that code.
        int requestCode = BusinessType.getCode("家教订单");
        PayMoneyActivity.startActivity(this, orderId, paymentAmount, 2, requestCode);
    }

    /**
     * The Bundle must carry "resumeId", which initEventAndData reads.
     */
    public static HomeTeacherSignUpFragment newInstance(Bundle args) {
        HomeTeacherSignUpFragment fragment = new HomeTeacherSignUpFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
