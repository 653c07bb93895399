/*
 * Builds and immediately shows a popup window at the bottom of the activity listing video albums;
 * the constructor does all the work and keeps no reference to the popup afterwards. The list is
 * handed to a VideoAlbumAdapter in a vertical RecyclerView, and tapping an item child reports that
 * position to the listener and then closes the popup. Callers simply construct an instance with a
 * non-null activity, list and listener.
 */
package com.garlanix.tg.parent.common.loading;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.video.adapter.VideoAlbumAdapter;
import com.garlanix.tg.parent.common.video.model.VideoBucket;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowHelper;
import com.garlanix.tg.parent.ui.image.listener.ImageAlbumListener;

import java.util.List;

public class VideoAlbumPopup {
    public VideoAlbumPopup(Activity mActivity, List<VideoBucket> lists, ImageAlbumListener listener) {
        LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View albumView = layoutInflater.inflate(R.layout.component_video_album, null);
        RecyclerView recyclerView = albumView.findViewById(R.id.video_album_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        VideoAlbumAdapter albumAdapter = new VideoAlbumAdapter();
        recyclerView.setAdapter(albumAdapter);
        albumAdapter.setItems(lists);
        // Width and height are applied after the helper returns the window, so MATCH_PARENT and a
        // 500 dp height are what the popup ends up with.
        PopupWindow mPop = PopupWindowHelper.createFullWidthPopupWindow(mActivity, albumView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        mPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setHeight(DensityUtils.dp2px(mActivity, 500));
        // Focus lets the popup receive key events, and outside-touchable lets touches outside its
        // bounds reach it so it can close on such a tap.
        mPop.setFocusable(true);
        mPop.setOutsideTouchable(true);


        // index is the adapter position and is passed unchanged, so the listener must read it
        // against the same lists order given to setItems.
        albumAdapter.setOnItemChildClickListener((baseQuickAdapter, view, index) -> {
            listener.onAlbumSelected(index);
            mPop.dismiss();
        });
        mPop.setBackgroundDrawable(mActivity.getResources().getDrawable(R.color.bg_common_page));
        // With Gravity.BOTTOM a positive y offset moves the window up, so the popup sits 45 dp
        // above the bottom edge of the decor view.
        mPop.showAtLocation(mActivity.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, DensityUtils.dp2px(mActivity, 45));
    }
}
