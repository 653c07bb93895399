/*
 * Draws a horizontal strip of circle tags where one index is highlighted. Only the first cell gets
 * a leading margin. The selected cell shows an underline, larger bold dark text, and the others
 * show plain grey text. Changes to mSelectIndex appear only after the affected rows are bound
 * again.
 */
package com.garlanix.tg.parent.ui.home.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder
import com.garlanix.tg.parent.ui.home.bean.CircleTagBean

/**
 * 首页头部
 */
class HomepageHeaderAdapter(var list: List<CircleTagBean>) : MyBaseQuickAdapter<CircleTagBean>(R.layout.item_square_header_circle, list) {
    
    /**
     * This is the adapter position of the highlighted tag. It is compared with each holder's
     * position during bind.
     */
    var mSelectIndex = 0
    override fun convert(holder: MyBaseViewHolder, bean: CircleTagBean) {
        
        val view = holder.getView<LinearLayout>(R.id.ll)
        
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        
        // Holders are recycled, so the margin is set in both cases. Otherwise a former first cell
        // would keep its 21dp start margin elsewhere in the strip.
        if (holder.adapterPosition == 0) layoutParams.marginStart = SizeUtils.dp2px(21F)
        else layoutParams.marginStart = SizeUtils.dp2px(0F)
        
        view.layoutParams = layoutParams
        
        
        holder.setText(R.id.tv_tag, bean.tag)
        
        
        val isSelect = mSelectIndex == holder.adapterPosition
        // INVISIBLE keeps the underline's space, so selected and unselected cells stay the same
        // height.
        holder.getView<TextView>(R.id.tv_line).visibility = if (isSelect) View.VISIBLE else View.INVISIBLE
        holder.getView<TextView>(R.id.tv_tag).run {
            
            // The selected tag uses 17dp bold color_333. The others use 15dp normal color_999.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (isSelect) 17F else 15F)
            setTextColor(ColorUtils.getColor(if (isSelect) R.color.color_333 else R.color.color_999))
            
            typeface = if (isSelect) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        
    }
    
}
