/*
 * Shows a full-width bottom popup with a wheel picker of class names. On confirm, it passes the
 * selected string to an optional listener; cancel closes it without a callback. An empty or null
 * list shows nothing, and each call builds a new window.
 */
package com.garlanix.tg.parent.ui.child.component;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowHelper;
import com.garlanix.tg.parent.common.widget.picker.CommonPicker;

import java.util.List;

public class ClassesPopupWindow {

    /**
     * Copies the list into an array of the same size in order, so index i of the result is element
     * i of the list.
     */
    public String[] listConvertToArray(List<String> strList) {
        String[] strings = new String[strList.size()];
        for (int i = 0; i < strList.size(); i++) {
            strings[i] = strList.get(i);
        }
        return strings;
    }

    private OnClassesSelectedListener mListener;

    public void setOnGradeSelectedListener(OnClassesSelectedListener l) {
        this.mListener = l;
    }

    public interface OnClassesSelectedListener {
        void onClick(String str);
    }


    public void showPopupWindow(Activity context, List<String> classList) {
        // This return stops an empty list from setting the picker maximum to -1 below.
        if (ListUtils.isEmpty(classList)) return;
        String[] classArray = listConvertToArray(classList);
        View classesPopView = LayoutInflater.from(context).inflate(R.layout.layout_classes_popup, null);
        final PopupWindow classesWindow = PopupWindowHelper.createFullWidthPopupWindow(context, classesPopView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        CommonPicker gradePicker = (CommonPicker) classesPopView.findViewById(R.id.picker_grade);
        TextView tryEnsure = (TextView) classesPopView.findViewById(R.id.txt_ensure);

        gradePicker.setDisplayedValues(classArray);
        // With classes A, B and C the picker spans 0 to 2, and each value indexes classArray
        // directly.
        gradePicker.setMaxValue(classList.size() - 1);
        gradePicker.setMinValue(0);
        gradePicker.setPickerDividerColor(gradePicker, R.color.transparent);

        // 从下往上弹出: 以一个单独加载的View作为Anchor
        View virtualAnchor = LayoutInflater.from(context).inflate(R.layout.fragment_add_child_info, null);
        classesWindow.showAtLocation(virtualAnchor, Gravity.BOTTOM, 0, 0);

        tryEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupWindowHelper.dismissPopup(classesWindow);
                // The listener is optional here; without one, confirm only closes the popup.
                if (mListener != null) {
                    // The string comes from the array built when the popup opened, so later
                    // changes to classList do not affect it.
                    mListener.onClick(classArray[gradePicker.getValue()]);
                }
            }
        });

        classesPopView.findViewById(R.id.tv_cancel).setOnClickListener(view -> classesWindow.dismiss());
    }
}
