/*
 * Lists AssociationReminderChildrenBean rows, one item_relation view each, showing a round avatar,
 * the name, and grade followed by class. A tap looks the child up again by its current adapter
 * position and reports its id as a string, with that position, to OnClick. The list is used by
 * reference, so the caller must notify the adapter after changing it.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.im.loader.ImageLoader2;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.home.bean.AssociationReminderChildrenBean;

import java.util.List;

/**
 * The students of the relation dialog: photo, name, grade and class; a tap reports the child's id.
 */
public class RvRelationAdapter extends RecyclerView.Adapter<RvRelationAdapter.ViewHolder> {

    /**
     * The caller's list itself, not a copy; a null list is allowed and shows no rows.
     */
    private final List<AssociationReminderChildrenBean> beans;
    private final Context context;
    private OnClick onClick;

    public RvRelationAdapter(List<AssociationReminderChildrenBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_relation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        AssociationReminderChildrenBean bean = beans.get(position);
        holder.tvName.setText(bean.getName());
        // A null grade or class becomes empty text, so grade "Grade 2" with a null class shows
        // just "Grade 2", and both null leave the line blank.
        holder.tvClass.setText((bean.getGrade() == null ? "" : bean.getGrade()) + (bean.getClassName() == null ? "" : bean.getClassName()));
        ImageLoader2.loadCircle(holder.ivHead, bean.getHeadUrl(), R.mipmap.im_default_round_avatar);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not taken from onBindViewHolder, so a row
                // that moved since binding reports its current place. NO_POSITION, as during a
                // removal, is skipped.
                int pos = holder.getAdapterPosition();
                if (onClick != null && pos != RecyclerView.NO_POSITION) {
                    onClick.onClick(String.valueOf(beans.get(pos).getChildId()), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return beans == null ? 0 : beans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivHead;
        final TextView tvName;
        final TextView tvClass;

        ViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvClass = itemView.findViewById(R.id.tv_class);
        }
    }

    public interface OnClick {
        void onClick(String childId, int position);
    }
}
