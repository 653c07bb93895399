/*
 * Shows one order type's list in a swipe-to-refresh recycler and sends each row action to another
 * screen. The type comes from the arguments bundle written by newInstance and is read in
 * initEventAndData. onResume clears the adapter and asks the injected presenter for a first page,
 * pull-to-refresh does the same, and load-more asks for the next page. The presenter answers
 * through updateList, which replaces the rows on a first load and appends them otherwise. Row
 * clicks from OrderAdapter open web pages, enterprise details, enrollment confirmation, a search
 * screen or a contact chooser.
 */
package com.garlanix.tg.parent.ui.orders.fragment;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.orders.Order;
import com.garlanix.tg.parent.common.utils.CallPhoneUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.popup.ContactPopupWindow;
import com.garlanix.tg.parent.common.widget.recycle.MyDividerItemDecoration;
import com.garlanix.tg.parent.common.widget.recycle.SwipeRecyclerView;
import com.garlanix.tg.parent.refresh.MVPListFragment;
import com.garlanix.tg.parent.ui.course.activity.ConfirmEnrollActivity;
import com.garlanix.tg.parent.ui.course.activity.EntDetailsActivity;
import com.garlanix.tg.parent.ui.course.bean.OrderBean;
import com.garlanix.tg.parent.ui.h5.CommonH5WithoutToolbarActivity;
import com.garlanix.tg.parent.ui.im.activity.ChatActivity;
import com.garlanix.tg.parent.ui.im.presenter.ImLoginPresenter;
import com.garlanix.tg.parent.ui.orders.adapter.OrderAdapter;
import com.garlanix.tg.parent.ui.orders.contract.OrderContract;
import com.garlanix.tg.parent.ui.orders.presenter.OrderPresenter;
import com.garlanix.tg.parent.ui.search.activity.ScanSearchEntActivity;
import com.tencent.imsdk.TIMConversationType;

import java.util.Calendar;
import java.util.List;

public class OrderFragment extends MVPListFragment<OrderPresenter> implements OrderContract.View, OrderAdapter.OnClickListener {

    @BindView(R.id.recycler_view)
    SwipeRecyclerView mSwipeRecyclerView;
    private OrderAdapter orderAdapter;
    /**
     * Order type sent with every page request; it holds -1 only until initEventAndData reads the
     * argument.
     */
    private int mOrderType = -1;

    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        // This key must match the one read in initEventAndData.
        args.putInt("orderType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        //更新页面信息
        orderAdapter.getItems().clear();
        mPresenter.pageList(mOrderType, true);
    }

    @Override
    protected void initEventAndData() {
        // Requires the fragment to be created through newInstance so that the arguments bundle
        // exists.
        mOrderType = getArguments().getInt("orderType");
        initSwipeRecyclerView();
    }

    private void initSwipeRecyclerView() {
        orderAdapter = new OrderAdapter(mContext, R.layout.item_order);
        orderAdapter.setOnClickListener(this);
        mSwipeRecyclerView.setRefreshEnable(true);
        mSwipeRecyclerView.setAdapter(orderAdapter);
        mSwipeRecyclerView.getRecyclerView().addItemDecoration(new MyDividerItemDecoration(mContext));
        mSwipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.pageList(mOrderType, true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.pageList(mOrderType, false);
            }
        });
        bindSwipeRecycleView(mSwipeRecyclerView);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectOrderFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }


    @Override
    public void updateList(List<Order> orderList, boolean isFirstLoaded) {
        // First loads (resume or pull-to-refresh) replace the adapter's rows, while load-more
        // pages are appended after the rows already there.
        if (isFirstLoaded) {
            orderAdapter.setData(orderList);
        } else {
            orderAdapter.addData(orderList);
        }
    }

    @Override
    public void onCommentClickListener(Long orderId, int orderType) {
        // The comment URL is a string resource formatted with the order id and the order type as
        // its two arguments.
        CommonH5WithoutToolbarActivity.startCommonH5Activity(getContext(), getString(R.string.comment_url, orderId, orderType), true);
    }

    @Override
    public void onContactClickListener(String phone, Long uId) {
        contactEnt(phone, uId);
    }

    @Override
    public void onEntInfoClickListener(Long eId, String eCode) {
        Bundle bundle = new Bundle();
        bundle.putLong("eId", eId);
        bundle.putString("eCode", eCode);
        startActivity(EntDetailsActivity.getIntent(mContext, bundle));
    }

    @Override
    public void onPayClickListener(Order order) {
        Bundle bundle = new Bundle();
        // Gathers what the confirm screen reads: the order wrapped as an OrderBean, the enterprise
        // name, the address with the door number appended directly, the child's name and id card,
        // a semester label and the order amount as the total price.
        OrderBean orderBeen = new OrderBean(order);
        bundle.putSerializable("response", orderBeen);
        bundle.putString("entName", order.getEntInfoBean().getName());
        bundle.putString("entAddress", order.getEntInfoBean().getAddress() + order.getEntInfoBean().getDoorNum());
        bundle.putString("childName", order.getChildInfo().getName());
        bundle.putString("idCard", order.getChildInfo().getId_card());
        StringBuilder semesterStr = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get a value from 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        semesterStr.append(year);
        // From June on (month 6 or later) the first-term label follows the year, and January to
        // May get the second-term label; a call in March, for example, gives month 3 and so the
        // year followed by the second-term text.
        if (month > 5) {
            semesterStr.append("上学期");
        } else {
            semesterStr.append("下学期");
        }
        bundle.putString("semesterStr", semesterStr.toString());
        bundle.putFloat("totalPrice", order.getAmount());
        startActivity(ConfirmEnrollActivity.getIntent(mActivity, bundle));
    }

    @Override
    public void onSignUpClickListener(Order order) {
        // The order travels as a Parcelable inside a nested bundle stored under the extra key
        // bundle, and the search screen has to unpack it the same way.
        Intent intent = ScanSearchEntActivity.getIntent(mActivity);
        Bundle bundle = new Bundle();
        bundle.putParcelable("order", order);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Override
    public void onOrderInfoClickListener(Long orderId) {
        // Unlike the comment URL, the order id is concatenated onto the end of the detail URL
        // resource.
        CommonH5WithoutToolbarActivity.startCommonH5Activity(getContext(), getString(R.string.order_detail_url) + orderId, true);
    }

    private void contactEnt(final String phone, final Long uId) {
        ContactPopupWindow popupWindow = new ContactPopupWindow(getActivity());
        // Position CALL_PHONE dials the phone number, and any other position opens a chat with the
        // enterprise user.
        popupWindow.setOnItemSelectedListener(new ContactPopupWindow.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                if (position == ContactPopupWindow.CALL_PHONE) {
                    callPhone(phone);
                } else {
                    goEntMessage(uId);
                }
            }
        });
    }

    private void callPhone(String phone) {
        // An empty phone number shows a long toast instead of dialing.
        if (StringUtils.isEmpty(phone)) {
            showLongToast("该商家比较懒，还没有填写联系方式");
        } else {
            CallPhoneUtils.callPhone(mContext, phone);
        }
    }

    private void goEntMessage(Long uId) {
        Intent intent = ChatActivity.getIntent(mContext);
        // The user id is turned into text and mapped by ImLoginPresenter to the chat identity.
        String identify = uId + "";
        identify = ImLoginPresenter.geteIdentify(identify);
        // Opens a one-to-one (C2C) conversation with that identity.
        TIMConversationType type = TIMConversationType.C2C;
        intent.putExtra("identify", identify);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
