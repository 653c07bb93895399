/*
 * Shows dated groups of photos, each drawn as a three-column grid by a nested
 * IdentifyHistoryItemAdapter, and keeps each group's radio in step with its photos. Checking the
 * group flips the photos that differ, checking a photo recomputes the group, and each photo change
 * goes to the listener set through setItemClick. While isShow is false, tapping a photo reports
 * its id and photoUrl instead. Payload binds refresh a row without rebuilding its grid.
 */
package com.garlanix.tg.parent.ui.work.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garlanix.tg.im.loader.ImageLoader2
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder
import com.garlanix.tg.parent.ui.work.model.ContentList

class IdentifyHistoryAdapter(var list: List<ContentList>? = null) :
    MyBaseQuickAdapter<ContentList>(R.layout.item_identify_history, list) {

    /**
     * Receives photo check changes and photo taps; when null, those events are dropped.
     */
    private var itemc: IdentifyHistoryChecked? = null
    override fun convert(hodler: MyBaseViewHolder, bean: ContentList?) {
        val mRecyclerView = hodler.getView<RecyclerView>(R.id.mRecyclerView)
        val mCbCheckTime = hodler.getView<ImageView>(R.id.mCbCheckTime)
        if (!bean!!.isCheck) {
            ImageLoader2.loadObject(mCbCheckTime, R.mipmap.icon_radio_unselected)
        } else {
            ImageLoader2.loadObject(mCbCheckTime, R.mipmap.icon_radio_selected)
        }
        hodler.setText(R.id.mTvTime, bean.date)
        // A new layout manager and nested adapter are built on every bind, so the grid always
        // reflects this bean's modelList and isShow.
        mRecyclerView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        val identifyHistoryItemAdapter =
            IdentifyHistoryItemAdapter(bean.modelList, bean.isShow)
        mRecyclerView.adapter = identifyHistoryItemAdapter
        identifyHistoryItemAdapter.setItemClick(object : IdentifyHistoryItemAdapter.ItemChecked {
            override fun itemChecked(string: Int, isChecked: Boolean) {
                var count = 0
                for (i in 0 until bean.modelList.size) {
                    if (bean.modelList[i].isCheck) {
                        count++
                    }
                }
                // The group counts as checked only when every photo is checked: 3 of 3 selects the
                // radio, 2 of 3 clears it, and an empty modelList (0 of 0) selects it.
                if (count != bean.modelList.size) {
                    bean.isCheck = false
                    ImageLoader2.loadObject(mCbCheckTime, R.mipmap.icon_radio_unselected)
                } else {
                    bean.isCheck = true
                    ImageLoader2.loadObject(mCbCheckTime, R.mipmap.icon_radio_selected)
                }
                if (itemc != null) {
                    itemc?.identifyHistoryChecked(string, isChecked)
                }
            }

        })
        // Tapping the group radio flips its state, then pushes it down to the photos.
        mCbCheckTime.setOnClickListener {
            bean.isCheck = !bean.isCheck
            if (!bean.isCheck) {
                ImageLoader2.loadObject(mCbCheckTime, R.mipmap.icon_radio_unselected)
            } else {
                ImageLoader2.loadObject(mCbCheckTime, R.mipmap.icon_radio_selected)
            }
            for (i in 0 until bean.modelList.size) {
                // Only photos whose state differs are changed and reported, so with 1 of 3 already
                // checked, checking the group fires two callbacks, not three.
                if (bean.modelList[i].isCheck != bean.isCheck) {
                    bean.modelList[i].isCheck = bean.isCheck
                   if (itemc != null) {
                       itemc?.identifyHistoryChecked(bean.modelList[i].id, bean.isCheck)
                   }
                    // The payload makes the nested adapter redraw just the radio instead of
                    // rebinding the whole photo.
                    identifyHistoryItemAdapter.notifyItemChanged(i, "isChecked")
                }
            }
        }
        if (bean.isShow) {
            mCbCheckTime.visibility = View.VISIBLE
        } else {
            mCbCheckTime.visibility = View.GONE

        }
        identifyHistoryItemAdapter.setOnItemClickListener { adapter, view, position ->
            if (itemc != null && !bean.isShow) {
                itemc?.itemClick(bean.modelList[position].id, bean.modelList[position].photoUrl)
            }
        }
    }
    /**
     * identifyHistoryChecked gets a photo id and its new check state; itemClick gets a tapped
     * photo's id and photoUrl.
     */
    interface IdentifyHistoryChecked {
        //isChecked true 勾选  false不勾选
        fun identifyHistoryChecked(string: Int, isChecked: Boolean)

        fun itemClick(string: Int, url: String)
    }

    fun setItemClick(itemClick: IdentifyHistoryChecked) {
        itemc = itemClick
    }

    /**
     * Only payloads[0] is read; any payload other than "isChecked" or "isShow" leaves the row
     * untouched, and an empty list falls back to the full bind.
     */
    override fun onBindViewHolder(holder: MyBaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            when (payloads[0]) {
                "isChecked" -> {
                    val positionBean = mData[position]
                    if (!positionBean.isCheck) {
                        ImageLoader2.loadObject(
                            holder.getView<ImageView>(R.id.mCbCheckTime),
                            R.mipmap.icon_radio_unselected
                        )
                    } else {
                        ImageLoader2.loadObject(
                            holder.getView<ImageView>(R.id.mCbCheckTime),
                            R.mipmap.icon_radio_selected
                        )
                    }
                    // Unlike the click handler, this copies the group state into every photo and
                    // notifies each one, without calling the listener.
                    for (i in 0 until positionBean.modelList.size) {
                        positionBean.modelList[i].isCheck = positionBean.isCheck
                        val mRecyclerView = holder.getView<RecyclerView>(R.id.mRecyclerView)
                        mRecyclerView.adapter?.notifyItemChanged(i, "isChecked")
                    }
                }
                "isShow" -> {
                    val positionBean = mData[position]
                    if (positionBean.isShow) {
                        holder.getView<ImageView>(R.id.mCbCheckTime).visibility = View.VISIBLE
                    } else {
                        holder.getView<ImageView>(R.id.mCbCheckTime).visibility = View.GONE
                    }
                    // Copies the group's isShow into each photo's model and asks the nested
                    // adapter to redraw that photo's radio.
                    for (i in 0 until positionBean.modelList.size) {
                        positionBean.modelList[i].isShow = positionBean.isShow
                        val mRecyclerView = holder.getView<RecyclerView>(R.id.mRecyclerView)
                        mRecyclerView.adapter?.notifyItemChanged(i, "isShow")
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }
}
