/*
 * Full-screen player for one video, launched through start() with a ShareModel in the intent
 * extras. onCreate reads the model, configures the GSY player view with its url and title, and
 * starts playback at once. The pause, resume and destroy callbacks forward to the shared
 * GSYVideoManager, so playback pauses with the screen and is released when the screen goes.
 */
package com.garlanix.tg.parent.common.video.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.activity.BaseActivity
import com.garlanix.tg.parent.common.video.widget.CustomerVideoPlayer
import com.garlanix.tg.parent.ui.commonUI.model.ShareModel
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

/**
 * Plays one video full screen (a web page's openVideoPlayer): its address and title from the
 * ShareModel; back closes it.
 */
class VideoPlayActivity : BaseActivity() {

    companion object {
        const val EXTRA_SHARE_MODEL = "share_model"

        fun start(context: Context, model: ShareModel) {
            val intent = Intent(context, VideoPlayActivity::class.java).putExtra(EXTRA_SHARE_MODEL, model)
            // A context that is not an Activity, such as the application, has no task to add the
            // screen to, so startActivity needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var videoPlayer: CustomerVideoPlayer

    override fun getLayout(): Int = R.layout.activity_video_preview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or absent extra gives a null model. The builder then receives null for both
        // url and title, and the title view is hidden.
        val model = intent.getSerializableExtra(EXTRA_SHARE_MODEL) as ShareModel?
        videoPlayer = findViewById<CustomerVideoPlayer>(R.id.video_player)!!
        GSYVideoOptionBuilder()
            .setUrl(model?.url)
            .setVideoTitle(model?.title)
            .setCacheWithPlay(false)
            .setRotateViewAuto(true)
            .setShowFullAnimation(false)
            .build(videoPlayer)
        // isNullOrEmpty treats null and "" alike, so a model without a title shows no title bar
        // text.
        videoPlayer.titleTextView?.visibility = if (model?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        videoPlayer.backButton?.visibility = View.VISIBLE
        videoPlayer.backButton?.setOnClickListener { finish() }
        videoPlayer.fullscreenButton?.visibility = View.GONE
        videoPlayer.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // releaseAllVideos frees the player held by the process-wide manager, which would
        // otherwise keep running after this activity is gone.
        GSYVideoManager.releaseAllVideos()
    }
}
