/*
 * Binds special-offer course rows. Each item supplies the store name, course name, distance, offer
 * price and original price for the text views, and its cover is loaded with the default logo as
 * placeholder and error image.
 */
package com.garlanix.tg.parent.ui.course.adapter;

import android.widget.ImageView;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.course.bean.SpecialOfferCourse;

public class SpecialOfferCourseAdapter extends MyBaseQuickAdapter<SpecialOfferCourse> {

    public SpecialOfferCourseAdapter() {
        super(R.layout.item_special_offer_course, null);
    }

    @Override
    public void clear() {
        // Data and footers are both removed before one full refresh, which leaves the list empty
        // and without a footer.
        getData().clear();
        removeAllFooterView();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(MyBaseViewHolder helper, SpecialOfferCourse item) {
        helper.setText(R.id.tv_store_name, item.getStoreName())
                .setText(R.id.tv_course_name, item.getCourseName())
                .setText(R.id.tv_store_distance, item.getDistance())
                .setText(R.id.tv_offer_price, item.getCoursePrice())
                .setText(R.id.tv_origin_price, item.getOriginCoursePrice());

        // No crop is applied here, unlike the other course adapters.
        ImageLoader2.load(mContext, item.getCourseCover())
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .into((ImageView) helper.getView(R.id.iv_course_cover));
    }
}
