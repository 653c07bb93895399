/*
 * Grid adapter that shows one icon and label per MoreTypeItem and forwards row clicks to an
 * optional listener. The context and item list come from the constructor; setOnItemClickListener
 * must be called before rows bind, because the click handler is attached only when a listener is
 * present at bind time.
 */
package com.garlanix.tg.parent.ui.home.adapter;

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
import com.garlanix.tg.parent.ui.home.model.MoreTypeItem;

import java.util.List;

public class MoreTypeAdapter extends RecyclerView.Adapter<MoreTypeAdapter.MoreTypeViewHolder> {
    private Context mContext;
    private List<MoreTypeItem> itemList;

    /**
     * Stays null until set; rows bound while it is null get no click handler.
     */
    private OnItemClickListener mListener;


    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public MoreTypeAdapter(Context context, List<MoreTypeItem> itemList) {
        this.mContext = context;
        this.itemList = itemList;
    }

    @Override
    public MoreTypeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_more_type, viewGroup, false);
        MoreTypeViewHolder holder = new MoreTypeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MoreTypeViewHolder viewHolder, final int position) {
        // getItemId is used here as the drawable resource id for the icon.
        viewHolder.itemImage.setImageResource(this.itemList.get(position).getItemId());
        viewHolder.itemText.setText(this.itemList.get(position).getItemName());
        if (mListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's layout position at click time rather than the bound
                    // position, so the index stays right if items move after binding.
                    int pos = viewHolder.getLayoutPosition();
                    mListener.onItemClick(viewHolder.itemView, pos);
                }
            });
        }
    }

    static class MoreTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item)
        ImageView itemImage;
        @BindView(R.id.txt_item)
        TextView itemText;

        public MoreTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Receives the clicked row view and its layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
