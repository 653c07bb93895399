/*
 * Requests a popup ad for the page type carried in the intent and shows it in a dialog. The static
 * helper puts the type under the pageType extra. initEventAndData reads it and calls the
 * presenter, whose callback onGetXJPMallMarketingAdFinished either hands the ad to
 * initXJPMallPopupAdUI or finishes on failure. Once the dialog is shown, both clicking it and
 * closing it end the activity.
 */
package com.garlanix.tg.parent.ui.marketing.activity;

import android.app.Activity;
import android.content.Intent;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.ui.marketing.bean.XJPMallPopupAdBean;
import com.garlanix.tg.parent.ui.marketing.contract.MarketingAdContract;
import com.garlanix.tg.parent.ui.marketing.presenter.MarketingAdPresenter;
import com.garlanix.tg.parent.ui.newstore.dialog.BillboardDialog;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;

/**
 * 营销弹窗广告
 */
public class MarketingAdDialogActivity extends MVPActivity<MarketingAdPresenter> implements MarketingAdContract.View {

    /**
     * Builds the dialog only when popupTips is true and otherwise finishes at once; on the true
     * branch both data and its tips must be non-null, because both are read unchecked.
     */
    private void initXJPMallPopupAdUI(XJPMallPopupAdBean data) {
        if (data.isPopupTips()) {
            new BillboardDialog.Builder(mContext)
                    .setADListener(new BillboardDialog.Builder.ADListener() {
                        @Override
                        public void onClick(BillboardDialog dialog) {
                            RouteParseUtils.parseRequest(mContext, data.getTips().getUrl());
                            finish();
                        }

                        @Override
                        public void onClose() {
                            finish();
                        }
                    })
                    .setText(data.getTips().getThumb())
                    .build();
        } else {
            finish();
        }
    }

    /**
     * Only builds the intent, so the caller still has to start it.
     */
    public static Intent startActivity(final Activity activity, int type) {
        Intent intent = new Intent(activity, MarketingAdDialogActivity.class);
        intent.putExtra("pageType", type);
        return intent;
    }

    @Override
    protected void initEventAndData() {
        int pageType = getIntent().getIntExtra("pageType", 0);

        // 0 is the getIntExtra default, so an intent without pageType sends no request, and
        // nothing in this class then finishes the activity.
        if (pageType != 0) {
            mPresenter.getXJPMallMarketingAd(pageType);
        }

    }

    @Override
    public void onGetXJPMallMarketingAdFinished(boolean isSuccess, XJPMallPopupAdBean data) {
        if (isSuccess) {
            initXJPMallPopupAdUI(data);
        } else {
            finish();
        }
    }

    @Override
    protected MarketingAdPresenter initPresenter() {
        return new MarketingAdPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_money;
    }
}
