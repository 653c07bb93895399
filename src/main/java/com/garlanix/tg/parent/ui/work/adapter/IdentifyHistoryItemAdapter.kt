/*
 * Binds one photo cell in a history grid: a fixed-size rounded image, a count of correct answers
 * and a radio that is shown only while the adapter's isShow is true. Tapping the radio flips the
 * Model's isCheck, redraws the radio and reports the id and new state to the ItemChecked listener,
 * which the parent adapter uses to recompute the group. Payload binds redraw just the radio state
 * or visibility.
 */
package com.garlanix.tg.parent.ui.work.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.util.DensityUtils
import com.garlanix.tg.im.loader.ImageLoader2
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder
import com.garlanix.tg.parent.ui.work.model.Model

class IdentifyHistoryItemAdapter(var list: List<Model>? = null,  isShow: Boolean) :
    MyBaseQuickAdapter<Model>(R.layout.item_identify_history_details, list) {

    private var itemc: ItemChecked? = null
    /**
     * Selection mode for a full bind; the "isShow" payload path reads each Model's own isShow
     * instead.
     */
    var isShow = false

    init {
        this.isShow = isShow
    }
    interface ItemChecked {
        //isChecked true 勾选  false不勾选
        fun itemChecked(string: Int, isChecked: Boolean)
    }
    /**
     * Three columns across the screen minus 16dp: on a 1080px screen at 3x density, (1080 - 48) /
     * 3 = 344px.
     */
    fun getImageWidth(): Int {
        return (DensityUtils.getScreenWidth() - DensityUtils.dpToPx(16f)) / 3
    }
    fun setItemClick(itemClick: ItemChecked) {
        itemc = itemClick
    }
    override fun convert(hodler: MyBaseViewHolder, bean: Model?) {
        hodler.setText(R.id.mTvQuestionsNumber, "答对"+bean?.rightItemsNum+"题")
        val mIvHomeWork = hodler.getView<ImageView>(R.id.mIvHomeWork)
        val mCbCheckTime = hodler.getView<TextView>(R.id.mCbCheckTime)
        val layoutParams = mIvHomeWork.layoutParams
        layoutParams?.width = getImageWidth()
        // Height keeps a 3:4 shape with integer division, so 344px wide gives 458px tall.
        layoutParams?.height = getImageWidth() * 4 / 3
        mIvHomeWork.layoutParams = layoutParams
        ImageLoader2.loadRounded(hodler.getView<ImageView>(R.id.mIvHomeWork), bean?.photoUrl, 8.0f)

        if (!bean!!.isCheck) {
            mCbCheckTime.setBackgroundResource(R.mipmap.icon_radio_unselected)
        } else {
            mCbCheckTime.setBackgroundResource(R.mipmap.icon_radio_selected)
        }
        if (isShow) {
            mCbCheckTime.visibility = View.VISIBLE
        } else {
            mCbCheckTime.visibility = View.GONE
        }

        // Reports only this photo; itemc may be null, in which case the change stays local to the
        // Model.
        mCbCheckTime.setOnClickListener {
            bean.isCheck = !bean.isCheck
            if (!bean.isCheck) {
                mCbCheckTime.setBackgroundResource(R.mipmap.icon_radio_unselected)
            } else {
                mCbCheckTime.setBackgroundResource(R.mipmap.icon_radio_selected)
            }
            itemc?.itemChecked(bean.id, bean.isCheck)
        }
    }

    /**
     * Only payloads[0] is read; other payloads leave the cell as is, and an empty list falls back
     * to the full bind.
     */
    override fun onBindViewHolder(holder: MyBaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            when (payloads[0]) {
                "isChecked" -> {
                    val positionBean = mData[position]
                    if (!positionBean.isCheck) {
                        holder.getView<TextView>(R.id.mCbCheckTime)
                            .setBackgroundResource(R.mipmap.icon_radio_unselected)
                    } else {
                        holder.getView<TextView>(R.id.mCbCheckTime)
                            .setBackgroundResource(R.mipmap.icon_radio_selected)
                    }
                }
                "isShow" -> {
                    val positionBean = mData[position]
                    if (positionBean.isShow) {
                        holder.getView<TextView>(R.id.mCbCheckTime).visibility = View.VISIBLE
                    } else {
                        holder.getView<TextView>(R.id.mCbCheckTime).visibility = View.GONE
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }
}
