/*
 * Shows a popup that slides up from the bottom with one picker listing the stage names from
 * GradeType. Confirm passes the chosen stage name to the listener set through
 * setOnGradeSelectedListener. Cancel only closes the popup and does not call the listener.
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
import com.garlanix.tg.parent.enums.GradeType;

public class GradePopupWindow {

    private OnGradeSelectedListener mListener;

    public void setOnGradeSelectedListener(OnGradeSelectedListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Every call inflates and shows a new popup. The listener must already be set, because the
     * confirm handler calls it without a null check.
     */
    public void showPopupWindow(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_grade_popup, null);
        PopupWindow popupWindow = PopupWindowHelper.createFullWidthPopupWindow(activity, view, PopUpWindowAnimation.POP_FROM_BOTTOM);
        CommonPicker picker = (CommonPicker) view.findViewById(R.id.picker_grade);
        TextView ensure = (TextView) view.findViewById(R.id.txt_ensure);

        picker.setDisplayedValues(GradeType.getAllStages());
        // The picker values are array indexes from 0 to length-1, so each position matches the
        // label at the same index.
        picker.setMaxValue(GradeType.getAllStages().length - 1);
        picker.setMinValue(0);
        picker.setPickerDividerColor(picker, R.color.transparent);


        popupWindow.showAtLocation(LayoutInflater.from(activity).inflate(R.layout.fragment_add_child_info, null), Gravity.BOTTOM, 0, 0);

        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker index is shifted by 2 to get the stage number: index 0 looks up stage
                // 2, and index 3 looks up stage 5.
                PopupWindowHelper.dismissPopup(popupWindow);
                // 选择器下标与学段编号相差2
                mListener.onGrade(GradeType.getStage(picker.getValue() + 2));
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // Cancel closes the popup directly and never reaches the listener.
            popupWindow.dismiss();
        });
    }


    public interface OnGradeSelectedListener {
        void onGrade(String grade);
    }


}
