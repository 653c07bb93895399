/*
 * Shows an entity's logo, name, address and QR code image. initEventAndData sets only the toolbar;
 * all content arrives when the presenter calls setEntInfo with a map. That method converts each
 * value with StringUtils.object2String and hands the two image addresses to
 * ImageHelper.loadAvatar.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.ui.mine.contract.MyQrcodeContract;
import com.garlanix.tg.parent.ui.mine.presenter.MyQrcodePresenter;

import java.util.Map;

public class MyQrcodeFragment extends MVPFragment<MyQrcodePresenter> implements MyQrcodeContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_qrcode)
    ImageView imgQrcode;



    @Override
    protected void initInject() {
        getFragmentComponent().injectMyQrcodeFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_qrcode;
    }

    /**
     * Creates the fragment with an empty arguments bundle; nothing is read from it.
     */
    public static MyQrcodeFragment newInstance() {
        MyQrcodeFragment fragment = new MyQrcodeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "我的二维码");
    }


    @Override
    public void setEntInfo(Map<String, Object> map) {
        String logo = StringUtils.object2String(map.get("logo"));
        String name = StringUtils.object2String(map.get("name"));
        String address = StringUtils.object2String(map.get("address"));
        String qrcodeUrl = StringUtils.object2String(map.get("qrcodeUrl"));

        // The logo and the QR code both load through loadAvatar, but the third argument is true
        // for the logo and false for the QR image.
        ImageHelper.loadAvatar(mContext,logo,imgHeader,true,false);
        tvName.setText(name);tvAddress.setText(address);
        ImageHelper.loadAvatar(mContext,qrcodeUrl,imgQrcode,false,false);
    }


}
