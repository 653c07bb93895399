/*
 * Builds full-width, content-height, focusable popups on a transparent background and dims the
 * activity while they exist. The dim is applied when the popup is created, and the dismiss
 * listener sets alpha back to 1. closePopupWindow is a null-tolerant way to close one.
 */
package com.garlanix.tg.parent.common.widget.dialog;

import android.app.Activity;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.ScreenUtils;

public class PopupWindowFactory {

    /**
     *  PopupWindow
     *
     * @param activity
     * @param rootView
     * @param animation
     * @return
     */
    public static PopupWindow getCommonPopupWindow(Activity activity, View rootView, @Nullable PopUpWindowAnimation animation) {
        // The final true makes the popup focusable, so it takes key input such as Back while
        // showing.
        final PopupWindow popupWindow = new PopupWindow(rootView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));
        if (animation != null) {
            popupWindow.setAnimationStyle(animation.getAnimResId());
        }
        // The half-alpha dim starts at creation, not when shown; the listener below is the only
        // place it is undone.
        ScreenUtils.setBackgroundAlpha(activity, 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setBackgroundAlpha(activity, 1f);
            }
        });
        return popupWindow;
    }

    /**
     * 关闭 popupWindow
     * @param popupWindow
     */
    public static void closePopupWindow(PopupWindow popupWindow) {
        // A null or hidden popup is left alone, so calling this more than once is harmless.
        if (null != popupWindow && popupWindow.isShowing()) popupWindow.dismiss();
    }
}
