/*
 * Caches the tag TextView of a filter row when the holder is built, so binding can reuse it.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;

public class Vip4FilterHolder extends RecyclerView.ViewHolder {

    public TextView mTvTag;

    public Vip4FilterHolder(View itemView) {
        super(itemView);
        // Looked up once here rather than on every bind; findViewById returns null if the row
        // layout has no tv_tag view.
        mTvTag = itemView.findViewById(R.id.tv_tag);
    }
}
