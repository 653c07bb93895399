/*
 * Lists camera groups, each row holding a header and a nested RecyclerView of its cameras. convert
 * fills the header by group type: type 1 gets a schedule line, and type 0 gets a shortened title,
 * a camera count and a purchase notice. It then builds a new CameraCaptureAdapter for the group's
 * captures and relays its three listener events to the listener set here. When there are no items,
 * getItemViewType returns one of two fixed view types, chosen by whether setNoVideoList supplied
 * any entries.
 */
package com.garlanix.tg.parent.ui.child.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.ui.child.model.CameraCapture;
import com.garlanix.tg.parent.ui.child.model.CameraList;
import com.garlanix.tg.parent.ui.child.model.SchoolCameraList;

import java.util.ArrayList;
import java.util.List;

public class CameraListAdapter extends MyBaseQuickAdapter<CameraList> {
    private OnVideoPlayListener mOnVideoPlayListener;
    private Context mContext;
    /**
     * Only whether this list is empty is read, in getItemViewType.
     */
    private List<CameraList> noVideoList = new ArrayList<>();

    public CameraListAdapter(Context context) {
        super(R.layout.item_single_camera_layout, null);
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Null and empty item lists are treated alike; the returned type then depends only on
        // noVideoList.
        if (getItems() == null || getItems().size() == 0) {
            return noVideoList.size() == 0 ? 1365 : 819;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to data are not seen; a
     * null argument throws from addAll.
     */
    public void setNoVideoList(List<CameraList> data) {
        noVideoList.clear();
        noVideoList.addAll(data);
    }

    /**
     * Only SchoolCameraList groups get text, built as "每周" followed by the weekdays and the
     * start~end time; other groups get an empty string.
     */
    protected String getItemDes(CameraList cameraList) {
        if (cameraList instanceof SchoolCameraList) {
            SchoolCameraList school = (SchoolCameraList) cameraList;
            return "每周" + school.getWeekDays() + " " + school.getStartTime() + "~" + school.getEndTime();
        }
        return "";
    }

    @Override
    protected void convert(final MyBaseViewHolder baseViewHolder, final CameraList cameraList) {
        int size = ListUtils.size(cameraList.getCameraCaptureList());
        if (cameraList.getType() == 1) {
            baseViewHolder.setText(R.id.tv_item_store_name, cameraList.getTitle());
            baseViewHolder.setVisible(R.id.tv_item_store_count, false)
                    .setVisible(R.id.tv_item_store_camera_count, false)
                    .setVisible(R.id.tv_item_des, true);
            baseViewHolder.setText(R.id.tv_item_des,getItemDes(cameraList));

        } else if (cameraList.getType() == 0) {
            // Titles over 12 characters are cut to 12 with "..." appended, then the camera count
            // follows: a 15-character title with 3 cameras shows its first 12 characters, "..."
            // and "(3台摄像机)".
            baseViewHolder.setText(R.id.tv_item_store_name, cameraList.getTitle().substring(0, cameraList.getTitle().length() > 12 ? 12 : cameraList.getTitle().length())
                    + (cameraList.getTitle().length() > 12 ? "..." : "") + "(" + size + "台摄像机)");

            if (!cameraList.getIsCanSee()) {
                //未购买安全包，无法查看
                baseViewHolder.setVisible(R.id.tv_item_store_count, true).setVisible(R.id.tv_item_des, true);
                baseViewHolder.setText(R.id.tv_item_des, "您未购买该门店安全包，无法查看摄像机");
                // Registers the store-count view for the base adapter's child-click dispatch, so
                // the host handles the tap.
                baseViewHolder.addOnClickListener(R.id.tv_item_store_count);
            } else {
                baseViewHolder.setVisible(R.id.tv_item_des, false);
                // INVISIBLE rather than GONE keeps the view's space in the header.
                baseViewHolder.getView(R.id.tv_item_store_count).setVisibility(View.INVISIBLE);
            }
        }

        if (size == 0) {
            baseViewHolder.setVisible(R.id.rv_camera_item_list, false);
        } else {
            baseViewHolder.setVisible(R.id.rv_camera_item_list, true);
            RecyclerView rvCameraItemList = (RecyclerView) baseViewHolder.getView(R.id.rv_camera_item_list);
            // One camera gets a single-column list and the single-item layout; more than one gets
            // a two-column grid and the multi layout, whose spacers CameraCaptureAdapter adjusts.
            rvCameraItemList.setLayoutManager(size == 1 ? new LinearLayoutManager(mContext) : new GridLayoutManager(mContext, 2));
            CameraCaptureAdapter cameraCaptureAdapter = new CameraCaptureAdapter(size == 1 ? R.layout.item_single_camera_layout_item : R.layout.item_multi_camera_layout_item, cameraList.getCameraCaptureList());
            cameraCaptureAdapter.setType(cameraList.getType());
            // The wrapper checks mOnVideoPlayListener at tap time, so a listener set after binding
            // still gets events, and the nested adapter always has a non-null listener to attach
            // clicks to.
            cameraCaptureAdapter.setOnVideoPlayListener(new OnVideoPlayListener() {
                @Override
                public void onVideoPlay(int type, CameraCapture capture, boolean isCanSee, String title) {
                    if (mOnVideoPlayListener != null) {
                        mOnVideoPlayListener.onVideoPlay(type, capture, isCanSee, title);
                    }
                }

                @Override
                public void notifyOpenCamera(CameraCapture cameraCapture, int openStatus) {
                    if (mOnVideoPlayListener != null) {
                        mOnVideoPlayListener.notifyOpenCamera(cameraCapture, openStatus);
                    }
                }

                @Override
                public void notifyBuySafeBag(String title, CameraCapture cameraCapture) {
                    if (mOnVideoPlayListener != null) {
                        mOnVideoPlayListener.notifyBuySafeBag(title, cameraCapture);
                    }
                }
            });
            rvCameraItemList.setAdapter(cameraCaptureAdapter);
        }
    }

    public void setOnVideoPlayListener(OnVideoPlayListener onVideoPlayListener) {
        mOnVideoPlayListener = onVideoPlayListener;
    }

    public interface OnVideoPlayListener {
        void onVideoPlay(int type, CameraCapture cameraCapture, boolean isCanSee, String title);

        void notifyOpenCamera(CameraCapture cameraCapture, int openStatus);

        void notifyBuySafeBag(String title, CameraCapture cameraCapture);
    }
}
