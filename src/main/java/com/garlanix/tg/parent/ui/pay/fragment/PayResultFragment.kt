/*
 * Shows the result screen after an order is paid: it reads an OrderPayStatus from the hosting
 * activity's intent and fills a header view with the paid amount, order and report buttons, an ad
 * banner and a recommendation title. The header sits on top of a two-column staggered list of
 * recommended articles. Ads and recommendations are loaded through PayMoneyVM LiveData. Clicks on
 * list rows go to goods, Taobao, ad or article-detail pages, each logged as a tracking event.
 * Articles seen while scrolling are gathered into articleList, which is sent as a batch exposure
 * report on each pause and cleared only when the upload succeeds.
 */
package com.garlanix.tg.parent.ui.pay.fragment

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.fragment.BaseBindingFragment
import com.garlanix.tg.parent.common.utils.BuryingPointUtils
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.common.utils.UrlUtils2
import com.garlanix.tg.parent.common.widget.ScaleRelativeLayout
import com.garlanix.tg.parent.common.widget.banner.Banner
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.databinding.FragmentPayResultBinding
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.ui.course.bean.OrderPayStatus
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity
import com.garlanix.tg.parent.ui.home.MainActivity
import com.garlanix.tg.parent.ui.home.adapter.ArticleAdapter
import com.garlanix.tg.parent.ui.home.bean.ArticleBean
import com.garlanix.tg.parent.ui.login.activity.LoginActivity
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil
import com.garlanix.tg.parent.ui.pay.viewmodel.PayMoneyVM
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils
import com.garlanix.tg.parent.utils.TaobaoUtils
import kotlin.jvm.JvmStatic

class PayResultFragment : BaseBindingFragment<PayMoneyVM, FragmentPayResultBinding>() {
    /**
     * Null when the activity intent lacks the "key_pay_result" extra; the look and order click
     * handlers force-unwrap its fields, so they assume it is present.
     */
    private var mPayStatus: OrderPayStatus? = null

    /**
     * These header views are assigned in initView; reading any of them before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var btnOrder: TextView
    lateinit var tvPrice: TextView
    lateinit var btnLook: TextView
    lateinit var mBanner: Banner
    lateinit var mTvRecommendTitle: TextView
    lateinit var mLlBannerLayout: ScaleRelativeLayout
    lateinit var mLlRecommend: LinearLayout
    /**
     * Articles that were visible while scrolling, kept without duplicates (by equals) until
     * buryingPointBath uploads them successfully.
     */
    var articleList: MutableList<ArticleBean>? = ArrayList()
    override fun getLayoutId() = R.layout.fragment_pay_result
    /**
     * mPayStatus must be read before initView, because initView uses it right away for the price
     * text and the look button's visibility.
     */
    override fun initEventAndData() {


        activity?.apply {
            // The safe cast yields null when the extra is missing, but a Serializable of another
            // type still throws ClassCastException.
            mPayStatus = intent?.getSerializableExtra("key_pay_result") as OrderPayStatus?
        }
        initView()

        // The banner is shown only for a successful response with at least one ad; on failure or
        // an empty list its visibility is left as the layout sets it.
        viewModel.getPaymentAdList()?.observe(this, {
            if (it.isSuccess) {
                if ((it.result?.adList?.size ?: 0) > 0) {
                    mLlBannerLayout.visibility = View.VISIBLE
                    mBanner.setMaiDianType(MaiDianType.SOURCE_SCHOOL_OUTSIDE)
                    mBanner.initBanner(it.result?.adList, true)
                }
            }

        })


    }

    override fun load() {
    }

    override fun onPause() {
        super.onPause()
        // Exposure reporting runs on every pause, so articles seen between pauses are sent in
        // separate batches.
        buryingPointBath()

    }

    private fun initView() {
        // Inflated with no parent so it stays detached until addHeaderView adds it to the adapter
        // further down.
        val headView = LayoutInflater.from(activity).inflate(R.layout.fragment_pay_result_header, null)
        tvPrice = headView.findViewById<TextView>(R.id.tv_price)!!
        btnOrder = headView.findViewById<TextView>(R.id.btn_order)!!
        btnLook = headView.findViewById<TextView>(R.id.btn_look)!!
        mLlBannerLayout = headView.findViewById<ScaleRelativeLayout>(R.id.rl_banner)!!
        mBanner = headView.findViewById<Banner>(R.id.banner)!!
        mLlRecommend = headView.findViewById<LinearLayout>(R.id.ll_recommend)!!
        mTvRecommendTitle = headView.findViewById<TextView>(R.id.tv_recommend_title)!!
        //订单实付金额
        tvPrice.text = mPayStatus?.amount
        // Only courseEnrollPlan 2 shows the report-course button; a missing pay status hides it.
        if (mPayStatus != null && mPayStatus?.courseEnrollPlan == 2) {
            btnLook.visibility = View.VISIBLE
        } else {
            btnLook.visibility = View.GONE
        }
        btnLook.setOnClickListener {

            // schoolId and childId are converted with toInt and semesterCode is turned into a
            // string; each !! throws if that field is null.
            val param: MutableMap<String, Any> = HashMap()
            param["schoolId"] = mPayStatus?.schoolId!!.toInt()
            param["childId"] = mPayStatus?.childId!!.toInt()
            param["semester"] = mPayStatus?.semester!!
            param["isFlutter"] = 0
            param["semesterCode"] = "" + mPayStatus?.semesterCode!!
            JumpUtil.jumpReportedCourse(requireContext(), param)

        }

        btnOrder.setOnClickListener {
            // A pay status with createType 4 and non-zero semesterCode and id opens the final
            // bill; for example createType 4 with semesterCode 0 falls through to the route-URL
            // check below.
            if (mPayStatus != null && mPayStatus?.createType == 4 && mPayStatus?.semesterCode != 0 && mPayStatus?.id != 0) {
                JumpUtil.jumpFinalBillDetail(requireContext(), mPayStatus!!)
                return@setOnClickListener
            }
            // A null intent from the route URL falls back to the order detail page keyed by
            // orderNo and courseEnrollPlan.
            val intent = RouteParseUtils.getTargetIntent(context, mPayStatus?.appActionOrderUrl)
            if (intent != null) {
                startActivity(intent)
            } else {
                JumpUtil.jumpOrderDetail(
                    requireContext(),
                    mPayStatus!!.orderNo,
                    mPayStatus?.courseEnrollPlan!!
                )
            }
        }
        // Returns to the main screen with argument 1 and finishes the host activity, so back does
        // not return to this result.
        bindingView.backPayIcon.setOnClickListener() {
            startActivity(MainActivity.getIntent(requireContext(), 1))
            activity?.finish()
        }


        val recyclerView = bindingView.recyclerView

        recyclerView?.setHasFixedSize(false)
        // Child clicks in list rows arrive here through a touch listener rather than the adapter's
        // click callback; the branch is chosen by the clicked view's id.
        recyclerView?.addOnItemTouchListener(object : OnItemChildClickListener() {

            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // getItem can return null, which the like branch guards with let and the later
                // branches handle through safe calls.
                val articleBean = mAdapter.getItem(position)
                Log.d("like", "getItem position:$position")
                when (view.id) {
                    R.id.ll_like -> {
                        // Like toggling runs inside the jumpLoginCallback callback; when the login
                        // manager reports no login, the login screen is started instead.
                        if (UserLoginManager.getInstance().isLoggedIn()) {
                            JumpUtil.jumpLoginCallback(requireActivity()) {
                                articleBean?.let {
                                    val integer = if (articleBean.isLikeBool) 2 else 1//1 点赞 2取消点赞
                                    viewModel.likeOrCollection(
                                        articleBean.sourceDataId,
                                        integer,
                                        1,
                                        articleBean.type
                                    ).observe(this@PayResultFragment) {
                                        if (it.isSuccess) {
                                            // The local like state and the row refresh change only
                                            // after the server reports success, so a failed
                                            // request leaves the row as it was.
                                            articleBean.setLikeBool()
                                            Log.d("like", "position:$position")
                                            // The header view occupies the first adapter slot, so
                                            // the data position is shifted by one to refresh the
                                            // matching row.
                                            mAdapter.notifyItemChanged(position + 1)
                                        } else {
                                            // Uses the response message if it is non-empty, else
                                            // the exception message if that is non-empty, else the
                                            // (empty) response message.
                                            val msg: String? =
                                                if (StringUtils.isEmpty(it.message)) {
                                                    if (!StringUtils.isEmpty(it.e?.message)) it.e?.message else it.message
                                                } else it.message
                                            ToastHelper.showShortToast(msg)
                                        }
                                    }

                                    // Behavior 5 is logged for a like and 6 for a cancel; it is
                                    // sent as soon as the request is issued, without waiting for
                                    // the result.
                                    buryingPoint(articleBean, if (integer == 1) 5 else 6)
                                }

                            }


                        } else {
                            startActivity(LoginActivity.getIntent(context))
                        }
                    }
                    // Every row click logs behavior 19 first, then routes: type 3 goods, then
                    // articleType 4 ads (also logged as behavior 2), then everything else to the
                    // Flutter article page.
                    R.id.rootlayout -> {
                        buryingPoint(articleBean, 19)
                        //渲染类型，0：单图，1：多图，2：大图，3：商品，4：优惠券
                        if (articleBean?.type == 3) {
                            //淘宝跳转
                            if (articleBean?.platformType == 0 || articleBean?.platformType == 1) {
                                //1商品 0 调转的商品详情
                                startActivity(
                                    GoodsDetailsAct.getIntent(
                                        activity,
                                        articleBean?.sourceDataId.toString(),
                                        "1",
                                        articleBean?.articleType?.toString(),
                                        "3",
                                        3
                                    )
                                )
                            } else if (articleBean?.platformType == 2 || articleBean?.platformType == 3) {
                                //2 优惠卷 3物料
                                if (articleBean?.couponClickUrl != null && articleBean?.couponClickUrl != ""
                                ) {
                                    // couponClickUrl is preferred when it is neither null nor
                                    // empty; otherwise coverLinkAddress is opened. platformType
                                    // values other than 0 to 3 open nothing.
                                    TaobaoUtils.openTaobaoUrl(
                                        requireActivity(),
                                        articleBean?.couponClickUrl!!
                                    )
                                } else {
                                    TaobaoUtils.openTaobaoUrl(
                                        requireActivity(),
                                        articleBean?.coverLinkAddress!!
                                    )
                                }
                            }
                        } else if (articleBean?.articleType == 4) {
                            //广告
                            buryingPoint(articleBean, 2)
                            // Jump mode "1" opens the normalized link in an external app as a new
                            // task, with any exception, such as no app to handle it, caught and
                            // printed; mode "2" uses the in-app H5 page; other values do nothing.
                            if ("1" == articleBean?.coverLinkJumpMode) {
                                try {
                                    val uri =
                                        Uri.parse(UrlUtils2.normalizeUrl(articleBean?.coverLinkAddress))
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else if ("2" == articleBean?.coverLinkJumpMode) {
                                startActivity(
                                    CommonH5ParentActivity.getBrowserIntent(
                                        context,
                                        UrlUtils2.normalizeUrl(articleBean?.coverLinkAddress)
                                    )
                                )
                            }
                        } else {
                            val map: MutableMap<String, Any?> = HashMap()

                            map["sourceDataId"] = articleBean?.sourceDataId
                            map["type"] = articleBean?.type
                            map["enterType"] = 3
                            map["discoveryBuyType"] = "1"
                            map["discoveryContentType"] = articleBean?.articleType
                            // taskId is added only when it is present and positive.
                            if (articleBean?.taskId != null && articleBean?.taskId!! > 0) {
                                map.put("taskId", articleBean?.taskId)
                            }

                            JumpUtil.jumpFlutterWithParam(
                                requireContext(),
                                "/newPlazaArticleDetails",
                                map
                            )

                        }
                    }
                }
            }
        })
        // onScrolled adds nothing to the base behavior; visible items are recorded only when the
        // scroll state changes.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)


            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 记录当前可见的文章，用于曝光上报
                val range: IntArray = findRangeStaggeredGrid(layoutManager)
                val start: Int = range[0]
                val end: Int = range[1]
                // These positions come from the layout manager and include the header, so they are
                // used directly as indexes into the data list; the check below skips -1 and any
                // index past the end of the data.
                for (i in start..end) {
                    if (i >= 0 && mAdapter.data.size > i) {
                        val articleBean = mAdapter.data[i]
                        // The contains check keeps repeats out while the list is unsent; after a
                        // successful upload clears it, the same articles can be collected and
                        // reported again.
                        if (articleList?.contains(articleBean) == false) {
                            articleList?.add(articleBean)
                        }
                    }
                }
            }

        })
        // The layout manager and adapter are attached before the header is added, and recommended
        // articles are appended later when the request returns.
        recyclerView?.layoutManager = (layoutManager)
        recyclerView?.adapter = mAdapter
        mAdapter.addHeaderView(headView)
        //type 1 首页，2订单，3详情
        val map: MutableMap<String, Any?> = HashMap()
        map["type"] = 2
        map["orderId"] = mPayStatus?.orderNo
        map["userId"] = UserLoginManager.getInstance().getUserId()
        // The map is cast to non-null values even though orderNo and userId may be null.
        viewModel.listByUserRecommend(map as Map<String, Any>).observe(this) { response ->
            //推荐文章列表
            if (response.isSuccess) {
                // The recommendation section is shown and filled only when the response has at
                // least one item; addData appends to whatever the adapter already holds.
                if ((response.result?.contentRecommendModels?.size ?: 0) > 0) {
                    //展示内容
                    mLlRecommend.visibility = View.VISIBLE
                    response.result?.contentRecommendModels?.let {
                        mAdapter.addData(it)
                    }
                    response.result?.contentRecommendTitle?.let {
                        mTvRecommendTitle.text = it
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        }

    }


    /**
     * 找到最小的那个
     */
    private fun findRange(startPos: IntArray, endPos: IntArray): IntArray {
        // Takes the smallest first position across spans and the largest last position; both
        // arrays must be non-empty. For starts [3,2] and ends [7,9] the result is [2,9].
        var minStart: Int = startPos[0]
        for (i in 1 until startPos.size) {
            if (minStart > startPos[i]) {
                minStart = startPos[i]
            }
        }

        var maxEnd: Int = endPos[0]
        for (i in 1 until endPos.size) {
            if (maxEnd < endPos[i]) {
                maxEnd = endPos[i]
            }
        }
        return intArrayOf(minStart, maxEnd)
    }


    /**
     * 瀑布式布局 需要返回的是一个数组
     */
    private fun findRangeStaggeredGrid(manager: StaggeredGridLayoutManager): IntArray {
        // Each array needs one slot per span, two for this layout manager; a span with no visible
        // item reports -1, which the loop over the range skips.
        val startPos: IntArray = IntArray(manager.spanCount)
        val endPos: IntArray = IntArray(manager.spanCount)
        manager.findFirstVisibleItemPositions(startPos)
        manager.findLastVisibleItemPositions(endPos)
        return findRange(startPos, endPos)
    }

    /**
     * Builds one tracking event for the given article with a fixed page code and event code,
     * adding labelList only when labelId is set and stamping the current time.
     */
    fun buryingPoint(item: ArticleBean?, behaviorType: Int?) {
        //type 渲染类型，0：单图，1：多图，2：大图，3：商品，4：优惠券
        //platformType 淘宝平台内容 0:商品，1:自选商品 2:小清新，3:物料，4:图片
        val param: MutableMap<String, Any?> = HashMap()
        param["behaviorType"] = behaviorType
        param["contentId"] = item?.id
        param["type"] = item?.type
        param["sourceDataId"] = item?.sourceDataId
        param["postType"] = item?.postType
        param["currentPageCode"] = "01_PaymentSuccessPage"
        param["eventCode"] =
            "APP-campus-payment-success-page-recommended-content-cover-click-event"
        if (item?.labelId != null) {
            param["labelList"] = item?.labelId
        }
        param["behaviorStartTime"] = System.currentTimeMillis()

        BuryingPointUtils.postBuryingPoint(activity, param as HashMap<String, Any>)
    }

    /**
     * Sends all collected exposures with codes 18 and 1; on failure the list is kept and retried
     * at the next pause. The !! throws if articleList has been set to null.
     */
    fun buryingPointBath() {
        //        推荐活动 页面曝光事件
        if (articleList?.size!! > 0) {
            BuryingPointUtils.postBuryingPointBatch(this, articleList, 18, 1)
                .observe(this) {
                if (it.isSuccess) {
                    articleList?.clear()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): PayResultFragment {
            return PayResultFragment()
        }
    }


    /**
     * A vertical two-column staggered layout, created once and shared by the RecyclerView and the
     * visible-range lookup in the scroll listener.
     */
    val layoutManager: StaggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
    }

    /**
     * One adapter instance serves click handling, exposure collection and recommendation loading,
     * so positions and data lookups all refer to the same list.
     */
    val mAdapter: ArticleAdapter by lazy { ArticleAdapter() }
}
