/*
 * Bottom sheet with up to four media actions: shoot, pick photo, record and pick video. The
 * constructor builds and shows it at once, with only the requested rows made visible. onClick
 * checks or requests the needed runtime permission, reports the chosen TYPE_ constant to the
 * listener, and then dismisses the popup. Permission results can arrive after the popup has
 * closed. Record permission comes back through RecordPermissionCallback into
 * onRecordPermissionGranted. The listener is set after construction, so it must be in place before
 * the user taps.
 */
package com.garlanix.tg.parent.common.widget.popup;

import android.Manifest;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.permissions.PermissionComponent;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowHelper;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.m7.imkfsdk.chat.dialog.PermissionDescDialog;
import com.m7.imkfsdk.utils.permission.PermissionX;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;

import java.util.List;

import kotlin.Unit;

public class PhotoPopupWindow implements View.OnClickListener {

    /**
     * Row identifiers: callers pass them to choose which rows are visible, and the listener
     * receives them back as the selection.
     */
    public static final int TYPE_SHOOT = 0;
    public static final int TYPE_PHOTO_CHOICE = 1;
    public static final int TYPE_RECORD = 2;
    public static final int TYPE_VIDEO_CHOICE = 3;

    private FragmentActivity activity;

    private PopupWindow popupWindow;

    private OnItemSelectedListener listener;

    /**
     * The default shows the shoot and photo-choice rows.
     */
    public PhotoPopupWindow(FragmentActivity activity) {
        this(activity, TYPE_SHOOT, TYPE_PHOTO_CHOICE);
    }

    public static PhotoPopupWindow createAll(FragmentActivity activity) {
        return new PhotoPopupWindow(activity, TYPE_SHOOT, TYPE_PHOTO_CHOICE, TYPE_RECORD, TYPE_VIDEO_CHOICE);
    }

    public static PhotoPopupWindow createRecordAndVideo(FragmentActivity activity) {
        return new PhotoPopupWindow(activity, TYPE_RECORD, TYPE_VIDEO_CHOICE);
    }


    /**
     * Returns Kotlin Unit so that a Kotlin function callback can call it. Reports TYPE_RECORD, and
     * reads listener without a null check.
     */
    private Unit selectRecord() {
        listener.onItemSelected(TYPE_RECORD);

        return null;
    }

    /**
     * Each listed type makes its row VISIBLE, while unlisted rows keep the visibility set in the
     * layout. Unknown values are ignored. For example, createRecordAndVideo passes 2 and 3, which
     * shows the record and video rows.
     */
    private void showPopup(int... types) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_issuance_popup, null);

        View shootView = contentView.findViewById(R.id.layout_shoot);
        View photoChoiceView = contentView.findViewById(R.id.layout_photo_choice);
        View recordView = contentView.findViewById(R.id.layout_record);
        View videoChoiceView = contentView.findViewById(R.id.layout_video_choice);
        for (int type : types) {
            switch (type) {
                case TYPE_SHOOT:
                    shootView.setVisibility(View.VISIBLE);
                    break;
                case TYPE_PHOTO_CHOICE:
                    photoChoiceView.setVisibility(View.VISIBLE);
                    break;
                case TYPE_RECORD:
                    recordView.setVisibility(View.VISIBLE);
                    break;
                case TYPE_VIDEO_CHOICE:
                    videoChoiceView.setVisibility(View.VISIBLE);
                    break;
            }
        }


        // All four rows and the cancel row share this one click handler, which tells them apart by
        // view id.
        shootView.setOnClickListener(this);
        photoChoiceView.setOnClickListener(this);
        recordView.setOnClickListener(this);
        videoChoiceView.setOnClickListener(this);

        contentView.findViewById(R.id.layout_cancel).setOnClickListener(this);

        popupWindow = PopupWindowHelper.createFullWidthPopupWindow(activity, contentView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.bg_common_page));
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_shoot:
                if (listener != null) {
                    // If camera permission is missing, an explanatory dialog is shown while
                    // PermissionXUtil requests it. The dialog closes on either outcome, and only
                    // success reports TYPE_SHOOT. If permission is already granted, TYPE_SHOOT is
                    // reported at once.
                    if (!PermissionX.isGranted(activity, (android.Manifest.permission.CAMERA))) {
                        PermissionDescDialog permissionDescDialog = new PermissionDescDialog(activity, activity.getResources().getString(R.string.permission_camera_title), activity.getResources().getString(R.string.permission_camera_content));
                        permissionDescDialog.show();
                        PermissionXUtil.checkPermission(activity, new OnRequestCallback() {
                            @Override
                            public void requestSuccess() {
                                permissionDescDialog.dismiss();
                                listener.onItemSelected(TYPE_SHOOT);
                            }

                            @Override
                            public void requestFail() {
                                permissionDescDialog.dismiss();
                            }
                        }, android.Manifest.permission.CAMERA);
                    } else {
                        listener.onItemSelected(TYPE_SHOOT);
                    }

                }
                break;
            case R.id.layout_photo_choice:

                // Either storage permission is enough to skip the request. Otherwise the
                // requestStorage callback reports TYPE_PHOTO_CHOICE only when isAllGranted is
                // true, and shows a toast if not.
                if (PermissionX.isGranted(activity, (android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) ||
                        PermissionX.isGranted(activity, (Manifest.permission.READ_EXTERNAL_STORAGE))) {

                    listener.onItemSelected(TYPE_PHOTO_CHOICE);
                } else {

                    PermissionComponent.requestStorage(activity, new PermissionUtils.SingleCallback() {
                        @Override
                        public void callback(boolean isAllGranted, @NonNull List<String> granted, @NonNull List<String> deniedForever, @NonNull List<String> denied) {
                            if (isAllGranted) {
                                listener.onItemSelected(TYPE_PHOTO_CHOICE);
                            } else {
                                ToastHelper.showShortToast("请允许存储权限后再使用");
                            }
                        }
                    });
                }


                break;
            case R.id.layout_record:

                if (listener != null) {
                    // Both audio and camera permission are needed to skip the request; otherwise a
                    // granted request reaches the listener through RecordPermissionCallback.
                    if (PermissionX.isGranted(activity, (Manifest.permission.RECORD_AUDIO)) &&
                            PermissionX.isGranted(activity, (android.Manifest.permission.CAMERA))) {

                        listener.onItemSelected(TYPE_RECORD);
                    } else {
                        PermissionComponent.requestAllPermissions(this.activity, new RecordPermissionCallback(this));

                    }
                }
                break;
            // Picking a video has no permission check here.
            case R.id.layout_video_choice:
                if (listener!=null){
                    listener.onItemSelected(TYPE_VIDEO_CHOICE);
                }

                break;
            default:
                break;
        }

        // Runs after every branch, cancel included, so the popup closes at once even while a
        // permission request is pending. The later callbacks use only activity and listener.
        PopupWindowHelper.dismissPopup(popupWindow);
    }

    /**
     * Shows the popup before the caller can call setOnItemSelectedListener. The order of types
     * does not matter, and duplicates just set the same row visible again.
     */
    public PhotoPopupWindow(FragmentActivity activity, int... types) {
        this.activity = activity;
        showPopup(types);
    }

    /**
     * Entry point used by RecordPermissionCallback; it delegates to selectRecord and returns null
     * where Unit is expected.
     */
    public Unit onRecordPermissionGranted() {
        selectRecord();
        return null;
    }

    public interface OnItemSelectedListener {
        /**
         * 选择条目后回调
         *
         * @param which 选择的条目
         */
        void onItemSelected(int which);
    }
}
