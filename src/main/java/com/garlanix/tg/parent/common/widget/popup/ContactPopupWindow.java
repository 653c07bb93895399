/*
 * Offers call, message and cancel choices in a popup at the bottom of the activity. The popup is
 * built and shown from the constructor, so it is on screen as soon as the object exists. Any tap
 * closes it, and the call and message rows first report a code to the listener.
 */
package com.garlanix.tg.parent.common.widget.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowFactory;

/**
 * 拨打电话或发消息的弹框
 */

public class ContactPopupWindow implements  View.OnClickListener{

    /**
     * These codes are what onItemSelected receives: CALL_PHONE for the call row, MESSAGE for the
     * message row.
     */
    public static final int CALL_PHONE=0;
    public static final int MESSAGE=1;
    private Activity mActivity;
    private PopupWindow mPopupWindow;
    private OnItemSelectedListener mListener;

    public ContactPopupWindow(Activity activity){
        mActivity=activity;
        // The popup is shown here, before the caller can reach setOnItemSelectedListener; taps
        // arrive later, so a listener set right after construction still gets them.
        showPopopWindow();
    }

    private void showPopopWindow(){
        View view=LayoutInflater.from(mActivity).inflate(R.layout.layout_contact_popup, null);
        view.findViewById(R.id.layout_callphone).setOnClickListener(this);
        view.findViewById(R.id.layout_message).setOnClickListener(this);
        view.findViewById(R.id.layout_cancel).setOnClickListener(this);
        mPopupWindow=  PopupWindowFactory.getCommonPopupWindow(mActivity, view, PopUpWindowAnimation.POP_FROM_BOTTOM);
        // The background drawable is taken from a color resource.
        mPopupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.color.bg_common_page));
        mPopupWindow.showAtLocation( mActivity.getWindow().getDecorView(), Gravity.BOTTOM,
                0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_callphone:
                if(mListener!=null){
                    mListener.onItemSelected(CALL_PHONE);
                }
                break;
            case R.id.layout_message:
                if(mListener!=null){
                    mListener.onItemSelected(MESSAGE);
                }
                break;
        }
        // Runs for every tap, cancel included, and only after the listener has been called.
        PopupWindowFactory.closePopupWindow(mPopupWindow);
    }

    public interface  OnItemSelectedListener{
        public abstract void onItemSelected(int position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener){
        this.mListener=listener;
    }




}
