/*
 * Builds a bottom sheet that lists a fixed set of certificate type entries in a snapping
 * RecyclerView. When OK is pressed it reports the entry resting at the top. getCertData supplies
 * the entries and CertTypeAdapter shows each entry's name. The OK handler maps the layout
 * manager's first visible position back into the same list.
 */
package com.garlanix.tg.parent.ui.bank_card.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.ui.bank_card.model.minShengCertType

/**
 * desc   : 民生银行证件类型, the picker of CertTypeDialog over the Minsheng certificate codes.
 */
object MinShengCertTypeDialog {

    /**
     * Builds a new list on each call, with nine entries in the order the picker shows them.
     */
    private fun getCertData(): MutableList<minShengCertType.Entry> = arrayListOf(
            minShengCertType.SFZ,
            minShengCertType.JGZ,
            minShengCertType.SBZ,
            minShengCertType.HZ,
            minShengCertType.GATTXZ,
            minShengCertType.HKB,
            minShengCertType.JINGGZ,
            minShengCertType.WGJLZ,
            minShengCertType.QT)

    fun showCertTypeDialog(ctx: Context, callback: (minShengCertType.Entry) -> Unit): BottomSheetDialog {
        val view = View.inflate(ctx, R.layout.dialog_cert_type, null)
        val certData = getCertData()
        val listItem: RecyclerView = view.findViewById(R.id.list_item)!!
        val manager = LinearLayoutManager(ctx)
        listItem.layoutManager = manager
        listItem.adapter = CertTypeAdapter(certData)
        // Snapping stops scrolling with one row aligned, which is what lets the first visible row
        // stand for the choice.
        PagerSnapHelper().attachToRecyclerView(listItem)

        val dialog = BottomSheetDialog(ctx).apply {
            setContentView(view)
            setCancelable(false)
        }
        dialog.show()

        view.findViewById<View>(R.id.btn_cancel)!!.setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.btn_ok)!!.setOnClickListener {
            val position = manager.findFirstVisibleItemPosition()
            // This is NO_POSITION (-1) when nothing is visible, for instance with an empty list.
            // Then no callback runs, but the sheet still closes.
            if (position >= 0) callback(certData[position])
            dialog.dismiss()
        }
        // The dialog is returned so the caller can also dismiss it.
        return dialog
    }

    class CertTypeAdapter(val data: MutableList<minShengCertType.Entry>) : RecyclerView.Adapter<CertTypeDialog.ViewHolder>() {

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: CertTypeDialog.ViewHolder, position: Int) {
            // Only the entry's name is shown in each row.
            holder.tvType.text = data[position].name
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CertTypeDialog.ViewHolder {
            return CertTypeDialog.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cert_type, parent, false))
        }
    }
}
