/*
 * Backs a RecyclerView list of map locations. The adapter holds one list of LocationBean entries
 * that is changed through add, clear and set calls, and each row is inflated from a single layout
 * and bound by ButterKnife inside the holder. onBindViewHolder picks the icon, the text colors and
 * the visibility of the dividers and a re-location label from the entry's category. Clicks go to
 * an optional OnItemClickListener, which must be set before rows are bound, since click handlers
 * are attached only during binding.
 */
package com.garlanix.tg.parent.ui.map;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.ResourceUtils;
import com.garlanix.tg.parent.ui.map.util.LocationBean;

import java.util.ArrayList;
import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.PoiViewHolder> {

    /**
     * The list passed to the second constructor is used as is, so outside changes to it show up
     * here, and getItems hands out this same list.
     */
    private List<LocationBean> poiGroup;
    private OnItemClickListener mListener;

    public PoiAdapter() {
        poiGroup = new ArrayList<>();
    }

    public PoiAdapter(List<LocationBean> takeDingGuarantees) {
        this.poiGroup = takeDingGuarantees;
    }

    /**
     * position must be from 0 to the current size; with 3 items, position 3 appends and position 4
     * throws IndexOutOfBoundsException from the list. A null tip changes nothing but still
     * refreshes the whole list.
     */
    public void addItem(LocationBean tip, int position) {
        if (null != tip) {
            poiGroup.add(position, tip);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<LocationBean> tips) {
        if (!ListUtils.isEmpty(tips)) {
            poiGroup.addAll(tips);
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike setItems, this does not notify the adapter, so the RecyclerView keeps showing the old
     * rows until a later notify call.
     */
    public void clearData() {
        if (poiGroup != null) {
            poiGroup.clear();
        }
    }

    /**
     * Returns null past the end, for example position 5 with 5 items; a negative position still
     * reaches the list and throws.
     */
    public LocationBean getItem(int position) {
        if (position >= getItemCount()) {
            return null;
        }
        return poiGroup.get(position);
    }

    @Override
    public int getItemCount() {
        return poiGroup.size();
    }

    public List<LocationBean> getItems() {
        return this.poiGroup;
    }

    /**
     * Replaces the contents in place rather than the list reference; the refresh comes from
     * addItems, even when tips is empty.
     */
    public void setItems(List<LocationBean> tips) {
        if (poiGroup != null) {
            poiGroup.clear();
        }
        addItems(tips);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(final PoiViewHolder holder, final int position) {
        LocationBean locationBean = poiGroup.get(position);
        // Category 1 and 2 rows differ only in their icon. Category 3 uses the primary color and
        // shows both dividers and the re-location label. An entry with any other category sets
        // none of these, so its row keeps whatever its recycled holder last showed.
        if (locationBean.getCategory() == 1) {
            holder.iconTv.setImageResource(R.mipmap.ic_dingeri_lishi);
            holder.titleTv.setTextColor(ResourceUtils.getColor(R.color.text_primary));
            holder.addressTv.setTextColor(ResourceUtils.getColor(R.color.text_theme_grey));
            holder.topDivider.setVisibility(View.GONE);
            holder.bottomDivider.setVisibility(View.GONE);
            holder.locationTv.setVisibility(View.GONE);
        } else if (locationBean.getCategory() == 2) {
            holder.iconTv.setImageResource(R.mipmap.ic_dingwei_fujin);
            holder.titleTv.setTextColor(ResourceUtils.getColor(R.color.text_primary));
            holder.addressTv.setTextColor(ResourceUtils.getColor(R.color.text_theme_grey));
            holder.topDivider.setVisibility(View.GONE);
            holder.bottomDivider.setVisibility(View.GONE);
            holder.locationTv.setVisibility(View.GONE);
        } else if (locationBean.getCategory() == 3) {
            holder.iconTv.setImageResource(R.mipmap.ic_dingwei_dingwei);
            holder.titleTv.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
            holder.addressTv.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
            holder.topDivider.setVisibility(View.VISIBLE);
            holder.bottomDivider.setVisibility(View.VISIBLE);
            holder.locationTv.setVisibility(View.VISIBLE);
        }
        holder.titleTv.setText(locationBean.getTitle());
        holder.addressTv.setText(locationBean.getAddress());

        // If no listener is set at bind time, neither view gets a click handler, and a listener
        // set later reaches only rows bound after it.
        if (mListener != null) {
            holder.itemView.setOnClickListener(view -> {
                // getLayoutPosition is read at click time, so the reported index follows the row's
                // current place rather than the position it had when bound.
                mListener.onItemClick(holder.itemView, holder.getLayoutPosition());
            });

            holder.locationTv.setOnClickListener(view -> {
                mListener.onLocationClick();
            });
        }

    }

    /**
     * The second argument is the view type; it is ignored because every row uses the same layout.
     */
    @Override
    public PoiViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_map_address, viewGroup, false);
        return new PoiViewHolder(v);
    }

    public static class PoiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_top_divider)
        View topDivider;
        @BindView(R.id.item_bottom_divider)
        View bottomDivider;
        @BindView(R.id.iv_addr_icon)
        ImageView iconTv;
        @BindView(R.id.tv_address)
        TextView titleTv;
        @BindView(R.id.tv_address_details)
        TextView addressTv;
        @BindView(R.id.tv_re_location)
        TextView locationTv;

        public PoiViewHolder(View itemView) {
            super(itemView);
            // Looks up the generated PoiAdapter$PoiViewHolder_ViewBinding to fill the annotated
            // fields; the returned Unbinder is discarded.
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        /**
         * Fired by the re-location label, which is visible only on category 3 rows.
         */
        void onLocationClick();
    }
}
