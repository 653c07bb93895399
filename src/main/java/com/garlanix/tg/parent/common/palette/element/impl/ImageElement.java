/*
 * Base for bitmap elements: draw asks the subclass for a bitmap, passes it through each filter in
 * list order with each output feeding the next, and draws the result translated to (posX, posY)
 * using the shared matrix. width and height are only stored here, for subclasses to use when they
 * produce the bitmap.
 */
package com.garlanix.tg.parent.common.palette.element.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.garlanix.tg.parent.common.palette.element.IElement;
import com.garlanix.tg.parent.common.palette.element.filter.IBitmapFilter;
import com.garlanix.tg.parent.common.palette.utils.SharedMatrix;

import java.util.List;

/**
 * 图片的页面元素
 */

public abstract class ImageElement implements IElement {

    protected float posX;
    protected float posY;
    protected int width;
    protected int height;
    protected List<IBitmapFilter> filters;

    public ImageElement(float x, float y, int width, int height) {
        this(x, y, width, height, null);
    }

    public ImageElement(float x, float y, int width, int height, List<IBitmapFilter> filters) {
        posX = x;
        posY = y;
        this.width = width;
        this.height = height;
        this.filters = filters;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) throws Exception {
        Matrix matrix = SharedMatrix.obtain();
        matrix.postTranslate(posX, posY);
        Bitmap bitmap = generalBitmap();
        if (filters != null && !filters.isEmpty()) {
            for (IBitmapFilter filter : filters) {
                bitmap = filter.apply(bitmap);
            }
        }
        // The matrix holds only a translation, so the bitmap is drawn at its own pixel size.
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    protected abstract Bitmap generalBitmap() throws Exception;

}
