/*
 * Multi-type adapter for popular products. The constructor maps type 0 to a product card and type
 * 1 to a "more" row, and convert branches on each item's getItemType. Product cards show the
 * title, prices, distance, sales, a tag and a picture carousel, and they register share, card and
 * banner views as click targets. The "more" row shows a hint and applies a font loaded from
 * assets.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.util.ListUtils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.home.model.HomeExplosionBean;
import com.garlanix.tg.parent.ui.home.widget.PulsePageTransformer;
import com.garlanix.tg.parent.ui.newstore.adapter.BaseMultipleAdapter;
import com.garlanix.tg.parent.ui.store.loader.RoundCornerImageLoader;
import com.youth.banner.Banner;

public class HomeV2ExplosionAdapter extends BaseMultipleAdapter<HomeExplosionBean.PopularProductVoListBean> {

    public HomeV2ExplosionAdapter() {
        super(null);
        addItemType(0, R.layout.item_home_vip_explosion);
        addItemType(1, R.layout.item_new_more);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, HomeExplosionBean.PopularProductVoListBean item) {
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.tv_titler, item.getTitle())
                    .setText(R.id.tv_no_vip_price, "非会员: ¥" + item.getPrice())
                    .setText(R.id.tv_distance, item.getDistance())
                    .setText(R.id.tv_sale, "已售" + item.getSaleAmount());
                // Distance is shown and the tag hidden before the checks below, which can change
                // both.
                helper.setGone(R.id.tv_distance, true);

                helper.setGone(R.id.tv_tag,false);

                // A price of zero or below shows "免费" and clears the non-member price text set
                // above.
                if (TextUtils.isEmpty(item.getPrice() + "") || item.getPrice() <= 0) {
                    helper.setText(R.id.tv_vip_price, "免费");
                    helper.setText(R.id.tv_no_vip_price, "");
                } else {
                    // A paid item whose member price is zero or below shows member access as free.
                    // Otherwise the member price goes through formatPriceText.
                    if (TextUtils.isEmpty(item.getVipPrice() + "") || item.getVipPrice() <= 0) {
                        helper.setText(R.id.tv_vip_price, "会员:免费");
                    } else {
                        String vipPrice = "会员: ¥" + item.getVipPrice();
                        helper.setText(R.id.tv_vip_price, StringUtils.formatPriceText(vipPrice,19,12));
                    }
                }
                // The tag value picks the tag text and background. "线上" also hides the distance
                // and ends with the yellow background, since the second setBackgroundRes replaces
                // the red one. An unknown or empty tag hides the tag view.
                if (!TextUtils.isEmpty(item.getTag())) {
                    switch (item.getTag()) {
                        case "亲子":
                            helper.setText(R.id.tv_tag, "亲子");
                            helper.setBackgroundRes(R.id.tv_tag, R.drawable.shape_home_radius_6_green);
                            break;
                        case "线上":
                            helper.setGone(R.id.tv_distance, false);
                            helper.setGone(R.id.tv_tag, false);
                            helper.setText(R.id.tv_tag, "线上");
                            helper.setBackgroundRes(R.id.tv_tag, R.drawable.shape_home_radius_6_red);
                            helper.setBackgroundRes(R.id.tv_tag, R.drawable.shape_home_radius_6_yellow);
                            break;
                        case "线下":
                            helper.setText(R.id.tv_tag, "线下");
                            helper.setBackgroundRes(R.id.tv_tag, R.drawable.shape_home_radius_6_red);
                            break;
                        default:
                            helper.setGone(R.id.tv_tag, false);
                            break;
                    }
                } else {
                    helper.setGone(R.id.tv_tag, false);
                }
                // The carousel is set up and started only when there are pictures. It uses
                // top-rounded corners of 6, the pulse transformer and a 1000 ms delay between
                // pages.
                if (!ListUtils.isListEmpty(item.getPictureList())) {
                    Banner banner = helper.getView(R.id.banner);
                    banner.setImages(item.getPictureList())
                            .setImageLoader(new RoundCornerImageLoader(6, GlideRoundTransform.CornerType.TOP))
                            .setBannerStyle(0)
                            .setBannerAnimation(PulsePageTransformer.class)
                            .setDelayTime(1000)
                            .start();
                }

                // The share button, the card body and the banner overlay all reach the adapter's
                // child-click listener.
                helper.addOnClickListener(R.id.tv_share, R.id.rl_explosion,R.id.tv_banner);
                break;
            case 1:
                helper.setText(R.id.tv_hint, item.getHintName());
                TextView textView = helper.getView(R.id.tv_more);
                // The font is read from assets on every bind of this row, and the
                // fonts/morebold.ttf asset must exist or creating it throws.
                Typeface lightTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/morebold.ttf");
                textView.setTypeface(lightTypeface);
                break;
        }
    }
}
