/*
 * Adjusts an activity's status bar through window flags, decor-view system UI flags and extra
 * views placed in the android.R.id.content container. The companion's setupStatusBar first makes
 * the bar transparent, then recolours or adds a placeholder view of status bar height, and finally
 * pushes a given view down by that height once, remembered through a view tag. applyStatusBarColor
 * needs an instance; on API 21+ it sets the bar colour directly, and on API 19–20 it paints a view
 * inserted as the first child of the content container. Several helpers assign systemUiVisibility
 * outright, so whichever runs last decides the flags.
 */
package app.statusbar

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.core.view.ViewCompat

import com.garlanix.tg.parent.R

class StatusBarUtil {

    companion object Ids {

        /**
         * 占位View的ID
         */
        private val TRANSLUCENT_VIEW_ID = R.id.statusbarutil_translucent_view

        /**
         * Tag key under which setupStatusBar marks a view whose top margin has already been
         * raised.
         */
        private val TAG_KEY_HAVE_SET_OFFSET = -123


        /**
         * API >= 6.0
         */
        fun isMarshmallow(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        }

        /**
         * KitKat is Android 4.4, API level 19
         */
        fun isKitKat(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        }


        /**
         * 设置6.0以上状态栏改变字体颜色
         *
         * @param activity       Activity
         * @param lightStatusBar isLightStatusBar 是否需要改变颜色, true为黑色字体，false为白色字体
         */
        fun StatusBarLightMode(activity: Activity, lightStatusBar: Boolean = false): Boolean {
            // On API 19–22, result is true even though the version branches do less. API 19–20
            // runs neither inner branch. API 21–22 only adds the translucent flag. Only API 23+
            // gets the transparent bar with optional dark icons.
            var result = false
            if (isKitKat()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (lightStatusBar) {
                        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                                or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                        // This assignment replaces every earlier systemUiVisibility flag rather
                        // than adding to them.
                        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                    } else {
                        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                                or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                    }
                    // Translucent flags are cleared above and this flag added here because
                    // statusBarColor only takes effect under both conditions.
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                    activity.window.statusBarColor = Color.TRANSPARENT
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                }
                result = true
            }
            return result
        }


        /**
         * 修改状态栏颜色
         * 支持Android 5.0及更高版本
         *
         * @param activity
         * @param color
         */
        fun setStatusBarColor(activity: Activity, color: Int) {
            // Below API 21 nothing happens, since Window has no statusBarColor there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.window
                        .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                activity.window.statusBarColor = color
            }
        }

        /**
         * 获取到状态栏的高度
         */
        private fun queryStatusBarHeight(context: Context): Int {
            val resources = context.resources
            //获取status_bar_height资源的ID
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            //根据资源ID获取响应的尺寸值
            return resources.getDimensionPixelSize(resourceId)
        }

        /**
         * M 以上设置状态栏字体颜色
         */
        @TargetApi(Build.VERSION_CODES.M)
        fun setLightStatusBar(activity: Activity): Boolean {
            if (isMarshmallow()) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                val decorView = activity.window.decorView
                // Overwrites all flags, so calling setStableLayout afterwards drops the
                // light-status-bar flag, and vice versa.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                return true
            }
            return false
        }

        /**
         * 设置状态栏稳定布局
         */
        @TargetApi(Build.VERSION_CODES.M)
        fun setStableLayout(activity: Activity) {
            if (isMarshmallow()) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                val decorView = activity.window.decorView
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }

        /**
         * 1、内容顶上去状态栏
         * 2、占位状态栏高度，透明度可设置
         */
        fun setupStatusBar(activity: Activity, statusBarAlpha: Int, needOffsetView: View?) {
            //只支持4.4以上版本
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // Earlier versions cannot draw behind the status bar, so neither colour nor offset
                // is applied.
                return
            }
            //设置状态栏背景透明
            setTransparentStatusBar(activity)
            // 设置颜色
            applyPlaceholderColor(activity, statusBarAlpha)
            needOffsetView?.let {
                //避免重复调用时多次增加边距
                val paddingAddedAlready = it.getTag(TAG_KEY_HAVE_SET_OFFSET)
                // A second call with the same view returns here, so the margin is added only once,
                // but the colour steps above have already run again.
                if (paddingAddedAlready != null && paddingAddedAlready as Boolean) {
                    return
                }

                // The view's layout params must be MarginLayoutParams, or this cast throws
                // ClassCastException.
                val lp = it.layoutParams as ViewGroup.MarginLayoutParams
                // Example: a top margin of 16 px and a status bar 63 px high give a new top margin
                // of 79 px.
                lp.setMargins(lp.leftMargin,
                        lp.topMargin + queryStatusBarHeight(activity),
                        lp.rightMargin,
                        lp.bottomMargin)
                //不需要重复设置
                it.setTag(TAG_KEY_HAVE_SET_OFFSET, true)
            }
        }

        /**
         * 给 View 设置 MarginTop
         */
        fun setupStatusBarOffset(activity: Activity, needOffsetView: View) {
            // 设置状态栏背景全透明
            setupStatusBar(activity, Color.TRANSPARENT, needOffsetView)
        }

        /**
         * 设置状态栏背景全透明
         */
        private fun setTransparentStatusBar(activity: Activity) {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                    activity.window.apply {
                        statusBarColor = Color.TRANSPARENT
                        // Layout-fullscreen lets content draw under the bar; the placeholder view
                        // then fills that strip.
                        this.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                    }
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> {
                    activity.window.setFlags(
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                }
            }
        }

        /**
         * 设置占位状态栏颜色
         */
        private fun applyPlaceholderColor(activity: Activity, statusBarAlpha: Int) {
            // The !! throws if the window has no content container.
            val androidContent = activity.findViewById<ViewGroup>(android.R.id.content)!!
            //检测 ContentView 中是否已经存在占位 View，如果存在，直接修改
            val translucentView = androidContent.findViewById<View>(TRANSLUCENT_VIEW_ID)
            if (translucentView != null) {
                // An existing placeholder is reused and shown again, so repeated calls do not
                // stack new views.
                if (translucentView.visibility == View.GONE) {
                    translucentView.visibility = View.VISIBLE
                }
                //设置颜色
                translucentView.setBackgroundColor(Color.argb(
                        statusBarAlpha,
                        0,
                        0,
                        0))
            } else {
                //添加占位 view
                androidContent.addView(createPlaceholderView(activity, statusBarAlpha))
            }
        }

        /**
         * 生成占位 View
         */
        private fun createPlaceholderView(activity: Activity, statusBarAlpha: Int) =
                View(activity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, queryStatusBarHeight(activity))
                    setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0))
                    // The fixed id is what lets applyPlaceholderColor find this view on later
                    // calls.
                    id = TRANSLUCENT_VIEW_ID

                }
    }

    /**
     * 改变状态栏颜色  android4.4及5.0以上版本（根据不同版本面向对颜色执行不同动作）
     */
    @SuppressLint("RestrictedApi")
    fun applyStatusBarColor(activity: Activity, fitsSystemWindows: Boolean, statuBar: Boolean, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// >= api21
            val window = activity.window
            // The translucent flag must be cleared for statusBarColor to show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            if (statuBar) {
                //表示会占满状态栏进入全屏显示
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                        or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            } else {
                //改变系统状态栏显示颜色就需要添加的
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            window.statusBarColor = color
            val contentView = activity.findViewById<ViewGroup>(android.R.id.content)!!
            // The first child of the content container is normally the layout passed to
            // setContentView. fitsSystemWindows decides whether that layout is padded clear of the
            // bar.
            val contentChild = contentView.getChildAt(0)
            if (contentChild != null) {
                if (fitsSystemWindows) {
                    ViewCompat.setFitsSystemWindows(contentChild, true)
                } else {
                    ViewCompat.setFitsSystemWindows(contentChild, false)
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val contentView = activity.findViewById<ViewGroup>(android.R.id.content)!!
            val statusBarHeight = getStatusBarHeight(activity)
            val contentChild = contentView.getChildAt(0)
            // A first child whose height equals the bar height is taken to be the bar view
            // inserted by an earlier call; it is only recoloured. For example, with a 63 px bar, a
            // 63 px first child is repainted and no new view is added.
            if (contentChild != null && contentChild.layoutParams != null &&
                    contentChild.layoutParams.height == statusBarHeight) {
                contentChild.setBackgroundColor(color)
                return
            }
            if (contentChild != null) {
                if (fitsSystemWindows) {
                    ViewCompat.setFitsSystemWindows(contentChild, true)
                } else {
                    ViewCompat.setFitsSystemWindows(contentChild, false)
                }
            }
            // Index 0 places the coloured view before the existing layout, so on the first call it
            // takes the spot that the check above looks for later.
            val statusBarView = View(activity)
            val calculateStatusColorLayoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight)
            statusBarView.setBackgroundColor(color)
            contentView.addView(statusBarView, 0, calculateStatusColorLayoutParams)
        }
    }

    /**
     * 手机状态栏高度
     */
    private fun getStatusBarHeight(activity: Activity): Int {
        // Stays 0 when the platform dimen is not found, so the inserted view then has zero height.
        var result = 0
        val resId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            result = activity.resources.getDimensionPixelSize(resId)
        }
        return result
    }
}
