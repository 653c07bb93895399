package com.garlanix.tg.parent.ui.store.adapter;

import android.content.Context;
import android.widget.ImageView;

import lib.base.utils.image.load.ImageLoader;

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
     * This field hides the base context; teacher avatars load with the constructor's context.
     */
    private Context mContext;
    public TeacherAdapter(Context context) {
        super(R.layout.teacher_item_layout, null);
        mContext = context;

    }

    @Override
    protected void convert(MyBaseViewHolder baseViewHolder, ShopTeacherCommonItem teacherBean) {
        baseViewHolder.setText(R.id.tv_teacher_name, teacherBean.getName()).setText(R.id.tv_teacher_subject, teacherBean.getSubject());
        // The default head image is used on loading and on failure, and loaded photos are cropped
        // to a circle.
        ImageLoader.load(mContext, teacherBean.getTLogo())
                .v0(R.mipmap.touxiang_3)
                .I0(new CircleTransform(mContext))
                .x(R.mipmap.touxiang_3)
                .into((ImageView)baseViewHolder.getView(R.id.iv_teacher_head));
    }
}
