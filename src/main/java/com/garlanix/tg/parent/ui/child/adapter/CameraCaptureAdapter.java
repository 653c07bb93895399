/*
 * Binds one camera tile inside a group's nested list. convert first adjusts spacer views for
 * two-column layouts, then picks a binder by the type set through setType. Type 1 shows a tile as
 * playable only when its status and open status are both 1. Type 0 asks Camera360Manager whether
 * the device is online and whether an open reminder was already sent. Clicks go to the
 * OnVideoPlayListener passed in by CameraListAdapter as play, open-reminder or buy requests;
 * setType and setOnVideoPlayListener only affect items bound after the call.
 */
package com.garlanix.tg.parent.ui.child.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.common.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.ui.child.component.Camera360Manager;
import com.garlanix.tg.parent.ui.child.model.CameraCapture;

import java.util.List;

public class CameraCaptureAdapter extends MyBaseQuickAdapter<CameraCapture> {
    /**
     * Pixel widths for the spacers: the outer edge of each tile gets the normal width and the edge
     * facing the other column gets the small one.
     */
    private int mSmallMargin = DensityUtils.dpToPx(7.5f);
    private int mNormalMargin = DensityUtils.dpToPx(15.0f);
    private CameraListAdapter.OnVideoPlayListener mOnVideoPlayListener;
    /**
     * The values 1 and 0 select a binder in convert; any other value binds only the spacers.
     */
    private int mType;

    public CameraCaptureAdapter(int layoutResId, List<CameraCapture> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyBaseViewHolder baseViewHolder, CameraCapture cameraCapture) {
        // With one item or none the spacers keep their layout defaults.
        int size = ListUtils.size(getItems());
        if (size > 1) {
            // Header rows are subtracted so the first data item is position 0, the left column.
            int position = baseViewHolder.getAdapterPosition() - getHeaderLayoutCount();
            View leftMargin = baseViewHolder.getView(R.id.left_margin);
            View rightMargin = baseViewHolder.getView(R.id.right_margin);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) leftMargin.getLayoutParams();
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rightMargin.getLayoutParams();
            // Even positions sit in the left column, with 15dp on the left and 7.5dp on the right;
            // odd positions mirror this, so the two 7.5dp spacers meet in the middle to form a
            // 15dp gutter.
            if (position % 2 == 0) {
                layoutParams.width = mNormalMargin;
                layoutParams1.width = mSmallMargin;
            } else {
                layoutParams.width = mSmallMargin;
                layoutParams1.width = mNormalMargin;
            }
            rightMargin.setLayoutParams(layoutParams1);
            leftMargin.setLayoutParams(layoutParams);
            // The bottom spacer shows only on the last row. With 4 items, positions 2 and 3 meet
            // position + 2 >= 4; with 5 items, only position 4 meets position + 1 >= 5. Every case
            // sets the visibility explicitly because holders are reused.
            if (size % 2 == 0) {
                if (position + 2 < size) {
                    baseViewHolder.setVisible(R.id.bottom_margin, false);
                } else {
                    baseViewHolder.setVisible(R.id.bottom_margin, true);
                }
            } else {
                if (position + 1 < size) {
                    baseViewHolder.setVisible(R.id.bottom_margin, false);
                } else {
                    baseViewHolder.setVisible(R.id.bottom_margin, true);
                }
            }
        }
        if (mType == 1) {
            bindSchoolCameraCapture(baseViewHolder, cameraCapture);
        } else if (mType == 0){
            // Set explicitly here because bindSchoolCameraCapture hides the same view and holders
            // are reused.
            baseViewHolder.setVisible(R.id.ll_camera_notify, true);
            bindShopCameraCapture(baseViewHolder, cameraCapture);
        }
    }

    /**
     * Clears the location text and hides the reminder area; the play button gets a click handler
     * only if a listener was set before binding.
     */
    protected void bindSchoolCameraCapture(MyBaseViewHolder baseViewHolder, final CameraCapture cameraCapture) {
        baseViewHolder.setText(R.id.iv_item_camera_where, "");
        baseViewHolder.setVisible(R.id.ll_camera_notify, false);
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_item_camera_image);
        if (cameraCapture.getStatus() == 1 && cameraCapture.getOpenStatus() == 1) {
            //可播放状态
            baseViewHolder.setVisible(R.id.tv_item_camera_state, true)
                    .setVisible(R.id.iv_item_camera_start, true)
                    .setVisible(R.id.tv_item_camera_status, false);
            if (mOnVideoPlayListener != null) {
                baseViewHolder.getView(R.id.iv_item_camera_start).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnVideoPlayListener.onVideoPlay(mType, cameraCapture, cameraCapture.ismSafeguard(), cameraCapture.getmTitle());
                    }
                });
            }
            Glide.with(mContext).load(cameraCapture.getCaptureUrl()).placeholder(R.mipmap.jpg_morentupian).error(R.mipmap.jpg_morentupian).into(imageView);
        } else {
            //不可播放状态
            baseViewHolder.setVisible(R.id.tv_item_camera_state, false)
                    .setVisible(R.id.iv_item_camera_start, false)
                    .setVisible(R.id.tv_item_camera_status, true);
            // A tile that cannot play shows a fixed image and a toast on tap instead of a play
            // action.
            imageView.setImageResource(R.mipmap.ic_shexiangtou_jinyong_2);
            imageView.setOnClickListener(view -> ToastHelper.showToast("不在上课时间内或监控未开启"));
        }
    }

    protected void bindShopCameraCapture(MyBaseViewHolder baseViewHolder, final CameraCapture cameraCapture) {
        baseViewHolder.setText(R.id.iv_item_camera_where, cameraCapture.getDeviceName());
        // The reminder lookup key joins the serial and the institution id, so "AB12" and 7 give
        // "AB127".
        String deviceSerial = cameraCapture.getDeviceSerial() + cameraCapture.getInstitutionId();
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_item_camera_image);
        // Online status sets the first visibility of the state label, play button and status text;
        // the branches below override it for tiles that cannot play.
        boolean online = Camera360Manager.getInstance().isOnline(cameraCapture);
        baseViewHolder.setVisible(R.id.tv_item_camera_state, online);
        baseViewHolder.setVisible(R.id.iv_item_camera_start, online);
        baseViewHolder.setVisible(R.id.tv_item_camera_status, !online);
        // With open status 1, an online tile is playable and uses bg_camera_off. An offline tile
        // shows the disabled image, forwards reminder taps with open status 1 and image taps as a
        // buy request, and uses bg_camera_off once a reminder is recorded, bg_camera_on before
        // that. Both cases then set "remind to open" and "camera not open".
        if (cameraCapture.getOpenStatus() == 1) {
            if (online) {
                if (mOnVideoPlayListener != null) {
                    baseViewHolder.getView(R.id.iv_item_camera_start).setOnClickListener(view -> mOnVideoPlayListener.onVideoPlay(mType, cameraCapture, cameraCapture.ismSafeguard(), cameraCapture.getmTitle()));
                }
                Glide.with(mContext).load(cameraCapture.getCaptureUrl()).placeholder(R.mipmap.jpg_morentupian).error(R.mipmap.jpg_morentupian).into(imageView);
                baseViewHolder.setBackgroundRes(R.id.tv_item_notify, R.drawable.bg_camera_off);
            } else {
                baseViewHolder.setVisible(R.id.tv_item_camera_state, false);
                baseViewHolder.setVisible(R.id.iv_item_camera_start, false);
                baseViewHolder.setVisible(R.id.tv_item_camera_status, true);
                imageView.setImageResource(R.mipmap.ic_shexiangtou_jinyong_2);
                if (mOnVideoPlayListener != null) {
                    baseViewHolder.getView(R.id.tv_item_notify).setOnClickListener(view -> mOnVideoPlayListener.notifyOpenCamera(cameraCapture, cameraCapture.getOpenStatus()));
                    imageView.setOnClickListener(view -> mOnVideoPlayListener.notifyBuySafeBag(cameraCapture.getmTitle(), cameraCapture));
                }
                if (!Camera360Manager.getInstance().isCameraNotify(deviceSerial)) {
                    baseViewHolder.setBackgroundRes(R.id.tv_item_notify, R.drawable.bg_camera_on);
                } else {
                    baseViewHolder.setBackgroundRes(R.id.tv_item_notify, R.drawable.bg_camera_off);
                }
            }
            baseViewHolder.setText(R.id.tv_item_notify, "提醒开启");
            baseViewHolder.setText(R.id.tv_item_camera_status, "摄像头未开启");
        } else {
            // Any other open status never plays. A camera with status 0, or with scene status 1
            // and consumer status 0, shows the not-open text and a reminder button styled by past
            // reminders. Otherwise the tile says it cannot be viewed in this time period and the
            // button reads "view explanation".
            if (cameraCapture.getStatus() == 0 || (cameraCapture.getSceneStatus() == 1 && cameraCapture.getConsumerStatus() == 0)) {
                baseViewHolder.setText(R.id.tv_item_camera_status, "摄像头未开启");
                //未开启情况下判断是否通知过
                baseViewHolder.setText(R.id.tv_item_notify, "提醒开启");
                if (!Camera360Manager.getInstance().isCameraNotify(deviceSerial)) {
                    baseViewHolder.setBackgroundRes(R.id.tv_item_notify, R.drawable.bg_camera_on);
                } else {
                    baseViewHolder.setBackgroundRes(R.id.tv_item_notify, R.drawable.bg_camera_off);
                }
            } else {
                baseViewHolder.setText(R.id.tv_item_camera_status, "该时间段无法查看");
                baseViewHolder.setText(R.id.tv_item_notify, "查看说明");
                baseViewHolder.setBackgroundRes(R.id.tv_item_notify, R.drawable.bg_camera_on);
            }
            baseViewHolder.setVisible(R.id.tv_item_camera_state, false);
            baseViewHolder.setVisible(R.id.iv_item_camera_start, false);
            baseViewHolder.setVisible(R.id.tv_item_camera_status, true);
            imageView.setImageResource(R.mipmap.ic_shexiangtou_jinyong_2);
            if (mOnVideoPlayListener != null) {
                baseViewHolder.getView(R.id.tv_item_notify).setOnClickListener(view -> {
                    // The same condition is checked again on tap, so the listener gets 1 for the
                    // not-open case and 0 for the time-period case.
                    if (cameraCapture.getStatus() == 0 || (cameraCapture.getSceneStatus() == 1 && cameraCapture.getConsumerStatus() == 0)) {
                        mOnVideoPlayListener.notifyOpenCamera(cameraCapture, 1);
                    } else {
                        mOnVideoPlayListener.notifyOpenCamera(cameraCapture, 0);
                    }
                });
                imageView.setOnClickListener(view -> mOnVideoPlayListener.notifyBuySafeBag(cameraCapture.getmTitle(), cameraCapture));
            }
        }
    }

    public void setOnVideoPlayListener(CameraListAdapter.OnVideoPlayListener onVideoPlayListener) {
        this.mOnVideoPlayListener = onVideoPlayListener;
    }

    /**
     * Read on every bind in convert and passed back through onVideoPlay.
     */
    public void setType(int type) {
        mType = type;
    }
}
