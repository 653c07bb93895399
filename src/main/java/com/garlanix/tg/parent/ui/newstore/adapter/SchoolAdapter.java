/*
 * Lists nearby schools in item_new_school rows. Each row shows the school name, a full address, a
 * logo loaded by Glide, and a status view shown only for schools with a non-zero tgSchoolId.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.newstore.bean.SchoolBean;

import java.util.List;

public class SchoolAdapter extends MyBaseQuickAdapter<SchoolBean.NearBySchoolListBean> {

    public SchoolAdapter(List<SchoolBean.NearBySchoolListBean> mySchoolList) {
        super(R.layout.item_new_school, mySchoolList);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, SchoolBean.NearBySchoolListBean item) {
        // The address is the four parts joined with no separator; string concatenation writes any
        // null part as the text 'null'.
        helper.setText(R.id.tv_name, item.getSchoolName())
                .setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getArea() + item.getAddress());

        Glide.with(mContext)
                .load(item.getLogoUrl())
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .into(((ImageView) helper.getView(R.id.iv_logo)));
        // A tgSchoolId of 0 hides the status view. Both branches set the view, so a recycled row
        // never keeps the previous school's state.
        if (item.getTgSchoolId() == 0) {
            helper.setVisible(R.id.tv_status, false);
        } else {
            helper.setVisible(R.id.tv_status, true);
        }
    }
}
