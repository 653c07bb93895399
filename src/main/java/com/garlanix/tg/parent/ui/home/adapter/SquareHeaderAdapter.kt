/*
 * Binds a row of circle tabs in which mSelectIndex marks the selected one. The selected tab gets
 * larger, bold, darker text and a visible indicator, while the others get normal text and a hidden
 * indicator. Changing mSelectIndex restyles tabs only when they are bound again.
 */
package com.garlanix.tg.parent.ui.home.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder
import com.garlanix.tg.parent.ui.home.bean.CircleBean

class SquareHeaderAdapter(list: List<CircleBean>) : MyBaseQuickAdapter<CircleBean>(R.layout.item_square_header_circle,list) {
    /**
     * Defaults to the first tab; a value that matches no position leaves every tab unselected.
     */
    var mSelectIndex = 0
    var list: List<CircleBean> = list
    override fun convert(holder: MyBaseViewHolder, bean: CircleBean) {
        var ll = holder.getView<LinearLayout>(R.id.ll)
        var params = ll.layoutParams as RecyclerView.LayoutParams
        // Other positions are set back to 0 because a recycled view would otherwise keep the 21dp
        // start margin of position 0.
        params.marginStart = SizeUtils.dp2px(if (holder.getAdapterPosition() == 0) 21f else 0f)
        ll.layoutParams = params
        holder.setText(R.id.tv_tag,bean.circleName)
        val isSelected = mSelectIndex == holder.getAdapterPosition()
        val vIndicator:TextView = holder.getView(R.id.tv_line)
        // INVISIBLE rather than GONE keeps the indicator's space, so selecting a tab does not
        // change its height.
        if (isSelected) vIndicator.visibility = View.VISIBLE else vIndicator.visibility = View.INVISIBLE
        val tvTag : TextView = holder.getView(R.id.tv_tag)
        tvTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (isSelected) 17f else 15f)
        tvTag.setTextColor(ColorUtils.getColor(if (isSelected) R.color.color_333 else R.color.color_666))
        tvTag.typeface = Typeface.defaultFromStyle(if (isSelected) android.graphics.Typeface.BOLD else Typeface.NORMAL);
    }
}
