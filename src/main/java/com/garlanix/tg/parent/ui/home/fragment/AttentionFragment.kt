/*
 * Shows a paged list of content items in a RecyclerView and routes every row action through
 * AttentionVM or out to other screens. initEventAndData registers the fragment on the event bus
 * and wires child-click, row-click, scroll and touch listeners, and onDestroy unregisters it.
 * Successful like, collect and comment changes are written into the clicked item and refresh one
 * row with a payload. Most navigation first writes the "index_find_jump" cache flag. nowPage, set
 * by PageNumberBean events, decides whether pause and resume also toggle visible videos, and
 * refreshItemIndex/refreshItem let a later AttentionBusBean event flip the like state of the row
 * last opened.
 */
package com.garlanix.tg.parent.ui.home.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.fragment.BaseBindingLoadMoretFragment
import com.garlanix.tg.parent.common.social.SocialType
import com.garlanix.tg.parent.common.utils.BuryingPointUtils
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.common.utils.UrlUtils2
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.databinding.FragmentAttentionPageBinding
import com.garlanix.tg.parent.flutter.bean.IsLoginEvent
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.network.ErrorFactory
import com.garlanix.tg.parent.storage.CacheManager
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity
import com.garlanix.tg.parent.ui.h5.model.WebPageShare
import com.garlanix.tg.parent.ui.h5.utils.BrowserUtils
import com.garlanix.tg.parent.ui.home.activity.MyHomePageActivity
import com.garlanix.tg.parent.ui.home.adapter.AttentionAdapter
import com.garlanix.tg.parent.ui.home.bean.ArticleBean
import com.garlanix.tg.parent.ui.home.bean.AttentionBusBean
import com.garlanix.tg.parent.ui.home.bean.AttentionContentList
import com.garlanix.tg.parent.ui.home.bean.PageNumberBean
import com.garlanix.tg.parent.ui.home.viewmodel.AttentionVM
import com.garlanix.tg.parent.ui.login.activity.LoginActivity
import com.garlanix.tg.parent.ui.newstore.bean.CountdownBean
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil
import com.garlanix.tg.parent.ui.video.widght.AttentionCommentListPopupWindow
import com.garlanix.tg.parent.utils.EventBusUtils
import com.garlanix.tg.parent.utils.JzvdStdVolume
import com.garlanix.tg.parent.utils.VideoScrollUtils
import com.garlanix.tg.parent.utils.dialog.ShareDialog
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import java.util.HashMap
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Paging, mRecyclerView, currentPageSize, load(), onLoadingSucceed and the loading dialog are
 * inherited from BaseBindingLoadMoretFragment; getAdapter hands it the same mAdapter that every
 * listener here reads and updates.
 */
class AttentionFragment : BaseBindingLoadMoretFragment<AttentionVM, FragmentAttentionPageBinding>() {

    /**
     * Set to true on the first qualifying scroll and never reset in this class, so CountdownBean
     * is posted at most once per fragment instance.
     */
    private var isScroll = false
    /**
     * Overwritten each time scrolling goes idle with whatever VideoScrollUtils.findVolumeVideo
     * finds in the visible range.
     */
    private var currentVideoPlayer: JzvdStdVolume? = null
    private var mScrollState = 0
    /**
     * Created on first access; the base class and all listeners share this one instance.
     */
    val mAdapter by lazy {
        AttentionAdapter()
    }

    override fun getAdapter(): BaseQuickAdapter<*, *>? = mAdapter

    override fun initEventAndData() {
        super.initEventAndData()
        // Pairs with the unregister in onDestroy; the @Subscribe methods below receive events only
        // between the two.
        EventBusUtils.register(this)
        mRecyclerView?.run {
            // Tells RecyclerView that adapter changes do not change its own size, so item updates
            // avoid a full layout request.
            setHasFixedSize(true)
        }

        mRecyclerView?.addOnItemTouchListener(object :
            OnItemChildClickListener() {
            override fun onSimpleItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // The item is looked up by adapter position and may be null, which is why most
                // reads below use safe calls.
                val item = mAdapter.getItem(position)
                when (view?.id) {
                    R.id.mIvLike, R.id.mTvLikeNumber -> {
                        // The second argument is 1 when isLike is 0 and 2 for any other value; the
                        // third argument is 1 here and 2 in the collect branch, and the result is
                        // observed with this fragment as lifecycle owner.
                        viewModel.likeOrCollection(
                            item?.sourceDataId,
                            if (item?.isLike == 0) 1 else 2,
                            1,
                            item?.type
                        ).observe(this@AttentionFragment) {
                            // The item is flipped from its state at click time: isLike 1 becomes 0
                            // with the count lowered and behavior 6, anything else becomes 1 with
                            // the count raised and behavior 5; for example isLike 0 and likeCount
                            // 12 becomes 1 and 13.
                            if (it.isSuccess) {
                                if (item?.isLike == 1) {
                                    item.isLike = 0
                                    item.likeCount = item.likeCount - 1
                                    buryingPoint(item, 6)
                                } else {
                                    item?.isLike = 1
                                    item?.likeCount = item?.likeCount!! + 1
                                    buryingPoint(item, 5)
                                }

                                // The "like" payload reaches the adapter's payload-aware bind for
                                // this row only.
                                mAdapter.notifyItemChanged(position, "like")
                            } else {
                                // Shows the result message when non-empty, else the exception's
                                // message when that is non-empty, else the empty result message.
                                ToastHelper.showShortToast(
                                    if (StringUtils.isEmpty(it.message)) {
                                        if (StringUtils.isEmpty(it.e?.message)) {
                                            it.message
                                        } else {
                                            it.e?.message
                                        }
                                    } else {
                                        it.message
                                    }
                                )
                            }
                        }
                    }

                    // Mirrors the like branch with third argument 2, isCollect and
                    // collectionsCount, and behavior codes 9 for collecting and 10 for
                    // uncollecting.
                    R.id.mIvCollect, R.id.mTvCollectNumber -> {
                        viewModel.likeOrCollection(
                            item?.sourceDataId,
                            if (item?.isCollect == 0) 1 else 2,
                            2,
                            item?.type
                        ).observe(this@AttentionFragment) {
                            if (it.isSuccess) {
                                if (item?.isCollect == 1) {
                                    item.isCollect = 0
                                    item.collectionsCount = item.collectionsCount - 1
                                    buryingPoint(item, 10)
                                } else {
                                    item?.isCollect = 1
                                    item?.collectionsCount = item?.collectionsCount!! + 1
                                    buryingPoint(item, 9)
                                }
                                mAdapter.notifyItemChanged(position, "collect")
                            } else {
                                ToastHelper.showShortToast(
                                    if (StringUtils.isEmpty(it.message)) {
                                        if (StringUtils.isEmpty(it.e?.message)) {
                                            it.message
                                        } else {
                                            it.e?.message
                                        }
                                    } else {
                                        it.message
                                    }
                                )
                            }
                        }
                    }

                    R.id.mIvHead, R.id.mTvName, R.id.mTvPublishTime -> {
                        CacheManager.getInstance().put("index_find_jump","true")
                        // Opens the author's page with authorUserId converted to Long and a fixed
                        // 0 as third argument.
                        MyHomePageActivity.startAct(
                            requireContext(),
                            item?.authorUserId?.toLong(), 0
                        )
                    }

                    R.id.mIvMore -> {
                        // Every callback below uses the item and position captured from this
                        // click, not the index the dialog passes back.
                        val mDailog = ShareDialog(requireContext(), position)
                        mDailog.show()
                        mDailog.setShareListener(object : ShareDialog.ShareOnClick {
                            override fun shareWx(position: Int) {
                                // The share payload comes from the item's join fields; the circle
                                // share builds the same payload and differs only in SocialType,
                                // and mShareListener drives the loading dialog.
                                val share = WebPageShare()
                                share.thumb = item?.joinCoverPhoto
                                share.content = item?.joinContent
                                share.title = item?.joinTitle
                                share.url = item?.joinUrlNew
                                CacheManager.getInstance().put("index_find_jump","true")

                                BrowserUtils.share(
                                    requireActivity(),
                                    mShareListener,
                                    SocialType.WECHAT,
                                    share
                                )
                                mDailog.dismiss()
                            }

                            override fun shareWxPyq(position: Int) {
                                val share = WebPageShare()
                                share.thumb = item?.joinCoverPhoto
                                share.content = item?.joinContent
                                share.title = item?.joinTitle
                                share.url = item?.joinUrlNew
                                CacheManager.getInstance().put("index_find_jump","true")
                                BrowserUtils.share(
                                    requireActivity(),
                                    mShareListener,
                                    SocialType.CIRCLE,
                                    share
                                )
                                mDailog.dismiss()
                            }

                            override fun cancelAttention(position: Int) {
                                // Passes 0 as third argument to homepageFollow for the author; the
                                // dialog closes only on success, but load() reloads the list after
                                // either outcome.
                                viewModel.homepageFollow(
                                    getUserId(),
                                    item!!.authorUserId.toLong(), 0
                                ).observe(this@AttentionFragment) {
                                    if (it.isSuccess) {
                                        ToastHelper.showToast("取消成功")
                                        mDailog.dismiss()
                                    } else {

                                        ToastHelper.showShortToast(it.e?.message)
                                    }
                                    load()
                                }
                            }

                            // Removes the list item at the position the dialog was opened for
                            override fun loseInterest(index: Int) {
                                // Only on success is the dialog closed, the captured position
                                // removed from the adapter and behavior 11 posted for the captured
                                // item.
                                viewModel.plazaBlockPost(
                                    item!!.sourceDataId,
                                    item.type
                                ).observe(this@AttentionFragment) {
                                    if (it.isSuccess) {
                                        ToastHelper.showToast("反馈成功")
                                        mDailog.dismiss()
                                        mAdapter.remove(position)
                                        buryingPoint(item, 11)
                                    } else {
                                        ToastHelper.showShortToast(it.e?.message)
                                    }
                                }
                            }

                            override fun inform(position: Int) {
                                CacheManager.getInstance().put("index_find_jump","true")
                                // Opens the Flutter report route with type 1 and the item's
                                // sourceDataId, then closes the dialog without waiting for a
                                // result.
                                JumpUtil.jumpFlutterWithParam(
                                    requireContext(),
                                    "/squareReportPage",
                                    HashMap<String, Any?>().apply {
                                        put("type", 1)
                                        put("reportId", item?.sourceDataId)
                                    })
                                mDailog.dismiss()
                            }

                        })

                    }

                    R.id.mTvContext -> {
                        // Records the row so a later AttentionBusBean event can find it; the
                        // whole-row click below records it the same way.
                        refreshItemIndex = position
                        refreshItem = item
                        CacheManager.getInstance().put("index_find_jump","true")
                        // articleType 4 opens coverLinkAddress: jump mode 1 in an external app as
                        // a new task, mode 2 in the in-app browser, and any other mode does
                        // nothing; every other type opens the Flutter detail route.
                        if (item?.articleType == 4) {
                            buryingPoint(item, 2)
                            if (item?.coverLinkJumpMode == 1) {
                                // startActivity throws when no app handles the URI; the exception
                                // is caught and only printed, so the click then has no visible
                                // effect.
                                try {
                                    val uri: Uri =
                                        Uri.parse(UrlUtils2.normalizeUrl(item.coverLinkAddress))
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    intent.flags =
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else if (item?.coverLinkJumpMode == 2) {
                                startActivity(
                                    CommonH5ParentActivity.getBrowserIntent(
                                        context,
                                        UrlUtils2.normalizeUrl(item?.coverLinkAddress)
                                    )
                                )
                            }
                        } else {
                            // enterType 1 and discoveryBuyType "0" are fixed values;
                            // discoveryContentType carries the item's articleType.
                            JumpUtil.jumpFlutterWithParam(
                                requireContext(),
                                "/newPlazaArticleDetails",
                                HashMap<String, Any?>().apply {
                                    put("sourceDataId", item?.sourceDataId)
                                    put("type", item?.type)
                                    put("enterType", 1)
                                    put("discoveryBuyType", "0")
                                    put("discoveryContentType", item?.articleType)
                                })
                        }
                    }

                    R.id.mIvComment,
                    R.id.mTvCommentNumber -> {
                        // Comments need a logged-in user; otherwise the flag is set and
                        // LoginActivity is opened instead of the popup.
                        if (UserLoginManager.getInstance().isLoggedIn) {
                            val commentPopupList = AttentionCommentListPopupWindow(
                                requireContext(),
                                item!!.sourceDataId,
                                item.commentsCount,
                                item.authorName,
                                position,
                                item.type, item,this@AttentionFragment
                            )
                            // The popup reports count changes: type 1 adds comNumber and any other
                            // type subtracts it, then the row at the popup's position is refreshed
                            // with the "comments" payload.
                            commentPopupList.setComment(object : AttentionCommentListPopupWindow.Comment {
                                override fun commentItem(position: Int, type: Int, comNumber: Int) {

                                    if (type == 1) {
                                        item.commentsCount = item.commentsCount + comNumber
                                    } else {
                                        item.commentsCount = item.commentsCount - comNumber
                                    }
                                    mAdapter.notifyItemChanged(position, "comments")
                                }
                            })
                            commentPopupList.show()
                        } else {
                            CacheManager.getInstance().put("index_find_jump","true")
                            startActivity(LoginActivity.getIntent(context))

                        }

                    }
                }
            }
        })

        // Whole-row clicks repeat the mTvContext logic above, so both paths must be changed
        // together to keep the same behavior.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var  item = mAdapter.getItem(position)
            refreshItemIndex = position
            refreshItem = item
            CacheManager.getInstance().put("index_find_jump","true")
            if (item?.articleType == 4) {
                buryingPoint(item, 2)
                if (item?.coverLinkJumpMode == 1) {
                    try {
                        val uri: Uri =
                            Uri.parse(UrlUtils2.normalizeUrl(item.coverLinkAddress))
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (item?.coverLinkJumpMode == 2) {
                    startActivity(
                        CommonH5ParentActivity.getBrowserIntent(
                            context,
                            UrlUtils2.normalizeUrl(item.coverLinkAddress)
                        )
                    )
                }
            } else {
                JumpUtil.jumpFlutterWithParam(
                    requireContext(),
                    "/newPlazaArticleDetails",
                    HashMap<String, Any?>().apply {
                        put("sourceDataId", item?.sourceDataId)
                        put("type", item?.type)
                        put("enterType", 1)
                        put("discoveryBuyType", "0")
                        put("discoveryContentType", item?.articleType)
                    })
            }
        }

        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The cast requires a LinearLayoutManager; any other layout manager throws
                // ClassCastException here and in onScrolled.
                val mLinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Only when scrolling stops is a video chosen, by passing the visible
                        // position range, the player view id and the row container id.
                        currentVideoPlayer = VideoScrollUtils.findVolumeVideo(
                            recyclerView, R.id.video_player,
                            mLinearLayoutManager.findFirstVisibleItemPosition(),
                            mLinearLayoutManager.findLastVisibleItemPosition(),
                            R.id.mRlAll
                        )

                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.d("find","dy:$dy")
                val mLinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager


                // Zero vertical movement skips the release check; any vertical scroll passes the
                // visible range and 0.2f to releaseIfOffscreen.
                if (dy != 0) {
                    VideoScrollUtils.releaseIfOffscreen(
                        mLinearLayoutManager.findFirstVisibleItemPosition(),
                        mLinearLayoutManager.findLastVisibleItemPosition(),
                        0.2f
                    )
                }

                if (UserLoginManager.getInstance().isLoggedIn) {


                    // Needs a logged-in user and a downward step above 3 pixels: dy 2 does
                    // nothing, while dy 5 posts CountdownBean once and locks isScroll.
                    if (dy > 3 && !isScroll) {
                        isScroll = true
                        EventBus.getDefault().post(CountdownBean())
                    }
                }
            }
        })

        // Returning false leaves the event unconsumed so the RecyclerView still scrolls; each
        // ACTION_MOVE posts the string event, so one drag posts many.
        bindingView.recyclerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action==MotionEvent.ACTION_MOVE) {
                    EventBus.getDefault().post("刷新阈值")
                }
                return false
            }

        })


    }

    /**
     * -1 means no row is pending; AttentionBusBean handling resets it to -1 after use.
     */
    var refreshItemIndex = -1
    /**
     * Kept so the event handler can check by identity that the same object is still at
     * refreshItemIndex.
     */
    private var refreshItem: AttentionContentList? = null
    /**
     * One listener instance serves both share targets.
     */
    private val mShareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA) {
            // The loading dialog is shown on start and dismissed on result, error or cancel.
            showLoadingDialog("")
        }

        override fun onResult(share_media: SHARE_MEDIA) {
            dismissLoadingDialog()
        }

        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
            dismissLoadingDialog()
            // Only errors whose message contains "2008" show a toast: WeChat targets and QQ
            // targets get fixed texts, other platforms the raw message; any other error only
            // closes the dialog.
            if (throwable.message!!.contains("2008")) {
                when (share_media) {
                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE -> {
                        ToastUtils.showLong("未安装微信应用")
                    }

                    SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE -> {
                        ToastUtils.showLong("未安装QQ应用")
                    }
                    else -> {
                        ToastHelper.showShortToast(throwable.message)
                    }

                }

            }

        }

        override fun onCancel(share_media: SHARE_MEDIA) {
            dismissLoadingDialog()
        }
    }


    var articleList: List<ArticleBean>? = mutableListOf()
    /**
     * Posts one analytics event; with a null item every content field is null. Codes used in this
     * class: 2 cover link, 5 and 6 like and unlike, 9 and 10 collect and uncollect, 11 lose
     * interest.
     */
    fun buryingPoint(item: AttentionContentList?, behaviorType: Int?) {
        BuryingPointUtils.postBuryingPoint(activity, HashMap<String, Any?>().apply {
            put("behaviorType", behaviorType)
            put("contentId", item?.id)
            put("type", item?.type)
            put("sourceDataId", item?.sourceDataId)
            put("postType", item?.postType)
        } as HashMap<String, Any>)
    }


    /**
     * Starts at 1, so pause and resume leave videos alone until a PageNumberBean event sets it to
     * 0.
     */
    var nowPage = 1

    // type 1 pauses visible playing videos (state 5), otherwise resumes paused ones (state 6)
    fun jzvdPlay(type: Int) {
        val mLinearLayoutManager = mRecyclerView?.layoutManager as LinearLayoutManager

        val first = mLinearLayoutManager.findFirstVisibleItemPosition()
        val last = mLinearLayoutManager.findLastVisibleItemPosition()
        // Assumes child index 0 is the first visible item, so RecyclerView children map to
        // positions first..last; with no items laid out there is no child and nothing is done.
        for (i in 0..last - first) {
            val itemView: View = mRecyclerView!!.getChildAt(i) ?: continue
            val targetView: View?
            targetView = itemView.findViewById(R.id.video_player)
            if (targetView is Jzvd) {

                // The cast requires every Jzvd found under video_player to be a JzvdStdVolume, or
                // it throws ClassCastException.
                val jzvdStd = targetView as JzvdStdVolume
                if (type == 1) {
                    if (jzvdStd.state == 5) {
                        // Toggling goes through the start button click, the same path as a user
                        // tap.
                        jzvdStd.startButton.performClick()
                    }
                } else {
                    if (jzvdStd.state == 6) {
                        jzvdStd.startButton.performClick()
                    }
                }

            }
        }



    }

    // Returns the smallest value of startPos and the largest value of endPos
    private fun findRange(startPos: IntArray, endPos: IntArray): IntArray {
        // Both arrays must be non-empty, since index 0 is read directly. The outer loop scans
        // startPos from index 1 for the minimum, then resets index to 1 and scans endPos for the
        // maximum; for example [3, 1, 2] and [5, 9, 4] give [1, 9], and the two lengths may
        // differ.
        var min = startPos[0]
        var max = endPos[0]
        var index = 1
        val length = startPos.size
        while (true) {
            var next: Int
            if (index >= length) {
                index = 1
                val endLength = endPos.size
                while (true) {
                    if (index >= endLength) {
                        return intArrayOf(
                            min,
                            max
                        )
                    }
                    next = index + 1
                    if (max < endPos[index]) {
                        max = endPos[index]
                    }
                    index = next
                }
            } else {
                next = index + 1
                if (min > startPos[index]) {
                    min = startPos[index]
                }
                index = next
            }
        }
    }

    override fun getLayoutId(): Int {

        return R.layout.fragment_attention_page
    }

    override val emptyView: View
        get() {
        // Inflated again each time the property is read, with no parent, so every read returns a
        // new view.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_attention_empty, null, false)
        return view

    }

    fun getUserId(): Long? {
        // Returns null when there is no login info or user info at any step of the chain.
        return UserLoginManager.getInstance().getLoginInfo()?.getUserInfo()?.getId()
    }

    override fun loadNext(mCurrentPage: Int) {
        // Logged-in users get a request for the page with currentPageSize; the result list and an
        // error built from the exception are handed to onLoadingSucceed.
        if (UserLoginManager.getInstance().isLoggedIn) {
            viewModel.getDatas(mCurrentPage, currentPageSize).observe(this) {
                onLoadingSucceed(
                    it.isSuccess,
                    it.result?.list,
                    ErrorFactory.createRequestError(it.e)
                )
            }
        } else {
            // Logged-out users get no request: success is reported with a null list.
            onLoadingSucceed(true, null, ErrorFactory.createRequestError(Throwable()))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here rather than at view destruction keeps the handlers below receiving
        // events for the fragment's whole life.
        EventBusUtils.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // With nowPage 0, pausing passes 1 to jzvdPlay, which pauses any visible video in state 5.
        if (nowPage == 0) {
            jzvdPlay(1)
        }
    }

    override fun onResume() {
        super.onResume()
        if (UserLoginManager.getInstance().isLoggedIn) {

            // Posts a page-view event with eventType 1 on every resume, but only for a logged-in
            // user.
            BuryingPointUtils.buryingPoint(this, HashMap<String, Any?>().apply {
                put("eventType", 1)
            } as HashMap<String, Any>)
        }
        // Passing 0 resumes visible videos paused in state 6, undoing what onPause did.
        if (nowPage == 0) {
            jzvdPlay(0)
        }
    }


    override fun onStop() {
        super.onStop()

        Log.d("TAG", "onStop: sssss")
    }

    companion object {
        @JvmStatic
        fun newInstance(): AttentionFragment = AttentionFragment()
    }

    @Subscribe
    fun eventMessage(bean: IsLoginEvent) {
        // After a login event the list scrolls to the top and reloads.
        if (bean?.isLogin == true) {
            mRecyclerView?.scrollToPosition(0)
            load()

        }
    }

    @Subscribe
    fun eventMessage(bean: String) {
        // One string scrolls to the top and reloads, another clears the adapter data with a full
        // refresh; every other string, including the one posted by the touch listener above, is
        // ignored.
        if (bean == "关注刷新") {
            mRecyclerView?.scrollToPosition(0)
            load()
        }
        else if (bean == "退出登录") {
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun eventMessage(bean: PageNumberBean) {
        nowPage = bean.int
        // The page number goes straight to jzvdPlay: 1 pauses playing videos, while 0 or any other
        // value resumes paused ones.
        jzvdPlay(nowPage)
    }

    @Subscribe
    fun eventMessage(bean: AttentionBusBean) {
        if (refreshItemIndex >= 0 && mAdapter.data.getOrNull(refreshItemIndex) === refreshItem) {
            // The index was stored at click time; it is used only while the same item is still
            // at that position.
            val attentionContentList = mAdapter.data.get(refreshItemIndex)
            // Only isLike is flipped; likeCount stays as it was, unlike the like click branch.
            // Resetting the index afterwards makes a repeated event do nothing until another row
            // is opened.
            if (attentionContentList?.isLike == 1) {
                attentionContentList.isLike = 0
            } else {
                attentionContentList?.isLike = 1
            }
            mAdapter.notifyItemChanged(refreshItemIndex, "like")
            refreshItemIndex = -1
        }
    }
}
