/*
 * ListView adapter that shows one title line per bonus item. setItems replaces the contents and
 * refreshes the list. getView reuses recycled rows through a tagged ViewHolder, so the text view
 * lookup happens only once per row.
 */
package com.garlanix.tg.parent.ui.member.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.member.model.MarqueeBonus;

import java.util.ArrayList;
import java.util.List;

/**
 * 分润适配器
 */
public class MarqueeBonusAdapter extends BaseAdapter {

    /**
     * This list belongs to the adapter. setItems copies into it rather than keeping the caller's
     * list.
     */
    private List<MarqueeBonus> mItems;

    private Context mContext;

    public MarqueeBonusAdapter(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public MarqueeBonus getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent ignores the row layout's root layout parameters.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_marquee_bonus, null);
            holder = new ViewHolder();
            holder.titleView = convertView.findViewById(R.id.tv_marquee_bonus);

            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag, so no findViewById is needed.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleView.setText(getItem(position).getTitle());
        return convertView;
    }

    /**
     * An empty list clears the view.
     */
    public void setItems(List<MarqueeBonus> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView titleView;

    }

}
