/*
 * Shows a popup anchored to the bottom for uploading one of three ID photos. The title and sample
 * image come from the type passed to showPopopWindow. The listener is told whether the user chose
 * to take a photo or pick an existing one. Taking a photo needs camera permission: when it is
 * missing, an explanation dialog stays up while the request runs, and TAKE_PHOTO is only reported
 * after the request succeeds. Every click, close included, dismisses the popup, and each show
 * inflates a fresh view.
 */
package com.garlanix.tg.parent.ui.mine.component;

import android.Manifest;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowHelper;
import com.m7.imkfsdk.chat.dialog.PermissionDescDialog;
import com.m7.imkfsdk.utils.permission.PermissionX;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;

public class RealNameVerifyPopupWindow implements View.OnClickListener {
    private FragmentActivity mActivity;
    private PopupWindow mPopupWindow;

    /**
     * FRONT_PHOTO, BACK_PHOTO and PHOTO_WITH_PERSON are the type values for showPopopWindow.
     */
    public static final int FRONT_PHOTO = 1;
    public static final int BACK_PHOTO = 2;
    public static final int PHOTO_WITH_PERSON = 3;
    /**
     * TAKE_PHOTO and CHOICE_PHOTO are the flags sent to OnItemSelectedListener.
     */
    public static final int TAKE_PHOTO = 4;
    public static final int CHOICE_PHOTO = 5;

    private OnItemSelectedListener mListener;


    public RealNameVerifyPopupWindow(FragmentActivity activity) {
        mActivity = activity;
    }

    private void initView(View view, int type) {
        TextView title = view.findViewById(R.id.txt_idcare_title);
        ImageView img = view.findViewById(R.id.img_idcare);
        view.findViewById(R.id.txt_take_photo).setOnClickListener(this);
        view.findViewById(R.id.txt_choice_photo).setOnClickListener(this);
        view.findViewById(R.id.img_close).setOnClickListener(this);

        // Any other type keeps the layout's own title and image.
        switch (type) {
            case FRONT_PHOTO:
                title.setText("上传身份证（正面）");
                img.setImageResource(R.mipmap.icon_idcare_positive);
                break;
            case BACK_PHOTO:
                title.setText("上传身份证（背面）");
                img.setImageResource(R.mipmap.icon_idcare_negative);
                break;
            case PHOTO_WITH_PERSON:
                title.setText("上传手持身份证照片");
                img.setImageResource(R.mipmap.icon_idcare);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Close has no case of its own; it only reaches the dismiss at the end.
        switch (v.getId()) {
            case R.id.txt_take_photo:
                // With no listener set, the take-photo button only closes the popup and asks for
                // no permission.
                if (mListener != null) {
                    if (!PermissionX.isGranted(mActivity, Manifest.permission.CAMERA)) {
                        PermissionDescDialog permissionDialog = new PermissionDescDialog(mActivity,
                                mActivity.getResources().getString(R.string.permission_camera_title),//标题
                                mActivity.getResources().getString(R.string.permission_camera_content));//内容
                        permissionDialog.show();
                        // The result arrives later, after the popup has already been dismissed
                        // below. Success closes the explanation dialog and then reports
                        // TAKE_PHOTO.
                        PermissionXUtil.checkPermission(mActivity, new OnRequestCallback() {
                            @Override
                            public void requestSuccess() {
                                permissionDialog.dismiss();
                                mListener.onItemSelected(TAKE_PHOTO);
                            }
                            @Override
                            public void requestFail() {
                                // On refusal only the explanation dialog closes, and no flag is
                                // reported.
                                permissionDialog.dismiss();
                            }
                        }, Manifest.permission.CAMERA);
                    } else {//有相机权限时
                        mListener.onItemSelected(TAKE_PHOTO);
                    }
                }
                break;
            case R.id.txt_choice_photo:
                if (mListener != null) {
                    mListener.onItemSelected(CHOICE_PHOTO);
                }
                break;
        }
        // Runs on every click, and on the permission path it runs before the permission result
        // comes back.
        PopupWindowHelper.dismissPopup(mPopupWindow);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mListener = listener;
    }

    public void showPopopWindow(int type) {
        // A fresh view is inflated on every show, so each call can use a different type.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_identify_popup, null);
        initView(view, type);
        mPopupWindow = PopupWindowHelper.createFullWidthPopupWindow(mActivity, view, PopUpWindowAnimation.POP_FROM_BOTTOM);
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int flag);
    }
}
