/*
 * Opens the system camera to record a video of at most 90 seconds. The result returns to the
 * fragment under its RECORD_VIDEO request code.
 */
package com.garlanix.tg.parent.ui.home.fragment

import android.content.Intent
import android.provider.MediaStore
import com.garlanix.tg.parent.storage.CacheManager

class RecordVideoAction(private val fragment: FindFragment) : () -> Unit {
    override fun invoke() {
        // Sets the index_find_jump cache flag before the camera opens.
        CacheManager.getInstance().put("index_find_jump", "true")
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 90);
        // Requires the fragment to be attached; a null activity throws here.
        takeVideoIntent.resolveActivity(fragment.activity!!.packageManager)
        fragment.startActivityForResult(takeVideoIntent, fragment.RECORD_VIDEO)
    }
}
