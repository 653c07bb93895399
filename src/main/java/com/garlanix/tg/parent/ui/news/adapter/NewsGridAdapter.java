/*
 * Supplies image cells for a grid from a list of image URLs, with at most three cells. getView
 * reuses recycled cells through an ItemViewHolder kept in the view's tag, and loads each URL with
 * ImageLoader2, center-cropped, with one placeholder shape for both loading and errors. setItems
 * replaces the list without notifying the grid, so the caller decides when the grid redraws.
 */
package com.garlanix.tg.parent.ui.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.garlanix.tg.parent.R;

import java.util.List;

public class NewsGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mItems;

    public NewsGridAdapter(Context context, List<String> items) {
        this.mContext = context;
        this.mItems = items;
    }

    @Override
    public int getCount() {
        // Caps the cell count at 3: a list of 5 URLs gives 3 cells and a list of 2 gives 2; mItems
        // must not be null.
        return mItems.size() <= 3 ? mItems.size() : 3;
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
        ItemViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so layout_ attributes on the root of item_news_grid are
            // not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_news_grid, null);
            holder = new ItemViewHolder();
            holder.imageView = convertView.findViewById(R.id.iv_grid);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        // The cast is needed because getItem returns Object; the URL is loaded again on every
        // bind, replacing whatever a reused cell last showed.
        ImageLoader2.load(mContext, (String) getItem(position))
                .centerCrop()
                .placeholder(R.drawable.shape_image_holder)
                .error(R.drawable.shape_image_holder)
                .into(holder.imageView);

        return convertView;
    }

    public void setItems(List<String> items) {
        mItems = items;
    }

    static class ItemViewHolder {
        ImageView imageView;
    }
}
