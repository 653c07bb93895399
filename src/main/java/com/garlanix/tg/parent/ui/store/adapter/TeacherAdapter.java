/*
 * Binds teacher list rows with name, subject and a circular avatar. It uses a default head image
 * while loading and on failure.
 */
package com.garlanix.tg.parent.ui.store.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.store.ShopTeacherCommonItem;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.CircleTransform;

/**
 * 老师列表 adapter
 */
public class TeacherAdapter extends MyBaseQuickAdapter<ShopTeacherCommonItem> {
    /**
     * Holds the context given to the constructor; the image loader and CircleTransform use it.
     */
    private Context mContext;
    public TeacherAdapter(Context context) {
        super(R.layout.teacher_item_layout, null);
        mContext = context;

    }

    @Override
    protected void convert(MyBaseViewHolder baseViewHolder, ShopTeacherCommonItem teacherBean) {
        // The setText calls chain, so both texts are set on the same holder in one statement.
        baseViewHolder.setText(R.id.tv_teacher_name, teacherBean.getName()).setText(R.id.tv_teacher_subject, teacherBean.getSubject());
        ImageLoader2.load(mContext, teacherBean.getTLogo())
                .placeholder(R.mipmap.touxiang_3)
                .transform(new CircleTransform(mContext))
                .error(R.mipmap.touxiang_3)
                .into((ImageView)baseViewHolder.getView(R.id.iv_teacher_head));
    }
}
