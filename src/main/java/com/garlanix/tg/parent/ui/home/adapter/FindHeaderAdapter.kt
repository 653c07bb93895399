/*
 * Binds header entries as equal-width cells so five fit across the screen. Each bind loads the
 * thumbnail with Glide, sets the cell width from imageWidth and shows the title.
 */
package com.garlanix.tg.parent.ui.home.adapter

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import app.common.util.DensityUtils
import com.bumptech.glide.Glide
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder
import com.garlanix.tg.parent.ui.home.bean.HeaderBean

/**
 * 发现模块
 */
class FindHeaderAdapter(var list: List<HeaderBean>? = null) : MyBaseQuickAdapter<HeaderBean>(R.layout.find_header_item, list) {
    
    
    // 获取位图真实宽度（屏幕宽度减去间距后五等分）
    val imageWidth: Int get() = (DensityUtils.getScreenWidth() - DensityUtils.dpToPx(30F)) / 5
    
    /**
     * This is called for each header cell. The width is recomputed from the screen size on each
     * bind.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun convert(holder: MyBaseViewHolder, bean: HeaderBean) {
        
        
        val mIvImage = holder.getView<ImageView>(R.id.mIvImage)
        val mTvTitle = holder.getView<TextView>(R.id.mTvTitle)
        val mLl = holder.getView<RelativeLayout>(R.id.ll)    // 整体组
        Glide.with(mContext).load(bean.thumb).into(mIvImage!!)
        
        // Example: a 1080px screen at density 3 makes 30dp equal 90px, so each cell is (1080 - 90)
        // / 5 = 198px wide.
        val layoutParams = mLl?.layoutParams
        layoutParams?.width = imageWidth
        mLl?.layoutParams = layoutParams
        
        // Visibility is set on every bind, so the title shows even if the layout starts it hidden.
        mTvTitle?.text = bean.title
        mTvTitle?.visibility = View.VISIBLE
        
    }
}
