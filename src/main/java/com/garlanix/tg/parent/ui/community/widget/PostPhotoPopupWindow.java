/*
 * A bottom popup for adding media to a post. The constructor inflates the layout, shows the rows
 * for the requested option codes and displays the popup at once over the activity's decor view. A
 * row tap reports its code to OnItemSelectedListener and then dismisses the popup. Taking a photo
 * or recording first requests camera (and audio) permission when it is missing; the code then
 * arrives later from the permission callback, after the popup has already closed. The listener is
 * read at tap time, so setting it right after construction is enough.
 */
package com.garlanix.tg.parent.ui.community.widget;

import android.Manifest;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.permissions.PermissionComponent;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowHelper;
import com.m7.imkfsdk.chat.dialog.PermissionDescDialog;
import com.m7.imkfsdk.utils.permission.PermissionX;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;

/**
 * <pre>
 *     description : 发布界面添加图片弹框
 */
public class PostPhotoPopupWindow implements View.OnClickListener {
    /**
     * These codes choose which rows the constructor shows, and they are also the values passed to
     * onItemSelected.
     */
    public static final int TAKE_PHOTO = 0;
    public static final int CHOICE_PHOTO = 1;
    public static final int RECORD_VIDEO = 2;
    public static final int CHOICE_VIDEO = 3;
    private FragmentActivity mActivity;
    private PopupWindow mPopupWindow;
    // 事件监听
    private OnItemSelectedListener mListener;

    /**
     * The popup is shown during construction; the factories below pass all four codes, or only the
     * two video codes.
     */
    public PostPhotoPopupWindow(FragmentActivity activity, int... type) {
        this.mActivity = activity;
        showPopopWindow(type);
    }

    public static PostPhotoPopupWindow createAllSelector(FragmentActivity activity) {
        return new PostPhotoPopupWindow(activity, TAKE_PHOTO, CHOICE_PHOTO, RECORD_VIDEO, CHOICE_VIDEO);
    }

    public static PostPhotoPopupWindow createVideoSelector(FragmentActivity activity) {
        return new PostPhotoPopupWindow(activity, RECORD_VIDEO, CHOICE_VIDEO);
    }

    /**
     * Rows whose codes are not passed keep the visibility the layout gives them, and codes outside
     * 0 to 3 are ignored. Click listeners are still set on all four rows.
     */
    private void showPopopWindow(int... type) {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.layout_post_issuance_popup, null);
        View takePhotoLayout = contentView.findViewById(R.id.layout_shoot);
        View choicePhotoLayout = contentView.findViewById(R.id.layout_photo_choice);
        View recordLayout = contentView.findViewById(R.id.layout_record);
        View choiceVideoLayout = contentView.findViewById(R.id.layout_video_choice);
        for (int value : type) {
            switch (value) {
                case TAKE_PHOTO:
                    takePhotoLayout.setVisibility(View.VISIBLE);
                    break;
                case CHOICE_PHOTO:
                    choicePhotoLayout.setVisibility(View.VISIBLE);
                    break;
                case RECORD_VIDEO:
                    recordLayout.setVisibility(View.VISIBLE);
                    break;
                case CHOICE_VIDEO:
                    choiceVideoLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }

        takePhotoLayout.setOnClickListener(this);
        choicePhotoLayout.setOnClickListener(this);
        recordLayout.setOnClickListener(this);
        choiceVideoLayout.setOnClickListener(this);
        contentView.findViewById(R.id.layout_cancel).setOnClickListener(this);
        // The window is kept in a field so onClick can dismiss it.
        mPopupWindow = PopupWindowHelper.create(mActivity, contentView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        mPopupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.color.bg_common_page));
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Every tap, including cancel and unknown ids, reaches the dismiss at the end; without a
        // listener, a row tap only closes the popup.
        switch (v.getId()) {
            case R.id.layout_shoot:
                if (null != mListener) {
                    // When the camera permission is missing, an explanation dialog stays up while
                    // the request runs and is dismissed on either result. Only success delivers
                    // TAKE_PHOTO, so a denial gives no selection.
                    if (!PermissionX.isGranted(mActivity, Manifest.permission.CAMERA)) {
                        PermissionDescDialog permissionDescDialog = new PermissionDescDialog(mActivity, mActivity.getResources().getString(R.string.permission_store_title),
                                mActivity.getResources().getString(R.string.permission_store_content));
                        permissionDescDialog.show();

                        PermissionXUtil.checkPermission(mActivity, new OnRequestCallback() {
                            @Override
                            public void requestSuccess() {
                                permissionDescDialog.dismiss();
                                mListener.onItemSelected(TAKE_PHOTO);
                            }

                            @Override
                            public void requestFail() {
                                permissionDescDialog.dismiss();
                            }
                        }, Manifest.permission.CAMERA);
                    } else {
                        mListener.onItemSelected(TAKE_PHOTO);
                    }
                }
                break;
            case R.id.layout_photo_choice:
                // Choosing a photo, like choosing a video below, is reported at once with no
                // permission check here.
                if (null != mListener) {
                    mListener.onItemSelected(CHOICE_PHOTO);
                }
                break;
            case R.id.layout_record:
                if (null != mListener) {
                    // Both permissions are needed to skip the request. When the request is
                    // made, the selection is delivered from its callback.
                    if (PermissionX.isGranted(mActivity, Manifest.permission.RECORD_AUDIO) && PermissionX.isGranted(mActivity, Manifest.permission.CAMERA)) {
                        mListener.onItemSelected(RECORD_VIDEO);
                    } else {
                        PermissionComponent.requestRecordPermission(mActivity, () -> {
                            mListener.onItemSelected(RECORD_VIDEO);
                            return null;
                        });
                    }
                }
                break;
            case R.id.layout_video_choice:
                if (null != mListener) {
                    mListener.onItemSelected(CHOICE_VIDEO);
                }
                break;
            default:
                break;
        }
        // This also runs while a permission request is still pending, so the popup is gone before
        // the callback delivers its code.
        PopupWindowHelper.dismiss(mPopupWindow);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mListener = listener;
    }

    public interface OnItemSelectedListener {
        /**
         * Receives one of the four option codes, not a list position.
         */
        void onItemSelected(int position);
    }
}
