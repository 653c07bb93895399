/*
 * Lists the given children in a RecyclerView built in onCreate. Each toggle is written straight
 * into the ManageableChildBean objects of the caller's list, so the choice is read from that list
 * and not from the listener. Cancel only dismisses, and any toggles already made stay in the list.
 */
package com.garlanix.tg.parent.ui.member.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.ui.mine.bean.FilterChildBean
import com.garlanix.tg.parent.ui.mine.bean.ManageableChildBean

/**
 * Picks the children a relative may manage: tapping a row toggles its "selected" flag in the given
 * list. When filterChild is set (the relative is added for that one child) only that child is
 * shown and it cannot be changed. Confirm closes the dialog and calls the listener.
 */
class SelectChildlDialog(
        context: Context,
        private val title: String,
        private val subTitle: String,
        private val children: ArrayList<ManageableChildBean>?,
        private val filterChild: FilterChildBean?
) : Dialog(context, R.style.dialog_common) {

    /**
     * Takes no arguments; while it is null, confirm just closes the dialog.
     */
    private var mConfirmListener: (() -> Unit)? = null

    fun setIClickConfirmListener(listener: () -> Unit) {
        mConfirmListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_child)
        findViewById<TextView>(R.id.tv_title)!!.text = title
        findViewById<TextView>(R.id.tv_sub_title)!!.text = subTitle
        // A null list shows nothing. With filterChild set, only children whose id equals its id
        // are shown, and that can be none.
        val shown = children?.filter { filterChild == null || it.id == filterChild.id } ?: emptyList()
        val list = findViewById<RecyclerView>(R.id.recycler_view)!!
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_select_child, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // This is the same object as in the caller's list, not a copy.
                val child = shown[position]
                holder.itemView.findViewById<TextView>(R.id.tv_name)!!.text = child.name
                holder.itemView.findViewById<ImageView>(R.id.iv_check)!!.isSelected = child.selected
                holder.itemView.setOnClickListener {
                    // With filterChild set the tap is ignored, so the row keeps the selected flag
                    // it arrived with.
                    if (filterChild == null) {
                        child.selected = !child.selected
                        // Rebinding this row updates the check icon from the new flag.
                        notifyItemChanged(position)
                    }
                }
            }

            override fun getItemCount(): Int = shown.size
        }
        // Toggles made before cancel remain in the list.
        findViewById<View>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_confirm)!!.setOnClickListener {
            // The dialog is dismissed first, so the listener runs with it already closed.
            dismiss()
            mConfirmListener?.invoke()
        }
    }
}
