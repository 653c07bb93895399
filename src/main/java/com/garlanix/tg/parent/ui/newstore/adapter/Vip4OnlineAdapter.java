package com.garlanix.tg.parent.ui.newstore.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4Bean;

import java.util.List;

/**
 * Online course list; each row shows a name and a cover image.
 */
public class Vip4OnlineAdapter extends MyBaseQuickAdapter<Vip4Bean.UserOnlineCourseVoBean> {

    public Vip4OnlineAdapter(List<Vip4Bean.UserOnlineCourseVoBean> data) {
        super(R.layout.item_vip4_image, data);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, Vip4Bean.UserOnlineCourseVoBean bean) {
        helper.setText(R.id.tv_name, bean.getName());
        // A null or empty cover URL fails to load, so the row shows the default logo instead of
        // whatever image it showed before.
        ImageView iv_content = helper.getView(R.id.img_content);
        Glide.with(mContext).load(bean.getCoverUrl())
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .into(iv_content);
    }
}
