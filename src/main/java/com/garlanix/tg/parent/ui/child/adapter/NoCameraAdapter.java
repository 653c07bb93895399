/*
 * Shows store rows, each with a title and a logo loaded through Glide, using colour placeholders
 * while loading and on error. Items are typed as CameraList, but convert treats each one as a
 * ShopCameraList. The constructor passes null as the initial data.
 */
package com.garlanix.tg.parent.ui.child.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.child.model.CameraList;
import com.garlanix.tg.parent.ui.child.model.ShopCameraList;

public class NoCameraAdapter extends MyBaseQuickAdapter<CameraList> {

    private Context context;

    public NoCameraAdapter(Context context) {
        super(R.layout.no_camera_item_layout, null);
        this.context = context;
    }

    @Override
    protected void convert(MyBaseViewHolder baseViewHolder, CameraList item) {
        baseViewHolder.setText(R.id.tv_store_name, item.getTitle());
        // The cast throws ClassCastException for any CameraList that is not a ShopCameraList.
        ShopCameraList shopCameraList = (ShopCameraList) item;
        Glide.with(context).load(shopCameraList.getLogo()).placeholder(R.color.default_head_color).error(R.color.default_img_color).into((ImageView) baseViewHolder.getView(R.id.iv_store_logo));
    }
}
