/*
 * Binds each family-member record into a list row showing name, phone, avatar and a permission
 * switch, and reports switch taps to an optional listener. The switch starts activated only when
 * the record's permission status is 1. A tap flips it locally and sends the member id with the new
 * state, 1 for on and 0 for off. Taps on the change-info area are registered as child clicks on
 * the holder.
 */
package com.garlanix.tg.parent.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.mine.FamilyUserListBean;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;

public class FamilyUserListAdapter extends MyBaseQuickAdapter<FamilyUserListBean> {
    private Context mContext;
    private onSwitchChangeListener listener;
    public FamilyUserListAdapter(Context mContext) {
        // Starts with no data list; rows only appear once data is supplied through the base
        // adapter.
        super(R.layout.family_user_list_item_layout, null);
        this.mContext = mContext;
    }

    public void setOnSwitchChangeListener(onSwitchChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(MyBaseViewHolder baseViewHolder, FamilyUserListBean familyUserListBean) {
        baseViewHolder.setText(R.id.tv_family_user_name, familyUserListBean.getF_name())
                .setText(R.id.tv_family_user_phone, familyUserListBean.getF_phone());
        ImageLoader2.load(mContext, familyUserListBean.getF_head_url()).placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar).into((ImageView) baseViewHolder.getView(R.id.iv_family_user_img));
        ImageView sw_change_status = baseViewHolder.getView(R.id.sw_change_status);
        // Only status 1 shows as on; 0 or any other value shows as off.
        sw_change_status.setActivated(familyUserListBean.getF_permission_status()==1?true:false);

        sw_change_status.setOnClickListener(v -> {
            // With no listener set, a tap neither changes the switch nor reports anything.
            if (listener != null) {
                // The toggle happens before the state is read, so the flag sent is the new state:
                // a switch that was off sends 1.
                sw_change_status.setActivated(!sw_change_status.isActivated());
                if (!sw_change_status.isActivated()) {
                    listener.onSwitch(familyUserListBean.getId(), 0);
                } else {
                    listener.onSwitch(familyUserListBean.getId(), 1);
                }
            }
        });
        baseViewHolder.addOnClickListener(R.id.ll_change_info);
    }
    public interface onSwitchChangeListener {
        void onSwitch(int memberId, int flag);
    }
}
