/*
 * Binds limited-time purchase rows with cover, title, price, an optional struck-through original
 * price with a discount label, a sold-out overlay and a countdown. The countdown targets the end
 * time while the activity is running and the start time otherwise. When a countdown finishes
 * before the end time, the callback set through setClick or mListener receives the row position,
 * so the host can refresh.
 */
package com.garlanix.tg.parent.ui.home.adapter

import android.view.View
import android.widget.TextView
import com.garlanix.tg.im.loader.ImageLoader2
import com.garlanix.tg.parent.common.utils.TimeUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.ui.home.model.LimitedPurchaseBean
import com.garlanix.tg.parent.ui.home.utils.DataUtil
import com.garlanix.tg.parent.ui.home.widget.DiscoverLimitedCountDownView
import com.garlanix.tg.parent.ui.pay.utils.BigDecimalManager
import com.garlanix.tg.parent.utils.applyRoundedBackgroundPx
import java.text.DecimalFormat

class GoodsCategoryLimitAdaper() : BaseQuickAdapter<LimitedPurchaseBean, BaseViewHolder>(R.layout.item_goods_category_limit, null) {


    /**
     * This receives the adapter position of a row whose countdown finished while its end time had
     * not passed.
     */
    var mListener: ((position: Int) -> Unit)? = null

    /**
     * The pattern groups thousands and keeps at most one decimal. For example, 7.56 gives "7.6",
     * 8.0 gives "8" and 1234.5 gives "1,234.5".
     */
    fun decimalFloat(v: Any?): String {
        val df = DecimalFormat(",###.#");
        return df.format(v)
    }

    override fun convert(holder: BaseViewHolder, model: LimitedPurchaseBean) {
        // This holds originalPrice, which is shown struck through in tv_origin_price2. model.price
        // is shown as the current price.
        val discoutPrice = model.originalPrice

        holder.setText(R.id.tv_activity_title, model.activityTitle)
        ImageLoader2.loadObject(holder.getView(R.id.iv), model.coverUrl)
        holder.setText(R.id.tv_title, model.title)
        // A zero original price shows the price alone, which also avoids dividing by zero in the
        // discount below.
        if (discoutPrice.toDouble() == 0.0) {
            holder.setText(R.id.tv_price_2, "¥${model.price}")
            holder.setGone(R.id.tv_origin_price2, false)
            holder.setGone(R.id.tv_discount, false)
            holder.setGone(R.id.line, false)
        } else {
            // This applies the strike-through to the original price, with a rounded tinted
            // background behind the discount label.
            DataUtil.setCenterLine(holder.getView(R.id.tv_origin_price2))
            holder.getView<View>(R.id.tv_discount).applyRoundedBackgroundPx(
                ColorUtils.getColor(R.color.color_ffeeee),
                3
            )
            val originPrice = model.price
            holder.setText(R.id.tv_price_2, "¥$originPrice")
            val isShow = model.isShowDiscount
            // isShowDiscount controls the original price, the discount label and the line
            // together, so all three show or hide as one.
            holder.setGone(R.id.tv_origin_price2, isShow)
            holder.setGone(R.id.tv_discount, isShow)
            holder.setGone(R.id.line, isShow)
            holder.setText(R.id.tv_origin_price2, "¥$discoutPrice")
            // The discount value comes from the current and original prices and is shown through
            // decimalFloat with the 折 suffix.
            val discountPrice: Double = BigDecimalManager.discount(originPrice, discoutPrice)
            holder.setText(R.id.tv_discount, "${decimalFloat(discountPrice)}折")
        }
        holder.setGone(R.id.rl_selleout, model.isSellOutBool())
        // Inside the time range, the countdown runs to endTime under "距结束". Otherwise it runs to
        // startTime under "距开始".
        val timeimte: Boolean = TimeUtils.isInTimeRange(model.startTime, model.endTime)
        val count = holder.getView<DiscoverLimitedCountDownView>(R.id.tv_time)
        count.setSize(10)
        if (timeimte) {
            holder.getView<TextView>(R.id.tv_count_down_desc).setText("距结束")
            //仅当活动已开启的状态下
            count.setCountLong(model.endTime - System.currentTimeMillis()).startCountDown()
        } else {
            holder.getView<TextView>(R.id.tv_count_down_desc).setText("距开始")
            count.setCountLong(model.startTime - System.currentTimeMillis()).startCountDown()
        }


        // The end-time check keeps a countdown toward the start from firing the callback after the
        // activity has already ended.
        count.setCountDownEndListener {
            //结束时间未过时才通知刷新
            if (model.endTime >= System.currentTimeMillis()) {
                mListener?.invoke(holder.adapterPosition)
            }
        }

    }

    /**
     * This gives the same result as assigning mListener directly.
     */
    fun setClick(listener: (position: Int) -> Unit) {
        mListener = listener
    }


}
