/*
 * Shows each child's name and a round head image. A null head URL loads the default avatar
 * resource instead, and that same resource also serves as the placeholder and the error image.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.garlanix.tg.im.loader.ImageLoader2;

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

        // The load takes either a URL string or a drawable id. CircleTransform crops the result to
        // a circle.
        ImageLoader2.load(mContext,item.getHead_url()!=null?item.getHead_url(): R.mipmap.ic_morentouxiang)
                .transform(new CircleTransform(mContext)) //圆形图片
                .placeholder(R.mipmap.ic_morentouxiang)
                .error(R.mipmap.ic_morentouxiang)
                .into((ImageView) helper.getView(R.id.iv_child_image));
    }
}
