/*
 * Shows the coupons attached to a goods detail as a read-only list. It reads an optional
 * serialized NewsDetailsBean under "goodsBean" and copies its vpOrderUserCouponModels into a new
 * list. An absent bean or list gives an empty list. load() is empty, so nothing is fetched and the
 * list is fixed at creation.
 */
package com.garlanix.tg.parent.ui.coupons.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.fragment.BaseBindingFragment
import com.garlanix.tg.parent.common.utils.FragmentArgs
import com.garlanix.tg.parent.databinding.FragmentGoodsDetailCouponsListBinding
import com.garlanix.tg.parent.ui.coupons.adapter.GoodDetailCouponsDescItemAdapter
import com.garlanix.tg.parent.ui.coupons.viewmodel.CouponsVM
import com.garlanix.tg.parent.ui.newstore.bean.NewsDetailsBean
import com.garlanix.tg.parent.ui.newstore.bean.VpOrderUserCouponModels
import com.garlanix.tg.parent.utils.EventBusUtils

class GoodsDetailCouponsListFragment : BaseBindingFragment<CouponsVM, FragmentGoodsDetailCouponsListBinding>() {
    override fun getLayoutId() = R.layout.fragment_goods_detail_coupons_list

    override fun initEventAndData() {
        val args = FragmentArgs.get(this)
        var bean : NewsDetailsBean?
        if (args.containsKey("goodsBean")) {
            // A value under this key that is not a NewsDetailsBean makes the cast throw.
            bean = args.getSerializable("goodsBean") as NewsDetailsBean
        }else{
           bean = null
        }
        // A fresh list is handed to the adapter, so it never shares the bean's own list.
        val data = ArrayList<VpOrderUserCouponModels>()
        bean?.vpOrderUserCouponModels?.let {
            data.addAll(it)
        }
        val adapter = GoodDetailCouponsDescItemAdapter(data)
        bindingView.recyclerView?.layoutManager = LinearLayoutManager(context)
        bindingView.recyclerView?.adapter = adapter
    }

    /**
     * Intentionally empty: all data comes from the arguments.
     */
    override fun load() {
    }

    companion object {
        fun newInstance(param1: Bundle): Fragment {
            val fragment = GoodsDetailCouponsListFragment()
            fragment.arguments = param1
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusUtils.unregister(this)
    }

}
