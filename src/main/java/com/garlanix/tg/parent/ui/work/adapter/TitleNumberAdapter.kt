/*
 * Draws a row of question numbers, each cell showing its 1-based adapter position and, when its
 * ModelLists entry has isChick set, a highlighted background with white text instead of the plain
 * style.
 */
package com.garlanix.tg.parent.ui.work.adapter

import android.graphics.Color
import android.widget.TextView
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder
import com.garlanix.tg.parent.ui.work.model.ModelLists

class TitleNumberAdapter(var list: List<ModelLists>? = null) :
    MyBaseQuickAdapter<ModelLists>(R.layout.item_title_number, list) {
    override fun convert(hodler: MyBaseViewHolder, bean: ModelLists) {
        val titleNumber = hodler.getView<TextView>(R.id.item_number)
        // Numbers come from position, not from the data, so the third cell reads 3.
        titleNumber.text = (hodler.adapterPosition + 1).toString()
        if (bean.isChick) {
            titleNumber.setBackgroundResource(R.drawable.ykfsdk_shape_64_color_0064f4)
            titleNumber.setTextColor(Color.parseColor("#ffffff"))
        } else {
            titleNumber.setBackgroundResource(R.drawable.ykfsdk_shape_64_color_e5effe)
            titleNumber.setTextColor(Color.parseColor("#394455"))
        }
    }
}
