/*
 * Shows the wallet bill list, one row per trade with avatar, day label, time, payment type name,
 * signed amount and balance. Setup builds the adapter and wires pull-to-refresh and load-more to
 * the presenter's pageBillList, then asks for the first page. The presenter answers through
 * setBillsList, where the refresh flag decides whether the page replaces the rows or is appended
 * to them. The adapter has to exist before any request goes out, because every result lands in
 * billAdapter.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.mine.wallet.Bills;
import com.garlanix.tg.parent.common.utils.FormatUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.TimeUtil;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.common.widget.recycle.MyDividerItemDecoration;
import com.garlanix.tg.parent.common.widget.recycle.SwipeRecyclerView;
import com.garlanix.tg.parent.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.garlanix.tg.parent.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.garlanix.tg.parent.refresh.MVPListFragment;
import com.garlanix.tg.parent.ui.mine.contract.BillListContract;
import com.garlanix.tg.parent.ui.mine.presenter.BillListPresenter;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * @describe 账单明细
 */
public class BillListFragment extends MVPListFragment<BillListPresenter> implements BillListContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.swipe_recycler_bills)
    SwipeRecyclerView mSwipeRecyclerBills;
    /**
     * Assigned only in initSwipeRecyclerBill; setBillsList dereferences it, so it is usable only
     * after view setup has run.
     */
    SingleRecycleAdapter<Bills> billAdapter;

    @Override
    protected void initInject() {
        getFragmentComponent().injectBillListFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_list;
    }

    /**
     * The arguments bundle stays empty; the fragment reads nothing from it.
     */
    public static BillListFragment newInstance() {
        BillListFragment fragment = new BillListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        createView();
    }

    /**
     * The order matters: the toolbar and adapter are in place before pageBillList(true) fetches
     * the first page, so the response has a list to fill.
     */
    private void createView() {
        setToolBar(mToolbar, "账单明细");
        initSwipeRecyclerBill();
        mPresenter.pageBillList(true);
    }

    private void initSwipeRecyclerBill() {
        billAdapter = new SingleRecycleAdapter<Bills>(mContext, R.layout.item_bill_list) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, Bills item, int position) {

                ImageView imgHeader = viewHolder.getImageView(R.id.img_header);
                TextView tvDate = viewHolder.getTextView(R.id.tv_date);
                TextView tvTime = viewHolder.getTextView(R.id.tv_time);
                TextView tvType = viewHolder.getTextView(R.id.tv_type);
                TextView tvComment = viewHolder.getTextView(R.id.tv_comment);
                TextView tvMoney = viewHolder.getTextView(R.id.tv_money);
                TextView tvBalance = viewHolder.getTextView(R.id.tv_balance);

                Calendar calendar = Calendar.getInstance();
                // Today and the trade time are formatted with the same pattern, so string equality
                // means the same calendar day; such rows show 今天 and all others show an "MM-dd"
                // label.
                String currentDate = TimeUtil.getCurrentTimeStr("yyyy_MM_dd");
                String formatDate = TimeUtil.getStringForMillis(item.getTrade_time(), "yyyy_MM_dd");
                String date = TimeUtil.getStringForMillis(item.getTrade_time(), "MM-dd");
                if (currentDate.equals(formatDate)) {
                    date = "今天";
                }
                String time = TimeUtil.getStringForMillis(item.getTrade_time(), "HH:mm");
                // When pay_type is absent, the type text stays empty; only the "name" entry of the
                // map is read.
                Map<String, Object> payTypeMap = item.getPay_type();
                String payType = "";
                if (null != payTypeMap) {
                    payType = StringUtils.object2String(payTypeMap.get("name"));
                }

                ImageHelper.loadAvatar(BillListFragment.this.mContext, item.getFormImg(), imgHeader,true,false);
                tvDate.setText(date);tvTime.setText(time);tvType.setText(payType);

                String formatAmount = FormatUtils.decimalDouble(item.getAmount(), "0.00");
                // The string is split on "-" to tell sign: "12.50" gives one piece and becomes
                // "+12.50"; "-12.50" gives two pieces ("" and "12.50") and is left as is; zero
                // shows as "+0.00".
                if (formatAmount.split("-").length == 1){
                    formatAmount = "+"+formatAmount;
                }
                tvMoney.setText(formatAmount);
                String formatBalance = FormatUtils.decimalDouble(item.getBalance(), "0.00");
                tvBalance.setText(formatBalance);
            }
        };

        // Pull-to-refresh reloads from the first page (true); scrolling to the end asks for the
        // next page (false).
        mSwipeRecyclerBills.setRefreshEnable(true);
        mSwipeRecyclerBills.setAdapter(billAdapter);
        mSwipeRecyclerBills.getRecyclerView().addItemDecoration(new MyDividerItemDecoration(mContext));
        mSwipeRecyclerBills.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.pageBillList(true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.pageBillList(false);
            }
        });
        // Hands the list view to the base list fragment.
        bindSwipeRecycleView(mSwipeRecyclerBills);
    }

    @Override
    public void setBillsList(List<Bills> billsList, boolean isRefresh) {
        // true replaces all rows with the new page; false appends it below the rows already shown.
        if (isRefresh) {
            billAdapter.setData(billsList);
        } else {
            billAdapter.addData(billsList);
        }

    }
}
