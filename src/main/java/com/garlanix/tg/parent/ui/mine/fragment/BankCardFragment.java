/*
 * Shows a list of bank cards, with an options-menu entry that opens the add-card screen. Setup
 * runs from initEventAndData: it sets the toolbar title, builds an adapter that renders each card
 * from a string-keyed map, turns off refresh on the swipe list, and hands the list to the base
 * class with bindSwipeRecycleView. The two BankCardContract callbacks have empty bodies here.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.recycle.MyDividerItemDecoration;
import com.garlanix.tg.parent.common.widget.recycle.SwipeRecyclerView;
import com.garlanix.tg.parent.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.garlanix.tg.parent.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.garlanix.tg.parent.model.dt.DtBank;
import com.garlanix.tg.parent.refresh.MVPListFragment;
import com.garlanix.tg.parent.ui.mine.activity.AddBankCardActivity;
import com.garlanix.tg.parent.ui.mine.contract.BankCardContract;
import com.garlanix.tg.parent.ui.mine.presenter.BankCardPresenter;

import java.util.List;
import java.util.Map;

public class BankCardFragment extends MVPListFragment<BankCardPresenter> implements BankCardContract.View {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.swipe_recycler_banks)
    SwipeRecyclerView mSwipeRecyclerBanks;
    /**
     * Each item is a map that bindData reads by key, not a typed bank object.
     */
    SingleRecycleAdapter<Map<String, Object>> bankCardAdapter;


    @Override
    protected void initInject() {
        getFragmentComponent().injectBankCardFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_card;
    }

    public static BankCardFragment newInstance() {
        BankCardFragment fragment = new BankCardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initEventAndData() {
        createView();
    }

    private void createView() {
        setToolBar(mToolbar, "选择银行卡");
        initSwipeRecyclerBank();
    }

    private void initSwipeRecyclerBank() {
        bankCardAdapter = new SingleRecycleAdapter<Map<String, Object>>(mContext, R.layout.item_bank_card) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, Map<String, Object> item, int position) {
                TextView tvBankcardType = viewHolder.getTextView(R.id.tv_bank_card_type);
                TextView tvComment = viewHolder.getTextView(R.id.tv_comment);

                // Both keys must be present with non-null values, because toString is called on
                // them directly; a missing key throws a NullPointerException during binding.
                tvBankcardType.setText(item.get("bank_card_type").toString());
                tvComment.setText(item.get("comment").toString());
            }
        };

        // Pull-to-refresh is turned off before the adapter is attached.
        mSwipeRecyclerBanks.setRefreshEnable(false);
        mSwipeRecyclerBanks.setAdapter(bankCardAdapter);
        mSwipeRecyclerBanks.getRecyclerView().addItemDecoration(new MyDividerItemDecoration(mContext));

        bindSwipeRecycleView(mSwipeRecyclerBanks);

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the add-card action after whatever the base class put in the menu.
        inflater.inflate(R.menu.menu_add_bank_card, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item is reported as handled without reaching the base class.
        if (item == null) {
            return true;
        }
        if (item.getItemId() == R.id.action_add_bank_card) {
            // Starts the add-card screen, and the call then still falls through to the base class
            // below.
            startActivity(new Intent(getActivity(), AddBankCardActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setBankPopupWindow(List<DtBank> bankList) {

    }

    @Override
    public void addBankCardSuccessed(boolean isSuccess, String msg) {

    }
}
