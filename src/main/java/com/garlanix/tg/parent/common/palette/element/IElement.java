/*
 * Contract for anything drawn onto a canvas with a caller-supplied paint.
 */
package com.garlanix.tg.parent.common.palette.element;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 页面元素
 */

public interface IElement {

    void draw(Canvas canvas, Paint paint) throws Exception;

}
