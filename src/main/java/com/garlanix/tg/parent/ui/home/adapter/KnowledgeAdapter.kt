/*
 * Binds knowledge articles into one of two layout groups chosen by style. A null style is treated
 * like any value other than 1. Each row gets a cover, title, read count, a stroked category tag,
 * and a play icon for article type 2.
 */
package com.garlanix.tg.parent.ui.home.adapter

import android.graphics.Color
import android.view.View
import com.garlanix.tg.im.loader.ImageLoader2
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.ui.home.model.KnowledgeBean
import com.garlanix.tg.parent.utils.applyStrokedBackground
import java.text.DecimalFormat

/**
 * A null style or any value other than 1 uses the ll_span_1 views; style 1 uses the ll_span_2
 * views.
 */
class KnowledgeAdapter(var mList: ArrayList<KnowledgeBean>?,var style: Int?) : BaseQuickAdapter<KnowledgeBean, BaseViewHolder>(R.layout.item_knowledge, mList) {

    /**
     * The pattern groups thousands and keeps at most one decimal. For example, 7.56 gives "7.6"
     * and 1234.5 gives "1,234.5".
     */
    fun decimalFloat(v: Any?): String {
        val df = DecimalFormat(",###.#");
        return df.format(v)
    }

    override fun convert(holder: BaseViewHolder, model: KnowledgeBean) {
        // The two conditions are exact opposites, so exactly one group is visible. A null style
        // shows ll_span_1.
        holder.setGone(R.id.ll_span_2, style != null && style == 1)
        holder.setGone(R.id.ll_span_1, style==null||style != 1)
        if (style != null && style == 1) {
            ImageLoader2.loadObject(holder.getView(R.id.iv), model.cover_photo)
            holder.setText(R.id.tv_title, model.post_title?:"")
            holder.setText(R.id.tv_read_num, "${model.view_count}阅读")
            // The tag gets a white background with a color_3fc280 stroke. It is reapplied on every
            // bind.
            holder.getView<View>(R.id.tv_tag).applyStrokedBackground( Color.WHITE, 2F, 0.5, ColorUtils.getColor(R.color.color_3fc280))
            // The play icon shows only when article_type is 2 and is hidden for every other type.
            holder.setGone(R.id.iv_play, model.article_type == 2)
            holder.setText(R.id.tv_tag, model.classification)
        } else {
            // This mirrors the branch above but targets the views whose ids end in 1.
            ImageLoader2.loadObject(holder.getView(R.id.iv1), model.cover_photo)
            holder.setText(R.id.tv_title1, model.post_title?:"")
            holder.setText(R.id.tv_read_num1, "${model.view_count}阅读")
            holder.getView<View>(R.id.tv_tag1).applyStrokedBackground( Color.WHITE, 2F, 0.5, ColorUtils.getColor(R.color.color_3fc280))
            holder.setGone(R.id.iv_play1, model.article_type == 2)
            holder.setText(R.id.tv_tag1, model.classification)
        }
    }
}
