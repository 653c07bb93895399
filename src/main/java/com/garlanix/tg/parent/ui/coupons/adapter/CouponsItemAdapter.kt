/*
 * Binds Coupons into item_coupons rows: a logo, a discount block, a validity time, a platform
 * label, a title with an inline status badge, and an expandable instructions panel. A tap is meant
 * to go through refreshByPosition. That call flips the item's isOpen, records clickPosition and
 * rebinds the row. The next convert call that sees clickPosition at 0 or above adds or removes the
 * bound item in selectList by id, then resets clickPosition to -1. The adapter-wide status field
 * controls the button colors and the gray discount background. Each item's own status controls
 * click registration and the badge.
 */
package com.garlanix.tg.parent.ui.coupons.adapter

import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.garlanix.tg.im.loader.ImageLoader2

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.BaseApplication
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform
import com.garlanix.tg.parent.ui.coupons.model.Coupons
import com.garlanix.tg.parent.ui.newstore.utils.DateUtils

import java.util.Date

/**
 * 优惠券Item适配器
 **/
class CouponsItemAdapter(var list: List<Coupons>? = null) :
    MyBaseQuickAdapter<Coupons>(R.layout.item_coupons, list) {

    /**
     * Selected coupons are matched by id and toggled in convert, not here.
     */
    var selectList: MutableList<Coupons>? = mutableListOf()
    /**
     * A value of -1 means no toggle is pending. refreshByPosition sets it, and the next bind uses
     * it up.
     */
    var clickPosition = -1
    /**
     * Compared against "0", "1" and "2" in convert, for every row alike.
     */
    var status = "0"

    /**
     * A null item still records the position and rebinds, but nothing is flipped.
     * notifyItemChanged triggers convert, which then does the selection toggle.
     */
    fun refreshByPosition(position: Int, item: Coupons?) {
        clickPosition = position
        item?.let {
            it.isOpen = !it.isOpen
        }
        notifyItemChanged(position)
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    fun getStrBuilding(item: Coupons): SpannableStringBuilder {
        val strBuilder: SpannableStringBuilder
        val linearLayout = LinearLayout(mContext)
        val textView = TextView(mContext)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f)
        textView.setPadding(SizeUtils.dp2px(5.0f), 0, SizeUtils.dp2px(5.0f), 0)
        if ("0" == item.status) {
            if ("1" == item.expiredType) {
                strBuilder = SpannableStringBuilder(" ${item.title}")
                textView.text = "将到期"
                textView.setTextColor(Color.parseColor("#ffffff"))
                textView.setBackgroundResource(R.drawable.shape_3_color_fa6400)
            } else if (("2" == item.expiredType)) {
                strBuilder = SpannableStringBuilder(" ${item.title}")
                textView.text = "新到"
                textView.setTextColor(Color.parseColor("#ffffff"))
                textView.setBackgroundResource(R.drawable.shape_3_color_0064f4)
            } else {
                return SpannableStringBuilder(item.title.toString())
            }
        } else {
            return SpannableStringBuilder(item.title.toString())
        }
        // The TextView is wrapped in a LinearLayout so the margin params exist and the 1dp bottom
        // and 5dp end spacing are rendered into the bitmap.
        linearLayout.addView(textView)
        val layoutParams = textView.layoutParams
        var marginLayoutParams: ViewGroup.MarginLayoutParams? = null
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            marginLayoutParams = layoutParams
        }
        if (marginLayoutParams != null) {
            marginLayoutParams.bottomMargin = SizeUtils.dp2px(1.0f)
            marginLayoutParams.marginEnd = SizeUtils.dp2px(5.0f)
            textView.layoutParams = marginLayoutParams
        }
        val bitmap = ImageUtils.view2Bitmap(linearLayout)
        // The badge image replaces the leading space placed before the title.
        strBuilder.setSpan(ImageSpan(mContext, bitmap, DynamicDrawableSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return strBuilder
    }

    /**
     * A type of "1" maps to the platform label. Null or any other value gives an empty string.
     */
    private fun getPlatfromByType(type: String?): String {
        return when (type) {
            "1" -> "示例app"
            else -> ""
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun convert(viewHolder: MyBaseViewHolder, item: Coupons) {

        // The logo card's visibility follows whether coverUrl is non-empty. The image request
        // still runs, using the default logo as both placeholder and error image.
        viewHolder.setGone(R.id.card_logo, StringUtils.isEmpty(item.coverUrl).not())
        // The image is center-cropped first, then the rounded-corner transform with radius 8 is
        // applied.
        ImageLoader2.load(mContext, item.coverUrl)
            .transform(CenterCrop(), GlideRoundTransform(BaseApplication.getInstance(), 8))
            .placeholder(R.mipmap.ic_default_logo)
            .error(R.mipmap.ic_default_logo)
            .into(viewHolder.getView<View>(R.id.img_logo) as ImageView)


        // For items with status "0", the use button is clickable and reads as go-to-use. Otherwise
        // the adapter status picks a gray background with a used or expired label, and any other
        // value falls back to the go-to-use text.
        var btnTv = ""
        if ("0" == item.status) {
            viewHolder.addOnClickListener(R.id.tv_use_amount)
            btnTv = "去使用"
        } else if (status == "1") {
            viewHolder.setBackgroundRes(R.id.rl_discount, R.mipmap.iv_discount_amount_gray)
            btnTv = "已使用"
        } else if (status == "2") {
            viewHolder.setBackgroundRes(R.id.rl_discount, R.mipmap.iv_discount_amount_gray)
            btnTv = "已过期"
        } else {
            btnTv = "去使用"
        }
        // A threshold of "0" or "0.00" reads as no threshold. Any other value, for example "100",
        // becomes 满100元可用.
        val doorSill = if ("0" == item.thresholdAmount || "0.00" == item.thresholdAmount) {
            "无门槛"
        } else {
            "满" + item.thresholdAmount + "元可用"
        }
        viewHolder.setGone(R.id.rl_discount, true)
            .setTextColor(
                R.id.tv_use_amount,
                Color.parseColor(if (status == "0") "#f12626" else "#9CA1AA")
            )
            .setBackgroundRes(
                R.id.tv_use_amount, if (status == "0") {
                    R.drawable.gradient_radius_40_ff_ffe2e2
                } else {
                    R.drawable.bg_shape_40_color_f4
                }
            )
            .setText(R.id.tv_use_amount, btnTv)
            .setText(R.id.tv_discount_amount, item.discountFormulaStr)
            .setText(R.id.tv_detail_ins_amount, doorSill)
        // A discountType of "1" is a cash amount shown with 元. A discountType of "2" is a rate
        // shown with 折.
        if ("1" == item.discountType) {
            viewHolder.setText(R.id.tv_unit_amount, "元")
        } else if ("2" == item.discountType) {
            viewHolder.setText(R.id.tv_unit_amount, "折")
        } else {
            viewHolder.setGone(R.id.rl_discount, false)
        }

        // validityEndTime is passed to Date as epoch milliseconds. If it is null, the text is set
        // to null.
        val validityEndTime =
            item.validityEndTime?.let { DateUtils.dateToString(Date(it), "yyyy-MM-dd HH:mm:ss") }
        viewHolder.setText(R.id.tv_name, getStrBuilding(item))
            .setText(R.id.tv_validity_endtime, validityEndTime)
            .setText(R.id.tv_platform, getPlatfromByType(item.platformType))
            .addOnClickListener(R.id.iv_instructions)
            .addOnClickListener(R.id.tv_use_amount)
            .addOnClickListener(R.id.ll_item_content)
        // The loop breaks right after remove, so the iterator is never advanced over the modified
        // list. An item found by id is removed, and an item not found is added. The !! throws if
        // selectList has been set to null.
        if (clickPosition >= 0) {
            var add = true
            val iterator = selectList!!.iterator()
            while (iterator.hasNext()) {
                val coupons = iterator.next()
                if (coupons?.id.equals(item.id)) {
                    selectList?.remove(coupons)
                    add = false
                    break
                }
            }
            if (add) {
                selectList?.add(item)
            }
            // Resetting clickPosition means only one bind per refresh toggles the selection.
            clickPosition = -1
        }
        // The panel's visibility and the arrow direction both follow isOpen.
        viewHolder.setGone(R.id.ll_instructions, item.isOpen)
        if (item.isOpen) {
            viewHolder.setBackgroundRes(R.id.iv_instructions, R.mipmap.iv_arrow_up)
                .setText(
                    R.id.tv_scope,
                    "限品类：${if (StringUtils.isEmpty(item.productTypeStr)) "" else item.productTypeStr}"
                )
                .setText(
                    R.id.tv_instructions,
                    "使用说明：${if (StringUtils.isEmpty(item.instructions).not()) item.instructions else ""}"
                )
                .setGone(R.id.tv_instructions, StringUtils.isEmpty(item.instructions).not())
                .setGone(
                    R.id.tv_highest_discount_amount,
                    when {
                        ("2" == item.discountType) && StringUtils.isEmpty(item.highestDiscountAmount)
                            .not() -> true
                        else -> false
                    })
            // The maximum-discount text is written only under the same condition that makes its
            // view visible above: a "2" discountType and a non-empty highestDiscountAmount.
            if (("2" == item.discountType) && StringUtils.isEmpty(item.highestDiscountAmount).not()) {
                viewHolder.setText(
                    R.id.tv_highest_discount_amount,
                    "最高满减：该优惠劵最高折扣金额为${item.highestDiscountAmount}元"
                )
            }
        } else {
            viewHolder.setBackgroundRes(R.id.iv_instructions, R.mipmap.iv_arrow_down)
        }
    }
}
