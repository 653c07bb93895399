/*
 * Fills a RecyclerView grid of group-member tiles from a list of GroupMember. Each item's data
 * type picks how its tile is drawn: a member shows an avatar and a shortened name, while add and
 * delete tiles show an icon with no name. Tapping an add or delete tile reaches the listener given
 * to setmAddListener or setmDeleteListener. That listener is read at click time, so it can be set
 * after binding.
 */
package com.garlanix.tg.parent.ui.im.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.ui.im.model.GroupMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员AdapterGrid
 */

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.GroupMemberViewHolder> {

    /**
     * The adapter's own list: setData copies into it, while getItems returns this same list, so
     * changes made through getItems bypass change notification.
     */
    private List<GroupMember> items = new ArrayList<>();
    private Context mContext;
    /**
     * These are compared with GroupMember.getDataType in onBindViewHolder to choose the tile kind.
     */
    public static final Integer TYPE_NORMAL = 0;
    public static final Integer TYPE_ADD = 1;
    public static final Integer TYPE_DELETE = 2;
    private OnAddClickListener mAddListener;
    private OnDeleteClickListener mDeleteListener;

    public GroupMemberAdapter(Context context) {
        mContext = context;
    }


    @Override
    public GroupMemberAdapter.GroupMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every tile kind; viewType is ignored, and the kind is applied at bind
        // time.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_member_grid, parent, false);
        return new GroupMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupMemberAdapter.GroupMemberViewHolder holder, int position) {
        GroupMember g = items.get(position);
        String memberName = g.getMemberName();
        String imageUrl = g.getImageUrl();
        Integer dataType = g.getDataType();
        // When the check passes, the name is cut to its first three characters followed by "...".
        // For example, if it passes for "Alexander", the tile shows "Ale...".
        if (StringUtils.verifyLenth(memberName, 3)) {
            memberName = memberName.substring(0, 3) + "...";
        }

        // A data type that matches none of the three leaves the recycled holder as its previous
        // binding set it.
        if (dataType == TYPE_NORMAL) {
            holder.imageHeader.setOnClickListener(null);
            holder.tvMemberName.setText(memberName);
            ImageHelper.loadImageNoCacheAvatar(mContext, imageUrl, holder.imageHeader, true);

        } else if (dataType == TYPE_ADD) {
            holder.tvMemberName.setText("");
            holder.imageHeader.setImageResource(R.mipmap.ic_add_group_member);
            // The click listener is set only on add and delete tiles; normal tiles clear any
            // listener left from earlier.
            holder.imageHeader.setOnClickListener(new AddMemberListener());
        } else if (dataType == TYPE_DELETE) {
            holder.tvMemberName.setText("");
            holder.imageHeader.setImageResource(R.mipmap.ic_del_group_member);
            holder.imageHeader.setOnClickListener(new DeleteMemberListener());
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<GroupMember> list) {
        // An empty list is ignored and the old items stay shown, so this method cannot clear the
        // grid.
        if (!ListUtils.isEmpty(list)) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public List<GroupMember> getItems(){
        return items;
    }

    class GroupMemberViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_view)
        ImageView imageHeader;
        @BindView(R.id.tv_member_name)
        TextView tvMemberName;

        public GroupMemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    class AddMemberListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // If no add listener has been set, a tap on the add tile does nothing.
            if (mAddListener != null) {
                mAddListener.onAddClick();
            }
        }
    }

    class DeleteMemberListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // If no delete listener has been set, a tap on the delete tile is ignored.
            if (mDeleteListener != null) {
                mDeleteListener.onDeleteClick();
            }
        }
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public void setmAddListener(OnAddClickListener mAddListener) {
        this.mAddListener = mAddListener;
    }

    public void setmDeleteListener(OnDeleteClickListener mDeleteListener) {
        this.mDeleteListener = mDeleteListener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick();
    }
}
