/*
 * Shows up to three recommended courses in one of three layouts. initRecommendGrid replaces any
 * earlier content, picks a layout by how many courses there are, and fills numbered slots with
 * each course's catalog name, price and rounded cover. A tap on a slot is passed to
 * OnItemClickListener with that slot's course.
 */
package com.garlanix.tg.parent.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.tg.im.loader.ImageLoader2;
import app.common.util.ListUtils;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.ui.store.model.RecommendCourse;

import java.util.List;

public class HomeRecommendGridLayout extends FrameLayout {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public HomeRecommendGridLayout(Context context) {
        super(context);
        initViews(context);
    }

    public HomeRecommendGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HomeRecommendGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void bindRecommendGrid(RecommendCourse bean, View itemView, ImageView cover, TextView type, TextView price) {
        type.setText(bean.getCatalogName());
        // The price is shown with a "¥" prefix in front of whatever NumberUtils.formatPrice
        // returns.
        price.setText(String.format("¥%s", NumberUtils.formatPrice(bean.getCoursePrice())));
        RequestBuilder<?> requestManager = ImageLoader2.load(mContext, bean.getCover())
                .placeholder(R.mipmap.bg_default_banner)
                .error(R.mipmap.bg_default_banner);
        // The cover is transformed by CenterCrop and then by a 6-radius GlideRoundTransform, in that
        // order.
        requestManager.transform(new CenterCrop(),
                new GlideRoundTransform(mContext, 6)).into(cover);

        // The listener field is read at tap time, so a listener set after binding still receives
        // the click.
        itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(bean);
            }
        });
    }

    private void initViews(Context context) {
        mContext = context;
    }

    public void initRecommendGrid(List<RecommendCourse> beanList) {
        // Old content is dropped first, so calling this again with new data does not stack
        // layouts.
        if (getChildCount() > 0) {
            removeAllViews();
        }

        int size = ListUtils.sizeOf(beanList);
        // Only the first three courses are shown; for example, five courses become the first three
        // and use the staggered layout.
        if (size > 3) {
            beanList = beanList.subList(0, 3);
            size = 3;
        }

        View view = null;
        // One course uses the linear layout, two the grid and three the staggered one; an empty
        // list leaves view null, so the widget stays empty.
        if (size == 1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.include_home_recommend_linear, null);
        } else if (size == 2) {
            view = LayoutInflater.from(mContext).inflate(R.layout.include_home_recommend_grid, null);
        } else if (size == 3) {
            view = LayoutInflater.from(mContext).inflate(R.layout.include_home_recommend_staggered, null);
        }
        if (view != null) {
            // The slot checks add up: two courses bind slots 1 and 2 and leave slot 3's ids
            // unused, which only the staggered layout needs.
            if (size >= 1) {
                bindRecommendGrid(beanList.get(0),
                        view.findViewById(R.id.rl_recommend_1),
                        view.findViewById(R.id.iv_course_cover1),
                        view.findViewById(R.id.tv_course_type1),
                        view.findViewById(R.id.tv_course_price1));
            }
            if (size >= 2) {
                bindRecommendGrid(beanList.get(1),
                        view.findViewById(R.id.rl_recommend_2),
                        view.findViewById(R.id.iv_course_cover2),
                        view.findViewById(R.id.tv_course_type2),
                        view.findViewById(R.id.tv_course_price2));
            }
            if (size == 3) {
                bindRecommendGrid(beanList.get(2),
                        view.findViewById(R.id.rl_recommend_3),
                        view.findViewById(R.id.iv_course_cover3),
                        view.findViewById(R.id.tv_course_type3),
                        view.findViewById(R.id.tv_course_price3));
            }
            addView(view);
        }
    }

    /**
     * Passing null turns off click handling, because the slot listeners check for null.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(RecommendCourse bean);
    }
}
