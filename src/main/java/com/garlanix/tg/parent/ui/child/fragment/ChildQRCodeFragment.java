/*
 * Shows a QR code for one child and keeps it current while the screen is visible. The child's id
 * and name come from the fragment arguments. onResume asks the presenter for the code and the
 * child list. Each successful code result draws the bitmap and starts a five-minute timer that
 * requests a new code for the current id. The shared RxTimerUtil timer is cancelled before every
 * new request and whenever the fragment pauses, stops or is destroyed. A ScanEvent received on the
 * event bus opens LeaveSuccessActivity and finishes this activity.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.RxTimerUtil;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.ui.child.activity.LeaveSuccessActivity;
import com.garlanix.tg.parent.ui.child.component.ChildListPopupWindow;
import com.garlanix.tg.parent.ui.child.contract.ChildQRCodeContract;
import com.garlanix.tg.parent.ui.child.model.ScanEvent;
import com.garlanix.tg.parent.ui.child.presenter.ChildQRCodePresenter;
import com.garlanix.tg.parent.ui.home.model.ChildListBean;
import com.garlanix.tg.parent.utils.CodeUtils;
import com.garlanix.tg.parent.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ChildQRCodeFragment extends MVPFragment<ChildQRCodePresenter> implements ChildQRCodeContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_child_qrcode)
    ImageView ivChildQrcode;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.tv_error_tip)
    TextView tvErrorTip;
    /**
     * Holds the last non-empty child list from the presenter. The picker popup opens only when
     * this list has entries.
     */
    List<ChildListBean> listBeans = new ArrayList<>();
    /**
     * The child whose code is shown. It is read when each request or timer callback runs, so a
     * popup selection changes all later refreshes.
     */
    private int id;
    private String name;


    public static ChildQRCodeFragment newInstance(Bundle args) {

        ChildQRCodeFragment fragment = new ChildQRCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delivered only between registration in onCreate and unregistration in onDestroy. The scan
     * message is passed on to the next screen.
     */
    @Subscribe
    public void eventMessage(ScanEvent scanEvent) {
        startActivity(LeaveSuccessActivity.getIntent(mContext,scanEvent.message));
        mActivity.finish();
    }
    @Override
    public void getChildListFinished(boolean isSuccess, List<ChildListBean> childListBeans) {
        // A failed, null or empty result keeps the previous list instead of clearing it.
        if(isSuccess&&childListBeans!=null&&childListBeans.size()>0){
            listBeans.clear();
            listBeans.addAll(childListBeans);
        }
    }

    @Override
    public void getChildQRCodeFinished(boolean isSuccess, String qrCode, String message) {
        if(isSuccess&&qrCode!=null){
            tvErrorTip.setVisibility(View.GONE);
            //二维码宽高
            int mQRCodeSize = 219;
            //根据二维码信息，生成二维码Bitmap
            Bitmap bitmap = CodeUtils.createQRCode(qrCode, mQRCodeSize, mQRCodeSize, null);
            Glide.with(mContext).load(bitmap).override(mQRCodeSize,mQRCodeSize).placeholder(R.mipmap.erweima).error(R.mipmap.erweima).into(ivChildQrcode);
            RxTimerUtil.cancelTimer();
            // 1000L*60*5 = 300000 ms, which is five minutes. The long literal keeps the product in
            // long arithmetic. Cancelling first leaves only one timer pending.
            RxTimerUtil.startTimer(1000L*60*5,(aLong ->  mPresenter.getChildQRCode(id)));
        }else{
            // On failure the placeholder is shown at the same 219 px size, auto-refresh stops, the
            // server message is shown as a toast and the error tip becomes visible.
            Glide.with(mContext).load(R.mipmap.erweima).override(219,219).placeholder(R.mipmap.erweima).error(R.mipmap.erweima).into(ivChildQrcode);
            RxTimerUtil.cancelTimer();
            ToastHelper.showToast(message);
            tvErrorTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_qrcode;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "接退码");
        Bundle bundle = FragmentArgs.getBundle(this);

        // Missing keys give an id of 0 and a null name.
        id = bundle.getInt("id");
        name = bundle.getString("name");
        tvChildName.setText(name);
    }

    @Override
    protected void load() {

    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectChildQRCodeFragment(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        RxTimerUtil.cancelTimer();
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        RxTimerUtil.cancelTimer();
        super.onPause();
    }

    @Override
    public void onResume() {
        // The timer was cancelled on pause, so each return to the foreground fetches a fresh code
        // and child list straight away.
        super.onResume();
        RxTimerUtil.cancelTimer();
        mPresenter.getChildQRCode(id);
        mPresenter.getChildList();
    }

    @Override
    public void onStop() {
        RxTimerUtil.cancelTimer();
        super.onStop();
    }

    @OnClick({R.id.ll_show_child_list, R.id.tv_btn_refresh_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_show_child_list:


                if (listBeans.size() > 0) {
                    ChildListPopupWindow childListPopupWindow = new ChildListPopupWindow();
                    childListPopupWindow.showPopupWindow(getActivity(),listBeans);
                    // Choosing a child swaps the shown id and name and fetches that child's code
                    // at once. The pending timer is cancelled so it does not send a second request
                    // alongside this one.
                    childListPopupWindow.setOnChildSelectedListener((id, name)-> {
                            this.id = id;
                            this.name = name;
                            tvChildName.setText(name);
                            RxTimerUtil.cancelTimer();
                            mPresenter.getChildQRCode(this.id);
                    });
                }
                break;
            case R.id.tv_btn_refresh_code:
                // A manual refresh drops the pending timer and requests a code now. The next timer
                // starts from that result.
                RxTimerUtil.cancelTimer();
                mPresenter.getChildQRCode(this.id);
                break;
        }
    }
}
