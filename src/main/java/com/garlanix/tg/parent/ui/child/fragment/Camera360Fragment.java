/*
 * Shows a parent the stores that have cameras and lets them watch a live feed, with a collapsible
 * footer that lists the stores that have none. loadNext first makes sure a video-service access
 * token is cached, then asks the presenter for the camera list. getCameraListResult splits the
 * stores by whether they have cameras: those with cameras go to the main adapter and the shared
 * Camera360Manager, and the rest go to the footer adapter. Tapping a camera either requests a
 * video address, then opens the player with the cached token, or offers to buy the store's safe
 * bag. The fragment registers with the Camera360Manager singleton in onCreate, forwards resume and
 * pause to it, and clears and releases it in onDestroy.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.child.VideoAddress;
import com.garlanix.tg.parent.api.child.YsAccessToken;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.common.widget.recycle.MyLinearLayoutManager;
import com.garlanix.tg.parent.storage.ExpiringCache;
import com.garlanix.tg.parent.storage.CacheManager;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.child.activity.PlayCamera360Activity;
import com.garlanix.tg.parent.ui.child.adapter.CameraListAdapter;
import com.garlanix.tg.parent.ui.child.adapter.NoCameraAdapter;
import com.garlanix.tg.parent.ui.child.circle.widgets.ExpandView;
import com.garlanix.tg.parent.ui.child.component.Camera360Manager;
import com.garlanix.tg.parent.ui.child.contract.Camera360Contract;
import com.garlanix.tg.parent.ui.child.model.CameraCapture;
import com.garlanix.tg.parent.ui.child.model.CameraList;
import com.garlanix.tg.parent.ui.child.presenter.Camera360Presenter;
import com.garlanix.tg.parent.ui.child.widget.CameraTipDialog;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.securebag.activity.SecureBagBuyActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Camera360Fragment extends BaseListFragment<Camera360Presenter> implements Camera360Contract.View, Camera360Manager.ICameraCaptureListener {

    private static final String TAG = "Camera360";
    @BindView(R.id.include_view_toolbar)
    View mIncludeViewToolbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private RecyclerView noCameraRecyclerView;
    private NoCameraAdapter noCameraAdapter;
    private ExpandView expandView;
    private TextView tvTitleStore;
    private ImageView ivState;
    private CameraListAdapter mAdapter;

    private boolean mIsShowToolBar;
    private Bundle mSafeBundle;
    private String mUserId;
    private String mCurrentSelectDeviceName;

    @Override
    public int getPageSize() {
        // loadNext ignores its page number and always fetches the whole list, so the page size is
        // the largest int and load-more is turned off below.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean enableLoadMore() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectCamera360Fragment(this);
    }

    public static Camera360Fragment newInstance() {
        return new Camera360Fragment();
    }

    public static Camera360Fragment newInstance(Bundle args) {
        Camera360Fragment fragment = new Camera360Fragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void getAccessTokenSuccess(boolean isSuccess, YsAccessToken ysAccessToken) {
        if (isSuccess) {
            // The token is cached under the key that updateYsAccessToken and
            // getVideoAddressSuccess read. A failed request leaves any earlier token in place.
            CacheManager.getInstance().putObject("YS_ACCESS_TOKEN", ysAccessToken);
        }
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        // The adapter is built lazily only once, so its listeners are attached a single time and
        // later calls return the same instance.
        if (mAdapter == null) {
            mAdapter = new CameraListAdapter(getContext());
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_item_store_count:
                            // The store-count child view opens the purchase screen for the
                            // institution of the tapped row.
                            startActivity(SecureBagBuyActivity.getIntent(getContext(), mAdapter.getItem(position).getInstitutionId()));
                            break;
                    }
                }
            });
            mAdapter.setOnVideoPlayListener(new CameraListAdapter.OnVideoPlayListener() {
                @Override
                public void onVideoPlay(int type, CameraCapture cameraCapture, boolean canSee, String institutionName) {
                    // A null capture is ignored. canSee decides between requesting a stream and
                    // offering the purchase dialog.
                    if (cameraCapture != null) {
                        if (canSee) {
                            // The name is kept for getVideoAddressSuccess, which passes it to the
                            // player. A later tap overwrites it before the earlier reply arrives.
                            mCurrentSelectDeviceName = cameraCapture.getDeviceName();

                            Map<String, String> map = new HashMap();
                            map.put("deviceSerial", cameraCapture.getDeviceSerial());
                            map.put("institutionId", cameraCapture.getInstitutionId());
                            map.put("type", String.valueOf(type));
                            mPresenter.getVideoAddress(map);
                        } else {
                            DialogFactory.createAlertBuilder(getContext())
                                    .setTitle("您未购买该门店的安全包")
                                    .setMessage("立即购买安全包，您可在" + institutionName + "查看学生实时监控，接收签到签退提醒，学生每日动态，并可获得学生保险一份。\n\n保险最高保额4万元，在机构内发生意外时生效。")
                                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                                    .setPositiveButton("立即购买", (dialog, which) -> {
                                        dialog.dismiss();
                                        startActivity(SecureBagBuyActivity.getIntent(getContext(), cameraCapture.getInstitutionId()));
                                    }).create().show();
                        }

                    }
                }

                @Override
                public void notifyOpenCamera(CameraCapture cameraCapture, int state) {
                    // State 1 asks the store to switch the camera on, limited by a cache entry for
                    // each device. Any other state only shows the tip dialog.
                    if (state == 1) {
                        ExpiringCache cache = ExpiringCache.get(getContext(), "camera_notify");
                        // The key is the device serial followed by the institution id, the same
                        // key that notifyOpenCameraSuccess writes. An entry that has not expired
                        // blocks a repeat request.
                        if (cache.getAsString(cameraCapture.getDeviceSerial() + cameraCapture.getInstitutionId()) != null) {
                            ToastHelper.showToast("您已经提醒过了，15分钟后可再次提醒");
                            return;
                        }

                        mPresenter.notifyOpenCamera(cameraCapture.getInstitutionId(), cameraCapture.getDeviceName(), cameraCapture.getDeviceSerial());
                    } else {
                        CameraTipDialog cameraTipDialog = new CameraTipDialog(getContext());
                        cameraTipDialog.show();
                    }
                }

                @Override
                public void notifyBuySafeBag(String institutionName, CameraCapture cameraCapture) {
                    // Stores whose capture already has the safeguard flag set get no dialog.
                    if (cameraCapture.ismSafeguard()) {
                        return;
                    }

                    DialogFactory.createAlertBuilder(getContext())
                            .setTitle("您未购买该门店的安全包")
                            .setMessage("立即购买安全包，您可在" + institutionName + "查看学生实时监控，接收签到签退提醒，学生每日动态，并可获得学生保险一份。\n\n保险最高保额4万元，在机构内发生意外时生效。")
                            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                            .setPositiveButton("立即购买", (dialog, which) -> {
                                dialog.dismiss();
                                startActivity(SecureBagBuyActivity.getIntent(getContext(), cameraCapture.getInstitutionId()));
                            }).create().show();
                }
            });
        }
        return mAdapter;
    }


    @Override
    public void notifyOpenCameraSuccess(boolean isSuccess, String deviceSerial, String institutionId) {
        if (isSuccess) {
            ExpiringCache cache = ExpiringCache.get(getContext(), "camera_notify");
            // 15 * 60 = 900, which matches the 15-minute wait named in the repeat-tap toast. Until
            // it expires, notifyOpenCamera refuses another request for this device.
            cache.put(deviceSerial + institutionId, "true", 15 * 60);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

            ToastHelper.showToast("提醒成功");
        } else {
            ToastHelper.showToast("网络异常，稍后再试");
        }
    }

    @Override
    public void loadNext(final int page) {
        if (mPresenter != null) {
            // The token refresh is started but not awaited, so the token is usually cached by the
            // time a camera is tapped.
            updateYsAccessToken();
            mPresenter.getCameraList();
        }
    }

    // Requests a new token when none is cached or it expires within a day
    private void updateYsAccessToken() {
        YsAccessToken ysAccessToken = CacheManager.getInstance().getObject("YS_ACCESS_TOKEN", YsAccessToken.class);
        if (ysAccessToken == null) {
            mPresenter.getYsAccessToken();
        } else {
            // Refreshes ahead of expiry. If now is T ms, the check compares T + 86,400,000 with
            // the expire time, so a token ending in 23 hours is renewed and one ending in 25 hours
            // is kept.
            Long currentTime = Calendar.getInstance().getTimeInMillis() + 24 * 60 * 60 * 1000;
            if (currentTime >= ysAccessToken.getExpireTime()) {
                mPresenter.getYsAccessToken();
            }
        }
    }

    @Override
    public void getVideoAddressSuccess(boolean isSuccess, VideoAddress videoAddress) {
        if (isSuccess) {
            // Reads the cached token stored by getAccessTokenSuccess; when none is cached yet a
            // new one is requested and playback is not started.
            YsAccessToken ysAccessToken = CacheManager.getInstance().getObject("YS_ACCESS_TOKEN", YsAccessToken.class);
            if (ysAccessToken == null) {
                // Clears the remembered name so it is not reused for a later stream.
                mCurrentSelectDeviceName = "";
                updateYsAccessToken();
                showLongToast("获取播放地址失败，请稍后再试");
                return;
            }
            // The player gets the cached access token, the HD live address from the reply and the
            // device name saved at tap time.
            PlayCamera360Activity.startPlayActivity(getContext(),
                    "YOUR_EZVIZ_APP_KEY",
                    ysAccessToken.getAccessToken(),
                    videoAddress.getEzopenLiveHd(),
                    mCurrentSelectDeviceName);
        } else {
            mCurrentSelectDeviceName = "";
            showLongToast("获取播放地址失败，请稍后再试");
        }
    }

    @Override
    public void getCameraListResult(List<CameraList> datas) {
        // Stores with no capture entries go to the footer list, and the rest become the main rows.
        List<CameraList> installList = new ArrayList<>();
        List<CameraList> notInstallList = new ArrayList<>();
        for (CameraList cameraList : datas) {
            if (ListUtils.isEmpty(cameraList.getCameraCaptureList())) {
                notInstallList.add(cameraList);
            } else {
                installList.add(cameraList);
            }
        }

        // The manager is given the installed stores before it is told to update their captures.
        Camera360Manager.getInstance().initCameraList(installList);
        // tvTitleStore and noCameraAdapter are created in getEndView, so the footer must be
        // inflated before this result arrives.
        tvTitleStore.setText("未安装摄像头门店(" + notInstallList.size() + "家)");
        noCameraAdapter.setItems(notInstallList);
        mAdapter.setNoVideoList(notInstallList);
        Camera360Manager.getInstance().notifyCameraCapture(installList);
        // Only stores with cameras become main rows, so the footer count and the row count add up
        // to the full result.
        onLoadSuccess(installList);
    }


    @Override
    public View getEmptyView(final ViewGroup parent) {
        View errorView = LayoutInflater.from(getContext()).inflate(R.layout.child_camera_empty_layout, parent, false);
        // With a toolbar the fragment is a standalone screen, and the empty view's button goes
        // back. Otherwise it is embedded in MainActivity.
        if (mIsShowToolBar) {
            TextView tv_title = (TextView) errorView.findViewById(R.id.tv_title);
            TextView tv_sub_title = (TextView) errorView.findViewById(R.id.tv_sub_title);
            TextView tv_btn_find_class = (TextView) errorView.findViewById(R.id.tv_btn_find_class);
            tv_sub_title.setVisibility(View.GONE);
            tv_title.setText("暂无摄像头");

            tv_btn_find_class.setText("返回");
            tv_btn_find_class.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
        } else {
            errorView.findViewById(R.id.tv_btn_find_class).setOnClickListener(view -> {
                // The cast assumes the host is MainActivity in this mode. Nothing happens when the
                // user is not logged in.
                if (((MainActivity) getActivity()).isLogin()) {
                    startActivity(MainActivity.getIntent(getActivity(), "home"));
                }
            });
        }


        return errorView;
    }

    @Override
    public View getEndView(final ViewGroup parent) {
        View endView = LayoutInflater.from(getContext()).inflate(R.layout.camera_foot_view_layout, parent, false);
        // These footer views are kept in fields because getCameraListResult and the toggle below
        // use them.
        ivState = (ImageView) endView.findViewById(R.id.iv_state);
        tvTitleStore = (TextView) endView.findViewById(R.id.tv_title_store);
        expandView = (ExpandView) endView.findViewById(R.id.expandView);
        expandView.setContentView(R.layout.no_camera_layout);
        noCameraRecyclerView = expandView.getRecyclerView(R.layout.no_camera_layout);
        noCameraRecyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        // The adapter survives re-inflation of the footer, so its items are kept when the footer
        // view is rebuilt.
        if (noCameraAdapter == null) {
            noCameraAdapter = new NoCameraAdapter (getContext());
        }

        noCameraRecyclerView.setAdapter(noCameraAdapter);

        endView.findViewById(R.id.ll_foot_btn).setOnClickListener(view -> {
            // Toggles the footer list and swaps the arrow icon to match the new state.
            if (expandView.isExpand()) {
                expandView.collapse();
                ivState.setImageResource(R.mipmap.ic_shexiangtou_xiala);
            } else {
                expandView.expand();
                ivState.setImageResource(R.mipmap.ic_shexiangtou_shangla);
            }
        });
        return endView;
    }

    public void refresh() {
        // Shows the loading state after 50 ms, then postRefresh waits a further 1000 ms before
        // calling onRefresh.
        final RelativeLayout mPullToRefreshLayout = this.mPullToRefreshLayout;
        if (mPullToRefreshLayout != null) {
            mPullToRefreshLayout.postDelayed(() -> {
                this.mPullToRefreshLayout.onLoadingStart();
                postRefresh(this.mPullToRefreshLayout);
            }, 50);
        }
    }

    private void postRefresh(View refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.postDelayed(() -> {
                onRefresh();
            }, 1000L);
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with onDestroy, which registers null and releases the manager.
        Camera360Manager.getInstance().registerCameraCaptureListener(this);
        mUserId = String.valueOf(UserLoginManager.getInstance().getUserId());
        mSafeBundle = FragmentArgs.getSafeBundle(this);
        // The flag is false when the argument is absent, as with the no-argument newInstance.
        mIsShowToolBar = mSafeBundle.getBoolean("isShowToolBar");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Camera360Manager.getInstance().registerCameraCaptureListener(null);
        Camera360Manager.getInstance().release();
    }


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The toolbar is only shown in standalone mode.
        if (mToolbar != null && mIsShowToolBar) {
            mIncludeViewToolbar.setVisibility(View.VISIBLE);
            setToolBar(mToolbar, "监控");
        }
    }

    @Override
    public boolean isCanLoad() {
        // Standalone mode always allows loading. The embedded mode leaves the choice to the base
        // class.
        if (mIsShowToolBar) {
            return true;
        }
        return super.isCanLoad();
    }

    @Override
    protected void onPageResume() {
        Camera360Manager.getInstance().onResume();
        // The embedded mode checks for a user change here, and standalone mode does it in
        // onResume, so each mode checks on its own resume path.
        if (!mIsShowToolBar) {
            checkUserChange();
        }
    }

    @Override
    protected void onPagePause() {
        Camera360Manager.getInstance().onPause();
    }

    @Override
    public void onCameraCaptureUpdate() {
        if (mAdapter != null) {
            // Pushes the current rows back to the manager so their captures refresh, then redraws
            // the rows.
            Camera360Manager.getInstance().notifyCameraCapture(mAdapter.getItems());
            notifySafeDataSetChanged();
        }
    }

    private void checkUserChange() {
        String id = String.valueOf(UserLoginManager.getInstance().getUserId());
        // When the same user is logged in nothing happens. On a change, the manager's state is
        // released and the list is reloaded for the new user.
        if (mUserId.equals(id)) {
            return;
        }
        mUserId = id;
        Camera360Manager.getInstance().release();
        refresh();
    }

    private void notifySafeDataSetChanged() {
        // Any exception from the redraw is caught and printed, so a capture update cannot crash
        // the screen.
        try {
            mAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Camera360Manager.getInstance().onResume();
        if (mIsShowToolBar) {
            checkUserChange();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Camera360Manager.getInstance().onPause();
    }
}
