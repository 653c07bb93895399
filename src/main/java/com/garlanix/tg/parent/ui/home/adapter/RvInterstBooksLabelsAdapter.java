/*
 * Turns a list of label strings into tag views for a FlowLayout, inflating a fresh
 * item_rv_interst_books_labels view for each label.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.StringUtils;

import java.util.List;

public class RvInterstBooksLabelsAdapter extends com.zhy.view.flowlayout.TagAdapter<String> {

    private LayoutInflater mLayoutInflater;
    private Context context;

    public RvInterstBooksLabelsAdapter(Context context, List<String> datas) {
        super(datas);
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, String labelsBean) {
        // Passing parent with false gives the view the FlowLayout's layout params without
        // attaching it, and getView only returns it.
        View view = mLayoutInflater.inflate(R.layout.item_rv_interst_books_labels, parent, false);
        TextView tv = (TextView) view.findViewById(R.id.tv_label);
        // When StringUtils.isEmpty reports the label empty, setText is skipped and the TextView
        // keeps the text its layout gives it.
        if (!StringUtils.isEmpty(labelsBean)) {
            tv.setText(labelsBean);
        }
        return view;
    }
}
