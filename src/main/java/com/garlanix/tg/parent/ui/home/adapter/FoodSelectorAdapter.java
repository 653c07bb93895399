/*
 * RecyclerView adapter that shows one row per FoodBean with a radio-style icon and lets the user
 * toggle each row's selected flag. Whether a row is enabled depends on two things: the care type
 * given at construction, which limits noon care to the lunch row and evening care to the dinner
 * row, and each bean's own enable flag, applied through setEnableByEntSupport. Taps write the flag
 * straight into the list, which is public so callers read the selection from it.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.enums.CareType;
import com.garlanix.tg.parent.ui.home.model.FoodBean;

import java.util.List;

public class FoodSelectorAdapter extends RecyclerView.Adapter<FoodSelectorAdapter.FoodSelectorViewHolder> {
    public List<FoodBean> foodBeanList;

    /**
     * Defaults to full-time care, which takes the last branch of onBindViewHolder and leaves every
     * row governed only by its enable flag.
     */
    private int careType = CareType.FULLTIME.getCode();

    @Override
    public FoodSelectorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FoodSelectorViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_food_selector, parent, false));
    }

    @Override
    public void onBindViewHolder(final FoodSelectorViewHolder holder, final int position) {
        if (careType == CareType.NOONTIME.getCode()) {
            // Noon care: only a row whose type text equals the lunch label can be enabled, and
            // even then its own enable flag may disable it again.
            if ("午餐".equals(foodBeanList.get(position).getType())) {
                holder.txtFood.setTextColor(Color.parseColor("#666666"));
                holder.itemView.setEnabled(true);
                // Runs after the defaults above, so the bean's enable flag has the last word on
                // colour and clickability.
                setEnableByEntSupport(holder, foodBeanList.get(position).isEnable());
            } else {
                holder.txtFood.setTextColor(Color.parseColor("#999999"));
                // Rows outside the care type are greyed and disabled without consulting their
                // enable flag.
                holder.itemView.setEnabled(false);
            }
        } else if (careType == CareType.EVENING.getCode()) {
            // Evening care mirrors the noon case, using the dinner label instead.
            if ("晚餐".equals(foodBeanList.get(position).getType())) {
                holder.txtFood.setTextColor(Color.parseColor("#666666"));
                holder.itemView.setEnabled(true);
                setEnableByEntSupport(holder, foodBeanList.get(position).isEnable());
            } else {
                holder.txtFood.setTextColor(Color.parseColor("#999999"));
                holder.itemView.setEnabled(false);
            }
        } else {
            holder.txtFood.setTextColor(Color.parseColor("#666666"));
            holder.itemView.setEnabled(true);
            setEnableByEntSupport(holder, foodBeanList.get(position).isEnable());
        }
        holder.txtFood.setText(foodBeanList.get(position).getType());
        // The icon is set for both states so a recycled holder always matches its row.
        if (foodBeanList.get(position).isSelected()) {
            holder.imgSelector.setImageResource(R.mipmap.icon_radio_selected);
        } else {
            holder.imgSelector.setImageResource(R.mipmap.icon_radio_unselected);
        }
        // The listener captures this bind's position and holder; it flips the bean's selected flag
        // and swaps the icon in place without notifying the adapter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!foodBeanList.get(position).isSelected()) {
                    holder.imgSelector.setImageResource(R.mipmap.icon_radio_selected);
                    foodBeanList.get(position).setSelected(true);
                } else {
                    holder.imgSelector.setImageResource(R.mipmap.icon_radio_unselected);
                    foodBeanList.get(position).setSelected(false);
                }
            }
        });
    }

    /**
     * 根据企业上设置的餐数选择
     *
     * @param holder
     * @param enable
     */
    private void setEnableByEntSupport(FoodSelectorViewHolder holder, boolean enable) {
        // Dark text and enabled when true, grey and disabled when false; a disabled row view does
        // not deliver taps to its click listener.
        if (enable) {
            holder.txtFood.setTextColor(Color.parseColor("#666666"));
            holder.itemView.setEnabled(true);
        } else {
            holder.txtFood.setTextColor(Color.parseColor("#999999"));
            holder.itemView.setEnabled(false);
        }
    }

    class FoodSelectorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_food_type)
        TextView txtFood;
        @BindView(R.id.img_selector)
        ImageView imgSelector;

        public FoodSelectorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public FoodSelectorAdapter(List<FoodBean> foodBeanList) {
        this.foodBeanList = foodBeanList;
    }

    /**
     * Lets the popup pass its care type; the one-argument form keeps the full-time default.
     */
    public FoodSelectorAdapter(List<FoodBean> foodBeanList, int careType) {
        this(foodBeanList);
        this.careType = careType;
    }


    @Override
    public int getItemCount() {
        return foodBeanList.size();
    }


}
