package com.garlanix.tg.parent.ui.coupons.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.activity.BaseBindingAct
import com.garlanix.tg.parent.databinding.ActivityCouponsMgrListBinding
import com.garlanix.tg.parent.ui.coupons.fragment.CouponsMgrListFragment
import com.garlanix.tg.parent.ui.coupons.viewmodel.CouponsVM
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * "My coupons": one CouponsMgrListFragment tab per coupon status (unused "0", used "1", expired
 * "2"); the index given to getIntent picks the first tab shown.
 */
class CouponsMgrListActivity : BaseBindingAct<CouponsVM, ActivityCouponsMgrListBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupons_mgr_list)
        viewModel = ViewModelProvider(this).get(CouponsVM::class.java)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar?.title = "我的优惠券"
        toolbar?.setNavigationOnClickListener { finish() }

        bindingView.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount() = STATUSES.size
            override fun getItem(position: Int): Fragment =
                CouponsMgrListFragment.newInstance(STATUSES[position])
        }
        val navigator = CommonNavigator(this)
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = TITLES.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = SimplePagerTitleView(context)
                title.text = TITLES[index]
                title.normalColor = Color.parseColor("#08162B")
                title.selectedColor = Color.parseColor("#0064F4")
                title.setOnClickListener { bindingView.viewPager.currentItem = index }
                return title
            }
            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
        }
        bindingView.indicator.navigator = navigator
        ViewPagerHelper.bind(bindingView.indicator, bindingView.viewPager)
        val index = intent.getIntExtra(EXTRA_INDEX, 0)
        if (index in STATUSES.indices) bindingView.viewPager.currentItem = index
    }

    companion object {
        private const val EXTRA_INDEX = "index"
        private val STATUSES = arrayOf("0", "1", "2")
        private val TITLES = arrayOf("未使用", "已使用", "已过期")

        @JvmStatic
        fun getIntent(context: Context, index: Int): Intent =
            Intent(context, CouponsMgrListActivity::class.java).putExtra(EXTRA_INDEX, index)
    }
}
