/*
 * Binds each teacher of one group to an item_contact row. The row shows the nick name with the
 * catalog name in brackets, a signature line shown only when there is text, and a round head image
 * loaded through ImageLoader2 with a default head as placeholder and error image.
 */
package com.garlanix.tg.parent.ui.contact.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.CircleTransform;
import com.garlanix.tg.parent.ui.contact.model.TeacherAddressBooksBean;

public class ContactListAdapter extends MyBaseQuickAdapter<TeacherAddressBooksBean> {

    private Context mContext;

    public ContactListAdapter(Context context) {
        // Starts with a null data list; ContactStoreAdapter fills it later through addItems.
        super(R.layout.item_contact,null);
        mContext = context;
    }

    @Override
    protected void convert(MyBaseViewHolder baseViewHolder, TeacherAddressBooksBean item) {
        baseViewHolder.setText(R.id.tv_contact_name,item.getNickName()+"("+item.getCatalogName()+")")
                .setText(R.id.tv_signature,item.getUserSignature());
        // A null or empty signature hides the view, so no blank line is left under the name.
        baseViewHolder.setVisible(R.id.tv_signature,item.getUserSignature()!=null && !item.getUserSignature().equals(""));
        ImageLoader2.load(mContext,item.getHeadUrl()).transform(new CircleTransform(mContext))
                .placeholder(R.mipmap.icon_default_head_img)
                .error(R.mipmap.icon_default_head_img)
                .into((ImageView) baseViewHolder.getView(R.id.iv_contact_image));
    }

}
