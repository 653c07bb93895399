/*
 * Feeds a list view, such as a grid, with one image cell per ImageModel from the list given to the
 * constructor. getView inflates a cell only when none is recycled, keeps the cell's ImageView in a
 * holder stored as the view tag, and loads the model's link into it with a placeholder.
 */
package com.garlanix.tg.common.ui.trends.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.statusbar.ImageLoadUtils;

import com.garlanix.tg.common.ui.trends.model.ImageModel;
import com.garlanix.tg.parent.R;

import java.util.List;

/**
 * 朋友圈图片九宫格Adapter
 */
public class ImageGridAdapter extends BaseAdapter {

    private Context context;

    private List<ImageModel> items;

    public ImageGridAdapter(Context context, List<ImageModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ImageModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the attributes on the item layout's root are not
            // applied; the list view gives the cell its own layout parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_trends_grid_image, null);
            holder = new ImageHolder();
            holder.imageView = convertView.findViewById(R.id.iv_trends_image);

            convertView.setTag(holder);
        } else {
            // A recycled cell already carries its holder in the tag, so the view lookup is not
            // repeated.
            holder = (ImageHolder) convertView.getTag();
        }

        ImageLoadUtils.loadImageWithPlaceholder(context, holder.imageView, getItem(position).getLink());

        return convertView;
    }

    static class ImageHolder {
        ImageView imageView;
    }
}
