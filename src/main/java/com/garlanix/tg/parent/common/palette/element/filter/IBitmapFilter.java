/*
 * Turns one bitmap into another; ImageElement chains these in list order.
 */
package com.garlanix.tg.parent.common.palette.element.filter;

import android.graphics.Bitmap;

/**
 * 图片滤镜。
 */

public interface IBitmapFilter {

    Bitmap apply(Bitmap source) throws Exception;

}
