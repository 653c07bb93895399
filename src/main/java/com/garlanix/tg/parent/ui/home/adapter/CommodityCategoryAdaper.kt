/*
 * Fills product rows in item_discover_commodity_sub from HomeShopBean, writing into one of two
 * parallel view sets with cover, name, price, original price, discount badge, sale count and
 * sold-out overlay. Both branches run the same steps. An original price of zero hides the original
 * price and the badge. Otherwise the original price is shown, the badge follows isShowDiscount,
 * and its text is BigDecimalManager.discount formatted by decimalFloat. A change to one branch
 * reaches the other only if it is copied there.
 */
package com.garlanix.tg.parent.ui.home.adapter

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garlanix.tg.im.loader.ImageLoader2
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.ui.home.model.HomeShopBean
import com.garlanix.tg.parent.ui.home.utils.DataUtil
import com.garlanix.tg.parent.ui.pay.utils.BigDecimalManager
import com.garlanix.tg.parent.utils.applyRoundedBackgroundPx
import java.text.DecimalFormat

/**
 * A style of 1 shows the ll_span_2 layout with the unsuffixed view ids; any other value, including
 * null, shows ll_span_1 with the "1"-suffixed ids.
 */
class CommodityCategoryAdaper(var mList: ArrayList<HomeShopBean>?,var style: Int?) :
    BaseQuickAdapter<HomeShopBean, BaseViewHolder>(R.layout.item_discover_commodity_sub, mList) {
    /**
     * Uses grouping and at most one decimal with DecimalFormat's default HALF_EVEN rounding: 8.5
     * gives "8.5", 8.0 gives "8" and 12345.67 gives "12,345.7". A null or non-Number argument
     * makes DecimalFormat throw IllegalArgumentException.
     */
    fun decimalFloat(v: Any?): String {
        val df = DecimalFormat(",###.#")
        return df.format(v)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, model: HomeShopBean) {
        // originPrice is force-unwrapped in both branches, so a null value throws. Only a value of
        // exactly 0.0 takes the no-original-price path.
        val originPrice = model.originPrice
        // Both containers are set on every bind, because a recycled row may have shown the other
        // one.
        holder.setGone(R.id.ll_span_2,style==1)
        holder.setGone(R.id.ll_span_1,style!=1)
        if (style==1) {
            ImageLoader2.loadObject(holder.getView<ImageView>(R.id.iv), model.coverUrl)
            holder.setText(R.id.tv_title, model.name ?: "")
            // The badge background is applied before its visibility is decided, so it is set even
            // when the badge ends up hidden.
            holder.getView<View>(R.id.tv_discount).applyRoundedBackgroundPx( ColorUtils.getColor(R.color.color_ffefe5),2)
            if (originPrice!!.toDouble() == 0.0) {
                // setVisible(false) makes the original price INVISIBLE, which keeps its space,
                // while setGone removes the badge from the layout.
                holder.setVisible(R.id.tv_origin_price, false)
                holder.setGone(R.id.tv_discount, false)
                // The span covers only character 0, the yuan sign, and draws it at 13dp because
                // the dip flag is true; the digits keep the TextView's own size.
                val spl = SpannableString("\u00A5 " + model.price)
                spl.setSpan(AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.setText(R.id.tv_price, spl)
                // The sale text is DataUtil.countDesc of saleNum plus a unit suffix; a null
                // saleNum passes null to countDesc.
                holder.setText(R.id.tv_sale_num, DataUtil.countDesc(model.saleNum?.toInt()) + "件")
            } else {
                val showDiscount = model.isShowDiscount()
                holder.setVisible(R.id.tv_origin_price, true)
                holder.setText(R.id.tv_origin_price, "\u00A5" + model.originPrice)
                val tv = holder.getView<TextView>(R.id.tv_origin_price)
                DataUtil.setCenterLine(tv)
                holder.setGone(R.id.tv_discount, showDiscount)

                val spl = SpannableString("\u00A5 " + model.price)
                spl.setSpan(
                    AbsoluteSizeSpan(13, true),
                    0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.setText(R.id.tv_price, spl)
                holder.setText(R.id.tv_sale_num, DataUtil.countDesc(model.saleNum?.toInt()) + "件")

                // price and originPrice must both be non-null here. E.g. a discount result of 8.5
                // prints "8.5折", and 8.0 prints "8折".
                holder.setText(
                    R.id.tv_discount,
                    decimalFloat(BigDecimalManager.discount(model.price!!, model.originPrice!!)) + "折")
            }
            //是否售完
            holder.setGone(R.id.rl_selleout, model.isSellOutBool())
        }else{
            // Repeats the style-1 steps one by one, including the zero-price rule, the badge and
            // the overlay.
            ImageLoader2.loadObject(holder.getView<ImageView>(R.id.iv1), model.coverUrl)
            holder.setText(R.id.tv_title1, model.name ?: "")
            holder.getView<View>(R.id.tv_discount1).applyRoundedBackgroundPx( ColorUtils.getColor(R.color.color_ffefe5),2)
            if (originPrice!!.toDouble() == 0.0) {
                holder.setVisible(R.id.tv_origin_price1, false)
                holder.setGone(R.id.tv_discount1, false)
                val spl = SpannableString("\u00A5 " + model.price)
                spl.setSpan(AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.setText(R.id.tv_price1, spl)
                holder.setText(R.id.tv_sale_num1, DataUtil.countDesc(model.saleNum?.toInt()) + "件")
            } else {
                val showDiscount = model.isShowDiscount()
                holder.setVisible(R.id.tv_origin_price1, true)
                holder.setText(R.id.tv_origin_price1, "\u00A5" + model.originPrice)
                val tv = holder.getView<TextView>(R.id.tv_origin_price1)
                DataUtil.setCenterLine(tv)
                holder.setGone(R.id.tv_discount1, showDiscount)

                val spl = SpannableString("\u00A5 " + model.price)
                spl.setSpan(
                    AbsoluteSizeSpan(13, true),
                    0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.setText(R.id.tv_price1, spl)
                holder.setText(R.id.tv_sale_num1, DataUtil.countDesc(model.saleNum?.toInt()) + "件")

                holder.setText(
                    R.id.tv_discount1,
                    decimalFloat(BigDecimalManager.discount(model.price!!, model.originPrice!!)) + "折")
            }
            //是否售完
            holder.setGone(R.id.rl_selleout1, model.isSellOutBool())
        }
    }
}
