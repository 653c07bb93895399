/*
 * Shows one enrolled course. initEventAndData reads the order, refund status, merchant name,
 * remaining days and course id from the nested "bundle" argument. initView then fills the child,
 * merchant, tag, time and address views. The refund button's visibility and label come from
 * refundStatus and leftDays. Tapping the button opens RefundCourseActivity with the same values,
 * and a RESULT_OK reply updates refundStatus, redraws the button and forwards the reply to the
 * host activity. The message and phone icons use the merchant uId and phone saved by initView, so
 * they depend on initView having run.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.orders.Order;
import com.garlanix.tg.parent.common.base.fragment.SimpleFragment;
import com.garlanix.tg.parent.common.utils.CallPhoneUtils;
import com.garlanix.tg.parent.common.utils.ChatUtils;
import com.garlanix.tg.parent.common.utils.FormatUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.TimeUtil;
import com.garlanix.tg.parent.common.utils.ViewUtils;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.enums.AgeStage;
import com.garlanix.tg.parent.enums.CareType;
import com.garlanix.tg.parent.enums.ClassesType;
import com.garlanix.tg.parent.enums.DurationType;
import com.garlanix.tg.parent.enums.FoodType;
import com.garlanix.tg.parent.enums.RefundStatusType;
import com.garlanix.tg.parent.enums.TimeType;
import com.garlanix.tg.parent.ui.course.activity.InvoiceActivity;
import com.garlanix.tg.parent.ui.course.activity.RefundCourseActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详细信息界面
 */
public class CourseDetailsFragment extends SimpleFragment {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.img_merchant_pic)
    ImageView entLogo;//商家图标
    @BindView(R.id.txt_merchant_name)
    TextView nameTv;
    @BindView(R.id.txt_store_name)
    TextView storeNameTv;//门店名称
    @BindView(R.id.txt_store_location)
    TextView addressTv;
    @BindView(R.id.tag_flowlayout)
    TagFlowLayout mTagFlowlayout;
    @BindView(R.id.tv_start_and_end_time)
    TextView startAndEndTimeTv;
    @BindView(R.id.tv_address)
    TextView storeAddressTv;//详细地址
    @BindView(R.id.layout_distance)
    View distanceV;
    @BindView(R.id.btn_refund)
    Button refundBtn;
    @BindView(R.id.tv_child_name)
    TextView childNameTv;
    @BindView(R.id.iv_child_avatar)
    ImageView childAvatarIv;
    /**
     * uId and phone are copied from the order's merchant info in initView and are read only by the
     * message and call clicks.
     */
    private Long uId;
    private String phone;

    private Order order;
    private String name;//商家名称
    /**
     * refundStatus starts from the arguments and is replaced by the refund screen's result, which
     * becomes -1 if that result lacks the extra.
     */
    private int refundStatus;
    /**
     * Days left before the course ends. Zero means it ends now, and a negative value means it
     * ended that many days ago, as initTimeUI renders.
     */
    private int leftDays;
    private int courseId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_detail;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectSimpleFragment(this);
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar,"课程详情");
        // The values sit in a Bundle nested under the key "bundle", not directly in the arguments.
        // When that nested bundle is missing, no view is filled and order stays null.
        Bundle bundle=getArguments().getBundle("bundle");
        if(bundle!=null){
            order=bundle.getParcelable("order");
            refundStatus=bundle.getInt("refundStatus");
            name=bundle.getString("name");
            leftDays=bundle.getInt("leftDays");
            courseId=bundle.getInt("courseId");
            initView(order,name);
        }
    }

    private void initView(Order order,String name) {
        // This screen hides both the distance row and the short location line, and shows the full
        // address in storeAddressTv instead.
        distanceV.setVisibility(View.GONE);
        ImageHelper.loadImageCacheAvatar(mContext,order.getChildInfo().getHead_url(),childAvatarIv,true);
        ViewUtils.setTextViewContent(childNameTv,order.getChildInfo().getName());

        ImageHelper.loadImageCacheAvatar(mContext, order.getEntInfoBean().getLogo(), entLogo, true);
        nameTv.setText(name);
        storeNameTv.setText(order.getEntInfoBean().getName());
        addressTv.setVisibility(View.GONE);
        uId = order.getEntInfoBean().getuId();
        phone = order.getEntInfoBean().getPhone();
        // Each list entry becomes one chip. An id of zero or less, or a null class-size or
        // night-care id, counts as unset and adds no chip.
        List<String> list = new ArrayList<>();
        if (order.getCare_type_id() > 0) {
            String type = CareType.getType(order.getCare_type_id());
            list.add(type);
        }
        if (order.getAge_id() > 0) {
            String type = AgeStage.getStage(order.getAge_id());
            list.add(type);
        }
        if (order.getClass_size_id() != null && order.getClass_size_id() > 0) {
            String type = ClassesType.getClasses(order.getClass_size_id());
            list.add(type);
        }
        if (order.getNightcare_point_id() != null && order.getNightcare_point_id() > 0) {
            String type = TimeType.getTime(order.getNightcare_point_id());
            list.add(type);
        }
        // Meals with a price above zero are joined with "+" in breakfast, lunch, dinner order. For
        // example, breakfast 0, lunch 12 and dinner 15 gives the lunch label, "+", then the dinner
        // label. All three at zero adds no chip.
        String catering = "";
        if (order.getBreakfast() > 0f) {
            catering += FoodType.BREAKFAST.getFood();
        }
        if (order.getLunch() > 0f) {
            if (catering.length() > 0) {
                catering += "+";
            }
            catering += FoodType.LUNCH.getFood();
        }
        if (order.getDinner() > 0f) {
            if (catering.length() > 0) {
                catering += "+";
            }
            catering += FoodType.DINNER.getFood();
        }
        if (!StringUtils.isEmpty(catering)) {
            list.add(catering);
        }
        // The inflater is final so the anonymous adapter below can capture it.
        final LayoutInflater mInflater = LayoutInflater.from(mActivity);
        mTagFlowlayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String bean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_confirm_enroll, parent, false);
                tv.setText(bean);
                // Disabling each chip makes the tags display-only, so they cannot be selected.
                tv.setEnabled(false);
                return tv;
            }
        });
        initTimeUI(order, startAndEndTimeTv, leftDays);
        // The door number is appended right after the address with no separator, and it is left
        // out when null.
        storeAddressTv.setText("地址：" + order.getEntInfoBean().getAddress() + (order.getEntInfoBean().getDoorNum() == null ? "" : order.getEntInfoBean().getDoorNum()));
        initRefundBtn();
    }

    /**
     * Returns true for a semester or month cycle with days left, or whenever the status is neither
     * CANCEL nor YET. For example, a month cycle with leftDays 0 and status YET gives false. A day
     * cycle with status APPLYING gives true.
     */
    private boolean isShowRefundBtn(int billCycleID) {
        return (billCycleID == DurationType.SEMESTER.getCode() && leftDays > 0)
                || (billCycleID == DurationType.MONTH.getCode() && leftDays > 0)
                || ((refundStatus != RefundStatusType.CANCEL.getCode()) && (refundStatus != RefundStatusType.YET.getCode()));
    }


    private void initRefundBtn() {
        if (isShowRefundBtn(order.getBill_cycle_id())) {
            refundBtn.setVisibility(View.VISIBLE);
            // A status that matches none of these branches leaves the button showing whatever text
            // it already had.
            if (refundStatus == RefundStatusType.YET.getCode() || refundStatus == RefundStatusType.CANCEL.getCode()) {
                refundBtn.setText("退款申请");
            } else if ((refundStatus == RefundStatusType.APPLYING.getCode()) || (refundStatus == RefundStatusType.CONFIRM.getCode()) || (refundStatus == RefundStatusType.REFUNDING.getCode())) {
                refundBtn.setText("处理中");
            } else if (refundStatus == RefundStatusType.REFUSE.getCode()) {
                refundBtn.setText("退款失败");
            } else if (refundStatus == RefundStatusType.REFUNDED.getCode()) {
                refundBtn.setText("退款成功");
            }
        } else {
            refundBtn.setVisibility(View.GONE);
        }
    }

    /**
     * A semester shows the term derived from the start time only. Month and day cycles show both
     * dates, and an hour cycle shows dates with times. If either timestamp is zero or less, or the
     * cycle is another type, only the "课程时间:" prefix is shown.
     */
    private void initTimeUI(Order item, TextView timeTv, int leftDays) {
        String time = "课程时间:";
        if (item.getBill_cycle_id() == DurationType.SEMESTER.getCode()) {
            time += FormatUtils.time2Term(item.getStart_time());
        } else if (item.getBill_cycle_id() == DurationType.MONTH.getCode() || item.getBill_cycle_id() == DurationType.DAY.getCode()) { //按天 按月显示开始时间到结束时间
            if (item.getStart_time() > 0 && item.getEnd_time() > 0) {
                time += TimeUtil.getStringForMillis(item.getStart_time(), "yyyy-MM-dd") + " 到 " + TimeUtil.getStringForMillis(item.getEnd_time(), "yyyy-MM-dd");
            }
        } else if (item.getBill_cycle_id() == DurationType.HOUR.getCode()) {//按小时显示开始到结束时间
            if (item.getStart_time() > 0 && item.getEnd_time() > 0) {
                time += (TimeUtil.getStringForMillis(item.getStart_time(), "yyyy-MM-dd HH:mm")
                        + " 到 " + TimeUtil.getStringForMillis(item.getEnd_time(), "yyyy-MM-dd HH:mm"));
            }
        }
        // Gray is the default color, and only a month cycle changes it. For example, leftDays 7
        // gives orange plus "(7天后到期)", and -3 gives red plus "(已结束3天)". A value of 0 keeps gray
        // with "(即将到期)", and a value above 10 adds nothing.
        timeTv.setTextColor(Color.parseColor("#666666"));
        if (DurationType.MONTH.getCode() == item.getBill_cycle_id()) {
            if (leftDays <= 10 && leftDays > 0) {
                timeTv.setTextColor(Color.parseColor("#FD8A3B"));
                time += ("(" + leftDays + "天后到期" + ")");
            } else if (leftDays == 0) {
                time += ("(" + "即将到期" + ")");
            } else if (leftDays < 0) {
                timeTv.setTextColor(Color.parseColor("#F83009"));
                time += ("(" + "已结束" + (leftDays * -1) + "天" + ")");
            }
        }
        timeTv.setText(time);
    }

    /**
     * Dispatches on the clicked view's id. The message icon opens chat with the merchant's uId and
     * name, and the phone icon dials the stored merchant phone.
     */
    @OnClick({R.id.img_message, R.id.img_callphone, R.id.btn_refund})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_message:
                ChatUtils.openChatActivity(getActivity(), uId, name);
                break;
            case R.id.img_callphone:
                CallPhoneUtils.callPhone(mContext, phone);
                break;

            //退款申请
            case R.id.btn_refund:
                Intent intent = RefundCourseActivity.getIntent(mActivity);
                Bundle bundle = new Bundle();
                bundle.putParcelable("order", order);
                bundle.putString("name", name);
                bundle.putInt("refundStatus", refundStatus);
                bundle.putInt("courseId", courseId);
                intent.putExtra("bundle", bundle);
                // Request code 1 is the value onActivityResult checks for before accepting the
                // refund screen's reply.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and non-null data is accepted. Any other reply leaves
        // refundStatus and the button unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            refundStatus = data.getIntExtra("refundStatus", -1);
            initRefundBtn();
            // Passing data on to the host activity lets whoever started that activity receive the
            // new refundStatus too.
            getActivity().setResult(Activity.RESULT_OK,data);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_invoice, menu);
    }

    //     跳转到开发票页面
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the invoice item is handled here. Every selection still returns the superclass
        // result.
        if (item.getItemId() == R.id.action_invoice) {
            // getIntent starts the invoice page itself.
            InvoiceActivity.getIntent(getContext(), "invoice/invoiceList");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Callers must wrap their values in a Bundle under the key "bundle" and pass that as the
     * argument bundle, because initEventAndData reads the nested bundle rather than the arguments
     * themselves.
     */
    public static CourseDetailsFragment newInstance(Bundle bundle) {
        CourseDetailsFragment courseDetailFragment = new CourseDetailsFragment();
        courseDetailFragment.setArguments(bundle);
        return courseDetailFragment;
    }
}
