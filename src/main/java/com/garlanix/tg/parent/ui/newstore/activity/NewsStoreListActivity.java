/*
 * Lists the stores that offer the product whose id arrives as the productId extra, with actions to
 * open a store on a map app or phone it. load asks the presenter for the list, and
 * getStoreListSuccess keeps the result in mListBean and hands it to the adapter, so click
 * positions index into that list. A tap on the phone item starts a call only when CALL_PHONE is
 * already granted; otherwise it requests the permission, and onRequestPermissionsResult retries
 * with the number saved in mPhone. A tap on the map item needs a cached location first and, when
 * none exists, only starts locating.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseLoadingActivity;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.newstore.adapter.NewsStoreListAdapter;
import com.garlanix.tg.parent.ui.newstore.bean.NewsStoreBean;
import com.garlanix.tg.parent.ui.newstore.contract.NewsStoreListContract;
import com.garlanix.tg.parent.ui.newstore.presenter.NewsStoreListPresenter;

import java.util.List;

public class NewsStoreListActivity extends BaseLoadingActivity<NewsStoreListPresenter> implements NewsStoreListContract.View {

    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    @BindView(R.id.rv_store)
    RecyclerView rvStore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;

    private NewsStoreListAdapter mAdapter;

    /**
     * Request code for CALL_PHONE, matched in onRequestPermissionsResult.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;
    /**
     * Stored so the call can be retried once the permission result arrives.
     */
    private String mPhone;
    /**
     * The same list the adapter shows, so an adapter position selects the matching store.
     */
    private List<NewsStoreBean> mListBean;

    @Override
    protected int getLayout() {
        return R.layout.fragment_news_store;
    }

    /**
     * The productId extra is what load sends to the presenter.
     */
    public static void startActivity(Activity activity, String productId) {
        Intent intent = new Intent(activity, NewsStoreListActivity.class);
        intent.putExtra("productId", productId);
        activity.startActivity(intent);
    }


    @Override
    public void getStoreListSuccess(boolean isSuccess, List<NewsStoreBean> bean, ErrorResponse error) {

        if (isSuccess) {
            // The list is stored before the adapter is refreshed, so child clicks index into the
            // current data.
            mListBean = bean;
            onLoadingComplete();
            mAdapter.setNewData(bean);
        } else {
            onLoadingFailure(error);
        }
    }


    @Override
    protected void initEventAndData() {
        // The base setup runs first, before the toolbar and list are configured.
        super.initEventAndData();
        setToolBar(toolbar, "可用门店");
        mAdapter = new NewsStoreListAdapter();
        rvStore.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_map:
                        LocationBean locationBean = LocationManager.getInstance().getCachedLocation();
                        // With no cached location the tap only starts the permission check and
                        // locating, and no map opens; the user has to tap again afterwards.
                        if (locationBean == null) {
                            LocationManager.getInstance().checkPermissionsAndLocate();
                        } else {
                            // The geo URI is built from the tapped store's location.
                            Uri uri = Uri.parse("geo:"+mListBean.get(position).getLat()+","+mListBean.get(position).getLon());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // A null resolveActivity result means no installed app handles geo
                            // URIs, so a toast appears instead of a crash.
                            if (intent.resolveActivity(getPackageManager()) == null) {
                                ToastHelper.showToast("请先安装第三方导航软件");
                            } else {
                                startActivity(intent);
                            }
                        }
                        break;
                    case R.id.tv_phone:
                        // Stored in the field rather than passed only as an argument, because a
                        // permission request makes the call happen later.
                        mPhone = mListBean.get(position).getContact();
                        call(mPhone);
                        break;
                }
            }
        });
        rvStore.setAdapter(mAdapter);


    }

    @Override
    protected void initInject() {
        getActivityComponent().injectNewsStoreListActivity(this);
    }

    @Override
    protected void load() {
        // Reads the productId extra set by startActivity; a missing extra passes null.
        mPresenter.getStoreList(getIntent().getStringExtra("productId"));
    }

    @Override
    protected void onLoadingSucceed(Object o) {

    }
    public void call(String telPhone) {
        // Returns without calling when the permission is not yet granted, since
        // checkReadPermission has only requested it at that point.
        if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+telPhone));
            startActivity(intent);
        }
    }
    /**
     * Returns true only when the permission is already granted; otherwise it starts the request
     * and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    public boolean checkReadPermission(String string_permission, int request_code) {
        boolean flag = false;
        int ret = ContextCompat.checkSelfPermission(this, string_permission);
        if (ret == PackageManager.PERMISSION_GRANTED) {
            flag = true;
        } else {
            ActivityCompat.requestPermissions(this, // 请求的权限组
                    new String[]{string_permission}, request_code);
        }
        return flag;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL_PERMISSION) {
            // Only a non-empty result whose first entry is not granted shows the toast; an empty
            // result also goes to call, which checks the permission again.
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastHelper.showToast("请允许拨号权限后再试");
            } else {
                call(mPhone);
            }
        }
    }
}
