/*
 * Binds a store's course rows from SimpleCourseProductModel items. ConvertUtils turns each model
 * into display attributes: a title, a fee text and a list of label and name pairs. CourseHelper
 * inflates those pairs one by one into the attribute container. The cover image is loaded with
 * Glide whatever the conversion returns.
 */
package com.garlanix.tg.parent.ui.course.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.common.util.ListUtils;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.course.bean.DisplayAttribute;
import com.garlanix.tg.parent.ui.course.bean.DisplayProductAttribute;
import com.garlanix.tg.parent.ui.course.model.SimpleCourseProductModel;
import com.garlanix.tg.parent.ui.course.utils.ConvertUtils;
import com.garlanix.tg.parent.ui.course.utils.CourseHelper;

public class StoreCourseListAdapter extends MyBaseQuickAdapter<SimpleCourseProductModel> {
    private Context mContext;

    public StoreCourseListAdapter(Context context) {
        super(R.layout.item_course_detail, null);
        this.mContext = context;
    }

    @Override
    protected void convert(MyBaseViewHolder baseViewHolder, SimpleCourseProductModel courseProductBean) {
        DisplayProductAttribute attribute = ConvertUtils.convertDisplayAttribute(courseProductBean);
        // When conversion returns null, the title, fee and attribute rows are not touched at all.
        if (attribute != null) {
            baseViewHolder.setText(R.id.tv_course_title, attribute.getDisplayNameAttribute());
            baseViewHolder.setText(R.id.tv_course_fee, attribute.getDisplayPriceAttribute());
            LinearLayout layout = baseViewHolder.getView(R.id.ll_course_attribute);

            // Rows are recycled, so earlier attribute views are cleared first; otherwise each bind
            // would add to the rows left by the previous one.
            if (layout.getChildCount() > 0) {
                layout.removeAllViews();
            }

            if (!ListUtils.isListEmpty(attribute.getDisplayAttributeList())) {
                for (DisplayAttribute attribute1 : attribute.getDisplayAttributeList()) {
                    // The label gets a leading space before it is passed to bindAttribute.
                    CourseHelper.bindAttribute(layout, R.layout.item_course_attribute_single
                            , " " + attribute1.getLabel(), attribute1.getName());
                }
            }
        }


        Glide.with(mContext).load(courseProductBean.getCover())
                .placeholder(R.color.default_img_color)
                .error(R.color.default_img_color)
                .into((ImageView) baseViewHolder.getView(R.id.iv_course_image));
    }
}
