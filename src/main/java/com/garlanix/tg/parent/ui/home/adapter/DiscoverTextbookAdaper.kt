/*
 * Binds discover product rows in one of two layouts chosen by the adapter-wide style value, so
 * every row in one adapter uses the same layout. For each row it shows one layout group, hides the
 * other, and fills only the views of the shown group with cover, name and labels. The label strip
 * gets a fresh label adapter on each bind.
 */
package com.garlanix.tg.parent.ui.home.adapter

import android.view.View
import com.garlanix.tg.im.loader.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zhy.view.flowlayout.TagFlowLayout
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.ui.home.model.DiscoverProductBean

/**
 * Renders discover products in one of two layouts picked by style; style 1 uses the ll_span_2
 * views, any other value uses the ll_span_1 views.
 */
class DiscoverTextbookAdaper(
    var mList: ArrayList<DiscoverProductBean>?,
    val style: Int
) : BaseQuickAdapter<DiscoverProductBean, BaseViewHolder>(R.layout.item_discover_textbook_sub, mList) {
    override fun convert(holder: BaseViewHolder, model: DiscoverProductBean) {
        // The two calls use opposite conditions, so exactly one of the two layout groups is
        // visible on each row.
        holder.setGone(R.id.ll_span_2, style == 1)
        holder.setGone(R.id.ll_span_1, style != 1)
        if (style == 1) {
            ImageLoader2.loadObject(holder.getView(R.id.iv), model.coverUrl)
            holder.setText(R.id.tv_title, model.name ?:"")
            // Null or empty labels hide the strip. Recycled holders keep visibility from earlier
            // rows, so the else branch must reset it. When labels exist, the strip is capped at
            // one line.
            if (model.labels != null && model.labels!!.size>0){
                val adapter = RvInterstBooksLabelsAdapter(mContext, model.labels)
                (holder.getView<TagFlowLayout>(R.id.rv_books_labels)).setMaxLineCount(1)
                (holder.getView<TagFlowLayout>(R.id.rv_books_labels)).adapter = adapter
                (holder.getView<TagFlowLayout>(R.id.rv_books_labels)).visibility = View.VISIBLE
            }else{
                (holder.getView<TagFlowLayout>(R.id.rv_books_labels)).visibility = View.GONE
            }
        } else {
            // This mirrors the branch above but targets the views whose ids end in 1, so the two
            // groups never overwrite each other.
            ImageLoader2.loadObject(holder.getView(R.id.iv1), model.coverUrl)
            holder.setText(R.id.tv_title1, model.name ?:"")
            if (model.labels != null && model.labels!!.size>0){
                val adapter = RvInterstBooksLabelsAdapter(mContext, model.labels)
                (holder.getView<TagFlowLayout>(R.id.rv_books_labels1)).setMaxLineCount(1)
                (holder.getView<TagFlowLayout>(R.id.rv_books_labels1)).adapter = adapter
                (holder.getView<TagFlowLayout>(R.id.rv_books_labels1)).visibility = View.VISIBLE
            }else{
                (holder.getView<TagFlowLayout>(R.id.rv_books_labels1)).visibility = View.GONE
            }
        }
    }
}
