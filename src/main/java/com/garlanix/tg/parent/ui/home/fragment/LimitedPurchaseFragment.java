/*
 * Shows a paged list of limited-purchase items and opens a goods detail screen when an item is
 * tapped. It also offers poster-based sharing to two WEIXIN targets. loadNext, called with a page
 * number, forwards page and pageSize to the presenter. The presenter reports a poster result
 * through getVipCardPosterFinish, which opens the share popup. Every share outcome then ends in
 * shareListener, which closes the loading dialog.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseRefreshListFragment;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.ui.home.adapter.LimitedPurchaseAdapter;
import com.garlanix.tg.parent.ui.home.contract.LimitedPurchaseContract;
import com.garlanix.tg.parent.ui.home.model.LimitedPurchaseBean;
import com.garlanix.tg.parent.ui.home.presenter.LimitedPurchasePresenter;
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct;
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;
import com.garlanix.tg.parent.ui.newstore.dialog.NewSharePopupWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

/**
 * 限时购
 */
public class LimitedPurchaseFragment extends BaseRefreshListFragment<LimitedPurchasePresenter> implements LimitedPurchaseContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Created lazily by getAdapter and reused afterwards, so the child-click listener is attached
     * only once.
     */
    private LimitedPurchaseAdapter mLimitedPurchaseAdapter;

    /**
     * Arguments travel in the bundle rather than a constructor, so they survive the fragment being
     * recreated by the system.
     */
    public static LimitedPurchaseFragment newInstance(Bundle bundle) {
        LimitedPurchaseFragment mLimitedPurchaseFragment = new LimitedPurchaseFragment();
        mLimitedPurchaseFragment.setArguments(bundle);
        return mLimitedPurchaseFragment;
    }

    /**
     * Left empty so the list gets no item decoration; no super call is made.
     */
    @Override
    protected void addItemDecoration() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_limited_purchase;
    }

    @Override
    protected void initArguments() {
        // The manager type is set before the base arguments step runs, and FragmentArgs.inject
        // comes last.
        setManagerType(1);
        super.initArguments();
        FragmentArgs.inject(this);
    }

    @Override
    protected void initEventAndUI() {
        super.initEventAndUI();
        setToolBar(mToolbar, "示例限时购");
    }


    @Override
    protected void initInject() {
        // Asks the fragment component to inject this fragment; loadNext still checks mPresenter
        // for null in case this has not happened.
        getFragmentComponent().injectLimitedPurchaseFragment(this);
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        if (mLimitedPurchaseAdapter == null) {
            mLimitedPurchaseAdapter = new LimitedPurchaseAdapter();
            mLimitedPurchaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Both the item row and its banner open the same goods detail screen, with the
                    // product id as text and the limited-purchase source tag. Clicks on any other
                    // child id do nothing.
                    switch (view.getId()) {
                        case R.id.rl_limit_purchase:
                        case R.id.tv_banner:
                            LimitedPurchaseBean item = mLimitedPurchaseAdapter.getItem(position);
                            startActivity(GoodsDetailsAct.getIntent(getContext(), String.valueOf(item.getProductId()), MaiDianType.SOURCE_LIMIT));
                            break;
                    }
                }
            });
        }
        return mLimitedPurchaseAdapter;
    }


    @Override
    public View getEmptyView(ViewGroup parentView) {
        // Inflated with attachToRoot false, so the view is returned unattached for the caller to
        // place.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty, parentView, false);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        TextView tvEmptyMsg = emptyView.findViewById(R.id.tv_empty_msg);
        tvEmptyMsg.setText("～抱歉，暂无相关内容～");
        ivEmpty.setBackground(getResources().getDrawable(R.mipmap.ic_empty_result));
        return emptyView;
    }

    @Override
    public boolean isCanLoad() {
        return true;
    }

    @Override
    public View getEndView(ViewGroup parentView) {
        // Reuses the base end view and only changes its text, so that view must contain
        // tv_content.
        View endView = super.getEndView(parentView);
        TextView tvContent = endView.findViewById(R.id.tv_content);
        tvContent.setText("已经到底啦");
        return endView;
    }

    @Override
    public void loadNext(int page) {
        // No request is made while the presenter is null. Example: page 3 sends a map of page=3
        // and pageSize=getPageSize().
        if (mPresenter != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("page", page);
            params.put("pageSize", getPageSize());
            mPresenter.getLimitedPurchaseList(params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        dismissLoadingDialog();
    }

    @Override
    public void getVipCardPosterFinish(boolean success, String message, LimitedPurchaseBean rowsBean) {
        dismissLoadingDialog();
        if (success) {
            showShare(message, rowsBean);
        } else {
            showToast(message);
        }
    }

    private void showShare(String path, LimitedPurchaseBean bean) {
        // The popup gets the poster path and 0 as its third argument; each share action dismisses
        // it after starting the share.
        final NewSharePopupWindow mNewSharePopupWindow = new NewSharePopupWindow(getContext(), path, 0);
        mNewSharePopupWindow.setListener(new NewSharePopupWindow.IShareListener() {
            @Override
            public void weiXin() {
                // Chat share: each field falls back when the bean's share value is empty. The
                // title falls back to the product name, the thumbnail to the cover URL, and the
                // description to a fixed default line.
                UMWeb web = new UMWeb(bean.getShareUrl());
                web.setTitle(TextUtils.isEmpty(bean.getShareTitle()) ? bean.getProductName() : bean.getShareTitle());
                UMImage image = new UMImage(getContext(), TextUtils.isEmpty(bean.getShareThumbnailImg()) ? bean.getCoverUrl() : bean.getShareThumbnailImg());
                image.compressStyle = UMImage.CompressStyle.SCALE;
                web.setThumb(image);
                web.setDescription(TextUtils.isEmpty(bean.getShareContent()) ? "示例课堂精品课推荐~赶紧来报名！" : bean.getShareContent());
                new ShareAction(getActivity()).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                mNewSharePopupWindow.dismiss();
            }

            @Override
            public void downLoad(String path) {

            }

            @Override
            public void circleFriend() {
                // Circle share uses its own title and thumbnail fields with the same fallbacks,
                // but sets no description.
                UMWeb web = new UMWeb(bean.getShareUrl());
                web.setTitle(TextUtils.isEmpty(bean.getShareWechatTitle()) ? bean.getProductName() : bean.getShareWechatTitle());
                UMImage image = new UMImage(getContext(), TextUtils.isEmpty(bean.getShareFriendThumbnailImg()) ? bean.getCoverUrl() : bean.getShareFriendThumbnailImg());
                image.compressStyle = UMImage.CompressStyle.SCALE;
                web.setThumb(image);
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).withMedia(web).share();
                mNewSharePopupWindow.dismiss();
            }
        });
        // The toolbar only supplies the window; gravity BOTTOM with zero offsets places the popup
        // at the bottom of the screen.
        mNewSharePopupWindow.showAtLocation(mToolbar, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shared by both share actions; every outcome except start dismisses the loading dialog.
     */
    private UMShareListener shareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissLoadingDialog();
        }

        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissLoadingDialog();
            // Only errors whose message contains "2008" produce a toast; any other error is
            // dropped silently. QQ and QZONE, then WEIXIN and WEIXIN_CIRCLE, each get a fixed
            // not-installed message, while other platforms show the raw message.
            if (t.getMessage().contains("2008")) {
                if (platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.QZONE)) {
                    showToast("未安装QQ应用");
                } else if (platform.equals(SHARE_MEDIA.WEIXIN) || platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    showToast("未安装微信应用");
                } else {
                    showToast(t.getMessage());
                }
            }
        }

        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissLoadingDialog();
        }
    };
}
