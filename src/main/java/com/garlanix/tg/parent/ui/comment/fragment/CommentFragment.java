/*
 * Shows one booked order from the host activity's intent and lets the parent rate the institution,
 * pick comment tags and submit the evaluation. `initEventAndData` reads the order and fills the
 * screen by order type (visit, experience or signup). It then asks the presenter for the positive
 * and negative comment lists, which come back through `getCommentListSucceed` and rebuild both tag
 * layouts. Rating listeners and `doSubmit` fill the shared `mParams` map that `addEvaluate` sends.
 * Click handlers start cancel, price-detail and course-search screens, book a trial at the fee
 * stored by the `getComputeFee` callback, or place phone calls.
 */
package com.garlanix.tg.parent.ui.comment.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.comment.CommentList;
import com.garlanix.tg.parent.api.course.OrderList;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.CallPhoneUtils;
import com.garlanix.tg.parent.common.utils.TimeUtil;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.common.widget.dialog.CommonDialog;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.common.widget.dialog.ToastUtil;
import com.garlanix.tg.parent.enums.OrderStatus;
import com.garlanix.tg.parent.ui.comment.activity.CancelBookingActivity;
import com.garlanix.tg.parent.ui.comment.activity.PriceDetailActivity;
import com.garlanix.tg.parent.ui.comment.contract.CommentContract;
import com.garlanix.tg.parent.ui.comment.presenter.CommentPresenter;
import com.garlanix.tg.parent.ui.search.activity.ScanSearchEntActivity;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CommentFragment extends MVPFragment<CommentPresenter> implements CommentContract.View {

    /**
     * Order type codes compared with `mType` from `OrderList.getType()`; they pick the toolbar
     * title and which panels are shown, and `mType` is also forwarded to `CancelBookingActivity`.
     */
    private static final int TYPE_VISIT = 1;
    private static final int TYPE_EXPERIENCE = 2;
    private static final int TYPE_SIGNUP = 3;
    @BindView(R.id.txt_merchant_name)
    TextView txtMerchantName;
    @BindView(R.id.txt_store_name)
    TextView txtStoreName;
    @BindView(R.id.txt_store_location)
    TextView txtStoreLocation;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.ratingbar)
    MaterialRatingBar ratingbar;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;
    @BindView(R.id.ratingbar_safe)
    MaterialRatingBar ratingbarSafe;
    @BindView(R.id.ratingbar_environ)
    MaterialRatingBar ratingbarEnviron;
    @BindView(R.id.ratingbar_service)
    MaterialRatingBar ratingbarService;
    @BindView(R.id.ratingbar_talk)
    MaterialRatingBar ratingbarTalk;
    @BindView(R.id.tag_flowlayout)
    TagFlowLayout tagFlowlayout;
    @BindView(R.id.tag_flowlayout_others)
    TagFlowLayout tagFlowlayoutOthers;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.layout_item_comment)
    LinearLayout layoutItemComment;
    @BindView(R.id.txt_comment_satisfi)
    TextView txtCommentSatisfi;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.layout_distance)
    LinearLayout layoutDistance;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.img_merchant_pic)
    ImageView imgMerchantPic;
    @BindView(R.id.img_certificate)
    ImageView imgCertificate;
    @BindView(R.id.txt_cancel_booking)
    TextView txtCancelBooking;
    @BindView(R.id.layout_operate)
    LinearLayout layoutOperate;
    @BindView(R.id.btn_help)
    Button btnHelp;
    @BindView(R.id.txt_experience)
    Button experienceBtn;
    @BindView(R.id.txt_all_course)
    TextView allCourseTv;
    @BindView(R.id.layout_price)
    LinearLayout layoutPrice;
    @BindView(R.id.layout_experience)
    LinearLayout layoutExperience;
    /**
     * Request body for `addEvaluate`, built up over the screen's life: `initData` adds eId and
     * oId, `RatingChange` adds a score key only for bars the user actually touched, and `doSubmit`
     * adds commentIds last.
     */
    private Map<String, Object> mParams;

    /**
     * Tag position i in each `TagFlowLayout` is index i in these lists, because `initFlowLayout`
     * builds the adapters in list order; `doSubmit` relies on this to turn selected positions back
     * into comment ids.
     */
    private List<CommentList> mNiceCommentList;
    private List<CommentList> mBadCommentList;

    /**
     * Scratch list reused by every submit; `doSubmit` clears it first so repeated taps don't
     * resend earlier ids.
     */
    private List<String> mCommentIdList;

    private OrderList mOrder;
    private OrderList.EntInfoBean mEntInfo;
    private String mPhone;
    private Long mEId;
    private Long mOrderId;
    private Long mCourseId;
    private int mType;


    /**
     * Fee fields copied from the order; `mAmount` feeds the price text and all four are forwarded
     * to `PriceDetailActivity` as extras.
     */
    private Float mAmount;
    private Float mCourseFee;
    private Float mInsuranceFee;
    private Float mMealFee;
    /**
     * Set only by the `getComputeFee` callback and stays null until the presenter answers; it is
     * passed as-is to `submitTrialOrder`.
     */
    private Float mTrialPrice;//体验价

    @BindView(R.id.layout_fragment)
    LinearLayout layoutFragment;

    /**
     * The arguments bundle is left empty: order data is not passed here but read from the host
     * activity's intent in `initData`.
     */
    public static CommentFragment newInstance() {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectCommentFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }

    /**
     * Order matters: the lists and `mParams` must exist before `initData` writes to `mParams` and
     * before any comment-list callback appends, and `initData` must run before `initView` reads
     * the order fields. Type 1 requests positive comments and type 2 negative ones; the replies
     * may arrive in either order.
     */
    @Override
    protected void initEventAndData() {
        layoutDistance.setVisibility(View.GONE);
        mNiceCommentList = new ArrayList<>();
        mBadCommentList = new ArrayList<>();
        mCommentIdList = new ArrayList<>();
        mParams = new HashMap<>();
        initData();
        initView();
        initRatingbar();
        mPresenter.getCommentList(1);
        mPresenter.getCommentList(2);
    }

    /**
     * Reads the Parcelable "order" from the intent's "bundle" extra. If the bundle, the order or
     * its ent info is missing, the fields stay null, `mParams` gets no eId or oId, and `initView`
     * returns early.
     */
    private void initData() {
        Bundle bundle = mActivity.getIntent().getBundleExtra("bundle");
        if (bundle != null)
            mOrder = bundle.getParcelable("order");
        if (mOrder != null) {
            mEntInfo = mOrder.getEntInfo();
            if (mEntInfo != null) {
                mOrderId = mOrder.getId();
                mEId = mOrder.getE_id();
                mCourseId = mOrder.getCourse_id();
                mPhone = mEntInfo.getPhone();
                mType = mOrder.getType();
                mAmount = mOrder.getAmount();
                mCourseFee = mOrder.getCourse_fee();
                mInsuranceFee = mOrder.getInsurance_fee();
                mMealFee = mOrder.getMeal_fee();
                mParams.put("eId", mEId);
                mParams.put("oId", mOrderId);
            }
        }
    }

    /**
     * 获取评价列表
     *
     * @param type    1表示：好评获取，2表示：差评获取
     * @param success true:成功
     * @param result:listData
     */
    @Override
    public void getCommentListSucceed(int type, boolean success, HttpResult<List<CommentList>> result) {
        // Each successful reply appends to the list for its type and then rebuilds both tag
        // layouts. So after the first reply one layout is filled and the other is empty until the
        // second arrives. A type other than 1 or 2 appends nothing but still triggers a rebuild.
        if (success) {
            if (type == 1) {
                mNiceCommentList.addAll(result.getResult());
            } else if (type == 2) {
                mBadCommentList.addAll(result.getResult());
            }
            initFlowLayout();
        } else {
            showToast("获取评语列表失败");
        }
    }

    /**
     * 提交评价
     *
     * @param success
     * @param result
     */
    @Override
    public void addEvaluateSucceed(boolean success, String result) {
        // On success a dialog is created whose click finishes the host activity; on failure the
        // server's message string is shown as a toast.
        if (success) {
            CommonDialog commonDialog = DialogFactory.getCommonDialog(mActivity);
            commonDialog.setContent("评价成功");
            commonDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onClick() {
                    mActivity.finish();
                }
            });
        } else {
            ToastUtil.showToast(result);
        }
    }

    private void initView() {
        if (mEntInfo == null) {
            return;
        }

        ImageHelper.loadAvatar(mActivity, mEntInfo.getLogo(), imgMerchantPic, true, false);
        txtMerchantName.setText(mEntInfo.getLinkman());
        txtStoreName.setText(mEntInfo.getName());
        txtStoreLocation.setText(mEntInfo.getAddress());
        allCourseTv.setVisibility(View.VISIBLE);
        // String concatenation with a Float: a null amount is rendered as "null元".
        txtPrice.setText(mAmount + "元");
        int status = mOrder.getStatus();
        mEntInfo.getLon();
        mEntInfo.getLat();

        // Visit: the price row is hidden and the operate row and map are shown. The cancel text
        // becomes non-clickable once the order is cancelled or visited. A fee computation is then
        // requested, with billCycleId 1 and the current time as start; its answer lands in
        // `mTrialPrice` through `getComputeFee`.
        if (mType == TYPE_VISIT) {//预约参观
            setToolBar(toolbar, "预约参观");
            layoutPrice.setVisibility(View.GONE);
            layoutOperate.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.VISIBLE);
            imgLocation.setVisibility(View.VISIBLE);
            if (status == OrderStatus.CANCEL.getCode()) {
                txtCancelBooking.setText("已取消预约");
                txtCancelBooking.setClickable(false);
            } else if (status == OrderStatus.VISIT_DONE.getCode()) {
                txtCancelBooking.setText("已参观");
                txtCancelBooking.setClickable(false);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("eId", mEId);
            map.put("courseId", mCourseId);
            map.put("billCycleId", 1);//缴费周期
            map.put("breakfast", mOrder.getBreakfast());
            map.put("dinner",mOrder.getDinner());
            map.put("insuranceFee",mInsuranceFee);
            map.put("lunch", mOrder.getLunch());
            map.put("quantity", mOrder.getQuantity());
            map.put("startTime", TimeUtil.getStringForMillis(TimeUtil.getCurrentTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
            mPresenter.getComputeFee(map);
        } else if (mType == TYPE_EXPERIENCE) {//预约体验
            setToolBar(toolbar, "预约体验");
            layoutOperate.setVisibility(View.VISIBLE);
            layoutExperience.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            imgLocation.setVisibility(View.VISIBLE);
            if (status == OrderStatus.CANCEL.getCode()) {
                txtCancelBooking.setText("已取消体验");
                txtCancelBooking.setClickable(false);
            } else if (status == OrderStatus.EXPERIENCE_DONE.getCode()) {
                txtCancelBooking.setText("已体验");
                txtCancelBooking.setClickable(false);
            }
        } else if (mType == TYPE_SIGNUP) {//评价
            setToolBar(toolbar, "评价");
            layoutOperate.setVisibility(View.GONE);
            mapView.setVisibility(View.GONE);
            imgLocation.setVisibility(View.GONE);
            if (status == OrderStatus.PAY_WAIT.getCode() || status == OrderStatus.PAY_DONE.getCode() || status == OrderStatus.CLASS_WAIT.getCode()) {
                btnCancel.setVisibility(View.VISIBLE);
            } else {
                btnHelp.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_help, R.id.btn_next, R.id.btn_submit, R.id.img_callphone,
            R.id.txt_cancel_booking,R.id.txt_experience,R.id.txt_signup,R.id.txt_all_course,
            R.id.layout_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Moves from the first page to the per-item rating page and swaps Next for Submit,
                // so Submit is reachable only after Next.
                layoutFragment.setVisibility(View.GONE);
                layoutItemComment.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_submit://提交评论
                doSubmit();
                break;
            case R.id.btn_cancel:
            // Both cancel controls open `CancelBookingActivity` with the order type and id, then
            // finish this screen so Back does not return to it.
            case R.id.txt_cancel_booking://取消订单
                Intent intent = CancelBookingActivity.getIntent(mActivity);
                intent.putExtra("type", mType);
                intent.putExtra("orderId",mOrderId);
                startActivity(intent);
                mActivity.finish();
                break;
            case R.id.btn_help:
                // Dials a fixed number, unlike `img_callphone`, which uses the merchant's phone.
                CallPhoneUtils.callPhone(mActivity, "000-00000000");
                break;
            case R.id.img_callphone:
                callPhone();
                break;
            case R.id.txt_experience://预约体验
                // Uses whatever `mTrialPrice` holds at click time, null if the fee computation has
                // not returned.
                mPresenter.submitTrialOrder(mTrialPrice,mCourseId,mEId);
                break;
            case R.id.txt_signup://报名
                Intent signUpIntent = new Intent();
                signUpIntent.putExtra("eId", mEId);
                signUpIntent.putExtra("eCode", mEntInfo.getEcode());
                signUpIntent.setClass(mActivity, ScanSearchEntActivity.class);
                // With `FLAG_ACTIVITY_CLEAR_TOP`, if `ScanSearchEntActivity` is already in the
                // task, the activities above it are cleared and it is brought forward instead of
                // being stacked again.
                signUpIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(signUpIntent);
                break;
            case R.id.txt_all_course://全部课程
                Intent allCourseIntent = new Intent();
                allCourseIntent.putExtra("eId", mEId);
                allCourseIntent.putExtra("eCode", mEntInfo.getEcode());
                allCourseIntent.setClass(mActivity, ScanSearchEntActivity.class);
                allCourseIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(allCourseIntent);
                break;
            // Forwards the four fee values so the detail screen can show the breakdown behind the
            // single amount shown here.
            case R.id.layout_price:
                Intent detailIntent = new Intent(mActivity, PriceDetailActivity.class);
                detailIntent.putExtra("amount", mAmount);
                detailIntent.putExtra("course_fee", mCourseFee);//课程费
                detailIntent.putExtra("insurance_fee", mInsuranceFee);//保险费
                detailIntent.putExtra("meal_fee", mMealFee);//伙食费
                startActivity(detailIntent);
                break;
        }
    }

    /**
     * 在这儿提交评价
     */
    private void doSubmit() {
        // Selected tag positions are mapped to comment ids through the matching list. For example,
        // positions 0 and 2 in the positive layout and 1 in the negative one yield the ids of
        // nice[0], nice[2] and bad[1]. All positive ids come before all negative ones, and they
        // are sent as a String array under "commentIds".
        mCommentIdList.clear();
        for (Integer integer : tagFlowlayout.getSelectedList()) {
            mCommentIdList.add(String.valueOf(mNiceCommentList.get(integer).getId()));
        }
        for (Integer integer : tagFlowlayoutOthers.getSelectedList()) {
            mCommentIdList.add(String.valueOf(mBadCommentList.get(integer).getId()));
        }
        String[] ints = new String[mCommentIdList.size()];
        ints = mCommentIdList.toArray(ints);
        mParams.put("commentIds", ints);
        mPresenter.addEvaluate(mParams);
    }

    /**
     * No call is placed when the order carried no merchant phone.
     */
    private void callPhone() {
        if (mPhone != null)
            CallPhoneUtils.callPhone(mActivity, mPhone);
    }

    /**
     * Each bar gets its own listener instance, but all share one class that tells the bars apart
     * by identity.
     */
    private void initRatingbar() {
        ratingbar.setOnRatingChangeListener(new RatingChange());
        ratingbarSafe.setOnRatingChangeListener(new RatingChange());
        ratingbarEnviron.setOnRatingChangeListener(new RatingChange());
        ratingbarService.setOnRatingChangeListener(new RatingChange());
        ratingbarTalk.setOnRatingChangeListener(new RatingChange());
    }


    class RatingChange implements MaterialRatingBar.OnRatingChangeListener {
        @Override
        public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
            // The overall bar also reveals the comment section and the Next button. Its label
            // thresholds are strict: 4.5 gives the top label; exactly 4 fails `> 4` and gets the
            // second; 1 or below gets the lowest.
            if (ratingbar == ratingBar) {
                layoutComment.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
                mParams.put("overallScore", rating);
                if (rating > 4) {
                    txtCommentSatisfi.setText("非常满意");
                } else if (rating > 3) {
                    txtCommentSatisfi.setText("满意");
                } else if (rating > 2) {
                    txtCommentSatisfi.setText("一般");
                } else if (rating > 1){
                    txtCommentSatisfi.setText("不满意");
                }else {
                    txtCommentSatisfi.setText("非常不满意");
                }

            } else if (ratingbarSafe == ratingBar) {
                // The sub-ratings only record their score under their own key; a bar never moved
                // leaves its key absent from `mParams`.
                mParams.put("safeScore", rating);
            } else if (ratingbarEnviron == ratingBar) {
                mParams.put("envScore", rating);
            } else if (ratingbarService == ratingBar) {
                mParams.put("serviceScore", rating);
            } else if (ratingbarTalk == ratingBar) {
                mParams.put("commScore", rating);
            }
        }
    }

    /**
     * Rebuilds both adapters from the content strings in list order. This keeps tag position i
     * equal to list index i, which `doSubmit` depends on. Rebuilding replaces the adapters, so
     * selections made before a late reply are lost.
     */
    private void initFlowLayout() {
        List<String> nice = new ArrayList<>();
        List<String> bad = new ArrayList<>();
        for (CommentList commentList : mNiceCommentList) {
            nice.add(commentList.getContent());
        }
        for (CommentList commentList : mBadCommentList) {
            bad.add(commentList.getContent());
        }
        tagFlowlayout.setAdapter(new FlowlayoutAdapter(nice));
        tagFlowlayoutOthers.setAdapter(new FlowlayoutAdapter(bad));
    }

    @Override
    public void onSubmitTrialOrderSuccess(Boolean isSuccess, String msg) {
        if (isSuccess){
            showTipsDialog(this.getString(R.string.txt_experience_success));
            experienceBtn.setText("已预约体验");
            experienceBtn.setEnabled(false);
        }else {
            showLongToast(msg);
        }
    }

    @Override
    public void getComputeFee(float trialPrice) {
        this.mTrialPrice = trialPrice;
    }


    /**
     * Builds the shared common dialog with the given text.
     */
    private void showTipsDialog(String tips){
        CommonDialog commonDialog = DialogFactory.getCommonDialog(mContext);
        commonDialog.setContent(tips);
    }

    /**
     * Turns each comment string into a `TextView` inflated from `item_sensitive`, attached to the
     * flow layout by the adapter rather than on inflate.
     */
    class FlowlayoutAdapter extends TagAdapter<String> {

        public FlowlayoutAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.item_sensitive, parent, false);
            tv.setText(s);
            return tv;
        }
    }
}
