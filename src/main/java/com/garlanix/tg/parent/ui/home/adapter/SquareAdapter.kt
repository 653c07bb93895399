/*
 * Binds post cards that show a cover image, a title led by a tag badge, the author's avatar and
 * name, a like count and icon, and a play marker. getStrBuilding builds the title: it styles a
 * TextView badge inside an off-screen LinearLayout, renders that layout to a bitmap and lays it as
 * an ImageSpan over the leading space of the title. The like area, the author area and the whole
 * card are registered as child clicks for the hosting screen to handle.
 */
package com.garlanix.tg.parent.ui.home.adapter

import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.garlanix.tg.im.loader.ImageLoader2

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder
import com.garlanix.tg.parent.ui.home.bean.SquareBean
import com.garlanix.tg.parent.ui.home.utils.DataUtil

class SquareAdapter : MyBaseQuickAdapter<SquareBean> {
    var list: List<SquareBean>? =null
     var clickListenerLike:((pos:Int)->Unit)?=null
    constructor(list: List<SquareBean>? =  null) :super(R.layout.item_square_circle,list){
this.list=list
    }
    /**
     * Context.getColor, used for the badge colours, needs API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun getStrBuilding(bean:SquareBean): SpannableStringBuilder {
        // The leading space is the placeholder character that the badge span covers, so the span
        // never hides the first title character.
        var stringBuffer = SpannableStringBuilder(" "+bean.postTitleDesc())
        val layout = LinearLayout(mContext)
        val textView = TextView(mContext)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        textView.setPadding(SizeUtils.dp2px(5f),0,SizeUtils.dp2px(5f),0)
        // postType 3 always gets the fixed badge, whatever its circle.
        if(bean.postType==3){//推荐
            textView.text="推荐"
            textView.background = ResourceUtils.getDrawable(R.drawable.radius_f4_3)
        }else{
            // Without a positive circleId and a timetable title there is no badge, and the title
            // is returned as plain text that still starts with the space.
            if (bean.circleId == null || bean.circleId!! <= 0 || StringUtils.isEmpty(bean.qualityTimetableTitle)){
                return stringBuffer
            }else{
                var cs = bean.qualityTimetableTitle
                // Titles longer than 8 characters are cut to their first 8, so a 10-character
                // title keeps characters 0 to 7.
                if(cs!!.length>8)cs=cs!!.substring(0,8)
                textView.text=cs
                // circleId picks a text colour and background pair; 5, 6 and 7 use the same pair
                // as the else branch.
                when(bean.circleId){
                    5L, 6L, 7L->{
                        textView.setTextColor(mContext.getColor(R.color.color_9F00FA))
                        textView.setBackgroundResource(R.drawable.shape_3_color_eae5ff)
                    }
                    4L->{
                        textView.setTextColor(mContext.getColor(R.color.color_f12626))
                        textView.setBackgroundResource(R.drawable.shape_3_color_fee9e9)
                    }
                    3L->{
                        textView.setTextColor(mContext.getColor(R.color.color_fa9e00))
                        textView.setBackgroundResource(R.drawable.shape_3_color_fff5e5)
                    }
                    8L->{
                        textView.setTextColor(mContext.getColor(R.color.color_00BF60))
                        textView.setBackgroundResource(R.drawable.shape_3_color_e5f9ef)
                    }
                    2L->{
                        textView.setTextColor(mContext.getColor(R.color.color_fa6400))
                        textView.setBackgroundResource(R.drawable.shape_3_color_ffefe5)
                    }
                    1L->{
                        textView.setTextColor(mContext.getColor(R.color.color_0064F4))
                        textView.setBackgroundResource(R.drawable.shape_3_color_e5effe)
                    }
                    else->{
                        textView.setTextColor(mContext.getColor(R.color.color_9F00FA))
                        textView.setBackgroundResource(R.drawable.shape_3_color_eae5ff)
                    }
                }
            }
        }
        layout.addView(textView)
        // addView gives the child LinearLayout.LayoutParams, which are MarginLayoutParams, so the
        // cast succeeds and the badge gets a 1dp bottom margin and a 5dp gap before the text.
        val lp = textView.getLayoutParams() as? ViewGroup.MarginLayoutParams
        lp?.run {
            bottomMargin = SizeUtils.dp2px(1f)
            marginEnd = SizeUtils.dp2px(5f)
            textView.setLayoutParams(lp)
        }
        // A new layout and bitmap are built on every bind.
        val bitmap = ImageUtils.view2Bitmap(layout)
        // Alignment 0 is ImageSpan's bottom alignment, and the span covers only index 0, the
        // placeholder space.
        stringBuffer!!.setSpan(ImageSpan(mContext, bitmap, 0), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return stringBuffer
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun convert(holder: MyBaseViewHolder, bean: SquareBean) {
        // If the cover fails to load, the default picture is shown instead.
        Glide.with(mContext).load(bean.coverLinking).error(R.mipmap.jpg_morentupian).into(holder.getView<ImageView>(R.id.iv))

        //设置话题
        holder.setText(R.id.tv_title, getStrBuilding(bean))
        // The visibility of tv_title depends on whether postTitleDesc() is empty, separately from
        // the badge span set just above.
        holder.setGone(R.id.tv_title, !StringUtils.isEmpty(bean.postTitleDesc()))
        ImageLoader2.loadRounded(holder.getView<ImageView>(R.id.iv_header), bean.headPhoto,  19f/2)
        holder.setText(R.id.tv_name, (bean.nickName?:""))
        holder.setText(R.id.tv_like_num,DataUtil.countDesc(bean.likeNumber))

        //点赞 || 头像
        holder.addOnClickListener(R.id.ll_like)
        holder.addOnClickListener(R.id.ll_my_homepage)

        // Any non-zero isLike counts as liked.
        ImageLoader2.loadObject(holder.getView<ImageView>(R.id.iv_like),if(bean.isLike != 0) R.mipmap.ic_like else R.mipmap.ic_like_not)
        // The visibility of iv_play follows whether linkingType is 2.
        holder.setGone(R.id.iv_play,bean.linkingType==2)
        holder.addOnClickListener(R.id.rootlayout)
    }
}
