/*
 * Shows a bottom popup with one wheel listing the caller's date strings and passes the confirmed
 * string to the listener. The wheel index is used directly as a position in the list, so the wheel
 * order and the list order must match.
 */
package com.garlanix.tg.parent.ui.course.component;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowFactory;
import com.garlanix.tg.parent.common.widget.picker.CommonPicker;

import java.util.List;

public class LimitDatePopupWindow {
    private OnDateSelectedListener mListener;
    public void showPopupWindow(Activity activity,final List<String> limitDates){
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_limit_date_popup,null);
        final PopupWindow popupWindow = PopupWindowFactory.getCommonPopupWindow(activity, view, PopUpWindowAnimation.POP_FROM_BOTTOM);
        final CommonPicker papersPicker = (CommonPicker) view.findViewById(R.id.picker_date);
        TextView ensure = (TextView) view.findViewById(R.id.txt_ensure);
        TextView cancelTv = (TextView) view.findViewById(R.id.txt_cancel);

        // toArray keeps list order, so wheel index i displays limitDates.get(i), which the confirm
        // handler relies on.
        String dates[] = new String[limitDates.size()];
        dates = limitDates.toArray(dates);
        papersPicker.setDisplayedValues(dates);
        // The list needs at least one entry; an empty list would give a maximum index of -1.
        papersPicker.setMaxValue(dates.length-1);
        papersPicker.setMinValue(0);
        papersPicker.setPickerDividerColor(papersPicker,R.color.transparent);
        popupWindow.showAtLocation(LayoutInflater.from(activity).inflate(R.layout.fragment_refund_apply,null), Gravity.BOTTOM,0,0);

        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is invoked without a null check, so setOnDateSelectedListener must
                // be called before the user can confirm; the popup is closed first, then the
                // chosen string is delivered.
                PopupWindowFactory.closePopupWindow(popupWindow);
                mListener.getDate(limitDates.get(papersPicker.getValue()));
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowFactory.closePopupWindow(popupWindow);
            }
        });
    }

    public interface OnDateSelectedListener{
        void getDate(String date);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener){
        mListener = listener;
    }
}
