/*
 * Wraps a PopupWindow around a plain white list that shows one row per album. It tells the
 * listener the chosen row's index and closes itself. show, isShowing, dismiss and the dismiss
 * listener pass straight through to the PopupWindow.
 */
package com.garlanix.tg.parent.ui.image.component;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garlanix.tg.parent.ui.file.model.ImageBucket;
import com.garlanix.tg.parent.ui.image.listener.ImageAlbumListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The album list of the image picker: one row per album ("name (count)"); a tap tells the listener
 * which album was chosen and closes the list.
 */
public class ImageAlbumPopupWindow {

    private final PopupWindow mPopupWindow;

    public ImageAlbumPopupWindow(Activity activity, List<ImageBucket> albums, ImageAlbumListener listener) {
        List<String> rows = new ArrayList<>();
        for (ImageBucket bucket : albums) {
            // Rows are built in the albums' order, so a row's position is that album's index in
            // the list.
            rows.add(bucket.bucketName + " (" + bucket.count + ")");
        }
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        // The last argument makes the window focusable, so it takes key events such as back while
        // it shows.
        mPopupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        // PopupWindow needs a background drawable for outside touches to dismiss it on older
        // Android releases; a transparent one keeps the look unchanged.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The listener is called before the dismiss, so it runs while the window is still
            // showing.
            listener.onAlbumSelected(position);
            dismiss();
        });
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
    }
}
