/*
 * Abstract ClickableSpan that draws its text in one colour with no underline and no shadow.
 * Subclasses supply onClick(View), which serves both ClickableSpan and View.OnClickListener.
 */
package com.garlanix.tg.common.ui.trends.spannable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public abstract class SpannableClickable extends ClickableSpan implements View.OnClickListener {
    private int DEFAULT_COLOR = 0xFF8290AF;//默认颜色
    private int textColor = DEFAULT_COLOR;

    public SpannableClickable() {
    }

    public SpannableClickable(int textColor) {
        this.textColor = textColor;
    }

    /**
     * 自定义Span
     *
     * @param ds
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        // super runs first so the colour and underline it applies are then overridden below.
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(false); // 这段代码可以把 Span 里的文本下划线清除
        ds.clearShadowLayer();
    }
}
