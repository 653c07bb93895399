/*
 * Binds one Order to a recycler row: institution logo, name and address, status text,
 * care-condition tags, course time, and which action buttons are visible. bindData fills the
 * views, then switches on the order type to set visibility and possibly extend the status text.
 * When a listener is set, it wires six click handlers that forward order fields to
 * OnClickListener. Two helpers fill the tags and the time text: initCareConditionUI collects
 * condition strings into a FlowLayoutAdapter, and initCourseTimeUI formats a time by course type
 * and billing cycle.
 */
package com.garlanix.tg.parent.ui.orders.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.orders.Order;
import com.garlanix.tg.parent.common.utils.FormatUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.TimeUtil;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.garlanix.tg.parent.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.garlanix.tg.parent.enums.CareType;
import com.garlanix.tg.parent.enums.CourseType;
import com.garlanix.tg.parent.enums.DurationType;
import com.garlanix.tg.parent.enums.OrderStatus;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends SingleRecycleAdapter<Order> {

    /**
     * This stays null until setOnClickListener is called. Rows bound while it is null get no click
     * handlers.
     */
    private OnClickListener mOnClickListener;

    public OrderAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindData(BaseRecycleViewHolder viewHolder, final Order item, int position) {
        ImageView entLogoIv = viewHolder.getImageView(R.id.iv_ent_logo);//机构logo
        TextView careTypeTv = viewHolder.getTextView(R.id.tv_care_type_name);//护理类型
        TextView entNameTv = viewHolder.getTextView(R.id.tv_ent_name);//机构名称
        TextView orderStateTv = viewHolder.getTextView(R.id.tv_order_state);//订单状态
        View entInfoV = viewHolder.getView(R.id.ll_ent_info);//机构信息点击区域
        TagFlowLayout flowLayout = viewHolder.getView(TagFlowLayout.class, R.id.flowlayout);//护理条件
        TextView timeTv = viewHolder.getTextView(R.id.tv_start_and_end_time);//服务时间
        TextView addressTv = viewHolder.getTextView(R.id.tv_address);//服务地址
        TextView childTv = viewHolder.getTextView(R.id.tv_child_name);//护理对象名字
        View orderInfoV = viewHolder.getView(R.id.ll_order_info);//订单信息点击区域
        TextView contactTv = viewHolder.getTextView(R.id.tv_contact_ent);//联系机构
        TextView commentTv = viewHolder.getTextView(R.id.tv_comment);//评论按钮
        TextView signupTv = viewHolder.getTextView(R.id.tv_signup);//报名按钮
        TextView payTv = viewHolder.getTextView(R.id.tv_pay);//支付按钮
        //首先设置EntInfo相关信息
        if (item.getEntInfoBean() != null) {
            // Both branches call the same loader. An empty logo passes "" instead of skipping the
            // call.
            if (!StringUtils.isEmpty(item.getEntInfoBean().getLogo()))
                ImageHelper.loadImageCacheAvatar(
                        super.getContext(),
                        item.getEntInfoBean().getLogo(),
                        entLogoIv,
                        true);
            else
                ImageHelper.loadImageCacheAvatar(super.getContext(), "", entLogoIv, true);
            entNameTv.setText(
                    item.getEntInfoBean().getName() == null ? "" : item.getEntInfoBean().getName());
            // Only a null address gives empty text. Otherwise the door number is appended
            // directly, with no separator.
            addressTv.setText(
                    item.getEntInfoBean().getAddress() == null
                            ? ""
                            : item.getEntInfoBean().getAddress()
                                    + item.getEntInfoBean().getDoorNum());
        }
        // This is the base status text. Cancelled visit or experience orders extend it in the
        // switch before it is shown.
        String state = OrderStatus.getStatus(item.getStatus());
        careTypeTv.setText(CareType.getType(item.getCare_type_id()));
        //护理条件
        initCareConditionUI(item, flowLayout);
        // 上课时间
        initCourseTimeUI(item, timeTv);
        // Types outside 0 to 3 match no case, so the child, address, sign-up and pay views keep
        // the visibility from the row's previous binding.
        switch (item.getType()) {
            // Type 0 shows the address only and hides the child, sign-up and pay views.
            case 0:
                childTv.setVisibility(View.GONE);
                addressTv.setVisibility(View.VISIBLE);
                signupTv.setVisibility(View.GONE);
                payTv.setVisibility(View.GONE);
                break;
                // 参观、体验
            case 1:
            case 2:
                {
                    childTv.setVisibility(View.GONE);
                    addressTv.setVisibility(View.VISIBLE);
                    payTv.setVisibility(View.GONE);
                    // A cancelled visit or experience order hides sign-up and appends its kind to
                    // the status. For example, type 1 adds "参观" after the OrderStatus text.
                    if (item.getStatus() == OrderStatus.CANCEL.getCode()) {
                        signupTv.setVisibility(View.GONE);
                        String courseType = "";
                        if (item.getType() == 1) {
                            courseType = "参观";
                        } else if (item.getType() == 2) {
                            courseType = "体验";
                        }
                        state += courseType;
                    } else {
                        signupTv.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            case 3:
                {
                    // The child name is shown only when child info exists. Otherwise childTv keeps
                    // its earlier visibility and text.
                    if (item.getChildInfo() != null) {
                        childTv.setVisibility(View.VISIBLE);
                        childTv.setText(
                                item.getChildInfo().getName() == null
                                        ? ""
                                        : item.getChildInfo().getName());
                    }
                    addressTv.setVisibility(View.GONE);
                    signupTv.setVisibility(View.GONE);
                    // The pay button appears only while the order's status equals the PAY_WAIT
                    // code.
                    if (item.getStatus() == OrderStatus.PAY_WAIT.getCode()) {
                        payTv.setVisibility(View.VISIBLE);
                    } else {
                        payTv.setVisibility(View.GONE);
                    }
                    break;
                }
        }
        // order state
        orderStateTv.setText(state);

        // 事件监听
        if (mOnClickListener != null) {
            //联系机构
            contactTv.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no institution info, tapping contact does nothing.
                            if (item.getEntInfoBean() != null) {
                                Order.EntInfoBean ent = item.getEntInfoBean();
                                String phone = ent.getPhone();
                                Long uId = ent.getuId();
                                mOnClickListener.onContactClickListener(phone, uId);
                            }
                        }
                    });
            //点击评论
            commentTv.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnClickListener.onCommentClickListener(item.getId(), item.getType());
                        }
                    });
            //点击报名
            signupTv.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnClickListener.onSignUpClickListener(item);
                        }
                    });
            //点击支付
            payTv.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnClickListener.onPayClickListener(item);
                        }
                    });
            //进入机构详情
            entInfoV.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The institution id comes from the order itself, so it is sent even
                            // when the institution info is null. In that case the code argument is
                            // null.
                            mOnClickListener.onEntInfoClickListener(
                                    item.getE_id(),
                                    item.getEntInfoBean() == null
                                            ? null
                                            : item.getEntInfoBean().getEcode());
                        }
                    });
            //进入订单详情
            orderInfoV.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnClickListener.onOrderInfoClickListener(item.getId());
                        }
                    });
        }
    }

    /**
     * Builds the time text from the course type first, then the billing cycle. Visit and
     * experience orders show their creation time to the minute. Semester orders go through
     * time2Term on the start time. Month and day orders show a date range, and hour orders show a
     * minute-level range. Any other combination leaves the text empty.
     */
    private void initCourseTimeUI(Order item, TextView timeTv) {
        String courseTime = "";
        if (item.getType() == CourseType.VISIT.getCode()
                || item.getType() == CourseType.EXP.getCode()) {
            courseTime = TimeUtil.getStringForMillis(item.getCtime(), "yyyy-MM-dd HH:mm");
        } else if (item.getBill_cycle_id() == DurationType.SEMESTER.getCode()) {
            courseTime = FormatUtils.time2Term(item.getStart_time());
        } else if (item.getBill_cycle_id() == DurationType.MONTH.getCode()
                || item.getBill_cycle_id() == DurationType.DAY.getCode()) {
            // A range is shown only when both ends are positive. A monthly order with end_time 0
            // gets empty text instead of a half range.
            if (item.getStart_time() > 0 && item.getEnd_time() > 0) {
                courseTime =
                        TimeUtil.getStringForMillis(item.getStart_time(), "yyyy-MM-dd")
                                + " 到 "
                                + TimeUtil.getStringForMillis(item.getEnd_time(), "yyyy-MM-dd");
            }
        } else {
            if (item.getBill_cycle_id() == DurationType.HOUR.getCode()) {
                if (item.getStart_time() > 0 && item.getEnd_time() > 0) {
                    courseTime =
                            TimeUtil.getStringForMillis(item.getStart_time(), "yyyy-MM-dd HH:mm")
                                    + " 到 "
                                    + TimeUtil.getStringForMillis(
                                            item.getEnd_time(), "yyyy-MM-dd HH:mm");
                }
            }
        }
        timeTv.setText(courseTime);
    }

    private void initCareConditionUI(Order item, TagFlowLayout flowLayout) {
        List<String> list = new ArrayList<>();
        // This assumes getKeyValue() is non-null. Tags are added in the order age, class size,
        // night care point, then breakfast, lunch, dinner.
        String classesType = item.getKeyValue().getClass_size_id();
        String ageStage = item.getKeyValue().getAge_id();
        String nightCarePoint = item.getKeyValue().getNightcare_point_id();
        if (!StringUtils.isEmpty(ageStage)) {
            list.add(ageStage);
        }
        if (!StringUtils.isEmpty(classesType)) {
            list.add(classesType);
        }
        if (!StringUtils.isEmpty(nightCarePoint)) {
            // The night care value is prefixed with "至", so "20:00" becomes the tag "至20:00".
            list.add("至" + nightCarePoint);
        }
        // Any meal count above zero adds one tag for that meal. Zero or negative values add none.
        if (item.getBreakfast() > 0) {
            list.add("早餐");
        }
        if (item.getLunch() > 0) {
            list.add("午餐");
        }
        if (item.getDinner() > 0) {
            list.add("晚餐");
        }
        // A new adapter is created on every bind, so the tags always match the current item.
        flowLayout.setAdapter(new FlowLayoutAdapter(list));
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * Callbacks that bindData forwards row taps to. Each one receives only the fields read in its
     * click handler.
     */
    public interface OnClickListener {
        void onContactClickListener(String phone, Long uId);

        void onSignUpClickListener(Order order);

        void onPayClickListener(Order order);

        void onEntInfoClickListener(Long entId, String entCode);

        void onOrderInfoClickListener(Long orderId);

        void onCommentClickListener(Long id, int type);
    }

    /**
     * This is an inner, non-static class, so getView can reach OrderAdapter.this.getContext() for
     * inflation.
     */
    class FlowLayoutAdapter extends TagAdapter<String> {

        public FlowLayoutAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            // The cast requires item_order_caretype to have a TextView as its root. Inflating with
            // attachToRoot false takes layout params from the parent and leaves adding the view to
            // FlowLayout.
            TextView tv =
                    (TextView)
                            LayoutInflater.from(OrderAdapter.this.getContext())
                                    .inflate(R.layout.item_order_caretype, parent, false);
            tv.setText(s);
            return tv;
        }
    }
}
