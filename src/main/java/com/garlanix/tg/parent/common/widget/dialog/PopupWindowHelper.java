/*
 * Creates configured PopupWindow instances and dismisses them when showing. Both factories make a
 * focusable popup with a transparent background and an optional animation style, and register a
 * dismiss listener that restores the activity window alpha to 1.
 */
package com.garlanix.tg.parent.common.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.DisplayUtils;

public class PopupWindowHelper {

    public static void dismissPopup(PopupWindow popupWindow) {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public static PopupWindow createPopupWindow(final Activity context, int width, View contentView, @Nullable PopUpWindowAnimation popAnim) {
        // The final true makes the popup focusable, so it takes input focus while shown.
        final PopupWindow popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 透明背景
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        if (popAnim != null) {
            // 设置动画效果
            popupWindow.setAnimationStyle(popAnim.getAnimResId());
        }
        // This variant does not dim the window itself, yet still resets alpha to 1 on dismiss.
        popupWindow.setOnDismissListener(() -> DisplayUtils.setWindowAlpha(context, 1f));
        return popupWindow;
    }

    public static PopupWindow createFullWidthPopupWindow(final Activity context, View contentView, @Nullable PopUpWindowAnimation popAnim) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height.
        final PopupWindow popupWindow = new PopupWindow(contentView, -1, -2, true);
        // 透明背景
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        if (popAnim != null) {
            // 设置动画效果
            popupWindow.setAnimationStyle(popAnim.getAnimResId());
        }
        // The window is dimmed to half alpha when the popup is created, not when it is shown, and
        // stays dimmed until this popup is dismissed.
        DisplayUtils.setWindowAlpha(context, 0.5F);
        popupWindow.setOnDismissListener(() -> DisplayUtils.setWindowAlpha(context, 1F));
        return popupWindow;
    }

}
