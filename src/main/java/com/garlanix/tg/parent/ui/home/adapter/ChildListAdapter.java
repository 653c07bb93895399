package com.garlanix.tg.parent.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.common.lib.ui.glide.GlideImageLoader;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.CircleTransform;
import com.garlanix.tg.parent.ui.home.model.ChildListBean;

public class ChildListAdapter extends MyBaseQuickAdapter<ChildListBean> {


    private Context mContext;

    public ChildListAdapter(Context context) {
        super(R.layout.child_list_item_layout, null);
        mContext = context;
    }

    @Override
    protected void convert(MyBaseViewHolder helper, ChildListBean item) {
        helper.setText(R.id.tv_child_name, item.getName());

        // A null head URL loads the default avatar resource instead; the same image is used for
        // placeholder and error.
        GlideImageLoader.load(mContext,item.getHead_url()!=null?item.getHead_url(): R.mipmap.ic_morentouxiang)
                .I0(new CircleTransform(mContext)) //圆形图片
                .v0(R.mipmap.ic_morentouxiang)
                .x(R.mipmap.ic_morentouxiang)
                .h1((ImageView) helper.getView(R.id.iv_child_image));
    }
}
