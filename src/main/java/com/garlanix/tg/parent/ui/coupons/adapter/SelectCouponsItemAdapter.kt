/*
 * Backs a list of selectable coupons. For each row, convert fills the amount, threshold, unit,
 * expiry, platform and a title with an optional badge, then sets the check icon, the usable or
 * unusable colours and an expandable instructions panel. Check marks live in isSelectedMap, keyed
 * by adapter position as a string. setSelected keeps at most one entry, reports it through the
 * butCheckBox callback and redraws every row. refreshByPosition toggles a coupon's isOpen and sets
 * clickPosition. The convert run this triggers then adds or removes the bound coupon in selectList
 * and resets clickPosition.
 */
package com.garlanix.tg.parent.ui.coupons.adapter

import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder
import com.garlanix.tg.parent.ui.coupons.model.Coupons
import com.garlanix.tg.parent.ui.newstore.utils.DateUtils

import java.util.Date

class SelectCouponsItemAdapter(var list: List<Coupons>? = null) : MyBaseQuickAdapter<Coupons>(R.layout.item_select_coupons, list) {
    /**
     * Coupons are matched here by id, not by object identity, when convert toggles membership.
     */
    var selectList: MutableList<Coupons>? = ArrayList<Coupons>()
    //用来存储checkBox选中状态
    var isSelectedMap = mutableMapOf<String, Boolean>()
    /**
     * -1 means no toggle is pending. A value of 0 or more makes the next convert call toggle the
     * bound item in selectList.
     */
    var clickPosition = -1//保存当前点击的list对应的position
    /**
     * When false, convert shows every row unchecked but leaves isSelectedMap intact, so setting it
     * back to true restores the earlier marks.
     */
    var canSelecte = true //!这个参数只是负责刷新的时候是否继续选中
    var selectUsableCoupons = true//!如果是true是可用优惠券，否则就是不可用的优惠券
    @RequiresApi(Build.VERSION_CODES.M)
    override fun convert(helper: MyBaseViewHolder, item: Coupons) {
        //使用门槛
        var reminderStr = ""
        // A threshold of "0" or "0.00" reads "无门槛"; any other value, for example "100", becomes
        // "满100元可用".
        if ("0" == item.thresholdAmount || "0.00" == item.thresholdAmount) {
            reminderStr = "无门槛"
        } else {
            reminderStr = "满${item.thresholdAmount}元可用"
        }
        helper.setText(R.id.tv_discount_amount, item.discountFormulaStr)
                .setText(R.id.tv_detail_ins_amount, reminderStr)
        // Only types "1" and "2" set the unit; other types leave tv_unit_amount untouched.
        if("1" == item.discountType){
            helper.setText(R.id.tv_unit_amount,"元")
        }else if("2" == item.discountType){
            helper.setText(R.id.tv_unit_amount,"折")
        }
        // A null validityEndTime leaves endDate null. Otherwise it is converted with toLong and
        // read as epoch milliseconds.
        val endDate = item.validityEndTime?.let { DateUtils.dateToString(Date(it.toLong()), "yyyy-MM-dd HH:mm:ss") }
        // Taps on the arrow and the row body are reported through the adapter's child-click
        // listener, not handled here.
        helper.setText(R.id.tv_name, getStrBuilding(item))
                .setText(R.id.tv_validity_endtime, endDate)
                .setText(R.id.tv_platform, getPlatfromByType(item.platformType))
                .addOnClickListener(R.id.iv_instructions).addOnClickListener(R.id.ll_item_content)

        // The key is the position as a string, for example "3". With canSelecte false or no entry
        // for this position, the row shows the unchecked icon.
        if (canSelecte && isSelectedMap.containsKey("" + helper.adapterPosition)) {
            //如果当前的位置之前选中过，下次再刷新过来还是选中状态
            when {
                isSelectedMap["" + helper.adapterPosition]!! -> helper.getView<ImageView>(R.id.iv_check).setBackgroundResource(R.drawable.ic_check_up)
                else -> helper.getView<ImageView>(R.id.iv_check).setBackgroundResource(R.mipmap.iv_un_select)
            }
        } else {
            //如果没选中过默认没选中状态
            helper.getView<ImageView>(R.id.iv_check).setBackgroundResource(R.mipmap.iv_un_select)
        }
        //可用与不可用优惠券样式
        if (selectUsableCoupons) {
            helper.getView<TextView>(R.id.tv_name).setTextColor(mContext.getColor(R.color.color_08162b))
            helper.getView<TextView>(R.id.tv_discount_amount).setTextColor(mContext.getColor(R.color.color_fa6400))
            helper.getView<TextView>(R.id.tv_unit_amount).setTextColor(mContext.getColor(R.color.color_fa6400))
            helper.getView<TextView>(R.id.tv_detail_ins_amount).setTextColor(mContext.getColor(R.color.color_fa6400))
            helper.getView<TextView>(R.id.tv_platform).setTextColor(mContext.getColor(R.color.color_394455))
            helper.getView<TextView>(R.id.tv_highest_discount_amount).setTextColor(mContext.getColor(R.color.color_394455))
            helper.getView<TextView>(R.id.tv_validity_endtime).setTextColor(mContext.getColor(R.color.color_394455))
        } else {
            helper.getView<TextView>(R.id.tv_name).setTextColor(mContext.getColor(R.color.color_9ca1aa))
            helper.getView<TextView>(R.id.tv_discount_amount).setTextColor(mContext.getColor(R.color.color_9ca1aa))
            helper.getView<TextView>(R.id.tv_unit_amount).setTextColor(mContext.getColor(R.color.color_9ca1aa))
            helper.getView<TextView>(R.id.tv_detail_ins_amount).setTextColor(mContext.getColor(R.color.color_9ca1aa))
            helper.getView<TextView>(R.id.tv_platform).setTextColor(mContext.getColor(R.color.color_9ca1aa))
            helper.getView<TextView>(R.id.tv_highest_discount_amount).setTextColor(mContext.getColor(R.color.color_9ca1aa))
            helper.getView<TextView>(R.id.tv_validity_endtime).setTextColor(mContext.getColor(R.color.color_9ca1aa))
        }
        //如果有选择
        if (clickPosition >= 0) {
            var isExists = false
            for (select in selectList!!) {
                if (select.id.equals(item.id)) {
                    isExists = true
                    selectList?.remove(select)
                    break
                }
            }
            if (!isExists) selectList?.add(item)
            clickPosition = -1
        }
        // The panel follows isOpen, and the arrow points up when open and down when closed. An
        // empty category or instruction text leaves only its label. The instructions line is shown
        // only when non-empty, and the highest-discount line only for type "2" with a non-empty
        // amount.
        helper.setGone(R.id.ll_instructions, item.isOpen)
        if (item.isOpen) {
            helper.setBackgroundRes(R.id.iv_instructions, R.mipmap.iv_arrow_up)
            helper.setText(R.id.tv_scope, "限品类：" + (if (StringUtils.isEmpty(item.productTypeStr)) "" else item.productTypeStr))
                    .setText(R.id.tv_instructions, "使用说明：" + (if (StringUtils.isEmpty(item.instructions)) "" else item.instructions))
                    .setGone(R.id.tv_instructions, !StringUtils.isEmpty(item.instructions))
                    .setGone(R.id.tv_highest_discount_amount, "2" == item.discountType && !StringUtils.isEmpty(item.highestDiscountAmount))
            if ("2" == item.discountType && !StringUtils.isEmpty(item.highestDiscountAmount)) {
                helper.setText(R.id.tv_highest_discount_amount, "最高满减：该优惠劵最高折扣金额为" + item.highestDiscountAmount + "元")
            }
        } else {
            helper.setBackgroundRes(R.id.iv_instructions, R.mipmap.iv_arrow_down)
        }
    }

    /**
     * Only type "1" maps to a label; any other value, null included, gives an empty string.
     */
    private fun getPlatfromByType(type: String?): String{
        var platformStr = ""
        when(type){
            "1"-> { platformStr = "星桥app" }
        }

        return platformStr
    }

    /**
     * For expiredType "1" or "2", a space is prefixed to the title. A 13dp TextView badge with
     * white text and a coloured background is placed in a throwaway LinearLayout, drawn to a
     * bitmap, and set as an ImageSpan over the leading space. Any other expiredType returns the
     * title alone.
     */
    @RequiresApi(Build.VERSION_CODES.M)

    fun getStrBuilding(item:Coupons):SpannableStringBuilder{
        var spaceStringBuiilder: SpannableStringBuilder
        val overlayView = LinearLayout(mContext)
        val valueTextView = TextView(mContext)
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13f)
        valueTextView.setPadding(SizeUtils.dp2px(5f),0,SizeUtils.dp2px(5f),0)
        when(item.expiredType){
            "1"-> {
                spaceStringBuiilder = SpannableStringBuilder(" "+item.title)

                valueTextView.setText("将到期")
                valueTextView.setTextColor(Color.parseColor("#ffffff"))

                valueTextView.setBackgroundResource(R.drawable.shape_3_color_fa6400)
            }
            "2"-> {
                spaceStringBuiilder = SpannableStringBuilder(" "+item.title)

                valueTextView.setText("新到")
                valueTextView.setTextColor(Color.parseColor("#ffffff"))
                valueTextView.setBackgroundResource(R.drawable.shape_3_color_0064f4)
            }
            else-> {
                spaceStringBuiilder = SpannableStringBuilder(item.title.toString())
                return spaceStringBuiilder
            }
        }
        overlayView?.addView(valueTextView)


        // addView gives the badge the LinearLayout's default params, which are margin params, so
        // the badge gets a 1dp bottom and 5dp end margin before it is drawn.
        val layoutParams= valueTextView.layoutParams
        if(layoutParams is ViewGroup.MarginLayoutParams){
            val marginProps=layoutParams
            marginProps.bottomMargin = SizeUtils.dp2px(1f)
            marginProps.marginEnd = SizeUtils.dp2px(5f)
            valueTextView.layoutParams=marginProps
        }

        val bitmapImage= ImageUtils.view2Bitmap(overlayView)
        // The span covers only index 0, the added space, so the bitmap replaces that character and
        // the title text follows it.
        spaceStringBuiilder.setSpan(ImageSpan(mContext,bitmapImage,ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        return spaceStringBuiilder
    }

    /**
     * setSelected calls checkBox with click true and the newly chosen coupon.
     */
    interface butCheckBox {
        fun checkBox(click: Boolean, coupons: Coupons?)
    }

    //创建一个监听接口的属性
    private var mButCheckBox: butCheckBox? = null
    //set方法,这里就命名为check,提供给外部调用
    fun setCheck(mBox: butCheckBox?) {
        mButCheckBox = mBox
    }

    //刷新当前的item
    fun refreshByPosition(position: Int, coupon: Coupons?) {
        // notifyItemChanged rebinds the row with the flipped isOpen and the pending clickPosition,
        // so one call both opens or closes the panel and toggles the coupon in selectList.
        clickPosition = position
        coupon?.isOpen = !coupon?.isOpen!!
        notifyItemChanged(position)
    }

    fun setCanSelect(isCanSelect: Boolean) {
        this.canSelecte = isCanSelect
    }

    //notifyDataSetChanged 用于在样式上按当前的进行重画刷新
    fun setSelected(position: Int, item: Coupons?) {
        // A position that is already selected does nothing, and the callback is not called again.
        // A new position clears the map, so only one entry remains, and redraws all rows so the
        // old check icon is cleared.
        canSelecte = true
        if (!isSelectedMap.containsKey("" + position)) {
            isSelectedMap?.clear()
            mButCheckBox?.checkBox(true, item)
            isSelectedMap["" + position] = true
            //使得点击的焦点一直只有一条
            notifyDataSetChanged()
        }
    }
}
