/*
 * Shows the user's delivery addresses in a pull-to-refresh list and lets them pick, edit, delete,
 * add or mark one as default. getAddressSuccess feeds the list's success or failure path in
 * BaseListActivity. Each delete or save answer from the presenter triggers autoRefresh to request
 * the list again. Picking an address returns it to the caller as a result extra and also posts it
 * on the default EventBus. Editing and adding open NewsEditAddressActivity, and a RESULT_OK return
 * with request code 10 refreshes the list.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.adapter.NewsAddressAdapter;
import com.garlanix.tg.parent.ui.newstore.bean.AddressBean;
import com.garlanix.tg.parent.ui.newstore.contract.NewsAddressContract;
import com.garlanix.tg.parent.ui.newstore.presenter.NewsAddressPresenter;
import com.garlanix.tg.parent.ui.store.widget.ptr.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChooseAddressActivity extends BaseListActivity<NewsAddressPresenter> implements NewsAddressContract.View {
    public static final int TAG_INTENT = 10001;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.list)
    PullToRefreshListView list;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;

    private NewsAddressAdapter mAdapter;

    /**
     * Returns the choice two ways: as the "bean" extra with result code -1, which is
     * Activity.RESULT_OK, and as a post on the default EventBus.
     */
    private void back(AddressBean addressBean) {
        Intent intent = new Intent();
        intent.putExtra("bean", addressBean);
        setResult(-1, intent);
        finish();
        EventBus.getDefault().post(addressBean);
    }

    public static void startActivity(AppCompatActivity activity) {
        Intent intent = new Intent(activity, ChooseAddressActivity.class);
        activity.startActivity(intent);
    }

    public static void startActivityResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ChooseAddressActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void delAddress(String msg) {
        ToastUtils.showShort(msg);
        autoRefresh();
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new NewsAddressAdapter();
            mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
                AddressBean entity = (AddressBean) adapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.iv_edit:
                        startAc(entity);
                        break;
                    case R.id.mTvDeleteAddress:
                        mPresenter.delAddressList(entity.getId());
                        break;
                    case R.id.ll_add:
                        back(entity);
                        break;
                }
            });
            // Saving the default flag sends the whole address again. The province, city and area
            // codes are the first 2, 4 and 6 characters of areaCode; for example, 110105 gives 11,
            // 1101 and 110105. areaCode must therefore have at least 6 characters, or substring
            // throws.
            mAdapter.setCheck(new NewsAddressAdapter.butCheckBox() {
                @Override
                public void checkBox(boolean click, int i) {
                    AddressBean entity = mAdapter.getData().get(i);
                    Map<Object, Object> hashMap = new HashMap<>();
                    hashMap.put("id", entity.getId());
                    hashMap.put("name", entity.getName());
                    hashMap.put("address", entity.getAddress());
                    hashMap.put("phone", entity.getPhone());
                    hashMap.put("provinceCode", entity.getAreaCode().substring(0,2));
                    hashMap.put("cityCode", entity.getAreaCode().substring(0,4));
                    hashMap.put("areaCode", entity.getAreaCode().substring(0,6));
                    hashMap.put("defaultFlag", click?1:0);
                    mPresenter.savaAddress(hashMap);
                }
            });
        }
        return mAdapter;
    }

    @Override
    public void getAddressSuccess(boolean isSuccess, List<AddressBean> datas, ErrorResponse errorResponse) {
        if (isSuccess) {
            this.onLoadSuccess(datas);
        } else {
            this.onLoadFailure(errorResponse);
        }
    }

    @Override
    public View getEmptyView(ViewGroup viewGroup) {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.layout_no_address, viewGroup, false);
        return view;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setToolBar(toolbar, "收货地址");
        autoRefresh();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_choose_address;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectChooseAddressActivity(this);
    }

    @Override
    public void loadNext(int currentPage) {
        mPresenter.getAddressList();
    }

    @OnClick(R.id.ll_add_address)
    public void onViewClicked() {
        startAc(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            autoRefresh();
        }
    }

    @Override
    public void savaAddress() {
        autoRefresh();
    }

    public void startAc(AddressBean entity) {
        // Passes null for a new address, along with whether the list is currently empty.
        NewsEditAddressActivity.startActForResult(this, entity, ListUtils.isEmpty(mAdapter.getItems()));

    }
}
