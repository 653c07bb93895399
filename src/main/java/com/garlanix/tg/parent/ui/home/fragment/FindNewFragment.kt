/*
 * Runs the discovery tab: a ViewPager with a follow page and a recommendation page under two
 * header labels, plus two timed reward tasks. The daily browse task gets a tick budget and a task
 * id from brushTime. TaskCountDownTimer then fills cpbProgress each second, pauses when the budget
 * runs out until a touch refills it, and on the final unit plays the coin animation and calls
 * completeTask. The answer task is chosen from MainActivity's fields in onResume and counted down
 * by AnswerCountDownTimer. onPause cancels both timers and clears the state that onResume
 * rebuilds.
 */
package com.garlanix.tg.parent.ui.home.fragment

import com.google.android.material.tabs.TabLayout
import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import app.device.MmkvStore
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.UriUtils
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.activity.BaseActivity
import com.garlanix.tg.parent.common.base.fragment.BaseBindingFragment
import com.garlanix.tg.parent.common.permissions.PermissionComponent
import com.garlanix.tg.parent.common.upload.VideoUploadUtil
import com.garlanix.tg.parent.common.upload.model.UploadVideoModel
import com.garlanix.tg.parent.common.upload.videoUpload.imageUpload.UploadItem
import com.garlanix.tg.parent.common.upload.videoUpload.imageUpload.UploadUtil
import com.garlanix.tg.parent.common.utils.ActivityStackUtils
import com.garlanix.tg.parent.common.utils.BuryingPointUtils
import com.garlanix.tg.parent.common.utils.CameraUtils
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.common.widget.dialog.ConfirmDialog
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.databinding.FragmentFindNewBinding
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.storage.CacheManager
import com.garlanix.tg.parent.ui.coupons.model.CouponsDialogInfo
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity
import com.garlanix.tg.parent.ui.h5.utils.ImageCompressionUtil
import com.garlanix.tg.parent.ui.home.MainActivity
import com.garlanix.tg.parent.ui.home.adapter.NamePhotoConfirmDialog
import com.garlanix.tg.parent.ui.home.bean.FindRefreshBean
import com.garlanix.tg.parent.ui.home.bean.PageNumberBean
import com.garlanix.tg.parent.ui.home.model.AnswerTaskBean
import com.garlanix.tg.parent.ui.home.model.IntegralSignTaskInfo
import com.garlanix.tg.parent.ui.home.model.IntegralSignTaskInfoNew
import com.garlanix.tg.parent.ui.home.viewmodel.FindNewVM
import com.garlanix.tg.parent.ui.home.widget.SealNumPopupWindow
import com.garlanix.tg.parent.ui.newstore.bean.CountdownBean
import com.garlanix.tg.parent.ui.newstore.bean.FindTabBean
import com.garlanix.tg.parent.ui.newstore.dialog.ChoosePhotoDialog
import com.garlanix.tg.parent.ui.newstore.dialog.ReceiveCouponDialog
import com.garlanix.tg.parent.ui.newstore.utils.DateUtils
import com.garlanix.tg.parent.ui.order.adapter.FindNewTabAdapter
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil
import com.garlanix.tg.parent.ui.coupons.activity.AllGoodsCouponActivity
import com.garlanix.tg.parent.ui.coupons.activity.CouponDetailGoodsListActivity
import com.garlanix.tg.parent.ui.setting.activity.SettingActivity
import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper
import com.garlanix.tg.parent.utils.AppCleanup
import com.garlanix.tg.parent.utils.EventBusUtils
import com.m7.imkfsdk.utils.permission.PermissionX
import com.tencent.qcloud.uikit.common.component.picture.Matisse
import com.tencent.qcloud.uikit.common.component.picture.MimeType
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FindNewFragment : BaseBindingFragment<FindNewVM, FragmentFindNewBinding>(), ITabFragment {

    override fun getLayoutId(): Int = R.layout.fragment_find_new

    /**
     * Current answer-task data from getAnswerTask or finishAnswerTask. answerTaskUI and
     * startAnswerTime do nothing while it is null, and onPause sets it back to null.
     */
    var answerTaskBean: AnswerTaskBean? = null
    /**
     * Set only when the system config reports integralSwitch "1". While it stays empty, tapping
     * either task banner does nothing in openTaskPage.
     */
    private var checkInPageUrl: String? = null

    /**
     * Seconds the answer countdown starts from. It comes from the persisted "taskTime" value when
     * that is not "0", otherwise from browseDuration, and startAnswerTime multiplies it by 1000.
     */
    private var countNum = 0
    /**
     * 1 while a daily browse task with reward left is shown, 0 after it ends. onPause reads it to
     * decide whether to log the leave event, and the delayed branch of showTaskView reschedules
     * only while it is above 0.
     */
    var dailyRewardTimes = 0

    private var indicator: MagicIndicator? = null
    var integralSignTaskInfo: IntegralSignTaskInfo? = null
    var integralSignTaskInfoNew: IntegralSignTaskInfoNew? = null
    /**
     * Set by cancelTimer before mTimer is cancelled. TaskCountDownTimer.onFinish skips hiding the
     * task bar while it is true, and every new browse timer clears it.
     */
    var isCancelTime = false
    /**
     * Answer-timer counterpart of isCancelTime: cancelAnswerTimer sets it, startAnswerCountDown
     * clears it, and AnswerCountDownTimer.onFinish calls finishTask only while it is false.
     */
    var isCancelTimer = false

    //是否完成定时器
    var isCompleteTask = false
    /**
     * True while mTimer is running. updateThresholdsTime starts a new timer only while it is
     * false, so repeated touches do not stack timers.
     */
    var isCountDown = false

    /**
     * True when answerTaskUI took its seconds from a persisted "taskTime" value rather than from
     * the task's browseDuration.
     */
    var isFindView = false
    /**
     * True between onResume and onPause; playJbMP3 stays silent outside that span.
     */
    var isPlay = false
    /**
     * True while an answer countdown runs. The String event handler calls startAnswerTime only
     * while it is false, so incoming events do not restart a running countdown.
     */
    var isStartState = false
    private var mAdapter: FindNewTabAdapter? = null
    private var mAnswerTimer: AnswerCountDownTimer? = null
    /**
     * Pages in ViewPager order: index 0 is AttentionFragment and index 1 is FindFragment. nowTitle
     * and setHeadTextStyle depend on this order.
     */
    private val mFragmentList: MutableList<Fragment> = ArrayList()

    private var mTimer: TaskCountDownTimer? = null
    private var mTvGZ: TextView? = null
    private var mTvPostMsg: TextView? = null
    private var mTvTJ: TextView? = null
    var namePhotoDialog: NamePhotoConfirmDialog? = null

    var soundPool: SoundPool? = null
    var taskId: String? = null
    /**
     * Ticks left before TaskCountDownTimer cancels itself. Each tick short of the final unit uses
     * one, and updateThresholdsTime refills it from taskThresholds.
     */
    var taskNumber = 0 //闯关秒数
    private var viewPager: ViewPager? = null
    /**
     * Page selected at start-up; the value 1 matches the initial nowTitle, so the recommendation
     * page and its refresh logic line up.
     */
    private val mCurrent = 1

    /**
     * Remaining daily-task time in milliseconds. showTaskView sets it from the server and each
     * TaskCountDownTimer tick rewrites it. updateThresholdsTime restarts the timer from it, and
     * onPause reports it in whole seconds.
     */
    var countDownTimes: Long? = 0

    //执行下一次任务前的等待时间
    var taskInterval = 1500L

    //日常搜索行为记录数据
    val buryingPointMap = HashMap<String,Any?>()

    /**
     * Fills the answer-task banner from answerTaskBean and wires its button. A persisted
     * "taskTime" other than "0" takes priority over browseDuration, and the chosen value is
     * written back so the countdown and this method agree. For a pending type 3, 4 or 5 task with
     * countNum 20, the banner reads 浏览 / 20秒 / ，可完成任务; with proportionTextFlag 1 the last part
     * becomes the proportion text in brackets. A finished task (taskStatus 1) keeps the default
     * front text and empties the other two parts.
     */
    private fun answerTaskUI() {

        answerTaskBean?.let {

            var buttonText = ""
            var frontTextStr = "已完成任务，继续答题吧!"
            var middleTextStr: String
            var endTextStr: String


            val taskTime =  MmkvStore.getString("taskTime","0")


            if(taskTime=="0") {
                countNum = it.browseDuration

                isFindView = false
            } else {
                // The stored value must be a whole number, because toInt throws on anything else.
                countNum = taskTime!!.toInt()
                isFindView = true
            }

            MmkvStore.put("taskTime",countNum.toString())

            if (it.taskStatus==1) {
                buttonText = ""
                middleTextStr = ""
                endTextStr = ""
            } else {
                endTextStr = "，可完成任务"
                if (it.type == 5 || it.type == 3 ||it.type == 4) {
                    frontTextStr = "浏览"
                    middleTextStr = "${countNum}秒"
                } else if (it.type == 6) {
                    if(it.userTaskStatus == 1){
                        buttonText = ""
                        middleTextStr = ""
                        endTextStr = ""
                    } else {
                        frontTextStr = "还需评论${it.latestUserTaskResidueCommentTimes}篇"
                        middleTextStr = ""
                    }
                } else {
                    frontTextStr = ""
                    middleTextStr = ""
                    endTextStr = ""
                }
                if (it.proportionTextFlag == 1) {
                    endTextStr = "(${it.proportionText})，可完成任务"
                }

            }


            // The button is hidden only when all three flags are 0 or below. It reads 继续 when
            // keepOnFlag is the only positive flag, and 去答题 whenever userTaskStatus or
            // toAnswerFlag is positive.
            if (it.userTaskStatus <= 0 && it.keepOnFlag <= 0 && it.toAnswerFlag <= 0) {
                bindingView.goButtonText.visibility = View.GONE
            } else {
                bindingView.goButtonText.visibility = View.VISIBLE
                buttonText = if (it.userTaskStatus <= 0 && it.toAnswerFlag <= 0) {
                    "继续"
                } else {
                    "去答题"
                }
            }

            bindingView.frontText.text = frontTextStr
            bindingView.middleText.text = middleTextStr
            bindingView.endText.text = endTextStr
            bindingView.goButtonText.text = buttonText

            // Sets the index_find_jump cache entry before leaving the page. Unfinished type 6
            // tasks with jumpType 1 open the Flutter article page, taking the ids from the query
            // of randomUrl, and nothing opens when randomUrl is empty. Every other case opens
            // goAnswerJumpLinks in the H5 activity.
            bindingView.goButtonText.setOnClickListener { _ ->

                CacheManager.getInstance()
                    .put(
                        "index_find_jump", "true"
                    )
                if(it.type == 6 && it.jumpType == 1 && it.userTaskStatus != 1){
                    if(it.randomUrl != ""){
                        val map = getQueryParams(Uri.parse(it.randomUrl))
                        JumpUtil.jumpFlutterWithParam(
                            requireContext(), "/newPlazaArticleDetails", HashMap<String, Any?>().apply {
                                put("sourceDataId", map?.get("sourceDataId"))
                                put("type", map?.get("type"))
                                put("enterType", 1)
                                put("discoveryBuyType", "1")
                                put("atTaskId", map?.get("atTaskId"))
                            }
                        )
                    }
                } else {
                    startActivity(
                        CommonH5ParentActivity.getBrowserIntent(
                            activity, it.goAnswerJumpLinks
                        )
                    )
                }

            }
        }
    }


    /**
     * Reports the finished browse unit for taskId and decides what follows. If the returned info
     * still has reward left (noRewardFlag 0), the next unit starts after 2000 ms from the new
     * currentRemainBrowseTime, with the bar prefilled to max minus remaining; unit 30 with 12
     * remaining gives progress 18. Otherwise the stored task id becomes 0, the cached
     * integralSignTaskId is removed and the sign-up banner replaces the task bar. A failed call
     * leaves the UI unchanged.
     */
    fun completeTask() {
        viewModel.completeIntegralTaskNew(taskId).observe(this) {
            if (it.isSuccess) {
                integralSignTaskInfoNew = it.result
                isCompleteTask = true
                if (integralSignTaskInfoNew != null && integralSignTaskInfoNew!!.noRewardFlag == 0) {
                    bindingView.signUpLayout.visibility = View.GONE
                    handler.postDelayed({
                        dailyRewardTimes = 1
                        CacheManager.getInstance().put("integralSignTaskId", taskId)
                        // showTaskView resets the bar to 0 first, so setting the max and the
                        // prefill has to come after this call.
                        showTaskView(false, true)
                        bindingView.cpbProgress.max = integralSignTaskInfoNew?.unitBrowseTime!!
                        if (integralSignTaskInfoNew?.currentRemainBrowseTime != integralSignTaskInfoNew?.unitBrowseTime) {
                            bindingView.cpbProgress.setProgress(
                                bindingView.cpbProgress.max - integralSignTaskInfoNew?.currentRemainBrowseTime!!,
                                false
                            )
                        }
                    }, 2000)
                } else {
                    //每日闯关任务结束清算当前数据，重新调用接口，重置任务ID等数据
                    MmkvStore.put("taskId",0)
                    dailyRewardTimes = 0
                    CacheManager.getInstance().remove("integralSignTaskId")
                    bindingView.dailyIntegralTaskLayout.visibility = View.GONE
                    bindingView.signUpLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Refreshes whichever page is shown. On the recommendation page, a logged-in user also gets an
     * eventType 2 record through the shared buryingPointMap. Delivery uses EventBus's default
     * posting thread, and the posted strings also reach this fragment's own String subscriber.
     */
    @Subscribe
    fun eventMessage(bean: FindRefreshBean){
        if(nowTitle==1) {

            if(UserLoginManager.getInstance().isLoggedIn) {
                buryingPointMap["eventType"] = 2
                BuryingPointUtils.buryingPoint(this,buryingPointMap as HashMap<String, Any>)
            }
            EventBus.getDefault().post("推荐刷新")
        } else {
            EventBus.getDefault().post("关注刷新")
        }
    }

    /**
     * Reports the elapsed answer task for MainActivity's browse task id. On success it redraws the
     * banner from the returned bean and starts the next countdown if the conditions in
     * startAnswerTime hold.
     */
    fun finishTask() {
        (activity as MainActivity).let {
            viewModel.finishAnswerTask(it.getBrowseTaskId().toString()).observe(this) {
                if (it.isSuccess) {
                    answerTaskBean = it.result
                    answerTaskUI()
                    startAnswerTime()
                }
            }
        }
    }


    /**
     * Whole values lose their fraction and other values keep one rounded decimal: 12.0 gives "12"
     * and 2.5 gives "2.5". String.format without a locale uses the device locale, so the decimal
     * separator may be a comma.
     */
    fun formatNumber(number: Double): String {
        return if (number % 1 == 0.0) {
            // 如果是整数，则直接返回整数
            number.toInt().toString()
        } else {
            // 如果是小数，则保留一位小数
            String.format("%.1f", number)
        }
    }


    /**
     * Copies the query parameters of uri into a map, skipping empty names and empty values, so
     * "?a=1&b=" gives {a=1}. A repeated name keeps only its first value. A null uri gives an empty
     * map, so the result is not null even though the type allows it.
     */
    fun getQueryParams(uri: Uri?): HashMap<String, String>? {
        val params = HashMap<String, String>()
        if (uri != null) {
            val queryNameIterator: Iterator<String> = uri.queryParameterNames.iterator()
            while (queryNameIterator.hasNext()) {
                val paramKey = queryNameIterator.next()
                if (StringUtils.isEmpty(paramKey)) {
                    continue
                }
                val paramValue = uri.getQueryParameter(paramKey)
                if (StringUtils.isEmpty(paramValue)) {
                    continue
                }
                params[paramKey] = paramValue!!
            }
        }
        return params
    }


    /**
     * Loads the daily browse task in two steps. brushTime supplies the tick budget, used for both
     * taskNumber and taskThresholds, and the task id, which is also stored in MmkvStore. A task id
     * of "-1" shows the sign-up banner. Otherwise getIntegralTaskInfoNew sets the balance text and
     * the +unitAward text, then either starts the countdown at once or clears the task state the
     * way completeTask does. A failed brushTime call stores task id 0.
     */
    fun getIntegralTaskInfoByTaskId() {
        viewModel.brushTime()
            .observe(this) {
                if (it.isSuccess) {
                    // These !! calls throw if the response has no result, brushTime or taskId.
                    taskNumber = it.result?.brushTime!!.toInt()
                    taskThresholds = taskNumber
                    taskId = it.result?.taskId!!.toString()

                    MmkvStore.put("taskId",it.result?.taskId)

                    if (taskId != "-1") {
                        viewModel.getIntegralTaskInfoNew(taskId).observe(this) {
                            if (it.isSuccess) {
                                integralSignTaskInfoNew = it.result
                                bindingView.jbNumberText.text = formatBalance(integralSignTaskInfoNew?.balance!!)
                                jbText = "+" + it.result?.unitAward
                                if (integralSignTaskInfoNew != null && integralSignTaskInfoNew!!.noRewardFlag == 0) {
                                    bindingView.signUpLayout.visibility = View.GONE
                                    dailyRewardTimes = 1
                                    CacheManager.getInstance().put("integralSignTaskId", taskId)
                                    // Same order as in completeTask: showTaskView zeroes the bar,
                                    // so the max and the prefill must follow it.
                                    showTaskView(false, true)
                                    bindingView.cpbProgress.max = integralSignTaskInfoNew?.unitBrowseTime!!
                                    if (integralSignTaskInfoNew?.currentRemainBrowseTime != integralSignTaskInfoNew?.unitBrowseTime) {
                                        bindingView.cpbProgress.setProgress(
                                            bindingView.cpbProgress.max - integralSignTaskInfoNew?.currentRemainBrowseTime!!,
                                            false
                                        )
                                    }
                                } else {
                                    //每日闯关任务结束清算当前数据，重新调用接口，重置任务ID等数据
                                    MmkvStore.put("taskId",0)
                                    dailyRewardTimes = 0
                                    CacheManager.getInstance().remove("integralSignTaskId")
                                    bindingView.dailyIntegralTaskLayout.visibility = View.GONE
                                    bindingView.signUpLayout.visibility = View.VISIBLE
                                }
                            }
                        }
                    } else {
                        bindingView.dailyIntegralTaskLayout.visibility = View.GONE
                        bindingView.signUpLayout.visibility = View.VISIBLE
                    }

                } else {
                    MmkvStore.put("taskId",0)
                }
            }
    }


    /**
     * Sets up the listeners, the coin sound, the two pages and the indicator, then loads the
     * check-in page URL. Registering with EventBus comes first, and onDestroy undoes it.
     */
    override fun initEventAndData() {
        EventBusUtils.register(this)

        viewPager = view?.findViewById(R.id.view_pager_find)
        indicator = view?.findViewById(R.id.indicator_find)
        mTvPostMsg = view?.findViewById(R.id.mTvPostMsg)
        mTvGZ = view?.findViewById(R.id.mTvGZ)
        mTvTJ = view?.findViewById(R.id.mTvTJ)

        bindingView.searchText.setOnClickListener{
            CacheManager.getInstance()
                .put(
                    "index_find_jump", "true"
                )
            val buryingPointMap = HashMap<String,Any?>()
            buryingPointMap["eventCode"] = "search-button-click-event"
            buryingPointMap["currentPageCode"] = "01_DiscoveryPage"
            BuryingPointUtils.buryingPointUserAnalysis(ActivityStackUtils.currentActivity() as LifecycleOwner,buryingPointMap as HashMap<String, Any>)
            JumpUtil.jumpFlutter(requireContext(), "/discoverSearch")
        }

        // Each finger-down on the page refills the tick budget and restarts a paused browse
        // countdown. Returning false passes the touch on to the child views.
        bindingView.findNewLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    updateThresholdsTime()
                }
                return false
            }
        })

        // The pool is built once per fragment instance with room for 5 streams. API 21 and above
        // use the builder with media audio attributes; older versions use the deprecated
        // constructor.
        if (soundPool == null) {
            //5.0以上
            if (Build.VERSION.SDK_INT >= 21) {
                val builder =
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(
                        AudioAttributes.CONTENT_TYPE_MUSIC
                    ).build()
                soundPool = SoundPool.Builder().setMaxStreams(5).setAudioAttributes(builder).build()
            } else {
                soundPool = SoundPool(5, AudioManager.STREAM_MUSIC, 0)
            }
        }
        //jb是金币收入音频
        soundId = soundPool!!.load(requireContext(), R.raw.jb, 1)

        // Tapping the label of the page already shown asks that page to refresh over EventBus;
        // tapping the other label switches pages. mTvTJ below follows the same pattern for page 1.
        mTvGZ?.setOnClickListener {
            if (nowTitle == 0) {
                EventBus.getDefault().post("关注刷新")
            } else {
                setHeadTextStyle(1)
                viewPager?.setCurrentItem(0)
                nowTitle = 0
            }
        }

        mTvTJ?.setOnClickListener {
            if (nowTitle == 1) {
                EventBus.getDefault().post("推荐刷新")
            } else {
                setHeadTextStyle(2)
                viewPager?.setCurrentItem(1)
                nowTitle = 1
            }
        }

        // Posting is gated on the blocked status. "0" hides the include view and continues to
        // toSendPost. Any other value shows the popup with the blocked time, and both of its
        // buttons do nothing. A failed request only shows its message.
        mTvPostMsg?.setOnClickListener {

            viewModel.getBlockedAccount()
                .observe(this) {
                    if (!it.isSuccess) {
                        ToastHelper.showShortToast(it.message)
                        return@observe
                    }
                    if ("0" == it.result?.blockedStatus) {
                        if (bindingView.include.visibility == View.VISIBLE) bindingView.include.visibility = View.GONE
                        toSendPost()
                    } else {
                        val window: SealNumPopupWindow =
                            SealNumPopupWindow(requireContext(), bindingView.include, "提示", it.result?.blockedTime ?: "", "取消", "确定")
                        window.setIClickConfirmListener(object : SealNumPopupWindow.IClickConfirmListener {
                            override fun onClick() {
                            }
                        })
                        window.setIClickCancelListener(object : SealNumPopupWindow.IClickCancelListener {
                            override fun onClick() {
                            }
                        })
                    }
                }
        }

        bindingView.signUpLayout.setOnClickListener {
            openTaskPage()
        }

        bindingView.dailyIntegralTaskLayout.setOnClickListener {
            openTaskPage()
        }

        // The order of these two calls fixes the page indexes; see mFragmentList.
        mFragmentList.add(AttentionFragment())
        mFragmentList.add(FindFragment())

        mAdapter =
            FindNewTabAdapter(
                childFragmentManager,
                requireContext(),
                mFragmentList
            )

        // Coin APNG loaded from assets. apngImage is shown when a browse unit completes and hidden
        // when the rise animation ends.
        val loader = AssetStreamLoader(context,"images/jinbi.png")
        val apngDrawable = APNGDrawable(loader)
        bindingView.apngImage.setImageDrawable(apngDrawable)

        viewPager?.setAdapter(mAdapter)
        // Keeping every page offscreen (2 here) stops the ViewPager from destroying the follow or
        // recommendation page when switching.
        viewPager?.setOffscreenPageLimit(mFragmentList.size)
        // Both the indicator background and its line are transparent, so the selection shows only
        // through the title colours and the header labels.
        indicator?.setBackgroundColor(Color.parseColor("#00000000"))
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mAdapter!!.count
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = SizeUtils.dp2px(0f).toFloat()
                indicator.roundRadius = 2f
                indicator.lineWidth = SizeUtils.dp2px(30f).toFloat()
                indicator.lineHeight = SizeUtils.dp2px(3f).toFloat()
                indicator.setColors(Color.parseColor("#00000000"))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = mAdapter!!.getPageTitle(index)
                simplePagerTitleView.normalColor = Color.parseColor("#FF333333")
                simplePagerTitleView.selectedColor = Color.parseColor("#0064F4")
                simplePagerTitleView.textSize = 18f
                simplePagerTitleView.setOnClickListener { viewPager?.setCurrentItem(index) }
                return simplePagerTitleView
            }
        }
        indicator?.setNavigator(commonNavigator)
        ViewPagerHelper.bind(indicator, viewPager)
        // The page change listener is added after this call, so the initial selection does not
        // pass through onPageSelected; nowTitle already starts at 1 to match.
        viewPager?.setCurrentItem(mCurrent)
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Position 0 maps to header style 1 and position 1 to style 2. The new index is
            // broadcast as a PageNumberBean, and viewPagerFindView is hidden only on the follow
            // page.
            override fun onPageSelected(position: Int) {
                setHeadTextStyle(position + 1)
                EventBus.getDefault().post(PageNumberBean(position))
                nowTitle = position
                if (position == 0) {
                    bindingView.viewPagerFindView.visibility = View.GONE
                } else {
                    bindingView.viewPagerFindView.visibility = View.VISIBLE
                }
            }
        })

        // The URL is kept only while integralSwitch is "1"; a failed or switched-off response
        // leaves checkInPageUrl as it was.
        viewModel
            .getSystemConfi()
            .observe(this) {
            val data = it.result
            if ("1" == data?.integralSwitch) {
                checkInPageUrl = data?.checkInPageUrl
            }
        }
    }

    /**
     * Opens the check-in H5 page when a URL is known, recording click source 4 and the
     * index_find_jump flag first. With no URL, the tap is ignored.
     */
    private fun openTaskPage() {
        if (!StringUtils.isEmpty(checkInPageUrl)) {
            SPUtils.getInstance().put("clickSource", 4)
            CacheManager.getInstance().put("index_find_jump", "true")
            startActivity(CommonH5ParentActivity.getBrowserIntent(context, checkInPageUrl, "ParentTerminal"))
        }
    }

    /**
     * Requests the suggested nickname, then shows the confirmation dialog. Confirming posts the
     * chosen avatar and nickname: status 1 closes the dialog and opens the media chooser in
     * submitInfo, while any other status only closes it. Tapping the avatar requests storage and
     * camera permission and ignores the outcome here. The dialog's own picks come back through
     * onActivityResult with codes 3001 and 3002.
     */
    fun namePhotoDialog() {
        showLoadingDialog("")
        viewModel.getPostNickname().observe(this) {
            dismissLoadingDialog()
            if (it.isSuccess) {
                namePhotoDialog = NamePhotoConfirmDialog(this, it.result)
                namePhotoDialog?.setIClickConfirmListener(object : NamePhotoConfirmListener() {
                    override fun onClick(mPhotoHead: String?, mNickName: String?) {
                        showLoadingDialog("")
                        viewModel.postconfirmUserInfo(mPhotoHead, mNickName).observe(this@FindNewFragment) {
                            dismissLoadingDialog()
                            if (it.isSuccess) {
                                val status = it.result?.status
                                if (status == 1) {
                                    namePhotoDialog?.dismiss()
                                    submitInfo()
                                } else {
                                    namePhotoDialog?.dismiss()
                                }
                            } else {
                                ToastUtils.showLong(it.e?.message)
                            }
                        }
                    }

                    override fun onClickAvatar() {
                        PermissionComponent.requestStorageAndCamera(requireContext()) { _, _, _, _ -> }
                    }
                })
                namePhotoDialog?.show()
            } else {
                ToastUtils.showLong(it.e?.message)
            }
        }
    }

    //记录拍照视频路径
    val RECORD_VIDEO = 101
    /**
     * Photo file path returned by CameraUtils.takeCamera. The request-code 0 branch of
     * onActivityResult compresses and uploads it when it is not empty.
     */
    var mCurrentPhotoPath = ""
    /**
     * Request code passed to Matisse in submitInfo; its result carries the chosen paths under
     * extra_result_selection_path.
     */
    var mCurrentVideoCode = 10003

    /**
     * Created on first use with the fragment's context at that moment; the same dialog is then
     * reused on every later resume.
     */
    val receiveCouponDialog: ReceiveCouponDialog by lazy { ReceiveCouponDialog(context) }

    /**
     * Handles only RESULT_OK results. Codes 3001 and 3002 go to the name/photo dialog. Code 0
     * compresses and uploads the camera photo. RECORD_VIDEO resolves the returned URI to a file
     * and uploads it as video. mCurrentVideoCode handles the Matisse pick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == 3001 || requestCode == 3002) {
                namePhotoDialog?.onActivityResult(requestCode,resultCode,intent)
            } else if (requestCode == 0) {
                if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
                    val listTemp = java.util.ArrayList<String>()
                    showLoadingDialog("")
                    context?.let {
                        ImageCompressionUtil.lubanCompression(it, mCurrentPhotoPath) {
                            dismissLoadingDialog()
                            UploadUtil.uploadOne(this, UploadItem(it), FindNewFragmentPublishSingle(this, listTemp))
                        }
                    } }
            } else if (requestCode == RECORD_VIDEO) {
                if(intent?.data != null){
                    val uri = intent?.data
                    val path = UriUtils.uri2File(uri).getAbsolutePath()

                    videoUpload(path)
                }
            } else if (requestCode == mCurrentVideoCode) {
                val imagePath: ArrayList<String>? =
                    intent?.getStringArrayListExtra("extra_result_selection_path")
                val listTemp = java.util.ArrayList<String>()

                // The media type is judged from the first path only. If it is an image, every path
                // is compressed and uploaded as an image; otherwise only the first path is
                // uploaded, as a video.
                if (imagePath != null) {
                    if (imagePath.size > 0) {
                        if (ImageUtils.isImage(imagePath[0])) {
                            for (index in 0 until imagePath.size) {
                                context?.let {
                                    ImageCompressionUtil.lubanCompression(it, imagePath[index]) {
                                        dismissLoadingDialog()
                                        // Each compressed image is uploaded on its own. The
                                        // handler receives its index, the full path list and a
                                        // shared list for collecting results.
                                        UploadUtil.uploadOne(this, UploadItem(it), FindNewFragmentPublishMulti(this, index, imagePath, listTemp))
                                    }
                                }
                            }

                        } else {
                            videoUpload(imagePath[0])
                        }
                    }
                }
            }
        }
    }

    /**
     * Unregisters from EventBus and frees the sound pool loaded in initEventAndData before the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        EventBusUtils.unregister(this)
        AppCleanup.getVideoDir()
        soundPool?.release()
        super.onDestroy()
    }

    /**
     * Triggers a reload of the daily task when the bean carries a task id. A successful brushTime
     * response replaces taskId with its own value, so the bean's id lasts only until then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEven(bean: FindTabBean?) {
        if (bean != null) {
            if (!StringUtils.isEmpty(bean.taskId)) {
                taskId = bean.taskId
                getIntegralTaskInfoByTaskId()
            }
        }
    }

    /**
     * Stops both timers and tears down the per-visit state. cancelTimer runs first so
     * countDownTimes is stable before it is reported. The leave event (eventType 6) is logged only
     * for a daily task still in progress. MainActivity's jump fields are zeroed, so the next
     * onResume shows no answer task unless they are set again. The remaining time goes to
     * stopUserGradientTask in whole seconds, so 12500 ms becomes "12". taskId is cleared only
     * after that call has used it.
     */
    override fun onPause() {
        super.onPause()
        cancelTimer()
        isPlay = false

        //发送离开落地页埋点
        if(dailyRewardTimes>0 && !isCompleteTask) {
            buryingPointMap["eventType"] = 6
            BuryingPointUtils.buryingPoint(this,buryingPointMap as HashMap<String, Any>)
        }
        cancelAnswerTimer()
        (activity as MainActivity).let {
            it.setJumpType(0)
            it.setBrowseTaskId(0)
            it.setType(0)
            it.setOpenType(0)
        }
        isStartState = false

        if (countDownTimes!! > 0) {
            if (UserLoginManager.getInstance().isLoggedIn) {
                viewModel.stopUserGradientTask(
                    taskId.toString(), (countDownTimes!!/1000).toString()
                ).observe(this) {}
            }
        }

        answerTaskBean = null
        taskId = null
        MmkvStore.put("taskTime","0")

        (activity as MainActivity).let {
            it.showUserGuidePopup(false)
        }
    }

    /**
     * Rebuilds what onPause cleared. The answer banner loads for MainActivity type 5, or type 6
     * with jumpType 2, and its countdown starts only when openType is 1. The daily task bar stays
     * hidden until getIntegralTaskInfoByTaskId decides. Logged-in users also get the ban check
     * and, 1500 ms later, the coupon dialog.
     */
    override fun onResume() {
        super.onResume()
        isPlay = true

        CacheManager.getInstance().putLong("browsing_start_time_key",System.currentTimeMillis())

        (activity as MainActivity).let { mainActivity ->
            if(mainActivity.getType() == 5 || (mainActivity.getType() == 6 && mainActivity.getJumpType() == 2)) {
                viewModel.getAnswerTask(mainActivity.getBrowseTaskId().toString()).observe(this) {
                    if (it.isSuccess) {
                        bindingView.answerTaskLayout.visibility = View.VISIBLE
                        answerTaskBean = it.result
                        answerTaskUI()
                        if (mainActivity.getOpenType() == 1) {
                            startAnswerTime()
                        }
                    }
                }
            } else {
                bindingView.answerTaskLayout.visibility = View.GONE
            }



            if (bindingView.dailyIntegralTaskLayout.visibility == View.VISIBLE) {
                bindingView.dailyIntegralTaskLayout.visibility = View.GONE
            }

            viewModel
                .getUserGuidePopupShow(1)
                .observe(this) {
                    // The guide popup is shown only when the result is an explicit true.
                    if (it.isSuccess && it.result != null && it.result == true) {
                        mainActivity.showUserGuidePopup(true)
                    }
                }
        }

        if (UserLoginManager.getInstance().isLoggedIn) {

            getIntegralTaskInfoByTaskId()

            viewModel.getBannedAccount(UserLoginManager.getInstance().loginInfo.id.toString())
                .observe(this) {
                    // Ban status "1" shows the ban notice, whose confirm button opens customer
                    // service; any other result hides the include view.
                    if (it.isSuccess && "1" == it.result?.bannedStatus) {
                        val window: SealNumPopupWindow = SealNumPopupWindow(
                            requireContext(), bindingView.include, "封号处理说明 ",
                            it.result?.bannedTime ?: "", "", "联系客服"
                        )
                        window.setIClickConfirmListener(object : SealNumPopupWindow.IClickConfirmListener {
                            override fun onClick() {
                                CustomerHelper.login(requireActivity())
                            }
                        })
                        window.setBannedAccountContent(it.result?.bannedTime ?: "")
                    } else {
                        if (bindingView.include.visibility == View.VISIBLE) bindingView.include.visibility = View.GONE
                    }
                }

            // The 1500 ms delay uses a fresh Handler rather than the handler field, and onPause
            // does not remove it.
            Handler().postDelayed({
                viewModel.getCouponsDialogInfo("1").observe(this) {
                    if (it.isSuccess) {
                        receiveCouponDialog.setContent(it.result)
                        receiveCouponDialog.show()
                        receiveCouponDialog.setOnDialogClickListener(object : ReceiveCouponDialog.OnDialogClickListener {
                            override fun onReceiveClick(info: CouponsDialogInfo?) {
                                receiveCoupon(info!!)
                            }

                            override fun onUseClick(info: CouponsDialogInfo?) {
                                CacheManager.getInstance().put("index_find_jump", "true")
                                // Product type "0" opens the all-goods coupon list; otherwise,
                                // when info is present, it opens the goods list for this coupon.
                                if ("0" == info?.productType) {
                                    startActivity(Intent(context, AllGoodsCouponActivity::class.java))
                                } else if (info != null) {
                                    startActivity(CouponDetailGoodsListActivity.getIntent(context, info.id, info.userCouponId))
                                }
                            }
                        })
                    }
                }
            }, 1500)
        } else {
            if (bindingView.include.visibility == View.VISIBLE) bindingView.include.visibility = View.GONE
        }
    }

    /**
     * Plays the coin sound once at full volume on both channels, with priority 0, no loop and
     * normal rate, and only while the page is resumed.
     */
    fun playJbMP3() {
        if(isPlay){
            soundPool!!.play(soundId, 1f, 1f, 0, 0, 1f)
        }
    }

    /**
     * Posts a single behaviorType 22 record for the hosting activity.
     */
    fun postBuryingPoint() {
        val params = HashMap<String,Any>()
        params["behaviorType"] = 22
        BuryingPointUtils.postBuryingPoint(activity, params)
    }

    /**
     * Claims the coupon by its id and ignores a coupon without one. On success, the dialog's
     * button switches to 去使用 with the returned data.
     */
    fun receiveCoupon(couponsDialogInfo: CouponsDialogInfo) {
        couponsDialogInfo.id?.let { id ->
            viewModel.getActivityCouponInfo("1", id).observe(this) {
                if (it.isSuccess) {
                    ToastHelper.showToast("领取成功")
                    receiveCouponDialog.setTvHandle("去使用", it.result)
                }
            }
        }
    }

    /**
     * Highlights one header label. Style 1 makes mTvGZ (follow page) dark at 18sp and mTvTJ grey
     * at 16sp; style 2 does the reverse; any other value changes nothing. Callers pass the page
     * index plus 1.
     */
    fun setHeadTextStyle(type: Int) {
        when (type) {
            1 -> {
                mTvTJ?.let {
                    it.setTextColor(Color.parseColor("#9CA1AA"))
                    it.setTextSize(16f)
                }

                mTvGZ?.let {
                    it.setTextColor(Color.parseColor("#08162B"))
                    it.setTextSize(18f)
                }
            }

            2 -> {
                mTvTJ?.let {
                    it.setTextColor(Color.parseColor("#08162B"))
                    it.setTextSize(18f)
                }
                mTvGZ?.let {
                    it.setTextColor(Color.parseColor("#9CA1AA"))
                    it.setTextSize(16f)
                }
            }

            else -> {

            }
        }
    }

    /**
     * Sets the bar to the countdown from integralSignTaskInfo without animation. It reads
     * integralSignTaskInfo rather than integralSignTaskInfoNew, and throws if that countdown is
     * null.
     */
    fun showCompleteTask(coinCount: String?) {
        bindingView.cpbProgress.setProgress(integralSignTaskInfo?.countdown!!.toFloat(), false)
    }

    /**
     * With isDelayed true, it only schedules a non-delayed call after taskInterval (1500 ms), and
     * only while dailyRewardTimes is positive. Otherwise it shows the task bar, derives
     * countDownTimes by passing currentRemainBrowseTime plus one to DateUtils.getMillsTime, resets
     * the bar to 0 and, if asked, starts the countdown.
     */
    fun showTaskView(isDelayed: Boolean, isCountDownRightNow: Boolean) {
        if (isDelayed) {
            if (dailyRewardTimes > 0) {
                handler.postDelayed({
                    LogUtils.dTag("showTaskView", "--dailyRewardTimes--" + dailyRewardTimes)
                    showTaskView(false, true)
                }, taskInterval)
            }
        } else {
            bindingView.dailyIntegralTaskLayout.visibility = View.VISIBLE
            countDownTimes = DateUtils.getMillsTime(
                (integralSignTaskInfoNew?.currentRemainBrowseTime!! + 1).toString()
            )
            bindingView.cpbProgress?.setProgress(0f, false)
            if (isCountDownRightNow) {
                startCountDown(countDownTimes!!)
            }
        }
    }

    /**
     * Values below 99999 print as they are. From 99999 up, the balance is divided by 10000 in
     * integer arithmetic before formatNumber sees it, so the fraction is already gone: 123456
     * gives "12万+" and 99999 gives "9万+".
     */
    fun formatBalance(balance: Int): String {
        var returnStr = ""
        if(balance < 99999) {
            returnStr = balance.toString()
        } else {
            returnStr = formatNumber((balance / 10000).toDouble()) + "万+"
        }
        return returnStr
    }

    /**
     * Starts the answer countdown only for task types 3, 4 and 5, and only while taskStatus is 0
     * and countNum is positive; countNum 30 starts a 30000 ms timer.
     */
    fun startAnswerTime() {

        if(answerTaskBean == null || (answerTaskBean?.type != 5 && answerTaskBean?.type != 3 && answerTaskBean?.type != 4)){
            return
        }

        if (countNum > 0 && answerTaskBean?.taskStatus   == 0) {
            startAnswerCountDown((countNum * 1000).toLong())
        }
    }

    /**
     * Runs after the login check in jumpLoginCallback. A confirmed profile (status 1) goes
     * straight to the media chooser; otherwise the nickname/avatar dialog comes first. Error code
     * 40001 shows a dialog whose confirm button clears the login and opens settings; other errors
     * are shown as a toast.
     */
    fun toSendPost() {
        JumpUtil.jumpLoginCallback(requireActivity()) {
            showLoadingDialog("")
            viewModel.isConfirmUserInfo().observe(this) {
                dismissLoadingDialog()
                if (it.isSuccess) {
                    val needConfirm = it.result != null && it.result!!.status == 1
                    if (needConfirm) {
                        submitInfo()
                    } else {
                        namePhotoDialog()
                    }
                } else {
                    if (40001 == it.code) {
                        ConfirmDialog(requireContext(), "提示", it.e?.message ?: "", "").apply {
                            setOnConfirmListener {
                                UserLoginManager.getInstance().clearLoginInfo()

                                startActivity(SettingActivity.getIntent(context))
                            }
                        }.show()
                    } else {
                        ToastUtils.showLong(it.e?.message)
                    }
                }
            }
        }
    }

    /**
     * Refills the tick budget. When reward is left and no timer is running, it also starts a new
     * TaskCountDownTimer from the remaining countDownTimes. It is called on touch and on the 刷新阈值
     * event, and the refill happens even when no timer starts.
     */
    fun updateThresholdsTime() {
        taskNumber = taskThresholds

        if (integralSignTaskInfoNew?.noRewardFlag == 0) {
            if (!isCountDown) {
                isCountDown = true
                isCompleteTask = false
                isCancelTime = false
                mTimer = TaskCountDownTimer(countDownTimes!!, 1000)
                mTimer!!.start()
            }
        }
    }

    /**
     * Tick budget restored on each touch; it stays 15 until brushTime replaces it.
     */
    var taskThresholds = 15
    /**
     * Reward text, such as "+" followed by unitAward, that startAnimation shows. It is set when
     * the task info loads.
     */
    var jbText = ""

    /**
     * 自定义定时器
     */
    private inner class TaskCountDownTimer  //参数：总时长，每隔多少毫秒执行一次
        (millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        // Runs when the full time elapses without a cancel. The task bar is hidden only if the run
        // was not cancelled and taskId is empty.
        override fun onFinish() {
            isCountDown = false

            if (!isCancelTime && StringUtils.isEmpty(
                    taskId
                )
            ) {
                bindingView.dailyIntegralTaskLayout.visibility = View.GONE
            }
        }

        // Turns the remaining time into seconds done. With unitBrowseTime 10 and 4500 ms left,
        // 4500/1000 is 4, so progress is 10 - 4 + 1 = 7 and countDownTimes becomes (10 - 7) * 1000
        // = 3000. Each tick short of the final unit uses one of taskNumber; once that reaches 0,
        // the next tick cancels the timer, pausing progress until a touch. When progress reaches
        // the unit, the reward runs: animation, sound, completeTask and the raised balance text.
        override fun onTick(millisUntilFinished: Long) {
            if (taskNumber > 0) {
                bindingView.cpbProgress.max = integralSignTaskInfoNew?.unitBrowseTime!!
                val number: Long = bindingView.cpbProgress.max - millisUntilFinished / 1000 + 1
                bindingView.cpbProgress.setProgress(number, false)
                if (number.toInt() != integralSignTaskInfoNew?.unitBrowseTime!!) {
                    taskNumber--
                }
                countDownTimes = (integralSignTaskInfoNew?.unitBrowseTime!! - number) * 1000
                if (number.toInt() == integralSignTaskInfoNew?.unitBrowseTime!!) {
                    //完成任务的标识
                    isCompleteTask = true
                    //执行动画
                    startAnimation()
                    //播放金币声音
                    playJbMP3()
                    completeTask()
                    bindingView.apngImage.visibility = View.VISIBLE
                    bindingView.jbNumberText.text = formatBalance(integralSignTaskInfoNew?.balance!!+integralSignTaskInfoNew?.unitAward!!)
                }
            } else {
                cancelTimer()
            }
        }

    }

    /**
     * Shows the reward text and moves it up 24 dp over 1500 ms, hiding the coin image when the
     * move ends. 2500 ms after the start, a 1000 ms fade-out runs. Each stage checks isAdded
     * because the delays can outlast the fragment's attachment.
     */
    private fun startAnimation() {
        //检查Fragment是否仍然附加到Activity
        if (!isAdded) {
            return
        }
        bindingView.mTvSS.text = jbText
        bindingView.mTvSS.visibility = View.VISIBLE
        bindingView.mTvSS.alpha = 1f
        // 计算金币动画的最终位置
        val finalY =
            -24 * resources.getDisplayMetrics().density
        // 创建金币动画
        val translateAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(bindingView.mTvSS, "translationY", finalY)
        translateAnimator.duration = 1500
        val handler = Handler()
        handler.postDelayed({
            //检查Fragment是否仍然附加到Activity
            if (!isAdded) {
                return@postDelayed
            }
            val alphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(bindingView.mTvSS, "alpha", 1f, 0f)
            alphaAnimator.duration = 1000
            alphaAnimator.addListener(FindNewFragmentAnimationListener(this))
            alphaAnimator.start()
        }, 2500)

        translateAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                //检查Fragment是否仍然附加到Activity
                if (!isAdded) {
                    return
                }
                bindingView.apngImage.setVisibility(View.GONE)
            }
        })

        // 启动动画
        translateAnimator.start()
    }


    /**
     * Cancels the answer timer if there is one and marks it cancelled, so
     * AnswerCountDownTimer.onFinish skips finishTask.
     */
    fun cancelAnswerTimer() {
        if (mAnswerTimer != null) {
            mAnswerTimer!!.cancel()
            isCancelTimer = true
        }
    }

    /**
     * Replaces any running answer timer so only one counts down, then marks the countdown as
     * started and not cancelled.
     */
    private fun startAnswerCountDown(countDownTimes: Long) {
        cancelAnswerTimer()
        mAnswerTimer = AnswerCountDownTimer(countDownTimes)
        mAnswerTimer!!.start()
        isStartState = true
        isCancelTimer = false
    }

    /**
     * Stops the browse timer if one was ever created and marks the run as cancelled and no longer
     * counting.
     */
    fun cancelTimer() {
        if (mTimer != null) {
            isCancelTime = true
            mTimer!!.cancel()
            isCountDown = false
        }
    }

    /**
     * Cancels any previous browse timer, clears the completion and cancel flags, and starts a
     * fresh timer of countDownTimes ms that ticks every second.
     */
    private fun startCountDown(countDownTimes: Long) {
        cancelTimer()
        isCountDown = true
        isCompleteTask = false
        isCancelTime = false
        mTimer = TaskCountDownTimer(countDownTimes, 1000)
        mTimer!!.start()
    }

    /**
     * Answer countdown that ticks every second. Each tick writes the remaining seconds to the
     * banner and to MmkvStore "taskTime", so 29400 ms shows 29秒 and stores "29". On finish it
     * reports the task unless cancelled and resets "taskTime" to "0".
     */
    private inner class AnswerCountDownTimer(millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000) {
        override fun onFinish() {
            if (!isCancelTimer) {
                finishTask()
            }
            isStartState = false
            MmkvStore.put("taskTime","0")
        }

        override fun onTick(millisUntilFinished: Long) {
            bindingView.middleText.text = (millisUntilFinished / 1000).toString() + "秒"
            MmkvStore.put("taskTime",(millisUntilFinished / 1000).toString())
        }

    }


    /**
     * Id returned by SoundPool.load in initEventAndData; it is -1 until then.
     */
    var soundId = -1
    /**
     * Index of the page shown, 0 for AttentionFragment and 1 for FindFragment. The header clicks
     * and onPageSelected keep it in step.
     */
    var nowTitle = 1 //是否是关注
    /**
     * Created with the fragment and used for the 2000 ms restart in completeTask and the delayed
     * branch of showTaskView. Nothing here removes its pending callbacks.
     */
    var handler: Handler = Handler()

    /**
     * Receives every String posted on EventBus, including the refresh strings this fragment posts
     * itself. 刷新阈值 refills the tick budget. Any string also starts the answer countdown when none
     * is running and the conditions in startAnswerTime hold.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEven(bean: String) {
        if (bean == "刷新阈值") updateThresholdsTime()
        if(!isStartState) {
            startAnswerTime()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEven(bean: CountdownBean?) {
    }

    override fun load() {

    }


    override fun getTab(): String {
        return "find_new"
    }

    override fun getFragment(): Fragment {
        return this
    }

    /**
     * Login checks, login opening and tab selection are all delegated to TabFragmentHelper.
     */
    override fun isLogin(): Boolean {
        return TabFragmentHelper.checkLogin(this)
    }

    override fun handleLogin() {
        TabFragmentHelper.openLoginActivity(this)
    }

    override fun onTabSelect(tab: TabLayout.Tab) {
        TabFragmentHelper.selectTab(this, tab)
    }


    /**
     * Shows the media chooser with three actions. Choosing from the gallery needs storage
     * permission and opens Matisse with per-media-type limits (9, 1), returning on
     * mCurrentVideoCode. Taking a photo first asks for camera permission through
     * FindNewFragmentTakePhotoPermission; if it is already granted, the camera path goes into
     * mCurrentPhotoPath. Recording video requests all permissions, then the camera if it is still
     * missing, and runs FindNewFragmentVideoCapture once granted.
     */
    fun submitInfo() {
        ChoosePhotoDialog.Builder(context).setADListener(object :
            ChoosePhotoDialog.Builder.ADListener {
            override fun onChoosePhotoAndVideoClick(view: ChoosePhotoDialog?) {
                PermissionComponent.requestStorage(activity) { isGranted, _, _, _ ->
                    if (isGranted) {
                        Matisse.from(this@FindNewFragment).choose(MimeType.ofAll()).countable(false)
                            .maxSelectablePerMediaType(9, 1)
                            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).thumbnailScale(0.85f)
                            .imageEngine(GlideEngine()).forResult(mCurrentVideoCode)
                    } else {
                        ToastUtils.showLong("请允许存储权限后再使用")
                    }
                }
            }

            override fun onTakePhotoClick(popupWindow: ChoosePhotoDialog?) {

                if (!PermissionX.isGranted(this@FindNewFragment.context, Manifest.permission.CAMERA)) {
                    PermissionComponent.requestCamera(activity, com.permissionx.guolindev.PermissionX.init(requireActivity()), FindNewFragmentTakePhotoPermission(this@FindNewFragment))
                } else {
                    mCurrentPhotoPath = CameraUtils.takeCamera(this@FindNewFragment)
                }
            }

            override fun onVideoClick(popupWindow: ChoosePhotoDialog?) {

                PermissionComponent.requestAllPermissions(activity) {

                        if (!PermissionX.isGranted(this@FindNewFragment.context, Manifest.permission.CAMERA)) {

                            PermissionComponent.requestCamera(activity, com.permissionx.guolindev.PermissionX.init(requireActivity())) { granted, _, _ ->
                                if (granted) {
                                    FindNewFragmentVideoCapture(this@FindNewFragment)()
                                }
                            }
                        } else {
                            FindNewFragmentVideoCapture(this@FindNewFragment)()
                        }
                }


            }

            override fun onClose() {}
        }).setText("").build().show()

    }

    /**
     * Passes the path to AppCleanup.uploadVideo. In its callback, it shows the loading dialog and
     * uploads the path it receives, with FindNewFragmentVideoUploadResult handling the outcome.
     */
    fun videoUpload(selectedPath: String) {

        AppCleanup.uploadVideo(requireActivity() as BaseActivity, selectedPath) { path ->

            showLoadingDialog("")

            VideoUploadUtil.upload(this@FindNewFragment, UploadVideoModel(path), FindNewFragmentVideoUploadResult(this@FindNewFragment))

        }
    }

    /**
     * Factory with no arguments; the fragment reads nothing from its arguments bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance(): FindNewFragment {
            return FindNewFragment()
        }
    }

}
