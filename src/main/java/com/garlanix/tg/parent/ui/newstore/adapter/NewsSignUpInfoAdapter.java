/*
 * Shows one row per product, each holding a nested vertical list of the form fields that the
 * product's user-info form defines. Child adapters are cached by position in mAdapterList and
 * handed back to the nested RecyclerView when a row is rebound. Each child therefore keeps its own
 * map of typed values across scrolling.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.newstore.bean.NewsBuyInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信息填写的rv
 **/
public class NewsSignUpInfoAdapter extends RecyclerView.Adapter<NewsSignUpInfoAdapter.NewsSignUpInfoHolder> {
    private List<NewsBuyInfoBean.ProductListBean> mNewInfoList;
    private Context mContext;
    private Map<String, String> mMap;
    /**
     * Child adapters indexed by position, reused when a row is rebound.
     */
    private List<NewsSignUpInfoEditAdapter> mAdapterList;

    public NewsSignUpInfoAdapter(Context context, List<NewsBuyInfoBean.ProductListBean> list) {
        mNewInfoList = list;
        mContext = context;
        mMap = new HashMap<>();
        mAdapterList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mNewInfoList.size();
    }

    /**
     * The child adapter for a position is built once from the product's field list and reused on
     * rebind, so text typed in a row is kept.
     */
    @Override
    public void onBindViewHolder(@NonNull NewsSignUpInfoHolder holder, int position) {
        // A fresh layout manager is attached on every bind, before the child adapter is set.
        holder.rvEditInfo.setLayoutManager(new LinearLayoutManager(mContext));
        // Pads the cache with nulls so get and set at this position stay in range: binding
        // position 3 first on an empty cache adds four nulls, then fills index 3.
        while (mAdapterList.size() <= position) {
            mAdapterList.add(null);
        }
        NewsSignUpInfoEditAdapter adapter = mAdapterList.get(position);
        if (adapter == null) {
            // Built from the product's user-info form field list, so the product must have a form.
            adapter = new NewsSignUpInfoEditAdapter(mContext, mNewInfoList.get(position).getUserInfoForm().getFieldList());
            mAdapterList.set(position, adapter);
        }
        // The cache is keyed by row position rather than by product, so the same position always
        // gets the same child adapter back.
        holder.rvEditInfo.setAdapter(adapter);
    }

    @NonNull
    @Override
    public NewsSignUpInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NewsSignUpInfoHolder holder = new NewsSignUpInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_news_signup_info_rv, parent, false));
        return holder;
    }

    public static class NewsSignUpInfoHolder extends RecyclerView.ViewHolder {
        /**
         * Nested list that shows the product's form fields.
         */
        private RecyclerView rvEditInfo;

        public NewsSignUpInfoHolder(View itemView) {
            super(itemView);
            rvEditInfo = itemView.findViewById(R.id.rv_edit_info);
        }
    }
}
