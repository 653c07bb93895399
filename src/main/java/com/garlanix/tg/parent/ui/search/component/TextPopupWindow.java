/*
 * Shows a bottom popup with a title and one text row per map, labelled by that map's "name" value,
 * and hands the tapped map to a registered listener. showPopupWindow inflates the layout and fills
 * the rows through createStoreListView. It then builds the popup through PopupWindowFactory and
 * shows it. Each row's ItemClick reports its map and closes that same popup. A listener must be
 * registered through getSelected before any row is tapped, because ItemClick calls it directly.
 */
package com.garlanix.tg.parent.ui.search.component;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowFactory;

import java.util.List;
import java.util.Map;

/**
 * 文字选择器
 */

public class TextPopupWindow {

    /**
     * Set in showPopupWindow and reused by createStoreListView, so rows can only be built after
     * showPopupWindow has assigned it.
     */
    private LayoutInflater mInflater;
    private OnSelectedListener mListener;
    /**
     * Replaced on every showPopupWindow call; the cancel button and row clicks close whichever
     * popup was built last.
     */
    PopupWindow popupWindow;

    /**
     * Builds a fresh popup with the given title and one row per map of mapList, and shows it at
     * the bottom of locationView.
     */
    public void showPopupWindow(Activity activity, View locationView, List<Map<String,Object>> mapList,String titleName) {
        mInflater = LayoutInflater.from(activity);
        final View view = mInflater.inflate(R.layout.layout_text_popup, null);
        TextView tvTitleName = (TextView) view.findViewById(R.id.tv_popup_title);
        tvTitleName.setText(titleName);
        createStoreListView((LinearLayout) view.findViewById(R.id.ll_text_list), mapList);
        popupWindow = PopupWindowFactory.getCommonPopupWindow(activity, view, PopUpWindowAnimation.POP_FROM_BOTTOM);
        TextView cancelSelect = (TextView) view.findViewById(R.id.txt_select_cancel);
        cancelSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowFactory.closePopupWindow(popupWindow);
            }
        });
        popupWindow.showAtLocation(locationView, Gravity.BOTTOM, 0, 0);
    }

    private void createStoreListView(LinearLayout storeListView,List<Map<String,Object>> mapList) {

        for (Map<String,Object> map : mapList) {
            View childView = mInflater.inflate(R.layout.item_text_popup_window, null);
            TextView tvName = (TextView) childView.findViewById(R.id.tv_name);
            // String concatenation turns a missing or null "name" into the text "null" instead of
            // failing.
            tvName.setText(map.get("name") + "");
            storeListView.addView(childView);
            childView.setOnClickListener(new ItemClick(map));
        }
    }

    /**
     * Only stores the listener for later row clicks; it returns nothing, and a later call replaces
     * the earlier listener.
     */
    public void getSelected(OnSelectedListener listener) {
        this.mListener = listener;
    }

    public interface OnSelectedListener {

        void onSelected(Map<String,Object> map);
    }

    public class ItemClick implements View.OnClickListener {
        Map<String, Object> map;

        public ItemClick(Map<String, Object> map) {
            this.map = map;
        }

        @Override
        public void onClick(View v) {
            // The listener runs before the popup is closed, so it still receives the map if
            // closing fails.
            mListener.onSelected(map);
            PopupWindowFactory.closePopupWindow(popupWindow);
        }
    }
}
