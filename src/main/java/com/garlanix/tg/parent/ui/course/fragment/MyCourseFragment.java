/*
 * Shows the parent's enrolled courses as a paged, pull-to-refresh list, where each row is filled
 * from one Course with centre details, condition tags, a formatted time range, the child's name
 * and click actions. initEventAndData builds the adapter before asking the presenter for page one,
 * and the presenter returns each page through setCourseList, which replaces the rows on refresh
 * and appends them on load-more. Tapping a row's order area opens the course details screen with
 * request code 1 and remembers that row's position in clickPosition. When that screen returns
 * RESULT_OK, onActivityResult writes its refundStatus into the remembered row and redraws only
 * that row.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.course.Course;
import com.garlanix.tg.parent.api.orders.Order;
import com.garlanix.tg.parent.common.utils.CallPhoneUtils;
import com.garlanix.tg.parent.common.utils.ChatUtils;
import com.garlanix.tg.parent.common.utils.FormatUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.TimeUtil;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.common.widget.popup.ContactPopupWindow;
import com.garlanix.tg.parent.common.widget.recycle.MyDividerItemDecoration;
import com.garlanix.tg.parent.common.widget.recycle.SwipeRecyclerView;
import com.garlanix.tg.parent.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.garlanix.tg.parent.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.garlanix.tg.parent.enums.DurationType;
import com.garlanix.tg.parent.refresh.MVPListFragment;
import com.garlanix.tg.parent.ui.course.activity.CourseDetailsActivity;
import com.garlanix.tg.parent.ui.course.activity.EntDetailsActivity;
import com.garlanix.tg.parent.ui.course.contract.MyCourseContract;
import com.garlanix.tg.parent.ui.course.presenter.MyCoursePresenter;
import com.garlanix.tg.parent.ui.search.activity.ScanSearchEntActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter reaches mPresenter through MyCourseFragment_MembersInjector, called from
 * initInject.
 */
public class MyCourseFragment extends MVPListFragment<MyCoursePresenter> implements MyCourseContract.View {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.swipe_recycler)
    SwipeRecyclerView mSwipeRecycler;

    /**
     * Created in initSwipeRecycler. setCourseList and onActivityResult both use it, so it must
     * exist before any page arrives.
     */
    SingleRecycleAdapter<Course> mAdapter;

    /**
     * Adapter position of the last row whose order area opened course details; each such click
     * overwrites it, and onActivityResult uses it to find the row to update.
     */
    private int clickPosition;

    @Override
    public void initEventAndData() {
        setToolBar(mToolbar, "课程信息");

        // Runs before the first request so that mAdapter exists when the presenter's result comes
        // back through setCourseList.
        initSwipeRecycler();

        //分页API 加载第一页
        mPresenter.getCourseList(true);
    }


    private void initSwipeRecycler() {

        // bindData runs for every row that comes into view, so each view must be set on every
        // bind; values left unset keep whatever an earlier item put there.
        mAdapter = new SingleRecycleAdapter<Course>(mContext, R.layout.item_course) {
            @Override
            public void bindData(final BaseRecycleViewHolder viewHolder, final Course item, final int position) {

                ImageView entLogoIv = viewHolder.getImageView(R.id.iv_ent_logo);
                TextView careTypeTv = viewHolder.getTextView(R.id.tv_care_type_name);
                TextView entNameTv = viewHolder.getTextView(R.id.tv_ent_name);
                View entInfoV= viewHolder.getView(R.id.ll_ent_info);
                View orderInfoV =viewHolder.getView(R.id.ll_order_info);
                TagFlowLayout flowLayout = viewHolder.getView(TagFlowLayout.class, R.id.flowlayout);
                TextView timeTv = viewHolder.getTextView(R.id.tv_start_and_end_time);
                TextView addressTv = viewHolder.getTextView(R.id.tv_address);
                TextView childTv = viewHolder.getTextView(R.id.tv_child_name);
                TextView contactTv = viewHolder.getTextView(R.id.tv_contact_ent);

                TextView askForLeaveTv = viewHolder.getTextView(R.id.tv_askForLeave);
                TextView renewTv = viewHolder.getTextView(R.id.tv_renew);
                // Hidden on every bind, and initTimeUI shows it again only for monthly courses
                // that are near or past expiry, so a reused row does not keep an earlier item's
                // renew button.
                renewTv.setVisibility(View.GONE);

                // A course without entInfo leaves the centre fields empty.
                if (item.getEntInfo() != null) {

                    // The care type label is read from the dt object and set only when non-empty;
                    // in all other cases the text is left as it was.
                    if (!StringUtils.isEmpty(item.getDt().getCare_type_id())) {
                        careTypeTv.setText(item.getDt().getCare_type_id());
                    }

                    if (!StringUtils.isEmpty(item.getEntInfo().getLogo())) {
                        ImageHelper.loadImageCacheAvatar(super.getContext(), item.getEntInfo().getLogo(), entLogoIv, true);
                    } else {
                        ImageHelper.loadImageCacheAvatar(super.getContext(), "", entLogoIv, true);
                    }

                    entNameTv.setText(item.getEntInfo().getName() == null ? "" : item.getEntInfo().getName());
                    // The door number joins the address only inside the non-null branch, so
                    // address "A" with door "3" shows "A3", while a null address shows nothing at
                    // all.
                    addressTv.setText(item.getEntInfo().getAddress() == null ? "" : item.getEntInfo().getAddress()
                            + (item.getEntInfo().getDoorNum() == null ? "" : item.getEntInfo().getDoorNum()));
                }

                initCareConditionUI(item, flowLayout);

                initTimeUI(item, timeTv, renewTv);

                if (item.getChildInfo() != null) {
                    childTv.setText(item.getChildInfo().getName() == null ? "" : item.getChildInfo().getName());
                }

                //联系机构
                final String phone = item.getEntInfo() == null ? null : item.getEntInfo().getPhone();
                final Long eId = item.getEntInfo() == null ? null : item.getEntInfo().getId();
                final String eCode = item.getEntInfo() == null ? null : item.getEntInfo().getEcode();
                // One Order snapshot is built per bind and shared by the renew and order-detail
                // handlers, which pass it as a Parcelable.
                final com.garlanix.tg.parent.api.orders.Order order = createOrder(item);
                final Long uId = item.getEntInfo() == null ? null : item.getEntInfo().getuId();

                contactTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactEnt(phone, uId);
                    }
                });

                //请假
                askForLeaveTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                //续费
                renewTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Renewing opens ScanSearchEntActivity with the order wrapped in an inner
                        // Bundle under the "bundle" extra.
                        Intent intent = ScanSearchEntActivity.getIntent(mActivity);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("order", order);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                });

                //机构
                entInfoV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A course without a centre id has no details page to open, so the tap is
                        // ignored.
                        if (eId == null) {
                            return;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putLong("eId", eId);
                        bundle.putString("eCode", eCode);
                        startActivity(EntDetailsActivity.getIntent(mContext, bundle));
                    }
                });

                //退款
                orderInfoV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the order, user name, refund status, days left and course id to
                        // the details screen, under the same "bundle" key that the renew action
                        // uses.
                        Intent intent = CourseDetailsActivity.getIntent(mActivity);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("order", order);
                        bundle.putString("name", item.getUserInfo().getName());
                        bundle.putInt("refundStatus", item.getRefundStatus());
                        // leftDays and courseId are unboxed and narrowed to int for the bundle.
                        bundle.putInt("leftDays", item.getLeftdays().intValue());
                        bundle.putInt("courseId", item.getId().intValue());
                        intent.putExtra("bundle", bundle);
                        // Request code 1 is the only code that onActivityResult handles.
                        startActivityForResult(intent, 1);

                        // Saved so that the result can be applied to this row later.
                        clickPosition = position;
                    }
                });

            }
        };
        mSwipeRecycler.setRefreshEnable(true);
        mSwipeRecycler.setAdapter(mAdapter);
        mSwipeRecycler.getRecyclerView().addItemDecoration(new MyDividerItemDecoration(mContext));
        mSwipeRecycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // true asks for the first page again, and setCourseList then replaces the data.
                mPresenter.getCourseList(true);
            }

            @Override
            public void onLoadMore() {
                // false asks for the next page, and setCourseList then appends it.
                mPresenter.getCourseList(false);
            }
        });

        bindSwipeRecycleView(mSwipeRecycler);
    }


    /**
     * 初始化课程标签
     *
     * @param item
     * @param flowLayout
     */
    private void initCareConditionUI(Course item, TagFlowLayout flowLayout) {

        List<String> list = new ArrayList<>();
        String classesType = item.getDt().getClass_size_id();
        String ageStage = item.getDt().getAge_id();
        String nightCarePoint = item.getDt().getNightcare_point_id();
        if (!StringUtils.isEmpty(ageStage)) {
            list.add(ageStage);
        }
        if (!StringUtils.isEmpty(classesType)) {
            list.add(classesType);
        }
        if (!StringUtils.isEmpty(nightCarePoint)) {
            list.add("至" + nightCarePoint);
        }
        if (item.getBreakfast() > 0) {
            list.add("早餐");
        }
        if (item.getLunch() > 0) {
            list.add("午餐");
        }
        if (item.getDinner() > 0) {
            list.add("晚餐");
        }
        flowLayout.setAdapter(new MyCourseFragment.FlowLayoutAdapter(list));

    }

    /**
     * 初始化时间UI
     *
     * @param item
     * @param timeTv
     * @param renewTv
     */
    private void initTimeUI(Course item, TextView timeTv, TextView renewTv) {

        String courseTime = "";

        if (item.getBillCycleId() == DurationType.SEMESTER.getCode()) {

            courseTime = FormatUtils.time2Term(item.getStartTime());
        } else if (item.getBillCycleId() == DurationType.MONTH.getCode() || item.getBillCycleId() == DurationType.DAY.getCode()) {

            if (item.getStartTime() > 0 && item.getEndTime() > 0) {
                courseTime = TimeUtil.getStringForMillis(item.getStartTime(), "yyyy-MM-dd") + " 到 "
                        + TimeUtil.getStringForMillis(item.getEndTime(), "yyyy-MM-dd");
            }
        } else if (item.getBillCycleId() == DurationType.HOUR.getCode()) {
            if (item.getStartTime() > 0 && item.getEndTime() > 0) {
                courseTime = TimeUtil.getStringForMillis(item.getStartTime(), "yyyy-MM-dd HH:mm") + " 到 "
                        + TimeUtil.getStringForMillis(item.getEndTime(), "yyyy-MM-dd HH:mm");
            }
        }

        // Resets to the default grey on every bind, because the monthly branch below may have
        // turned a reused row orange or red.
        timeTv.setTextColor(Color.parseColor("#666666"));

        // 包月才显示 续费操作
        if (DurationType.MONTH.getCode() == item.getBillCycleId()) {

            int visiable = View.GONE;

            if (item.getLeftdays() <= 10 && item.getLeftdays() > 0) {
                timeTv.setTextColor(Color.parseColor("#FD8A3B"));
                courseTime += "(" + item.getLeftdays().intValue() + "天后到期)";

                visiable = View.VISIBLE;
                renewTv.setText("续费");
            } else if (item.getLeftdays() == 0) {
                courseTime += "(即将到期)";

                visiable = View.VISIBLE;
                renewTv.setText("续费");
            } else if (item.getLeftdays() < 0) {
                timeTv.setTextColor(Color.parseColor("#F83009"));
                // Multiplying by -1 turns the negative day count into the number of days since the
                // course ended.
                courseTime += "(已结束" + item.getLeftdays().intValue() * -1 + "天)";

                visiable = View.VISIBLE;
                renewTv.setText("再次报名");
            }

            renewTv.setVisibility(visiable);
        }
        timeTv.setText(courseTime);

    }


    /**
     * 创建一个订单
     *
     * @param item
     * @return
     */
    private com.garlanix.tg.parent.api.orders.Order createOrder(Course item) {

        com.garlanix.tg.parent.api.orders.Order order = new com.garlanix.tg.parent.api.orders.Order();
        order.setAge_id(item.getAgeId());
        order.setE_id(item.getEId());
        order.setCare_type_id(item.getCareTypeId());
        order.setBreakfast(item.getBreakfast());
        order.setLunch(item.getLunch());
        order.setDinner(item.getDinner());
        order.setStart_time(item.getStartTime());
        order.setEnd_time(item.getEndTime());
        order.setBill_cycle_id(item.getBillCycleId());

        com.garlanix.tg.parent.api.orders.Order.EntInfoBean entInfo = new com.garlanix.tg.parent.api.orders.Order.EntInfoBean();
        if (item.getEntInfo() != null) {
            entInfo.setEcode(item.getEntInfo().getEcode());
        }

        entInfo.setId(item.getEId());
        if (item.getEntInfo() != null) {
            entInfo.setName(item.getEntInfo().getName());
            entInfo.setAddress(item.getEntInfo().getAddress());
            entInfo.setDoorNum(item.getEntInfo().getDoorNum());
            entInfo.setLogo(item.getEntInfo().getLogo());
            entInfo.setPhone(item.getEntInfo().getPhone());
        }


        Order.KeyValueBean keyValueBean = new Order.KeyValueBean();
        if (item.getDt() != null) {
            keyValueBean.setCare_type_id(item.getDt().getCare_type_id());
        }

        order.setAge_id(item.getAgeId());
        order.setClass_size_id(item.getClassSizeId());
        order.setNightcare_point_id(item.getNightcarePointId());

        Order.ChildInfoBean child = new Order.ChildInfoBean();
        if (item.getChildInfo() != null) {
            child.setId(item.getChildInfo().getId());
            child.setId_card(item.getChildInfo().getIdCard());
            child.setHead_url(item.getChildInfo().getHeadUrl());

        }
        child.setName(item.getChildName());
        order.setEntInfoBean(entInfo);
        order.setKeyValue(keyValueBean);
        order.setChildInfo(child);
        return order;
    }


    @Override
    public void initInject() {
        getFragmentComponent().injectMyCourseFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    /**
     * The arguments Bundle is empty; the fragment reads nothing from it.
     */
    public static MyCourseFragment newInstance() {
        MyCourseFragment fragment = new MyCourseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * isRefresh is the same flag that was passed to getCourseList, so a refresh replaces all rows
     * and load-more appends the page.
     */
    @Override
    public void setCourseList(List<Course> billsList, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setData(billsList);
        } else {
            mAdapter.addData(billsList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only results from course details (request code 1) that come back with RESULT_OK.
        // A missing refundStatus extra becomes -1. The row is found by clickPosition in the
        // adapter's current items, not by course id, and only that one row is redrawn.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                int refundStatus = data.getIntExtra("refundStatus", -1);
                if (mAdapter != null && mAdapter.getItems() != null) {
                    Course item = mAdapter.getItems().get(clickPosition);
                    item.setRefundStatus(refundStatus);
                    mAdapter.notifyItemChanged(clickPosition);
                }
            }
        }
    }

    /**
     * 联系机构，打电话、发消息
     */
    private void contactEnt(final String phone, final Long uId) {
        final ContactPopupWindow popupWindow = new ContactPopupWindow(getActivity());
        popupWindow.setOnItemSelectedListener(new ContactPopupWindow.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int type) {
                if (type == ContactPopupWindow.CALL_PHONE) {
                    callPhone(phone);
                } else {
                    goEntMessage(uId);
                }
            }
        });
    }

    private void callPhone(String phone) {
        // When the number is empty, a toast says the centre has not given a contact number and no
        // call is placed.
        if (StringUtils.isEmpty(phone)) {
            showLongToast("该商家比较懒，还没有填写联系方式");
        } else {
            CallPhoneUtils.callPhone(mContext, phone);
        }
    }

    private void goEntMessage(Long uId) {
        ChatUtils.openChatActivity(getActivity(), uId, "");
    }

    /**
     * An inner class so that it can use the fragment's getContext(); each tag is inflated from
     * item_order_caretype as a TextView holding the tag string.
     */
    class FlowLayoutAdapter extends TagAdapter<String> {

        public FlowLayoutAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_order_caretype, parent, false);
            tv.setText(s);
            return tv;
        }
    }
}
