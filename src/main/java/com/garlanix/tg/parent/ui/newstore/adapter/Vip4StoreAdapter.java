/*
 * Binds a mixed list of store rows and hint rows, where each store row can hold a nested list of
 * its products that folds down to two rows. addItems records a collapsed flag in mMap for each new
 * position before appending. convert reads that flag by adapter position to set up a fresh
 * Vip4StoreItemAdapter and the expand toggle. setKey supplies the search keyword that this adapter
 * and every nested adapter highlight in names, addresses and titles, so it should be set before
 * rows are bound.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.common.utils.HighlightUtils;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4StoreBean;

import java.util.HashMap;
import java.util.List;

@Deprecated
public class Vip4StoreAdapter extends BaseMultipleAdapter<Vip4StoreBean.ShopProductResultVoListBean.ShopProductItemV2VoListBean> {
    /**
     * Expand state per adapter position: true means the nested product list is capped, and false
     * means it shows every product. The state lives here, not in the nested adapter, because
     * convert builds a new nested adapter on each bind.
     */
    private HashMap<Integer, Boolean> mMap;
    private String mKey;

    public Vip4StoreAdapter() {
        super(null);
        // The item's own getItemType picks the layout: type 0 is a store row, and type 1 is a hint
        // row with a title and a bold more label.
        addItemType(0, R.layout.item_vip4_store);
        addItemType(1, R.layout.item_new_more_1);
        mMap = new HashMap<>();
    }

    @Override
    public void addItems(List<Vip4StoreBean.ShopProductResultVoListBean.ShopProductItemV2VoListBean> data) {
        // Keys continue from the current item count, so appending 2 items to a list of 3 marks
        // positions 3 and 4 as collapsed. The flags must be written before super.addItems changes
        // that count.
        for (int i = 0; i < data.size(); i++) {
            mMap.put(getItems().size() + i, true);
        }
        super.addItems(data);
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, Vip4StoreBean.ShopProductResultVoListBean.ShopProductItemV2VoListBean item) {
        int itemType = item.getItemType();
        switch (itemType) {
            case 0: {
                helper.setText(R.id.tv_title, HighlightUtils.highlightKeywords(item.getName(), mKey));
                helper.setText(R.id.tv_distance, item.getDistance());
                helper.setText(R.id.tv_address, HighlightUtils.highlightKeywords(item.getAddress(), mKey));
                // An empty rate hides the label but keeps its space. A rate that parses to zero or
                // below shows the free wording, and a positive rate is placed inside the rate
                // wording. A non-numeric rate makes parseDouble throw NumberFormatException.
                if (TextUtils.isEmpty(item.getViewDiscountRate())) {
                    helper.getView(R.id.tv_discount).setVisibility(View.INVISIBLE);
                } else if (Double.parseDouble(item.getViewDiscountRate()) <= 0) {
                    TextView view = helper.getView(R.id.tv_discount);
                    view.setVisibility(View.VISIBLE);
                    view.setText("今喜卡免费");
                } else {
                    TextView view = helper.getView(R.id.tv_discount);
                    view.setVisibility(View.VISIBLE);
                    view.setText("今喜卡" + item.getViewDiscountRate() + "折起");
                }

                helper.setOnClickListener(R.id.rl_start, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                Glide.with(mContext).load(item.getMainImgUrl()).placeholder(R.mipmap.ic_default_logo)
                        .error(R.mipmap.ic_default_logo).transform(new CenterCrop(), new GlideRoundTransform(mContext, 8))
                        .into((ImageView) helper.getView(R.id.iv_image));
                List<Vip4StoreBean.ShopProductResultVoListBean.ShopProductItemV2VoListBean.ProductItemVoListBean> productList = item.getProductItemVoList();
                // With no products, the divider, the nested list and the toggle are all removed,
                // so the row shrinks to the store header.
                if (productList != null && productList.size() != 0) {
                    helper.setGone(R.id.view_line, true);
                    helper.setGone(R.id.rv_list, true);
                    RecyclerView recyclerView = helper.getView(R.id.rv_list);
                    Vip4StoreItemAdapter adapter = new Vip4StoreItemAdapter();
                    adapter.setKey(mKey);
                    adapter.setNewData(productList);
                    // The toggle appears only above two products, which matches the two-row cap of
                    // the nested adapter. With 5 products, a collapsed row shows 2 and an expanded
                    // one shows all 5.
                    if (item.getProductItemVoList().size() > 2) {
                        // Unboxing the stored flag requires addItems to have registered this
                        // position. A flag of true picks the collapsed-state text.
                        boolean b = mMap.get(helper.getAdapterPosition());
                        adapter.setShowOnlyThree(b);
                        helper.setVisible(R.id.ll_more, true);
                        helper.setText(R.id.tv_more, b ? "查看其他更多" : "收起");
                        helper.setOnClickListener(R.id.ll_more, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Position and flag are read again at click time because the
                                // holder may have been rebound since convert ran. The new text
                                // names the opposite action, and the nested adapter gets the
                                // negated old flag, so a collapsed row expands and an expanded one
                                // collapses.
                                boolean b = mMap.get(helper.getAdapterPosition());
                                if (b) {
                                    helper.setText(R.id.tv_more, "收起");
                                    helper.setImageResource(R.id.iv_more, R.mipmap.ic_new_vip4_down);
                                    mMap.put(helper.getAdapterPosition(), false);
                                } else {
                                    helper.setText(R.id.tv_more, "查看其他更多");
                                    helper.setImageResource(R.id.iv_more, R.mipmap.ic_new_vip4_up);
                                    mMap.put(helper.getAdapterPosition(), true);
                                }
                                adapter.setShowOnlyThree(!b);
                            }
                        });
                    } else {
                        helper.setVisible(R.id.ll_more, false);
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setAdapter(adapter);
                } else {
                    helper.setGone(R.id.ll_more, false);
                    helper.setGone(R.id.view_line, false);
                    helper.setGone(R.id.rv_list, false);
                }
            }
            break;
            case 1: {
                helper.setText(R.id.tv_hint, item.getHintName());
                ((TextView) helper.getView(R.id.tv_more)).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/morebold.ttf"));
            }
            break;
        }
    }
}
