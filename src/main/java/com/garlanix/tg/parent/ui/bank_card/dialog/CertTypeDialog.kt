/*
 * Shows a bottom sheet with a snapping list of certificate types and passes the chosen entry to a
 * callback. getCertData fixes the order of CertType entries, and CertTypeAdapter shows each
 * entry's name. PagerSnapHelper makes scrolling settle on one item at a time. OK treats the first
 * visible position as the choice and closes the sheet, while Cancel closes it without calling
 * back.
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
import com.garlanix.tg.parent.ui.bank_card.model.CertType

/**
 * desc   : 证件类型
 */
object CertTypeDialog {


    /**
     * Builds a new list on every call. The OK handler indexes this same list, so the order here
     * decides which entry each position maps to.
     */
    private fun getCertData(): MutableList<CertType.Entry> {
        val data = ArrayList<CertType.Entry>()
        data.add(CertType.SFZ)
        data.add(CertType.JGZ)
        data.add(CertType.SBZ)
        data.add(CertType.HZ)
        data.add(CertType.GATTXZ)
        data.add(CertType.HKB)
        data.add(CertType.JINGGZ)
        data.add(CertType.WGJLZ)
        data.add(CertType.QT)
        data.add(CertType.WGHZ)
        return data
    }

    fun showCertTypeDialog(ctx: Context, callback: (CertType.Entry) -> Unit): BottomSheetDialog {

        val view = View.inflate(ctx, R.layout.dialog_cert_type, null)
        val btnCancel: View = view.findViewById(R.id.btn_cancel)!!
        val btnOk: View = view.findViewById(R.id.btn_ok)!!

        val certData = getCertData()
        val listItem: RecyclerView = view.findViewById(R.id.list_item)!!
        val manager = LinearLayoutManager(ctx)
        listItem.layoutManager = manager
        listItem.adapter = CertTypeAdapter(certData)
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(listItem)

        val dialog = BottomSheetDialog(ctx).apply {
            setContentView(view)
            // Because it is not cancelable, touching outside or pressing back does not close the
            // sheet; only the two buttons dismiss it.
            setCancelable(false)
        }

        dialog.show()

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        btnOk.setOnClickListener {
            // The first visible item stands for the snapped one. For example, after snapping to
            // the third entry, position 2 is read and certData[2] is passed to the callback.
            val position = manager.findFirstVisibleItemPosition()
            callback(certData[position])

            dialog.dismiss()
        }

        return dialog
    }

    class CertTypeAdapter(val data: MutableList<CertType.Entry>) : RecyclerView.Adapter<ViewHolder>() {

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val bean = data[position]
            holder.tvType.setText(bean.name)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cert_type, parent, false))
        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tvType: TextView = view.findViewById(R.id.tv_type)!!

    }

}
