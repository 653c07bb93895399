/*
 * Static helpers for the home screens, all in the companion object with no shared state. They
 * build a fixed list of five local banner ads and a default location, and collect the ids of
 * selected children. They also measure how much text fits on one line, add a cacheTitle query
 * parameter to a URL, and register a recorded video with the media store. To register a video,
 * nofityVideoUpdate builds the row with getVideoContentValues, which asks getVideoDuration for the
 * length, then inserts the row and broadcasts a scan request. setOwnName uses getLineMaxNumber to
 * decide how much of the child name can stand before the notice text.
 */
package com.garlanix.tg.parent.ui.home.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.api.home.Advertisement
import com.garlanix.tg.parent.common.base.BaseApplication
import com.garlanix.tg.parent.common.utils.NumberUtils
import com.garlanix.tg.parent.ui.map.util.LocationBean
import com.garlanix.tg.parent.ui.mine.bean.ManageableChildBean
import com.garlanix.tg.parent.ui.newstore.bean.ArrearagePaymentBean

import java.io.File
import java.io.IOException

import timber.log.Timber

/**
 * 由于下标不动态 属于静态数据 自定义工具类
 */
class DataUtil {
    companion object {
        /**
         * 本地轮播图数据
         */
        @JvmStatic
        fun showBanner(): List<Advertisement>? {
            var data = ArrayList<Advertisement>()
            var images = arrayOf(
                    R.mipmap.xiaonei_11,
                    R.mipmap.xiaonei_22,
                    R.mipmap.xiaonei_33,
                    R.mipmap.xiaonei_44,
                    R.mipmap.xiaonei_55
            )

            // Each mipmap id becomes one Advertisement with only urlInt set, in array order, so
            // the list is never null and always has five entries.
            for (i in images) {
                val ad = Advertisement()
                ad.urlInt = i
                data.add(ad)
            }
            return data
        }

        /**
         *
         * 获取默认地址的数据
         *
         */
        @JvmStatic
        fun getDefaultLocation(): LocationBean {
            // Each call returns a new bean with fixed coordinates, and the same district text is
            // used for area, address and title.
            var locationBean = LocationBean()
            locationBean.lat = 23.171030f
            locationBean.lng = 113.413100f
            locationBean.area = "天河区"
            locationBean.province = "广东省"
            locationBean.city = "广州市"
            locationBean.address = "天河区"
            locationBean.title = "天河区"
            return locationBean
        }

        @JvmStatic
        fun getChildIdArr(selectedList: ArrayList<ManageableChildBean>?): Array<Long>? {
            // A null list gives null. An empty list, or one with nothing selected, gives an empty
            // array. Ids keep list order, and duplicates are kept.
            return selectedList?.filter { it.selected }?.map { it.id }?.toTypedArray()
        }

        /**
         * 计算出来一行显示字符最大值
         * @param maxWidth 期望的值
         */
        @JvmStatic
        fun getLineMaxNumber(
                text: String,
                paint: TextPaint,
                maxWidth: Int
        ): Int {
            // getLineEnd(0) is the character offset where the first laid-out line ends at
            // maxWidth, so it counts the characters that fit on one line. For example, 20
            // characters of which 12 fit give 12. Empty text returns 0 without building a layout.
            return if (text != "") {
                StaticLayout(
                        text,
                        paint,
                        maxWidth,
                        Layout.Alignment.ALIGN_NORMAL,
                        1f,
                        0.0f,
                        false
                ).getLineEnd(0)
            } else {
                0
            }
        }

        @JvmStatic
        fun getUrlAddTitle(url: String?, title: String?) : String?{
            // When StringUtils.isEmpty(url) is true the url comes back unchanged. Otherwise url is dereferenced
            // with !!.
            return if(StringUtils.isEmpty(url)){
                url
            }else{
                // The title is appended without URL encoding: "a?b=1" with title "x" gives
                // "a?b=1&cacheTitle=x", and "a" gives "a?cacheTitle=x". A null title is rendered
                // by the template as the text "null".
                if (url!!.contains("?")) url + "&cacheTitle=${title}" else url + "?cacheTitle=${title}"
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getVideoContentValues(paramFile: File, paramLong: Long): ContentValues {
            // The keys are MediaStore column names written as raw strings.
            val localContentValues = ContentValues()
            localContentValues.put("title", paramFile.name)
            localContentValues.put("_display_name", paramFile.name)
            localContentValues.put("mime_type", "video/mp4")
            // datetaken gets the millisecond value passed in by the caller; the added and modified dates get it in seconds.
            localContentValues.put("datetaken", java.lang.Long.valueOf(paramLong))
            // Integer division truncates, so 12345 ms is stored as 12 s.
            localContentValues.put("date_modified", java.lang.Long.valueOf(paramLong / 1000))
            localContentValues.put("date_added", java.lang.Long.valueOf(paramLong / 1000))
            localContentValues.put("_data", paramFile.absolutePath)
            // File.length() is 0 when the file does not exist.
            localContentValues.put("_size", java.lang.Long.valueOf(paramFile.length()))
            // 添加视频时长
            val durationMs = getVideoDuration(paramFile.absolutePath)
            // This is 0 whenever the duration could not be read.
            localContentValues.put("duration", durationMs)
            return localContentValues
        }

        /**
         * fun：获取视频的时长.
         * 传入视频的路径
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getVideoDuration(mUri: String): Int {
            val mmr = MediaMetadataRetriever()
            // 负责存储视频的时长
            var duration = 0
            // Any exception from setDataSource or from parsing is logged and leaves duration at 0
            // instead of propagating. The finally block releases the retriever on every path.
            try {
                mmr.setDataSource(mUri)
                // The metadata value is a millisecond string. A non-numeric value makes toInt
                // throw, which the catch turns into 0.
                duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt()
                        ?: 0
            } catch (e: Exception) {
                Timber.e("视频时长：" + e.message)
            } finally {
                mmr.release()
            }
            return duration
        }

        /**
         * fun：通知相册更新显示图片值
         * param:视频File 实体参数
         */
        @JvmStatic
        @Throws(IOException::class)
        fun nofityVideoUpdate(file: File): Context {
            val context: Context = BaseApplication.appContext
            // insert uses the application context and may return a null Uri, in which case the
            // broadcast carries no data.
            val uri: Uri? = context.contentResolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    getVideoContentValues(file, System.currentTimeMillis())
            )
            context.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri))
            // Returns the application context, not the inserted Uri.
            return context
        }

        /**
         * 画线
         */
        /**
         * 数量描述: a count above 9999 in ten-thousands with a "w" (12000 gives "1.2w"); null gives "0".
         */
        @JvmStatic
        fun countDesc(count: Int?): String {
            val n = count ?: 0
            // 9999 stays "9999", while 10000 and above go through NumberUtils.toTenThousand.
            return if (n > 9999) NumberUtils.toTenThousand(n) + "w" else n.toString()
        }

        @JvmStatic
        fun setCenterLine(textView: TextView) {
            textView.paint.isAntiAlias = true
            // Assigning flags replaces every existing paint flag, so only strike-through and
            // anti-alias remain, and flags such as underline are cleared.
            textView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        @JvmStatic
        fun setOwnName(tvOweName: TextView, payBean: ArrearagePaymentBean) {
            val name = payBean.childName
            val noticeContent = payBean.notifyContent
            val noticeLength = noticeContent?.length ?: 0
            val totalText = StringUtils.toSBC(name + noticeContent)
            // Available width is the value from ScreenUtils.getScreenWidth() minus 94dp of surrounding layout.
            val width: Int = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(94f)
            val paint = tvOweName.paint
            val maxNumber = getLineMaxNumber(totalText, paint, width)
            // There are three cases: the whole text fits; at most the notice fits, so only the
            // notice is shown; otherwise the name is cut and joined with 等.
            if (maxNumber >= totalText.length) {
                tvOweName.text = totalText
            } else if (maxNumber <= noticeLength) {
                tvOweName.text = noticeContent
            } else {
                // The extra -1 leaves room for 等. Take name "AB,CD,EF", a 4-character notice and
                // maxNumber 9: the end is 4, subName is "AB,C", and the shown text is "AB,C等" plus
                // the notice, 9 characters. With maxNumber 8, subName is "AB,".
                val subName = name.subSequence(0, maxNumber - noticeLength - 1).toString()
                // indexOf finds only the first comma, so a trailing comma is dropped only when it
                // is the first one: "AB," becomes "AB".
                val endIndex = subName.indexOf(",")
                val shownName =
                        if (endIndex == subName.length - 1) subName.subSequence(0, subName.length - 1)
                                .toString() else subName
                tvOweName.text = "${shownName}等$noticeContent"
            }
        }
    }
}
