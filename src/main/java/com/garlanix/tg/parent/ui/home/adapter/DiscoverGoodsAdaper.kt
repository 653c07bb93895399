/*
 * Binds one product card per list item: cover image, sold count, price with a resized currency
 * sign, a struck-through original price, a discount badge and a sold-out overlay. The badge text
 * comes from BigDecimalManager.discount, formatted by decimalFloat. Whether the badge and original
 * price show is decided afterwards from the original price and the item's isShowDiscount flag.
 */
package com.garlanix.tg.parent.ui.home.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import com.garlanix.tg.im.loader.ImageLoader2
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.ui.home.model.HomeNewBean
import com.garlanix.tg.parent.ui.home.utils.DataUtil
import com.garlanix.tg.parent.ui.pay.utils.BigDecimalManager
import com.garlanix.tg.parent.utils.applyRoundedBackgroundPx
import java.text.DecimalFormat

class DiscoverGoodsAdaper(var mList: List<HomeNewBean.AgriculturalProductList>?) :
    BaseQuickAdapter<HomeNewBean.AgriculturalProductList, BaseViewHolder>(
        R.layout.item_discover_goods,
        mList
    ) {
    /**
     * The pattern groups thousands and keeps at most one fraction digit, so 1234.5 gives "1,234.5"
     * and 8.0 gives "8". v must be a Number or DecimalFormat throws.
     */
    fun decimalFloat(v: Any?): String {
        return DecimalFormat(",###.#").format(v)
    }

    override fun convert(holder: BaseViewHolder, model: HomeNewBean.AgriculturalProductList) {
        val originPrice = model.originPrice
        //商品图片
        ImageLoader2.loadObject(holder.getView(R.id.iv), model.coverUrl)
        //商品购买数
        holder.setText(R.id.tv_sale_num, model.saleNum + "件")
        //商品现价
        val ss = SpannableString("¥ " + model.price)
        // Only index 0, the "¥" sign, gets the 18-pixel size. The space and digits keep the
        // TextView's own size.
        ss.setSpan(AbsoluteSizeSpan(18), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.setText(R.id.tv_price, ss)
        //商品原价
        DataUtil.setCenterLine(holder.getView<TextView>(R.id.tv_origin_price))
        holder.setText(R.id.tv_origin_price, "¥" + model.originPrice)
        //商品折扣
        holder.getView<View>(R.id.tv_discount).applyRoundedBackgroundPx(
            ColorUtils.getColor(R.color.color_ffeeee),
            3
        )
        // price and originPrice must both be non-null here, or the !! throws and the row fails to
        // bind.
        holder.setText(R.id.tv_discount, decimalFloat(BigDecimalManager.discount(model.price!!, model.originPrice!!)) + "折")
        //商品标题
        holder.setText(R.id.tv_title, model.title)
        // A zero original price hides the struck price with INVISIBLE, which keeps its space, and
        // removes the badge entirely. Otherwise the item's own flag decides the badge.
        if (originPrice!!.toDouble() == 0.0) {
            holder.setVisible(R.id.tv_origin_price, false)
            holder.setGone(R.id.tv_discount, false)
        } else {
            val isShowDiscount = model.isShowDiscount()
            holder.setVisible(R.id.tv_origin_price, true)
            holder.setGone(R.id.tv_discount, isShowDiscount)
        }
        holder.setGone(R.id.rl_selleout, model.isSellOutBool())
    }
}
