/*
 * Grid adapter that turns each emoticon name into an icon cell, resolving the drawable through
 * EmoticonRegistry and reusing inflated rows through a ViewHolder stored as the view's tag.
 * getView binds the image first and then calls layoutItem, so every bind, new or recycled,
 * recomputes the row height from the measured height of the parent's parent.
 */
package com.garlanix.tg.parent.common.widget.keyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garlanix.tg.parent.R;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.NumberUtils;

import java.util.List;

/**
 * 表情Adapter，自适应宽高
 *
 */
public class ExpressionAdapter extends ArrayAdapter<String> {
    /**
     * Multiplier used to derive horizontalSpacing from itemSize when no spacing is set; with
     * itemSize equal to 24dp in pixels, the spacing becomes 48dp in pixels.
     */
    protected double heightRatio = 2.0;
    protected int itemSize;
    protected final int defaultItemSize;
    private static final int COLUMN_COUNT = 2;
    protected int horizontalSpacing;
    protected int verticalSpacing;
    public ExpressionAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        // Both start at 24dp in pixels; layoutItem only replaces the icon's layout params after
        // itemSize has been changed away from this default.
        itemSize = defaultItemSize = DensityUtils.dp2px(context, 24.0F);
    }

    protected void layoutItem(ExpressionAdapter.ViewHolder holder, ViewGroup parent) {
        if (defaultItemSize != itemSize) {
            holder.emoticonView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemSize));
        }
        // Zero means unset, so the first layout fills both spacing fields and later calls keep
        // those values.
        horizontalSpacing = horizontalSpacing != 0 ? horizontalSpacing : ((int) (itemSize * heightRatio));
        verticalSpacing = verticalSpacing != 0 ? verticalSpacing : itemSize;
        // 每个条目占父容器可用高度的四分之一
        int itemHeight = (((View) parent.getParent()).getMeasuredHeight() - DensityUtils.dp2px(getContext(), 22.0F)) / 4;
        holder.rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpressionAdapter.ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_row_expression, null);
            holder = new ExpressionAdapter.ViewHolder();

            holder.emoticonView = (ImageView) convertView.findViewById(R.id.iv_emoticon);
            holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.ly_root);
            convertView.setTag(holder);
        } else {
            holder = (ExpressionAdapter.ViewHolder) convertView.getTag();
        }

        // The <= 0 branch clears the image, so a recycled cell for an unknown name does not keep
        // the icon it showed before.
        Integer localId = EmoticonRegistry.getResourceId(getItem(position));
        if (NumberUtils.toInt(localId) <= 0) {
            holder.emoticonView.setImageDrawable(null);
        } else {
            holder.emoticonView.setImageResource(localId);
        }
        layoutItem(holder, parent);

        return convertView;
    }

    public static class ViewHolder {
        ImageView emoticonView;
        LinearLayout rootLayout;
    }
}
