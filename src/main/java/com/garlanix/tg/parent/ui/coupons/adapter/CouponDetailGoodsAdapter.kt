/*
 * Binds each GoodsBean into an item_part_goods_coupons row. A row shows the cover image, name and
 * price, a struck-through original price only when it is positive, and a sale count shortened
 * above 9999. The adapter also has number-formatting helpers and getStrBuilding, which draws a tag
 * label TextView into a bitmap. That bitmap is then placed as an ImageSpan over the leading space
 * of an article title, so the tag sits inline before the text.
 */
package com.garlanix.tg.parent.ui.coupons.adapter

import android.graphics.Color
import android.graphics.Paint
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
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder
import com.garlanix.tg.parent.common.utils.NumberUtils
import com.garlanix.tg.parent.ui.home.bean.ArticleBean
import com.garlanix.tg.parent.ui.newstore.bean.GoodsBean

import java.text.DecimalFormat

/**
 * The optional list is handed to MyBaseQuickAdapter as its initial data, and every row is inflated
 * from item_part_goods_coupons.
 */
class CouponDetailGoodsAdapter(var list: List<GoodsBean>? = null) : MyBaseQuickAdapter<GoodsBean>(R.layout.item_part_goods_coupons, list) {

    /**
     * The pattern ",###.#" groups thousands and keeps at most one fractional digit, so 12345.67
     * gives "12,345.7". Separators follow the default locale, and a value that is not a number
     * makes DecimalFormat throw.
     */
    fun decimalFloat(v: Any?): String {
        val decimalFormat = DecimalFormat(",###.#")
        return decimalFormat.format(v) //format 返回的是字符串
    }

    /**
     * Whole values print without a decimal part, so 5.0 gives "5". Other values keep one decimal
     * in the default locale, so 3.14 gives "3.1".
     */
    fun formatNumber(number: Double): String {
        return if (number % 1 == 0.0) {
            number.toInt().toString()
        } else {
            String.format("%.1f", number)
        }
    }

    /**
     * 视图树监听
     * @param view
     * @param type
     */
    fun getMeasureHeight(view: View, type: Int) {
        view.viewTreeObserver.addOnGlobalLayoutListener { }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    fun getStrBuilding(bean: ArticleBean): SpannableStringBuilder{
        var postTitle = bean.postTitleDesc()
        var strBuilder = SpannableStringBuilder(" $postTitle")
        val linearLayout = LinearLayout(mContext)
        val textView = TextView(mContext)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
        textView.setPadding(SizeUtils.dp2px(5.0f), 0, SizeUtils.dp2px(5.0f), 0);
        // A postType of 3 gets the fixed recommended label. Otherwise the tag needs a positive
        // circleId and a non-empty qualityTimetableTitle.
        if(bean.postType != null && bean.postType == 3){
            textView.setText("推荐")
            textView.setBackground(ResourceUtils.getDrawable(R.drawable.radius_f4_3))
        }else if (bean.circleId != null && bean.circleId > 0 && !StringUtils.isEmpty(bean.qualityTimetableTitle)){
            // Long titles are cut to their first 8 characters, so a 10-character title shows only
            // 8.
            textView.setText(if(bean.qualityTimetableTitle!!.length > 8)bean.qualityTimetableTitle?.substring(0,8) else bean.qualityTimetableTitle)
            // The circleId picks the text color and background. Ids 5, 6, 7 and every unlisted id
            // share the same pair.
            when(bean.circleId){
                1L->{
                    textView.setTextColor(Color.parseColor("#0064F4"))
                    textView.setBackgroundResource(R.drawable.shape_3_color_e5effe)
                }
                2L->{
                    textView.setTextColor(Color.parseColor("#fa6400"))
                    textView.setBackgroundResource(R.drawable.shape_3_color_ffefe5)
                }
                3L->{
                    textView.setTextColor(Color.parseColor("#fa9e00"))
                    textView.setBackgroundResource(R.drawable.shape_3_color_fff5e5)
                }
                4L->{
                    textView.setTextColor(Color.parseColor("#f12626"))
                    textView.setBackgroundResource(R.drawable.shape_3_color_fee9e9)
                }
                5L->{
                    textView.setTextColor(Color.parseColor("#9F00FA"))
                    textView.setBackgroundResource(R.drawable.shape_3_color_eae5ff)
                }
                6L->{
                    textView.setTextColor(Color.parseColor("#9F00FA"))
                    textView.setBackgroundResource(R.drawable.shape_3_color_eae5ff)
                }
                7L->{
                    textView.setTextColor(Color.parseColor("#9F00FA"))
                    textView.setBackgroundResource(R.drawable.shape_3_color_eae5ff)
                }
                8L->{
                    textView.setTextColor(Color.parseColor("#00BF60"))
                    textView.setBackgroundResource(R.drawable.shape_3_color_e5f9ef)
                }
                else->{
                    textView.setTextColor(Color.parseColor("#9F00FA"))
                    textView.setBackgroundResource(R.drawable.shape_3_color_eae5ff)
                }
            }
        }else{
            return strBuilder
        }
        // Adding the TextView to a LinearLayout gives it margin-capable layout params. That is
        // what lets the bottom and end margins below take effect before ImageUtils.view2Bitmap
        // renders the layout.
        linearLayout.addView(textView)
        val layoutParams = textView.layoutParams
        var marginLayoutParams: ViewGroup.MarginLayoutParams? = null
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            marginLayoutParams = layoutParams
        }
        if (marginLayoutParams != null) {
            marginLayoutParams.bottomMargin = SizeUtils.dp2px(1.0f)
            marginLayoutParams.marginEnd = SizeUtils.dp2px(5.0f)
            textView.setLayoutParams(marginLayoutParams)
        }
        val bitmap = ImageUtils.view2Bitmap(linearLayout)
        // ALIGN_BOTTOM lines the tag image up with the text's bottom.
        strBuilder.setSpan(ImageSpan(mContext, bitmap, DynamicDrawableSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return strBuilder
    }

    var clickListenerLike: ((Int) -> Unit)? =null

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun convert(holder: MyBaseViewHolder, bean: GoodsBean) {
        val ivLogo = holder.getView<ImageView>(R.id.img_logo)
        ImageLoader2.loadObject(ivLogo,bean.coverUrl)
        holder.setText(R.id.tv_name,bean.name)
        holder.setText(R.id.tv_price,bean.price.toString())
        val tvPrice = holder.getView<TextView>(R.id.tv_original_price)
        // Assigning flags replaces every paint flag with strike-through alone, so anti-aliasing
        // has to be switched back on in the next line.
        tvPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        tvPrice.paint.isAntiAlias = true
        // The original price gets a ¥ prefix and is shown only when positive. Otherwise it is set
        // to GONE, so a recycled row never shows a stale value.
        if (bean.originalPrice > 0 ) {
            tvPrice.text = "¥" + bean.originalPrice
            tvPrice.visibility = View.VISIBLE
        } else {
            tvPrice.visibility = View.GONE
        }
        //销量大于1万转化
        var virtualSaleNum = ""
        // Counts above 9999 go through NumberUtils.formatTenThousand and get a "w+" suffix. A
        // count of exactly 9999 still prints as "9999".
        if(bean.virtualSaleNum > 9999) {
            virtualSaleNum = "${NumberUtils.formatTenThousand(bean.virtualSaleNum.toString())}w+"
        }else{
            virtualSaleNum = "${bean.virtualSaleNum}"
        }
        holder.setText(R.id.tv_sale_num,virtualSaleNum)
        // A tap on rootlayout goes to the adapter's child-click listener instead of the item-click
        // path.
        holder.addOnClickListener(R.id.rootlayout)
    }
}
