/*
 * Shows a full-width bottom popup with a wheel picker of child names. On confirm, it passes the
 * chosen child's ID and name to the listener set beforehand; cancel just closes it. Each
 * showPopupWindow call builds a new window from the list it is given.
 */
package com.garlanix.tg.parent.ui.child.component;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowHelper;
import com.garlanix.tg.parent.common.widget.picker.CommonPicker;
import com.garlanix.tg.parent.ui.home.model.ChildListBean;

import java.util.List;

public class ChildListPopupWindow {

    private OnChildSelectedListener mListener;

    public void setOnChildSelectedListener(OnChildSelectedListener l) {
        this.mListener = l;
    }

    public interface OnChildSelectedListener {
        void getChild(int id,String name);
    }

    public void showPopupWindow(Activity context, final List<ChildListBean> list) {
        View popView = LayoutInflater.from(context).inflate(R.layout.layout_child_list_popup, null);
        final PopupWindow window = PopupWindowHelper.createFullWidthPopupWindow(context, popView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        CommonPicker childPicker = (CommonPicker) popView.findViewById(R.id.picker_children);
        TextView ensure = (TextView) popView.findViewById(R.id.txt_ensure);
        TextView cancel = (TextView) popView.findViewById(R.id.txt_cancel);
        // Picker positions match list indexes, so the value read on confirm indexes straight back
        // into the same list.
        String[] arrayItem = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ChildListBean itemChild = list.get(i);
            arrayItem[i] = itemChild.getName();
         }

        childPicker.setDisplayedValues(arrayItem);
        // For a list of three children the picker runs from 0 to 2, and the default position 0 is
        // the first child.
        childPicker.setMaxValue(list.size() - 1);
        childPicker.setMinValue(0);
        childPicker.setPickerDividerColor(childPicker, R.color.transparent);

        // 从下往上弹出: 以一个单独加载的View作为Anchor
        View virtualAnchor = LayoutInflater.from(context).inflate(R.layout.fragment_child_qrcode, null);
        window.showAtLocation(virtualAnchor, Gravity.BOTTOM, 0, 0);

        ensure.setOnClickListener(view -> {
            // The popup is closed first, and both the ID and the name are then read from the
            // picker's current position in the same list.
            PopupWindowHelper.dismissPopup(window);
            mListener.getChild(list.get(childPicker.getValue()).getId(),list.get(childPicker.getValue()).getName());

        });

        // Cancel closes the window without telling the listener.
        cancel.setOnClickListener(view -> window.dismiss());
    }
}
