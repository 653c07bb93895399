/*
 * Generic adapter base that carries only a selection index, mTag, where -1 means no row is chosen.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CommonAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    public int mTag = -1;

    /**
     * Clears the selection and rebinds every row, so no position matches mTag.
     */
    public void noChoose() {
        mTag = -1;
        notifyDataSetChanged();
    }
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
