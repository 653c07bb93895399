/*
 * Binds feed posts into item_attention_text rows. convert fills the author, text, relative publish
 * time, counters and icons, registers child clicks, then uses picturesAndVideosFlag to show either
 * an image grid or a sized Jzvd player. onBindViewHolder handles partial refreshes: a "like",
 * "collect" or "comments" payload redraws only that icon and count from mData instead of rebinding
 * the whole row. The isPlay flag is shared across all binds, so at most one video row starts by
 * itself. videoPlay separately prepares a GSY player with a cover and hidden controls.
 */
package com.garlanix.tg.parent.ui.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.device.MmkvStore
import com.garlanix.tg.im.loader.ImageLoader2
import cn.jzvd.Jzvd
import com.alibaba.ariver.kernel.common.utils.RVKernelUtils
import com.bumptech.glide.Glide
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder
import com.garlanix.tg.parent.common.utils.NumberUtils
import com.garlanix.tg.parent.ui.home.bean.AttentionContentList
import cn.jzvd.JZMediaSystem
import com.garlanix.tg.parent.utils.JzvdStdVolume
import com.garlanix.tg.parent.utils.NineGridImage.NineGridLayout
import com.garlanix.tg.parent.utils.NineGridImage.NineGridTestLayout
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlin.math.roundToInt

class AttentionAdapter @JvmOverloads constructor(
    var list: List<AttentionContentList>? = null
) : MyBaseQuickAdapter<AttentionContentList>(R.layout.item_attention_text, list) {

    /**
     * Picks the counter text: 0 shows the label instead of a number, 1..9999 shows the digits,
     * above 9999 shows NumberUtils.formatTenThousand plus "w+", and negatives fall through to
     * plain digits. E.g. 0 gives the label, 42 gives "42" and -3 gives "-3".
     */
    fun getnumber(label: String, count: Int): String {
        return if (count == 0) {
            label
        } else if (count in 1..9999) {
            count.toString()
        } else if (count > 9999) {
            NumberUtils.formatTenThousand(count.toString()) + "w+"
        } else {
            count.toString()
        }
    }

    /**
     * The first video row bound at adapter position 0..3 while this is true starts playing and
     * clears it, so later video rows never autoplay; nothing in this class sets it back to true.
     */
    var isPlay = true

    /**
     * Turns on MediaCodec decoding with texture output, sets the url with cache-while-playing on
     * and an empty title, then installs a center-cropped cover and hides the title, back and
     * full-screen controls.
     */
    fun videoPlay(videoPlayer: StandardGSYVideoPlayer,url: String) {
        GSYVideoType.enableMediaCodec()
        GSYVideoType.enableMediaCodecTexture()
        videoPlayer.setUp(
            url, true,""
        )
        //增加封面
        val imageView = ImageView(videoPlayer.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The cover image is requested from the video url itself, not from a separate picture url.
        ImageLoader2.loadObject(imageView, url)
        videoPlayer.thumbImageView = imageView

        //隐藏title
        videoPlayer.titleTextView.visibility = View.GONE
        //隐藏返回键
        videoPlayer.backButton.visibility = View.GONE
        //隐藏全屏按键
        videoPlayer.fullscreenButton.visibility = View.GONE

        videoPlayer.setIsTouchWiget(true)
    }

    /**
     * bean is force-unwrapped, so a null item throws NullPointerException. Every view is set on
     * every bind because rows are recycled.
     */
    override fun convert(hodler: MyBaseViewHolder, bean: AttentionContentList?) {
        hodler.setText(R.id.mTvCollectNumber, getnumber("收藏", bean!!.collectionsCount))
        hodler.setText(R.id.mTvLikeNumber, getnumber("点赞", bean.likeCount))
        hodler.setText(R.id.mTvCommentNumber, getnumber("评论", bean.commentsCount))
        hodler.setText(R.id.mTvName, bean.authorName)
        hodler.setText(R.id.mTvContext, bean.textContent)

        // These ids go to the base adapter's child-click callback; what each click does is decided
        // by the host.
        hodler.addOnClickListener(R.id.mIvLike)
        hodler.addOnClickListener(R.id.mTvLikeNumber)
        hodler.addOnClickListener(R.id.mIvCollect)
        hodler.addOnClickListener(R.id.mTvCollectNumber)
        hodler.addOnClickListener(R.id.mIvComment)
        hodler.addOnClickListener(R.id.mTvCommentNumber)
        hodler.addOnClickListener(R.id.mIvMore)
        hodler.addOnClickListener(R.id.mIvHead)
        hodler.addOnClickListener(R.id.mTvName)
        hodler.addOnClickListener(R.id.mTvPublishTime)
        hodler.addOnClickListener(R.id.mTvContext)
        hodler.addOnClickListener(R.id.video_player)

        hodler.addOnClickListener(R.id.nineGridImageView)

        // Elapsed seconds since sourceDataPublishTime in epoch milliseconds, truncated at each
        // unit by integer division. E.g. 90 minutes ago gives 5400 s, 90 minutes, 1 hour and 0
        // days, so the hours text shows. A publish time in the future gives negatives and falls
        // through to the last text.
        val time = (System.currentTimeMillis() - bean.sourceDataPublishTime) / 1000
        val minutes = time / 60
        val hor = minutes / 60
        val days = hor / 24
        hodler.setText(R.id.mTvPublishTime, if (days > 0L) {
            "${days}天前"
        } else if (hor > 0) {
            "${hor}小时前"
        } else if (minutes > 0L) {
            "${minutes}分钟前"
        } else {
            "刚刚"
        })
        ImageLoader2.loadRounded(hodler.getView(R.id.mIvHead), bean.authorAvatar, 36f)
        // An isLike or isCollect of 0 picks the false drawable; any other value picks the true
        // one.
        ImageLoader2.loadObject(hodler.getView(R.id.mIvLike), if (bean.isLike == 0) R.drawable.ic_like_false else R.drawable.ic_like_ture)
        ImageLoader2.loadObject(hodler.getView(R.id.mIvCollect), if (bean.isCollect == 0) R.drawable.ic_collect_false else R.drawable.ic_collect_ture)

        // 1 shows images, 2 shows video, and any other flag hides both the player and the grid.
        // Each branch sets both visibilities because a recycled row may have shown the other one.
        when(bean.picturesAndVideosFlag){
            //图片
            1 -> {
                // Gathers each atlas model's imgUrl for the grid. A null contentAtlasModels leaves
                // the grid with an empty list.
                mutableListOf<String>().let {
                        list ->
                    mutableListOf<String>().let {
                        list1 ->
                        bean.contentAtlasModels?.let {
                            it.forEach {
                                    model ->
                                list.add(model.imgUrl)
                                list1.add(model.originalImgUrl)
                            }
                        }
                        hodler.setGone(R.id.video_player, false)
                        hodler.setGone(R.id.nineGridImageView, true)
                        val nineGridImageView: NineGridLayout = hodler.getView<NineGridTestLayout>(R.id.nineGridImageView)
                        nineGridImageView.setIsShowAll(false)
                        nineGridImageView.setIsVideo(false)
                        nineGridImageView.setUrlList(list)
                    }
                }
            }
            //视频，视频类型为1时使用videoUrl，否则使用videoStreamUrl
            2 -> {
                // The box size comes from the screen width W, not from the video's pixel size. A
                // landscape video gets 2/3·W wide and 1080/1920 of that high, a portrait video
                // gets the swap, and equal sides give a square. E.g. W=1080 gives 720×405, 405×720
                // or 720×720.
                val videoPlayer = hodler.getView<JzvdStdVolume>(R.id.video_player)
                val params:ViewGroup.LayoutParams? = videoPlayer?.layoutParams
                val mScreenWidth = RVKernelUtils.getResources().displayMetrics.widthPixels
                val mScreenHeight = RVKernelUtils.getResources().displayMetrics.heightPixels
                if (bean.videoWidth > bean.videoHeight){
                    params?.width = (mScreenWidth * 2 / 3f).roundToInt()
                    params?.height = ((mScreenWidth * 2 / 3f).roundToInt() * 1080 / 1920f).roundToInt()
                }else if (bean.videoWidth<bean.videoHeight){
                    params?.width = ((mScreenWidth * 2 / 3f).roundToInt() * 1080 / 1920f).roundToInt()
                    params?.height = (mScreenWidth * 2 / 3f).roundToInt()
                }else{
                    params?.width = (mScreenWidth * 2 / 3f).roundToInt()
                    params?.height = (mScreenWidth * 2 / 3f).roundToInt()
                }
                videoPlayer.layoutParams = params
                hodler.setGone(R.id.video_player, true)
                hodler.setGone(R.id.nineGridImageView, false)

                // Releases whatever Jzvd video is currently active before this row's player is set
                // up.
                Jzvd.releaseAllVideos()

                // A videoType of 1 plays videoUrl and any other value plays videoStreamUrl,
                // through the JZMediaSystem engine.
                videoPlayer.setUp(
                    if (bean.videoType == 1) bean.videoUrl else bean.videoStreamUrl,
                    "",
                    0,
                    JZMediaSystem::class.java
                )
                // Only the icon follows the stored "volumeOpen" flag here; when the flag is
                // missing it defaults to false, which shows the closed icon.
                val volumeOpen = MmkvStore.getBoolean("volumeOpen", false)
                videoPlayer.ivVolume.setImageResource(if (volumeOpen!!) R.drawable.ic_volume_open else R.drawable.ic_volume_close)
                Glide.with(videoPlayer.context).load(bean.videoCoverPhoto).into(videoPlayer.posterImageView)

                videoPlayer.unregisterWifiListener(mContext)

                // adapterPosition can be -1 while a row is not attached to a position; that lies
                // outside 0..3, so no autoplay happens.
                val adapterPosition = hodler.adapterPosition
                if (adapterPosition in 0..3 && isPlay) {
                    videoPlayer.startVideo()
                    isPlay = false
                }
            }
            else -> {
                hodler.setGone(R.id.video_player, false)
                hodler.setGone(R.id.nineGridImageView, false)
            }
        }
    }

    /**
     * Callers reach the partial path with notifyItemChanged(position, payload). Empty payloads
     * fall back to a full bind. Only payloads[0] is checked, and an unknown payload changes
     * nothing. The bean is read again from mData at position, and a null entry throws at the
     * force-unwrap.
     */
    override fun onBindViewHolder(holder: MyBaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if ("like" == payloads[0]) {
                val bean = mData?.get(position)
                ImageLoader2.loadObject(holder.getView(R.id.mIvLike), if (bean?.isLike == 0) R.drawable.ic_like_false else R.drawable.ic_like_ture)
                holder.setText(R.id.mTvLikeNumber, getnumber("点赞", bean!!.likeCount))
            } else if ("collect" == payloads[0]) {
                val bean = mData?.get(position)
                ImageLoader2.loadObject(holder.getView(R.id.mIvCollect), if (bean?.isCollect == 0) R.drawable.ic_collect_false else R.drawable.ic_collect_ture)
                holder.setText(R.id.mTvCollectNumber, getnumber("收藏", bean!!.collectionsCount))
            } else if ("comments" == payloads[0]) {
                val bean = mData?.get(position)
                holder.setText(R.id.mTvCommentNumber, getnumber("评论", bean!!.commentsCount))
            }
        }
    }
}
