/*
 * Bottom sheet with shoot, pick photo, record and pick video rows that reports the tapped row's
 * TYPE_ constant straight to the listener, with no permission checks. The constructor inflates and
 * shows the popup at once with only the requested rows visible, so the listener must be set before
 * the user taps. Every tap, cancel included, dismisses it. It needs only a plain Activity, not a
 * FragmentActivity.
 */
package com.garlanix.tg.parent.common.widget.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowHelper;

public class PhotoPopupWindowNew implements View.OnClickListener {

    /**
     * Row identifiers: they select the visible rows in showPopup and are the values passed to
     * onItemSelected.
     */
    public static final int TYPE_SHOOT = 0;
    public static final int TYPE_PHOTO_CHOICE = 1;
    public static final int TYPE_RECORD = 2;
    public static final int TYPE_VIDEO_CHOICE = 3;

    private Activity activity;

    private PopupWindow popupWindow;

    private OnItemSelectedListener listener;

    /**
     * The default shows the shoot and photo-choice rows.
     */
    public PhotoPopupWindowNew(Activity activity) {
        this(activity, TYPE_SHOOT, TYPE_PHOTO_CHOICE);
    }

    /**
     * Shows all four rows; createRecordAndVideo below shows only record (2) and video choice (3).
     */
    public static PhotoPopupWindowNew createAll(Activity activity) {
        return new PhotoPopupWindowNew(activity, TYPE_SHOOT, TYPE_PHOTO_CHOICE, TYPE_RECORD, TYPE_VIDEO_CHOICE);
    }

    public static PhotoPopupWindowNew createRecordAndVideo(Activity activity) {
        return new PhotoPopupWindowNew(activity, TYPE_RECORD, TYPE_VIDEO_CHOICE);
    }

    private void showPopup(int... types) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_issuance_popup, null);

        View shootView = contentView.findViewById(R.id.layout_shoot);
        View photoChoiceView = contentView.findViewById(R.id.layout_photo_choice);
        View recordView = contentView.findViewById(R.id.layout_record);
        View videoChoiceView = contentView.findViewById(R.id.layout_video_choice);
        // Each listed type makes its row VISIBLE; unlisted rows keep the layout's visibility, and
        // unknown values are ignored.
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


        // Every row and the cancel row go to onClick, which tells them apart by view id.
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
        // Each row reports its constant only when a listener is set, so without one a tap just
        // closes the popup. The cancel row falls to default.
        switch (view.getId()) {
            case R.id.layout_shoot:
                if (listener != null) {
                    listener.onItemSelected(TYPE_SHOOT);
                }
                break;
            case R.id.layout_photo_choice:
                if (listener != null) {
                    listener.onItemSelected(TYPE_PHOTO_CHOICE);
                }
                break;
            case R.id.layout_record:
                if (listener != null) {
                    listener.onItemSelected(TYPE_RECORD);
                }
                break;
            case R.id.layout_video_choice:
                if (listener != null) {
                    listener.onItemSelected(TYPE_VIDEO_CHOICE);
                }
                break;
            default:
                break;
        }

        // Runs for every tap, so any tapped row closes the popup.
        PopupWindowHelper.dismissPopup(popupWindow);
    }

    /**
     * Inflates and shows the popup during construction; the types select the visible rows.
     */
    public PhotoPopupWindowNew(Activity activity, int... types) {
        this.activity = activity;
        showPopup(types);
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
