/*
 * Flags index_find_jump in the cache, then opens the system video recorder capped at 90 seconds
 * and awaits its result under the fragment's RECORD_VIDEO request code.
 */
package com.garlanix.tg.parent.ui.home.fragment

import android.content.Intent
import android.provider.MediaStore
import com.garlanix.tg.parent.storage.CacheManager

/**
 * 录制视频动作。
 */
internal class FindNewFragmentVideoCapture(private val fragment: FindNewFragment) : () -> Unit {
    override fun invoke() {
        CacheManager.getInstance().put("index_find_jump", "true")
        val takeVideoIntent: Intent =
            Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // EXTRA_DURATION_LIMIT is given in seconds.
        takeVideoIntent.putExtra(
            MediaStore.EXTRA_DURATION_LIMIT,
            90
        )
        // The !! on activity throws NullPointerException if the fragment is detached.
        takeVideoIntent.resolveActivity(
            fragment.activity!!.packageManager
        )
        fragment.startActivityForResult(takeVideoIntent, fragment.RECORD_VIDEO)
    }
}
