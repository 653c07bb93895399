/*
 * Binds limited-time purchase cards and runs a countdown on each. isCurrent compares the clock
 * with the item's start and end times. Inside that window the countdown runs to endTime under the
 * "距结束" label; otherwise it runs to startTime under "距开始". When a countdown finishes it calls the
 * listener passed to the constructor, so the owner can react.
 */
package com.garlanix.tg.parent.ui.home.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.utils.ListUtils
import com.garlanix.tg.parent.ui.home.model.HomeV2Bean
import com.garlanix.tg.parent.ui.home.utils.DataUtil
import com.garlanix.tg.parent.ui.home.widget.DiscoverLimitedCountDownView
import com.garlanix.tg.parent.ui.pay.utils.BigDecimalManager
import com.garlanix.tg.parent.utils.applyRoundedBackgroundPx
import timber.log.Timber
import java.text.DecimalFormat

class DiscoverLimitAdaper(
    var mList: List<HomeV2Bean.LimitedTimePurchaseListBean>?=null,
    var listener: (() -> Unit)
) :
    BaseQuickAdapter<HomeV2Bean.LimitedTimePurchaseListBean, BaseViewHolder>(
        R.layout.item_discover_limit,
        mList
    ) {

    fun decimalFloat(v: Any?): String {
        return DecimalFormat(",###.#").format(v)
    }

    /**
     * Both bounds are inclusive, and times are epoch milliseconds as from
     * System.currentTimeMillis. With start 1000 and end 5000, a clock of 5000 still counts as
     * current. Each call logs the three values at error level.
     */
    fun isCurrent(startTime: Long, endTime: Long): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        Timber.e("currentTimeMillis:$currentTimeMillis,startTime:$startTime,endTime:$endTime")
        return currentTimeMillis >= startTime && currentTimeMillis <= endTime
    }

    override fun convert(holder: BaseViewHolder, model: HomeV2Bean.LimitedTimePurchaseListBean) {
        //限时购商品图片
        if (ListUtils.isNotEmpty(model.pictureList)) {
            // Only the first picture is loaded, with the default logo as both placeholder and
            // error image. With a null or empty list the ImageView is not touched in this bind.
            Glide.with(mContext)
                .load(model.pictureList?.get(0))
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo).into(holder.getView<View>(R.id.iv) as ImageView)
        }
        //商品现价
        val ss = SpannableString("¥ " + model.price)
        // Unlike the goods card, the 13 here is in dip because the second argument is true. It
        // applies only to the "¥" at index 0.
        ss.setSpan(
            AbsoluteSizeSpan(13, true),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.setText(R.id.tv_price, ss)
        //商品原价
        DataUtil.setCenterLine(holder.getView<TextView>(R.id.tv_origin_price))
        holder.setText(R.id.tv_origin_price, "¥" + model.originPrice)
        //商品折扣
        holder.getView<View>(R.id.tv_discount).applyRoundedBackgroundPx(
            ColorUtils.getColor(R.color.color_ffefe5),
            2
        )
        holder.setText(R.id.tv_discount, decimalFloat(BigDecimalManager.discount(model.price!!, model.originPrice!!)) + "折")
        // The badge text is set first and shown only when the original price is nonzero. The
        // original price text itself stays visible in every case.
        holder.setGone(R.id.tv_discount, model.originPrice!!.toDouble() != 0.0)
        holder.setText(R.id.tv_title, model.activityTitle)

        //距离结束时间的开始时间
        val isCurrentwork: Boolean = isCurrent(model.startTime, model.endTime)
        val discoverLimitedCountDownView =
            holder.getView(R.id.tv_time) as DiscoverLimitedCountDownView
        discoverLimitedCountDownView.setSize(10)
        // Example: with start 1000 and end 5000, a clock of 3000 gives the end label and 2000 ms
        // left, while a clock of 500 gives the start label and 500 ms. Any time outside the
        // window, including after the end, takes the start branch, so the value passed is
        // startTime minus now.
        if (isCurrentwork) {
            holder.getView<TextView>(R.id.tv_count_down_desc).text = "距结束"
            discoverLimitedCountDownView
                .setCountLong(model.endTime - System.currentTimeMillis())
                .startCountDown()
        } else {
            holder.getView<TextView>(R.id.tv_count_down_desc).text = "距开始"
            discoverLimitedCountDownView
                .setCountLong(model.startTime - System.currentTimeMillis())
                .startCountDown()
        }
        // The listener is reset on every bind, so a recycled view's countdown reports to this
        // adapter's constructor listener.
        discoverLimitedCountDownView.setCountDownEndListener {
            listener()
        }
        holder.setGone(R.id.rl_selleout, model.isSellOutBool())
    }
}
