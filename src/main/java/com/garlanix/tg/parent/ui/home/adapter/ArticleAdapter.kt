/*
 * Binds a staggered feed of articles, products and advertising banners into two-column cards,
 * choosing each card's layout from the item's flags. convert is called once per row: it either
 * configures an auto-playing banner or fills a post or product card. For the card, it sizes the
 * cover from imageWidth and the item's ratio and prefixes the title with a tag rendered by
 * getStrBuilding. Selection state comes from isManager, isSelectAll and selectList, which callers
 * must set before the rows rebind. Banner clicks and page changes go out through the
 * BannerListener registered with setBannerListener.
 */
package com.garlanix.tg.parent.ui.home.adapter

import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.viewpager.widget.ViewPager

import com.garlanix.tg.im.loader.ImageLoader2
import app.common.util.DensityUtils

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.api.home.Advertisement
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder
import com.garlanix.tg.parent.common.utils.NumberUtils
import com.garlanix.tg.parent.ui.home.bean.AlaSelectedAdvertModels
import com.garlanix.tg.parent.ui.home.bean.ArticleBean
import com.garlanix.tg.parent.ui.home.bean.TaoBaoPromotionBean
import com.garlanix.tg.parent.ui.pay.utils.BigDecimalManager
import com.garlanix.tg.parent.ui.store.loader.BannerImageLoader
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener

import java.text.DecimalFormat


class ArticleAdapter(var list: List<ArticleBean>? = null) : MyBaseQuickAdapter<ArticleBean>(R.layout.item_find, list) {
    /**
     * Items the user has checked in manager mode; rows are matched to entries by id, and null
     * entries never match. It must be non-null while isManager is true and isSelectAll is false,
     * because convert dereferences its size with !!.
     */
    var selectList: MutableList<ArticleBean?>? = ArrayList()
    /**
     * 是否在管理模式
     **/
    var isManager: Boolean = false

    //是否是全选状态
    var isSelectAll: Boolean = false

    /**
     * Cover width for one of two columns, computed lazily and then cached. For example, on a 1080
     * px wide screen where 16 dp is 48 px, it is (1080 - 48) / 2 = 516. A computed value of 0 is
     * recomputed on the next read.
     */
    var imageWidth: Int = 0
        get() {
            if (field == 0) {
                field = (DensityUtils.getScreenWidth() - DensityUtils.dpToPx(16f)) / 2
            }
            return field
        }
        private set

    /**
     * Drops the decimal part for whole numbers and otherwise keeps one decimal, using the default
     * locale's format. For example, 3.0 gives "3" and 1.5 gives "1.5".
     */
    fun formatNumber(number: Double): String {
        // 判断数字是否为整数
        return if (number % 1 == 0.0) {
            // 是整数，直接转换为整数并返回字符串
            number.toInt().toString()
        } else {
            // 不是整数，使用 String.format 方法去掉多余的零
            String.format("%.1f", number)
        }
    }

    fun getMeasureHeight(view: View, type: Int) {
        view.viewTreeObserver.addOnGlobalLayoutListener { }
    }

    /**
     * Returns the title with one leading space, and that space can be replaced by an image of a
     * small tag view. postType 3 gets the fixed "推荐" tag. Otherwise a positive circleId gets its
     * qualityTimetableTitle, cut to the first 8 characters, so a 10-character title shows only its
     * first 8. If neither applies, or the timetable title is empty, the plain spaced text is
     * returned with no span.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun getStrBuilding(bean: ArticleBean): SpannableStringBuilder {
        var mStrBuilding: SpannableStringBuilder
        mStrBuilding = SpannableStringBuilder(" " + bean.postTitleDesc())
        //view转bitmap
        val linearLayout = LinearLayout(mContext)
        val tv = TextView(mContext)

        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        tv.setPadding(SizeUtils.dp2px(5f), 0, SizeUtils.dp2px(5f), 0)//内边距
        // The recommendation check comes first, so a postType 3 item never shows its circle tag
        // even if it has a circleId.
        if (bean.postType != null && bean.postType == 3) {
            tv.text = "推荐"
            tv.setBackground(ResourceUtils.getDrawable(R.drawable.radius_f4_3))
        } else {
            if (bean.circleId != null && bean.circleId > 0) {
                if (StringUtils.isEmpty(bean.qualityTimetableTitle)) return mStrBuilding
                val timetableTitle = bean.qualityTimetableTitle
                val text: CharSequence
                text = if (timetableTitle!!.length > 8) {
                    timetableTitle.substring(0, 8)
                } else {
                    timetableTitle
                }
                tv.text = text
                // circleId 1, 2, 3, 4 and 8 each get their own text colour and background. Any
                // other positive id falls through to the purple pair.
                if ((bean.circleId == 1L)) {
                    tv.setTextColor(Color.parseColor("#0064F4"))
                    tv.setBackgroundResource(R.drawable.shape_3_color_e5effe)
                } else if ((bean.circleId == 2L)) {
                    tv.setTextColor(Color.parseColor("#fa6400"))
                    tv.setBackgroundResource(R.drawable.shape_3_color_ffefe5)
                } else if ((bean.circleId == 3L)) {
                    tv.setTextColor(Color.parseColor("#fa9e00"))
                    tv.setBackgroundResource(R.drawable.shape_3_color_fff5e5)
                } else if ((bean.circleId == 4L)) {
                    tv.setTextColor(Color.parseColor("#f12626"))
                    tv.setBackgroundResource(R.drawable.shape_3_color_fee9e9)
                } else if ((bean.circleId == 8L)) {
                    tv.setTextColor(Color.parseColor("#00BF60"))
                    tv.setBackgroundResource(R.drawable.shape_3_color_e5f9ef)
                } else {
                    tv.setTextColor(Color.parseColor("#9F00FA"))
                    tv.setBackgroundResource(R.drawable.shape_3_color_eae5ff)
                }
            } else {
                return mStrBuilding
            }
        }
        // The tag view is wrapped in a LinearLayout so that it gets layout params from the parent
        // and the margins below have somewhere to apply.
        linearLayout.addView(tv)
        val layoutParams = tv.layoutParams
        var lp: ViewGroup.MarginLayoutParams? = null
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            lp = layoutParams
        }
        if (lp != null) {
            //设置margin
            lp.bottomMargin = SizeUtils.dp2px(1f)
            lp.marginEnd = SizeUtils.dp2px(5f)

            //改变控件属性
            tv.layoutParams = lp
        }
        // The tag view is never attached to the screen; it is only drawn to a bitmap so that it
        // can sit inside the text as a span.
        val bitmap = ImageUtils.view2Bitmap(linearLayout)
        val imageSpan = ImageSpan(mContext, bitmap, ImageSpan.ALIGN_BOTTOM)
        // The span covers only index 0, the placeholder space added at construction, so the title
        // characters after it stay plain text.
        mStrBuilding.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return mStrBuilding
    }

    /**
     * The rootlayout and rootlayoutBanner views get opposite flags, so a row shows either a card
     * or a banner. Flag values 0 and 2 pick the card and 1 picks the banner. Any other value
     * changes neither layout and leaves both as a previous bind left them.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun convert(helper: MyBaseViewHolder, item: ArticleBean) {
        //广告
        if (item.alaActivityAdvertFlag == 0
            || item.alaActivityAdvertFlag == 2
        ) {
            helper.setGone(R.id.rootlayout, true)
            helper.setGone(R.id.rootlayoutBanner, false)
        } else if (item.alaActivityAdvertFlag == 1) {
            helper.setGone(R.id.rootlayout, false)
            helper.setGone(R.id.rootlayoutBanner, true)
            val banner = helper.getView<View>(R.id.banner) as Banner
            val lp = banner.layoutParams
            // With no "w,h" ratio the banner is square. With one, the two comma-separated parts
            // are passed to calcHeight second part first: for "3,4" that is 4, then 3. A part that
            // is not an integer makes toInt throw.
            if (StringUtils.isEmpty(item.coverRatio) || !item.coverRatio!!.contains(",")) {
                lp?.width = imageWidth
                lp?.height = lp?.width!!
            } else {
                val ratios = item.coverRatio!!.split(",")
                lp?.width = imageWidth
                lp?.height = NumberUtils.calcHeight(imageWidth, ratios[1].toInt(), ratios[0].toInt())
            }
            if (lp != null) {
                banner.layoutParams = lp
            }
            val images: MutableList<Advertisement> = ArrayList()
            for (image in item.alaSelectedAdvertImages!!) {
                images.add(Advertisement(image))
            }

            //设置图片加载器
            banner.setImageLoader(BannerImageLoader())
                .setImages(item.alaSelectedAdvertImages)
                .setDelayTime(6000)
                .isAutoPlay(true)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setOnBannerListener(OnBannerListener { position: Int ->
                    if (mBannerListener != null) {
                        // The click position indexes alaSelectedAdvertModels, so that list must
                        // line up with alaSelectedAdvertImages, which supplies the pages.
                        mBannerListener!!.setOnBannerListener(position, item.alaSelectedAdvertModels!![position])
                    }
                }).start()

            // Only page selection is forwarded to the listener; scroll callbacks are ignored.
            banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    if (mBannerListener != null) {
                        mBannerListener!!.onPageSelected(position)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        // This repeats the card test above, so the rest of convert runs only for post and product
        // cards.
        if (item.alaActivityAdvertFlag == 0 || item.alaActivityAdvertFlag == 2) {

            val imageView = helper.getView<View?>(R.id.iv) as ImageView?
            val lpIv = imageView?.layoutParams

            // Type 3 items are products and show the price block; every other type shows the
            // author and likes row.
            helper.setGone(R.id.rl_price, item.type == 3)
            helper.setGone(R.id.ll_post, item.type != 3)
            //标题
            helper.setText(R.id.tv_title, getStrBuilding(item))
            // The title is hidden when postTitleDesc is empty, even if getStrBuilding produced a
            // tag.
            helper.setGone(R.id.tv_title, !StringUtils.isEmpty(item.postTitleDesc()))

            // Uses the same ratio rule as the banner above. The computed width and height are also
            // passed to Glide's override, so the image is decoded at the card's size.
            if (StringUtils.isEmpty(item.coverRatio) || !item.coverRatio!!.contains(",")) {
                lpIv?.width = imageWidth
                lpIv?.height = lpIv?.width!!
            } else {
                val ratios = item.coverRatio!!.split(",")
                lpIv?.width = imageWidth
                lpIv?.height = NumberUtils.calcHeight(imageWidth, ratios[1].toInt(), ratios[0].toInt())
            }

            if (lpIv != null) {
                val imageWidth = lpIv.width
                imageView?.layoutParams = lpIv
                Glide.with(mContext).load(item.coverPhoto).override(imageWidth, lpIv.height).into(imageView!!)
            }

            if (item.type == 3) {
                // Products are split on platformType. Above 1 they show volume, a struck-through
                // original price and a shop icon. At 1 or below they show sales and an optional
                // discount.
                if (item.platformType > 1) {
                    helper.setGone(R.id.ll_post, false)
                    helper.setGone(R.id.ll_original_price, false)
                    helper.setGone(R.id.tv_sale_num, false)
                    helper.setGone(R.id.mTvDiscountPrice, true)
                    helper.setGone(R.id.mTvDiscount, true)
                    helper.setGone(R.id.mTvVolume, true)
                    helper.setGone(R.id.mLl, true)
                    // Volumes of 10000 and up are shown in units of ten thousand with a "万+"
                    // suffix, through formatNumber.
                    if (item.volume < 10000) helper.setText(R.id.mTvVolume, item.volume.toString())
                    else helper.setText(
                        R.id.mTvVolume,
                        formatNumber((item.volume / 10000).toDouble()) + "万+"
                    )
                    var mTvTitle = helper.getView<TextView>(R.id.tv_title)
                    // This prepends to the text already set by setText above, so it must run after
                    // the title is bound.
                    mTvTitle.text = "    " + mTvTitle.getText()  //商品描述

                    helper.setText(R.id.tv_price, item.price.toString())  //折后价

                    var mTvCommodity = helper.getView<TextView>(R.id.mTvDiscountPrice)
                    mTvCommodity.text = "¥" + item.originalPrice//原价
                    mTvCommodity.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //添加删除线
                    // A userType of 0 loads ic_taobao; any other value loads ic_tianmao.
                    ImageLoader2.loadObject(

                        helper.getView(R.id.mIvTaobao) as ImageView, //店铺
                        if (item.userType == 0) R.mipmap.ic_taobao else R.mipmap.ic_tianmao
                    )

                } else if (item.platformType <= 1) {
                    helper.setGone(R.id.mLl, false)
                    helper.setGone(R.id.tv_sale_num, true)
                    //原价判断
                    if (!StringUtils.isEmpty(item.originalPrice) && ("1" == item.showDiscountFlag)) {
                        helper.setVisible(R.id.ll_original_price, true)
                        val tvOriginalSymbol: TextView = helper.getView<View?>(R.id.tv_original_symbol) as TextView
                        tvOriginalSymbol.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        val tvOriginalPrice: TextView = helper.getView<View?>(R.id.tv_original_price) as TextView
                        tvOriginalPrice.text = item.originalPrice
                        tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        //保留小数点后1位
                        helper.setText(
                            R.id.tv_discount, decimalFloat(
                                BigDecimalManager.discount(item.price!!, item.originalPrice!!)
                            ) + "折"
                        )
                    } else {
                        helper.setVisible(R.id.ll_original_price, false)
                    }

                    //现价
                    helper.setText(R.id.tv_price, item.price.toString())
                    // 已售
                    if (item.saleNum != null) {
                        // saleNum is a string parsed with Integer.valueOf, so a non-numeric value
                        // throws NumberFormatException. Values above 9999 go through
                        // NumberUtils.toTenThousand with a "w" suffix.
                        val apiSaleNum = item.saleNum

                        //已售 xw
                        val saleNum =
                            "已售" + (if (Integer.valueOf(apiSaleNum) > 9999) NumberUtils.toTenThousand(item.saleNum) + "w" else item.saleNum)
                        helper.setText(R.id.tv_sale_num, saleNum)
                    }
                    helper.setGone(R.id.mTvDiscountPrice, false)

                }

            } else {
                ImageLoader2.loadRounded(helper.getView(R.id.iv_header), item.authorAvatar, 9.5f)
                helper.setText(R.id.tv_name, item.authorName ?: "")
                //点赞
                if (item.likeCount != null && item.likeCount!! > 0) {
                    if (item.likeCount != null) {
                        val apiLikeCount = item.likeCount

                        val likeCount =
                            (if (apiLikeCount!! > 9999) NumberUtils.toTenThousand(apiLikeCount.toString()) + "w" else apiLikeCount.toString())
                        helper.setText(R.id.tv_like_num, likeCount)
                    }
                } else {
                    helper.setText(R.id.tv_like_num, "点赞")
                }

                val ivLike: ImageView = helper.getView<View?>(R.id.iv_like) as ImageView
                ImageLoader2.loadObject(
                    ivLike, if (item.isLike == 1) R.mipmap.ic_like else R.mipmap.ic_like_not
                )

                // These ids, together with rootlayout below, are registered so that taps on them
                // are reported through the base adapter's child-click handling.
                helper.addOnClickListener(R.id.ll_like)
                helper.addOnClickListener(R.id.ll_my_homepage)
            }

            val playVideo = item.linkingType == 2 || item.articleType == 2
            //播放按钮
            helper.setGone(R.id.iv_play, playVideo)
            helper.addOnClickListener(R.id.rootlayout)
            helper.setGone(R.id.iv_check, isManager)

            // Select-all marks every row without reading selectList. Otherwise each row scans
            // selectList linearly for a matching id, so an empty list leaves every box unchecked.
            if (isManager) {
                if (isSelectAll) {
                    helper.getView<ImageView>(R.id.iv_check).setBackgroundResource(R.drawable.ic_check_up)
                } else {
                    if (selectList?.size!! > 0) {
                        var isSelected: Boolean = false
                        for (bean in selectList!!) {
                            if (bean?.id == item.id) {
                                isSelected = true
                                break
                            }
                        }
                        if (isSelected)
                            helper.getView<ImageView>(R.id.iv_check)
                                .setBackgroundResource(R.drawable.ic_check_up)
                        else
                            helper.getView<ImageView>(R.id.iv_check)
                                .setBackgroundResource(R.drawable.bg_radius_alpha_30_333333_20)
                    } else {
                        helper.getView<ImageView>(R.id.iv_check).setBackgroundResource(
                            R.drawable.bg_radius_alpha_30_333333_20
                        )
                    }
                }
            }

            // Only products with platformType above 1 show the coupon area, and only the first
            // entry of taoBaoPromotionModels is used. Its fee is shown with two decimals, so a fee
            // of 5 shows "5.00元".
            if (item.type == 3 && item.platformType > 1) {
                if (item.taoBaoPromotionModels == null || item.taoBaoPromotionModels?.size == 0) {
                    helper.setGone(R.id.mLLquan, false)
                    helper.setVisible(R.id.mTvQuan, false)
                } else {
                    helper.setGone(R.id.mLLquan, true)
                    val apiPromotionBean: TaoBaoPromotionBean? = item.taoBaoPromotionModels?.get(0)
                    val promotionFee = apiPromotionBean?.promotionFee?.toDouble()
                    val promotionFeeText = String.format("%.2f", promotionFee)//优惠券
                    helper.setText(R.id.mTvDiscount, promotionFeeText + "元")
                    helper.setVisible(R.id.mTvQuan, true)
                }
                helper.setGone(R.id.mLLVolume, true)
                helper.setGone(R.id.mIvTaobao, true)
            } else {
                helper.setVisible(R.id.mTvQuan, false)
                helper.setGone(R.id.mLLquan, false)
                helper.setGone(R.id.mIvTaobao, false)
                helper.setGone(R.id.mLLVolume, false)
            }
        }
    }

    /**
     * Receives banner events from convert: a click with its position and matching advert model,
     * and each page selection.
     */
    interface BannerListener {
        fun setOnBannerListener(
            position: Int, item: AlaSelectedAdvertModels
        )

        fun onPageSelected(position: Int)
    }

    /**
     * 设置Banner监听器
     *
     * @param bannerListener bannerListener
     */
    fun setBannerListener(bannerListener: BannerListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        mBannerListener = bannerListener
    }

    /**
     * Formats with digit grouping and at most one decimal, using DecimalFormat's default half-even
     * rounding. For example, 1234.56 gives "1,234.6" and 8.0 gives "8".
     */
    fun decimalFloat(f: Any?): String {
        val df = DecimalFormat(",###.#")
        return df.format(f)
    }

    /**
     * This stays null until setBannerListener is called. Every banner callback checks it first, so
     * events before that are dropped.
     */
    private var mBannerListener: BannerListener? = null
    var clickListenerLike: ((Int) -> Unit)? = null
}
