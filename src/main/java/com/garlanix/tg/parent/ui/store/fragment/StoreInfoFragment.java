/*
 * Shows one store's details. It reads the store id from its arguments and asks the injected
 * presenter for the store info while a loading layout covers the page. When the presenter calls
 * back with a result, it fills the service tags, image banner, header and subsidy line. mStoreInfo
 * is set only by that callback and is shared by the click handlers, so map, chat and sign-up do
 * nothing until it is present. Consulting and signing up require a logged-in user; otherwise a
 * login dialog opens with a request code, which onActivityResult uses to resume the matching
 * action, and banner auto-play follows the fragment's pause and resume.
 */
package com.garlanix.tg.parent.ui.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.store.StoreInfo;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.ChatUtils;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.garlanix.tg.parent.ui.image.activity.PreviewActivity;
import com.garlanix.tg.parent.ui.login.LoginDialogFragment;
import com.garlanix.tg.parent.ui.store.activity.SignUpActivity;
import com.garlanix.tg.parent.ui.store.activity.StoreMapAddressActivity;
import com.garlanix.tg.parent.ui.store.component.StoreHelper;
import com.garlanix.tg.parent.ui.store.contract.StoreInfoContract;
import com.garlanix.tg.parent.ui.store.loader.BannerImageLoader;
import com.garlanix.tg.parent.ui.store.model.ShareInfo;
import com.garlanix.tg.parent.ui.store.model.StoreCourseModel;
import com.garlanix.tg.parent.ui.store.model.StoreInfoBanner;
import com.garlanix.tg.parent.ui.store.model.StoreService;
import com.garlanix.tg.parent.ui.store.presenter.StoreInfoPresenter;
import com.garlanix.tg.parent.ui.store.widget.StoreBanner;
import com.garlanix.tg.parent.ui.store.widget.dialog.StoreServiceDialog;
import com.garlanix.tg.parent.ui.store.widget.loading.IReloadListener;
import com.garlanix.tg.parent.ui.store.widget.loading.LoadingLayout;
import com.garlanix.tg.parent.ui.store.widget.loading.ProxyLoadingView;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class StoreInfoFragment extends MVPFragment<StoreInfoPresenter> implements StoreInfoContract.View{
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.banner)
    StoreBanner mBanner;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_store_address)
    TextView mTvStoreAddress;
    @BindView(R.id.ll_store_approve)
    LinearLayout mStoreApprove;
    @BindView(R.id.rating_bar)
    MaterialRatingBar mRatingBar;
    @BindView(R.id.tv_store_score)
    TextView mStoreScore;
    @BindView(R.id.ll_store_trust_type)
    LinearLayout mTrustType;
    @BindView(R.id.tv_store_seller_introduce)
    TextView mStoreIntroduce;
    @BindView(R.id.tv_store_subsidy_title)
    TextView mTvStoreSubsidyTitle;
    @BindView(R.id.tv_store_subsidy_content)
    TextView mTvStoreSubsidyContent;
    @BindView(R.id.ll_store_subsidy)
    LinearLayout mLlStoreSubsidy;

    @BindView(R.id.loading_container)
    LoadingLayout mLoadingLayout;

    /**
     * Read from the "id" argument; sent to the presenter and passed on to sign-up.
     */
    private String mStoreId;
    /**
     * Null until a successful load returns a non-null result.
     */
    private StoreInfo mStoreInfo;

    /**
     * Request codes given to the login dialog; onActivityResult uses them to pick which action to
     * resume after login.
     */
    private final int ENROLL_REQUEST_LOGIN = 3;
    private final int ENT_MESSAGE_LOGIN= 4;

    public static StoreInfoFragment newInstance(Bundle args) {
        StoreInfoFragment fragment = new StoreInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectStoreInfoFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_info;
    }

    @Override
    protected void initEventAndData() {
        // getArguments() is dereferenced here, so the fragment needs arguments as newInstance sets
        // them; a missing "id" key leaves mStoreId null.
        mStoreId = getArguments().getString("id");
        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, "门店信息");

        // The reload listener lets the loading layout's retry rerun the same request as the first
        // load.
        mLoadingLayout.setLoadingView(new ProxyLoadingView(getActivity()));
        mLoadingLayout.setReloadListener(new IReloadListener() {
            @Override
            public void reload() {
                initData();
            }
        });
        initData();
    }

    /**
     * Shows the loading state first; the presenter answers through onGetStoreInfoSuccess, which
     * completes or fails it.
     */
    private void initData(){
        mLoadingLayout.onLoadingStart("正在获取门店信息");
        mPresenter.getStoreInfo(mStoreId);
    }

    /**
     * Each banner tap opens the preview at the tapped image's index; with no banner entries the
     * list is empty.
     */
    private void initBanner(final List<String> imageList) {
        mBanner.setBannerAnimation(DefaultTransformer.class);
        // start() begins auto-play only after the images, delay, image loader and tap listener are
        // all set.
        mBanner.setImages(imageList)
                .setDelayTime(3600)
                .setImageLoader(new BannerImageLoader())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        toPreviewActivity(imageList, position);
                    }
                }).start();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The visibility check limits resuming to a banner that is shown; onPause mirrors it to
        // stop auto-play.
        if (mBanner != null && mBanner.getVisibility() == View.VISIBLE) {
            mBanner.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBanner != null &&  mBanner.getVisibility() == View.VISIBLE) {
            mBanner.stopAutoPlay();
        }
    }

    @Override
    public void onGetStoreInfoSuccess(boolean isSuccess, StoreInfo result, ErrorResponse error) {
        // Service tags, banner and header are built only from a non-null result; a failed request
        // shows the retry state with a generic loading-failure text rather than the error passed
        // in.
        if (isSuccess) {
            if(result != null) {
                mStoreInfo = result;
                mLoadingLayout.onLoadingComplete();
                initStoreApprove(getStoreService());
                initBanner(getStoreBanner());
                initHeader();
            }
        } else {
            mLoadingLayout.onLoadingFailure(ErrorFactory.fromMessage(getString(R.string.txt_loading_fail)));
        }
    }

    private void initHeader() {
        mTvStoreName.setText(mStoreInfo.getStoreName());
        mTvStoreAddress.setText(mStoreInfo.getStoreAddress());
        StoreHelper.setStoreRank(mStoreInfo.getStoreRanking(), mRatingBar, mStoreScore);
        mStoreIntroduce.setText(mStoreInfo.getStoreIntroduce());
        // Example: a discount of 0.85 gives percentDiscount 85, so the text shows 100 - 85 = 15%;
        // 0.333 rounds to 33 and shows 67%. A null or non-positive discount hides the subsidy row.
        Double discount = mStoreInfo.getDiscount();
        if(discount != null && discount > 0) {
            mLlStoreSubsidy.setVisibility(View.VISIBLE);
            mTvStoreSubsidyTitle.setText("活动");
            int percentDiscount = (int)Math.round(discount * 100);
            mTvStoreSubsidyContent.setText(String.format("活动期间，可获得课程费%s的平台补贴", (100 - percentDiscount) + "%"));
        } else {
            mLlStoreSubsidy.setVisibility(View.GONE);
        }
        StoreHelper.handleTrustType(mTrustType, mStoreInfo.getCourseTypeList());

    }


    /**
     * Returns an empty list instead of null, so the tag row and the dialog can iterate without a
     * null check.
     */
    private List<StoreService> getStoreService() {
        List<StoreService> items = mStoreInfo.getStoreServiceList();
        if(items == null) {
            items = new ArrayList<>();
        }
        return  items;
    }

    /**
     * Collects each banner entry's image URL in order, and is empty when there are no entries; the
     * result is an ArrayList, which the cast in toPreviewActivity relies on.
     */
    private List<String> getStoreBanner() {
        List<String> items = new ArrayList<>();
        if(mStoreInfo.getStoreInfoBanners() != null) {
            for (StoreInfoBanner storeInfoBanner : mStoreInfo.getStoreInfoBanners()) {
                items.add(storeInfoBanner.getImageUrl());
            }
        }
        return  items;
    }

    /**
     * Earlier tags are cleared so a reload does not duplicate them; an empty list leaves any
     * previous tags in place.
     */
    private void initStoreApprove(List<StoreService> items) {
        if(!(items == null || items.isEmpty())) {
            if (mStoreApprove.getChildCount() > 0) {
                mStoreApprove.removeAllViews();
            }
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // One LayoutParams object with an 8dp right margin is shared by every tag's text view.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = DensityUtils.dip2px(getActivity(), 8);

            for (StoreService item:items) {
                // Inflated with a null parent, so the item root's layout attributes from XML are
                // not applied; the margin is set on the inner text view instead.
                View view  = inflater.inflate(R.layout.item_store_approve, null);
                TextView tv = (TextView) view.findViewById(R.id.tv_approve);
                tv.setLayoutParams(lp);
                tv.setText(item.getTitle());
                mStoreApprove.addView(view);
            }
        }
    }

    private void showStoreApproveDialog() {
        // Shows the same service list as the tag row, empty if the store has none.
        StoreServiceDialog  dialog= new StoreServiceDialog(getActivity());
        dialog.setItems(getStoreService());
        dialog.show();
    }

    /**
     * Consult and sign-up need a login; when there is none, the login dialog opens with the
     * matching request code and the action resumes in onActivityResult.
     */
    @OnClick({R.id.rl_online_consult, R.id.tv_sign_up, R.id.rl_store_approve, R.id.ll_store_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_store_address:
                jump2Map();
                break;
            case R.id.rl_online_consult:
                if (!isLogin()) {
                    doLogin(ENT_MESSAGE_LOGIN);
                } else {
                    contractEnt();
                }
                break;
            case R.id.rl_store_approve:
                showStoreApproveDialog();
                break;
            case R.id.tv_sign_up:
                if (!isLogin()) {
                    doLogin(ENROLL_REQUEST_LOGIN);
                } else {
                    jump2Enroll();
                }
                break;
            default:
                break;
        }
    }

    private void jump2Map() {
        if(mStoreInfo != null) {
            startActivity(StoreMapAddressActivity.getIntent(getActivity(), mStoreInfo.getStoreAddress(), mStoreInfo.getLatitude(), mStoreInfo.getLongitude()));
        }
    }

    /**
     * Makes this fragment the dialog's target under the request code, the same code
     * onActivityResult checks to resume the action.
     */
    private void doLogin(int requestCode) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        LoginDialogFragment dialogFragment = LoginDialogFragment.newInstance(this, requestCode);
        dialogFragment.setTargetFragment(this, requestCode);
        dialogFragment.show(fm, LoginDialogFragment.TAG);
    }

    private void jump2Enroll() {
        Bundle bundle = new Bundle();
        bundle.putString("id", mStoreId);
        // Until the store info has loaded, sign-up does nothing, as in jump2Map and contractEnt.
        if (mStoreInfo == null) {
            return;
        }
        bundle.putLong("eId", mStoreInfo.getId());
        bundle.putSerializable("types", (ArrayList) mStoreInfo.getCourseTypeList());
        bundle.putString("name", mStoreInfo.getStoreName());
        bundle.putString("doorNumber", mStoreInfo.getDoorNumber());
        bundle.putString("address", mStoreInfo.getStoreAddress());
        // A null discount is left out of the bundle, so the store can sign up without a discount
        // value.
        if (mStoreInfo.getDiscount() != null) {
            bundle.putDouble("discount", mStoreInfo.getDiscount());
        }
        startActivity(SignUpActivity.getIntent(getActivity(), bundle));
    }

    /**
     * Opens a chat with the store's contact user; it is also called from onActivityResult after a
     * login started by the consult button.
     */
    public void contractEnt() {
        if(mStoreInfo != null) {
            ChatUtils.openChatActivity(getActivity(), mStoreInfo.getUId(), mStoreInfo.getLinkMan());
        }
    }

    /**
     * A user counts as logged in when the login manager reports a current user.
     */
    private boolean isLogin() {
        boolean result = false;
        if (UserLoginManager.getInstance().getCurrentLoginUser() != null) {
            result = true;
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs the action that was waiting for login, chosen by request code; both actions check
        // mStoreInfo themselves.
        if(requestCode == ENROLL_REQUEST_LOGIN){
            jump2Enroll();
        } else if(requestCode == ENT_MESSAGE_LOGIN) {
            contractEnt();
        }
    }

    private void toPreviewActivity(List<String> list, int position) {
        // Hands the preview the full image list and the tapped index under the keys "IMAGE_INFO"
        // and "CURRENT_ITEM".
        Intent intent = new Intent(mActivity, PreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("IMAGE_INFO", (ArrayList<String>) list);
        bundle.putInt("CURRENT_ITEM", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * These contract callbacks pass the presenter's loading state straight to the loading layout.
     */
    @Override
    public void onLoadingStart(String msg) {
        mLoadingLayout.onLoadingStart(msg);
    }

    @Override
    public void onLoadingComplete() {
        mLoadingLayout.onLoadingComplete();
    }

    @Override
    public void onLoadFailure(ErrorResponse error) {
        mLoadingLayout.onLoadingFailure(error);
    }

    // The store page shows no course detail, free subscription, coupon or share actions; the
    // contract's results for them are not used here.
    @Override
    public void getStoreCourseInfoFinished(boolean isSuccess, StoreCourseModel courseModel, ErrorResponse error) {
    }

    @Override
    public void freeSubscribeFinished(boolean isSuccess, Result result, String userMobile, String productId) {
    }

    @Override
    public void obtainCouponsSuccess(boolean isSuccess, HttpResult data) {
    }

    @Override
    public void onGetShareInfoFinished(boolean isSuccess, ShareInfo info) {
    }
}
