/*
 * Shows an adapter-driven menu list in a popup placed below an anchor view. The constructor
 * inflates the corner menu layout, attaches the given adapter to a vertical RecyclerView and
 * builds the popup through PopupWindowHelper with the POP_UP_SCALE animation.
 */
package com.garlanix.tg.parent.common.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.DensityUtils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;

public class CornerPopupMenu {

    private PopupWindow popupWindow;

    public CornerPopupMenu(Activity activity, MyBaseQuickAdapter adapter){
        View popView = LayoutInflater.from(activity).inflate(R.layout.layout_popup_menu_corner, null);
        RecyclerView menuList =  popView.findViewById(R.id.menu_order_list);
        menuList.setLayoutManager(new LinearLayoutManager(activity));
        menuList.setAdapter(adapter);
        // Built focusable with a transparent background; dismissing it resets the activity window
        // alpha to 1.
        popupWindow =  PopupWindowHelper.createPopupWindow(activity, DensityUtils.dpToPx(125.0F), popView,   PopUpWindowAnimation.POP_UP_SCALE);
    }

    public void dismissMenu() {
        // Does nothing when the popup is not showing.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setBackground(Drawable drawable){
        if(popupWindow != null){
            popupWindow.setBackgroundDrawable(drawable);
        }
    }

    public void showAtAnchor(View view) {
        // Example: if getScreenWidth returns 720 and dpToPx(140) returns 280, the popup is shifted
        // 440 pixels right and one pixel up from the anchor's bottom-left corner.
        showAtOffset(view, DensityUtils.getScreenWidth() - DensityUtils.dpToPx(140.0F), -1);
    }

    public void showAtOffset(View view, int x, int y) {
        if(null != popupWindow){
            popupWindow.showAsDropDown(view, x, y);
        }
    }

}
