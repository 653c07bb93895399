/*
 * Shows a bottom popup with take-photo, choose-photo and cancel actions for uploading an avatar.
 * Each showPopopWindow call inflates a fresh layout and window, wires the three actions to it, and
 * shows it at the bottom of the given anchor view. The two photo actions call the listeners stored
 * through getTakePhoto and getChoicePhoto.
 */
package com.garlanix.tg.parent.ui.mine.component;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowFactory;

/**
 * 上传头像
 */
public class HeaderPopupWindow {

    public interface OnTakePhotoListener {
        void onTakePhoto();
    }

    public interface OnChoicePhotoListener {
        void onChoicePhoto();
    }

    private OnTakePhotoListener mTakePhoto;

    private OnChoicePhotoListener mChoicePhoto;

    public void showPopopWindow(Activity mActivity, View mView) {

        final View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_issuance_popup, null);
        final PopupWindow popupWindow = PopupWindowFactory.getCommonPopupWindow(mActivity, view, PopUpWindowAnimation.POP_FROM_BOTTOM);

        view.findViewById(R.id.layout_shoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is set, the tap does nothing and the popup stays open; otherwise
                // the listener runs before the popup is closed.
                if (mTakePhoto != null) {
                    mTakePhoto.onTakePhoto();
                    PopupWindowFactory.closePopupWindow(popupWindow);
                }
            }
        });


        view.findViewById(R.id.layout_photo_choice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChoicePhoto != null) {
                    mChoicePhoto.onChoicePhoto();
                    PopupWindowFactory.closePopupWindow(popupWindow);
                }
            }
        });


        // Cancel closes the popup whether or not any listener is set.
        view.findViewById(R.id.layout_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowFactory.closePopupWindow(popupWindow);
            }
        });

        popupWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * This only stores the listener; the click handler reads the field when the action is tapped,
     * so it can be set after the popup is shown.
     */
    public void getTakePhoto(OnTakePhotoListener mTakePhoto) {
        this.mTakePhoto = mTakePhoto;
    }

    public void getChoicePhoto(OnChoicePhotoListener mChoicePhoto) {
        this.mChoicePhoto = mChoicePhoto;
    }


}
