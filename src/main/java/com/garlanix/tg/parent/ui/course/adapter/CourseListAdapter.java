/*
 * Backs a list of one store's courses inside a search-result row, and shows at most two courses
 * until it is expanded. getView fills a cached ViewHolder for each row with four things: a
 * bracketed catalog name joined to the course name and highlighted by the search keyword, a cover
 * image, a tag flow built by splitting the comma-separated tags string, and a price text from
 * CourseHelper. The keyword and the expanded flag are shared state set through update. update only
 * stores them, so it must be called before the adapter is attached to its list view.
 */
package com.garlanix.tg.parent.ui.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.HighlightUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.course.model.CourseSearchProduct;
import com.garlanix.tg.parent.ui.course.utils.CourseHelper;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends BaseAdapter {
    private List<CourseSearchProduct> mItems;
    private Context mContext;

    private String mKeyword;
    /**
     * When false, getCount caps the visible rows at two.
     */
    private boolean mExpand;

    public CourseListAdapter(Context context, List<CourseSearchProduct> list) {
        mContext = context;
        this.mItems = list;
    }

    @Override
    public int getCount() {
        // Example: five courses give 5 when expanded and 2 when collapsed, while one course gives
        // 1 either way.
        if (mExpand) {
            return mItems.size();
        } else {
            return mItems.size() <= 2 ? mItems.size() : 2;
        }
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The inflated row keeps its ViewHolder as its tag, so a recycled row skips the
        // findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_search, null);
            viewHolder = new ViewHolder();
            viewHolder.coverView = convertView.findViewById(R.id.iv_course_cover);
            viewHolder.nameView = convertView.findViewById(R.id.tv_course_name);
            viewHolder.tagLayout = convertView.findViewById(R.id.tl_course_tag);
            viewHolder.priceView = convertView.findViewById(R.id.tv_course_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CourseSearchProduct course = (CourseSearchProduct) getItem(position);
        // For catalog "Art" the prefix is 【Art】, five characters long. That length goes to
        // highlightKeywordsFrom together with the combined prefix and course name.
        String courseName = String.format("【%s】", course.getCatalog().getName());
        //课程名
        viewHolder.nameView.setText(HighlightUtils.highlightKeywordsFrom(courseName + course.getName(), mKeyword, courseName.length()));

        //课程封面
        ImageLoader2.load(mContext, course.getCover())
                .placeholder(R.color.default_img_color)
                .error(R.color.default_img_color)
                .centerCrop()
                .into(viewHolder.coverView);

        //课程标签
        List<String> dataList = new ArrayList<>();
        String tags = course.getTags();
        if (!StringUtils.isEmpty(tags)) {
            // Pieces that are blank once whitespace is stripped are dropped, but kept pieces are
            // added untrimmed: "math,, art" gives "math" and " art".
            if (tags.contains(",")) {
                String[] arrays = tags.split(",");
                for (String item : arrays) {
                    if (!item.trim().replace(" ", "").equals("")) {
                        dataList.add(item);
                    }
                }
            } else {
                // A string with no comma becomes a single tag exactly as it is.
                dataList.add(tags);
            }
        }

        CourseTagAdapter tagAdapter = new CourseTagAdapter(mContext, dataList, mKeyword);
        ImageLoader2.load(mContext, course.getCover())
                .placeholder(R.color.default_img_color)
                .error(R.color.default_img_color)
                .centerCrop()
                .into(viewHolder.coverView);


        // A new tag adapter is built on each bind, so the tags and keyword always match the course
        // now in this row.
        viewHolder.tagLayout.setAdapter(tagAdapter);

        //课程价格
        viewHolder.priceView.setText(CourseHelper.getPriceDescription(course.getPriceList()));
        return convertView;
    }

    static class ViewHolder {
        ImageView coverView;
        TextView nameView;
        TagFlowLayout tagLayout;
        TextView priceView;
    }

    /**
     * Only stores the values and refreshes nothing, so the caller must set the adapter afterwards
     * for them to take effect.
     */
    public void update(String keyword, boolean isExpand) {
        this.mKeyword = keyword;
        this.mExpand = isExpand;
    }
}
