/*
 * Lets the user pick a new delivery address for an order and submit it. The order's address and id
 * come from the host activity's intent; if that address has no province, the order detail is
 * fetched to fill it in. The saved-address list is loaded into `mAdapter`, and `mSelectAddress` is
 * set by a list item click, by the adapter's check callback, or by an `AddressBean` event. Submit
 * sends the selection to `modifyAddress`; on success it posts a `ModifyAddressBean` and finishes
 * the activity. Opening `ChooseAddressActivity` sets `isRefresh`, so `onResume` reloads the list
 * and re-selects the current choice.
 */
package com.garlanix.tg.parent.ui.newstore.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.fragment.BaseBindingFragment
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.databinding.FragmentModifyAddressBinding
import com.garlanix.tg.parent.ui.newstore.activity.ChooseAddressActivity
import com.garlanix.tg.parent.ui.newstore.adapter.ModifyAddressSelectAdapter
import com.garlanix.tg.parent.ui.newstore.bean.AddressBean
import com.garlanix.tg.parent.ui.newstore.viewmodel.AddressVM
import com.garlanix.tg.parent.ui.order.model.ModifyAddressBean
import com.garlanix.tg.parent.ui.order.model.OrderDetailBean
import com.garlanix.tg.parent.utils.EventBusUtils
import com.pelratro.soft.httplibrary.bean.Pager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ModifyAddressFragment : BaseBindingFragment<AddressVM, FragmentModifyAddressBinding>() {
    private val layoutId: Int = R.layout.fragment_modify_address

    /**
     * Address shown at the top; it comes from the intent extra or from `getOrderDetailInfo`.
     */
    var mAddressModelBean: OrderDetailBean.AddressModelBean? = null

    /**
     * Holds 0 when the intent has no "key_order_id", because 0 is the default passed to
     * `getIntExtra`; the detail fetch runs only for values above 0.
     */
    var mOrderId: Int? = null

    /**
     * The address to submit. While it is null, submit only shows a toast.
     */
    var mSelectAddress: AddressBean? = null

    /**
     * Set just before `ChooseAddressActivity` starts, and cleared in `onResume` after it triggers
     * one reload.
     */
    var isRefresh: Boolean = false

    val mAdapter: ModifyAddressSelectAdapter by lazy { ModifyAddressSelectAdapter() }

    val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Only stores the address and does not touch the adapter. The list shows it as selected after
     * the next `loadAddressList`, which `onResume` runs when `isRefresh` is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(selectAddressBean: AddressBean?) {
        if (null == selectAddressBean) {
            return
        }
        this.mSelectAddress=selectAddressBean
    }

    override fun initEventAndData() {
        // Registration here is paired with unregistration in `onDestroyView`.
        EventBusUtils.register(this)

        activity?.intent?.let {
            mAddressModelBean =
                it.getSerializableExtra("key_order_address") as OrderDetailBean.AddressModelBean?
            mOrderId = it.getIntExtra("key_order_id", 0)
        }

        initView()

        // An address with an empty province counts as missing. For example, with no address extra
        // and order id 0, nothing is shown and no request is made.
        if (null != mAddressModelBean && !StringUtils.isEmpty(mAddressModelBean?.province)) {
            showInfo()
        } else {
            if (null != mOrderId && mOrderId!! > 0) {
                viewModel.getOrderDetailInfo(mOrderId!!).observe(this, {
                    if (it.isSuccess) {
                        mAddressModelBean = it.result?.addressModel
                        showInfo()
                    }
                })
            }

        }

        bindingView.mgrAddressText.setOnClickListener {
            isRefresh = true
            startActivity(Intent(activity, ChooseAddressActivity::class.java))
        }
        loadAddressList()
    }

    override fun load() {
    }

    private fun initView() {
        // Uses `requireView`, so `initView` must run only after the fragment's view exists, as it
        // does from `initEventAndData`.
        requireView().findViewById<TextView>(R.id.txt_toolbar_title)?.text = "修改地址"
        requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
            ?.setNavigationOnClickListener { activity?.finish() }
        bindingView.recyclerView.layoutManager = layoutManager
        bindingView.recyclerView.adapter = mAdapter
        bindingView.recyclerView.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                mAdapter.setSelected(position, mAdapter.getItem(position));
            }
        })

        // Stores the address only when it becomes checked; unchecking leaves the earlier value in
        // `mSelectAddress`.
        mAdapter.setCheck { boo, it ->
            if (boo) {
                mSelectAddress = it
            }
        }

        bindingView.submitLayout.setOnClickListener {
            if (null != mSelectAddress) {
                // These keys and values form the request body for `modifyAddress`. The order id
                // may be null, and each address field is read from `mSelectAddress`.
                val map: MutableMap<String, Any?> = HashMap()
                map["vpOrderId"] = mOrderId
                map["consignee"] = mSelectAddress?.name
                map["phone"] = mSelectAddress?.phone
                map["address"] = mSelectAddress?.address
                map["provinceCode"] = mSelectAddress?.provinceCode
                map["cityCode"] = mSelectAddress?.cityCode
                map["areaCode"] = mSelectAddress?.areaCode
                // This callback reads `mSelectAddress` again when the response arrives, so the
                // posted event carries whatever is selected at that time.
                viewModel.modifyAddress(map).observe(this, {
                    if (it.isSuccess) {
                        ToastHelper.showShortToast("修改地址成功")
                        EventBus.getDefault().post(
                            ModifyAddressBean(
                                mSelectAddress!!.name,
                                mSelectAddress!!.phone,
                                mSelectAddress!!.address,
                                mSelectAddress!!.province,
                                mSelectAddress!!.city,
                                mSelectAddress!!.area
                            )
                        )
                        activity?.finish()
                    }
                })
            } else {
                ToastHelper.showShortToast("请先选择新的收货地址")
            }

        }


    }


    fun loadAddressList() {
        viewModel.getAddressList().observe(this, {
            if (it.isSuccess) {
                // Clearing first makes each reload replace the list rather than append to it.
                if (mAdapter.data.size > 0) {
                    mAdapter.data.clear()
                }
                it.result?.let {
                    mAdapter.addData(it.list)
                    if (null != mSelectAddress) {
                        // Re-select the previously chosen address in the reloaded list
                        for (i in 0 until it.list.size) {
                            // An entry matches only if address, area, city, province, phone and
                            // name are all equal. Only the first match is selected: if two entries
                            // match on all six fields, only index 0 or the lower index is marked.
                            val matched = with(it.list[i] as AddressBean) {
                                address.equals(mSelectAddress!!.address)
                                    && area.equals(mSelectAddress!!.area)
                                    && city.equals(mSelectAddress!!.city)
                                    && province.equals(mSelectAddress!!.province)
                                    && phone.equals(mSelectAddress!!.phone)
                                    && name.equals(mSelectAddress!!.name)
                            }
                            if (matched) {
                                mAdapter.setSelected(i, mAdapter.getItem(i))
                                break
                            }
                        }
                    }
                }
                // Needed because `data.clear()` changes the backing list directly without
                // notifying the adapter.
                mAdapter.notifyDataSetChanged()
            }
        })

    }


    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            isRefresh = false
            loadAddressList()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBusUtils.unregister(this)
    }

    fun showInfo() {
        // Joins province, city, area and address with no separators, so the display reads as one
        // continuous string.
        bindingView.addressText.text =
            mAddressModelBean?.province + mAddressModelBean?.city + mAddressModelBean?.area + mAddressModelBean?.address
        bindingView.nameText.text = mAddressModelBean?.name
        bindingView.phoneText.text = mAddressModelBean?.phone
    }

    companion object {
        /**
         * Creates the fragment with no arguments; its data comes from the host activity's intent
         * in `initEventAndData`.
         */
        @JvmStatic
        fun newInstance(): ModifyAddressFragment =
            ModifyAddressFragment()

    }
}
