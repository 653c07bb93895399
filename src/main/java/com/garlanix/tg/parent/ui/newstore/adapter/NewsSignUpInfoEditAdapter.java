/*
 * Renders one label-and-input row per form field and keeps what the user types in a map keyed by
 * the field id as a string. Each bind restores the stored text into a possibly recycled EditText,
 * then attaches a fresh watcher that writes every edit back to the map. The previous watcher is
 * held on the holder so it can be detached first, and getMap exposes the collected values.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.newstore.bean.NewsBuyInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信息填写
 **/
public class NewsSignUpInfoEditAdapter extends RecyclerView.Adapter<NewsSignUpInfoEditAdapter.NewsSignUpInfoEditHolder> {
    private List<NewsBuyInfoBean.ProductListBean.UserInfoFormBean.FieldListBean> mList;
    private Context mContext;
    /**
     * Maps field id, as a String, to typed text. It holds only ids of fields bound at least once,
     * and two fields with the same id share one entry.
     */
    private Map<String, String> mMap;

    public NewsSignUpInfoEditAdapter(Context context, List<NewsBuyInfoBean.ProductListBean.UserInfoFormBean.FieldListBean> list) {
        mList = list;
        mContext = context;
        mMap = new HashMap<>();
    }

    /**
     * Returns the live map, so callers also see edits made later.
     */
    public Map<String, String> getMap() {
        return mMap;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NewsSignUpInfoEditHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Binding keeps any value already entered for this field.
        String key = String.valueOf(mList.get(position).getId());
        // A first bind seeds an empty string, so an untouched field reads "" rather than being
        // absent.
        if (!mMap.containsKey(key)) {
            mMap.put(key, "");
        }
        holder.tvText.setText(mList.get(position).getName());
        holder.etContent.setHint(mList.get(position).getName());
        // The watcher from an earlier binding is removed before this field's text is shown.
        if (holder.watcher != null) {
            holder.etContent.removeTextChangedListener(holder.watcher);
        }
        // Done while no watcher is attached, so restoring text does not write back to the map.
        holder.etContent.setText(mMap.get(key));
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the position captured at bind time; the watcher is replaced on each rebind,
                // so the key matches the field this holder now shows.
                mMap.put(String.valueOf(mList.get(position).getId()), editable.toString());
            }
        };
        holder.etContent.addTextChangedListener(holder.watcher);
    }

    @NonNull
    @Override
    public NewsSignUpInfoEditHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NewsSignUpInfoEditHolder holder = new NewsSignUpInfoEditHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fill, parent, false));
        return holder;
    }

    public static class NewsSignUpInfoEditHolder extends RecyclerView.ViewHolder {
        private TextView tvText;
        private EditText etContent;
        /**
         * Watcher currently attached to etContent; null until the first bind.
         */
        private TextWatcher watcher;

        public NewsSignUpInfoEditHolder(View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_text);
            etContent = itemView.findViewById(R.id.et_content);
        }
    }
}
