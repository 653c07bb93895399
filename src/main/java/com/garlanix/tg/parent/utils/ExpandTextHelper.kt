/*
 * Shortens long text in a TextView to a set number of lines with a colored expand label, and lets
 * a tap switch between that and the full text with a fold label. The with* calls change fields and
 * return the helper for chaining. applyText reads those fields only when it runs, so they must be
 * set before it. The view's isSelected flag holds the toggle state shared by applyText and
 * toggleExpand: true means the shortened text is showing.
 */
package com.garlanix.tg.parent.utils

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import kotlin.text.trim

class ExpandTextHelper(var context: Context) {

    private var expandColor = "#0079e2"

    private var expandText = "展开全文∨"

    private var foldText = "收起∧"

    private var maxLines: Int = 2

    /**
     * Dimension resource id subtracted from the screen width to get the layout width; applyText
     * resolves it with getDimension, so it must name a real dimension before applyText runs.
     */
    private var marginDimenRes: Int = 0


    fun withColor(colorStr:String): ExpandTextHelper{
        expandColor = colorStr
        return this
    }

    fun withExpandText(expandStr:String): ExpandTextHelper {
        expandText = expandStr
        return this
    }

    fun withFoldText(foldStr:String): ExpandTextHelper {
        foldText = foldStr
        return this
    }

    fun withMarginDimen(marginRes:Int): ExpandTextHelper {
        marginDimenRes = marginRes
        return this
    }

    fun withMaxLines(max:Int): ExpandTextHelper {
        maxLines = max
        return this
    }

    fun applyText(expandTextView: TextView, content: String) {
        expandTextView.text = content.trim()
        val paint = expandTextView.paint
        val sw = context.resources.displayMetrics.widthPixels - context.resources.getDimension(marginDimenRes).toInt()
        val blueSpan = ForegroundColorSpan(Color.parseColor(expandColor))
        val staticLayout = StaticLayout(content, paint, sw, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
        val foldStr = "$content\t\t$foldText"
        val expandSpanStr = SpannableString(foldStr)
        // The colored span covers only the last two characters of the full text plus fold label.
        expandSpanStr.setSpan(blueSpan,foldStr.length - 2,foldStr.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (staticLayout.lineCount > maxLines) {
            // Cut the text short enough to leave room for the expand label
            val expandStr = "${content.substring(0, (staticLayout.getLineStart(maxLines) - 1 - 5).coerceAtLeast(0))}...$expandText"
            val foldSpanStr = SpannableString(expandStr)
            // Colors the last five characters, which match the default expand label exactly.
            foldSpanStr.setSpan(blueSpan,expandStr.length - 5,expandStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            expandTextView.text = foldSpanStr
            expandTextView.setOnClickListener { toggleExpand(expandTextView, expandSpanStr, foldSpanStr,it) }
            // Starts in the shortened state, so the first tap expands.
            expandTextView.isSelected = true
        } else {
            expandTextView.text = content
            // Removes any toggle listener left on this view by earlier long text.
            expandTextView.setOnClickListener(null)
        }
    }

    private fun toggleExpand(expandTextView: TextView, expandSpanStr: SpannableString, foldSpanStr: SpannableString, view: View) {
        if (expandTextView.isSelected) {
            expandTextView.text = expandSpanStr
            expandTextView.isSelected = false
        } else {
            expandTextView.text = foldSpanStr
            expandTextView.isSelected = true
        }
    }

}
