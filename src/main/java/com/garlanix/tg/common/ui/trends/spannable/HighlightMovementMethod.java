/*
 * Highlights a ClickableSpan while it is pressed and fires its click on release. On ACTION_DOWN
 * the touch point is mapped to a text offset, and the first span at that offset is selected and
 * covered with a BackgroundColorSpan. On ACTION_UP that span's onClick runs and the highlight and
 * selection are removed; other actions except MOVE only remove the highlight. Every event is then
 * passed to Touch.onTouchEvent.
 */
package com.garlanix.tg.common.ui.trends.spannable;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.garlanix.tg.parent.R;

/**
 * 点击ClickableSpan时高亮显示
 */
public class HighlightMovementMethod extends BaseMovementMethod {
    public final String simpleName = HighlightMovementMethod.class.getSimpleName();
    /**
     * Filled on each ACTION_DOWN and read on the following ACTION_UP to decide whether to fire a
     * click.
     */
    private ClickableSpan[] link;
    private BackgroundColorSpan highlightSpan;
    /**
     * Set false when a press lands on a ClickableSpan and true otherwise, so callers can ask
     * isPassToTv whether the last press hit a span.
     */
    private boolean passToTv = true;

    //setSpan后的背景色
    private static final int DEFAULT_SPAN_BG_COLOR = 0xFFCCCCCC;
    //默认TextView背景色,透明
    private static final int DEFAULT_VIEW_BG_COLOR = 0x00000000;

    private int textViewBgColor;
    private int clickableSpanBgColor;

    //是否将事件下发给TextView
    private void setPassToTv(boolean isPassToTv) {
        this.passToTv = isPassToTv;
    }

    public boolean isPassToTv() {
        return passToTv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // The touch point is converted from view to layout coordinates by removing padding and
            // adding scroll. For example, a tap at x=50 with 10px of left padding and scrollX 0
            // maps to layout x=40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // The zero-width range off..off returns every ClickableSpan covering that character;
            // only the first one is used.
            link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length > 0) {
                setPassToTv(false);
                Selection.setSelection(buffer,
                        buffer.getSpanStart(link[0]),
                        buffer.getSpanEnd(link[0]));
                // Each press creates a new span and keeps it in highlightSpan, so the same
                // instance can be removed later.
                highlightSpan = new BackgroundColorSpan(clickableSpanBgColor);
                buffer.setSpan(highlightSpan,
                        buffer.getSpanStart(link[0]),
                        buffer.getSpanEnd(link[0]),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                setPassToTv(true);
                widget.setBackgroundColor(textViewBgColor);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // The click fires on UP, not DOWN, so the highlight stays visible for the whole press.
            if (link.length > 0) {
                link[0].onClick(widget);
                if (highlightSpan != null) {
                    buffer.removeSpan(highlightSpan);
                }
            }
            Selection.removeSelection(buffer);

            //处理背景色
            widget.setBackgroundResource(R.color.transparent);
        } else if (action != MotionEvent.ACTION_MOVE) {
            // Any other action, such as ACTION_CANCEL, drops the highlight without a click, while
            // MOVE keeps it.
            if (highlightSpan != null) {
                buffer.removeSpan(highlightSpan);
            }
            //处理背景色
            widget.setBackgroundResource(R.color.transparent);
        }
        // This runs for every action, so the TextView still scrolls on drags; its result is what
        // this method returns.
        return Touch.onTouchEvent(widget, buffer, event);
    }

    public HighlightMovementMethod() {
        this.textViewBgColor = DEFAULT_VIEW_BG_COLOR;
        this.clickableSpanBgColor = DEFAULT_SPAN_BG_COLOR;
    }

    public HighlightMovementMethod(int clickableSpanBgColor) {
        this();
        this.clickableSpanBgColor = clickableSpanBgColor;
    }

    /**
     * This constructor does not call this(), but it sets both colours itself.
     */
    public HighlightMovementMethod(int clickableSpanBgColor, int textViewBgColor) {
        this.textViewBgColor = textViewBgColor;
        this.clickableSpanBgColor = clickableSpanBgColor;
    }
}
