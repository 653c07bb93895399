/*
 * Turns a list of tag strings into views for a TagFlowLayout, inflating one tag layout per string
 * and highlighting the search keyword given at construction.
 */
package com.garlanix.tg.parent.ui.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.HighlightUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class CourseTagAdapter extends TagAdapter<String> {
    private LayoutInflater mLayoutInflater;
    private String mKeyword;

    public CourseTagAdapter(Context context, List<String> myValues, String keyword) {
        super(myValues);
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mKeyword = keyword;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Inflating against the parent without attaching gives the view the flow layout's layout
        // params, while the flow layout itself adds the view.
        View view = mLayoutInflater.inflate(R.layout.item_course_tag, parent, false);
        ((TextView) view.findViewById(R.id.tv_course_tag))
                .setText(HighlightUtils.highlightKeywords(s, mKeyword));
        return view;
    }
}
