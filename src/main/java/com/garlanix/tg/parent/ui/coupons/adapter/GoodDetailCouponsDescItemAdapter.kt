/*
 * Fills one coupon row in the goods-detail coupon list, all inside convert, and keeps no state
 * between rows. It first works out the price label from the discount type and formula, then sets
 * the name, validity and discount texts, and finally picks one of two colour-and-background styles
 * from currentFlag. Because rows are recycled, each style branch sets every colour, the background
 * and the tv_first_price visibility again.
 */
package com.garlanix.tg.parent.ui.coupons.adapter

import android.os.Build
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.ui.newstore.bean.VpOrderUserCouponModels
import com.garlanix.tg.parent.ui.newstore.utils.DateUtils

import java.util.Date

class GoodDetailCouponsDescItemAdapter(var list: List<VpOrderUserCouponModels>? = null) : MyBaseQuickAdapter<VpOrderUserCouponModels>(R.layout.item_good_detail_coupons_desc, list) {

    @RequiresApi(Build.VERSION_CODES.M)
    override fun convert(helper: MyBaseViewHolder, item: VpOrderUserCouponModels) {

        // The start and end times are read as epoch milliseconds and shown as month-day
        // hour:minute with no year, so validity spanning a year boundary is not distinguished.
        val beginDate = DateUtils.dateToString(Date(item.validityStartTime), "MM-dd HH:mm")
        val endDate = DateUtils.dateToString(Date(item.validityEndTime), "MM-dd HH:mm")
        var text: String? = null
        // tv_rmb is reset to the true state first. Only the branches below that pass false change
        // it, so a recycled row cannot keep the previous row's setting.
        helper.setGone(R.id.tv_rmb,true)
        // Type "1" with formula "0" or "0.00" gives "无门槛". Type "1" with any other non-empty
        // formula gives the formatted amount, and an empty formula leaves text null. Type "2"
        // gives the formatted formula with "折" appended. Any other type leaves text null.
        if ("1" == item.discountType) {
            if ("0" == item.discountFormula || "0.00" == item.discountFormula) {
                helper.setGone(R.id.tv_rmb,false)
                text = "无门槛"
            } else {
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(item.discountFormula)) {
                    text = StringUtils.formatDiscount(item.discountFormula)
                }
            }
        } else if ("2" == item.discountType) {
            helper.setGone(R.id.tv_rmb,false)
            text = StringUtils.formatDiscount(item.discountFormula)
            text += "折"
        }
        helper.setText(R.id.tv_name, item.title)
                .setText(R.id.tv_validity_time, "$beginDate - $endDate" + "可用")
                .setText(R.id.tv_price, text)
                .setText(R.id.tv_discount_amount, item.discountFormulaStr)
        // Only currentFlag "1" gets the white-on-gradient style. Every other value, including
        // null, falls to the light style.
        if ("1" == item.currentFlag) {
            helper.setGone(R.id.tv_first_price,true)
            helper.getView<TextView>(R.id.tv_name).setTextColor(mContext.getColor(R.color.white))
            helper.getView<TextView>(R.id.tv_rmb).setTextColor(mContext.getColor(R.color.white))
            helper.getView<TextView>(R.id.tv_price).setTextColor(mContext.getColor(R.color.white))
            helper.getView<TextView>(R.id.tv_validity_time).setTextColor(mContext.getColor(R.color.white))
            helper.getView<TextView>(R.id.tv_discount_amount).setTextColor(mContext.getColor(R.color.white))
            helper.getView<LinearLayout>(R.id.ll_bg).setBackgroundResource(R.drawable.gradient_ff3333_ff7c24_radius_8)
        } else {
            helper.setGone(R.id.tv_first_price,false)
            helper.getView<TextView>(R.id.tv_name).setTextColor(mContext.getColor(R.color.color_451b0b))
            helper.getView<TextView>(R.id.tv_rmb).setTextColor(mContext.getColor(R.color.color_FA6400))
            helper.getView<TextView>(R.id.tv_price).setTextColor(mContext.getColor(R.color.color_FA6400))
            helper.getView<TextView>(R.id.tv_validity_time).setTextColor(mContext.getColor(R.color.color_9c9898))
            helper.getView<TextView>(R.id.tv_discount_amount).setTextColor(mContext.getColor(R.color.color_451b0b))
            helper.getView<LinearLayout>(R.id.ll_bg).setBackgroundResource(R.drawable.shape_8_color_ffefe5)
        }

    }
}
