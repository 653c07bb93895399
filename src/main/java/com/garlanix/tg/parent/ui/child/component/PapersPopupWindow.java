/*
 * Shows a popup that slides up from the bottom with one picker listing the names of the given
 * card-type entities. On confirm, it passes the id and name of the selected entity to the listener
 * set through setOnPapersSelectedListener. The listener is called without a null check, so it must
 * be registered first.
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
import com.garlanix.tg.parent.model.db.CardTypeEntity;

import java.util.List;

public class PapersPopupWindow {

    private OnPapersSelectedListener mListener;

    public void setOnPapersSelectedListener(OnPapersSelectedListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The same list is used to build the labels and, later, to look up the confirmed entry, so it
     * should not change while the popup is open.
     */
    public void showPopupWindow(Activity activity, List<CardTypeEntity> papersLists) {
        View popupView = LayoutInflater.from(activity).inflate(R.layout.layout_papers_popup, null);
        PopupWindow popupWindow = PopupWindowHelper.createFullWidthPopupWindow(activity, popupView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        CommonPicker pickerPapers = (CommonPicker) popupView.findViewById(R.id.picker_papers);
        TextView ensure = (TextView) popupView.findViewById(R.id.txt_ensure);

        //数组长度
        String[] values = new String[papersLists.size()];
        // Names are copied in list order, so picker index i always refers to papersLists.get(i).
        for (int i = 0; i < papersLists.size(); i++) {
            values[i] = papersLists.get(i).getName();
        }
        pickerPapers.setDisplayedValues(values);
        // The values run from 0 to size-1 and act directly as list indexes.
        pickerPapers.setMaxValue(values.length-1);
        pickerPapers.setMinValue(0);
        pickerPapers.setPickerDividerColor(pickerPapers, R.color.transparent);

        // 设置POPUPWINDOW出现的位置
        popupWindow.showAtLocation(LayoutInflater.from(activity).inflate(R.layout.fragment_add_child_info, null), Gravity.BOTTOM, 0, 0);


        ensure.setOnClickListener(v -> {
            PopupWindowHelper.dismissPopup(popupWindow);
            // The id and the name are both read from the list entry at the picker's current index.
            // With three entries and the picker on 2, the listener gets the third entity's id and
            // name.
            mListener.getPapers(papersLists.get(pickerPapers.getValue()).getId(),papersLists.get(pickerPapers.getValue()).getName());
        });


    }

    public interface OnPapersSelectedListener {
        void getPapers(long papersId,String name);
    }
}
