package com.garlanix.tg.common.ui.trends.widget;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows the pictures of a nine-cell grid: makes each cell's ImageView and puts a picture into it.
 */
public abstract class NineGridImageViewAdapter<T> {

    /**
     * Called for every cell; it must load the picture of item t into the given ImageView.
     */
    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    /**
     * Does nothing by default. index is the position of the tapped picture in list.
     */
    protected void onItemImageClick(Context context, int index, List<T> list) {
    }

    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // CENTER_CROP fills the whole cell and cuts off what does not fit, so every cell keeps its
        // given size.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
