/*
 * Binds article entries in one of two layouts chosen by the constructor's style. Style 1 shows the
 * ll_span_2 group and fills the unsuffixed view ids; any other style shows ll_span_1 and fills the
 * ids ending in 1. Both branches set the same fields: cover, name, read count, a tag with a green
 * stroke and a play icon. Because style is fixed per adapter, every row of one adapter takes the
 * same branch.
 */
package com.garlanix.tg.parent.ui.home.adapter

import android.graphics.Color
import android.view.View
import com.garlanix.tg.im.loader.ImageLoader2
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.ui.home.model.DiscoverProductBean
import com.garlanix.tg.parent.ui.home.utils.DataUtil
import com.garlanix.tg.parent.utils.applyStrokedBackground
import java.text.DecimalFormat

class DiscoverParentingAdaper(var mList: ArrayList<DiscoverProductBean>?, val style: Int) :
    BaseQuickAdapter<DiscoverProductBean, BaseViewHolder>(
        R.layout.item_discover_parenting,
        mList
    ) {
    fun decimalFloat(v: Any?): String {
        return DecimalFormat(",###.#").format(v)
    }

    override fun convert(holder: BaseViewHolder, model: DiscoverProductBean) {
        // setGone(id, true) shows the view and false removes it, so exactly one of the two groups
        // is visible for a given style.
        holder.setGone(R.id.ll_span_2, style == 1)
        holder.setGone(R.id.ll_span_1, style != 1)
        if (style == 1) {
            //商品图片
            ImageLoader2.loadObject(holder.getView(R.id.iv), model.coverUrl)
            //专业教育
            holder.setText(R.id.tv_title, model?.name ?: "")
            //阅读量
            holder.setText(R.id.tv_read_num, DataUtil.countDesc(model.viewCount) + "阅读")
            //阅读量类型
            holder.getView<View>(R.id.tv_tag).applyStrokedBackground(
                Color.WHITE,
                2f, 0.5,
                ColorUtils.getColor(R.color.color_3fc280)
            )
            holder.setText(R.id.tv_tag, model?.classification)
            // The play icon appears only for articleType 2, the video type in the comment; all
            // other types hide it.
            holder.setGone(
                R.id.iv_play,//文章类型 1=文章,2=视频,3=?,4=网站
                model.articleType == 2
            )
        } else {
            //商品图片
            ImageLoader2.loadObject(holder.getView(R.id.iv1), model.coverUrl)
            //专业教育
            holder.setText(R.id.tv_title1, model?.name ?: "")
            //阅读量
            holder.setText(R.id.tv_read_num1, DataUtil.countDesc(model.viewCount) + "阅读")
            //阅读量类型
            holder.getView<View>(R.id.tv_tag1).applyStrokedBackground(
                Color.WHITE, 2f, 0.5,
                ColorUtils.getColor(R.color.color_3fc280)
            )
            holder.setText(R.id.tv_tag1, model?.classification)
            holder.setGone(
                R.id.iv_play1,//文章类型 1=文章,2=视频,3=?,4=网站
                model.articleType == 2
            )
        }
    }
}
