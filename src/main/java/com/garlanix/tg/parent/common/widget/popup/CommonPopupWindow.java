/*
 * Shows a bottom-anchored popup with a title, a CommonPicker of string labels and cancel/ensure
 * buttons, then passes the chosen label to a listener. The constructor inflates the layout once
 * and wires the buttons. Each bindDatas call reloads the picker and shows a new PopupWindow that
 * wraps that same view. onClick closes the popup and, on ensure, reads the picker's index back
 * into the stored array.
 */
package com.garlanix.tg.parent.common.widget.popup;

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

/**
 *
 * 自定义的pop弹框
 */

public class CommonPopupWindow implements  View.OnClickListener{
    private PopupWindow popupWindow;
    private TextView mCancel,mTitle,mEnsure;
    private CommonPicker mPicker;
    private Activity mActivity;
    private View mView;
    /**
     * Holds the array last passed to showPopupWindow; the picker's value is an index into it.
     */
    private String mDatas[];
    private OnSelectedDataListener mListener;

    public CommonPopupWindow(Activity activity){
        mActivity=activity;
        mView= LayoutInflater.from(mActivity).inflate(R.layout.layout_common_popup, null);
        initView(mView);
    }

    public void bindDatas(String title,String[] arrayDatas){
        showPopupWindow(title,arrayDatas);
    }


    /**
     * Copies the list into an array sized to the list, then takes the same path as the array
     * overload.
     */
    public void bindDatas(String title, List<String> listDatas){
        showPopupWindow(title,listDatas.toArray(new String[listDatas.size()]));
    }

    private void showPopupWindow(String title, String[] arrayDatas){
        mDatas=arrayDatas;
        mTitle.setText(title);
        // Old labels are cleared before the max value changes and the new labels are set after it,
        // so the picker never has a range larger than the labels it can show.
        mPicker.setDisplayedValues(null);
        // The range becomes 0 to length-1, one step per label; three labels give a max of 2.
        mPicker.setMaxValue(mDatas.length-1);
        mPicker.setDisplayedValues(arrayDatas);
        mPicker.setMinValue(0);
        mPicker.setPickerDividerColor(mPicker, R.color.transparent);
        // A new PopupWindow is fetched on every call and replaces the field; the one shown before
        // is not closed here.
        popupWindow = PopupWindowFactory.getCommonPopupWindow(mActivity, mView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        popupWindow.showAtLocation( mActivity.getWindow().getDecorView(), Gravity.BOTTOM,
                0, 0);
    }

    private void initView(View view){
        mCancel = (TextView) view.findViewById(R.id.txt_cancel);
        mTitle=(TextView) view.findViewById(R.id.txt_title);
        mEnsure=(TextView) view.findViewById(R.id.txt_ensure);
        mPicker=(CommonPicker)view.findViewById(R.id.picker_common);
        mCancel.setOnClickListener(this);
        mEnsure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_cancel:
                PopupWindowFactory.closePopupWindow(popupWindow);
                break;
            case R.id.txt_ensure:
                // The popup closes on ensure only when a listener is set; without one the tap does
                // nothing.
                if(mListener!=null){
                    PopupWindowFactory.closePopupWindow(popupWindow);
                    // The picker value picks the label by index, so value 2 hands back the third
                    // label.
                    mListener.onSelectedData(mDatas[ mPicker.getValue()]);
                }
                break;
        }
    }

    public  interface OnSelectedDataListener{
        public void onSelectedData(String data);
    }

    public void setOnSelectedDataListener(OnSelectedDataListener listener){
        this.mListener=listener;
    }



}
