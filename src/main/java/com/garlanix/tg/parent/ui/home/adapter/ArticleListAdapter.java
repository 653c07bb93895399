/*
 * Fills one goods row from a GoodsBean: a rounded cover, an optional promotion-fee label, the
 * price, a struck-through original price and sales text. Rows with platformType 1 can show a
 * discount label, show "已售" sales and have no shop icon. All other rows show a taobao or tianmao
 * icon, pad the title and show "年销" sales. The purchase button is registered as a child click
 * target, so taps on it reach the adapter's child-click listener.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.ui.newstore.bean.GoodsBean;
import com.garlanix.tg.parent.ui.pay.utils.BigDecimalManager;

import java.text.DecimalFormat;

public class ArticleListAdapter extends MyBaseQuickAdapter<GoodsBean> {

    private  Context mContext;

    public ArticleListAdapter(Context context) {
        super(R.layout.item_article_list, null);
        mContext=context;
    }
    /**
     * 将double格式化为带千分位、最多一位小数的String。
     *
     * @param value 需要格式化的数字
     * @return 格式化后的字符串
     */
    private String decimalFloat(double value) {
        // The optional fraction digit drops ".0", so 7.0 gives "7" and 12345.67 gives "12,345.7".
        DecimalFormat df = new DecimalFormat(",###.#");

        return df.format(value);
    }
    @Override
    protected void convert(MyBaseViewHolder helper, GoodsBean bean) {
        ImageLoader2.loadRounded((ImageView) helper.getView(R.id.mIvGoodsImage),bean.getCoverUrl(),6.0F);
        // Uses the first promotion's fee. A null or empty list hides the label, so a recycled row
        // never keeps an old fee.
        if (bean.getTaoBaoPromotionModels() != null) {
            if (bean.getTaoBaoPromotionModels().size() != 0) {
                helper.setText(R.id.mTvDiscount, bean.getTaoBaoPromotionModels().get(0).getPromotionFee() + "元");
                helper.setText(R.id.mTvGoPurchase,"去购买");
                helper.setGone(R.id.mTvDiscount,true);
            } else {
                helper.setGone(R.id.mTvDiscount,false);
                helper.setText(R.id.mTvGoPurchase,"去购买");
            }
        } else {
            helper.setGone(R.id.mTvDiscount,false);
            helper.setText(R.id.mTvGoPurchase,"去购买");
        }
        // The price is shown as the raw number text with no currency sign.
        helper.setText(R.id.mTvGoodsPrice,""+bean.getPrice());//商品价格

        TextView originalPriceText =  helper.getView(R.id.mTvGoodsDiscountPrice);
        // setFlags replaces every paint flag, so anti-aliasing has to be switched back on in the
        // next step.
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间横线
        originalPriceText.getPaint().setAntiAlias(true);//抗锯齿
        // A zero or negative original price hides the field. Both branches set visibility because
        // rows are reused.
        if(bean.getOriginalPrice()>0.00){
            originalPriceText.setText("¥"+bean.getOriginalPrice());
            originalPriceText.setVisibility(View.VISIBLE);
        }else{
            originalPriceText.setVisibility(View.GONE);
        }

        if(bean.getPlatformType()==1){
            // Up to 9999 the count is shown as is. From 10000 it goes through formatTenThousand
            // and gets the "w+" suffix.
            String saleNumber = bean.getTotalSaleNum()>9999? NumberUtils.formatTenThousand(String.valueOf(bean.getTotalSaleNum()))+"w+":String.valueOf(bean.getTotalSaleNum());//销量
            // The discount is worked out from the price and the original price, then reduced to at
            // most one decimal by decimalFloat.
            String disCount =  decimalFloat(BigDecimalManager.discount(String.valueOf(bean.getPrice()), String.valueOf(bean.getOriginalPrice())));
            helper.setText(R.id.mTvGoPurchase,"去购买");
            // The discount label is shown only when the flag is "1" and there is a positive
            // original price to compare against.
            if(bean.getShowDiscount().equals("1") && bean.getOriginalPrice()>0.00){
                helper.setText(R.id.tv_discount,disCount+"折");
                helper.setGone(R.id.tv_discount,true);
            }else{
                helper.setGone(R.id.tv_discount,false);
            }
            helper.setText(R.id.mTvGoodsTitle, bean.getName());
            helper.setGone(R.id.mIvTaobao,false);
            helper.setText(R.id.mTvGoodsSellNumber,"已售"+saleNumber);
        }else{
            helper.setGone(R.id.tv_discount,false);
            // Same 9999 cut-off as above, but these rows use the "万+" suffix.
            String saleNumber = bean.getVolume()>9999? NumberUtils.formatTenThousand(String.valueOf(bean.getVolume()))+"万+":String.valueOf(bean.getVolume());//销量
            // The title is padded with leading spaces in the branch where the mIvTaobao icon is
            // shown.
            helper.setText(R.id.mTvGoodsTitle, "     "+ bean.getName());
            helper.setGone(R.id.mIvTaobao,true);
        // userType 0 or 3 loads ic_taobao; any other value loads ic_tianmao.
        if(bean.getUserType() == 0 || bean.getUserType() == 3){
            ImageLoader2.loadObject((ImageView) helper.getView(R.id.mIvTaobao), R.mipmap.ic_taobao);
        }else{
            ImageLoader2.loadObject((ImageView) helper.getView(R.id.mIvTaobao), R.mipmap.ic_tianmao);
        }
            helper.setText(R.id.mTvGoodsSellNumber,"年销"+saleNumber);
        }
        helper.addOnClickListener(R.id.mTvGoPurchase);
    }
}
