/*
 * Lists the user's addresses in a vertical RecyclerView and reloads them through the presenter.
 * initEventAndData sets up the list and requests the first load, and results come back through
 * getAddressSuccess. Both savaAddress and delAddress trigger a fresh load, so the list is
 * refetched after every save or delete.
 */
package com.garlanix.tg.parent.ui.newstore.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.newstore.adapter.NewsAddressAdapter;
import com.garlanix.tg.parent.ui.newstore.bean.AddressBean;
import com.garlanix.tg.parent.ui.newstore.contract.NewsAddressContract;
import com.garlanix.tg.parent.ui.newstore.presenter.NewsAddressPresenter;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment;
import com.garlanix.tg.parent.network.ErrorResponse;

import java.util.List;

/**
 * The user's addresses as a page of a host (the fragment form of ChooseAddressActivity).
 */
public class NewsAddressListFragment extends StoreMVPFragment<NewsAddressPresenter> implements NewsAddressContract.View {

    /**
     * Created with the fragment and reused across reloads; each successful load replaces its data.
     */
    private final NewsAddressAdapter mAdapter = new NewsAddressAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_address_list;
    }

    @Override
    protected void initInject() {
        // Must run before initEventAndData, which calls mPresenter.
        getFragmentComponent().injectNewsAddressListFragment(this);
    }

    @Override
    protected void initEventAndData() {
        // mView holds the layout from getLayoutId, so fragment_news_address_list must contain
        // recycler_view.
        RecyclerView rvAddress = mView.findViewById(R.id.recycler_view);
        rvAddress.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAddress.setAdapter(mAdapter);
        mPresenter.getAddressList();
    }

    @Override
    public void getAddressSuccess(boolean isRefresh, List<AddressBean> list, ErrorResponse error) {
        // A non-null list, even an empty one, replaces what is shown. When the list is null, a
        // toast shows the error, and when both are null nothing changes.
        if (list != null) mAdapter.setNewData(list);
        else if (error != null) showToast(error.getMessage());
    }

    @Override
    public void savaAddress() {
        mPresenter.getAddressList();
    }

    @Override
    public void delAddress(String error) {
        // The list is refetched whether or not the delete reported an error.
        if (error != null) showToast(error);
        mPresenter.getAddressList();
    }
}
