/*
 * Binds each store search result: its keyword-highlighted name, score and address, distance, logo,
 * and a nested CourseListAdapter of its courses. Stores with more than two courses get an expand
 * toggle. Its state lives in mExpandStatus keyed by store id, so it survives row recycling and
 * rebinding. A tap on the toggle flips that state and calls notifyItemExpand, which rebinds only
 * the course part of the visible row through the RecyclerView captured on attach; if that throws,
 * it falls back to notifyItemChanged. Taps on a course go to the registered
 * OnCourseItemClickListener.
 */
package com.garlanix.tg.parent.ui.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.DistanceUtils;
import com.garlanix.tg.parent.common.utils.HighlightUtils;
import com.garlanix.tg.parent.ui.course.model.CourseSearchProduct;
import com.garlanix.tg.parent.ui.course.model.CourseSearchResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程搜索结果：门店及其课程列表
 */
public class CourseSearchAdapter extends MyBaseQuickAdapter<CourseSearchResult> {
    private OnCourseItemClickListener mOnCourseItemClickListener;

    private String mKeyword;
    private Context mContext;
    /**
     * Maps store id to its expanded flag; a missing entry counts as collapsed.
     */
    private Map<String, Boolean> mExpandStatus = new HashMap<>();
    /**
     * Kept so notifyItemExpand can find the on-screen view holder for a data index.
     */
    private RecyclerView mRecyclerView;

    public CourseSearchAdapter(Context context) {
        super(R.layout.item_store_course_search, null);
        this.mContext = context;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    public void setOnCourseItemClickListener(OnCourseItemClickListener listener) {
        this.mOnCourseItemClickListener = listener;
    }

    @Override
    protected void convert(final MyBaseViewHolder baseViewHolder, final CourseSearchResult storeCourseList) {
        //门店名关键字高亮
        baseViewHolder.setText(R.id.tv_store_name
                , HighlightUtils.highlightKeywords(storeCourseList.getStoreName(), mKeyword));
        baseViewHolder.setText(R.id.tv_store_info
                , String.format("评分%s | %s", storeCourseList.getScore()
                        , storeCourseList.getAddress()));

        baseViewHolder.setText(R.id.tv_store_distance, DistanceUtils.formatDistance(storeCourseList.getDistance()));

        ImageLoader2.load(mContext, storeCourseList.getLogo())
                .placeholder(R.color.default_img_color)
                .error(R.color.default_img_color)
                .centerCrop()
                .into((ImageView) baseViewHolder.getView(R.id.iv_store_logo));

        // The size chooses among the three cases below: no courses, up to two, or more than two.
        final int courseSize = ListUtils.sizeOf(storeCourseList.getProductList());
        if (courseSize == 0) {
            //隐藏展开收起按钮

            baseViewHolder.setVisible(R.id.ll_course_expand, false).setVisible(R.id.course_list, false);
        } else {
            baseViewHolder.setVisible(R.id.course_list, true);

            final CourseListAdapter adapter = new CourseListAdapter(mContext, storeCourseList.getProductList());
            // Two or fewer courses all fit in the collapsed list, so the toggle is hidden and the
            // list stays collapsed.
            if (courseSize <= 2) {
                baseViewHolder.setVisible(R.id.ll_course_expand, false);
                adapter.update(mKeyword, false);
                baseViewHolder.setAdapter(R.id.course_list, adapter);
            } else {
                //显示展开收起按钮
                baseViewHolder.setVisible(R.id.ll_course_expand, true);

                final String id = storeCourseList.getId();
                // Example: a collapsed store with five courses shows the label with 3 (5 - 2) more
                // courses.
                final boolean isExpand = mExpandStatus.get(id) == null ? false : mExpandStatus.get(id);
                baseViewHolder.setText(R.id.tv_course_expand
                        , isExpand ? "收起" : String.format("展开更多课程 %d个", courseSize - 2));
                // update must come before setAdapter because CourseListAdapter does not refresh
                // itself when its flags change.
                adapter.update(mKeyword, isExpand);
                baseViewHolder.setAdapter(R.id.course_list, adapter);

                baseViewHolder.setOnClickListener(R.id.ll_course_expand, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isExpand is the value captured at this bind. Flipping it is only correct
                        // because notifyItemExpand, or a later rebind, installs a new listener
                        // carrying the new value.
                        mExpandStatus.put(id, !isExpand);

                        // The adapter position includes header rows, so they are subtracted to get
                        // the data index that getItem expects.
                        notifyItemExpand(baseViewHolder.getAdapterPosition() - getHeaderLayoutCount());
                    }
                });
            }

            baseViewHolder.setOnItemClickListener(R.id.course_list, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mOnCourseItemClickListener != null) {
                        // The list position maps straight into the product list, since the
                        // collapsed view shows the first entries of that list.
                        CourseSearchProduct product = (CourseSearchProduct) adapter.getItem(position);
                        mOnCourseItemClickListener.onCourseItemClick(product);
                    }
                }
            });
        }
    }

    /**
     * itemPos is a data index; header count is added back for the view holder lookup and refresh.
     */
    private void notifyItemExpand(final int itemPos) {
        try {
            // The header count is added back because the RecyclerView counts header rows in its
            // positions. If the row is not on screen the holder is null and nothing is redrawn;
            // the stored flag is then applied by the next normal bind.
            MyBaseViewHolder baseViewHolder = (MyBaseViewHolder) mRecyclerView.findViewHolderForAdapterPosition(itemPos + getHeaderLayoutCount());
            if (baseViewHolder != null) {
                CourseSearchResult storeCourseList = getItem(itemPos);
                final String id = storeCourseList.getId();
                final boolean isExpand = mExpandStatus.get(id) == null ? false : mExpandStatus.get(id);
                final int courseSize = ListUtils.sizeOf(storeCourseList.getProductList());
                baseViewHolder.setText(R.id.tv_course_expand
                        , isExpand ? "收起" : String.format("展开更多课程 %d个", courseSize - 2));

                CourseListAdapter adapter = new CourseListAdapter(mContext, storeCourseList.getProductList());
                adapter.update(mKeyword, isExpand);
                baseViewHolder.setAdapter(R.id.course_list, adapter);

                // The listener is replaced so that its captured isExpand matches the state just
                // drawn; the old one would write the same value again on the next tap.
                baseViewHolder.setOnClickListener(R.id.ll_course_expand, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mExpandStatus.put(id, !isExpand);

                        notifyItemExpand(itemPos);
                    }
                });
            }
            // Reached after a successful partial rebind or when the row is off screen; only an
            // exception gets past the try.
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 局部刷新失败时刷新整项
        notifyItemChanged(itemPos + getHeaderLayoutCount());
    }

    public interface OnCourseItemClickListener {
        void onCourseItemClick(CourseSearchProduct product);
    }
}
